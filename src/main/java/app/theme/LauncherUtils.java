package app.theme;

import android.graphics.Typeface;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.Launcher;

/**
 * Static helpers of the newer screens; each hands on to the helper that does the job, so there
 * is one implementation per job.
 */
public final class LauncherUtils {

    private LauncherUtils() {
    }

    // colours are hex without '#', alpha first
    public static void setSystemBarColors(String statusColor, String navigationColor) {
        com.lw.revolutionarylauncher3.utils.LauncherUtils.setStatusBarColor(Launcher.instance, statusColor, navigationColor);
    }

    // the Launcher's own see-through bars
    public static void resetSystemBarColors() {
        setSystemBarColors("00000000", "02000000");
    }

    public static void styleText(TextView textView, int textSize, int fontSize, String color, Typeface typeface, int padding) {
        com.lw.revolutionarylauncher3.utils.LauncherUtils.styleTextView(textView, textSize, fontSize, color, typeface, padding);
    }

    public static boolean isInternetAvailable() {
        return com.lw.revolutionarylauncher3.utils.LauncherUtils.isConnected(Launcher.instance);
    }

    public static int minTemperature(int temperature) {
        return HexFormat.getMinTemp(temperature);
    }

    public static int maxTemperature(int temperature) {
        return HexFormat.getMaxTemp(temperature);
    }

    public static void showDialog(android.view.View view, String tag) {
        HexFormat.showDialog(view, tag);
    }

    public static void launchApp(app.model.AppInfo appInfo, android.view.View view) {
        HexFormat.launchApp(appInfo, view);
    }
}
