/*
 * Drives the launcher's settings menu and the pages its rows open, under Robolectric, in a
 * Launcher that Start.accepted() builds for each test. It checks stored preferences, the page
 * stack, the active page and the intents each row starts. Most tests open the menu with openMenu()
 * and reach rows with tapRow, which finds a view by its TAG_CLICK tag in
 * Launcher.instance.pageContainer. Clicks post work to the main looper, so the helpers that tap
 * also idle it before the test asserts. Launcher and LauncherGlobals statics carry state from call
 * to call, so each test's order of taps and back presses matters.
 */
package com.lw.revolutionarylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.lw.revolutionarylauncher3.utils.LauncherGlobals;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;

import app.adapter.GesturesPage;
import app.colorpicker.ColorPickerPage;
import app.lock.HiddenAppsPanel;
import app.model.AppEntry;
import app.settings.SettingsScreen;
import app.theme.AppRepository;
import app.theme.HexFormat;
import grid.AppGridView;
import launcher.appdrawer.CurveDrawer;
import launcher.ui.ClickHost;

/**
 * The settings menu and its pages, opened from the Launcher's edit bar. The menu's verification
 * check stays in force: behind it, each test sets what a passed check sets (items) before the
 * menu is built as SettingActivity builds it, and then taps the real rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SettingsMenuTest {
    /**
     * Runs the tasks already due on the main looper without moving its clock; work posted with a
     * delay needs idleFor, which the tests use after restarts and during touches.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the screen the edit-bar button starts, built as the system builds it
    static void startFromEditBar(Launcher launcher, int button) throws Exception {
        // The button only asks for an activity and Robolectric starts none on its own, so the
        // started intent is taken back and its class is built with setup(), which runs create,
        // start and resume.
        launcher.findViewById(button).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        // asSubclass throws ClassCastException if the named class is not an Activity; if the
        // button started nothing, getNextStartedActivity gives null and this line throws
        // NullPointerException.
        Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
        idle();
    }

    // the settings menu over the home screen, behind its check
    static SettingsScreen openMenu() {
        SettingsScreen menu = new SettingsScreen();
        // An empty list is enough for buildView; left null, building fails with the
        // NullPointerException the first test expects.
        menu.items = new ArrayList();
        // After this the page stack holds one entry, the menu; a row's page raises it to 2, and
        // closing the menu brings it to 0.
        HexFormat.openPage(menu.buildView(), "SETTING");
        idle();
        return menu;
    }

    // taps the menu row (or any list row) whose key is key
    static void tapRow(String key) {
        // Depth-first search from the page container, so the first tagged view in tree order wins;
        // key.equals copes with untagged views, whose tag is null.
        View row = Start.find(Launcher.instance.pageContainer, view -> key.equals(view.getTag(R.string.TAG_CLICK)));
        assertNotNull("no row " + key, row);
        row.performClick();
        idle();
    }

    // the text view in view whose text starts with text
    private static TextView findText(View view, String text) {
        // Matches on a prefix, so a label with more text after the given start also matches; gives
        // null when no text view matches.
        return (TextView) Start.find(view, found -> (found instanceof TextView) && ((TextView) found).getText().toString().startsWith(text));
    }

    // taps the row or button that holds the text view whose text starts with text
    private static void tapText(String text) {
        ((View) findText(Launcher.instance.pageContainer, text).getParent()).performClick();
        idle();
    }

    // a touch on the screen with one finger, or two side by side, at the heights ys
    private static void touch(View screen, int action, float... ys) {
        // One properties entry and one coords entry per finger, with ids 0 and 1 following the
        // index so the event can track each finger.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[ys.length];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[ys.length];
        for (int i = 0; i < ys.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            // Fingers stand at x 100 and 150; only their heights come from ys.
            at[i].x = 100 + 50 * i;
            at[i].y = ys[i];
        }
        long now = SystemClock.uptimeMillis();
        // The arguments after the coords are metaState 0, buttonState 0, x and y precision 1,
        // deviceId 0, edgeFlags 0, source 0 and flags 0; down time and event time are both now.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, action, ys.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // Each event moves the looper clock 50 ms and runs what falls due, so a tap's down and up
        // are 50 ms apart and two taps span 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Both fingers go down at from, move together to to in one step, and the second finger lifts
     * first; y grows downward, so 900 to 500 is a swipe up of 400 px.
     */
    private static void twoFingerSwipe(View screen, float from, float to) {
        touch(screen, MotionEvent.ACTION_DOWN, from);
        // The second finger's index, 1, sits in the action's index bits: ACTION_POINTER_DOWN is 5
        // and the shift is 8, giving 5 | 256 = 261, and POINTER_UP likewise gives 262.
        touch(screen, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), from, from);
        touch(screen, MotionEvent.ACTION_MOVE, to, to);
        touch(screen, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), to, to);
        touch(screen, MotionEvent.ACTION_UP, to);
    }

    // the icon of the drawer's first app
    private static Drawable drawerIcon() {
        // Reads the first app of the drawer's first grid; the casts take appList's first child to
        // be an AppGridView holding AppEntry items.
        return ((AppEntry) ((AppGridView) Launcher.widgetRegistry.appsPage.appList.getChildAt(0)).apps.get(0)).icon;
    }

    // the colour at the centre of a drawable drawn 48 px square
    private static int centre(Drawable icon) {
        // Samples pixel (24, 24) of a 48 px ARGB bitmap, so a tint reads back with its alpha, e.g.
        // 0xFF0BD318; pixels are only really drawn under the NATIVE graphics mode the icon test
        // sets.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, 48, 48);
        icon.draw(new Canvas(bitmap));
        return bitmap.getPixel(24, 24);
    }

    @Test
    public void settingsButtonAndGestureStartTheMenuWhoseCheckFailsWithoutTheKey() throws Exception {
        Launcher launcher = Start.accepted().get();
        // Building the started screen while the check fails throws NullPointerException, so fail
        // is reached only if the build succeeds.
        try {
            startFromEditBar(launcher, R.id.backSetting);
            fail("the menu was built without its key");
        } catch (NullPointerException expected) {
            // items is null while the check fails, as written
        }
        // With OPEN_SETTING stored as the double-tap shortcut, handleGesture starts
        // SettingActivity; the test checks the class name and builds nothing, so the check does
        // not run again.
        Start.prefs().edit().putString("DOUBLE_TAP_SHORTCUT", "OPEN_SETTING").commit();
        launcher.handleGesture(Launcher.GESTURE_DOUBLE_TAP);
        assertEquals(com.lw.revolutionarylauncher3.setting.SettingActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsOpenPagesAndBackReturnsToTheMenuThenHome() {
        Launcher launcher = Start.accepted().get();
        SettingsScreen menu = openMenu();
        // seven quick taps on the title show the link dialog, and a tap on its backdrop closes it
        for (int i = 0; i < 7; i++) {
            findText(menu.rootLayout, "Settings").performClick();
        }
        // The link dialog shows by being attached to rootLayout, and a tap on it detaches it, so
        // its parent becomes null.
        assertSame(menu.rootLayout, menu.adsContainer.getParent());
        menu.adsContainer.performClick();
        assertNull(menu.adsContainer.getParent());
        // a page's own back arrow returns to the menu
        tapRow("GESTURE");
        assertTrue(launcher.activePage instanceof GesturesPage);
        ((GesturesPage) launcher.activePage).backButton.performClick();
        assertSame(menu, launcher.activePage);
        // the back key closes the page, then the menu
        tapRow("HIDDEN_APPS");
        assertTrue(launcher.activePage instanceof HiddenAppsPanel);
        assertEquals(2, Launcher.pageStack.size());
        // The first back returns to the menu; the second closes the menu, hides dialogLayout and
        // empties the stack.
        launcher.onBackPressed();
        assertSame(menu, launcher.activePage);
        launcher.onBackPressed();
        assertEquals(View.GONE, LauncherGlobals.dialogLayout.getVisibility());
        assertEquals(0, Launcher.pageStack.size());
        // each page row opens its page over the menu
        openMenu();
        // Each row is tapped from the menu: closePage after each one drops the stack back to 1, so
        // a row that opened no page fails with size 1 and the key in the message.
        for (String key : new String[]{"THEME", "WALLPAPER", "ICONPACK", "FONT_TYPE", "LOCKED_APPS", "PAGER_ANIMATION",
                "NOTIFICATION", "WEATHER", "MISCELLANEOUS", "LANGUAGE", "ABOUT"}) {
            tapRow(key);
            assertEquals(key, 2, Launcher.pageStack.size());
            launcher.closePage();
        }
        // rows that start a screen of the system; the default-launcher row is listed once ads may show
        Start.prefs().edit().putBoolean("CAN_SHOW_ADS", true).commit();
        openMenu();
        String[][] screens = {{"DEFAULT_LAUNCHER", android.provider.Settings.ACTION_HOME_SETTINGS},
                {"KEYBOARD", android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS}, {"GALLERY", Intent.ACTION_CHOOSER},
                {"RATE_US", "market://details?id=" + launcher.getPackageName()},
                {"MORE_APPS", "market://search?q=pub:" + launcher.getString(R.string.developer_name)}, {"FEEDBACK", "mailto:"}};
        for (String[] screen : screens) {
            tapRow(screen[0]);
            Intent started = shadowOf(launcher).getNextStartedActivity();
            // A row passes if the expected value is either the intent's action, as for
            // ACTION_HOME_SETTINGS, or its whole data string, as for "mailto:", which must then
            // carry nothing more.
            assertTrue(screen[0], screen[1].equals(started.getAction()) || screen[1].equals(started.getDataString()));
        }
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

    @Test
    public void aboutShowsTheVersionAndSevenQuickTapsOnItOpenTheEncodedLinks() {
        Launcher launcher = Start.accepted().get();
        openMenu();
        tapRow("ABOUT");
        assertEquals("1.0", launcher.versionName);
        assertNotNull(findText(launcher.pageContainer, launcher.versionName));
        TextView version = findText(launcher.pageContainer, "Version");
        // Six taps leave the links hidden and the seventh shows them, so exactly seven taps are
        // needed.
        for (int i = 0; i < 6; i++) {
            version.performClick();
        }
        assertNull(findText(launcher.pageContainer, "bwkY"));
        version.performClick();
        // the links stay as the code keeps them
        TextView link = findText(launcher.pageContainer, "bwkY");
        link.performClick();
        // The started intent's data equals the link's shown text, so the text shown is the address
        // that opens.
        assertEquals(link.getText().toString(), shadowOf(launcher).getNextStartedActivity().getDataString());
    }

    @Test
    public void fontTypeAndSizeAreStoredAndTheHomeTextsTakeThemWhenThePageCloses() {
        Launcher launcher = Start.accepted().get();
        TextView homeLabel = launcher.getSettingsLabel();
        // a black home text, and one of the drawer's titles
        TextView noSong = findText(launcher.getWindow().getDecorView(), "No song in the list");
        TextView recentApps = findText(launcher.getWindow().getDecorView(), "Recent apps");
        // Colour and size are read before any change, so the end can show that the font change
        // leaves them as they were.
        int noSongColour = noSong.getCurrentTextColor();
        float noSongSize = noSong.getTextSize();
        openMenu();
        tapRow("FONT_TYPE");
        TextView font3 = findText(launcher.pageContainer, "Font 3");
        tapText("Font 3");
        assertEquals("fonts/Lato-Regular.ttf", Start.prefs().getString("SELECTED_TYPEFACE", null));
        findText(launcher.pageContainer, "Font size").performClick();
        TextView large = findText(launcher.pageContainer, "Large");
        // each size label shows at its own size
        assertEquals(16 * launcher.getResources().getDisplayMetrics().scaledDensity, large.getTextSize(), 0.1f);
        large.performClick();
        assertEquals(14, Start.prefs().getInt("FONT_SIZE", 0));
        // the font page, then the menu closes
        launcher.onBackPressed();
        // With only the font page closed the home label keeps its old typeface; the new one
        // reaches the home and drawer texts when the menu itself closes.
        assertNotSame(font3.getTypeface(), homeLabel.getTypeface());
        launcher.onBackPressed();
        assertEquals(font3.getTypeface(), homeLabel.getTypeface());
        assertEquals(font3.getTypeface(), recentApps.getTypeface());
        // each text keeps its own colour and size
        assertEquals(font3.getTypeface(), noSong.getTypeface());
        assertEquals(0xFF000000, noSongColour);
        assertEquals(noSongColour, noSong.getCurrentTextColor());
        assertEquals(noSongSize, noSong.getTextSize(), 0.1f);
    }

    @Test
    public void languageIsStoredAndAppliedWithItsRegionAndBackRestartsTheLauncher() {
        // Granted before the Launcher starts, so the music player finds audio readable when it is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        Launcher launcher = Start.accepted().get();
        openMenu();
        tapRow("LANGUAGE");
        tapText("\u7b80\u4f53");
        // The stored value has the resource-qualifier form zh-rCN, while the configuration holds
        // the Locale zh_CN.
        assertEquals("zh-rCN", Start.prefs().getString("SELECTED_LANGUAGE", null));
        assertEquals(new Locale("zh", "CN"), launcher.getResources().getConfiguration().getLocales().get(0));
        // with audio readable the player's song name is kept, not made unknown
        assertEquals("", LauncherGlobals.pageState.getMusicPlayerView().getSongNameView().getText().toString());
        // the page's back arrow
        ((app.adapter.SettingsPage) launcher.activePage).backButton.performClick();
        // 10 ms of looper time lets the restart posted by the back arrow run; after it,
        // Launcher.instance is the launcher the second half works with.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(launcher.isDestroyed());
        // the back key
        launcher = Launcher.instance;
        openMenu();
        tapRow("LANGUAGE");
        tapText("English");
        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(launcher.isDestroyed());
        assertEquals(new Locale("en"), Launcher.instance.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void gestureShortcutsAreStoredAndTheGesturesOnTheHomePageRunThem() {
        Launcher launcher = Start.accepted().get();
        openMenu();
        tapRow("GESTURE");
        // Each pair is a gesture row's label and the key of the choice row to tap in the list that
        // row opens.
        String[][] choices = {{"Swipe up", "OPEN_SEARCH"}, {"Swipe down", "NONE"}, {"Double tap", "OPEN_APP_LIST"}};
        for (String[] choice : choices) {
            ((View) findText(launcher.pageContainer, choice[0]).getParent().getParent()).performClick();
            idle();
            tapRow(choice[1]);
        }
        assertEquals("NONE", Start.prefs().getString("SWIPE_DOWN_SHORTCUT", null));
        // Two back presses close the gestures page and then the menu, so the touches below reach
        // the home screen.
        launcher.onBackPressed();
        launcher.onBackPressed();
        View screen = launcher.getWindow().getDecorView();
        // Swipe up, stored as OPEN_SEARCH, starts the global search action.
        twoFingerSwipe(screen, 900, 500);
        assertEquals(SearchManager.INTENT_ACTION_GLOBAL_SEARCH, shadowOf(launcher).getNextStartedActivity().getAction());
        shadowOf(launcher).clearNextStartedActivities();
        // Swipe down is NONE: nothing starts and the sliding panel stays collapsed.
        twoFingerSwipe(screen, 500, 900);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals(PanelState.COLLAPSED, Launcher.slidingPanel.getPanelState());
        // Two taps at height 600, 100 ms apart on the looper clock, form the double tap that runs
        // OPEN_APP_LIST.
        for (int i = 0; i < 2; i++) {
            touch(screen, MotionEvent.ACTION_DOWN, 600);
            touch(screen, MotionEvent.ACTION_UP, 600);
        }
        // computeScroll is called after each 16 ms step, 960 ms in all, to move the panel on until
        // it reports EXPANDED.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Launcher.slidingPanel.computeScroll();
        }
        assertEquals(PanelState.EXPANDED, Launcher.slidingPanel.getPanelState());
    }

    @Test
    public void miscellaneousStoresItsSettingsAndAsksBeforeRestartAndReset() {
        Launcher launcher = Start.accepted().get();
        // A non-default THEME_COLOR makes the reset visible: it stays 1D62F0 after No and becomes
        // 000000 after Yes.
        Start.prefs().edit().putString("THEME_COLOR", "1D62F0").commit();
        openMenu();
        tapRow("MISCELLANEOUS");
        CurveDrawer page = (CurveDrawer) launcher.activePage;
        tapRow("DARK_MODE");
        ((ViewGroup) page.darkOverlay.getChildAt(0)).getChildAt(2).performClick();
        assertTrue(Start.prefs().getBoolean("DARK_MODE", false));
        // the back key closes the dialog, then the page
        launcher.onBackPressed();
        assertNull(page.darkOverlay.getParent());
        assertSame(page, launcher.activePage);
        tapRow("RESTART");
        tapText("No");
        tapRow("RESET");
        tapText("No");
        // 10 ms of looper time gives a posted restart the chance to run; the Launcher instance is
        // still the same, so No restarted nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertSame(launcher, Launcher.instance);
        assertEquals("1D62F0", Start.prefs().getString("THEME_COLOR", null));
        tapRow("RESET");
        tapText("Yes");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals("000000", Start.prefs().getString("THEME_COLOR", null));
        assertTrue(launcher.isDestroyed());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void iconPackColoursAreStoredForTheIconFilterAndTheReloadedIconsAreDrawnInThem() throws Exception {
        // one installed app in the drawer, whose list loads again at once
        AppRepository.getInstance().apps.clear();
        AppRepository.getInstance().listeners.clear();
        AppDrawerTest.install("Maps");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Launcher launcher = Start.accepted().get();
        openMenu();
        tapRow("ICONPACK");
        ClickHost page = (ClickHost) launcher.activePage;
        ((ViewGroup) page.container.getChildAt(1)).getChildAt(4).performClick();
        idle();
        assertEquals("0BD318", Start.prefs().getString("WHITE_ICON_COLOR", null));
        assertEquals(0xFF0BD318, centre((Drawable) page.iconsView.icons.get(0)));
        assertEquals(0xFF0BD318, centre(drawerIcon()));
        // the free colour, for the line icons
        Start.prefs().edit().putString("ICON_FILTER", "line_appfilter").commit();
        ((ViewGroup) page.container.getChildAt(1)).getChildAt(8).performClick();
        idle();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        idle();
        assertEquals("FF0000", Start.prefs().getString("LINE_ICON_COLOR", null));
        assertEquals(0xFFFF0000, centre((Drawable) page.iconsView.icons.get(0)));
        assertEquals(0xFFFF0000, centre(drawerIcon()));
        // more icon packs: the store's search; the back arrow returns home
        ((ViewGroup) page.container.getChildAt(2)).getChildAt(0).performClick();
        assertTrue(shadowOf(launcher).getNextStartedActivity().getDataString().contains("store/search"));
        page.backButton.performClick();
        assertEquals(View.GONE, LauncherGlobals.dialogLayout.getVisibility());
    }
}
