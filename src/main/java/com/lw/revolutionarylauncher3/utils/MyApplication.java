package com.lw.revolutionarylauncher3.utils;

import android.app.Application;

/*
 *  Application class of this Launcher (named in the manifest); the preference stores are
 *  created from it.
 */
public class MyApplication extends Application {
}
