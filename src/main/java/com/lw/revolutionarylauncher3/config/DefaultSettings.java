package com.lw.revolutionarylauncher3.config;

import android.app.Activity;
import android.content.Context;

import com.lw.revolutionarylauncher3.utils.LauncherSettings;

/*
 *  The default Launcher configuration: four pages (notes, quotes, home, music) starting on the
 *  home page, every receiver,
 *  and the music, notes and quotes utilities.
 */
public class DefaultSettings extends LauncherSettings {
    public static final int MUSIC_MODE_LIST = 0;

    public DefaultSettings(Context context, Activity activity) {
        // The pager keeps up to four pages alive beside the current one, so with four pages none
        // is rebuilt when swiping.
        offscreenPageLimit = 4;
        // Zero-based: with the pages notes, quotes, home, music, index 2 is the home page.
        startPage = 2;
        defaultIconWidthPer = 20;
        defaultIconHeightPer = 22;
        defaultShapeWidthPer = 80;
        defaultShapeHeightPer = 80;
        defaultImageWidthPer = 60;
        defaultImageHeightPer = 60;
        defaultFolderSizePer = 90;
        defaultShapeNumber = 1;
        defaultIconDesign = "SHAPE";
    }

    @Override
    public boolean isNotesEnabled() {
        return true;
    }

    @Override
    public boolean isQuotesEnabled() {
        return true;
    }

    @Override
    public int getMusicMode() {
        return MUSIC_MODE_LIST;
    }
}
