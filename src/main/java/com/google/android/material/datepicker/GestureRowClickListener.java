/*
 * Opens the shortcut list for one gesture row. A click with kind 4 builds a dimmed full-screen
 * layout with a vertical RecyclerView centred in it, filled by a ListAdapter over the five
 * SHORTCUTS. It hands the adapter the gesture key, the theme and text colours, the preferences and
 * the typeface. HexFormat.openPage then opens the layout under the same key. Every other kind does
 * nothing.
 */
package com.google.android.material.datepicker;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.Launcher;

import java.util.ArrayList;

import app.adapter.ListAdapter;
import app.theme.HexFormat;

/**
 * A click of the app's own, under a library package name. Kind 4: a row of the gestures page
 * opens the list of shortcuts for the row's gesture (key is SWIPE_UP, SWIPE_DOWN or DOUBLE_TAP).
 */
public final class GestureRowClickListener implements View.OnClickListener {
    // the actions a gesture can start, as stored in the gesture preferences
    public static final String[] SHORTCUTS = {"OPEN_SETTING", "OPEN_APP_LIST", "OPEN_NOTIFICATION", "OPEN_SEARCH", "NONE"};

    /**
     * The gesture key, passed both to the adapter and to openPage.
     */
    public final String key;
    public final int kind;

    public GestureRowClickListener(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                Launcher launcher = Launcher.instance;
                int width = launcher.screenWidth;
                // Each click builds a fresh list of the shortcuts, so no adapter shares a list
                // with another.
                ArrayList<String> shortcuts = new ArrayList<>();
                for (String shortcut : SHORTCUTS) {
                    shortcuts.add(shortcut);
                }
                RelativeLayout layout = new RelativeLayout(launcher);
                layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Black at alpha D9 (217 of 255, about 85 %) dims whatever lies behind the list.
                layout.setBackgroundColor(Color.parseColor("#D9000000"));
                RecyclerView list = new RecyclerView(launcher);
                // The list is 96 % of the screen width, for example 1080 × 96 / 100 = 1036 px
                // after integer division, and as tall as its rows.
                RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(width * 96 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
                listParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                list.setLayoutParams(listParams);
                list.setLayoutManager(new LinearLayoutManager(launcher, RecyclerView.VERTICAL, false));
                list.setAdapter(new ListAdapter(launcher, width, launcher.getThemeColorHex(), launcher.getTextColor(), shortcuts, Launcher.preferences, launcher.getTypeface(), key));
                layout.addView(list);
                HexFormat.openPage(layout, key);
                return;
            }
            // Kinds other than 4 are ignored.
            default:
                return;
        }
    }
}
