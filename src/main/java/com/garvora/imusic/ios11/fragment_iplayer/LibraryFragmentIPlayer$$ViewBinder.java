/*
 * Fills the fragment's view fields from its inflated layout and clears them again. bind looks each
 * view up by resource ID, casts it to the field's declared type and assigns it. unbind nulls the
 * same seven fields, so the fragment no longer holds views once its layout is gone.
 */
package com.garvora.imusic.ios11.fragment_iplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSBoldIPlayer;

public class LibraryFragmentIPlayer$$ViewBinder<T extends LibraryFragmentIPlayer> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each binding is a lookup followed by a cast. With ButterKnife, a required view that is
        // missing from the layout makes binding fail instead of leaving the field null. The quoted
        // text names the field in that error.
        view = finder.findRequiredView(source, R.id.recycler_view_library, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view_library, "field 'recyclerView'");

        view = finder.findRequiredView(source, R.id.recycler_view_recently, "field 'recyclerRecently'");
        target.recyclerRecently = finder.castView(view, R.id.recycler_view_recently, "field 'recyclerRecently'");

        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");

        view = finder.findRequiredView(source, R.id.relative_background_library, "field 'relativeBackgroundLibrary'");
        target.relativeBackgroundLibrary = finder.castView(view, R.id.relative_background_library, "field 'relativeBackgroundLibrary'");

        view = finder.findRequiredView(source, R.id.txt_title_library, "field 'txtTitleLibrary'");
        target.txtTitleLibrary = finder.castView(view, R.id.txt_title_library, "field 'txtTitleLibrary'");

        view = finder.findRequiredView(source, R.id.title_2, "field 'txtTitleRecent'");
        target.txtTitleRecent = finder.castView(view, R.id.title_2, "field 'txtTitleRecent'");

        // lineView is declared as a plain View, so the found view is assigned without a cast.
        view = finder.findRequiredView(source, R.id.view_1, "field 'lineView'");
        target.lineView = view;
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, in the same grouping, so a later bind starts from a
        // clean target.
        target.recyclerView = null;
        target.recyclerRecently = null;
        target.scrollView = null;
        target.relativeBackgroundLibrary = null;

        target.txtTitleLibrary = null;
        target.txtTitleRecent = null;
        target.lineView = null;
    }
}
