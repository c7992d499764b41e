package com.lw.revolutionarylauncher3.utils;

import android.app.Application;

/*
 *  Application class of this Launcher (named in the manifest); the preference stores are
 *  created from it.
 */
public class MyApplication extends Application {

    // the application's context, for code that runs without a screen of its own
    public static android.content.Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so static code can use appContext once
        // the app has started.
        appContext = getApplicationContext();
    }
}
