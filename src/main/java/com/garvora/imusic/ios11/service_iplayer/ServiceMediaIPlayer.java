/*
 * Runs music playback as a foreground service: it plays songs through the shared
 * MusicPlayerIPlayer singleton, keeps a custom notification and the lock-screen remote control in
 * step with the current song, and announces each change by broadcast. Commands arrive as intents
 * in onStartCommand, from the notification's buttons and from media keys routed through
 * ExternalBroadcastReceiver, or as direct calls from clients bound through MyBinderMedia. Play
 * state, queue position, shuffle and repeat, and the audio effects live in static fields, readable
 * without a service instance. A bound client must set the queue and index before sending a start
 * intent that carries a song, because that first play builds the notification that next, previous
 * and play/pause later update. Each new MediaPlayer gets fresh effects through a callback
 * registered in onCreate.
 */
package com.garvora.imusic.ios11.service_iplayer;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.activity_iplayer.PlayActivityIPlayer;
import com.garvora.imusic.ios11.item_iplayer.EqualizerDataIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.MusicPlayerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreSongManagerIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.musiclock_iplayer.RemoteControlClientCompatIPlayer;
import com.garvora.imusic.ios11.musiclock_iplayer.RemoteControlHelperIPlayer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Random;

/**
 * Implements the player's completion callback so a finished song advances, and the audio-focus
 * listener so it can pass itself to requestAudioFocus and abandonAudioFocus.
 */
public class ServiceMediaIPlayer extends Service implements MusicPlayerIPlayer.OnCompletionMedia, AudioManager.OnAudioFocusChangeListener {

    /**
     * PLAY and PAUSE are the two values of statusPlayMusic; a static int starts at zero, so
     * statusPlayMusic reads as PLAY before anything sets it, and the first play/pause toggle
     * therefore pauses.
     */
    public static final int PLAY = 0;
    /**
     * These strings serve both as intent actions sent to this service by notification buttons and
     * media keys, and as broadcast actions announcing what the service did; FORE_SERVICE is only
     * broadcast, when the service stops.
     */
    public static final String FORE_SERVICE = "com.garvora.imusic.ios11.fore_service";
    public static final String PLAY_ACTION = "com.garvora.imusic.ios11.play";
    public static final String STOP_FOREGROUND_ACTION = "com.garvora.imusic.ios11.stopforeground";
    public static final String NEXT_ACTION = "com.garvora.imusic.ios11.next";
    public static final String PREV_ACTION = "com.garvora.imusic.ios11.prev";
    public static final String REMOVE_SONG = "com.garvora.imusic.ios11.removesong";
    public static final String CLICK_ITEM = "com.garvora.imusic.ios11.clicksong";


    /**
     * Bundle keys under which the broadcasts carry the affected song: CLICK_ITEM_SONG with
     * CLICK_ITEM, KEY_NEXT with NEXT_ACTION and KEY_PREV with PREV_ACTION.
     */
    public static final String CLICK_ITEM_SONG = "CLICK_ITEM_SONG";

    public static final String KEY_PLAY_PAUSE = "playAndPause";
    public static final String KEY_NEXT = "next";
    public static final String KEY_PREV = "prev";

    public static final String KEY_INDEX_SONG = "KEY_INDEX_SONG";

    public static final int PAUSE = 1;
    /**
     * Repeat modes and shuffle states do not overlap, 0 to 2 for repeat and 3 and 4 for shuffle;
     * handlerNext compares stateRepeat and stateShuffle against them.
     */
    public static final int NOT_REPEAT = 0;
    public static final int ONE_REPEAT = 1;
    public static final int ALL_REPEAT = 2;
    public static final int SHUFFLE = 3;
    public static final int NOT_SHUFFLE = 4;


    /**
     * One notification id for every startForeground call and for the cancel in
     * handlingStopService, so each update replaces the same notification.
     */
    private static final int ID_NO_MEDIA = 30;


    /**
     * Static, so any component reads the same play state and queue position as the service; index
     * is the position in arrSong of the current song. isRunningService is set to 1 when a clicked
     * song starts and to 2 when the close action stops the service.
     */
    public static int statusPlayMusic;
    public static int index;
    public static int stateShuffle;
    public static int stateRepeat;
    public static int isRunningService;

    /**
     * Recreated for each new MediaPlayer by the callback in onCreate, since each is tied to one
     * audio session; static, so they are reachable without a bound service.
     */
    public static Equalizer mEqualizer;
    public static BassBoost bassBoost;
    public static PresetReverb presetReverb;

    /**
     * Last equalizer settings parsed by loadEqualizer from shared preferences; keeps its previous
     * value when nothing is saved.
     */
    public static EqualizerDataIPlayer equalizerData;


    private SongIPlayer songCurrent;
    private Notification mNotification;
    /**
     * Big and small notification layouts; both stay null until customNotification first runs, so
     * handlerNext, handlerPrev and handlerPlayAndPause end in their catch blocks before a song has
     * been started by click.
     */
    private RemoteViews views;
    private RemoteViews smallViews;

    private int type;
    /**
     * -1 until the notification is built; playAudioClickItem builds it once and sets 1, and the
     * close action resets it to -1 so the next click rebuilds it.
     */
    private int jumpCustomNotification = -1;
    private PendingIntent pendingIntent;
    private NotificationCompat.Builder builder;

    /**
     * Queue stepped through by next and previous; onCreate starts it empty and a bound client
     * replaces it through setArrSong.
     */
    private ArrayList<SongIPlayer> arrSong;

    private NotificationManagerCompat notification;
    private Thread thread;

    /**
     * Debounce counter shared between the calling thread and the countdown thread, hence volatile.
     * Next and previous act only while it is zero, and each call starts or refreshes a countdown
     * of 50 steps of 10 ms, about half a second.
     */
    private volatile int time = 0;
    private volatile boolean isRun = true;
    public Equalizer getmEqualizer() {
        return mEqualizer;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Needed by updateLockScreenWidget, which requests focus and registers the remote control
        // through it, and by destroyLockScreenWidget.
        audioManager = ((AudioManager) getSystemService(AUDIO_SERVICE));
        arrSong = new ArrayList<>();
        notification = NotificationManagerCompat.from(this);

        // Registers this service for completion callbacks on the shared player, so a finished song
        // reaches completion and playback moves on.
        MusicPlayerIPlayer.getInstance().setOnCompletionMedia(this);

        // Audio effects are bound to a player's audio session id, so each new MediaPlayer gets a
        // fresh equalizer, bass boost and reverb. The old ones are released first.
        MusicPlayerIPlayer.getInstance().setCallBackCreateNewMediaPlayer(new MusicPlayerIPlayer.CallBackCreateNewMediaPlayer() {
            @Override
            public void doLoadEqualizer() {
                if (mEqualizer != null) {
                    mEqualizer.release();
                }
                if (bassBoost != null) {
                    bassBoost.release();
                    bassBoost = null;
                }
                if (presetReverb != null) {
                    presetReverb.release();
                    presetReverb = null;
                }
                setupEqualizerFxAndUI();
            }
        });
    }

    /**
     * Dispatches by intent action: the four actions come from notification buttons and the media
     * button receiver, and any other intent is expected to carry the song to start under
     * KEY_CURRENT_SONG.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null && PLAY_ACTION.equals(intent.getAction())) {
            handlerPlayAndPause();
        } else if (intent != null && STOP_FOREGROUND_ACTION.equals(intent.getAction())) {

            // Closing from the notification resets the click state and empties the queue, so the
            // next play must supply a new list and rebuilds the notification.
            isRunningService = 2;
            jumpCustomNotification = -1;
            arrSong.clear();

            handlingStopService();

            // The delivered intent names this service, so stopService stops it too, alongside the
            // stopSelf inside handlingStopService.
            stopService(intent);
        } else if (intent != null && NEXT_ACTION.equals(intent.getAction())) {
            handlerNext();
        } else if (intent != null && PREV_ACTION.equals(intent.getAction())) {
            handlerPrev();
        } else {
            // A null intent, as on a sticky restart, reaches this branch and throws at
            // getIntExtra; an intent with no extras throws at getSerializable. The catch swallows
            // both and nothing plays.
            try {

                type = intent.getIntExtra("KEY_TYPE", -1);

                songCurrent = (SongIPlayer) intent.getExtras().getSerializable("KEY_CURRENT_SONG");

                if (songCurrent != null) {
                    playAudioClickItem(songCurrent);
                }
            } catch (Exception ex) {

            }
        }
        // START_STICKY asks the system to recreate the service if it is killed; such a restart
        // delivers a null intent, which then returns START_NOT_STICKY.
        return intent != null ? START_STICKY : START_NOT_STICKY;
    }


    /**
     * Attaches the three effects to the current player's audio session at priority 0: the
     * equalizer is enabled at once, bass boost and reverb are created disabled with neutral
     * settings, and loadEqualizer then applies the saved choices. An exception creating the
     * equalizer sits outside the try and reaches the caller; failures with bass boost or reverb
     * are only logged, leaving that field null.
     */
    private void setupEqualizerFxAndUI() {

        mEqualizer = new Equalizer(0, MusicPlayerIPlayer.getInstance().getMediaPlayer().getAudioSessionId());

        mEqualizer.setEnabled(true);


        try {

            bassBoost = new BassBoost(0, MusicPlayerIPlayer.getInstance().getMediaPlayer().getAudioSessionId());

            bassBoost.setEnabled(false);

            // Settings are parsed from the effect's current property string so only the strength
            // changes.
            BassBoost.Settings bassBoostSetting = new BassBoost.Settings(bassBoost.getProperties().toString());
            bassBoostSetting.strength = 52;
            bassBoost.setProperties(bassBoostSetting);

            // Sets the player's auxiliary effect send level to full, 1.0.
            MusicPlayerIPlayer.getInstance().getMediaPlayer().setAuxEffectSendLevel(1.0f);


            presetReverb = new PresetReverb(0,  MusicPlayerIPlayer.getInstance().getMediaPlayer().getAudioSessionId());

            presetReverb.setPreset(PresetReverb.PRESET_NONE);
            presetReverb.setEnabled(false);
            MusicPlayerIPlayer.getInstance().getMediaPlayer().setAuxEffectSendLevel(1.0f);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs last because loadEqualizer and handlingBassBoost call into all three effects.
        loadEqualizer();

    }

    /**
     * Enables bass boost and reverb with the given values; -1 means no stored choice and selects
     * strength 52 and PRESET_NONE. Values are cast to short, so valueBass 600 gives strength 600
     * and valueReverb 3 gives preset 3. A null effect from a failed creation throws here; the
     * catch logs it and steps already done stay applied.
     */
    public void handlingBassBoost(int valueBass, int valueReverb) {
        try {

            bassBoost.setEnabled(true);

            BassBoost.Settings bassBoostSetting = new BassBoost.Settings(bassBoost.getProperties().toString());

            if (valueBass == -1) {
                bassBoostSetting.strength = 52;
            } else {
                bassBoostSetting.strength = (short) valueBass;
            }
            bassBoost.setProperties(bassBoostSetting);

            MusicPlayerIPlayer.getInstance().getMediaPlayer().setAuxEffectSendLevel(1.0f);

            if (valueReverb == -1) {
                presetReverb.setPreset(PresetReverb.PRESET_NONE);
            } else {
                presetReverb.setPreset((short) valueReverb);
            }
            presetReverb.setEnabled(true);

            MusicPlayerIPlayer.getInstance().getMediaPlayer().setAuxEffectSendLevel(1.0f);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads bass, reverb and equalizer settings from preferences and applies them to the live
     * effects. The equalizer settings are JSON; an empty string means nothing was saved, and then
     * nothing is applied, so bass boost and reverb stay disabled as created. A non-custom setting
     * goes to usePreset as a preset index, while a custom one writes five band levels.
     */
    public void loadEqualizer() {

        int valueBass = SharePreSongManagerIPlayer.getInstanceFavorite(ServiceMediaIPlayer.this).getBass(ServiceMediaIPlayer.this);

        int valueReverb = SharePreSongManagerIPlayer.getInstanceFavorite(ServiceMediaIPlayer.this).getReverb(ServiceMediaIPlayer.this);

        SharedPreferences shareEqualizer = getSharedPreferences(EqualizerDataIPlayer.NAME_SHARE_EQUALIZER, MODE_PRIVATE);

        String json = shareEqualizer.getString(EqualizerDataIPlayer.KEY_EQUALIZER, "");

        if (!json.equals("")) {

            Type type = new TypeToken<EqualizerDataIPlayer>() {
            }.getType();
            equalizerData = new Gson().fromJson(json, type);

            if (!equalizerData.isCustom()) {

                mEqualizer.usePreset((short) equalizerData.getmTypeDefault());

            } else {

                mEqualizer.getNumberOfBands();
                final short minEQ = mEqualizer.getBandLevelRange()[0];
                final short maxEQ = mEqualizer.getBandLevelRange()[1];

                // Band indexes 0 to 4 are set directly, so this needs an equalizer with at least
                // five bands; setBandLevel throws for a band the device lacks, and nothing here
                // catches it.
                mEqualizer.setBandLevel((short) 0, equalizerData.getValue_60hz());
                mEqualizer.setBandLevel((short) 1, equalizerData.getValue_230hz());
                mEqualizer.setBandLevel((short) 2, equalizerData.getValue_910hz());

                mEqualizer.setBandLevel((short) 3, equalizerData.getValue_3600hz());
                mEqualizer.setBandLevel((short) 4, equalizerData.getValue_14000hz());
            }

            // Bass and reverb are applied only when equalizer JSON exists.
            handlingBassBoost(valueBass, valueReverb);
        }


    }

    /**
     * Broadcasts FORE_SERVICE, leaves the foreground while keeping the notification, stops the
     * service and the player, then removes the notification by its id.
     */
    public void handlingStopService() {

        Intent intent = new Intent();
        intent.setAction(FORE_SERVICE);
        sendBroadcast(intent);

        stopForeground(false);

        stopSelf();
        MusicPlayerIPlayer.getInstance().stop();
        notification.cancel(ID_NO_MEDIA);
    }


    /**
     * Advances to the next song and updates the notification, the lock-screen controls and
     * listeners, through a NEXT_ACTION broadcast carrying the song under KEY_NEXT. In shuffle
     * without repeat-one, random first picks an index, which is then advanced by one like any
     * other. The whole body is one try, so an empty queue or unbuilt views end the call in the
     * catch before the debounce starts.
     */
    public void handlerNext() {

        try {

            if (time == 0) {

                if (stateShuffle == SHUFFLE && stateRepeat != ONE_REPEAT) {
                    random();
                }
                // Wraps at the end: with five songs and index 4, song 0 plays and index becomes 0;
                // otherwise index 2 becomes 3 and song 3 plays.
                if (index == arrSong.size() - 1) {
                    playSong(arrSong.get(0));
                    index = 0;
                } else {
                    index++;
                    playSong(arrSong.get(index));
                }

                statusPlayMusic = ServiceMediaIPlayer.PLAY;
                views.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_iplayer);
                smallViews.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_iplayer);
                SongIPlayer song = arrSong.get(index);

                // Rebuilds the notification's tap target so opening it shows the new song.
                putPending();
                changeDisplayNotification(song);
                updateLockScreenWidget(song, RemoteControlClient.PLAYSTATE_PLAYING);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setAction(NEXT_ACTION);

                bundle.putSerializable(KEY_NEXT, song);

                intent.putExtras(bundle);

                sendBroadcast(intent);

            }

            // Checks time again: after the action above ran, this starts the countdown thread. A
            // call that arrived during a countdown skipped the action and only resets time to 50,
            // so rapid presses keep extending the quiet period without playing anything.
            if (time == 0) {
                time = 50;
                isRun = true;


                thread = new Thread(new Runnable() {
                    public void run() {
                        // Decrements time once per 10 ms sleep until it reaches zero, then sets
                        // isRun false and exits; an interrupt is logged and the count goes on.
                        while (isRun) {

                            if (time == 0) {
                                isRun = false;
                                break;
                            } else {
                                time--;
                                try {
                                    Thread.sleep(10L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                });
                thread.start();
            } else {
                if (thread != null) {
                    time = 50;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of handlerNext, stepping backwards with the same half-second debounce and
     * broadcasting PREV_ACTION with the song under KEY_PREV; shuffle and repeat are not consulted.
     */
    public void handlerPrev() {
        try {

            if (time == 0) {

                // Wraps at the start: with five songs and index 0, song 4 plays and index becomes
                // 4.
                if (index == 0) {
                    playSong(arrSong.get(arrSong.size() - 1));
                    index = arrSong.size() - 1;
                } else {
                    index--;
                    playSong(arrSong.get(index));
                }

                statusPlayMusic = ServiceMediaIPlayer.PLAY;
                views.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_iplayer);
                smallViews.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_iplayer);
                SongIPlayer song = arrSong.get(index);

                putPending();

                changeDisplayNotification(song);
                updateLockScreenWidget(song, RemoteControlClient.PLAYSTATE_PLAYING);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setAction(PREV_ACTION);
                bundle.putSerializable(KEY_PREV, song);
                intent.putExtras(bundle);

                sendBroadcast(intent);

            }


            if (time == 0) {
                time = 50;
                isRun = true;


                thread = new Thread(new Runnable() {
                    public void run() {
                        while (isRun) {

                            if (time == 0) {
                                isRun = false;
                                break;
                            } else {
                                time--;
                                try {
                                    Thread.sleep(10L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                });
                thread.start();
            } else {
                if (thread != null) {
                    time = 50;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts a song chosen by the user, updates the lock screen, builds the notification on the
     * first call after creation or close, and broadcasts CLICK_ITEM with the song.
     * customNotification reads arrSong at index, so the queue and index must be set through the
     * binder first; otherwise the exception lands in the catch after playback has begun.
     */
    public void playAudioClickItem(SongIPlayer songIPlayer) {


        try {

            isRunningService = 1;
            playSong(songIPlayer);
            updateLockScreenWidget(songIPlayer, RemoteControlClient.PLAYSTATE_PLAYING);
            if (jumpCustomNotification == -1) {

                customNotification(songIPlayer);
                jumpCustomNotification = 1;

            }
            views.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_iplayer);
            smallViews.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_iplayer);
            changeDisplayNotification(songIPlayer);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setAction(CLICK_ITEM);
            bundle.putSerializable(CLICK_ITEM_SONG, songIPlayer);
            intent.putExtras(bundle);

            sendBroadcast(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Toggles on statusPlayMusic rather than on the player's own state, swaps the play icon, posts
     * the notification again through startForeground and mirrors the state on the lock screen when
     * its controller exists. The PLAY_ACTION broadcast carries no extras, so receivers read
     * statusPlayMusic to learn the new state.
     */
    public void handlerPlayAndPause() {
        try {

            if (statusPlayMusic == ServiceMediaIPlayer.PLAY) {

                MusicPlayerIPlayer.getInstance().pause();
                statusPlayMusic = ServiceMediaIPlayer.PAUSE;
                views.setImageViewResource(R.id.btn_image_play, R.drawable.ic_play_gray_iplayer);
                smallViews.setImageViewResource(R.id.btn_image_play, R.drawable.ic_play_gray_iplayer);
                startForeground(ID_NO_MEDIA, mNotification);
                if (lockscreenController != null) {
                    lockscreenController.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
                }
            } else {
                statusPlayMusic = ServiceMediaIPlayer.PLAY;
                MusicPlayerIPlayer.getInstance().resume();
                views.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_iplayer);
                smallViews.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_iplayer);
                startForeground(ID_NO_MEDIA, mNotification);
                if (lockscreenController != null) {
                    lockscreenController.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
                }

            }

            Intent intent = new Intent();
            intent.setAction(PLAY_ACTION);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hands bound clients the service instance, through which they set the queue and index and
     * call the handlers directly.
     */
    public class MyBinderMedia extends Binder {
        public ServiceMediaIPlayer getServiceMedia() {
            return ServiceMediaIPlayer.this;
        }

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A new binder on each bind; every one returns this same service.
        return new MyBinderMedia();
    }

    @Override
    public void onDestroy() {

        // Unregisters the lock-screen controls and media button receiver and gives up audio focus
        // before the service goes away.
        destroyLockScreenWidget();
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Hands the song to the shared player without touching index, the notification or the lock
     * screen; callers update those themselves.
     */
    public void playSong(SongIPlayer song) {

        // PLAYER_IDLE skips the stop call. Any other state stops the current playback before the
        // new song is set up.
        if (MusicPlayerIPlayer.getInstance().getState() == MusicPlayerIPlayer.PLAYER_IDLE) {

            MusicPlayerIPlayer.getInstance().setUP(song);

        } else {

            MusicPlayerIPlayer.getInstance().stop();

            MusicPlayerIPlayer.getInstance().setUP(song);

        }

    }

    /**
     * Writes title and artist into both layouts and posts the notification at once, while Glide
     * loads the song's cover asynchronously at 100 by 100 pixels; when the bitmap arrives the
     * callback sets it and posts again. A song with a null or empty cover path shows the error
     * drawable.
     */
    private void changeDisplayNotification(SongIPlayer songIPlayer) {
        try {

            views.setTextViewText(R.id.txt_name_no, songIPlayer.getNameSong());
            views.setTextViewText(R.id.txt_artist_no, songIPlayer.getArtistSong());
            smallViews.setTextViewText(R.id.txt_name_no, songIPlayer.getNameSong());
            smallViews.setTextViewText(R.id.txt_artist_no, songIPlayer.getArtistSong());

            if (songIPlayer.getImageSong() != null && !songIPlayer.getImageSong().equals("")) {


                Glide.with(this).
                        load(songIPlayer.getImageSong())
                        .asBitmap()
                        .override(100, 100)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                                views.setImageViewBitmap(R.id.img_avatar_notification, resource);
                                smallViews.setImageViewBitmap(R.id.img_avatar_notification, resource);

                                startForeground(ID_NO_MEDIA, mNotification);
                            }
                        });
            } else {
                views.setImageViewResource(R.id.img_avatar_notification, R.drawable.ic_error_song_iplayer);
                smallViews.setImageViewResource(R.id.img_avatar_notification, R.drawable.ic_error_song_iplayer);
            }

            // Posted now so the new text shows without waiting for the cover; the cover's own post
            // follows later.
            startForeground(ID_NO_MEDIA, mNotification);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Points the notification's tap target at PlayActivityIPlayer with the song at index.
     * FLAG_UPDATE_CURRENT with request code 0 replaces the extras of the existing PendingIntent,
     * and the activity flags reuse a PlayActivityIPlayer already on top instead of stacking
     * another. Needs builder set and index valid.
     */
    private void putPending() {
        Intent intentNotification = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SONG_CURRENT", arrSong.get(index));
        intentNotification.putExtras(bundle);
        intentNotification.setClass(this, PlayActivityIPlayer.class);
        intentNotification.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        pendingIntent = PendingIntent.getActivity(this, 0, intentNotification, PendingIntent.FLAG_UPDATE_CURRENT);


        builder.setContentIntent(pendingIntent);
    }

    /**
     * Builds the notification: both layouts get the same four buttons, each a PendingIntent that
     * starts this service with one action, so a tap reaches onStartCommand. The request codes are
     * all 0 but the actions differ, so the four PendingIntents stay distinct.
     */
    public void customNotification(SongIPlayer songIPlayer) {

        views = new RemoteViews(getPackageName(), R.layout.custom_notification);

        smallViews = new RemoteViews(getPackageName(), R.layout.custom_notification_small);

        builder = new NotificationCompat.Builder(this);

        putPending();

        Intent intentPrev = new Intent();
        intentPrev.setClass(this, ServiceMediaIPlayer.class);
        intentPrev.setAction(ServiceMediaIPlayer.PREV_ACTION);
        PendingIntent pendingIntentPrev = PendingIntent.getService(this, 0, intentPrev, 0);

        Intent intentPlay = new Intent();
        intentPlay.setClass(this, ServiceMediaIPlayer.class);
        intentPlay.setAction(ServiceMediaIPlayer.PLAY_ACTION);
        PendingIntent pendingIntentPlay = PendingIntent.getService(this, 0, intentPlay, 0);

        Intent intentNext = new Intent();
        intentNext.setClass(this, ServiceMediaIPlayer.class);
        intentNext.setAction(ServiceMediaIPlayer.NEXT_ACTION);
        PendingIntent pendingIntentNext = PendingIntent.getService(this, 0, intentNext, 0);

        Intent intentClose = new Intent();
        intentClose.setClass(this, ServiceMediaIPlayer.class);
        intentClose.setAction(ServiceMediaIPlayer.STOP_FOREGROUND_ACTION);
        PendingIntent pendingIntentClose = PendingIntent.getService(this, 0, intentClose, 0);

        views.setOnClickPendingIntent(R.id.btn_image_prev, pendingIntentPrev);
        views.setOnClickPendingIntent(R.id.btn_image_play, pendingIntentPlay);
        views.setOnClickPendingIntent(R.id.btn_image_next, pendingIntentNext);
        views.setOnClickPendingIntent(R.id.img_close, pendingIntentClose);

        smallViews.setOnClickPendingIntent(R.id.btn_image_prev, pendingIntentPrev);
        smallViews.setOnClickPendingIntent(R.id.btn_image_play, pendingIntentPlay);
        smallViews.setOnClickPendingIntent(R.id.btn_image_next, pendingIntentNext);
        smallViews.setOnClickPendingIntent(R.id.img_close, pendingIntentClose);

        builder.setSmallIcon(R.drawable.icon_min);

        builder.setContent(smallViews);

        builder.setCustomBigContentView(views);

        builder.setContentIntent(pendingIntent);

        mNotification = builder.build();

        // Swiping the notification away sends the same close action as the close button.
        mNotification.deleteIntent = pendingIntentClose;

        changeDisplayNotification(songIPlayer);

    }


    /**
     * Called by the player when a song ends. handlingShuffleAndLoop adjusts index first, then
     * handlerNext advances it by one, so with repeat-one index 3 becomes 2 and then 3 again,
     * replaying the same song. An end that falls within the debounce window of a recent next or
     * previous makes handlerNext do nothing.
     */
    @Override
    public void completion() {
        handlingShuffleAndLoop();
        handlerNext();
    }

    /**
     * Picks a uniformly random index, which can equal the current one; an empty queue leaves index
     * as it is and a single song gives 0.
     */
    public void random() {
        Random rd = new Random();

        if (arrSong.size() != 0) {

            if (arrSong.size() == 1) {
                index = 0;
            } else {
                index = rd.nextInt(arrSong.size());
            }
        }
    }

    /**
     * Reads shuffle and repeat from preferences rather than from the static fields. Repeat-one
     * steps index back by one so the following increment lands on the same song; at index 0 this
     * gives -1, and handlerNext's increment returns it to 0. Otherwise, with shuffle on, a random
     * index is picked.
     */
    public void handlingShuffleAndLoop() {

        int stateShuffle = SharePreSongManagerIPlayer.getInstanceFavorite(ServiceMediaIPlayer.this).getShuffle(ServiceMediaIPlayer.this);
        if (SharePreSongManagerIPlayer.getInstanceFavorite(ServiceMediaIPlayer.this).getRepeat(ServiceMediaIPlayer.this) == ServiceMediaIPlayer.ONE_REPEAT) {
            index--;
        } else if (stateShuffle == ServiceMediaIPlayer.SHUFFLE) {
            random();
        }

    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes show up here, and
     * the close action's clear empties that same list.
     */
    public void setArrSong(ArrayList<SongIPlayer> arrSong) {
        this.arrSong = arrSong;
    }

    public ArrayList<SongIPlayer> getArrSong() {
        return arrSong;
    }

    /**
     * Writes the static index, so every reader of ServiceMediaIPlayer.index sees the new value.
     */
    public void setIndex(int index) {
        ServiceMediaIPlayer.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Throws IndexOutOfBoundsException when the queue is empty or index is outside it.
     */
    public SongIPlayer getSong() {

        return arrSong.get(index);
    }


    /**
     * Created on the first updateLockScreenWidget that gets focus and cleared by
     * destroyLockScreenWidget; pausePlayer and unpausePlayer need it non-null.
     */
    RemoteControlClientCompatIPlayer lockscreenController = null;
    AudioManager audioManager;

    ComponentName mediaButtonEventReceiver;


    /**
     * Focus changes get no handling here.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
    }


    /**
     * Requests audio focus, creates and registers the lock-screen remote control on first use,
     * then sets its playback state, allowed buttons and song metadata. A null song does nothing.
     * If focus is denied the service stops itself and the controls are left as they were.
     */
    public void updateLockScreenWidget(SongIPlayer songIPlayer, int state) {

        if (songIPlayer == null) {
            return;
        }

        if (!requestAudioFocus()) {
            stopSelf();
            return;
        }

        Log.w("service", "audio_focus_granted");
        // Media button events are routed to ExternalBroadcastReceiver, which turns them into
        // service intents.
        if (mediaButtonEventReceiver == null) {
            mediaButtonEventReceiver = new ComponentName(this, ExternalBroadcastReceiver.class);
        }
        if (lockscreenController == null) {
            Intent audioButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            audioButtonIntent.setComponent(mediaButtonEventReceiver);
            //now only set for receive button events
            PendingIntent pending = PendingIntent.getBroadcast(this, 0, audioButtonIntent, 0);

            lockscreenController = new RemoteControlClientCompatIPlayer(pending);

            RemoteControlHelperIPlayer.registerRemoteControlClient(audioManager, lockscreenController);

            audioManager.registerMediaButtonEventReceiver(mediaButtonEventReceiver);

            Log.w("service", "created control compat");
        }

        // Callers pass PLAYSTATE_PLAYING, as handlerPlayAndPause does when playing.
        lockscreenController.setPlaybackState(state);

        // Allows next, previous, play and pause on the lock screen; each press reaches the
        // receiver as a media key.
        lockscreenController.setTransportControlFlags(RemoteControlClient.FLAG_KEY_MEDIA_NEXT
                | RemoteControlClient.FLAG_KEY_MEDIA_PAUSE | RemoteControlClient.FLAG_KEY_MEDIA_PLAY
                | RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS);


        // Update the remote controls
        lockscreenController.editMetadata(true).putString(MediaMetadataRetriever.METADATA_KEY_ARTIST, songIPlayer.getArtistSong()).putString(MediaMetadataRetriever.METADATA_KEY_ALBUM, songIPlayer.getNameAlbum()).putString(MediaMetadataRetriever.METADATA_KEY_TITLE, songIPlayer.getNameSong()).putLong(MediaMetadataRetriever.METADATA_KEY_DURATION, songIPlayer.getDuration())
        .apply();


        Log.w("service", "remote control client applied");


    }

    /**
     * Both need lockscreenController, which exists only after updateLockScreenWidget has run with
     * focus granted.
     */
    public void pausePlayer() {
        lockscreenController.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
    }

    public void unpausePlayer() {
        lockscreenController.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
    }

    /**
     * Asks for lasting focus on the music stream; only AUDIOFOCUS_REQUEST_GRANTED counts as
     * success.
     */
    private boolean requestAudioFocus() {

        int result = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;

    }

    /**
     * Undoes updateLockScreenWidget and nulls both references, so the next update registers
     * everything again; with nothing created it only abandons focus.
     */
    public void destroyLockScreenWidget() {

        if (audioManager != null) {
            if (lockscreenController != null) {
                RemoteControlHelperIPlayer.unregisterRemoteControlClient(audioManager, lockscreenController);
                lockscreenController = null;
            }
            audioManager.abandonAudioFocus(this);
        }
        if (audioManager != null) {
            if (mediaButtonEventReceiver != null) {
                audioManager.unregisterMediaButtonEventReceiver(mediaButtonEventReceiver);
                mediaButtonEventReceiver = null;
            }
        }
    }


    /**
     * Static nested so the system can create it from the component name registered for media
     * buttons; it holds no reference to the service and reaches it only by startService.
     */
    public static class ExternalBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Fetch and dispatch media button events
            Log.w("OverScrollDecor", "external broadcast");


            LocalBroadcastManager.getInstance(context);


            String action = intent.getAction();


            // On headphone unplug only a toast is shown; playback state is not changed here.
            if (action.equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {

                String content = context.getString(R.string.service_music_play_headphone_off);


                Toast.makeText(context, content, Toast.LENGTH_SHORT).show();


            } else if (action.equals(Intent.ACTION_MEDIA_BUTTON)) {

                KeyEvent event = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);

                // Only key-down is handled, so one press sends one intent although the button also
                // produces an up event.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    String intentToService = null;

                    switch (event.getKeyCode()) {

                        case KeyEvent.KEYCODE_HEADSETHOOK:
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            intentToService = PLAY_ACTION;
                            break;

                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            intentToService = NEXT_ACTION;
                            Log.w("OverScrollDecor", "media next");
                            break;

                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            intentToService = PREV_ACTION;
                            Log.w("OverScrollDecor", "media previous");
                            break;

                        // PLAY_ACTION toggles in handlerPlayAndPause, so this key pauses when
                        // statusPlayMusic is PLAY.
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            intentToService = PLAY_ACTION;
                            Log.w("OverScrollDecor", "media play");
                            break;

                        //Return if key event is not the one we wanted
                        default:
                            break;
                    }


                    // Unhandled keys leave intentToService null and send nothing; otherwise
                    // startService delivers the action to onStartCommand.
                    if (intentToService != null) {

                        Intent it = new Intent();
                        it.setClass(context, ServiceMediaIPlayer.class);
                        it.setAction(intentToService);
                        context.startService(it);
                    }


                }


            }
        }
    }


}
