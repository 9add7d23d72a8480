package com.garvora.imusic.ios11;

import android.app.Application;
import android.content.Context;

/**
 * The application. It keeps the application context for the classes that read it statically,
 * such as the fonts, so it is set before any layout is inflated.
 */
public class AppControllerIPlayer extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
