package widgets;

import android.view.View;

import com.lw.revolutionarylauncher3.R;

import app.listener.MenuItemListener;
import app.menu.ShortcutMenu;
import app.model.AppEntry;
import app.theme.AppContainer;
import app.theme.HexFormat;
import app.theme.Preferences;

/**
 * The rows of a home widget's change-app dialog, for the widget named by pack ("CLOCK",
 * "CALENDER", "BATTERY", "BRIGHTNESS", "MAP", "MEMORY"): 0 goes back to the default app, 1 opens the
 * list of apps; 2 is an app of that list, which the widget opens from then on.
 */
public final class AppOptionClickListener implements View.OnClickListener {
    public final String pack;
    public final int kind;
    public final AppEntry choice;

    public AppOptionClickListener(String pack, int kind) {
        this.pack = pack;
        this.kind = kind;
        this.choice = null;
    }

    public AppOptionClickListener(String pack, AppEntry choice) {
        this.pack = pack;
        // An app choice is always kind 2, and choice is null for the kinds made by the first
        // constructor.
        this.kind = 2;
        this.choice = choice;
    }

    @Override
    public void onClick(View view) {
        Preferences store = AppContainer.getInstance().store;
        switch (kind) {
            case 0:
                // Going back to the default app clears only the flag; the stored package is left
                // as it is.
                store.putBoolean(changedKey(pack), false);
                ShortcutMenu.closeDialog();
                return;
            case 1:
                // The change dialog is closed before the app list opens in its place.
                ShortcutMenu.closeDialog();
                HexFormat.showDialog(MenuItemListener.createAppChooser(pack), "CHANGE_APP_DIALOG");
                return;
            default:
                // Only the second constructor leads here with choice set. A kind above 1 passed to
                // the first constructor reaches this line with choice null.
                store.putString(packageKey(pack), choice.packageName);
                // The package is written before the flag, so a set flag always has a package
                // stored with it.
                store.putBoolean(changedKey(pack), true);
                ShortcutMenu.closeDialog();
        }
    }

    // whether the widget opens a chosen app instead of its default one
    public static int changedKey(String pack) {
        // pack must not be null, since a switch on a null string throws.
        switch (pack) {
            case "CLOCK":
                return R.string.pref_key__is_default_clock_changed;
            case "CALENDER":
                return R.string.pref_key__is_default_calender_changed;
            case "BATTERY":
                return R.string.pref_key__is_default_battery_changed;
            case "BRIGHTNESS":
                return R.string.pref_key__is_default_brightness_changed;
            case "MAP":
                return R.string.pref_key__is_default_map_changed;
            // Names must match exactly as spelt, "CALENDER" included. Any other name falls to the
            // memory key.
            default:
                return R.string.pref_key__is_default_memory_changed;
        }
    }

    // the package of the app the widget opens once one was chosen
    public static int packageKey(String pack) {
        switch (pack) {
            case "CLOCK":
                return R.string.pref_key__default_clock_activity_pkg;
            case "CALENDER":
                return R.string.pref_key__default_calender_activity_pkg;
            case "BATTERY":
                return R.string.pref_key__default_battery_activity_pkg;
            case "BRIGHTNESS":
                return R.string.pref_key__default_brightness_activity_pkg;
            case "MAP":
                return R.string.pref_key__default_map_activity_pkg;
            // As in changedKey, any name not listed above gets the memory key.
            default:
                return R.string.pref_key__default_memory_activity_pkg;
        }
    }
}
