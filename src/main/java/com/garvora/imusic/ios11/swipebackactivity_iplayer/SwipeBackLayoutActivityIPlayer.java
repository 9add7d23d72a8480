/*
 * Holds a single content view that can be dragged down from the top using ViewDragHelper. On a
 * touch down, touches are intercepted only when nothing under the finger can still scroll upward,
 * so lists keep their own scrolling. While dragging, the content's top is clamped between 0 and
 * the height and turned into a fraction for the listener. On release, the fraction chooses between
 * finishing the Activity and settling back to 0, with computeScroll driving the settle.
 */
package com.garvora.imusic.ios11.swipebackactivity_iplayer;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the activity's content and lets the user drag it down from the top edge. Released past a
 * third of the screen, the activity finishes; otherwise the content goes back. The listener hears
 * how far the content has moved.
 */
public class SwipeBackLayoutActivityIPlayer extends ViewGroup {

    /**
     * TOP is the only edge that can be set.
     */
    public enum DragEdge {
        TOP
    }

    /**
     * Releasing strictly past this fraction of the height finishes the screen.
     */
    private static final float FINISH_FRACTION = 1 / 3f;
    private final ViewDragHelper viewDragHelper;
    private DragEdge dragEdge = DragEdge.TOP;
    private View target;
    private SwipeBackListener swipeBackListener;
    /**
     * The content's last top as a share of the height, from 0 to 1; onViewReleased reads it.
     */
    private float fraction;

    public interface SwipeBackListener {
        /**
         * Both arguments get the same fraction.
         */
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);
    }

    public SwipeBackLayoutActivityIPlayer(Context context) {
        super(context);
        // Sensitivity 1f uses ViewDragHelper's normal touch slop.
        viewDragHelper = ViewDragHelper.create(this, 1f, new DragHelperCallback());
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public void setOnSwipeBackListener(SwipeBackListener swipeBackListener) {
        this.swipeBackListener = swipeBackListener;
    }

    /**
     * Dragging away from the top edge would scroll a list back towards its start first.
     */
    private boolean canChildScroll(View view, float x, float y) {
        // -1 asks whether the view can still scroll toward its start, which a downward drag would
        // otherwise do.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are checked from last to first, and the point is turned into each child's
            // coordinates. With x = 50, y = 300, a group scrollY of 100 and a child top of 250,
            // childY is 150.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + view.getScrollX() - child.getLeft();
                float childY = y + view.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childY >= 0
                        && childX < child.getWidth() && childY < child.getHeight()
                        && canChildScroll(child, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Cancelling clears any gesture the helper has started, and returning false lets the
        // scrollable child handle this touch.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && target != null
                && canChildScroll(target, ev.getX(), ev.getY())) {
            viewDragHelper.cancel();
            return false;
        }
        return viewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        viewDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to the drag helper.
        return true;
    }

    @Override
    public void computeScroll() {
        if (viewDragHelper.continueSettling(true)) {
            // Each frame moves the settle animation one step, until continueSettling reports that
            // it is done.
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            // Only the first child is used, and it is measured to exactly this layout's size.
            target = getChildAt(0);
            target.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (target != null) {
            int left = target.getLeft();
            int top = target.getTop();
            // The child's current left and top are kept, so a layout pass during a drag does not
            // snap it back to 0.
            target.layout(left, top, left + getWidth(), top + getHeight());
        }
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the content view can be captured.
            return child == target;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A range above zero lets the helper begin vertical drags.
            return getHeight();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // At height 1200, a top of -30 becomes 0 and 1500 becomes 1200, so the content never
            // moves above its rest place. The horizontal position is left to the base callback.
            return Math.max(0, Math.min(getHeight(), top));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // At height 1200, a top of 400 gives about 0.33.
            fraction = top / (float) getHeight();
            if (swipeBackListener != null) {
                swipeBackListener.onViewPositionChanged(fraction, fraction);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Velocity is ignored: at height 1200, a release at 500 (0.42) finishes and one at 300
            // (0.25) goes back. The context has to be an Activity for the cast.
            if (fraction > FINISH_FRACTION) {
                ((Activity) getContext()).finish();
            } else if (viewDragHelper.settleCapturedViewAt(0, 0)) {
                // settleCapturedViewAt returns true when motion is still needed, and computeScroll
                // then carries it on.
                ViewCompat.postInvalidateOnAnimation(SwipeBackLayoutActivityIPlayer.this);
            }
        }
    }
}
