/*
 * Hands the platform RemoteControlClient inside a RemoteControlClientCompatIPlayer to the
 * AudioManager, and takes it back.
 */
package com.garvora.imusic.ios11.musiclock_iplayer;

import android.media.AudioManager;

/**
 * Hands the lock-screen client to the AudioManager, and takes it back.
 */
public class RemoteControlHelperIPlayer {

    public static void registerRemoteControlClient(AudioManager audioManager, RemoteControlClientCompatIPlayer remoteControlClient) {
        // The wrapper returns the one client it made in its constructor, so passing the same
        // wrapper here and to unregister refers to the same client.
        audioManager.registerRemoteControlClient(remoteControlClient.getActualRemoteControlClient());
    }

    public static void unregisterRemoteControlClient(AudioManager audioManager, RemoteControlClientCompatIPlayer remoteControlClient) {
        // Pair this with the register call and the same wrapper, so the client the AudioManager
        // holds is the one that is removed.
        audioManager.unregisterRemoteControlClient(remoteControlClient.getActualRemoteControlClient());
    }
}
