/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.garvora.imusic.ios11.musiclock_iplayer;

public class MusicLockScreenIPlayer {

   }
