package com.lw.revolutionarylauncher3.music;

import android.content.Context;

/*
 *  Receives the events of the Launcher's player page.
 */
public class MusicCallback {
    protected final Context context;

    /**
     * Subclasses reach the context through the protected field.
     */
    public MusicCallback(Context context) {
        this.context = context;
    }
}
