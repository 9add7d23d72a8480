/*
 * Drives the full-screen now-playing screen: it shows the current song, its progress and the
 * volume, and an Up Next list that can be reordered and swiped away. onCreate reads the starting
 * song from the intent, starts and binds ServiceMediaIPlayer, themes and fills the views, then
 * wires listeners. The bound service later supplies the queue, and broadcasts redraw the song
 * shown. A background loop reads the position from the MusicPlayerIPlayer player once a second.
 * Shuffle, repeat, play status and the current index are static ServiceMediaIPlayer fields that
 * this screen both reads and writes.
 */
package com.garvora.imusic.ios11.activity_iplayer;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garvora.imusic.ios11.AppControllerIPlayer;
import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.adapter_iplayer.PlaylistSongAdapterIPlayer;
import com.garvora.imusic.ios11.adapter_iplayer.SongPlayingAdapterIPlayer;
import com.garvora.imusic.ios11.callback_iplayer.OnClickItemSongRecyclerViewIPlayer;
import com.garvora.imusic.ios11.callback_iplayer.OnStartDragListenerIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSBoldIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSLightIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSSemiBoldIPlayer;
import com.garvora.imusic.ios11.dialog_iplayer.CustomDialogBlurSongIPlayer;
import com.garvora.imusic.ios11.dialog_iplayer.CustomDialogBottomIPlayer;
import com.garvora.imusic.ios11.dialog_iplayer.CustomDialogDeleteIPlayer;
import com.garvora.imusic.ios11.helper_iplayer.SimpleItemTouchHelperCallbackIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.MusicPlayerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreSongManagerIPlayer;
import com.garvora.imusic.ios11.model_iplayer.PlaylistSongIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.service_iplayer.ServiceMediaIPlayer;
import com.garvora.imusic.ios11.swipebackactivity_iplayer.SwipeBackActivityIPlayer;
import com.garvora.imusic.ios11.swipebackactivity_iplayer.SwipeBackLayoutActivityIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.SharePreManager.SharePreThemeManagerIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.HelpUtilsIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.ImageUtilsIPlayer;
import com.garvora.imusic.ios11.viewholder_iplayer.SongPlayingViewHolderIPlayer;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

public class PlayActivityIPlayer extends SwipeBackActivityIPlayer implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, PlaylistSongAdapterIPlayer.OnClickPlaylistItem, CustomDialogDeleteIPlayer.OnClickDeleteSongLibrary, OnStartDragListenerIPlayer, SongPlayingViewHolderIPlayer.OnDragSuccess, CustomDialogBlurSongIPlayer.OnListenerDialogBlur {

    @Bind(R.id.img_song)
    ImageView imageView;
    @Bind(R.id.card_view)
    CardView cardView;
    @Bind(R.id.img_more_play)
    ImageView imgMorePlay;
    @Bind(R.id.sb_vol)
    SeekBar sbVol;
    @Bind(R.id.seek_bar)
    SeekBar seekBar;
    @Bind(R.id.txt_time_begin)
    TextView txtTimeBegin;
    @Bind(R.id.txt_time_end)
    TextView txtTimeEnd;
    @Bind(R.id.txt_name_song)
    TextIOSSemiBoldIPlayer txtNameSong;
    @Bind(R.id.txt_artist_song)
    TextIOSLightIPlayer txtArtistSong;
    @Bind(R.id.im_play)
    ImageView imgPlaySong;
    @Bind(R.id.im_pre)
    ImageView imgBackSong;
    @Bind(R.id.im_next)
    ImageView imgNextSong;
    @Bind(R.id.img_touch_drop)
    ImageView imgTouchDrop;
    @Bind(R.id.dmm)
    RelativeLayout relativeNowPlaying;
    @Bind(R.id.relative_list_view)
    RelativeLayout relativeListView;
    @Bind(R.id.recycler_playing)
    RecyclerView recyclerPlaying;

    @Bind(R.id.linear_repeat)
    LinearLayout linearRepeat;
    @Bind(R.id.linear_shuffle)
    LinearLayout linearShuffle;
    @Bind(R.id.img_shuffle)
    ImageView imgShuffle;
    @Bind(R.id.img_repeat)
    ImageView imgRepeat;
    @Bind(R.id.txt_shuffle)
    TextIOSMediumIPlayer txtShuffle;
    @Bind(R.id.txt_repeat)
    TextIOSMediumIPlayer txtRepeat;
    @Bind(R.id.container)
    RelativeLayout container;
    @Bind(R.id.relative_gray_background)
    RelativeLayout relativeGrayBackGround;
    @Bind(R.id.img_progress)
    ImageView imgProgress;
    @Bind(R.id.linear_progress)
    LinearLayout linearProgress;
    @Bind(R.id.title_2)
    TextIOSBoldIPlayer txtUpNext;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.view_below_up_next)
    View viewBelowUpNext;
    @Bind(R.id.img_blur_1)
    ImageView imgBlur1;
    @Bind(R.id.img_blur_2)
    ImageView imgBlur2;

    /**
     * The song on display. setUpViewPlaySong replaces it, and the bottom options dialog receives
     * it.
     */
    private SongIPlayer song;
    /**
     * Null until onServiceConnected runs; onStopTrackingTouch tests it before seeking.
     */
    private ServiceMediaIPlayer serviceMedia;
    private SongPlayingAdapterIPlayer songAdapter;
    /**
     * Registered in initBroadCast and unregistered in onDestroy when it is non-null.
     */
    private BroadCastPlayActivity broadCast;

    //Thread
    private Thread thread;
    /**
     * Runs until onDestroy clears isRunning.
     */
    private UpdateUIAsyncTask updateUIAsyncTask;

    /**
     * Theme colour string from ThemeControllerIPlayer. It is compared with color_music_blue and
     * color_music_red and passed to Color.parseColor. initThemePlay sets it, so initThemePlay must
     * run before any method that reads it.
     */
    private String colorMusic;

    private Animation animationScaleIn;
    private Animation animationScaleOut;

    private ItemTouchHelper mItemTouchHelper;
    /**
     * checkJump, fromPositionEnd and toPositionEnd sum up one drag gesture. The first onItemMove
     * of a drag records where it started, every move records where it ends, and onSuccessDrag uses
     * both and then resets checkJump to -1.
     */
    private int checkJump = -1;
    private int fromPositionEnd = -1;
    private int toPositionEnd = -1;

    /**
     * True while the screen is swiped away from its resting place; the once-a-second refresh skips
     * the position labels while it is set.
     */
    private boolean checkSwipeBelow;
    /**
     * Backing list given to the adapter. updateRecyclerView and onRemoveSong refill this same list
     * in place rather than replacing it.
     */
    private ArrayList<SongIPlayer> songs;

    /**
     * A swipe removal sets this to 1, so the next onSuccessDrag leaves the index alone and only
     * resets the flag to -1.
     */
    public int checkJumpRemove = -1;

    private int typeCustom;

    private int time = 0;
    /**
     * Loop condition for UpdateUIAsyncTask. onDestroy clears it, so the loop ends within about one
     * second.
     */
    private boolean isRunning = true;

    /**
     * Top of the volume bar. The logarithmic formula in initAudioVol and onProgressChanged maps
     * progress from 0 to 50 onto player volume.
     */
    private int maxVolume = 50;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);

        // Order matters. getData loads song before initViews shows it, and initViews creates
        // songAdapter, which initListener registers on. The binding that initFirstService starts
        // reports back on the main thread only after onCreate returns, so songs already exists
        // when updateRecyclerView needs it.
        getData();
        initFirstService();
        initViews();
        initListener();

    }

    /**
     * Shows a song and resets the controls for it; a null song changes nothing. Shuffle and repeat
     * are reloaded from preferences into the service's static fields on every call, so stored
     * values replace any unsaved state. The seek bar maximum comes from the player's current
     * duration, so the player must already hold this song for the bar and the times to match.
     */
    public void setUpViewPlaySong(SongIPlayer song) {
        if (song != null) {
            this.song = song;
            setIconPlayPause();

            ServiceMediaIPlayer.stateShuffle = SharePreSongManagerIPlayer.getInstanceFavorite(this).getShuffle(this);
            ServiceMediaIPlayer.stateRepeat = SharePreSongManagerIPlayer.getInstanceFavorite(this).getRepeat(this);

            setViewShuffleAndRepeat(ServiceMediaIPlayer.stateShuffle, ServiceMediaIPlayer.stateRepeat);
            txtNameSong.setSelected(true);

            txtNameSong.setText(song.getNameSong());
            // Artist and album are joined with a plain hyphen; for example, artist A on album B
            // shows as A-B.
            txtArtistSong.setText(song.getArtistSong() + "-" + song.getNameAlbum());
            txtArtistSong.setSelected(true);

            setTimeDuration();
            setTimeCurrentFirstPosition();
            setTimeCurrentEndPosition();
            // Artwork is requested at 400 by 400 pixels, and a fallback drawable shows when
            // loading fails.
            Glide.with(this).load(song.getImageSong()).error(R.drawable.ic_error_song_large_iplayer).override(400, 400).into(imageView);

        }
    }

    /**
     * A statusPlayMusic of PLAY shows the pause icon, and any other value shows the play icon. The
     * blue theme uses white variants.
     */
    public void setIconPlayPause() {
        // colorMusic comes from initThemePlay, which initViews runs before its first call to
        // setUpViewPlaySong.
        if (ServiceMediaIPlayer.statusPlayMusic == ServiceMediaIPlayer.PLAY) {
            if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
                imgPlaySong.setImageResource(R.drawable.ic_pause_white_iplayer);
            } else {
                imgPlaySong.setImageResource(R.drawable.ic_pause_black_24dp_iplayer);
            }
        } else {
            if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
                imgPlaySong.setImageResource(R.drawable.ic_play_gray_white_iplayer);
            } else {
                imgPlaySong.setImageResource(R.drawable.ic_play_black_iplayer);
            }
        }
    }

    private void getData() {
        // The cast below holds only while progress_circle_iplayer is a frame animation; starting
        // it here keeps the loader spinning until updateRecyclerView hides linearProgress.
        imgProgress.setBackgroundResource(R.drawable.progress_circle_iplayer);
        AnimationDrawable animationDrawable = (AnimationDrawable) imgProgress.getBackground();
        animationDrawable.start();

        // getExtras() is used directly, so the starting intent must carry extras, with the song
        // stored under KEY_SONG_CURRENT.
        song = (SongIPlayer) getIntent().getExtras().getSerializable("KEY_SONG_CURRENT");
    }

    private void initListener() {
        imgMorePlay.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);

        // Play, next and previous go straight to the bound service. No icon or text changes here;
        // the screen redraws when a play, next or prev broadcast arrives.
        imgPlaySong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                serviceMedia.handlerPlayAndPause();
            }
        });
        imgNextSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceMedia.handlerNext();
            }
        });
        imgBackSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceMedia.handlerPrev();
            }
        });
        // Tapping an Up Next row plays it at once and starts a click lock. timeClick is set to 50
        // and a thread counts it down every 10 ms, so later taps are ignored for about 500 ms. A
        // tap during the lock sets timeClick back to 50, so the lock lasts until taps stop for
        // about half a second.
        songAdapter.setOnClickSongPlay(new OnClickItemSongRecyclerViewIPlayer() {
            @Override
            public void onClickItemSong(SongIPlayer song, int position, int type, int typeSearch, ArrayList<SongIPlayer> arrayList) {

                try {
                    if (timeClick == 0) {
                        // Status and index are set before setUpViewPlaySong, so the pause icon and
                        // the service's position both match the tapped row.
                        ServiceMediaIPlayer.statusPlayMusic = ServiceMediaIPlayer.PLAY;
                        ServiceMediaIPlayer.index = position;
                        setUpViewPlaySong(song);
                        serviceMedia.playAudioClickItem(song);
                    }
                    // timeClick is still 0 after the block above, so the lock always starts right
                    // after an accepted tap.
                    if (timeClick == 0) {
                        timeClick = 50;
                        isRun = true;

                        // Counts the click lock down so repeated taps are ignored for a short while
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
                            timeClick = 50;
                            return;
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onLongClickItemSong(SongIPlayer song, int position, int type) {

            }
        });
        imgTouchDrop.setOnClickListener(this);

        songAdapter.setOnMoveSuccess(new SongPlayingAdapterIPlayer.OnMoveSuccess() {
            // Each step of a drag moves the song in the service's own queue as well as in the
            // adapter, so playback order follows the list. Example: a drag from row 4 to row 1
            // arrives as (4,3), (3,2), (2,1); fromPositionEnd stays 4 and toPositionEnd ends at 1.
            @Override
            public void onItemMove(int fromPosition, int toPosition) {
                SongIPlayer song = serviceMedia.getArrSong().remove(fromPosition);
                serviceMedia.getArrSong().add(toPosition, song);
                if (checkJump == -1) {
                    fromPositionEnd = fromPosition;
                    checkJump = 1;
                }
                toPositionEnd = toPosition;

                songAdapter.notifyItemMoved(fromPosition, toPosition);

            }

            @Override
            public void onRemoveItem(int position) {
                serviceMedia.getArrSong().remove(position);
                checkJumpRemove = 1;
                if (position <= ServiceMediaIPlayer.index) {
                    ServiceMediaIPlayer.index--;
                }
                songAdapter.notifyItemRemoved(position);
            }
        });

        linearShuffle.setOnClickListener(this);
        linearRepeat.setOnClickListener(this);

        //Swipe back
        getSwipeBackLayout().setOnSwipeBackListener(new SwipeBackLayoutActivityIPlayer.SwipeBackListener() {
            @Override
            public void onViewPositionChanged(float fractionAnchor, float fractionScreen) {
                if (colorMusic.equals(getResources().getString(R.string.color_music_red))) {
                    if (fractionAnchor > 0) {
                        checkSwipeBelow = true;
                        container.setBackgroundColor(Color.TRANSPARENT);
                        relativeGrayBackGround.setVisibility(View.GONE);
                    } else {
                        checkSwipeBelow = false;
                        container.setBackgroundColor(Color.BLACK);
                        relativeGrayBackGround.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (fractionAnchor > 0) {
                        checkSwipeBelow = true;
                        container.setBackgroundColor(Color.TRANSPARENT);
                    } else {
                        checkSwipeBelow = false;
                        container.setBackgroundColor(Color.BLACK);
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_touch_drop:
                // finishAfterTransition exists from Lollipop on and lets a return transition play;
                // older versions just finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
                break;
            case R.id.img_more_play:
                // Gravity and window animation are set on the window's attributes before show, so
                // the sheet opens at the bottom with the animation_up style. Its blur and delete
                // callbacks come back to this activity.
                CustomDialogBottomIPlayer customDialogBottom = new CustomDialogBottomIPlayer(this, song);
                customDialogBottom.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                customDialogBottom.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                customDialogBottom.show();
                customDialogBottom.setOnListenerDialogBlur(this);
                customDialogBottom.setClickDeleteSongLibrary(this);
                break;
            case R.id.linear_shuffle:
                // Shuffle toggles between SHUFFLE (theme button background, white text) and
                // NOT_SHUFFLE. Any value other than NOT_SHUFFLE becomes NOT_SHUFFLE. The new state
                // is saved to preferences.
                if (ServiceMediaIPlayer.stateShuffle == ServiceMediaIPlayer.NOT_SHUFFLE) {
                    imgShuffle.setImageResource(R.drawable.ic_shuffle_iplayer);
                    linearShuffle.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getBackgroundButton(), this));
                    txtShuffle.setTextColor(Color.WHITE);
                    ServiceMediaIPlayer.stateShuffle = ServiceMediaIPlayer.SHUFFLE;
                } else {
                    ImageUtilsIPlayer.changeColorImageView(imgShuffle, R.drawable.ic_not_shuffle_iplayer);
                    linearShuffle.setBackgroundResource(R.drawable.custom_background_button_white_iplayer);
                    txtShuffle.setTextColor(Color.parseColor(colorMusic));
                    ServiceMediaIPlayer.stateShuffle = ServiceMediaIPlayer.NOT_SHUFFLE;
                }
                // Saved because setUpViewPlaySong reloads shuffle from preferences on every song
                // change.
                SharePreSongManagerIPlayer.getInstanceFavorite(this).putShuffle(this, ServiceMediaIPlayer.stateShuffle);
                break;
            case R.id.linear_repeat:
                // Repeat cycles NOT_REPEAT -> ALL_REPEAT -> ONE_REPEAT -> NOT_REPEAT. Any value
                // other than ONE_REPEAT or ALL_REPEAT moves to ALL_REPEAT.
                if (ServiceMediaIPlayer.stateRepeat == ServiceMediaIPlayer.ONE_REPEAT) {
                    ImageUtilsIPlayer.changeColorImageView(imgRepeat, R.drawable.ic_all_repeat_iplayer);
                    linearRepeat.setBackgroundResource(R.drawable.custom_background_button_white_iplayer);
                    txtRepeat.setTextColor(Color.parseColor(colorMusic));
                    ServiceMediaIPlayer.stateRepeat = ServiceMediaIPlayer.NOT_REPEAT;
                } else if (ServiceMediaIPlayer.stateRepeat == ServiceMediaIPlayer.ALL_REPEAT) {
                    imgRepeat.setImageResource(R.drawable.ic_one_repeat_iplayer);
                    linearRepeat.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getBackgroundButton(), this));
                    txtRepeat.setTextColor(Color.WHITE);
                    ServiceMediaIPlayer.stateRepeat = ServiceMediaIPlayer.ONE_REPEAT;
                } else {
                    imgRepeat.setImageResource(R.drawable.ic_not_repeat_iplayer);
                    linearRepeat.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getBackgroundButton(), this));
                    txtRepeat.setTextColor(Color.WHITE);
                    ServiceMediaIPlayer.stateRepeat = ServiceMediaIPlayer.ALL_REPEAT;
                }
                // Saved for the same reason as shuffle, so the next song keeps this mode.
                SharePreSongManagerIPlayer.getInstanceFavorite(this).putRepeat(this, ServiceMediaIPlayer.stateRepeat);
                break;
        }
    }

    /**
     * Draws stored states. SHUFFLE is on and anything else is off. ONE_REPEAT and ALL_REPEAT are
     * highlighted, and anything else is drawn as not repeating.
     */
    public void setViewShuffleAndRepeat(int typeShuffle, int typeRepeat) {
        if (typeShuffle == ServiceMediaIPlayer.SHUFFLE) {
            imgShuffle.setImageResource(R.drawable.ic_shuffle_iplayer);
            linearShuffle.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getBackgroundButton(), this));
            txtShuffle.setTextColor(Color.WHITE);
        } else {
            ImageUtilsIPlayer.changeColorImageView(imgShuffle, R.drawable.ic_not_shuffle_iplayer);
            linearShuffle.setBackgroundResource(R.drawable.custom_background_button_white_iplayer);
            txtShuffle.setTextColor(Color.parseColor(colorMusic));
        }
        if (typeRepeat == ServiceMediaIPlayer.ONE_REPEAT) {
            imgRepeat.setImageResource(R.drawable.ic_one_repeat_iplayer);
            linearRepeat.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getBackgroundButton(), this));
            txtRepeat.setTextColor(Color.WHITE);
        } else if (typeRepeat == ServiceMediaIPlayer.ALL_REPEAT) {
            imgRepeat.setImageResource(R.drawable.ic_not_repeat_iplayer);
            linearRepeat.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getBackgroundButton(), this));
            txtRepeat.setTextColor(Color.WHITE);
        } else {
            ImageUtilsIPlayer.changeColorImageView(imgRepeat, R.drawable.ic_all_repeat_iplayer);
            txtRepeat.setTextColor(Color.parseColor(colorMusic));
            linearRepeat.setBackgroundResource(R.drawable.custom_background_button_white_iplayer);
        }

    }

    /**
     * Shared between the UI thread and the click-lock thread, and volatile so each sees the
     * other's writes. timeClick counts down in 10 ms steps; 0 means taps are accepted.
     */
    private volatile int timeClick = 0;
    private volatile boolean isRun = true;

    /**
     * Starting the service as well as binding it keeps it running after onDestroy unbinds, and
     * BIND_AUTO_CREATE creates it if it is not yet running. The result of the binding arrives in
     * connection.
     */
    public void initFirstService() {
        Intent intentService = new Intent();
        intentService.setClass(AppControllerIPlayer.getContext(), ServiceMediaIPlayer.class);
        startService(intentService);
        bindService(intentService, connection, BIND_AUTO_CREATE);
    }

    /**
     * Stores the service and schedules the queue copy. onServiceDisconnected leaves serviceMedia
     * as it was.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ServiceMediaIPlayer.MyBinderMedia myBinder = (ServiceMediaIPlayer.MyBinderMedia) service;
            serviceMedia = myBinder.getServiceMedia();
            updateRecyclerView();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private void initViews() {

        typeCustom = SharePreThemeManagerIPlayer.getInstance().getValueThemeCustom(this);

        // initThemePlay sets colorMusic, which setUpViewPlaySong and the seek bar handlers read,
        // so it must come first.
        initThemePlay();

        // Both panels are made as tall as the screen minus the status bar; for example, 1920 - 72
        // = 1848 pixels.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeNowPlaying.getLayoutParams();
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) relativeListView.getLayoutParams();
        params.height = getResources().getDisplayMetrics().heightPixels - getStatusBarHeight();
        params1.height = getResources().getDisplayMetrics().heightPixels - getStatusBarHeight();

        setUpViewPlaySong(song);

        animationScaleIn = AnimationUtils.loadAnimation(this, R.anim.scale_image_in_iplayer);
        animationScaleOut = AnimationUtils.loadAnimation(this, R.anim.scale_image_out_iplayer);

        setDragEdge(SwipeBackLayoutActivityIPlayer.DragEdge.TOP);

        // Applies the saved volume to the player before any song change.
        initAudioVol();

        // Its loop lasts until onDestroy, so it runs on the pool and leaves the serial executor to
        // the app's other tasks.
        updateUIAsyncTask = new UpdateUIAsyncTask();
        updateUIAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Creates songAdapter, which initListener registers on after initViews returns.
        setUpRecyclerView();

        initBroadCast();

    }

    private void initThemePlay() {
        // A custom theme value of 1 puts asset images on both blur views; any other value paints
        // the list panel with the theme background colour. With the blue music colour the player
        // panel is black, the controls are white and the gray layer is hidden. Any other colour
        // gets a white panel, black controls and the visible gray layer.
        if (SharePreThemeManagerIPlayer.getInstance().getValueThemeCustom(this) == 1) {
            HelpUtilsIPlayer.setImageFromAsset(this, imgBlur1);
            HelpUtilsIPlayer.setImageFromAsset(this, imgBlur2);
        } else {
            relativeListView.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorBackground());
        }
        colorMusic = ThemeControllerIPlayer.getInstance().getColorMusicString();

        txtUpNext.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        view.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
        view2.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
        viewBelowUpNext.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
        if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
            relativeGrayBackGround.setVisibility(View.GONE);
            seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_iplayer));
            relativeNowPlaying.setBackgroundResource(R.drawable.custom_background_play_activity_black_iplayer);
            ImageUtilsIPlayer.changeColorImageView(imgNextSong, R.drawable.ic_next_black_iplayer, Color.WHITE);
            ImageUtilsIPlayer.changeColorImageView(imgBackSong, R.drawable.ic_back_black_iplayer, Color.WHITE);
            seekBar.setThumb(getResources().getDrawable(R.drawable.selector_seek_bar_blue_iplayer));
        } else {
            relativeGrayBackGround.setVisibility(View.VISIBLE);
            seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_iplayer));
            ImageUtilsIPlayer.changeColorImageView(imgNextSong, R.drawable.ic_next_black_iplayer, Color.BLACK);
            ImageUtilsIPlayer.changeColorImageView(imgBackSong, R.drawable.ic_back_black_iplayer, Color.BLACK);
            relativeNowPlaying.setBackgroundResource(R.drawable.custom_background_play_activity_white_iplayer);
            seekBar.setThumb(getResources().getDrawable(R.drawable.selector_seek_bar_red_iplayer));
        }

        txtNameSong.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtArtistSong.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());

        ImageUtilsIPlayer.changeColorImageView(imgMorePlay, R.drawable.ic_more_horiz_black_24dp_iplayer);
    }

    private void setUpRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerPlaying.setLayoutManager(linearLayoutManager);
        songs = new ArrayList<>();
        // songs is the list the adapter shows; it starts empty until updateRecyclerView fills it
        // from the service.
        songAdapter = new SongPlayingAdapterIPlayer(this, songs, this);
        recyclerPlaying.setAdapter(songAdapter);

        recyclerPlaying.setHasFixedSize(true);

        recyclerPlaying.setItemAnimator(new SlideInRightAnimator());

        // The touch helper callback works on the adapter, and drags begin through onStartDrag
        // below.
        ItemTouchHelper.Callback callback =
                new SimpleItemTouchHelperCallbackIPlayer(songAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerPlaying);
    }

    /**
     * Waits 1.5 seconds before it copies the service's queue into songs and hides the loader. The
     * Handler belongs to the calling thread's looper, here the main thread, because
     * onServiceConnected runs there.
     */
    public void updateRecyclerView() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                songs.clear();
                songs.addAll(serviceMedia.getArrSong());
                songAdapter.notifyDataSetChanged();
                linearProgress.setVisibility(View.GONE);
            }
        }, 1500);
    }

    /**
     * Looks up the platform's status_bar_height dimension and returns 0 when the platform has no
     * such resource.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void initAudioVol() {
        sbVol.setMax(maxVolume);
        // Saved progress on the 0 to 50 scale.
        int progress = SharePreSongManagerIPlayer.getInstanceFavorite(this).getValueVolume(this);
        sbVol.setProgress(progress);
        // Logarithmic volume curve, same as when the volume bar is moved
        final float log1 = (float) (Math.log(maxVolume - progress) / Math.log(maxVolume));
        // Examples: progress 0 gives log(50)/log(50) = 1 and volume 0. Progress 25 gives about
        // 0.82 and volume about 0.18. Progress 45 gives about 0.41 and volume about 0.59. Volume
        // climbs slowly at first and fast near the top.
        final float log2 = 1 - log1;
        MusicPlayerIPlayer.getInstance().getMediaPlayer().setVolume(log2, log2);
        // The listener is attached only after the saved progress is set, so restoring it does not
        // fire onProgressChanged and save it again.
        sbVol.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        // Cleared first so the update loop exits after its current one-second sleep.
        isRunning = false;
        // Exceptions are caught so that super.onDestroy always runs.
        try {
            if (broadCast != null) {
                unregisterReceiver(broadCast);
            }
            // onCreate always binds, so the binding is released whether or not it has connected.
            unbindService(connection);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            // Progress is in milliseconds because setTimeDuration sets the maximum to the
            // duration. For example, duration 200000 and progress 65000 show 65000 elapsed and
            // 135000 remaining with a minus sign. Progress 0 leaves both labels as they were. The
            // timer's own setProgress calls reach this case too, not only drags.
            case R.id.seek_bar:
                int duration = MusicPlayerIPlayer.getInstance().getMediaPlayer().getDuration();
                if (progress != 0) {
                    txtTimeBegin.setText(HelpUtilsIPlayer.milliSecondsToTimer(progress));
                    duration = duration - progress;
                    txtTimeEnd.setText("-" + HelpUtilsIPlayer.milliSecondsToTimer(duration));
                }

                break;
            case R.id.sb_vol:
                // Same curve as initAudioVol. Each change is saved, so the next screen restores
                // the same volume.
                final float log1 = (float) (Math.log(maxVolume - progress) / Math.log(maxVolume));
                final float log2 = 1 - log1;
                MusicPlayerIPlayer.getInstance().getMediaPlayer().setVolume(log2, log2);
                SharePreSongManagerIPlayer.getInstanceFavorite(this).putValueVolume(this, progress);
                sbVol.setProgress(progress);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
            // While scrubbing, the elapsed time turns the theme colour and the artwork scales.
            case R.id.seek_bar:
                txtTimeBegin.setTextColor(Color.parseColor(colorMusic));
                cardView.startAnimation(animationScaleIn);
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
            // The player seeks only when the finger lifts, to the bar's progress in milliseconds.
            // No seek happens while no service is bound.
            case R.id.seek_bar:
                txtTimeBegin.setTextColor(Color.parseColor("#8E8D96"));
                if (serviceMedia != null) {
                    MusicPlayerIPlayer.getInstance().getMediaPlayer().seekTo(seekBar.getProgress());
                }
                cardView.startAnimation(animationScaleOut);
                break;
        }
    }

    public void initBroadCast() {
        // Registered on this activity and unregistered in onDestroy; BroadCastPlayActivity handles
        // each of these six actions.
        broadCast = new BroadCastPlayActivity();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvora.imusic.ios11.next");
        intentFilter.addAction("com.garvora.imusic.ios11.prev");
        intentFilter.addAction("com.garvora.imusic.ios11.play");
        intentFilter.addAction("com.garvora.imusic.ios11.clicksong");
        intentFilter.addAction("com.garvora.imusic.ios11.removesong");
        intentFilter.addAction("com.garvora.imusic.ios11.fore_service");

        registerReceiver(broadCast, intentFilter);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onSuccessDrag() {
        if (checkJumpRemove != 1) {
            if (fromPositionEnd == ServiceMediaIPlayer.index) {
                ServiceMediaIPlayer.index = toPositionEnd;
            } else {
                if (fromPositionEnd > ServiceMediaIPlayer.index && toPositionEnd <= ServiceMediaIPlayer.index) {
                    ServiceMediaIPlayer.index++;
                }
                if (fromPositionEnd < ServiceMediaIPlayer.index && toPositionEnd >= ServiceMediaIPlayer.index) {
                    ServiceMediaIPlayer.index--;
                }
            }
        } else {
            checkJumpRemove = -1;
        }
        // Reset so the next drag records a fresh starting row in onItemMove.
        checkJump = -1;
    }

    /**
     * The background loop wakes once a second and asks for a refresh. onProgressUpdate runs on the
     * main thread, so the views are only touched there.
     */
    private class UpdateUIAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            // Skipped while there is no player or the screen is swiped away.
            if (MusicPlayerIPlayer.getInstance().getMediaPlayer() != null && !checkSwipeBelow) {
                setTimeCurrentFirstPosition();
                setTimeCurrentEndPosition();
            }

        }

        @Override
        protected Void doInBackground(Void... params) {
            while (isRunning) {
                publishProgress();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }
    }

    private void setTimeCurrentFirstPosition() {
        // The player position is in milliseconds, which matches the range setTimeDuration gave the
        // bar.
        int currentDuration = MusicPlayerIPlayer.getInstance().getMediaPlayer().getCurrentPosition();
        seekBar.setProgress(currentDuration);
        txtTimeBegin.setText(HelpUtilsIPlayer.milliSecondsToTimer(currentDuration));
    }

    private void setTimeCurrentEndPosition() {
        int currentDuration = MusicPlayerIPlayer.getInstance().getMediaPlayer().getCurrentPosition();
        int duration = MusicPlayerIPlayer.getInstance().getMediaPlayer().getDuration();
        // At position 0 the remaining-time label is left as it was.
        if (currentDuration != 0) {
            int timeEnd = duration - currentDuration;
            txtTimeEnd.setText("-" + HelpUtilsIPlayer.milliSecondsToTimer(timeEnd));
        }
    }

    private void setTimeDuration() {
        // Has to run after the new song is loaded into the player, as it does in
        // setUpViewPlaySong, or the bar keeps the old length.
        int duration = MusicPlayerIPlayer.getInstance().getMediaPlayer().getDuration();
        seekBar.setMax(duration);
    }

    @Override
    public void onRemoveSong(int type, String path) {
        // Playback moves on first, then only the first queue entry whose getDataSong equals path
        // is removed, from the queue and from Up Next. type is not used.
        serviceMedia.handlerNext();

        // size() is read on every pass, and the method returns right after the first match, so the
        // removal inside the loop skips no entry.
        for (int i = 0; i < serviceMedia.getArrSong().size(); i++) {
            if (serviceMedia.getArrSong().get(i).getDataSong().equals(path)) {
                serviceMedia.getArrSong().remove(i);
                // A song before the playing one moves the playing one down a place.
                if (i < ServiceMediaIPlayer.index) {
                    ServiceMediaIPlayer.index--;
                }
                songs.clear();
                songs.addAll(serviceMedia.getArrSong());
                songAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onClickAdd(SongIPlayer song) {
        // The main screen opens its add-to-playlist screen for the song, as the song options do.
        Intent intent = new Intent(this, MainActivityIPlayer.class);
        intent.putExtra(MainActivityIPlayer.KEY_ADD_SONG, song);
        // If a main screen is already in the task, the activities above it, this one included, are
        // finished, and that instance receives the intent through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onClickPlayNext(SongIPlayer song) {

    }

    @Override
    public void onClickPlayLater(SongIPlayer song) {

    }

    @Override
    public void onClickItemPlaylist(PlaylistSongIPlayer playlistSong, int position) {

    }

    @Override
    public void onClickItemPlaylistSongNull(String dateAdded) {

    }

    @Override
    public void onClickMorePlaylist(PlaylistSongIPlayer playlistSong) {

    }

    /**
     * Keeps the screen in step with events sent from elsewhere in the app. next, prev and
     * clicksong each carry the new song under their own extra key and redraw the screen with it.
     * play only redraws the play icon, and removesong does nothing here.
     */
    public class BroadCastPlayActivity extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.garvora.imusic.ios11.next":
                    SongIPlayer song = (SongIPlayer) intent.getExtras().getSerializable("next");
                    setUpViewPlaySong(song);
                    break;
                case "com.garvora.imusic.ios11.prev":
                    SongIPlayer song1 = (SongIPlayer) intent.getExtras().getSerializable("prev");
                    setUpViewPlaySong(song1);
                    break;
                case "com.garvora.imusic.ios11.play":
                    setIconPlayPause();
                    break;
                case "com.garvora.imusic.ios11.clicksong":
                    SongIPlayer song2 = (SongIPlayer) intent.getExtras().getSerializable("CLICK_ITEM_SONG");
                    setUpViewPlaySong(song2);
                    break;
                case "com.garvora.imusic.ios11.removesong":

                    break;
                case "com.garvora.imusic.ios11.fore_service":
                    // Closes this screen only when the service's isRunningService value equals 2.
                    if (ServiceMediaIPlayer.isRunningService == 2) {
                        finish();
                    }
                    break;
            }

        }
    }
}
