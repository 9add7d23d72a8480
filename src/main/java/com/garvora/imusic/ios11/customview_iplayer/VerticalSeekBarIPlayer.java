/*
 * Turns a SeekBar upright by swapping width and height for measuring and sizing, and rotating the
 * canvas when drawing. It handles touches itself: the finger's y sets the progress with the top as
 * the maximum, and the stored listener is told when tracking starts and stops. Progress changes
 * still reach the listener through SeekBar's own notification.
 */
package com.garvora.imusic.ios11.customview_iplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * SeekBar dọc: vẽ xoay -90 độ, kéo lên là tăng.
 */
public class VerticalSeekBarIPlayer extends SeekBar {

    /**
     * A copy is kept because onTouchEvent calls the start and stop callbacks itself, not through
     * SeekBar's touch handling.
     */
    private OnSeekBarChangeListener onSeekBarChangeListener;

    public VerticalSeekBarIPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        onSeekBarChangeListener = listener;
        super.setOnSeekBarChangeListener(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // SeekBar lays out its horizontal track along this view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The measurement is done with the specs swapped and the result swapped back, so the view
        // takes up the rotated shape.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // After rotating by -90 degrees, shifting by -height brings the drawing back into view, so
        // the track's start is at the bottom.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Runs the swapped size pass again with the current size after each change.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false leaves a disabled bar's touches to its parent.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN only starts tracking, so the value first changes on MOVE or on release.
                if (onSeekBarChangeListener != null) onSeekBarChangeListener.onStartTrackingTouch(this);
                break;
            case MotionEvent.ACTION_MOVE:
                setProgressFromY(event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setProgressFromY(event.getY());
                if (onSeekBarChangeListener != null) onSeekBarChangeListener.onStopTrackingTouch(this);
                break;
        }
        return true;
    }

    /**
     * The top is the maximum; the listener hears the change through SeekBar.
     */
    private void setProgressFromY(float y) {
        // With max 100 and height 400, y = 100 gives 100 - 25 = 75. A finger below the bar at y =
        // 500 gives -25, which the next line clamps to 0.
        int progress = getMax() - (int) (getMax() * y / getHeight());
        setProgress(Math.max(0, Math.min(getMax(), progress)));
    }
}
