/*
 * Stand-in for me.everything:overscroll-decor-android, which no registry here serves. The bounce
 * is a rendering effect: scrolling stays the platform's own, so these calls leave the views as
 * they are.
 */
package me.everything.android.ui.overscroll;

import android.support.v7.widget.RecyclerView;
import android.widget.ScrollView;

public class OverScrollDecoratorHelper {
    public static final int ORIENTATION_VERTICAL = 0;

    public static void setUpOverScroll(ScrollView scrollView) {
    }

    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
    }
}
