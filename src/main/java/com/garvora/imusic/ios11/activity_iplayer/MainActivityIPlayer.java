/*
 * Runs the player's main screen: a tab bar that swaps root fragments, a bottom bar for the current
 * song, and the callbacks that adapters, fragments and dialogs invoke. onCreate binds the views
 * and starts an asynchronous theme load. Only the theme callback sets up the equalizer defaults,
 * the rating dialog, the media service, the views and the listeners, so most fields stay null
 * until it returns. Song clicks refill the play queue held by ServiceMediaIPlayer, set its static
 * index and ask it to play. A BroadcastReceiver then redraws the bar, and the back-stack count
 * decides whether Back leaves or rates.
 */
package com.garvora.imusic.ios11.activity_iplayer;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garvora.imusic.ios11.AppControllerIPlayer;
import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.adapter_iplayer.AlbumAdapterIPlayer;
import com.garvora.imusic.ios11.adapter_iplayer.ArtistAdapterIPlayer;
import com.garvora.imusic.ios11.adapter_iplayer.LibraryAdapterIPlayer;
import com.garvora.imusic.ios11.adapter_iplayer.PlaylistSongAdapterIPlayer;
import com.garvora.imusic.ios11.callback_iplayer.OnClickItemSongRecyclerViewIPlayer;
import com.garvora.imusic.ios11.dialog_iplayer.CustomDialogAddedIPlayer;
import com.garvora.imusic.ios11.dialog_iplayer.CustomDialogBlurAlbumPlaylistIPlayer;
import com.garvora.imusic.ios11.dialog_iplayer.CustomDialogBlurSongIPlayer;
import com.garvora.imusic.ios11.dialog_iplayer.CustomDialogDeleteIPlayer;
import com.garvora.imusic.ios11.dialog_iplayer.CustomDialogPlaylistIPlayer;
import com.garvora.imusic.ios11.fragment_iplayer.AlbumArtistsFragmentIPlayer;
import com.garvora.imusic.ios11.fragment_iplayer.DetailAlbumArtistsFragmentIPlayer;
import com.garvora.imusic.ios11.fragment_iplayer.FragmentEqualizerIPlayer;
import com.garvora.imusic.ios11.fragment_iplayer.FragmentSettingsIPlayer;
import com.garvora.imusic.ios11.fragment_iplayer.LibraryFragmentIPlayer;
import com.garvora.imusic.ios11.fragment_iplayer.PlaylistFragmentIPlayer;
import com.garvora.imusic.ios11.fragment_iplayer.SearchFragment;
import com.garvora.imusic.ios11.fragment_iplayer.SearchFragmentIPlayer;
import com.garvora.imusic.ios11.fragment_iplayer.SongFragmentIPlayer;
import com.garvora.imusic.ios11.item_iplayer.EqualizerDataIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.MusicPlayerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreRecentSearchIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreRecentlyManagerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreSongManagerIPlayer;
import com.garvora.imusic.ios11.model_iplayer.AlbumIPlayer;
import com.garvora.imusic.ios11.model_iplayer.ArtistIPlayer;
import com.garvora.imusic.ios11.model_iplayer.PlaylistSongIPlayer;
import com.garvora.imusic.ios11.model_iplayer.RecentIPlayer;
import com.garvora.imusic.ios11.model_iplayer.RecentlyIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.model_iplayer.ThemeMusic;
import com.garvora.imusic.ios11.service_iplayer.ServiceMediaIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.AsyncTaskLoadThemeFromJsonIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.SharePreManager.SharePreThemeManagerIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.HelpUtilsIPlayer;
import com.karate.shotokan.Ki_Aaaaaaaaaa;

import company.librate.DialogFiveStars;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as the click callback for the library, song, album, artist and playlist adapters and for
 * the delete and blur dialogs, so those components call straight back into this activity. It is
 * also the click and touch listener for the tab buttons and the bottom bar.
 */
public class MainActivityIPlayer extends AppCompatActivity implements View.OnClickListener,
        LibraryAdapterIPlayer.OnClickItemLibrary, OnClickItemSongRecyclerViewIPlayer,
        CustomDialogDeleteIPlayer.OnClickDeleteSongLibrary,
        AlbumAdapterIPlayer.OnListenerItemAlbum,
        PlaylistSongAdapterIPlayer.OnClickPlaylistItem,
        ArtistAdapterIPlayer.OnClickItemArtists, CustomDialogBlurSongIPlayer.OnListenerDialogBlur, View.OnTouchListener {
    /**
     * Tags given to fragments when they are added; findFragmentByTag and the back-stack entries
     * use the same strings, so removal by tag only finds a fragment that was added under that tag.
     */
    public static final String TAG_FRAGMENT_LIBRARY = "TAG_FRAGMENT_LIBRARY";
    public static final String TAG_FRAGMENT_SONG = "TAG_FRAGMENT_SONG";
    public static final String TAG_FRAGMENT_ADD_PLAYLIST = "TAG_FRAGMENT_ADD_PLAYLIST";
    public static final String TAG_FRAGMENT_PLAYLIST = "TAG_FRAGMENT_PLAYLIST";
    public static final String TAG_FRAGMENT_ALBUM_ARTISTS = "TAG_FRAGMENT_ALBUM_ARTISTS";
    public static final String TAG_FRAGMENT_SEARCH = "TAG_FRAGMENT_SEARCH";
    /**
     * Row positions of the library menu, as passed to onClickItemLibrary. ARTISTS and ALBUMS are
     * also forwarded to AlbumArtistsFragmentIPlayer under POSITION.
     */
    public static final int  PLAYLIST = 0;
    public static final int ARTISTS = 1;
    public static final int ALBUMS = 2;
    public static final int SONGS = 3;
    public static final String TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS = "TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS";
    /**
     * List kinds passed as type with song clicks and removals. typeCurrent remembers the last one,
     * so a click from another kind replaces the queue, and onRemoveSong uses type to choose which
     * fragment to refresh.
     */
    public static final int TYPE_ALL_SONG = 1;
    public static final int TYPE_ALBUM = 2;
    public static final int TYPE_ARTISTS = 3;
    public static final int TYPE_PLAY_LIST = 4;
    public static final int TYPE_NOT_CHANGE_SONG = 5;
    public static final int TYPE_SHUFFLE = 6;
    public static final int TYPE_ALL_SONG_PLAYING = 0;
    public static final int TYPE_SONG_RECENTLY = 7;

    /**
     * Bundle and Intent keys shared with the fragments and the player screen. KEY_SONG_CURRENT
     * carries the bar's song to PlayActivityIPlayer, and KEY_ADD_SONG is read in onNewIntent.
     */
    public static final String KEY_POSITION_DETAIL = "KEY_POSITION_DETAIL";
    public static final String KEY_DETAIL_ALBUM = "KEY_DETAIL_ALBUM";
    public static final String KEY_DETAIL_ARTIST = "KEY_DETAIL_ARTIST";
    public static final String KEY_DETAIL_PLAYLIST = "KEY_DETAIL_PLAYLIST";
    public static final String KEY_POSITION_PLAYLIST = "KEY_POSITION_PLAYLIST";
    public static final String KEY_SONG_CURRENT = "KEY_SONG_CURRENT";
    public static final String KEY_ADD_SONG = "KEY_ADD_SONG";
    public static final String KEY_CURRENT_SONG = "KEY_CURRENT_SONG";
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String POSITION = "POSITION";


    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.rb_library)
    RadioButton rbLibrary;
    @Bind(R.id.rb_playlist)
    RadioButton rbPlaylist;
    @Bind(R.id.rb_search)
    RadioButton rbSearch;
    @Bind(R.id.rb_setting)
    RadioButton rbSettings;
    @Bind(R.id.relative_layout)
    RelativeLayout relativeMusic;
    @Bind(R.id.relative_below)
    RelativeLayout relativeBelow;
    /**
     * init view Music
     */
    public static float ratio;
    /**
     * Scale factors set in initViews. ratio ends as the smaller of height/1920 and width/1080, and
     * ratio2 keeps the width factor. Both are static, so they hold whatever the last initViews
     * computed.
     */
    public static float ratio2;
    /**
     * Set only by initFirstService. onDestroy takes a non-null value as the sign that bindService
     * was called.
     */
    public Intent intentService;
    private BroadCastMainActivity broadCast;
    /**
     * The value -1 matches none of the TYPE_ constants, so the first song click always loads its
     * list into the queue.
     */
    private int typeCurrent = -1;
    /**
     * The list this activity passes to setArrSong. It is created in initViews and refilled in
     * place on each queue change.
     */
    private ArrayList<SongIPlayer> listSongPlaying;
    /**
     * Theme color name read in initThemeMain and compared with R.string.color_music_blue to choose
     * between the blue and the other icon set. setIconPlayPause therefore needs initThemeMain to
     * have run first.
     */
    private String colorMusic;
    private DialogFiveStars dialogFiveStars;
    @Bind(R.id.view_list)
    RelativeLayout viewList;
    @Bind(R.id.img_song_play)
    ImageView imgSong;
    @Bind(R.id.txt_name_play)
    TextView txtNameSong;
    @Bind(R.id.txt_artist_play)
    TextView txtArtistSong;
    @Bind(R.id.img_play_pause)
    ImageView imgPlayPause;
    @Bind(R.id.img_next)
    ImageView imgNext;
    @Bind(R.id.relative_layout1)
    RelativeLayout relativeLayout1;
    private LibraryFragmentIPlayer libraryFragment;
    private PlaylistFragmentIPlayer playlistFragment;
    private SearchFragment searchFragment;
    private SongFragmentIPlayer songFragment;
    private DetailAlbumArtistsFragmentIPlayer detailAlbumArtistsFragment;
    private FragmentEqualizerIPlayer fragmentEqualizer;
    private static final String TAG_FRAGMENT_EQUALIZER = "TAG_FRAGMENT_EQUALIZER";
    private static final String TAG_FRAGMENT_SETTINGS = "TAG_FRAGMENT_SETTINGS";

    /**
     * Null until onServiceConnected. Calls made through it in this class assume that the binding
     * has already connected.
     */
    private ServiceMediaIPlayer serviceMedia;
    /**
     * Takes the service object out of the binder it receives. onServiceDisconnected leaves
     * serviceMedia unchanged, so the earlier reference stays in place.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ServiceMediaIPlayer.MyBinderMedia myBinderMedia = (ServiceMediaIPlayer.MyBinderMedia) iBinder;
            serviceMedia = myBinderMedia.getServiceMedia();

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * Returns null until the connection has delivered the service.
     */
    public ServiceMediaIPlayer getServiceMedia() {
        return serviceMedia;
    }

    @Bind(R.id.image_background)
    ImageView imageView;
    /**
     * The last song passed to updateUISong, and the song the player screen receives. While it is
     * null, the play/pause button does nothing.
     */
    private SongIPlayer updateSong;
    @Bind(R.id.view)
    View view;

    /**
     * Kept so that onClickPlayNext and onClickPlayLater can dismiss the long-press dialog that
     * invoked them.
     */
    private CustomDialogBlurSongIPlayer customDialogBlurSong;
    private CustomDialogBlurAlbumPlaylistIPlayer customDialogBlurAlbumPlaylist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //chay full man hinh
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Has to follow setContentView, because the bound fields are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        Ki_Aaaaaaaaaa karate = new Ki_Aaaaaaaaaa(this);
        karate.ki_a();
        deleteFileNoMediaZing();
        // The theme loads asynchronously, and the rest of setup waits in itfLoadThemeCallback.
        // Until it returns, fields such as serviceMedia, listSongPlaying and colorMusic are still
        // null.
        loadThemeFromJson();
    }

    /**
     * xoa file .nomedia cua Zing
     */
    private void deleteFileNoMediaZing() {
        try {
            // Deletes one fixed .nomedia file under external storage if it exists. Any exception
            // is printed and start-up goes on.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Zing MP3/.nomedia");
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * load theme
     */
    private void loadThemeFromJson() {
        ThemeControllerIPlayer.loadThemeFromJson(this, itfLoadThemeCallback);
    }

    private AsyncTaskLoadThemeFromJsonIPlayer.ITFLoadThemeCallback itfLoadThemeCallback = new AsyncTaskLoadThemeFromJsonIPlayer.ITFLoadThemeCallback() {
        @Override
        public void callBack(ThemeMusic themeMusic) {
            // A screen already destroyed, such as one left by Back while the theme loaded, sets
            // nothing up.
            if (getSupportFragmentManager().isDestroyed()) {
                return;
            }
            //set theme dua vao controller
            ThemeControllerIPlayer.getInstance().setThemeModel(themeMusic);
            loadDataTheFirstTime();
            dialogFiveStars = new DialogFiveStars(MainActivityIPlayer.this, "");
            // The service is started and bound before the views are built. The connection arrives
            // later, so serviceMedia may still be null when the screen first appears.
            initFirstService();
            initViews();
            initListener();
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    private void initListener() {
        // relativeMusic gets both the click listener and the touch listener. onTouch returns
        // false, so taps still reach onClick.
        rbLibrary.setOnClickListener(this);
        rbPlaylist.setOnClickListener(this);
        rbSettings.setOnClickListener(this);
        rbSearch.setOnClickListener(this);
        relativeMusic.setOnClickListener(this);
        relativeMusic.setOnTouchListener(this);
        imgPlayPause.setOnClickListener(this);
        imgNext.setOnClickListener(this);
    }

    private void initViews() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int screen_width = display.getWidth();
        int screen_height = display.getHeight();
        // Scales against a 1080x1920 reference and keeps the smaller factor so content fits both
        // ways. For example, 720x1280 gives 0.667 for both, while 1080x2400 gives 1.25 and 1.0, so
        // ratio becomes 1.0.
        ratio = (float) screen_height / 1920;
        ratio2 = (float) screen_width / 1080;
        ratio = Math.min(ratio, ratio2);
        initThemeMain();

        listSongPlaying = new ArrayList<>();
        libraryFragment = LibraryFragmentIPlayer.newInstance();
        // The library tab starts checked. Its fragment is placed without a back-stack entry, which
        // keeps checkFragmentLibrary true.
        rbLibrary.setChecked(true);
        addFragmentStart(libraryFragment, TAG_FRAGMENT_LIBRARY);

        // When isRunningService is 1, the bar shows the song MusicPlayerIPlayer holds, or is
        // hidden if there is none. Any other value hides the bar.
        if (ServiceMediaIPlayer.isRunningService == 1) {
            //load lai bai hat da  play
            SongIPlayer song = MusicPlayerIPlayer.getInstance().getSong();
            if (song == null) {
                relativeBelow.setVisibility(View.GONE);
            } else {
                relativeBelow.setVisibility(View.VISIBLE);
                updateUISong(song);
            }
        } else {
            relativeBelow.setVisibility(View.GONE);
        }
        // This step can only show relativeLayout1. When the bar is hidden, it keeps the visibility
        // set in the layout.
        if (relativeBelow.getVisibility() == View.VISIBLE) {
            relativeLayout1.setVisibility(View.VISIBLE);
        }
        setUpRadioButton();
        initBroadCast();
    }

    private void initThemeMain() {
        // When getValueThemeCustom returns 1, an asset image is drawn behind the screen instead of
        // solid list and tab-bar colors. The line color, bar backgrounds and title color below
        // apply in both cases.
        if (SharePreThemeManagerIPlayer.getInstance().getValueThemeCustom(this) == 1) {
            //set themeCustom
            HelpUtilsIPlayer.setImageFromAsset(this, imageView);
        } else {
            viewList.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorBackground());
            radioGroup.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorRadioGroup());
        }

        view.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
        // The below-music color value is turned into a drawable id by getImageId, and the same
        // drawable backs both the bar and relativeLayout1.
        relativeBelow.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getColorBelowMusic(), this));
        relativeLayout1.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getColorBelowMusic(), this));

        txtNameSong.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        colorMusic = ThemeControllerIPlayer.getInstance().getColorMusicString();
        // Only the exact blue color string selects the blue selectors and the white next icon; any
        // other name gets the red selectors and the gray next icon. rbPlaylist gets the equalizer
        // drawables because that tab opens FragmentEqualizerIPlayer.
        if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
            rbLibrary.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_library_blue_iplayer, 0, 0);
            rbSearch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_search_blue_iplayer, 0, 0);
            rbPlaylist.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_equalizer_blue_iplayer, 0, 0);
            rbSettings.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_settings_blue_iplayer, 0, 0);
            rbLibrary.setTextColor(ContextCompat.getColorStateList(AppControllerIPlayer.getContext(), R.color.sel_radio_button_color_blue_iplayer));
            rbSearch.setTextColor(ContextCompat.getColorStateList(AppControllerIPlayer.getContext(), R.color.sel_radio_button_color_blue_iplayer));
            rbPlaylist.setTextColor(ContextCompat.getColorStateList(AppControllerIPlayer.getContext(), R.color.sel_radio_button_color_blue_iplayer));
            rbSettings.setTextColor(ContextCompat.getColorStateList(AppControllerIPlayer.getContext(), R.color.sel_radio_button_color_blue_iplayer));
            // Glide resizes the icon to 60x60 pixels before setting it on the view.
            Glide.with(this).load(R.drawable.ic_next_white_iplayer).override(60, 60).into(imgNext);
        } else {
            rbLibrary.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_library_red_iplayer, 0, 0);
            rbSearch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_search_red_iplayer, 0, 0);
            rbPlaylist.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_equalizer_red_iplayer, 0, 0);
            rbSettings.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_settings_red_iplayer, 0, 0);
            rbLibrary.setTextColor(ContextCompat.getColorStateList(AppControllerIPlayer.getContext(), R.color.sel_radio_button_color_red_iplayer));
            rbSearch.setTextColor(ContextCompat.getColorStateList(AppControllerIPlayer.getContext(), R.color.sel_radio_button_color_red_iplayer));
            rbPlaylist.setTextColor(ContextCompat.getColorStateList(AppControllerIPlayer.getContext(), R.color.sel_radio_button_color_red_iplayer));
            rbSettings.setTextColor(ContextCompat.getColorStateList(AppControllerIPlayer.getContext(), R.color.sel_radio_button_color_red_iplayer));
            Glide.with(this).load(R.drawable.ic_next_gray_iplayer).override(60, 60).into(imgNext);
        }
    }

    @Override
    public void onBackPressed() {
        // At a root tab the first Back opens the rating dialog instead of leaving, for as long as
        // it reports not rated. Before the theme callback has created the dialog, Back leaves.
        if (checkFragmentLibrary() && dialogFiveStars != null && (!dialogFiveStars.isRate())) {
            dialogFiveStars.show();
        } else {
            super.onBackPressed();
        }
    }

    public void initBroadCast() {
        // The action strings must match the senders' actions exactly, because onReceive switches
        // on them.
        broadCast = new BroadCastMainActivity();
        IntentFilter intentFilterBroadCast = new IntentFilter();
        intentFilterBroadCast.addAction("com.garvora.imusic.ios11.next");
        intentFilterBroadCast.addAction("com.garvora.imusic.ios11.prev");
        intentFilterBroadCast.addAction("com.garvora.imusic.ios11.play");
        intentFilterBroadCast.addAction("com.garvora.imusic.ios11.clicksong");
        intentFilterBroadCast.addAction("com.garvora.imusic.ios11.fore_service");
        intentFilterBroadCast.addAction("com.garvora.imusic.ios11.removesong");
        registerReceiver(broadCast, intentFilterBroadCast);
    }

    @Override
    protected void onDestroy() {
        // The receiver and the binding exist only once the theme callback has run.
        if (broadCast != null) {
            unregisterReceiver(broadCast);
        }
        // Unbinds whenever initFirstService has bound, connected or not. The service was also
        // started with startService, so it can keep running after this.
        if (intentService != null) {
            unbindService(connection);
        }
        super.onDestroy();
    }

    public void nextActivityTransition() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // updateSong may be null here and is sent as it is.
        bundle.putSerializable(KEY_SONG_CURRENT, updateSong);
        intent.setClass(this, PlayActivityIPlayer.class);
        intent.putExtras(bundle);
        // From Jelly Bean on, imgSong is passed as a shared element under the transition_image
        // name, so the artwork can move between the two screens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imgSong, getString(R.string.transition_image));
            startActivity(intent, activityOptions.toBundle());
        } else {
            startActivity(intent);
        }
    }

    /**
     * Now Playing brings this screen back with a song to add to a playlist.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra(KEY_ADD_SONG)) {
            onClickAdd((SongIPlayer) intent.getSerializableExtra(KEY_ADD_SONG));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setUpRadioButton() {
        // The font is loaded from assets on every call. Only the library, playlist and search
        // buttons receive it; rbSettings keeps its own typeface.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/ios.otf");
        rbLibrary.setTypeface(typeface);
        rbPlaylist.setTypeface(typeface);
        rbSearch.setTypeface(typeface);


    }

    public void loadDataTheFirstTime() {
        //sử dụng sharepreference phần EQ
        SharedPreferences mSharedPreferences = getSharedPreferences(EqualizerDataIPlayer.NAME_SHARE_EQUALIZER, MODE_PRIVATE);
        String json = mSharedPreferences.getString(EqualizerDataIPlayer.KEY_EQUALIZER, "");
        // An empty string means no equalizer data has been stored yet. Only then is a default
        // EqualizerDataIPlayer(false, 0) written as JSON, so saved settings survive restarts.
        if (json.equals("")) {
            EqualizerDataIPlayer equalizerData = new EqualizerDataIPlayer(false, 0);
            mSharedPreferences.edit().putString(EqualizerDataIPlayer.KEY_EQUALIZER, new Gson().toJson(equalizerData)).apply();
        }
    }

    /**
     * add Fragment lan dau tien
     */
    public void addFragmentStart(Fragment fragment, String tagFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace takes out every fragment now in view_list and adds no back-stack entry.
        // commitAllowingStateLoss lets this run after the state has been saved without throwing.
        fragmentTransaction.replace(R.id.view_list, fragment, tagFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * add Fragment.
     */
    public void addFragmentAnimation(Fragment fragment, String tagFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The same slide pair serves for both enter/exit and pop, so Back plays the slide again.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_iplayer, R.anim.slide_out_iplayer, R.anim.slide_in_iplayer, R.anim.slide_out_iplayer);
        fragmentTransaction.add(R.id.view_list, fragment, tagFragment);
        // The back-stack entry lets Back pop this fragment and keeps checkFragmentLibrary false
        // while the fragment is stacked.
        fragmentTransaction.addToBackStack(tagFragment);
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * kiem tra neu Fragment hien tai la Fragment library thi k back va hien thi danh gia 5sao
     */
    public boolean checkFragmentLibrary() {
        // True when the back stack is empty. Root tabs from addFragmentStart never add an entry,
        // and each addFragmentAnimation call adds one.
        return getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    /**
     * remove fragment khong co animation
     */
    public void removeFragmentNotAnimationAddPlaylist(String typeFragment) {
        Fragment fragmentAnimation = getSupportFragmentManager().findFragmentByTag(typeFragment);
        if (fragmentAnimation != null) {
            // Uses a plain commit, so the FragmentManager throws if this is called after the state
            // has been saved. Any back-stack entry for the fragment stays where it is.
            getSupportFragmentManager().beginTransaction().remove(fragmentAnimation).commit();
            fragmentAnimation.onDestroy();
        }
    }

    /**
     * remove Fragment
     */
    public void removeFragment(String typeFragment) {
        Fragment fragmentAnimation = getSupportFragmentManager().findFragmentByTag(typeFragment);
        if (fragmentAnimation != null) {
            // fade_out is the enter animation and slide_out the exit; no pop animations are given.
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_out_iplayer, R.anim.slide_out_iplayer)
                    .remove(fragmentAnimation)
                    .commit();
            fragmentAnimation.onDestroy();
        }
    }

    //sự kiện click các item
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_layout:
                // Guards against opening the player twice before this screen resumes; onResume
                // resets checkJumpActivity to -1.
                if (checkJumpActivity == -1) {
                    checkJumpActivity = 2;
                    nextActivityTransition();
                }
                break;
            case R.id.img_play_pause:
                // Ignored while no song has been shown in the bar.
                if (updateSong != null) {
                    serviceMedia.handlerPlayAndPause();
                }
                break;
            case R.id.img_next:
                // Unlike play/pause, this only needs the service connection, not a song shown in
                // the bar.
                serviceMedia.handlerNext();
                break;
            case R.id.rb_library:
                // Each tab click builds a new fragment and replaces the current one, so a tab's
                // earlier state is not kept.
                libraryFragment = LibraryFragmentIPlayer.newInstance();
                addFragmentStart(libraryFragment, TAG_FRAGMENT_LIBRARY);
                break;
            case R.id.rb_search:
                searchFragment = SearchFragment.newInstance();
                addFragmentStart(searchFragment, TAG_FRAGMENT_SEARCH);
                break;
            case R.id.rb_playlist:
                fragmentEqualizer = FragmentEqualizerIPlayer.newInstance();
                addFragmentStart(fragmentEqualizer, TAG_FRAGMENT_EQUALIZER);
                break;
            case R.id.rb_setting:
                FragmentSettingsIPlayer fragmentSettings = FragmentSettingsIPlayer.newInstance();
                addFragmentStart(fragmentSettings, TAG_FRAGMENT_SETTINGS);
                break;
        }
    }

    /**
     * A value of -1 allows opening the player screen; any other value blocks it until onResume.
     */
    private int checkJumpActivity = -1;

    @Override
    protected void onResume() {
        super.onResume();
        checkJumpActivity = -1;
    }

    @Override
    public void onClickItemLibrary(int position) {
        // ARTISTS and ALBUMS open the same fragment class, told apart by the POSITION value in its
        // bundle. Any other position does nothing.
        switch (position) {
            case PLAYLIST:
                // Opened without a song and with mode 1. onClickAdd opens the same class with a
                // song and mode 2 under the add-playlist tag.
                playlistFragment = PlaylistFragmentIPlayer.newInstance(null, 1);
                addFragmentAnimation(playlistFragment, TAG_FRAGMENT_PLAYLIST);
                break;
            case ARTISTS:
                Bundle bundleArtists = new Bundle();
                bundleArtists.putInt(POSITION, position);
                AlbumArtistsFragmentIPlayer albumArtistsFragmentArtists = AlbumArtistsFragmentIPlayer.newInstance(bundleArtists);
                addFragmentAnimation(albumArtistsFragmentArtists, TAG_FRAGMENT_ALBUM_ARTISTS);
                break;
            case ALBUMS:
                Bundle bundleAlbum = new Bundle();
                bundleAlbum.putInt(POSITION, position);
                AlbumArtistsFragmentIPlayer albumArtistsFragmentAlbum = AlbumArtistsFragmentIPlayer.newInstance(bundleAlbum);
                addFragmentAnimation(albumArtistsFragmentAlbum, TAG_FRAGMENT_ALBUM_ARTISTS);
                break;
            case SONGS:
                songFragment = SongFragmentIPlayer.newInstance();
                addFragmentAnimation(songFragment, TAG_FRAGMENT_SONG);
                break;
        }

    }

    @Override
    public void onClickItemSong(SongIPlayer song, int position, int type, int typeSearch, ArrayList<SongIPlayer> arrSong) {
        try {
            // timeClick stays non-zero for about 500 ms after a handled click (50 ticks of 10 ms).
            // Taps in that window only restart the countdown and do not play again.
            if (timeClick == 0) {
                //kiểm tra xem có return fragment khong
                //neu duoc dua ve list khong can update
                // A list of the same type but with other songs, such as another album, also
                // replaces the queue.
                if (ServiceMediaIPlayer.isRunningService == 2 || typeCurrent != type || !listSongPlaying.equals(arrSong)) {
                    // Cleared and refilled in place, so setArrSong receives the same list object
                    // each time.
                    listSongPlaying.clear();
                    listSongPlaying.addAll(arrSong);
                    serviceMedia.setArrSong(listSongPlaying);
                    typeCurrent = type;
                }
                // TYPE_SEARCH means the click came from search. The query text is saved as a
                // recent search, and the keyboard is closed.
                if (typeSearch == SearchFragmentIPlayer.TYPE_SEARCH) {
                    RecentIPlayer recently = new RecentIPlayer(searchFragment.getEdtSearch().getText().toString());
                    SharePreRecentSearchIPlayer.getInstance().saveRecently(recently);
                    HelpUtilsIPlayer.closeSoftKeyboard(this);
                }
                // For TYPE_ALL_SONG the clicked position is one ahead of the queue index; for
                // example, position 4 plays index 3. Other lists use the position as it is.
                if (type == TYPE_ALL_SONG) {
                    ServiceMediaIPlayer.index = position - 1;
                } else {
                    ServiceMediaIPlayer.index = position;
                }

                // PLAY starts the song in the state setIconPlayPause draws with the pause icon.
                handlingPlaySong(song, ServiceMediaIPlayer.PLAY);
            }

            // Starts the countdown thread only when idle. The thread takes one from timeClick
            // every 10 ms and ends at zero, which lets the next click through.
            if (timeClick == 0) {
                timeClick = 50;
                isRun = true;
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (isRun) {
                            if (timeClick != 0) {
                                timeClick--;
                                try {
                                    Thread.sleep(10);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                isRun = false;
                                break;
                            }
                        }
                    }
                });
                thread.start();
            } else {
                if (thread != null) {
                    // A click inside the window restarts the full 50-tick countdown.
                    timeClick = 50;
                }
            }

        } catch (Exception e) {
            // Any exception is printed and that click is dropped.
            e.printStackTrace();
        }
    }


    @Override
    public void onLongClickItemSong(SongIPlayer song, int position, int type) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 50 ms as feedback, then shows the blur dialog for the song with this
        // activity as its listener.
        vibrator.vibrate(50);
        customDialogBlurSong = CustomDialogBlurSongIPlayer.newInstance(song, type);
        customDialogBlurSong.setOnListenerDialogBlur(this);
        customDialogBlurSong.show(getSupportFragmentManager(), "blur_fragment_song");
    }

    @Override
    public void onLongClickItemAlbum(AlbumIPlayer album, int position) {
    }

    @Override
    public void onRemoveSong(int type, String path) {
        // Removes only the first queue entry whose data path matches; with no match the queue is
        // unchanged. Removing the playing song itself leaves index as it is, so index then points
        // at the song that followed. For example, index 5 with a removal at 2 gives index 4.
        for (int i = 0; i < serviceMedia.getArrSong().size(); i++) {
            if (serviceMedia.getArrSong().get(i).getDataSong().equals(path)) {
                serviceMedia.getArrSong().remove(i);
                // A song before the playing one moves the playing one down a place.
                if (i < ServiceMediaIPlayer.index) {
                    ServiceMediaIPlayer.index--;
                }
                break;
            }
        }
        // Refreshes the list the removal came from. TYPE_ALBUM, TYPE_ARTISTS and TYPE_PLAY_LIST
        // all go through the detail fragment opened last; other types refresh nothing.
        switch (type) {
            case TYPE_ALL_SONG:
                songFragment.updateSongRecyclerView();
                break;
            case TYPE_ALBUM:
                detailAlbumArtistsFragment.updateAlbumList();
                break;

            case TYPE_ARTISTS:
                detailAlbumArtistsFragment.updateArtistList();
                break;
            case TYPE_PLAY_LIST:
                detailAlbumArtistsFragment.updatePlayList();
                break;
        }
    }

    /**
     * Debounce state for onClickItemSong, shared with its countdown thread. volatile makes each
     * thread's writes visible to the other.
     */
    private volatile int timeClick = 0;
    private Thread thread;
    private volatile boolean isRun = true;


    /*
     * xu ly viec khi click vao 1 bai hat
     */
    public void handlingPlaySong(SongIPlayer song, int statusPlayOrPause) {
        //anima
        if (relativeBelow.getVisibility() == View.GONE) {
            // The bar slides in only when it was hidden. relativeLayout1 appears once the
            // animation ends.
            relativeBelow.setVisibility(View.VISIBLE);
            Animation animationEnter = AnimationUtils.loadAnimation(this, R.anim.h_fragment_enter_iplayer);
            animationEnter.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    relativeLayout1.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            relativeBelow.startAnimation(animationEnter);
        }
        /**
         * kiểm tra trạng thái play or pause của bài hát lần đầu click vào item
         */
        ServiceMediaIPlayer.statusPlayMusic = statusPlayOrPause;
        serviceMedia.playAudioClickItem(song);
        // Each play is saved as a recent entry stamped with the current time. The library's recent
        // list is then refreshed, which needs libraryFragment to exist, as it does after
        // initViews.
        RecentlyIPlayer recently = new RecentlyIPlayer(getStringCurrentDate(), song);
        SharePreRecentlyManagerIPlayer.getInstance().saveRecently(recently);
        libraryFragment.updateRecyclerRecently();
    }

    private String getStringCurrentDate() {
        // Fixed-width fields from year down to second, on a 24-hour clock, so these strings sort
        // in time order as plain text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd/HH/mm/ss");
        return sdf.format(new Date());
    }

    /**
     * Registered in initBroadCast and unregistered in onDestroy. onReceive runs on the main
     * thread, so it can touch the views directly.
     */
    public class BroadCastMainActivity extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                //click next
                case "com.garvora.imusic.ios11.next":
                    // The next, prev and clicksong broadcasts must carry extras, with the song
                    // stored as a Serializable under the key each case reads.
                    SongIPlayer songIPlayerNext = (SongIPlayer) intent.getExtras().getSerializable("next");
                    updateUISong(songIPlayerNext);
                    break;
                //click previos
                case "com.garvora.imusic.ios11.prev":
                    SongIPlayer songIPlayerPrev = (SongIPlayer) intent.getExtras().getSerializable("prev");
                    updateUISong(songIPlayerPrev);
                    break;
                //click play or pause
                case "com.garvora.imusic.ios11.play":
                    setIconPlayPause();
                    break;
                //click song va play
                case "com.garvora.imusic.ios11.clicksong":
                    SongIPlayer song = (SongIPlayer) intent.getExtras().getSerializable("CLICK_ITEM_SONG");
                    updateUISong(song);
                    break;
                //chuyen trang thai foreground
                case "com.garvora.imusic.ios11.fore_service":
                    // When isRunningService is 2, relativeLayout1 is hidden and the bar starts its
                    // exit animation. In every case the bar ends hidden.
                    if (ServiceMediaIPlayer.isRunningService == 2) {
                        relativeBelow.setVisibility(View.VISIBLE);
                        relativeLayout1.setVisibility(View.GONE);
                        Animation animationExit = AnimationUtils.loadAnimation(MainActivityIPlayer.this, R.anim.h_fragment_pop_exit_iplayer);
                        relativeBelow.startAnimation(animationExit);
                    }
                    relativeBelow.setVisibility(View.GONE);
                    break;

                case "com.garvora.imusic.ios11.removesong":
                    break;
            }
        }
    }

    /**
     * update ui cua button play or pause
     */
    public void updateUISong(final SongIPlayer songIPlayer) {
        try {
            // Stored even when null, which then disables play/pause, but a null song leaves the
            // bar's text and image as they were.
            updateSong = songIPlayer;
            if (songIPlayer != null) {
                setIconPlayPause();
                // Falls back to ic_error_song_iplayer when the artwork fails to load, sized to
                // 80x80.
                Glide.with(this).load(songIPlayer.getImageSong()).error(R.drawable.ic_error_song_iplayer).override(80, 80).into(imgSong);
                txtNameSong.setText(songIPlayer.getNameSong());
                txtNameSong.setSelected(true);
                txtArtistSong.setText(songIPlayer.getArtistSong());
            }
        } catch (Exception e) {

        }
    }

    public void setIconPlayPause() {
        // PLAY shows the pause icon and any other value shows the play icon, each in the
        // theme's color.
        if (ServiceMediaIPlayer.statusPlayMusic == ServiceMediaIPlayer.PLAY) {
            if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
                Glide.with(this).load(R.drawable.ic_pause_white_iplayer).override(60, 60).into(imgPlayPause);
            } else {
                Glide.with(this).load(R.drawable.ic_pause_gray_iplayer).override(60, 60).into(imgPlayPause);
            }
        } else {
            if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
                Glide.with(this).load(R.drawable.ic_play_gray_white_iplayer).override(60, 60).into(imgPlayPause);
            } else {
                Glide.with(this).load(R.drawable.ic_play_gray_iplayer).override(60, 60).into(imgPlayPause);
            }
        }
    }

    public void initFirstService() {
        intentService = new Intent();
        intentService.setClass(AppControllerIPlayer.getContext(), ServiceMediaIPlayer.class);
        // BIND_AUTO_CREATE creates the service if it is not running, and connection receives it
        // asynchronously.
        startService(intentService);
        bindService(intentService, connection, BIND_AUTO_CREATE);
    }


    @Override
    public void onClickItemAlbum(AlbumIPlayer album, int position, int typeSearch) {
        // A click from search (TYPE_SEARCH) records the query and closes the keyboard before the
        // detail opens.
        if (typeSearch == SearchFragmentIPlayer.TYPE_SEARCH) {
            RecentIPlayer recently = new RecentIPlayer(searchFragment.getEdtSearch().getText().toString());
            SharePreRecentSearchIPlayer.getInstance().saveRecently(recently);
            HelpUtilsIPlayer.closeSoftKeyboard(this);
        }
        // The detail fragment learns from KEY_POSITION_DETAIL that it shows an album. The
        // reference is kept so that onRemoveSong can refresh that fragment.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION_DETAIL, TYPE_ALBUM);
        bundle.putParcelable(KEY_DETAIL_ALBUM, album);
        detailAlbumArtistsFragment = DetailAlbumArtistsFragmentIPlayer.newInstance(bundle);
        addFragmentAnimation(detailAlbumArtistsFragment, TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS);
    }


    @Override
    public void onClickItemArtists(ArtistIPlayer artist, int position, int typeSearch) {
        // Same search handling as for albums: the query becomes a recent search and the keyboard
        // closes.
        if (typeSearch == SearchFragmentIPlayer.TYPE_SEARCH) {
            RecentIPlayer recently = new RecentIPlayer(searchFragment.getEdtSearch().getText().toString());
            SharePreRecentSearchIPlayer.getInstance().saveRecently(recently);
            HelpUtilsIPlayer.closeSoftKeyboard(this);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION_DETAIL, TYPE_ARTISTS);
        bundle.putParcelable(KEY_DETAIL_ARTIST, artist);
        // The same detail class as for albums, told by TYPE_ARTISTS to show an artist.
        detailAlbumArtistsFragment = DetailAlbumArtistsFragmentIPlayer.newInstance(bundle);
        addFragmentAnimation(detailAlbumArtistsFragment, TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS);
    }

    @Override
    public void onClickItemPlaylist(PlaylistSongIPlayer playlistSong, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION_DETAIL, TYPE_PLAY_LIST);
        // Playlists also pass their position in the list, next to the playlist itself.
        bundle.putInt(KEY_POSITION_PLAYLIST, position);
        bundle.putParcelable(KEY_DETAIL_PLAYLIST, playlistSong);
        detailAlbumArtistsFragment = DetailAlbumArtistsFragmentIPlayer.newInstance(bundle);
        addFragmentAnimation(detailAlbumArtistsFragment, TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS);
    }

    @Override
    public void onClickItemPlaylistSongNull(String dateAdded) {
        // Adds the song held in PlaylistFragmentIPlayer.song to the playlist with that date and saves
        // it.
        // The confirmation closes by itself after 2000 ms.
        String namePlaylist = SharePreSongManagerIPlayer.getInstanceFavorite(AppControllerIPlayer.getContext()).addSongToPlaylist(PlaylistFragmentIPlayer.song, dateAdded);
        SharePreSongManagerIPlayer.getInstanceFavorite(AppControllerIPlayer.getContext()).savePlaylist();
        // The add screen is removed by tag first. With a back-stack entry left, onBackPressed then
        // pops one step.
        removeFragmentNotAnimationAddPlaylist(TAG_FRAGMENT_ADD_PLAYLIST);
        onBackPressed();
        final CustomDialogAddedIPlayer customDialogAdded = new CustomDialogAddedIPlayer(this, namePlaylist);
        // Centered on screen, unlike the playlist menu, which sits at the bottom.
        customDialogAdded.getWindow().getAttributes().gravity = Gravity.CENTER;
        customDialogAdded.show();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                customDialogAdded.dismiss();
            }
        }, 2000);
    }

    @Override
    public void onClickMorePlaylist(final PlaylistSongIPlayer playlistSong) {
        final CustomDialogPlaylistIPlayer customDialogPlaylist = new CustomDialogPlaylistIPlayer(this, playlistSong);
        // Shown at the bottom with the animation_up style.
        customDialogPlaylist.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        customDialogPlaylist.getWindow().getAttributes().windowAnimations = R.style.animation_up;
        customDialogPlaylist.show();
        customDialogPlaylist.setOnListenerDialogBlur(this);
        customDialogPlaylist.setOnListenerPlaylistDialog(new CustomDialogPlaylistIPlayer.OnListenerPlaylistDialog() {
            @Override
            public void onDeletePlaylist() {
                // Deleting or renaming refreshes the fragment last stored in playlistFragment.
                playlistFragment.updateRecyclerView();
            }

            @Override
            public void onRenamePlaylist() {
                playlistFragment.updateRecyclerView();
            }
        });
    }

    @Override
    public void onLongClickItemArtists(ArtistIPlayer artist, int position) {
    }

    @Override
    public void onClickAdd(SongIPlayer song) {
        // Opens the playlist picker with the song and mode 2, stacked under the add-playlist tag.
        playlistFragment = PlaylistFragmentIPlayer.newInstance(song, 2);
        addFragmentAnimation(playlistFragment, TAG_FRAGMENT_ADD_PLAYLIST);
    }

    @Override
    public void onClickPlayNext(SongIPlayer song) {
        try {
            // With a non-empty queue the song is inserted right after the playing one; for
            // example, index 3 puts it at 4 and shifts later songs back. With a null or empty
            // queue, it is added to listSongPlaying, handed to the service and played from index
            // 0.
            if (serviceMedia.getArrSong() != null && serviceMedia.getArrSong().size() != 0) {
                int index = ServiceMediaIPlayer.index + 1;
                if (serviceMedia.getArrSong().size() == 0) {
                    serviceMedia.getArrSong().add(song);
                } else {
                    serviceMedia.getArrSong().add(index, song);
                }
            } else {
                listSongPlaying.add(song);
                serviceMedia.setArrSong(listSongPlaying);
                ServiceMediaIPlayer.index = 0;
                handlingPlaySong(song, ServiceMediaIPlayer.PLAY);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is dismissed even when queuing threw.
        customDialogBlurSong.dismiss();
    }

    @Override
    public void onClickPlayLater(SongIPlayer song) {
        try {
            if (serviceMedia.getArrSong() != null && serviceMedia.getArrSong().size() != 0) {
                // Appends at the end: the index equals the current size, so a 10-song queue gets
                // the song at 10. An empty queue is handled as in onClickPlayNext.
                int index = serviceMedia.getArrSong().size();
                serviceMedia.getArrSong().add(index, song);
            } else {
                listSongPlaying.add(song);
                serviceMedia.setArrSong(listSongPlaying);
                ServiceMediaIPlayer.index = 0;
                handlingPlaySong(song, ServiceMediaIPlayer.PLAY);
            }
            customDialogBlurSong.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Y of the last ACTION_DOWN and of the latest ACTION_MOVE on the bar, in the view's pixels.
     */
    private int yOld;
    private int yNew;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                yOld = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a press at 300 and a move to 140 gives 160, which opens the player
                // if touch_music resolves to less than 160 px.
                yNew = y;
                // swipe up far enough opens the player screen
                if (yOld - yNew > getResources().getDimension(R.dimen.touch_music)) {
                    // ACTION_MOVE arrives many times during one swipe; checkJumpActivity lets only
                    // the first crossing open the screen.
                    if (checkJumpActivity == -1) {
                        checkJumpActivity = 2;
                        nextActivityTransition();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returning false leaves the event to the view, so a tap without a long swipe still
        // reaches onClick.
        return false;
    }
}
