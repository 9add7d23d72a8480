/*
 * Keeps one shared MediaPlayer and tracks playback with a state value. setUP loads a song into a
 * fresh player. play starts it only from PLAYER_IDLE, pause and resume switch between PLAYER_PLAY
 * and PLAYER_PAUSE, and stop releases the player and returns to idle. End of playback is forwarded
 * to an OnCompletionMedia listener, and the prepared listener can ask a
 * CallBackCreateNewMediaPlayer to reload the equalizer.
 */
package com.garvora.imusic.ios11.manager_iplayer;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;

import java.io.IOException;

public class MusicPlayerIPlayer implements MediaPlayer.OnCompletionListener {

    /**
     * Created lazily by getInstance. The private constructor starts it in PLAYER_IDLE.
     */
    public static MusicPlayerIPlayer instance;
    public static final int PLAYER_IDLE = -1;
    public static final int PLAYER_PLAY = 0;
    public static final int PLAYER_PAUSE = 1;
    public static final int PLAYER_STOP = 2;
    private MediaPlayer mediaPlayer;
    private SongIPlayer song;
    private int state;

    private CallBackCreateNewMediaPlayer callBackCreateNewMediaPlayer;

    public void setCallBackCreateNewMediaPlayer(CallBackCreateNewMediaPlayer callBackCreateNewMediaPlayer) {
        this.callBackCreateNewMediaPlayer = callBackCreateNewMediaPlayer;
    }

    /**
     * Sets state directly, bypassing the transition checks. For example, forcing PLAYER_IDLE after
     * setUP lets play start the new player even if the previous one was still in PLAYER_PLAY.
     */
    public void setState(int state) {
        this.state = state;
    }


    public static MusicPlayerIPlayer getInstance() {
        if (instance == null) {
            instance = new MusicPlayerIPlayer();
        }
        return instance;
    }

    public SongIPlayer getSong() {
        return song;
    }

    private MusicPlayerIPlayer() {
        state = PLAYER_IDLE;
    }

    /**
     * Prepares synchronously and never changes state, so a later play only starts the new player
     * when state is already PLAYER_IDLE, as after stop. An IOException from setDataSource or
     * prepare is printed and swallowed.
     */
    public void setUP(SongIPlayer s) {
        try {
            // A player left from an earlier setUP that never played is released first.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            this.song = s;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(s.getDataSong());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            // Starts playback, then lets the callback, if set, reload the equalizer.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    play();
                    if(callBackCreateNewMediaPlayer != null) {
                        callBackCreateNewMediaPlayer.doLoadEqualizer();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The completion listener is attached on each start, so onCompletion reaches onCompletionMedia
     * for the current player.
     */
    public void play() {
        if (state == PLAYER_IDLE) {
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.start();
            state = PLAYER_PLAY;
        }
    }


    public void pause() {
        if (state == PLAYER_PLAY) {
            mediaPlayer.pause();
            state = PLAYER_PAUSE;
        }
    }

    public void resume() {
        if (state == PLAYER_PAUSE) {
            mediaPlayer.start();
            state = PLAYER_PLAY;
        }
    }

    /**
     * Does nothing from PLAYER_IDLE. Afterwards getMediaPlayer returns null until the next setUP.
     */
    public void stop() {
        if (state == PLAYER_PLAY || state == PLAYER_PAUSE) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            state = PLAYER_IDLE;
        }
    }


    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public int getState() {
        return state;
    }

    private OnCompletionMedia onCompletionMedia;

    /**
     * State stays PLAYER_PLAY after a track ends, so play is a no-op until stop or setState resets
     * it. The listener is called without a null check.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        onCompletionMedia.completion();

    }

    public void setOnCompletionMedia(OnCompletionMedia onCompletionMedia) {
        this.onCompletionMedia = onCompletionMedia;
    }

    public interface OnCompletionMedia {
        void completion();
    }

    public interface CallBackCreateNewMediaPlayer{
        void doLoadEqualizer();
    }
}
