/*
 * Draws the 27 index letters evenly down the view and reports the letter under the finger. Each
 * slot is a 27th of the height. A touch picks its slot from its y position, clamped to the ends,
 * and the listener hears about it only when the slot differs from the last one reported. Lifting
 * or cancelling the touch clears that memory.
 */
package com.garvora.imusic.ios11.customview_iplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Thanh chữ cái "#" và A-Z: chạm vào một chữ thì báo chữ đó.
 */
public class SideBarIPlayer extends View {

    /**
     * Slot i belongs to LETTERS[i], so drawing and touch both depend on this order and count.
     */
    public static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * -1 means nothing is chosen, so after a release even the same letter is reported again on the
     * next touch.
     */
    private int choose = -1;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBarIPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits a quarter slot above each slot's bottom. At height 540 each slot
            // is 20, so "#" sits at 15 and "A" at 35.
            canvas.drawText(LETTERS[i], getWidth() / 2f, height * (i + 1) - height / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            return true;
        }
        // At height 540, y = 250 gives 250 / 540 * 27 = 12.5, which becomes 12, so "L".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Dragging above or below the view keeps reporting "#" or "Z" instead of indexing outside
        // the array.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (index != choose) {
            choose = index;
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        return true;
    }
}
