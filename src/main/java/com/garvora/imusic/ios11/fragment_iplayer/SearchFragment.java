/*
 * Runs a search screen over songs, albums and artists loaded through the manager classes, next to
 * a list of recent searches. onViewCreated fills the source lists and wires the views. Every text
 * change in the search box schedules three background searches half a second later, and their
 * results replace the contents of shared lists that the search adapter reads directly. Each search
 * completion calls checkArray, which counts completions to decide when to show the no-result
 * message. Touch and click listeners drive slide animations, the soft keyboard and container
 * visibility, and they reload recent searches from the SharePreRecentSearchIPlayer singleton.
 */
package com.garvora.imusic.ios11.fragment_iplayer;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.garvora.imusic.ios11.activity_iplayer.MainActivityIPlayer;
import com.garvora.imusic.ios11.adapter_iplayer.RecentAdapterIPlayer;
import com.garvora.imusic.ios11.adapter_iplayer.SearchAdapter;
import com.garvora.imusic.ios11.asynctask_iplayer.SearchAlbumAsyncTaskIPlayer;
import com.garvora.imusic.ios11.asynctask_iplayer.SearchArtistAsyncTaskIPlayer;
import com.garvora.imusic.ios11.asynctask_iplayer.SearchSongAsyncTaskIPlayer;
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

public class SearchFragment extends Fragment {

    @Bind(R.id.recycler_view_recent)
    RecyclerView recyclerViewRecent;
    @Bind(R.id.edt_search)
    EditText edtSearch;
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
    @Bind(R.id.relative_container)
    RelativeLayout relativeContainer;
    @Bind(R.id.relative_visible)
    RelativeLayout relativeVisible;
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
    @Bind(R.id.search)
    RelativeLayout search;
    @Bind(R.id.relative_list)
    RecyclerView recyclerView;
    private SearchAdapter searchAdapter;
    private RecentAdapterIPlayer recentAdapter;
    /**
     * The unprefixed lists hold everything loaded at start-up and are what each search scans. The
     * search-prefixed lists hold the latest results and are the very objects handed to
     * searchAdapter, so they are cleared and refilled rather than replaced.
     */
    private ArrayList<SongIPlayer> songs, searchSongs;
    private ArrayList<RecentIPlayer> recentArrayList;
    private ArrayList<AlbumIPlayer> albums, searchAlbums;
    private ArrayList<ArtistIPlayer> arrayArtists, searchArtists;
    /**
     * Number of search tasks finished since the last query started. requestAutocomplete resets it
     * to 0 and checkArray increments and reads it.
     */
    private int count = 0;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This applies to the hosting activity's whole window and stays set after this fragment
        // leaves, so an opening keyboard neither resizes nor pans the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        View view = inflater.inflate(R.layout.fragment_search_demo, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. initializeViews creates recentAdapter inside setUpRecyclerView, and
        // initListener registers a listener on it, so swapping these calls would dereference a
        // null adapter.
        getData();
        initializeViews();
        initListener();
    }

    private void initializeViews() {
        initThemeSearch();
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        txtTitleNotResult.setVisibility(View.GONE);
        txtMessageNotResult.setVisibility(View.GONE);

        edtSearch.requestFocus();
        // The lists must exist before setUpRecyclerView runs, because both adapters keep
        // references to these exact list objects.
        songs = new ArrayList<>();
        albums = new ArrayList<>();
        arrayArtists = new ArrayList<>();
        searchSongs = new ArrayList<>();
        searchAlbums = new ArrayList<>();
        searchArtists = new ArrayList<>();
        recentArrayList = new ArrayList<>();

        search.setBackgroundColor(Color.parseColor("#60000000"));
        recyclerView.setVisibility(View.GONE);
        setUpRecyclerView();
        // Songs are read synchronously. Albums and artists are appended only when their managers
        // report completion, so a search started before then scans whatever those two lists hold,
        // possibly nothing.
        songs.addAll(SongManagerIPlayer.arrSong(AppControllerIPlayer.context));

        AlbumManagerIPlayer albumManager = new AlbumManagerIPlayer(getContext(), new AlbumManagerIPlayer.OnListenerLoadAlbum() {
            @Override
            public void onComplete(ArrayList<AlbumIPlayer> album) {
                albums.addAll(album);
            }
        });
        albumManager.execute();

        ArtistManagerIPlayer artistManager = new ArtistManagerIPlayer(getContext(), new ArtistManagerIPlayer.OnListenerLoadArtist() {
            @Override
            public void onComplete(ArrayList<ArtistIPlayer> artists) {
                arrayArtists.addAll(artists);
            }
        });
        artistManager.execute();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke posts its own delayed search and none is cancelled, so typing
                // "abc" quickly runs three searches, each about 500 ms after its key. The Handler
                // uses the looper of the thread running this text callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestAutocomplete(s);
                    }
                }, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This needs recentAdapter from setUpRecyclerView above, and it fills the recent list as
        // soon as the screen opens.
        updateRecyclerRecent();
    }

    private void initThemeSearch() {
        recyclerView.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorBackground());
        relativeVisible.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorBackground());
        txtTitleSearch.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtTitleRecent.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtClear.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtCancel.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
    }

    /**
     * Called once per finished search task, and not once the fragment has left its activity. The
     * first two calls hide the no-result text. From the third on, each call shows it if all three
     * result lists are empty and hides it otherwise, so when the searches of several quick
     * keystrokes overlap, the last one to finish decides. Example: for the query "xyz", the counts
     * go 1 and 2 (hidden), then 3 with all lists empty (shown).
     */
    public void checkArray(CharSequence s) {
        if (!isAdded()) {
            return;
        }
        count = count + 1;
        if (count >= 3 && searchSongs.size() == 0 && searchAlbums.size() == 0 && searchArtists.size() == 0) {
            txtTitleNotResult.setVisibility(View.VISIBLE);
            txtMessageNotResult.setVisibility(View.VISIBLE);
            txtTitleNotResult.setText(getResources().getString(R.string.not_result_title));
            // The message is built as message_1, a space, the query in quotes followed by a full
            // stop, then message_2. For the query xyz the middle part reads "xyz".
            txtMessageNotResult.setText(getResources().getString(R.string.not_result_message_1) + " \"" + s + "\"." + getResources().getString(R.string.not_result_message_2));
        } else {
            txtTitleNotResult.setVisibility(View.GONE);
            txtMessageNotResult.setVisibility(View.GONE);
        }
    }

    private void requestAutocomplete(final CharSequence s) {
        // A non-empty query shows the results list and the clear icon. An empty one, as set by
        // imgClose or relativeSearch, hides the list and the no-result text and restores the dim
        // background colour also set in initializeViews.
        if (s.length() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorBackground());
            imgClose.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            search.setBackgroundColor(Color.parseColor("#60000000"));
            imgClose.setVisibility(View.GONE);
            txtTitleNotResult.setVisibility(View.GONE);
            txtMessageNotResult.setVisibility(View.GONE);
        }
        if (s.length() >= 1) {
            // Resetting before starting the three tasks means this query's three completions bring
            // count to exactly 3, unless a later query resets it in between.
            count = 0;
            // Each task receives the query and the full source list. Its completion replaces the
            // contents of the matching search list in place, so the adapter sees the new items
            // without being rebuilt.
            SearchSongAsyncTaskIPlayer searchSongAsyncTask = new SearchSongAsyncTaskIPlayer(s, songs, getContext(), new SearchSongAsyncTaskIPlayer.OnGetDetailSongListener() {
                @Override
                public void completed(ArrayList<SongIPlayer> recommends) {
                    searchSongs.clear();
                    searchSongs.addAll(recommends);
                    // Each completion refreshes one adapter row: 0 after songs here, then 1 after
                    // albums and 2 after artists below. This is the same order as the lists passed
                    // to SearchAdapter.
                    searchAdapter.notifyItemChanged(0);
                    checkArray(s);
                }

                @Override
                public void error(Exception err) {

                }
            });
            searchSongAsyncTask.execute();

            SearchAlbumAsyncTaskIPlayer searchAlbumAsyncTask = new SearchAlbumAsyncTaskIPlayer(s, albums, getContext(), new SearchAlbumAsyncTaskIPlayer.OnGetDetailSongListener() {
                @Override
                public void completed(ArrayList<AlbumIPlayer> recommends) {
                    searchAlbums.clear();
                    searchAlbums.addAll(recommends);
                    searchAdapter.notifyItemChanged(1);
                    checkArray(s);
                }

                @Override
                public void error(Exception err) {

                }
            });
            searchAlbumAsyncTask.execute();

            SearchArtistAsyncTaskIPlayer searchArtistAsyncTas = new SearchArtistAsyncTaskIPlayer(s, arrayArtists, getContext(), new SearchArtistAsyncTaskIPlayer.OnGetDetailSongListener() {
                @Override
                public void completed(ArrayList<ArtistIPlayer> recommends) {
                    searchArtists.clear();
                    searchArtists.addAll(recommends);
                    searchAdapter.notifyItemChanged(2);
                    checkArray(s);
                }

                @Override
                public void error(Exception err) {

                }
            });
            searchArtistAsyncTas.execute();
        }
    }

    public void setUpRecyclerView() {
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        recentAdapter = new RecentAdapterIPlayer(recentArrayList);
        recyclerViewRecent.setLayoutManager(linearLayoutManager2);
        recyclerViewRecent.setAdapter(recentAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The hosting activity is cast to MainActivityIPlayer and passed as the adapter's last
        // three arguments. Any other host type raises ClassCastException here.
        searchAdapter = new SearchAdapter(searchSongs, searchAlbums, searchArtists, (MainActivityIPlayer) getActivity(), (MainActivityIPlayer) getActivity(), (MainActivityIPlayer) getActivity());
        recyclerView.setAdapter(searchAdapter);
    }

    public EditText getEdtSearch() {
        return edtSearch;
    }

    /**
     * Clearing first keeps repeated calls from duplicating entries. A null result from the store
     * leaves the recent list empty, and notifyDataSetChanged redraws it either way.
     */
    public void updateRecyclerRecent() {
        recentArrayList.clear();
        if (SharePreRecentSearchIPlayer.getInstance().getArrayRecent() != null) {
            recentArrayList.addAll(SharePreRecentSearchIPlayer.getInstance().getArrayRecent());
        }
        recentAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text goes through the TextWatcher, so 500 ms later
                // requestAutocomplete runs with an empty query and hides the results.
                edtSearch.setText("");
            }
        });

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is handled, so the panel closes as soon as a finger touches the
                // overlay. Returning false lets the view's own touch handling run as well.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        HelpUtilsIPlayer.closeSoftKeyboard(getActivity());
                        hideAnimationAnimationSearch();
                        relativeTitleSearch.setVisibility(View.VISIBLE);
                        updateRecyclerRecent();
                    }
                    break;
                }
                return false;
            }
        });

        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search panel: it plays the two entry animations, raises the keyboard
                // and empties the box, which schedules an empty search that hides old results. It
                // then focuses the box and shows relativeContainer.
                showAnimationSearch();
                hideAnimationSearch();
                HelpUtilsIPlayer.openSoftKeyboard(getContext(), edtSearch);
                edtSearch.setText("");
                edtSearch.requestFocus();
                relativeContainer.setVisibility(View.VISIBLE);
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does the same as an ACTION_DOWN on the overlay: it closes the keyboard, animates
                // the panel away, shows the title bar again and refreshes the recent list.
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
                // The position indexes recentArrayList, the same list the recent adapter shows.
                // Putting that name into the box triggers the TextWatcher, so its search runs
                // after the usual 500 ms. setSelection then moves the cursor to the end of the
                // inserted text.
                edtSearch.setText(recentArrayList.get(position).getNameRecent());
                edtSearch.setSelection(edtSearch.getText().length());
            }
        });

        txtClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the stored recent searches, then reloads so the list shows whatever the
                // store now returns.
                SharePreRecentSearchIPlayer.getInstance().clearRecent();
                updateRecyclerRecent();
            }
        });
    }

    public void showAnimationSearch() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_scale_zoom_out_search_iplayer);
        relativeVisible.startAnimation(animation);
    }

    public void hideAnimationSearch() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_below_ablow_search_iplayer);
        relativeSearch.startAnimation(animation);
    }

    public void hideAnimationAnimationSearch() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_above_search_iplayer);
        // The overlay turns transparent at once and the panel starts sliding. relativeContainer is
        // hidden 300 ms later by a Handler on the calling thread's looper, a delay set here rather
        // than taken from the animation.
        search.setBackgroundColor(Color.TRANSPARENT);
        relativeVisible.startAnimation(animation);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                relativeContainer.setVisibility(View.GONE);
            }
        }, 300);
    }

    private void getData() {
    }
}
