package theme;

import android.provider.Settings;

import com.lw.revolutionarylauncher3.Launcher;

import app.theme.HexFormat;
import app.weather.WeatherFragment;

/**
 * Helpers of the home page's buttons.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /** The system screen brightness, 0 to 255; 0 when it cannot be read. */
    public static int getBrightness() {
        // Launcher.instance must be set here. Unlike Utils.onSearchBoxClosed, this method does not
        // check for it.
        return Settings.System.getInt(Launcher.instance.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    /** The home page's weather button: opens the weather page over the home screen. */
    public static void handleAction() {
        HexFormat.openPage(new WeatherFragment().buildView(), "WEATHER");
    }
}
