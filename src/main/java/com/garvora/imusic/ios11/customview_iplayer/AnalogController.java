/*
 * Draws a knob whose value runs from MIN to MAX: a grey 270-degree track, a coloured arc over the
 * part already turned, and a text label under the circle. setProgress clamps the value and
 * redraws. Touches map the finger's angle around the centre to a value, and the listener is called
 * only when that value changes. Both onDraw and onTouchEvent work out the radius from the same
 * width, height and text size, so the drawn arc and the touch area grow and shrink together.
 */
package com.garvora.imusic.ios11.customview_iplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Núm xoay từ 1 đến 19: cung tiến độ, nhãn ở dưới. Kéo quanh tâm để xoay.
 */
public class AnalogController extends View {

    private static final int MIN = 1;
    /**
     * These give 18 steps over the sweep, so each step turns 15 degrees.
     */
    private static final int MAX = 19;
    /**
     * The arc starts at the lower left and turns 270 degrees clockwise.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP = 270f;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String label = "";
    /**
     * Every write after the initial MIN goes through setProgress, so the value always stays within
     * MIN..MAX.
     */
    private int progress = MIN;
    private onProgressChangedListener onProgressChangedListener;

    public interface onProgressChangedListener {
        void onProgressChanged(int value);
    }

    public AnalogController(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setColor(Color.LTGRAY);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(4 * density);
        progressPaint.setColor(Color.BLUE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnProgressChangedListener(onProgressChangedListener listener) {
        onProgressChangedListener = listener;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setColorLabel(int color) {
        labelPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        // For example, 25 becomes 19 and 0 becomes 1.
        this.progress = Math.max(MIN, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The height keeps two text sizes free for the label, and the stroke width is subtracted
        // so the arc stays inside the view. With width 200, height 240, text size 28 and stroke 8,
        // this gives min(200, 184) / 2 - 8 = 84.
        float radius = Math.min(getWidth(), getHeight() - labelPaint.getTextSize() * 2) / 2f - circlePaint.getStrokeWidth();
        float cx = getWidth() / 2f;
        // This places the top of the stroke at the view's top edge.
        float cy = radius + circlePaint.getStrokeWidth();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, START_ANGLE, SWEEP, false, circlePaint);
        // SWEEP is a float, so the fraction does not truncate: progress 10 gives 270 * 9 / 18 =
        // 135 degrees.
        canvas.drawArc(oval, START_ANGLE, SWEEP * (progress - MIN) / (MAX - MIN), false, progressPaint);
        // The baseline sits one and a half text sizes below the bottom of the circle.
        canvas.drawText(label, cx, cy + radius + labelPaint.getTextSize() * 1.5f, labelPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // On screen y grows downward, so atan2 angles rise clockwise, matching drawArc's
            // direction.
            float radius = Math.min(getWidth(), getHeight() - labelPaint.getTextSize() * 2) / 2f;
            double angle = Math.toDegrees(Math.atan2(event.getY() - radius, event.getX() - getWidth() / 2f));
            // Adding 720 keeps the operand positive before the modulo. A touch to the right (0
            // degrees) gives 225, a touch above gives 135, and a touch straight below gives 315.
            double fromStart = (angle - START_ANGLE + 720) % 360;
            // Angles in the 90-degree gap at the bottom fall past SWEEP and are ignored.
            if (fromStart <= SWEEP) {
                // For example, 225 becomes 1 + round(225 / 270 * 18) = 16, and 135 becomes 10.
                int value = MIN + (int) Math.round(fromStart / SWEEP * (MAX - MIN));
                if (value != progress) {
                    setProgress(value);
                    if (onProgressChangedListener != null) {
                        onProgressChangedListener.onProgressChanged(progress);
                    }
                }
            }
        }
        // Consuming every event keeps the MOVE events coming after DOWN.
        return true;
    }
}
