/*
 * Runs a live search over songs, albums and artists and shows a list of recent searches. When the
 * view is created, initializeViews loads all songs directly and fills albums and artists from two
 * background managers, giving full lists to search in. Each change to edtSearch then starts three
 * search tasks against those lists. Their callbacks copy matches into the lists the adapters
 * display and call checkArray, which uses the shared counter count to decide whether to show the
 * no-result message. Touching the dimmed list, pressing Cancel or tapping the search bar drives
 * show and hide animations and reloads recent searches from SharePreRecentSearchIPlayer.
 */
package com.garvora.imusic.ios11.fragment_iplayer;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvora.imusic.ios11.AppControllerIPlayer;
import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.adapter_iplayer.AlbumAdapterIPlayer;
import com.garvora.imusic.ios11.adapter_iplayer.ArtistAdapterIPlayer;
import com.garvora.imusic.ios11.adapter_iplayer.RecentAdapterIPlayer;
import com.garvora.imusic.ios11.adapter_iplayer.SongAdapterIPlayer;
import com.garvora.imusic.ios11.asynctask_iplayer.SearchAlbumAsyncTaskIPlayer;
import com.garvora.imusic.ios11.asynctask_iplayer.SearchArtistAsyncTaskIPlayer;
import com.garvora.imusic.ios11.asynctask_iplayer.SearchSongAsyncTaskIPlayer;
import com.garvora.imusic.ios11.callback_iplayer.OnClickItemSongRecyclerViewIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSBoldIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSLightIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.AlbumManagerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.ArtistManagerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreRecentSearchIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SongManagerIPlayer;
import com.garvora.imusic.ios11.model_iplayer.AlbumIPlayer;
import com.garvora.imusic.ios11.model_iplayer.ArtistIPlayer;
import com.garvora.imusic.ios11.model_iplayer.RecentIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.HelpUtilsIPlayer;

import java.util.ArrayList;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Search fragment, styled like the iOS 11 search view
 */

public class SearchFragmentIPlayer extends Fragment {
    @Bind(R.id.recycler_view_song)
    RecyclerView recyclerViewSong;
    @Bind(R.id.recycler_view_album)
    RecyclerView recyclerViewAlbum;
    @Bind(R.id.recycler_view_artist)
    RecyclerView recyclerViewArtist;
    @Bind(R.id.recycler_view_recent)
    RecyclerView recyclerViewRecent;
    @Bind(R.id.edt_search)
    EditText edtSearch;
    @Bind(R.id.title_song)
    TextIOSBoldIPlayer titleSong;
    @Bind(R.id.title_album)
    TextIOSBoldIPlayer titleAlbum;
    @Bind(R.id.title_artist)
    TextIOSBoldIPlayer titleArtist;
    @Bind(R.id.img_close)
    ImageView imgClose;
    @Bind(R.id.txt_cancel)
    TextIOSMediumIPlayer txtCancel;
    @Bind(R.id.txt_title_not_result)
    TextIOSLightIPlayer txtTitleNotResult;
    @Bind(R.id.txt_message_not_result)
    TextIOSLightIPlayer txtMessageNotResult;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.relative_title_search)
    RelativeLayout relativeTitleSearch;
    @Bind(R.id.relative_search)
    RelativeLayout relativeSearch;
    /**
     * Bound to relative_list. This layout receives the dim overlay color and the touch listener
     * that closes the search.
     */
    @Bind(R.id.relative_list)
    RelativeLayout search;
    @Bind(R.id.relative_container)
    RelativeLayout relativeContainer;
    @Bind(R.id.relative_visible)
    RelativeLayout relativeVisible;
    @Bind(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @Bind(R.id.txt_clear)
    TextIOSMediumIPlayer txtClear;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.relative_background)
    RelativeLayout relativeBackground;
    @Bind(R.id.title_search)
    TextIOSBoldIPlayer txtTitleSearch;
    @Bind(R.id.txt_title_recent)
    TextIOSBoldIPlayer txtTitleRecent;

    /**
     * setUpRecyclerView creates these adapters, each over one of the display lists below.
     */
    private AlbumAdapterIPlayer albumAdapter;
    private SongAdapterIPlayer songAdapter;
    private ArtistAdapterIPlayer artistAdapter;
    private RecentAdapterIPlayer recentAdapter;
    /**
     * All three are taken from the host activity in onCreateView. The adapters call them when an
     * item is tapped.
     */
    private OnClickItemSongRecyclerViewIPlayer onClickItemSongRecyclerView;
    private AlbumAdapterIPlayer.OnListenerItemAlbum onListenerItemAlbum;
    private ArtistAdapterIPlayer.OnClickItemArtists onClickItemArtists;

    /**
     * The lists the adapters show. The update methods clear and refill these same instances and
     * then notify the adapter, so the fields are never reassigned after initializeViews.
     */
    private ArrayList<SongIPlayer> songsRecyclerView;
    private ArrayList<AlbumIPlayer> albumsRecyclerView;
    private ArrayList<ArtistIPlayer> artistsRecyclerView;
    private ArrayList<RecentIPlayer> recentArrayList;

    /**
     * The full, unfiltered lists the search tasks search through. albums and artists fill
     * asynchronously, so a search that starts before the managers report back runs over an empty
     * or partial list.
     */
    private ArrayList<SongIPlayer> songs;
    private ArrayList<AlbumIPlayer> albums;
    private ArrayList<ArtistIPlayer> artists;

    /**
     * Passed to the album and artist adapters as their type argument.
     */
    public static final int TYPE_SEARCH = 1;

    /**
     * Counts finished search callbacks since the last non-empty keystroke; checkArray acts from 3
     * on.
     */
    private int count = 0;

    /**
     * Takes no arguments. All state is built once the view exists.
     */
    public static SearchFragmentIPlayer newInstance() {
        return new SearchFragmentIPlayer();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // These casts require the host activity to implement all three listener interfaces. If it
        // does not, they throw ClassCastException when the view is created.
        onListenerItemAlbum = (AlbumAdapterIPlayer.OnListenerItemAlbum) getActivity();
        onClickItemArtists = (ArtistAdapterIPlayer.OnClickItemArtists) getActivity();
        onClickItemSongRecyclerView = (OnClickItemSongRecyclerViewIPlayer) getActivity();
        // SOFT_INPUT_ADJUST_NOTHING stops the window from resizing or panning when the keyboard
        // opens, so the layout stays where it is.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Must run before onViewCreated. Every step there reads the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. initializeViews creates the lists and adapters, and initListener then
        // registers a listener on recentAdapter, which has to exist by that point.
        getData();
        initializeViews();
        initListener();
    }

    private void getData() {
    }

    /**
     * Init view
     */

    private void initializeViews() {
        // Colors are read from the ThemeControllerIPlayer singleton once, here, when the view is
        // built.
        initThemeSearch();
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        // Initial state: the no-result texts and the three section headings stay hidden until a
        // search reports matches.
        txtTitleNotResult.setVisibility(View.GONE);
        txtMessageNotResult.setVisibility(View.GONE);
        edtSearch.requestFocus();
        titleSong.setVisibility(View.GONE);
        titleAlbum.setVisibility(View.GONE);
        titleArtist.setVisibility(View.GONE);
        // These lists must exist before setUpRecyclerView, which hands the display lists to the
        // adapters.
        songs = new ArrayList<>();
        albums = new ArrayList<>();
        artists = new ArrayList<>();

        songsRecyclerView = new ArrayList<>();
        albumsRecyclerView = new ArrayList<>();
        artistsRecyclerView = new ArrayList<>();
        recentArrayList = new ArrayList<>();
        // #60000000 is black at partial alpha. It dims the list area until
        // hideAnimationAnimationSearch makes it transparent, and requestAutocomplete sets it again
        // whenever the text becomes empty.
        search.setBackgroundColor(Color.parseColor("#60000000"));
        nestedScrollView.setVisibility(View.GONE);
        setUpRecyclerView();

        // Songs load synchronously on this thread. Albums and artists arrive later through the
        // manager callbacks below.
        songs.addAll(SongManagerIPlayer.arrSong(AppControllerIPlayer.context));
        AlbumManagerIPlayer albumManager = new AlbumManagerIPlayer(getContext(), new AlbumManagerIPlayer.OnListenerLoadAlbum() {
            @Override
            public void onComplete(ArrayList<AlbumIPlayer> album) {
                // Appends instead of replacing, so albums grows by whatever each completion
                // delivers.
                albums.addAll(album);
            }
        });
        albumManager.execute();
        ArtistManagerIPlayer artistManager = new ArtistManagerIPlayer(getContext(), new ArtistManagerIPlayer.OnListenerLoadArtist() {
            @Override
            public void onComplete(ArrayList<ArtistIPlayer> artists) {
                // Qualified with SearchFragmentIPlayer.this because the callback parameter, also
                // named artists, shadows the field.
                SearchFragmentIPlayer.this.artists.addAll(artists);
            }
        });
        artistManager.execute();

        // Every text change goes through requestAutocomplete. That includes the setText calls from
        // the close button, a tapped recent item and the search bar tap.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                requestAutocomplete(s);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Fills the recent list once at startup. It is reloaded whenever the search is closed or
        // cleared.
        updateRecyclerRecent();
    }

    /**
     * Init Theme search
     */
    private void initThemeSearch() {
        // Background and heading colors come from the current theme. The Clear and Cancel texts
        // use getColorMusic.
        relativeBackground.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorBackground());
        nestedScrollView.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorBackground());
        relativeVisible.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorBackground());
        txtTitleSearch.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        titleSong.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        titleAlbum.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        titleArtist.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtTitleRecent.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtClear.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtCancel.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());

    }

    /**
     * Check results of a song, album or artist, If there are no results displayed
     * "Not result"
     *
     * @param s the searched text
     */
    public void checkArray(CharSequence s) {
        // Nothing is shown once the fragment has left its activity.
        if (!isAdded()) {
            return;
        }
        // Each of the three search tasks calls this once per query, so the third call is the first
        // point where all three result lists are current. Calls one and two only hide the message.
        // When the searches of quick keystrokes overlap, each later call decides again, and the
        // last one to finish wins.
        count++;
        // "No result" shows only when songs, albums and artists are all empty from the third
        // callback on.
        if (count >= 3 && songsRecyclerView.size() == 0 && albumsRecyclerView.size() == 0 && artistsRecyclerView.size() == 0) {
            txtTitleNotResult.setVisibility(View.VISIBLE);
            txtMessageNotResult.setVisibility(View.VISIBLE);
            txtTitleNotResult.setText(getResources().getString(R.string.not_result_title));
            // The message is not_result_message_1, a space, the quoted query followed by a period,
            // then not_result_message_2. For s = "abc" the middle part reads "abc". with the
            // quotes included.
            txtMessageNotResult.setText(getResources().getString(R.string.not_result_message_1) + " "
                    + "\"" + s + "\"." + getResources().getString(R.string.not_result_message_2));
        } else {
            txtTitleNotResult.setVisibility(View.GONE);
            txtMessageNotResult.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onTextChanged of the search text watcher set in initializeViews, then searches song, album, artist
     *
     * @param s the searched text
     */
    private void requestAutocomplete(final CharSequence s) {
        // Non-empty text shows the results area and the close icon. Empty text hides both, puts
        // the dim color back and drops any no-result message.
        if (s.length() > 0) {
            nestedScrollView.setVisibility(View.VISIBLE);
            // The theme background is reapplied on every non-empty change.
            nestedScrollView.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorBackground());
            imgClose.setVisibility(View.VISIBLE);
        } else {
            nestedScrollView.setVisibility(View.GONE);
            search.setBackgroundColor(Color.parseColor("#60000000"));
            imgClose.setVisibility(View.GONE);
            txtTitleNotResult.setVisibility(View.GONE);
            txtMessageNotResult.setVisibility(View.GONE);
        }
        // Only non-empty text starts searches. After the field is cleared, the last results stay
        // in the adapters but are hidden with nestedScrollView.
        if (s.length() >= 1) {
            // Resets the counter so checkArray counts this query's three callbacks from zero.
            // Typing "a": the song callback sets count to 1 and hides the message, the album
            // callback sets 2 and hides it, and the artist callback sets 3, which shows the
            // message only if all three display lists are empty.
            count = 0;
            SearchSongAsyncTaskIPlayer searchSongAsyncTask = new SearchSongAsyncTaskIPlayer(s, songs, getContext(),
                    new SearchSongAsyncTaskIPlayer.OnGetDetailSongListener() {
                        @Override
                        public void completed(ArrayList<SongIPlayer> recommends) {
                            // The Songs heading is visible only when there are matches. The
                            // matches are then copied into the displayed list before checkArray
                            // runs.
                            if (recommends.size() > 0) {
                                titleSong.setVisibility(View.VISIBLE);
                            } else {
                                titleSong.setVisibility(View.GONE);
                            }
                            updateRecyclerSong(recommends);
                            // Sets the play listener again on every completion, after the adapter
                            // has been notified.
                            songAdapter.setOnClickSongPlay(onClickItemSongRecyclerView);
                            checkArray(s);
                        }

                        @Override
                        public void error(Exception ex) {

                        }
                    });
            // The three tasks run independently of one another. Their callbacks can arrive in any
            // order, and checkArray's counter does not depend on which one finishes first.
            searchSongAsyncTask.execute();

            SearchAlbumAsyncTaskIPlayer searchAlbumAsyncTask = new SearchAlbumAsyncTaskIPlayer(s, albums, getContext(),
                    new SearchAlbumAsyncTaskIPlayer.OnGetDetailSongListener() {
                        @Override
                        public void completed(ArrayList<AlbumIPlayer> recommends) {
                            if (recommends.size() > 0) {
                                titleAlbum.setVisibility(View.VISIBLE);

                            } else {
                                titleAlbum.setVisibility(View.GONE);
                            }
                            updateRecyclerAlbum(recommends);
                            // Passes on the activity's album listener so taps in the search
                            // results reach the host.
                            albumAdapter.setOnListenerItemAlbum(onListenerItemAlbum);
                            checkArray(s);
                        }

                        @Override
                        public void error(Exception ex) {

                        }
                    });
            searchAlbumAsyncTask.execute();

            SearchArtistAsyncTaskIPlayer searchArtistAsyncTas = new SearchArtistAsyncTaskIPlayer(s, artists, getContext(),
                    new SearchArtistAsyncTaskIPlayer.OnGetDetailSongListener() {
                        @Override
                        public void completed(ArrayList<ArtistIPlayer> recommends) {
                            if (recommends.size() > 0) {
                                titleArtist.setVisibility(View.VISIBLE);

                            } else {
                                titleArtist.setVisibility(View.GONE);
                            }

                            updateRecyclerArtist(recommends);
                            // Passes on the activity's artist listener in the same way, then
                            // counts this callback through checkArray.
                            artistAdapter.setOnClickItemArtists(onClickItemArtists);
                            checkArray(s);
                        }


                        @Override
                        public void error(Exception ex) {

                        }
                    });

            searchArtistAsyncTas.execute();
        }
    }

    /**
     * Config recyclerview
     */

    public void setUpRecyclerView() {
        // Each RecyclerView gets its own layout manager, because a LayoutManager can be attached
        // to only one RecyclerView at a time. Albums use a two-column grid and the other lists are
        // vertical.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        songAdapter = new SongAdapterIPlayer(songsRecyclerView);
        recentAdapter = new RecentAdapterIPlayer(recentArrayList);
        albumAdapter = new AlbumAdapterIPlayer(albumsRecyclerView, TYPE_SEARCH);
        artistAdapter = new ArtistAdapterIPlayer(artistsRecyclerView, TYPE_SEARCH);
        recyclerViewSong.setLayoutManager(linearLayoutManager);
        recyclerViewArtist.setLayoutManager(linearLayoutManager1);
        recyclerViewAlbum.setLayoutManager(gridLayoutManager);
        recyclerViewRecent.setLayoutManager(linearLayoutManager2);
        recyclerViewSong.setAdapter(songAdapter);
        recyclerViewAlbum.setAdapter(albumAdapter);
        recyclerViewArtist.setAdapter(artistAdapter);
        recyclerViewRecent.setAdapter(recentAdapter);
    }

    /**
     * Returns the bound search field, which is null before onCreateView has bound it.
     */
    public EditText getEdtSearch() {
        return edtSearch;
    }

    /**
     * Update array recent and recyclerview
     */
    public void updateRecyclerRecent() {
        // Rebuilds the list from SharePreRecentSearchIPlayer on every call. If getArrayRecent
        // returns null, the list stays empty and the adapter shows nothing.
        recentArrayList.clear();
        if (SharePreRecentSearchIPlayer.getInstance().getArrayRecent() != null)
            recentArrayList.addAll(SharePreRecentSearchIPlayer.getInstance().getArrayRecent());
        recentAdapter.notifyDataSetChanged();
    }

    /**
     * Update array album and recyclerview
     */
    public void updateRecyclerAlbum(ArrayList<AlbumIPlayer> arrayList) {
        // Clearing and then adding keeps the same list instance that albumAdapter was built over,
        // so notifyDataSetChanged shows the new contents.
        albumsRecyclerView.clear();
        albumsRecyclerView.addAll(arrayList);
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Same clear, refill and notify sequence as for albums, applied to the song list.
     */
    public void updateRecyclerSong(ArrayList<SongIPlayer> arrayList) {
        songsRecyclerView.clear();
        songsRecyclerView.addAll(arrayList);
        songAdapter.notifyDataSetChanged();
    }

    /**
     * Same sequence for the artist list.
     */
    public void updateRecyclerArtist(ArrayList<ArtistIPlayer> arrayList) {
        artistsRecyclerView.clear();
        artistsRecyclerView.addAll(arrayList);
        artistAdapter.notifyDataSetChanged();
    }

    /**
     * Init listener of views
     */
    private void initListener() {
        // Clearing the text fires the text watcher with empty text, which hides the results, the
        // close icon and the no-result message.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtSearch.setText("");

            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // On ACTION_DOWN, closes the keyboard and the search overlay and reloads recent searches.
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        HelpUtilsIPlayer.closeSoftKeyboard(getActivity());
                        hideAnimationAnimationSearch();
                        relativeTitleSearch.setVisibility(View.VISIBLE);
                        updateRecyclerRecent();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // Opens the search. It animates relativeVisible and relativeSearch, opens the keyboard,
        // empties the field (which through the watcher hides old results) and shows
        // relativeContainer.
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAnimationSearch();
                hideAnimationSearch();
                HelpUtilsIPlayer.openSoftKeyboard(getContext(), edtSearch);
                edtSearch.setText("");
                edtSearch.requestFocus();
                relativeContainer.setVisibility(View.VISIBLE);
            }
        });

        // Cancel performs the same steps as touching the dimmed list.
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelpUtilsIPlayer.closeSoftKeyboard(getActivity());
                hideAnimationAnimationSearch();
                relativeTitleSearch.setVisibility(View.VISIBLE);
                updateRecyclerRecent();
            }
        });

        recentAdapter.setOnListenerRecent(new RecentAdapterIPlayer.OnListenerRecent() {
            @Override
            public void onClickRecent(int position) {
                relativeContainer.setVisibility(View.VISIBLE);
                // Setting the text runs the text watcher, so a search starts for the recent term.
                // The cursor then moves to the end of the text.
                edtSearch.setText(recentArrayList.get(position).getNameRecent());
                edtSearch.setSelection(edtSearch.getText().length());
            }
        });

        txtClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the stored recent searches are cleared, the list is reloaded from the
                // store, which makes it empty on screen.
                SharePreRecentSearchIPlayer.getInstance().clearRecent();
                updateRecyclerRecent();

            }
        });
    }

    /**
     * Create Animation
     */
    public void showAnimationSearch() {
        // Plays an animation from resources on relativeVisible. The view's visibility is left
        // unchanged.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_scale_zoom_out_search_iplayer);
        relativeVisible.startAnimation(animation);
    }

    public void hideAnimationSearch() {
        // Plays its animation on relativeSearch, the search bar that opens the search when tapped.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_below_ablow_search_iplayer);
        relativeSearch.startAnimation(animation);
    }

    public void hideAnimationAnimationSearch() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_above_search_iplayer);
        // Removes the dim overlay set elsewhere.
        search.setBackgroundColor(Color.TRANSPARENT);
        relativeVisible.startAnimation(animation);

        // The Handler is created on the thread that calls this method, which is the UI thread when
        // the call comes from the click and touch listeners. The 300 ms delay gives the animation
        // started above time to run before relativeContainer is hidden.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                relativeContainer.setVisibility(View.GONE);
            }
        }, 300);
    }


}
