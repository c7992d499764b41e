package com.lw.revolutionarylauncher3.notes;

import android.content.Context;

/*
 *  Receives the events of the Launcher's notes page.
 */
public class NotesListener {
    protected final Context context;

    /**
     * Subclasses reach the context passed here through the protected field.
     */
    public NotesListener(Context context) {
        this.context = context;
    }
}
