/*
 * Copies the theme's colour and name strings out of the Launcher's preference store into public
 * fields; load fills them and returns this, so new ThemeLoader().load(context) gives a ready
 * object.
 */
package com.lw.revolutionarylauncher3.theme;

import android.content.Context;
import android.content.SharedPreferences;

import com.lw.revolutionarylauncher3.utils.LauncherUtils;

/*
 *  The Launcher's theme as stored in the preferences.
 */
public class ThemeLoader {
    public String themeColor;
    public String iconShapeColor;
    public String fontColor;
    public String themeName;

    /**
     * Each fallback equals the value LauncherUtils.initDefaults writes under the same key.
     */
    public ThemeLoader load(Context context) {
        SharedPreferences preferences = LauncherUtils.getPreferences(context);
        themeColor = preferences.getString("THEME_COLOR", "000000");
        iconShapeColor = preferences.getString("ICON_SHAPE_COLOR", "FF0000");
        fontColor = preferences.getString("FONT_COLOR", "000000");
        themeName = preferences.getString("THEME_NAME", "");
        return this;
    }
}
