package com.lw.revolutionarylauncher3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Locale;

import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

import app.theme.AppRepository;
import app.ui2.AppIconView;
import data.AppConstants;

/**
 * Home folders from the Launcher's start with a few installed apps: a home icon's "Create folder"
 * and an open folder's "Edit folder" show the apps to choose from; closing the editor saves them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class HomeFoldersTest {
    private Launcher launcher;

    @Before
    public void installApps() throws Exception {
        // A fixed locale keeps the labels' order, with a lowercase "browser" among capitalised
        // ones, the same on every machine.
        Locale.setDefault(Locale.ENGLISH);
        AppRepository.getInstance().apps.clear();
        // Listeners from earlier tests' launchers would otherwise still be called.
        AppRepository.getInstance().listeners.clear();
        for (String label : new String[]{"Maps", "browser", "Camera", "Notes"}) {
            AppDrawerTest.install(label);
        }
    }

    // the database outlives a test here, unlike the preferences
    @After
    public void removeFolders() {
        AppConstants.instance.database.execSQL("delete from TAB_APP_FOLDER");
    }

    // starts the launcher: its first home icon, after the dock's arrow
    private AppIconView start() {
        launcher = Start.accepted().get();
        return (AppIconView) ((ViewGroup) launcher.findViewById(R.id.dockSeat)).getChildAt(1);
    }

    // the page or dialog shown over the home screen, by its tag
    private static ViewGroup shown(String tag) {
        // Pages and dialogs are shown by posted work, so the main looper runs it first.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup shown = (ViewGroup) LauncherGlobals.dialogLayout.getChildAt(0);
        // Fails at once if another page or dialog is on top.
        assertEquals(tag, shown.getTag());
        return shown;
    }

    // the long press menu's "Create folder"
    private static void createFolder(AppIconView icon) {
        icon.performLongClick();
        ((ViewGroup) shown("BIND_APP_DIALOG").getChildAt(0)).getChildAt(3).performClick();
    }

    // the editor's apps, "+" before a marked one; then a tap on the rows of the labels given
    private static String edit(String... labels) {
        ViewGroup rows = (ViewGroup) ((ViewGroup) shown("FOLDER_EDITOR").getChildAt(1)).getChildAt(0);
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            CheckBox row = (CheckBox) rows.getChildAt(i);
            // The mark is read before the tap, so it shows the state the editor opened with.
            marks.append(row.isChecked() ? " +" : " ").append(row.getText());
            if (Arrays.asList(labels).contains(row.getText().toString())) {
                row.performClick();
            }
        }
        return marks.toString().trim();
    }

    // the open folder's title, its apps and its "Edit folder"
    private static ViewGroup folder() {
        return (ViewGroup) ((ViewGroup) shown("DIALOG_FOLDER_LIST").getChildAt(0)).getChildAt(0);
    }

    private static String names(ViewGroup apps) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < apps.getChildCount(); i++) {
            names.append(' ').append(((AppIconView) apps.getChildAt(i)).getAppName());
        }
        return names.toString().trim();
    }

    private static long folderRows() {
        // One row per app in the folder with id 0; browser, Camera and Maps make 3.
        return DatabaseUtils.queryNumEntries(AppConstants.instance.database, "TAB_APP_FOLDER", "FOLDER_ID = ?", new String[]{"0"});
    }

    @Test
    public void createFolderChoosingTwoMoreAppsShowsAndStartsThemAndKeepsThem() {
        createFolder(start());
        // browser is marked already because the folder was made from its icon.
        assertEquals("+browser Camera Maps Notes", edit("Camera", "Maps"));
        launcher.onBackPressed();
        ViewGroup apps = (ViewGroup) folder().getChildAt(1);
        assertEquals("browser Camera Maps", names(apps));
        apps.getChildAt(1).performClick();
        assertEquals("com.example.camera", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());

        // A new launcher must read the folder back: 3 rows and a folder icon.
        AppIconView icon = start();
        assertEquals(3, folderRows());
        assertEquals("FOLDER", icon.getIconType());
        icon.performClick();
        assertEquals("browser Camera Maps", names((ViewGroup) folder().getChildAt(1)));
    }

    @Test
    public void deleteRemovesAFolderAndOneEditedToNoAppIsRemoved() {
        AppIconView icon = start();
        createFolder(icon);
        edit("Notes");
        // the editor's back arrow
        ((ViewGroup) shown("FOLDER_EDITOR").getChildAt(0)).getChildAt(0).performClick();
        // The back arrow also saves: browser and Notes make 2 rows.
        assertEquals(2, folderRows());
        launcher.onBackPressed();
        assertEquals(View.GONE, LauncherGlobals.dialogLayout.getVisibility());
        icon.performLongClick();
        ((ViewGroup) ((ViewGroup) shown("DELETE_FOLDER_DIALOG").getChildAt(0)).getChildAt(3)).getChildAt(0).performClick();
        assertEquals(0, folderRows());
        assertEquals("ICON browser", icon.getIconType() + " " + icon.getAppName());

        createFolder(icon);
        launcher.onBackPressed();
        folder().getChildAt(2).performClick();
        // Unticking browser leaves the folder with no app, so closing removes it and the icon
        // turns back into browser.
        assertEquals("+browser Camera Maps Notes", edit("browser"));
        launcher.onBackPressed();
        assertEquals(0, folderRows());
        assertEquals("ICON browser", icon.getIconType() + " " + icon.getAppName());
        assertEquals(View.GONE, LauncherGlobals.dialogLayout.getVisibility());
    }
}
