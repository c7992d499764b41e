package app.util;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lw.revolutionarylauncher3.Launcher;

/**
 * Static helpers of the newer screens; each hands on to the older helper that does the job
 * (com.lw.revolutionarylauncher3.utils.LauncherUtils), so there is one implementation per job.
 */
public final class LauncherUtils {

    private LauncherUtils() {
    }

    // text size (scaled by the font-size setting), colour as hex without '#', typeface, padding
    public static void applyTextStyle(TextView textView, int textSize, int fontSize, String color, Typeface typeface, int padding) {
        com.lw.revolutionarylauncher3.utils.LauncherUtils.styleTextView(textView, textSize, fontSize, color, typeface, padding);
    }

    // the keyboard is put away, so no field keeps the focus
    public static void resetFocus() {
        // Works on whatever Launcher.instance holds when it is called, not on a passed context.
        com.lw.revolutionarylauncher3.utils.LauncherUtils.dismissKeyboard(Launcher.instance);
    }

    // the page animation numbered as on the pager animation page (1 zoom ... 9 none)
    public static ViewPager.PageTransformer effectForIndex(int index) {
        return com.lw.revolutionarylauncher3.utils.LauncherUtils.getPageTransform(index);
    }

    /** An app icon drawn in the given icon configuration, the icon config's width wide. */
    public static app.ui2.AppIconView createAppIcon(android.content.Context context, app.theme.IconConfig config) {
        app.ui2.AppIconView icon = new app.ui2.AppIconView(context);
        // Cleared so that onDraw runs even if the view's class sets this flag, as ViewGroups do by
        // default.
        icon.setWillNotDraw(false);
        icon.config = config;
        // Both fields are set before setup(), so setup() runs with this configuration and size.
        icon.iconSize = config.width;
        icon.setup();
        return icon;
    }
}
