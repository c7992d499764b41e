package app.menu;

import android.view.View;

import com.lw.revolutionarylauncher3.Launcher;

import app.model.AppEntry;
import app.theme.HexFormat;
import app.theme.Toggleable;
import app.util.CompatWrapper;

/**
 * The dialog a long press on a home icon opens: kind 0 the app menu (change app, create folder,
 * app info), kind 1 the prompt to delete a folder. The launcher holds the open one as its dialog
 * handler.
 */
public final class ShortcutMenu implements Toggleable {
    public final int kind;

    public ShortcutMenu(int kind) {
        this.kind = kind;
    }

    /**
     * One menu row: an icon and a label in a rounded row of itemWidth x itemHeight, centred in a
     * card of the given width.
     */
    public static View createMenuItem(Launcher launcher, int padding, int width, int itemWidth, int itemHeight,
                                      int iconRes, String text) {
        return CompatWrapper.createSettingsRow(launcher, padding, width, itemWidth, itemHeight, iconRes, text);
    }

    // a tap on the backdrop closes the dialog
    @Override
    public boolean isChecked() {
        closeDialog();
        return false;
    }

    // back closes the dialog
    @Override
    public boolean isEnabled() {
        closeDialog();
        return true;
    }

    /**
     * Closes the open home icon dialog and shows the home screen again.
     */
    public static void closeDialog() {
        // The dialog is dismissed before the stack and handler are reset, so nothing still points
        // at it afterwards.
        HexFormat.dismissDialog();
        // the dialog layer is empty now, so no page of it is left to show again on a later close
        Launcher.pageStack.clear();
        Launcher launcher = Launcher.instance;
        // With no handler held, the launcher has no open dialog to close.
        launcher.dialogHandler = null;
        // homeView may not be built yet. In that case only the dialog state is reset.
        if (launcher.homeView != null) {
            launcher.homeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the app chosen for a home icon, as its "activity##package" key.
     */
    public static void saveIconApp(String iconId, AppEntry app) {
        // There is one preference per icon id, e.g. HOME_ICON_APP_3, and choosing again overwrites
        // it. apply() writes in the background.
        Launcher.preferences.edit().putString("HOME_ICON_APP_" + iconId, app.getKey()).apply();
    }

    /**
     * The "activity##package" key of the app chosen for a home icon, or null when none was chosen.
     */
    public static String getIconApp(String iconId) {
        return Launcher.preferences.getString("HOME_ICON_APP_" + iconId, null);
    }
}
