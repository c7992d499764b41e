/*
 * Holds process-wide state as public static fields that any class reads and writes directly, so
 * values last only as long as the process and start at Java defaults (null, false, zero), except
 * notifyFragmentsOnPageChange. One piece of code raises a flag and another acts on it later; for
 * example LauncherSettings arms exitPending on a back press and clears it on a page change or home
 * press. The constants name preference keys and default values.
 */
package com.lw.revolutionarylauncher3.utils;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher3.theme.ThemeLoader;

import java.util.List;

/*
 *  State shared by the Launcher and its pages: the page state, the dialog layer, the flags that
 *  other screens raise for the Launcher to act on at its next resume, and preference keys.
 */
public final class LauncherGlobals {
    public static LauncherPageState pageState;
    /**
     * LauncherSettings.onBackKeyPressed treats a dialog as open only while this is non-null and
     * VISIBLE.
     */
    public static RelativeLayout dialogLayout;
    public static ViewGroup activeOverlay;
    public static ThemeLoader themeLoader;
    // recent app keys ("activity##package"), most recent first; null until loaded
    public static List<String> recentAppKeys;

    /**
     * While true, a back press on the start page does not arm exitPending.
     */
    public static boolean animatingBackground;
    public static boolean colorChanged;
    /**
     * Set only by LauncherSettings.onBackKeyPressed, and only on the start page with no visible
     * dialog, no expanded panel and no background animation; onPageChanged and onHomePressed reset
     * it to false.
     */
    public static boolean exitPending;
    public static boolean fontChanged;
    public static boolean gridReady;
    public static boolean iconsChanged;
    public static boolean keyboardOpen;
    public static boolean musicRefresh;
    /**
     * The only flag that starts true.
     */
    public static boolean notifyFragmentsOnPageChange = true;
    public static boolean pagerAnimationChanged;
    public static boolean pendingRefresh;
    public static boolean reloadRecents;
    public static boolean resetRequested;
    public static boolean restartRequested;
    public static boolean settingsChanged;
    public static boolean shortcutResult;
    public static boolean typefaceChanged;

    /* preference keys */
    public static final String keyBoolA = "KEY_BOOL_A";
    // music enabled
    public static final String keyBoolB = "KEY_BOOL_B";
    public static final String keyBoolC = "KEY_BOOL_C";
    public static final String keyBoolD = "KEY_BOOL_D";
    public static final String keyIntA = "KEY_INT_A";
    public static final String keyIntB = "KEY_INT_B";
    public static final String keyIntC = "KEY_INT_C";
    public static final String keyIntD = "KEY_INT_D";
    public static final String keyStringA = "KEY_STRING_A";
    public static final String keyStringB = "KEY_STRING_B";
    public static final String keyStringC = "KEY_STRING_C";
    public static final String keyStringD = "KEY_STRING_D";
    // keyColor1..6 hold pixel sizes, keyColor7..12 offsets
    public static final String keyColor1 = "KEY_COLOR_1";
    public static final String keyColor2 = "KEY_COLOR_2";
    public static final String keyColor3 = "KEY_COLOR_3";
    public static final String keyColor4 = "KEY_COLOR_4";
    public static final String keyColor5 = "KEY_COLOR_5";
    public static final String keyColor6 = "KEY_COLOR_6";
    public static final String keyColor7 = "KEY_COLOR_7";
    public static final String keyColor8 = "KEY_COLOR_8";
    public static final String keyColor9 = "KEY_COLOR_9";
    public static final String keyColor10 = "KEY_COLOR_10";
    public static final String keyColor11 = "KEY_COLOR_11";
    public static final String keyColor12 = "KEY_COLOR_12";
    public static final String keyRefreshFlag = "KEY_REFRESH_FLAG";
    /**
     * StatusUpdater.updateTime reads this key; only "12_HOUR", which is also the fallback when
     * unset, selects the "hh:mm" pattern, and any other value gives 24-hour "HH:mm".
     */
    public static final String keyTimeFormat = "TIME_FORMAT";
    public static final String keyWallpaper = "WALLPAPER";

    /* default values */
    public static final int valueIntA = 4;
    public static final int valueIntB = 0;
    public static final int valueIntC = 0;
    public static final String valueStringA = "";
    public static final String valueStringB = "";
    public static final String valueStringC = "";
    public static final String valueStringD = "";

    /**
     * Every member is static, so the class is never instantiated.
     */
    private LauncherGlobals() {
    }
}
