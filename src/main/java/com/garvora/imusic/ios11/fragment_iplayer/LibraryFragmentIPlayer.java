/*
 * Shows a linear list of library entries and a two-column grid of at most ten recently played
 * items. onCreateView keeps the host activity as two click listeners, inflates the layout and
 * binds its views. onViewCreated then applies theme colours, adds overscroll and fills both lists.
 * The library list comes from LibraryManagerIPlayer, and the recent grid comes from the
 * shared-preference store sorted newest first. updateRecyclerRecently is public so the grid can be
 * refilled later, but only after the views have been set up.
 */
package com.garvora.imusic.ios11.fragment_iplayer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.adapter_iplayer.LibraryAdapterIPlayer;
import com.garvora.imusic.ios11.adapter_iplayer.RecentlyAdapterIPlayer;
import com.garvora.imusic.ios11.callback_iplayer.OnClickItemSongRecyclerViewIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSBoldIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.LibraryManagerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreRecentlyManagerIPlayer;
import com.garvora.imusic.ios11.model_iplayer.LibraryModelIPlayer;
import com.garvora.imusic.ios11.model_iplayer.RecentlyIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class LibraryFragmentIPlayer extends Fragment {

    @Bind(R.id.recycler_view_library)
    RecyclerView recyclerView;
    @Bind(R.id.recycler_view_recently)
    RecyclerView recyclerRecently;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.relative_background_library)
    RelativeLayout relativeBackgroundLibrary;

    @Bind(R.id.txt_title_library)
    TextIOSBoldIPlayer txtTitleLibrary;
    @Bind(R.id.title_2)
    TextIOSBoldIPlayer txtTitleRecent;
    @Bind(R.id.view_1)
    View lineView;

    private LibraryManagerIPlayer libraryManager;
    private ArrayList<LibraryModelIPlayer> arrayList;
    private LibraryAdapterIPlayer libraryAdapter;
    private OnClickItemSongRecyclerViewIPlayer onClickItemSongRecyclerView;
    private LibraryAdapterIPlayer.OnClickItemLibrary onClickItemLibrary;

    private ArrayList<RecentlyIPlayer> recentlyArrayList;
    private ArrayList<SongIPlayer> listSongRecently;
    private RecentlyAdapterIPlayer recentlyAdapter;

    public static LibraryFragmentIPlayer newInstance() {
        return new LibraryFragmentIPlayer();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both casts throw ClassCastException unless the host activity implements both interfaces.
        // The listeners are stored here so that initRecyclerViewRecently and initListener can pass
        // them to the adapters later.
        onClickItemSongRecyclerView = (OnClickItemSongRecyclerViewIPlayer) getActivity();
        onClickItemLibrary = (LibraryAdapterIPlayer.OnClickItemLibrary) getActivity();

        View view = inflater.inflate(R.layout.fragment_library, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. initializeViews creates libraryAdapter, and initListener dereferences
        // it, so swapping these two calls would throw a NullPointerException.
        getData();
        initializeViews();
        initListener();
    }

    private void initializeViews() {
        initThemeLibrary();

        OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        libraryManager = new LibraryManagerIPlayer();

        // This list must exist before initRecyclerViewRecently runs, because
        // updateRecyclerRecently clears it straight away.
        listSongRecently = new ArrayList<>();

        arrayList = new ArrayList<>();
        // Copies the manager's entries into a list owned by this fragment, which is then handed to
        // the adapter.
        arrayList.addAll(libraryManager.getListLibrary());

        libraryAdapter = new LibraryAdapterIPlayer(arrayList);
        recyclerView.setAdapter(libraryAdapter);

        initRecyclerViewRecently();
    }

    private void initThemeLibrary() {
        txtTitleLibrary.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtTitleRecent.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        lineView.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
    }

    private void initRecyclerViewRecently() {
        // Two columns, so the ten-item cap gives at most five rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerRecently.setLayoutManager(gridLayoutManager);

        recentlyArrayList = new ArrayList<>();

        // The adapter is built on recentlyArrayList, which updateRecyclerRecently empties and
        // refills in place rather than replacing.
        recentlyAdapter = new RecentlyAdapterIPlayer(recentlyArrayList);
        recyclerRecently.setAdapter(recentlyAdapter);

        recentlyAdapter.setOnClickSongPlay(onClickItemSongRecyclerView);

        updateRecyclerRecently();
    }

    /**
     * Calling this before initRecyclerViewRecently would dereference null lists and the null
     * adapter. Each call rebuilds both lists from scratch, so repeated calls don't pile up
     * duplicates.
     */
    public void updateRecyclerRecently() {
        recentlyArrayList.clear();
        listSongRecently.clear();

        ArrayList<RecentlyIPlayer> arrRecently = new ArrayList<>();
        ArrayList<RecentlyIPlayer> arrSharePre = SharePreRecentlyManagerIPlayer.getInstance().getArrayRecently();

        // When the store returns null, both lists stay empty and the adapter is updated with an
        // empty song list.
        if (arrSharePre != null) {
            arrRecently.addAll(arrSharePre);

            // newest first
            Comparator<RecentlyIPlayer> recentlyComparator = new Comparator<RecentlyIPlayer>() {
                @Override
                public int compare(RecentlyIPlayer o1, RecentlyIPlayer o2) {
                    // Comparing o2 against o1 reverses the natural order, so entries dated 1, 3
                    // and 2 sort as 3, 2, 1, with the most recent first.
                    return o2.getDate().compareTo(o1.getDate());
                }
            };

            Collections.sort(arrRecently, recentlyComparator);
        }

        // Keeps the newest ten. With fifteen stored entries, indices 0 to 9 are taken; with four,
        // all four are.
        for (int i = 0; i < arrRecently.size() && i < 10; i++) {
            recentlyArrayList.add(arrRecently.get(i));
        }

        // Builds a song list index-aligned with recentlyArrayList: position i in each refers to
        // the same recent entry.
        for (int i = 0; i < arrRecently.size() && i < 10; i++) {
            listSongRecently.add(arrRecently.get(i).getSong());
        }
        // The adapter receives the song list, not recentlyArrayList.
        recentlyAdapter.updateData(listSongRecently);
    }


    private void initListener() {
        // Library item clicks go to the host activity captured in onCreateView.
        libraryAdapter.setOnClickItemLibrary(onClickItemLibrary);
    }

    /**
     * Has an empty body, so calling it first in onViewCreated leaves all data loading to
     * initializeViews.
     */
    private void getData() {
    }
}
