package com.lw.revolutionarylauncher3.quotes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

import app.quote.ui.QuoteView;

/*
 *  The Launcher's quotes and their view.
 */
public class QuoteController {
    private final QuoteView quoteView;
    private QuoteListener listener;

    public QuoteController(Context context, Activity activity, SharedPreferences preferences, String themeColor, int width, int height, Typeface typeface) {
        quoteView = new QuoteView(context);
        LauncherGlobals.pageState.setQuoteView(quoteView);
    }

    public void setListener(QuoteListener listener) {
        this.listener = listener;
    }
}
