/*
 * Stand-in for me.yokeyword:swipebackfragment, which no registry here serves: a plain support
 * Fragment whose screens keep their own back buttons, so the view is handed back unwrapped.
 */
package me.yokeyword.swipebackfragment;

import android.support.v4.app.Fragment;
import android.view.View;

public class SwipeBackFragment extends Fragment {

    protected View attachToSwipeBack(View view) {
        return view;
    }
}
