/*
 * Tests for the Launcher activity's lifecycle under Robolectric: the terms dialog, pager, back
 * handling, edit bar, status receivers, activity results, reset and the ad counter. Most tests get
 * a running launcher from Start.accepted() and then drive its resume-time work with
 * Start.resume(controller). Results are checked through SharedPreferences, the static fields of
 * LauncherGlobals and Launcher, the database and the next started activity. Because that static
 * state outlives a test, clearFlags resets the pieces later tests depend on.
 */
package com.lw.revolutionarylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher3.database.AppDatabase;
import com.lw.revolutionarylauncher3.setting.SettingActivity;
import com.lw.revolutionarylauncher3.setting.themecolor.ThemeColorActivity;
import com.lw.revolutionarylauncher3.setting.wallpaper.WallpaperActivity;
import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

/** The Launcher from its start: terms, pager, back and home, edit bar, status, results, reset, ads. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Application context, set again before each test.
     */
    private Context app;
    /**
     * The preferences returned by Start.prefs(), which the Launcher reads and writes.
     */
    private SharedPreferences prefs;

    /**
     * exitPending and recentAppKeys are static and would carry over between tests. The locale is
     * reset because one test switches the JVM-wide default to French.
     */
    @Before
    public void clearFlags() {
        app = RuntimeEnvironment.getApplication();
        prefs = Start.prefs();
        LauncherGlobals.exitPending = false;
        LauncherGlobals.recentAppKeys = null;
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void termsComeFirstThenPendingChangesRunOnResume() {
        // setup() without accepting leaves the terms dialog showing.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        RelativeLayout dialog = LauncherGlobals.dialogLayout;
        assertEquals(View.VISIBLE, dialog.getVisibility());
        // The accept button is the third child of the dialog's first layout.
        Button accept = (Button) ((LinearLayout) dialog.getChildAt(0)).getChildAt(2);
        // back does nothing while the terms are open
        controller.get().onBackPressed();
        assertEquals(View.VISIBLE, dialog.getVisibility());
        accept.performClick();
        assertEquals(View.GONE, dialog.getVisibility());
        assertFalse(prefs.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true));

        // Pending language, typeface, font size and theme values are written first, then the
        // change flags are raised. The next resume applies all of them and clears the flags.
        prefs.edit().putString("SELECTED_LANGUAGE", "fr").putBoolean("IS_LANGUAGE_CHANGED", true)
                .putString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf").putInt("FONT_SIZE", 14)
                .putString("THEME_COLOR", "3366FF").commit();
        LauncherGlobals.fontChanged = true;
        LauncherGlobals.colorChanged = true;
        Start.resume(controller);
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertFalse(prefs.getBoolean("IS_LANGUAGE_CHANGED", true));
        assertEquals(14, Launcher.statusUpdater.fontSize);
        assertEquals("3366FF", Launcher.statusUpdater.themeColor);
        assertFalse(LauncherGlobals.fontChanged || LauncherGlobals.colorChanged);

        Launcher first = Launcher.instance;
        // With restartRequested set, resume replaces Launcher.instance with a new activity and
        // clears the flag.
        LauncherGlobals.restartRequested = true;
        Start.resume(controller);
        assertFalse(LauncherGlobals.restartRequested);
        assertNotSame(first, Launcher.instance);
    }

    @Test
    public void pagerSwipesAndHomeReturnsToStartPage() {
        ActivityController<Launcher> controller = Start.accepted();
        androidx.viewpager.widget.ViewPager pager = LauncherGlobals.pageState.getPager();
        // The pager has four pages and opens on page 2.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, pager.getChildCount());
        assertEquals(2, pager.getCurrentItem());
        pager.beginFakeDrag();
        // Dragging left by 60% of the width passes the halfway point, so the pager settles on the
        // next page, 3.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        // A new MAIN intent, as from the home key, brings the pager back to page 2.
        controller.newIntent(new Intent(Intent.ACTION_MAIN));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void backClosesDialogThenGoesToStartPageThenAsksToExit() throws Exception {
        Launcher launcher = Start.accepted().get();
        // A child view and visibility stand for an open dialog. The first back removes the child,
        // hides the layout and leaves the page at 3.
        LauncherGlobals.dialogLayout.addView(new View(launcher));
        LauncherGlobals.dialogLayout.setVisibility(View.VISIBLE);
        LauncherGlobals.pageState.getPager().setCurrentItem(3, false);
        launcher.onBackPressed();
        assertEquals(View.GONE, LauncherGlobals.dialogLayout.getVisibility());
        assertEquals(0, LauncherGlobals.dialogLayout.getChildCount());
        assertEquals(3, LauncherGlobals.pageState.getPager().getCurrentItem());
        // With no dialog open, back moves to the start page without any exit prompt.
        launcher.onBackPressed();
        assertEquals(2, LauncherGlobals.pageState.getPager().getCurrentItem());
        assertNull(ShadowDialog.getLatestDialog());
        // back on the start page arms the exit; a page opened over the home disarms it
        launcher.onBackPressed();
        SettingsMenuTest.startFromEditBar(launcher, R.id.wallpaperSetting);
        launcher.onBackPressed();
        assertEquals(View.GONE, LauncherGlobals.dialogLayout.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        // Back after the page closes re-arms the exit, and the next back shows the exit dialog.
        // Its positive button finishes the activity.
        launcher.onBackPressed();
        launcher.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotNull(exit);
        assertTrue(exit.isShowing());
        ((androidx.appcompat.app.AlertDialog) exit).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void editBarOpensThemeColorWallpaperAndSettings() {
        Launcher launcher = Start.accepted().get();
        Class<?>[] screens = {ThemeColorActivity.class, WallpaperActivity.class, SettingActivity.class};
        // The buttons and screens arrays are matched by index: each button click must start the
        // screen at the same position.
        int[] buttons = {R.id.themeSetting, R.id.wallpaperSetting, R.id.backSetting};
        for (int i = 0; i < buttons.length; i++) {
            launcher.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(launcher).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void receiversAndTickerUpdateTheStatus() throws Exception {
        Start.accepted();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100);
        app.sendStickyBroadcast(battery);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        // The airplane broadcast carries no state extra, so the setting is written before the
        // broadcast is sent.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        // A connectivity broadcast flagged no-connectivity leaves networkConnected false.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42, Launcher.statusUpdater.batteryLevel);
        assertTrue(Launcher.statusUpdater.wifiEnabled);
        assertTrue(Launcher.statusUpdater.bluetoothEnabled);
        assertTrue(Launcher.statusUpdater.airplaneMode);
        assertFalse(Launcher.statusUpdater.networkConnected);
        // turning bluetooth off only counts once it is off
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Launcher.statusUpdater.bluetoothEnabled);

        // the ticker's next tick sees a new minute (the app's clock is the real one)
        Launcher.statusUpdater.time = null;
        ((app.icon.DateTimeView) Launcher.widgetRegistry.timeWidget).minuteText = "";
        Field lastMinute = Launcher.class.getDeclaredField("lastMinute");
        lastMinute.setAccessible(true);
        lastMinute.setInt(null, -1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(Launcher.statusUpdater.time);
        assertTrue(Launcher.statusUpdater.time.matches("\\d\\d:\\d\\d"));
        // and the home clock widget with it
        assertTrue(((app.icon.DateTimeView) Launcher.widgetRegistry.timeWidget).minuteText.matches("\\d\\d"));
    }

    @Test
    public void activityResultsStoreShortcutOpenSelectionAndMoveRecentUp() {
        Launcher launcher = Start.accepted().get();
        Intent data = new Intent().putExtra("pkgName", "com.example.mail").putExtra("activityName", "com.example.mail.Main").putExtra("appName", "Mail");
        // Request code 1002 with result code 1001 stores the app in the shortcuts table of
        // launcher.db as unpinned. The row is read back with a plain read-only connection.
        launcher.onActivityResult(1002, 1001, data);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("launcher.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT app_name, package_name, activity_name, pinned FROM shortcuts", null);
        assertTrue(c.moveToFirst());
        assertEquals("Mail", c.getString(0));
        assertEquals("com.example.mail", c.getString(1));
        assertEquals("com.example.mail.Main", c.getString(2));
        assertEquals(0, c.getInt(3));
        c.close();
        db.close();

        // Request code 1003 starts the returned component and sets shortcutResult.
        launcher.onActivityResult(1003, 1001, data);
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.mail", "com.example.mail.Main"), opened.getComponent());
        assertTrue(LauncherGlobals.shortcutResult);

        AppDatabase appDatabase = new AppDatabase(app);
        appDatabase.open();
        // Recent keys have the form activity##package. Maps is seeded as the only recent app
        // before the result arrives.
        appDatabase.addRecentApp("com.example.maps", "com.example.maps.Main");
        LauncherGlobals.recentAppKeys = appDatabase.getRecentApps();
        appDatabase.close();
        assertEquals("com.example.maps.Main##com.example.maps", LauncherGlobals.recentAppKeys.get(0));
        // Request code 1004 with RESULT_OK moves Mail to the front, giving Mail then Maps.
        launcher.onActivityResult(1004, Activity.RESULT_OK, data);
        assertEquals(Arrays.asList("com.example.mail.Main##com.example.mail", "com.example.maps.Main##com.example.maps"), LauncherGlobals.recentAppKeys);
        // an app that is not yet a recent one is not added by this result
        launcher.onActivityResult(1004, Activity.RESULT_OK, new Intent().putExtra("pkgName", "x").putExtra("activityName", "x.Main"));
        assertEquals(2, LauncherGlobals.recentAppKeys.size());
    }

    @Test
    public void resetClearsDatabaseRestoresDefaultsAndRestarts() {
        ActivityController<Launcher> controller = Start.accepted();
        AppDatabase appDatabase = new AppDatabase(app);
        appDatabase.open();
        appDatabase.addRecentApp("com.example.mail", "com.example.mail.Main");
        appDatabase.close();
        // Each value written here is one that reset must put back to its default.
        prefs.edit().putString("THEME_COLOR", "3366FF").putInt("PAGER_ANIMATION_NO", 3).putString("SAVED_PASSWORD", "1234")
                .putString("ICON_PACKAGE", "com.example.icons").commit();
        Launcher first = Launcher.instance;
        LauncherGlobals.resetRequested = true;
        // resetRequested makes resume restore the default preferences and theme color, empty the
        // recent apps, clear the flag and replace Launcher.instance.
        Start.resume(controller);
        assertFalse(LauncherGlobals.resetRequested);
        assertEquals("000000", prefs.getString("THEME_COLOR", null));
        assertEquals(9, prefs.getInt("PAGER_ANIMATION_NO", 0));
        assertEquals("aaaaa", prefs.getString("SAVED_PASSWORD", null));
        assertEquals(app.getPackageName(), prefs.getString("ICON_PACKAGE", null));
        assertEquals("000000", LauncherGlobals.themeLoader.themeColor);
        appDatabase.open();
        assertTrue(appDatabase.getRecentApps().isEmpty());
        appDatabase.close();
        assertNotSame(first, Launcher.instance);
    }

    @Test
    public void adCountPopupAndShowRunAgainstTheStandIn() {
        ActivityController<Launcher> controller = Start.accepted();
        // the first start delays the first ad
        assertEquals(-12 + 1, prefs.getInt("ADS_COUNT_VALUE_KEY", 0));
        prefs.edit().putInt("ADS_COUNT_VALUE_KEY", 13).commit();
        // From 13, the next resume counts to 14 and shows the popup tagged with the ad message
        // string.
        Start.resume(controller);
        assertEquals(14, prefs.getInt("ADS_COUNT_VALUE_KEY", 0));
        View popup = LauncherGlobals.pageState.getMainLayout().findViewWithTag(R.string.ad_popup_message);
        assertNotNull(popup);
        ((LinearLayout) popup).getChildAt(1).performClick();
        assertTrue(prefs.getBoolean("CAN_SHOW_ADS", false));
        Start.resume(controller);
        // the stand-in has no ad to show: the flag is cleared and the count waits at the threshold
        assertFalse(prefs.getBoolean("CAN_SHOW_ADS", true));
        assertEquals(14, prefs.getInt("ADS_COUNT_VALUE_KEY", 0));
    }
}
