package com.lw.revolutionarylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.adapter.GesturesPage;
import app.colorpicker.ColorPickerPage;
import app.lock.HiddenAppsPanel;
import app.settings.SettingsScreen;
import app.theme.HexFormat;

/**
 * The settings menu and its pages, opened from the Launcher's edit bar. The menu's verification
 * check stays in force: behind it, each test sets what a passed check sets (items) before the
 * menu is built as SettingActivity builds it, and then taps the real rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SettingsMenuTest {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the screen the edit-bar button starts, built as the system builds it
    static void startFromEditBar(Launcher launcher, int button) throws Exception {
        launcher.findViewById(button).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
        idle();
    }

    // the settings menu over the home screen, behind its check
    static SettingsScreen openMenu() {
        SettingsScreen menu = new SettingsScreen();
        menu.items = new ArrayList();
        HexFormat.openPage(menu.buildView(), "SETTING");
        idle();
        return menu;
    }

    // taps the menu row (or any list row) whose key is key
    static void tapRow(String key) {
        View row = findRow(Launcher.instance.pageContainer, key);
        assertNotNull("no row " + key, row);
        row.performClick();
        idle();
    }

    private static View findRow(View view, String key) {
        if (key.equals(view.getTag(R.string.TAG_CLICK))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findRow(((ViewGroup) view).getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void settingsButtonAndGestureStartTheMenuWhoseCheckFailsWithoutTheKey() throws Exception {
        Launcher launcher = Start.accepted().get();
        try {
            startFromEditBar(launcher, R.id.backSetting);
            fail("the menu was built without its key");
        } catch (NullPointerException expected) {
            // items is null while the check fails, as written
        }
        Start.prefs().edit().putString("DOUBLE_TAP_SHORTCUT", "OPEN_SETTING").commit();
        launcher.handleGesture(Launcher.GESTURE_DOUBLE_TAP);
        assertEquals(com.lw.revolutionarylauncher3.setting.SettingActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsOpenPagesAndBackReturnsToTheMenuThenHome() {
        Launcher launcher = Start.accepted().get();
        SettingsScreen menu = openMenu();
        // a page's own back arrow returns to the menu
        tapRow("GESTURE");
        assertTrue(launcher.activePage instanceof GesturesPage);
        ((GesturesPage) launcher.activePage).backButton.performClick();
        assertSame(menu, launcher.activePage);
        // the back key closes the page, then the menu
        tapRow("HIDDEN_APPS");
        assertTrue(launcher.activePage instanceof HiddenAppsPanel);
        assertEquals(2, Launcher.pageStack.size());
        launcher.onBackPressed();
        assertSame(menu, launcher.activePage);
        launcher.onBackPressed();
        assertEquals(View.GONE, LauncherGlobals.dialogLayout.getVisibility());
        assertEquals(0, Launcher.pageStack.size());
        // rows that start a screen of the system
        openMenu();
        tapRow("KEYBOARD");
        assertEquals(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
        tapRow("RATE_US");
        assertEquals("market://details?id=" + launcher.getPackageName(), shadowOf(launcher).getNextStartedActivity().getDataString());
    }

    @Test
    public void themeColorAndWallpaperButtonsOpenThePickerAndTheGrid() throws Exception {
        Launcher launcher = Start.accepted().get();
        startFromEditBar(launcher, R.id.themeSetting);
        assertTrue(launcher.activePage instanceof ColorPickerPage);
        assertEquals(View.VISIBLE, LauncherGlobals.dialogLayout.getVisibility());
        // the picker's back arrow closes it
        ((ColorPickerPage) launcher.activePage).backButton.performClick();
        assertEquals(View.GONE, LauncherGlobals.dialogLayout.getVisibility());
        startFromEditBar(launcher, R.id.wallpaperSetting);
        assertNotNull(LauncherGlobals.dialogLayout.findViewById(R.id.mainBackFont));
        launcher.onBackPressed();
        assertEquals(View.GONE, LauncherGlobals.dialogLayout.getVisibility());
    }
}
