/*
 * Holds the app's custom message permission name as a compile-time string constant.
 */
package com.garvora.imusic.ios11;

public final class Manifest {
  public static final class permission {

    public static final String C2D_MESSAGE = "com.garvora.imusic.ios11.permission.C2D_MESSAGE";
  }
}
