package com.lw.revolutionarylauncher3.utils.iconpack;

import android.content.Context;

import com.lw.revolutionarylauncher3.utils.LauncherUtils;

/*
 *  Which icon pack the Launcher draws its icons from: its own, or an installed pack.
 */
public class IconPackManager {
    public static boolean usingCustomPack;
    // false while the icons are being loaded again
    public static boolean iconsLoaded = true;
    public static String iconPackage;

    public static void init(Context context) {
        // With no stored pack the launcher's own package name is used.
        iconPackage = LauncherUtils.getPreferences(context).getString("ICON_PACKAGE", context.getPackageName());
        // A custom pack is any package other than the launcher itself.
        usingCustomPack = !context.getPackageName().equals(iconPackage);
    }
}
