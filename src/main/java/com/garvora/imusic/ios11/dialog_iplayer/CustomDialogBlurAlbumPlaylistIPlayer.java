package com.garvora.imusic.ios11.dialog_iplayer;

/**
 * Options of an album or a playlist. The main screen keeps a field of this type and opens none,
 * so it has no members.
 */
public class CustomDialogBlurAlbumPlaylistIPlayer {
}
