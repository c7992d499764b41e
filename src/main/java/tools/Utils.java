package tools;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.utils.LauncherUtils;

/**
 * Helpers of the drawer's search box.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * The search text is gone, so the keyboard that typed it is put away.
     */
    public static void onSearchBoxClosed() {
        // Does nothing while no Launcher instance is set.
        if (Launcher.instance != null) {
            LauncherUtils.dismissKeyboard(Launcher.instance);
        }
    }
}
