package app.theme;

import android.graphics.drawable.Drawable;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.utils.LauncherGlobals;
import com.lw.revolutionarylauncher3.utils.iconpack.IconPackManager;

import icons.IconsLoadedListener;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.AppEntry;

/**
 * The shared objects of the newer screens, made once the Launcher runs.
 */
public final class AppContainer {
    /**
     * Created on the first getInstance() call, which must come after Launcher.preferences is set,
     * since store reads it then.
     */
    private static AppContainer instance;

    // the icon colours of the theme
    public final IconStyle iconStyle = new IconStyle();
    // app icons by "activity##package"
    public final IconCache iconCache = new IconCache();
    // the app's one preferences object (PLAN 2.2)
    public final Preferences store = Launcher.preferences;
    // the apps by recent use, as RunningApps last read them
    public final MutableLiveData<List<AppEntry>> appUsage = new MutableLiveData<>();

    private AppContainer() {
    }

    /**
     * Not synchronized; every call is expected on one thread.
     */
    public static AppContainer getInstance() {
        if (instance == null) {
            instance = new AppContainer();
        }
        return instance;
    }

    /**
     * The theme's icon colours, hex without '#': the primary is the icon shape colour, the
     * secondary the theme colour, as the Launcher's ThemeLoader read them.
     */
    public static final class IconStyle {
        public String getPrimaryColor() {
            // Falls back to the saved preference, with the default given here, while no
            // ThemeLoader exists.
            return LauncherGlobals.themeLoader != null ? LauncherGlobals.themeLoader.iconShapeColor
                    : Launcher.preferences.getString("ICON_SHAPE_COLOR", "FF0000");
        }

        public String getSecondaryColor() {
            return LauncherGlobals.themeLoader != null ? LauncherGlobals.themeLoader.themeColor
                    : Launcher.preferences.getString("THEME_COLOR", "000000");
        }
    }

    /**
     * App icons, loaded once from the package manager.
     */
    public static final class IconCache {
        public final HashMap<String, Drawable> iconMap = new HashMap<>();
        // told when the icons were loaded again
        public IconsLoadedListener listener;

        // null when the activity is not installed
        public Drawable getIcon(String packageName, String activityName) {
            // Activity first, then package: the same key order as the hidden-apps list in
            // AppRepository.
            String key = activityName + "##" + packageName;
            Drawable icon = iconMap.get(key);
            if (icon == null) {
                icon = AppRepository.loadIcon(Launcher.instance, packageName, activityName);
                // A missing app is not cached, so a later install is found on the next call.
                if (icon == null) {
                    return null;
                }
                iconMap.put(key, icon);
            }
            return icon;
        }

        // the icons load again on their next use, as the cache is emptied; the listener shows them,
        // and the drawer's list is loaded again with them
        public void reloadIcons() {
            // Cleared first so that later lookups load icons again from the package manager, with
            // the current colour filter.
            iconMap.clear();
            IconPackManager.iconsLoaded = true;
            // Asynchronous: the drawer's list is replaced later, on the main thread.
            AppRepository.getInstance().loader.reload();
            if (listener != null) {
                listener.reloadIcons(new ArrayList<>(iconMap.keySet()));
            }
        }
    }
}
