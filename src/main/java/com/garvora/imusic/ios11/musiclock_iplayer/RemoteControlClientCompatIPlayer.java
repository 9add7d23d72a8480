package com.garvora.imusic.ios11.musiclock_iplayer;

import android.app.PendingIntent;
import android.media.RemoteControlClient;

/**
 * Lock-screen controls: wraps the platform RemoteControlClient that the media button intent
 * drives.
 */
public class RemoteControlClientCompatIPlayer {

    private final RemoteControlClient remoteControlClient;

    public RemoteControlClientCompatIPlayer(PendingIntent mediaButtonIntent) {
        remoteControlClient = new RemoteControlClient(mediaButtonIntent);
    }

    RemoteControlClient getActualRemoteControlClient() {
        return remoteControlClient;
    }

    /**
     * One of RemoteControlClient's PLAYSTATE_ values, such as PLAYSTATE_PAUSED or PLAYSTATE_PLAYING.
     */
    public void setPlaybackState(int state) {
        remoteControlClient.setPlaybackState(state);
    }

    public void setTransportControlFlags(int transportControlFlags) {
        remoteControlClient.setTransportControlFlags(transportControlFlags);
    }

    public MetadataEditorCompat editMetadata(boolean startEmpty) {
        return new MetadataEditorCompat(remoteControlClient.editMetadata(startEmpty));
    }

    /**
     * Chainable editor of the song's metadata; apply() hands it to the lock screen.
     */
    public class MetadataEditorCompat {
        private final RemoteControlClient.MetadataEditor metadataEditor;

        private MetadataEditorCompat(RemoteControlClient.MetadataEditor metadataEditor) {
            this.metadataEditor = metadataEditor;
        }

        public MetadataEditorCompat putString(int key, String value) {
            metadataEditor.putString(key, value);
            return this;
        }

        public MetadataEditorCompat putLong(int key, long value) {
            metadataEditor.putLong(key, value);
            return this;
        }

        public void apply() {
            metadataEditor.apply();
        }
    }
}
