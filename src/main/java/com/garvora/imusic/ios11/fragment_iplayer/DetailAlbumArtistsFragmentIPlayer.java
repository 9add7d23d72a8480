/*
 * Shows the songs of one album, artist or playlist, chosen when the view is created from the mode
 * in the fragment arguments. initRecyclerView reads that mode, fills the header, builds the
 * adapter around arrayList, loads songs into it through the matching update method and hands the
 * adapter the host activity's song-click callback. The play and shuffle buttons pass the same list
 * and mode to that callback. For playlists, the edit button opens NewPlaylistActivityIPlayer, and
 * a RESULT_OK return reloads the playlist and its header. The host activity must implement
 * OnClickItemSongRecyclerViewIPlayer and the arguments must be set before the view is created.
 */
package com.garvora.imusic.ios11.fragment_iplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garvora.imusic.ios11.AppControllerIPlayer;
import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.activity_iplayer.MainActivityIPlayer;
import com.garvora.imusic.ios11.activity_iplayer.NewPlaylistActivityIPlayer;
import com.garvora.imusic.ios11.adapter_iplayer.DetailAlbumArtistAdapterIPlayer;
import com.garvora.imusic.ios11.callback_iplayer.OnClickItemSongRecyclerViewIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSLightIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSSemiBoldIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreSongManagerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SongManagerIPlayer;
import com.garvora.imusic.ios11.model_iplayer.AlbumIPlayer;
import com.garvora.imusic.ios11.model_iplayer.ArtistIPlayer;
import com.garvora.imusic.ios11.model_iplayer.PlaylistSongIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.service_iplayer.ServiceMediaIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.SharePreManager.SharePreThemeManagerIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.HelpUtilsIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.ImageUtilsIPlayer;

import java.util.ArrayList;
import java.util.Random;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import me.yokeyword.swipebackfragment.SwipeBackFragment;

/**
 * Detail screen for one album, artist or playlist. The int argument "KEY_POSITION_DETAIL" picks
 * the mode (TYPE_ALBUM, TYPE_ARTISTS or TYPE_PLAY_LIST) and which parcelable argument is read.
 */
public class DetailAlbumArtistsFragmentIPlayer extends SwipeBackFragment implements View.OnClickListener{
    /**
     * Extra key under which the edit button sends the current playlist object to the editor
     * activity.
     */
    public static final String KEY_ITEM_PLAYLIST = "KEY_ITEM_PLAYLIST";
    /**
     * Extra key under which the edit button sends the current song list to the editor activity.
     */
    public static final String KEY_LIST_SONG_EDIT_PLAYLIST = "KEY_LIST_SONG_EDIT_PLAYLIST";
    /**
     * Request code for the editor; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_EDIT_PLAYLIST = 300;
    @Bind(R.id.recycler_detail_album_artist)
    RecyclerView recyclerView;
    @Bind(R.id.linear_back_library)
    RelativeLayout linearBackLibrary;
    @Bind(R.id.img_song_play)
    ImageView imgAlbum;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.linear_play_background)
    LinearLayout linearPlayBackground;
    @Bind(R.id.linear_shuffle_background)
    LinearLayout linearShuffleBackground;
    @Bind(R.id.txt_name_play)
    TextIOSMediumIPlayer txtName;
    @Bind(R.id.txt_artist_play)
    TextIOSLightIPlayer txtArtists;
    @Bind(R.id.txt_album_play)
    TextIOSLightIPlayer txtAlbum;
    @Bind(R.id.linear_play)
    LinearLayout linearPlay;
    @Bind(R.id.linear_shuffle)
    LinearLayout linearShuffle;
    @Bind(R.id.txt_edit)
    TextIOSLightIPlayer txtEdit;
    @Bind(R.id.txt_back_library)
    TextIOSLightIPlayer txtBackName;
    @Bind(R.id.relative_background_detail)
    RelativeLayout relativeBackground;
    @Bind(R.id.im_back1)
    ImageView imgBack;
    @Bind(R.id.txt_play)
    TextIOSSemiBoldIPlayer txtPlay;
    @Bind(R.id.txt_shuffle)
    TextIOSSemiBoldIPlayer txtShuffle;
    @Bind(R.id.img_play)
    ImageView imgPlay;
    @Bind(R.id.img_shuffle)
    ImageView imgShuffle;
    @Bind(R.id.view)
    View view1;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.image_background)
    ImageView imageView;
    /**
     * This is the host activity, cast in onCreateView; the adapter and both play buttons report
     * song choices through it.
     */
    private OnClickItemSongRecyclerViewIPlayer onClickItemSongRecyclerView;
    private DetailAlbumArtistAdapterIPlayer detailAlbumArtistAdapter;
    /**
     * The adapter is constructed with this list object, and the update methods clear and refill it
     * in place before notifying the adapter.
     */
    public ArrayList<SongIPlayer> arrayList;
    /**
     * The mode read from KEY_POSITION_DETAIL, passed as the third argument of onClickItemSong.
     */
    private int positionDetail;
    /**
     * Only the one of album, artist and playlistSong matching the mode is set; the other two stay
     * null.
     */
    private AlbumIPlayer album;
    private ArtistIPlayer artist;
    private PlaylistSongIPlayer playlistSong;

    /**
     * Only sets args; they must carry KEY_POSITION_DETAIL and the parcelable for that mode.
     */
    public static DetailAlbumArtistsFragmentIPlayer newInstance(Bundle args) {
        DetailAlbumArtistsFragmentIPlayer fragment = new DetailAlbumArtistsFragmentIPlayer();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast runs first, so a host that does not implement the callback fails with
        // ClassCastException before anything is inflated.
        onClickItemSongRecyclerView = (OnClickItemSongRecyclerViewIPlayer) getActivity();
        View view = inflater.inflate(R.layout.fragment_detail_album, container, false);
        ButterKnife.bind(this, view);
        // The bound view is wrapped by SwipeBackFragment so the screen can be swiped closed, and
        // the wrapper is what gets returned.
        return attachToSwipeBack(view);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initializeViews must run before initListener; the click handlers read arrayList and
        // positionDetail, which initRecyclerView sets.
        initializeViews();
        initListener();
    }
    private void initializeViews() {
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        initRecyclerView();
        initThemeDetail();
    }

    private void initThemeDetail() {
        // A custom theme value of 1 loads an asset image into imageView; any other value fills
        // relativeBackground with the theme color instead.
        if(SharePreThemeManagerIPlayer.getInstance().getValueThemeCustom(getContext()) == 1){
            HelpUtilsIPlayer.setImageFromAsset(getContext(), imageView);
        } else {
            relativeBackground.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorBackground());
        }
        // The theme's button color is mapped to a drawable id, so play and shuffle get image
        // backgrounds rather than plain colors.
        linearPlayBackground.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getColorButton(), getContext()));
        linearShuffleBackground.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getColorButton(), getContext()));
        txtPlay.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtShuffle.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtName.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtArtists.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtBackName.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        view1.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
        view2.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
        txtEdit.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        // Re-colors the three icons through ImageUtilsIPlayer after the texts are colored.
        ImageUtilsIPlayer.changeColorImageView(imgBack, R.drawable.ic_back_red_iplayer);
        ImageUtilsIPlayer.changeColorImageView(imgPlay, R.drawable.ic_play_iplayer_iplayer);
        ImageUtilsIPlayer.changeColorImageView(imgShuffle, R.drawable.ic_not_shuffle_iplayer);
    }

    /**
     * For an album with getNumberSong() of 12, the third line reads "12 songs"; the edit button is
     * hidden because editing only applies to playlists.
     */
    private void setUpViewAlbumDetail(AlbumIPlayer album) {
        Glide.with(getContext()).load(album.getImageAlbum())
                .error(R.drawable.ic_error_song_iplayer)
                .into(imgAlbum);
        txtEdit.setVisibility(View.GONE);
        txtBackName.setText("Albums");
        txtName.setText(album.getNameAlbum());
        txtArtists.setText(album.getNameArtistAlbum());
        txtAlbum.setText(album.getNumberSong()+" songs");
    }
    /**
     * Artist images load at a fixed 200 by 200 size; the second line shows the album count, for
     * example "4 albums".
     */
    private void setUpViewArtistsDetail(ArtistIPlayer artist) {
        Glide.with(getContext()).load(artist.getLinkImage())
                .error(R.drawable.bg_artist_error_iplayer)
                .override(200, 200)
                .into(imgAlbum);
        txtEdit.setVisibility(View.GONE);
        txtBackName.setText("Artists");
        txtName.setText(artist.getNameArtist());
        txtArtists.setText(artist.getNumberAlbum()+" albums");
        txtAlbum.setText(artist.getNumberSong()+" songs");
    }
    /**
     * The artist line is hidden for playlists, and the count comes from the list carried in the
     * argument, so 3 songs shows "3 songs".
     */
    private void setUpViewPlaylistDetail(PlaylistSongIPlayer playlistSong) {
        txtEdit.setVisibility(View.VISIBLE);
        txtBackName.setText("Playlist");
        txtName.setText(playlistSong.getNamePlaylist());
        txtArtists.setVisibility(View.GONE);
        Glide.with(getContext()).load(playlistSong.getPathImage())
                .error(R.drawable.ic_error_song_iplayer)
                .override(200, 200)
                .into(imgAlbum);
        txtAlbum.setText(playlistSong.getArrayList().size()+" songs");
    }

    /**
     * Requires album to be set, which only the TYPE_ALBUM case does; it replaces the list contents
     * with that album's songs from SongManagerIPlayer.
     */
    public void updateAlbumList(){
        arrayList.clear();
        arrayList.addAll(SongManagerIPlayer.getSongAlbum(album.getIdAlbum(), getContext()));
        detailAlbumArtistAdapter.notifyDataSetChanged();
    }
    /**
     * Requires artist to be set, which only the TYPE_ARTISTS case does.
     */
    public void updateArtistList(){
        arrayList.clear();
        arrayList.addAll(SongManagerIPlayer.getSongArtist(artist.getIdArtist(), getContext()));
        detailAlbumArtistAdapter.notifyDataSetChanged();
    }
    /**
     * Reloads the playlist from stored preferences, using its getDateAdded() value as the key, and
     * replaces playlistSong. Later edits therefore send the stored version, and the song count is
     * refreshed too.
     */
    public void updatePlayList(){
        arrayList.clear();
        playlistSong = SharePreSongManagerIPlayer.getInstanceFavorite(AppControllerIPlayer.getContext()).getPlaylistSong(playlistSong.getDateAdded());
        arrayList.addAll(playlistSong.getArrayList());
        txtAlbum.setText(arrayList.size()+" songs");
        detailAlbumArtistAdapter.notifyDataSetChanged();
    }
    private void initRecyclerView() {
        Bundle bundle = getArguments();
        arrayList = new ArrayList<>();
        // getArguments() must not be null. With any other mode, no adapter is
        // created and arrayList stays empty, so play and shuffle do nothing.
        positionDetail = bundle.getInt("KEY_POSITION_DETAIL");
        // Every case runs the same steps: read the parcelable, fill the header, build the adapter
        // for that mode, attach a vertical layout manager, load the songs and set the click
        // callback.
        switch (positionDetail){
            case MainActivityIPlayer.TYPE_ALBUM:
                album = bundle.getParcelable("KEY_DETAIL_ALBUM");
                setUpViewAlbumDetail(album);
                detailAlbumArtistAdapter = new DetailAlbumArtistAdapterIPlayer(arrayList, MainActivityIPlayer.TYPE_ALBUM);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(detailAlbumArtistAdapter);
                updateAlbumList();
                detailAlbumArtistAdapter.setOnClickSongPlay(onClickItemSongRecyclerView);
                break;
            case MainActivityIPlayer.TYPE_ARTISTS:
                artist = bundle.getParcelable("KEY_DETAIL_ARTIST");
                setUpViewArtistsDetail(artist);
                detailAlbumArtistAdapter = new DetailAlbumArtistAdapterIPlayer(arrayList, MainActivityIPlayer.TYPE_ARTISTS);
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(linearLayoutManager2);
                recyclerView.setAdapter(detailAlbumArtistAdapter);
                updateArtistList();
                detailAlbumArtistAdapter.setOnClickSongPlay(onClickItemSongRecyclerView);
                break;
            case MainActivityIPlayer.TYPE_PLAY_LIST:
                playlistSong = bundle.getParcelable("KEY_DETAIL_PLAYLIST");
                setUpViewPlaylistDetail(playlistSong);
                detailAlbumArtistAdapter = new DetailAlbumArtistAdapterIPlayer(arrayList, MainActivityIPlayer.TYPE_PLAY_LIST);
                LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(linearLayoutManager3);
                recyclerView.setAdapter(detailAlbumArtistAdapter);
                updatePlayList();
                detailAlbumArtistAdapter.setOnClickSongPlay(onClickItemSongRecyclerView);
                break;
        }
    }
    /**
     * All four clickable views share the onClick below, which dispatches on view id.
     */
    private void initListener() {
        linearBackLibrary.setOnClickListener(this);
        linearPlay.setOnClickListener(this);
        linearShuffle.setOnClickListener(this);
        txtEdit.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.linear_back_library:
                // Back is left to the host activity's back handling rather than closing the
                // fragment directly.
                getActivity().onBackPressed();
                break;
            case R.id.linear_play:
                // An empty list, such as one for an unknown mode, makes play do nothing.
                if (arrayList == null || arrayList.size() == 0) {
                    return;
                } else {
                    // Play always starts at index 0 and passes the whole list, so the callback
                    // receives the full queue along with the chosen song.
                    onClickItemSongRecyclerView.onClickItemSong(arrayList.get(0), 0, positionDetail, -1, arrayList);
                }
                break;
            case R.id.linear_shuffle:
                Random random = new Random();
                if (arrayList == null || arrayList.size() == 0) {
                    return;
                } else {
                    // nextInt(size) gives an index from 0 to size-1; with 5 songs it picks one of
                    // 0 to 4, and that song and index are sent together.
                    int positionRandom = random.nextInt(arrayList.size());
                    // Shuffle state SHUFFLE is stored in the service's static field and in preferences
                    // before playback starts, so both agree when the song is handed over.
                    ServiceMediaIPlayer.stateShuffle = ServiceMediaIPlayer.SHUFFLE;
                    SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).putShuffle(getContext(), ServiceMediaIPlayer.stateShuffle);
                    onClickItemSongRecyclerView.onClickItemSong(arrayList.get(positionRandom), positionRandom, positionDetail, -1, arrayList);
                }
                break;
            case R.id.txt_edit:
                // Opens the editor with the current playlist and its song list; the result arrives
                // in onActivityResult under REQUEST_EDIT_PLAYLIST.
                Intent intent = new Intent();
                intent.setClass(getContext(), NewPlaylistActivityIPlayer.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable(KEY_ITEM_PLAYLIST, playlistSong);
                intent.putExtra(KEY_LIST_SONG_EDIT_PLAYLIST, arrayList);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_EDIT_PLAYLIST);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result that is not RESULT_OK, leaves the screen unchanged.
        switch (requestCode) {
            case REQUEST_EDIT_PLAYLIST:
                if (resultCode == Activity.RESULT_OK) {
                    // updatePlayList runs first so the name and image below are read from the
                    // reloaded playlist, not the one passed in the arguments.
                    updatePlayList();
                    txtName.setText(playlistSong.getNamePlaylist());
                    Glide.with(getContext()).load(playlistSong.getPathImage())
                            .error(R.drawable.ic_error_song_iplayer)
                            .override(200, 200)
                            .into(imgAlbum);
                }
        }
    }
}
