/*
 * Shows the saved playlists on a swipe-back screen, and also serves as a picker when a song is
 * being added to a playlist. onCreateView binds the views. onViewCreated themes them, registers a
 * broadcast receiver and fills the list from the song preference manager, sorted by the stored
 * title or date choice. The static type and song are shared by every instance. Type 2 changes
 * which fragment tag the back button removes, passes the song to the new-playlist activity, and
 * turns a successful result into a short confirmation dialog instead of a reload. onDestroy
 * unregisters the receiver and may reset the type.
 */
package com.garvora.imusic.ios11.fragment_iplayer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.activity_iplayer.MainActivityIPlayer;
import com.garvora.imusic.ios11.activity_iplayer.NewPlaylistActivityIPlayer;
import com.garvora.imusic.ios11.adapter_iplayer.PlaylistSongAdapterIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSBoldIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.dialog_iplayer.CustomDialogAddedIPlayer;
import com.garvora.imusic.ios11.dialog_iplayer.CustomDialogSortPlaylistIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreSongManagerIPlayer;
import com.garvora.imusic.ios11.model_iplayer.PlaylistSongIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.SharePreManager.SharePreThemeManagerIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.HelpUtilsIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.ImageUtilsIPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import me.yokeyword.swipebackfragment.SwipeBackFragment;

public class PlaylistFragmentIPlayer extends SwipeBackFragment implements View.OnClickListener {

    /**
     * Passed to startActivityForResult when opening the new-playlist activity. onActivityResult
     * acts only on results that carry this same code.
     */
    private static final int REQUEST_FRAGMENT_PLAYLIST = 201;

    //2 : playlist add
    public static int type;
    /**
     * Shared by all instances. It is read only when the add button is pressed in type 2, where it
     * is put into the intent under the key "song".
     */
    public static SongIPlayer song;
    /**
     * The type this screen was opened with. The shared type follows the newest screen.
     */
    private int typeOpened;

    /**
     * Returns the shared static value, not typeOpened. If another instance was created later, the
     * value can differ from the mode this screen was opened in.
     */
    public int getType() {
        return type;
    }

    /**
     * Writes both the shared static and this instance's copy, so onDestroy can later tell whether
     * this screen was the one opened in add mode.
     */
    public void setType(int type) {
        PlaylistFragmentIPlayer.type = type;
        typeOpened = type;
    }

    public SongIPlayer getSong() {
        return song;
    }

    public void setSong(SongIPlayer song) {
        PlaylistFragmentIPlayer.song = song;
    }

    /**
     * Writes the static type and song, and keeps the type for this screen. Pass type 2 to open in
     * add-to-playlist mode with the given song.
     */
    public static PlaylistFragmentIPlayer newInstance(SongIPlayer song, int type){
        PlaylistFragmentIPlayer fragment = new PlaylistFragmentIPlayer();
        fragment.setType(type);
        fragment.setSong(song);
        return fragment;
    }

    //list playlist
    private ArrayList<PlaylistSongIPlayer> arrayList;

    //recycler view
    private PlaylistSongAdapterIPlayer playlistSongAdapter;

    /**
     * The receiver's filter holds only this action. Sending a broadcast with it makes every live
     * instance reload its list.
     */
    public static final String UPDATE_RECYCLER_VIEW_PLAYLIST = "com.garvora.imusic.ios11.update_recycler_view";

    //broadcast
    private BroadCastUpdateRecyclerView broadCast;
    /**
     * Taken from the host activity in onCreateView, so the activity must implement this interface
     * or the cast throws. It is handed to the adapter in initListener.
     */
    private PlaylistSongAdapterIPlayer.OnClickPlaylistItem onClickPlaylistItem;

    /**
     * This field and the ones below are filled by ButterKnife.bind in onCreateView. They are first
     * used in onViewCreated.
     */
    @Bind(R.id.recycler_view_play_list)
    RecyclerView recyclerView;

    @Bind(R.id.linear_back_library)
    LinearLayout linearBackLibrary;

    @Bind(R.id.add_play_list)
    RelativeLayout linearAddList;

    @Bind(R.id.txt_sort_playlist)
    TextIOSMediumIPlayer txtSortPlaylist;

    @Bind(R.id.scroll_view)
    ScrollView scrollView;

    @Bind(R.id.relative_background)
    RelativeLayout relativeBackground;

    @Bind(R.id.im_back1)
    ImageView imgBack;

    @Bind(R.id.txt_back_library)
    TextIOSMediumIPlayer txtBackLibrary;

    @Bind(R.id.txt_title)
    TextIOSBoldIPlayer txtTitle;

    @Bind(R.id.txt_name)
    TextIOSMediumIPlayer txtName;

    @Bind(R.id.view1)
    View view1;

    @Bind(R.id.view2)
    View view2;

    @Bind(R.id.image_background)
    ImageView imageView;

    public PlaylistFragmentIPlayer() {
        // Required empty public constructor
    }

    /**
     * Binding must happen before the view is returned, because onViewCreated reads the bound
     * fields right away. attachToSwipeBack wraps the inflated layout, so the view returned is the
     * swipe container, not the layout root.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //init listener
        onClickPlaylistItem = (PlaylistSongAdapterIPlayer.OnClickPlaylistItem)getActivity();

        View view =  inflater.inflate(R.layout.fragment_playlist, container, false);
        ButterKnife.bind(this, view);
        return attachToSwipeBack(view);
    }
    /**
     * initializeViews runs first because it creates playlistSongAdapter, which initListener then
     * uses. Reversing the order would pass the click listener to a null adapter.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initializeViews();
        initListener();
    }

    /**
     * The adapter is built over arrayList. updateRecyclerView later clears and refills that same
     * list object in place and then notifies the adapter, instead of giving the adapter a new
     * list.
     */
    private void initializeViews() {
        initBroadCast();

        initThemePlaylist();

        arrayList = new ArrayList<>();
        playlistSongAdapter = new PlaylistSongAdapterIPlayer(arrayList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(playlistSongAdapter);

        //bounce
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        // Performs the first load once the adapter is attached. Later loads come from the
        // broadcast or from a new-playlist result.
        updateRecyclerView();
    }

    /**
     * A stored custom-theme value of 1 draws an image from assets into imageView. Any other value
     * paints relativeBackground with the theme's background colour instead. The divider, text and
     * back-icon colours are applied in both cases.
     */
    private void initThemePlaylist(){
        if(SharePreThemeManagerIPlayer.getInstance().getValueThemeCustom(getContext()) == 1){
            //custom
            HelpUtilsIPlayer.setImageFromAsset(getContext(), imageView);
        }else {
            relativeBackground.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorBackground());
        }

        view1.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
        view2.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());

        txtSortPlaylist.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtName.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtTitle.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtBackLibrary.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        ImageUtilsIPlayer.changeColorImageView(imgBack, R.drawable.ic_back_red_iplayer);
    }

    /**
     * The receiver is registered on the activity rather than the fragment, so onDestroy has to
     * unregister it through getActivity().
     */
    public void initBroadCast(){
        broadCast = new BroadCastUpdateRecyclerView();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UPDATE_RECYCLER_VIEW_PLAYLIST);
        getActivity().registerReceiver(broadCast, intentFilter);
    }

    /**
     * Any exception from unregistering is caught and ignored, so super.onDestroy() still runs.
     */
    @Override
    public void onDestroy() {
        // Once the add-to-playlist screen is gone, the shared type is the playlist screen's again.
        if (typeOpened == 2) {
            // Only a screen opened with type 2 writes 1 here. A playlist screen opened in normal
            // mode leaves the shared value as it is when it closes.
            type = 1;
        }
        try{
            if(broadCast != null){
                getActivity().unregisterReceiver(broadCast);
            }
        }catch (Exception e){

        }
        super.onDestroy();
    }

    /**
     * The back, add and sort views route their clicks to onClick below. Clicks on playlist rows go
     * straight from the adapter to the host activity.
     */
    private void initListener(){
        linearBackLibrary.setOnClickListener(this);
        linearAddList.setOnClickListener(this);
        playlistSongAdapter.setOnClickPlaylistItem(onClickPlaylistItem);
        txtSortPlaylist.setOnClickListener(this);
    }

    /**
     * Clearing first keeps a reload from duplicating rows. If the manager returns a null list, the
     * list stays empty, no sort runs, and the adapter is still notified. A stored sort value other
     * than 0 or 1 keeps the order the manager returned.
     */
    public void updateRecyclerView() {
        arrayList.clear();
        if (SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).getArrayPlaylist() != null) {
            arrayList.addAll(SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).getArrayPlaylist());

            //get sort
            int sort = SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).getTitleOrDateOfPlaylist(getContext());

            //0 : title
            //1 : date
            switch (sort) {
                case 0:
                    ////title
                    sortTitlePlaylist();
                    break;
                case 1:
                    ////date
                    sortDatePlaylist();
                    break;
                default:
                    break;
            }
        }
        playlistSongAdapter.notifyDataSetChanged();
    }

    /**
     * Compares names without regard to case, so "abc" comes before "Rock". Collections.sort is
     * stable, so names that are equal ignoring case keep their previous relative order.
     */
    public void sortTitlePlaylist() {
        Comparator<PlaylistSongIPlayer> comparator = new Comparator<PlaylistSongIPlayer>() {
            @Override
            public int compare(PlaylistSongIPlayer playlistSong, PlaylistSongIPlayer t1) {
                return playlistSong.getNamePlaylist().compareToIgnoreCase(t1.getNamePlaylist());
            }
        };
        Collections.sort(arrayList, comparator);

    }

    /**
     * Comparing second to first reverses the natural order. For d1 earlier than d2, compare(d1,
     * d2) returns d2.compareTo(d1), which is positive, so the playlist with the later dateAdded is
     * placed first.
     */
    public void sortDatePlaylist() {
        Comparator<PlaylistSongIPlayer> comparator = new Comparator<PlaylistSongIPlayer>() {
            @Override
            public int compare(PlaylistSongIPlayer first, PlaylistSongIPlayer second) {
                return second.getDateAdded().compareTo(first.getDateAdded());
            }
        };
        Collections.sort(arrayList, comparator);

    }

    /**
     * A cancelled result or a different request code does nothing. In normal mode a success
     * reloads the list; in add mode the list is not reloaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //new playlist
        if(requestCode == REQUEST_FRAGMENT_PLAYLIST && resultCode == Activity.RESULT_OK){
            //show dialog
            if(type == 2)
            {
                ((MainActivityIPlayer) getActivity()).removeFragmentNotAnimationAddPlaylist("TAG_FRAGMENT_ADD_PLAYLIST");

                // In add mode the picker fragment is removed without animation first. The returned
                // data must then carry the new playlist's name under "name_playlist", which the
                // confirmation dialog shows.
                String name = data.getStringExtra("name_playlist");
                final CustomDialogAddedIPlayer dialogAdded = new CustomDialogAddedIPlayer(getActivity(), name);
                dialogAdded.getWindow().getAttributes().gravity = Gravity.CENTER;
                dialogAdded.show();
                //dismiss after 2s
                final Handler handler = new Handler();
                // The Handler is bound to the looper of the thread running onActivityResult, so
                // dismiss runs there 2000 ms later. It runs even if the fragment has already been
                // removed.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogAdded.dismiss();
                    }
                }, 2000);
            }
            else {
                //update recycler view
                updateRecyclerView();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.linear_back_library:
                // The shared type decides which fragment tag is removed: the add picker's tag for
                // type 2, otherwise the playlist screen's tag.
                if(type == 2)
                {
                    //fragment add playlist
                    ((MainActivityIPlayer)getActivity()).removeFragment("TAG_FRAGMENT_ADD_PLAYLIST");
                }
                else {
                    //fragment playlist
                    ((MainActivityIPlayer)getActivity()).removeFragment("TAG_FRAGMENT_PLAYLIST");
                }
                break;
            case R.id.txt_sort_playlist:
                // The dialog opens at the bottom of the screen using the animation_up style. Each
                // choice stores the sort value, re-sorts the rows already in memory without
                // reloading from the manager, notifies the adapter and closes the dialog.
                final CustomDialogSortPlaylistIPlayer customDialogSortPlaylist = new CustomDialogSortPlaylistIPlayer(getContext());
                customDialogSortPlaylist.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                customDialogSortPlaylist.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                customDialogSortPlaylist.show();

                customDialogSortPlaylist.setOnClickSort(new CustomDialogSortPlaylistIPlayer.OnClickSort() {
                    @Override
                    public void onTitle() {
                        //put title sort
                        SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).putTitleOrDateOfPlaylist(getContext(), 0);
                        //sort
                        sortTitlePlaylist();
                        //notify
                        playlistSongAdapter.notifyDataSetChanged();
                        //hide dialog
                        customDialogSortPlaylist.dismiss();
                    }

                    // Despite its name, this callback stores 1, which updateRecyclerView treats as
                    // date order, and sorts by date so the on-screen order matches the stored
                    // choice.
                    @Override
                    public void onArtist() {
                        //put date sort
                        SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).putTitleOrDateOfPlaylist(getContext(), 1);
                        //sort
                        sortDatePlaylist();
                        //notify
                        playlistSongAdapter.notifyDataSetChanged();
                        //hide dialog
                        customDialogSortPlaylist.dismiss();
                    }
                });
                break;
            case R.id.add_play_list:
                // The song extra is added only in type 2. The result comes back to
                // onActivityResult through REQUEST_FRAGMENT_PLAYLIST.
                Intent i = new Intent();
                i.setClass(getContext(), NewPlaylistActivityIPlayer.class);
                if(type == 2){
                    //add from song menu
                    i.putExtra("song",song);
                }
                startActivityForResult(i, REQUEST_FRAGMENT_PLAYLIST);
                break;
            default:
                break;
        }
    }


    //broadcast
    public class BroadCastUpdateRecyclerView extends BroadcastReceiver {
        /**
         * As an inner class it calls the enclosing fragment's updateRecyclerView, so it reloads
         * only the instance that registered it.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case UPDATE_RECYCLER_VIEW_PLAYLIST:
                    updateRecyclerView();
                    break;
                default:
                    break;
            }

        }
    }
}
