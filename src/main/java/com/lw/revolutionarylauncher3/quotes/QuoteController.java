/*
 * Builds the quote view through app.util.QuoteController and registers it in the shared page
 * state, where the home pages can reach it.
 */
package com.lw.revolutionarylauncher3.quotes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

import app.quote.ui.QuoteView;
import app.theme.Preferences;

/*
 *  The Launcher's quotes and their view, made by the newer quote controller; preferences is the
 *  Launcher's (Launcher.preferences).
 */
public class QuoteController {
    private final QuoteView quoteView;
    private QuoteListener listener;

    public QuoteController(Context context, Activity activity, SharedPreferences preferences, String themeColor, int width, int height, Typeface typeface) {
        // The cast means the preferences passed in must be a Preferences instance, or a
        // ClassCastException is thrown here.
        quoteView = new app.util.QuoteController(context, (Preferences) preferences, typeface).view;
        // The view is registered in the shared page state, not attached to a layout here.
        LauncherGlobals.pageState.setQuoteView(quoteView);
    }

    public void setListener(QuoteListener listener) {
        this.listener = listener;
    }
}
