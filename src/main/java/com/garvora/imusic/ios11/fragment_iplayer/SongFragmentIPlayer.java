/*
 * Shows a list of songs in a swipe-back fragment, with sticky headers, a letter side bar and a
 * sort dialog. After the views are bound, the fragment builds its list state. It then loads songs
 * after a 300 ms delay, either through a SongManagerIPlayer task or from the static listAllSong
 * cache. Last, it wires its listeners, which need the adapter that the list step creates. The rows
 * hold an Integer 1 at index 0 followed by the songs, so song i is row i + 1.
 */
package com.garvora.imusic.ios11.fragment_iplayer;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.adapter_iplayer.SongAllAdapterDemoIPlayer;
import com.garvora.imusic.ios11.callback_iplayer.OnClickItemSongRecyclerViewIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.SideBarIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSBoldIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSLightIPlayer;
import com.garvora.imusic.ios11.dialog_iplayer.CustomDialogSortSongIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreSongManagerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SongManagerIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.SharePreManager.SharePreThemeManagerIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.HelpUtilsIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.ImageUtilsIPlayer;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import me.yokeyword.swipebackfragment.SwipeBackFragment;

/**
 * Use the {@link SongFragmentIPlayer#newInstance} factory method to
 * create an instance of this fragment.
 */

public class SongFragmentIPlayer extends SwipeBackFragment implements View.OnClickListener, SideBarIPlayer.OnTouchingLetterChangedListener {
    @Bind(R.id.list_song)
    RecyclerView listSong;
    @Bind(R.id.linear_back_library)
    LinearLayout linearBackLibrary;
    @Bind(R.id.relative_background_song)
    RelativeLayout relativeBackGroundSong;
    @Bind(R.id.txt_back_library)
    TextIOSLightIPlayer txtBackLibrary;
    @Bind(R.id.txtSort)
    TextIOSLightIPlayer txtSort;
    @Bind(R.id.txt_title)
    TextIOSBoldIPlayer txtTitle;
    @Bind(R.id.img_progress)
    ImageView imgProgress;
    @Bind(R.id.side_bar)
    SideBarIPlayer sideBar;
    @Bind(R.id.im_back1)
    ImageView imgBack;
    @Bind(R.id.img_no_song)
    ImageView imgNoSong;
    @Bind(R.id.image_background)
    ImageView imageView;

    /**
     * Rows for the list: the Integer 1 at index 0, then every song in the order of songs. It is
     * rebuilt after each load or sort.
     */
    private ArrayList<Object> arrayList;
    /**
     * Songs in display order, sorted in place by both sort methods.
     */
    private ArrayList<SongIPlayer> songs;
    private LinearLayoutManager linearLayoutManager;
    private SongAllAdapterDemoIPlayer songAllAdapterDemo;
    private OnClickItemSongRecyclerViewIPlayer onClickItemSongRecyclerView;
    private SongManagerIPlayer songManager;
    /**
     * Read from preferences once, when the list is built. The dialog's choices save a new value
     * and pass it to the adapter, but they do not change this field.
     */
    private int typeSort;
    /**
     * These values are saved in preferences and passed to the adapter. In the cache path, any
     * value other than SORT_ARTISTS sorts by title.
     */
    public static final int SORT_SONG = 0;
    public static final int SORT_ARTISTS = 1;

    public SongFragmentIPlayer() {
    }

    public static SongFragmentIPlayer newInstance() {
        return new SongFragmentIPlayer();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity must implement OnClickItemSongRecyclerViewIPlayer, or this cast throws
        // ClassCastException. The listener is later given to the adapter for song clicks.
        onClickItemSongRecyclerView = (OnClickItemSongRecyclerViewIPlayer) getActivity();
        View view = inflater.inflate(R.layout.fragment_songs, container, false);
        ButterKnife.bind(this, view);
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. initListener hands the click listener to the adapter that
        // initializeViews creates, so swapping these calls would use a null adapter.
        getData();
        initializeViews();
        initListener();
    }

    private void initializeViews() {
        initThemeSong();
        initRecyclerView();
    }

    private void initThemeSong() {
        // A custom theme value of 1 draws an asset image into imageView. Any other value gives the
        // layout the theme's solid background color instead.
        if (SharePreThemeManagerIPlayer.getInstance().getValueThemeCustom(getContext()) == 1) {
            HelpUtilsIPlayer.setImageFromAsset(getContext(), imageView);
        } else {
            relativeBackGroundSong.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorBackground());
        }
        txtTitle.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtSort.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtBackLibrary.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        ImageUtilsIPlayer.changeColorImageView(imgBack, R.drawable.ic_back_red_iplayer);
    }

    private void initRecyclerView() {
        imgNoSong.setVisibility(View.GONE);
        // These lists are created once here and handed to the adapter. Later loads and sorts clear
        // and refill these same objects and never reassign them.
        arrayList = new ArrayList<>();
        songs = new ArrayList<>();
        // The saved sort type, SORT_SONG or SORT_ARTISTS, is passed to the adapter; a fresh load
        // comes in that order, and the cached songs are sorted to it.
        typeSort = SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).getTitleOrArtistOfSong(getContext());
        songAllAdapterDemo = new SongAllAdapterDemoIPlayer(arrayList, songs, typeSort);
        /*
            STICKY RECYCLER VIEW
         */
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(songAllAdapterDemo);
        listSong.addItemDecoration(headersDecor);
        /*
            END STICKY RECYCLER VIEW
         */
        linearLayoutManager = new LinearLayoutManager(getContext());
        listSong.setLayoutManager(linearLayoutManager);
        listSong.setAdapter(songAllAdapterDemo);
        // The load starts only after the adapter and layout manager are attached, because its
        // completion calls notifyDataSetChanged on the adapter.
        updateSongRecyclerView();
        OverScrollDecoratorHelper.setUpOverScroll(listSong, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    public void updateSongRecyclerView() {
        // The progress background must be an animation list, or the cast on the next line fails.
        // The animation runs until a load completes and the view is hidden.
        imgProgress.setBackgroundResource(R.drawable.progress_circle_iplayer);
        final AnimationDrawable animationDrawable = (AnimationDrawable) imgProgress.getBackground();
        animationDrawable.start();
        // The handler posts to the calling thread's looper, so this method must be called on a
        // thread that has one, such as the main thread.
        final Handler handler = new Handler();
        // A null cache means no songs are loaded yet, so a SongManagerIPlayer task fetches them.
        // Otherwise the cached list is copied.
        if (SongManagerIPlayer.listAllSong == null) {
            songManager = new SongManagerIPlayer(getContext(), new SongManagerIPlayer.OnListenerLoadSong() {
                @Override
                public void onComplete(ArrayList<SongIPlayer> objects) {
                    songs.clear();
                    arrayList.clear();
                    songs.addAll(objects);
                    // Row 0 is the Integer 1, so a load of 3 songs gives 4 rows, with the first
                    // song at row 1.
                    arrayList.add(0, 1);
                    arrayList.addAll(songs);
                    if (objects.size() == 0) {
                        imgNoSong.setVisibility(View.VISIBLE);
                    } else {
                        imgNoSong.setVisibility(View.GONE);
                    }
                    songAllAdapterDemo.notifyDataSetChanged();
                    animationDrawable.stop();
                    imgProgress.setVisibility(View.GONE);
                }
            });
            // Both paths fill the lists only after 300 ms, so the spinner stays visible at least
            // that long.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    songManager.execute();
                }
            }, 300);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    songs.clear();
                    arrayList.clear();
                    songs.addAll(SongManagerIPlayer.listAllSong);
                    arrayList.add(0, 1);
                    arrayList.addAll(songs);
                    // The cache keeps the order of its load, which may be another sort's.
                    if (typeSort == SORT_ARTISTS) {
                        sortAzArtistNameSong();
                    } else {
                        sortAzTitleNameSong();
                    }
                    // Unlike the load path, this path never hides imgNoSong. It relies on
                    // initRecyclerView having hidden it already.
                    if (songs.size() == 0) {
                        imgNoSong.setVisibility(View.VISIBLE);
                    }
                    songAllAdapterDemo.notifyDataSetChanged();
                    animationDrawable.stop();
                    imgProgress.setVisibility(View.GONE);
                }
            }, 300);
        }
    }

    private void initListener() {
        sideBar.setOnTouchingLetterChangedListener(this);

        linearBackLibrary.setOnClickListener(this);
        txtSort.setOnClickListener(this);

        songAllAdapterDemo.setOnClickSongPlay(onClickItemSongRecyclerView);

        // The bold title starts hidden. The listener below shows it whenever the first visible row
        // is not row 0, and hides it again when row 0 returns.
        txtTitle.setVisibility(View.INVISIBLE);
        listSong.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstVisibleItemPosition returns -1 when no row is shown, and that value
                // also makes the title visible.
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                if (position == 0) {
                    txtTitle.setVisibility(View.INVISIBLE);
                } else {
                    txtTitle.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void getData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back_library:
                getActivity().onBackPressed();
                break;
            case R.id.txtSort:
                final CustomDialogSortSongIPlayer customDialogSortSong = new CustomDialogSortSongIPlayer(getContext());
                // The window attributes are set before show, so the dialog opens at the bottom
                // with the upward animation.
                customDialogSortSong.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                customDialogSortSong.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                customDialogSortSong.show();
                // Each choice saves the sort to preferences, reorders songs and rows, updates the
                // adapter's sort type, refreshes the adapter and closes the dialog.
                customDialogSortSong.setOnClickSort(new CustomDialogSortSongIPlayer.OnClickSort() {
                    @Override
                    public void onTitle() {
                        SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).putTitleOrArtistOfSong(getContext(),SORT_SONG);
                        sortAzTitleNameSong();
                        songAllAdapterDemo.setTypeSort(SORT_SONG);
                        songAllAdapterDemo.notifyDataSetChanged();
                        customDialogSortSong.dismiss();
                    }

                    @Override
                    public void onArtist() {
                        SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).putTitleOrArtistOfSong(getContext(),SORT_ARTISTS);
                        sortAzArtistNameSong();
                        songAllAdapterDemo.setTypeSort(SORT_ARTISTS);
                        songAllAdapterDemo.notifyDataSetChanged();
                        customDialogSortSong.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Sorts songs by artist, ignoring case, and rebuilds arrayList behind the leading Integer 1.
     * Collections.sort is stable, so songs by one artist keep their previous relative order. For
     * example, artists b, A, c become A, b, c.
     */
    private void sortAzArtistNameSong() {
        Comparator<SongIPlayer> comparator = new Comparator<SongIPlayer>() {
            @Override
            public int compare(SongIPlayer song, SongIPlayer t1) {
                return song.getArtistSong().compareToIgnoreCase(t1.getArtistSong());
            }
        };
        Collections.sort(songs, comparator);
        arrayList.clear();
        arrayList.add(0, 1);
        arrayList.addAll(songs);
    }

    /**
     * Works like the artist sort but is keyed on the song name, so names x, Y, a become a, x, Y.
     */
    private void sortAzTitleNameSong() {
        Comparator<SongIPlayer> comparator = new Comparator<SongIPlayer>() {
            @Override
            public int compare(SongIPlayer song, SongIPlayer t1) {
                return song.getNameSong().compareToIgnoreCase(t1.getNameSong());
            }
        };
        Collections.sort(songs, comparator);
        arrayList.clear();
        arrayList.add(0, 1);
        arrayList.addAll(songs);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Only the first character of the letter is used, so s must be non-empty; -1 means no
        // section starts with that letter, and the list does not move. The position is an index
        // into the songs, which sit one row below it in the list.
        int position = songAllAdapterDemo.getPositionForSection("" + s.charAt(0));
        if (position != -1) {
            listSong.smoothScrollToPosition(position + 1);
        }
    }

}
