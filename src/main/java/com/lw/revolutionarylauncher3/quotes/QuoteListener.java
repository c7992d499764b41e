package com.lw.revolutionarylauncher3.quotes;

import android.content.Context;

/*
 *  Receives the events of the Launcher's quotes page.
 */
public class QuoteListener {
    protected final Context context;

    /**
     * Subclasses reach the context passed here through the protected field.
     */
    public QuoteListener(Context context) {
        this.context = context;
    }
}
