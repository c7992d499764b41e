/*
 * Starts the launcher on a tall Robolectric screen with four fake installed apps and checks the
 * app drawer and the dock's home icons through real touches, clicks and activity results. install
 * registers each app in the shadow package manager before the start; listed renders the drawer as
 * text such as G browser; giving each row's kind (grid, list or single cell) and its labels, so
 * order, layout and search results compare as strings. Several tests start the launcher a second
 * time to check that a choice survives in preferences or the app database.
 */
package com.lw.revolutionarylauncher3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

import app.loader.AppsPage;
import app.model.AppEntry;
import app.theme.AppRepository;
import app.ui2.AppIconView;
import app.ui2.SearchBoxView;
import data.AppConstants;
import grid.AppGridView;
import list.AppListView;

/**
 * The app drawer and the home app icons, from the Launcher's start with a few installed apps; the
 * screen is tall enough for the drawer to lay out every section it lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class AppDrawerTest {
    private Launcher launcher;

    @Before
    public void installApps() throws Exception {
        // Fixes the default locale so the run does not depend on the machine's.
        Locale.setDefault(Locale.ENGLISH);
        // A static flag that could still be set from an earlier test.
        LauncherGlobals.exitPending = false;
        // the installed apps are kept in a static list, loaded again by the next start
        AppRepository.getInstance().apps.clear();
        AppRepository.getInstance().listeners.clear();
        // Installed unsorted and in mixed case; the drawer's expected order below puts browser
        // first, ignoring case.
        for (String label : new String[]{"Maps", "browser", "Camera", "Notes"}) {
            install(label);
        }
    }

    static void install(String label) throws Exception {
        // Maps becomes package com.example.maps with activity com.example.maps.Main; Locale.ROOT
        // keeps the lowercasing independent of the default locale.
        String pkg = "com.example." + label.toLowerCase(Locale.ROOT);
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        // The MAIN and LAUNCHER filter makes each activity show up as a launchable app, under the
        // given label.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component).nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private AppsPage start() {
        // Kept for shadowOf(launcher) in the tests; the apps page is read from the static
        // registry.
        launcher = Start.accepted().get();
        return Launcher.widgetRegistry.appsPage;
    }

    private static void idle() {
        // Runs the posted main-thread work so lists and layouts are done before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // a finger down and up at (x, y) of the view
    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Same point, up 50 ms after down: a short tap, not a long press or a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    // the search box is drawn by hand: drawing it places its buttons
    private static SearchBoxView drawn(SearchBoxView box) {
        // Needs a laid-out box: Bitmap.createBitmap throws on a zero width or height.
        box.draw(new Canvas(Bitmap.createBitmap(box.getWidth(), box.getHeight(), Bitmap.Config.ARGB_8888)));
        return box;
    }

    // the labels the drawer shows, in order, and whether as grids (G), lists (L) or cells (C)
    private static String listed(AppsPage page) {
        idle();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < page.appList.getChildCount(); i++) {
            View child = page.appList.getChildAt(i);
            // A single icon is wrapped in a one-element list so every row prints the same way.
            List apps = child instanceof AppGridView ? ((AppGridView) child).apps
                    : child instanceof AppListView ? ((AppListView) child).apps : Collections.singletonList(((AppIconView) child).entry);
            shown.append(child instanceof AppGridView ? "G" : child instanceof AppListView ? "L" : "C");
            for (Object app : apps) {
                shown.append(' ').append(((AppEntry) app).label);
            }
            shown.append(';');
        }
        return shown.toString();
    }

    /**
     * One grid per section; then the list button switches every section to a list, and the choice,
     * stored as LIST_TYPE, survives a new start.
     */
    @Test
    public void drawerListsAppsByNameInGridThenListAndKeepsTheChoice() {
        AppsPage page = start();
        assertEquals("G browser;G Camera;G Maps;G Notes;", listed(page));
        SearchBoxView box = drawn(page.searchBox);
        tap(box, box.listRect.centerX(), box.listRect.centerY());
        assertEquals("L browser;L Camera;L Maps;L Notes;", listed(page));
        assertEquals("LIST_TYPE", Start.prefs().getString("SELECTED_APP_LIST_TYPE", null));
        assertEquals("L browser;L Camera;L Maps;L Notes;", listed(start()));
    }

    @Test
    public void searchFiltersByNameClearShowsAllNoMatchShowsNone() {
        AppsPage page = start();
        SearchBoxView box = drawn(page.searchBox);
        // Tapping the box starts a search; results show as single cells, and ma matches only Maps.
        tap(box, box.boxRect.centerX(), box.boxRect.centerY());
        box.searchEditText.setText("ma");
        assertEquals("C Maps;", listed(page));
        box.searchEditText.setText("");
        assertEquals("C browser;C Camera;C Maps;C Notes;", listed(page));
        box.searchEditText.setText("zz");
        // No match leaves the drawer with no rows at all.
        assertEquals("", listed(page));
        // Drawn again so the left icon is placed for the search state; its tap ends the search and
        // the grids return.
        tap(drawn(box), box.leftIconRect.centerX(), box.leftIconRect.centerY());
        assertEquals("G browser;G Camera;G Maps;G Notes;", listed(page));
    }

    @Test
    public void refreshShowsAnAppInstalledSince() throws Exception {
        AppsPage page = start();
        install("Clock");
        // Async work runs inline, so the reload ends inside the tap.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SearchBoxView box = drawn(page.searchBox);
        tap(box, box.sortRect.centerX(), box.sortRect.centerY());
        // Camera and Clock share one grid, as both start with C.
        assertEquals("G browser;G Camera Clock;G Maps;G Notes;", listed(page));
        assertEquals(View.GONE, page.progressView.getVisibility());
    }

    @Test
    public void tapOnAnAppLaunchesItAndRecordsItAsRecent() {
        AppsPage page = start();
        idle();
        // Child 1 is the Camera section; the point is the middle of its first cell, above the
        // label.
        AppGridView section = (AppGridView) page.appList.getChildAt(1);
        tap(section, section.padding / 2f + section.cellWidth / 2f, section.getHeaderHeight() + section.labelTop / 2f);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.camera", "com.example.camera.Main"), started.getComponent());
        assertEquals("Camera", AppRepository.getRecentApps().get(0).label);
    }

    // the dialog shown over the home screen, by its tag
    private static ViewGroup dialog(String tag) {
        ViewGroup shown = (ViewGroup) LauncherGlobals.dialogLayout.getChildAt(0);
        assertEquals(tag, shown.getTag());
        return (ViewGroup) shown.getChildAt(0);
    }

    private static int folderRows() {
        // Counts folder 0's rows in TAB_APP_FOLDER.
        return (int) DatabaseUtils.queryNumEntries(AppConstants.instance.database, "TAB_APP_FOLDER", "FOLDER_ID = ?", new String[]{"0"});
    }

    // starts the launcher; the dock holds the arrow, then the home icons
    private ViewGroup dock() {
        start();
        return launcher.findViewById(R.id.dockSeat);
    }

    @Test
    public void homeIconLaunchesAndItsMenuChangesAppMakesFolderShowsInfo() {
        // with no shortcut kept, the first installed apps; then the shortcut kept (result 1002)
        assertEquals("browser", ((AppIconView) dock().getChildAt(1)).getAppName());
        // Before the result, the arrow and four icons; after it (request 1002, result 1001), only
        // the arrow and the kept Maps.
        assertEquals(5, ((ViewGroup) launcher.findViewById(R.id.dockSeat)).getChildCount());
        launcher.onActivityResult(1002, 1001, new Intent().putExtra("pkgName", "com.example.maps")
                .putExtra("activityName", "com.example.maps.Main").putExtra("appName", "Maps"));
        ViewGroup dock = dock();
        assertEquals(2, dock.getChildCount());
        AppIconView icon = (AppIconView) dock.getChildAt(1);
        assertEquals("Maps", icon.getAppName());
        icon.performClick();
        assertEquals("com.example.maps", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());

        icon.performLongClick();
        // Row 4 of the icon's menu opens the system app details page for the bound package.
        dialog("BIND_APP_DIALOG").getChildAt(4).performClick();
        Intent info = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals(Uri.parse("package:com.example.maps"), info.getData());

        icon.performLongClick();
        dialog("BIND_APP_DIALOG").getChildAt(2).performClick();
        ViewGroup rows = (ViewGroup) dialog("CHANGE_APP_DIALOG").getChildAt(0);
        // Rows follow name order, so index 3 is Notes; the choice is stored as activity##package.
        assertEquals("Notes", ((TextView) rows.getChildAt(3)).getText().toString());
        rows.getChildAt(3).performClick();
        assertEquals("Notes", icon.getAppName());
        assertEquals("com.example.notes.Main##com.example.notes", Start.prefs().getString("HOME_ICON_APP_0", null));

        icon.performLongClick();
        // Row 3 makes a folder; after one back press the folder list is still shown and folder 0
        // has one row.
        dialog("BIND_APP_DIALOG").getChildAt(3).performClick();
        launcher.onBackPressed();
        dialog("DIALOG_FOLDER_LIST");
        assertEquals(1, folderRows());
        assertEquals("FOLDER", icon.getIconType());
        launcher.onBackPressed();

        // started again, the icon is the folder; a tap opens it, a long press offers to delete it
        icon = (AppIconView) dock().getChildAt(1);
        assertEquals("FOLDER", icon.getIconType());
        icon.performClick();
        dialog("DIALOG_FOLDER_LIST");
        launcher.onBackPressed();
        icon.performLongClick();
        ((ViewGroup) dialog("DELETE_FOLDER_DIALOG").getChildAt(3)).getChildAt(0).performClick();
        // Deleting clears the folder's rows and the icon goes back to the app it held.
        assertEquals(0, folderRows());
        assertEquals("ICON", icon.getIconType());
        assertEquals("Notes", icon.getAppName());
    }
}
