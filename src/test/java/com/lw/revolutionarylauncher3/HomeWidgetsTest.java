/*
 * Tests for the launcher's home widget page, run under Robolectric with a paused main looper. Each
 * test first calls Start.accepted() and then reaches the home views through static fields of
 * Launcher and its homeBuilder. Tests poke those views with clicks or synthesized touch events,
 * then check widget fields, system settings and the next started activity. Time only moves when
 * idle() advances the looper. Weather fetches wait in the network list until answer() runs them,
 * so a test decides exactly when the network replies.
 */
package com.lw.revolutionarylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.setting.SettingActivity;
import com.lw.revolutionarylauncher3.utils.LauncherGlobals;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.brightness.HomeLayoutBuilder;
import app.chart.WeatherChartView;
import app.icon.BatteryView;
import app.icon.CalendarTileView;
import app.icon.DateTimeView;
import app.icon.SunTileView;
import app.theme.AppRepository;
import app.weather.WeatherFragment;
import weather.WeatherServer;

/** The home widget page from the Launcher's start: clock, battery, brightness, panels, gestures, weather. */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    // the weather fetches, answered when the test lets the network answer
    private final List<Runnable> network = new ArrayList<>();

    /**
     * Forcing English keeps month names and page texts such as "Unable to find the city"
     * comparable. The AsyncTask executor is rerouted into the network list so no fetch runs on its
     * own. AppRepository's apps and listeners are static, so they are cleared to keep one test's
     * entries from reaching the next.
     */
    @Before
    public void setUp() {
        Locale.setDefault(Locale.ENGLISH);
        ShadowPausedAsyncTask.overrideExecutor(network::add);
        AppRepository.getInstance().apps.clear();
        AppRepository.getInstance().listeners.clear();
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task due by then; idle(0)
     * runs only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs queued fetches in arrival order until none remain. This includes any that a running
     * fetch queues itself. The final idle(0) then delivers what those fetches posted back to the
     * main thread.
     */
    private void answer() {
        while (!network.isEmpty()) {
            network.remove(0).run();
        }
        idle(0);
    }

    /**
     * Pops the next activity intent started from the current Launcher, or null if none is pending.
     * Each call consumes one intent, so a test must read them in the order they were started.
     */
    private Intent started() {
        return shadowOf(Launcher.instance).getNextStartedActivity();
    }

    /**
     * Registers a component named pkg/pkg.Main with the given label in the shadow package manager.
     * Its intent filter matches action and, when category is non-null, that category, so intent
     * resolution and app lists can find it.
     */
    private static void install(String pkg, String label, String action, String category) {
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(action);
        if (category != null) {
            filter.addCategory(category);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component).nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /**
     * Builds a single-pointer event whose down time and event time are both time, with no meta
     * state.
     */
    private static MotionEvent touch(long time, int action, float x, float y) {
        return MotionEvent.obtain(time, time, action, x, y, 0);
    }

    /**
     * Both events carry the same timestamp. Between them, the looper is advanced 100 ms past the
     * long-press timeout, so the view's pending long-press check fires before the up arrives.
     */
    private static void longPress(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(touch(now, MotionEvent.ACTION_DOWN, x, y));
        idle(ViewConfiguration.getLongPressTimeout() + 100);
        view.dispatchTouchEvent(touch(now, MotionEvent.ACTION_UP, x, y));
    }

    /**
     * Two 50 ms taps with the second down 150 ms after the first. That stays inside the platform's
     * default double-tap timeout. idle(0) then runs whatever the gesture posted.
     */
    private static void doubleTap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(touch(now, MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(touch(now + 50, MotionEvent.ACTION_UP, x, y));
        view.dispatchTouchEvent(touch(now + 150, MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(touch(now + 200, MotionEvent.ACTION_UP, x, y));
        idle(0);
    }

    // two fingers side by side at height y
    private static MotionEvent fingers(int action, float y) {
        // Pointer ids 0 and 1 sit at x 100 and x 300, 200 px apart.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100 + i * 200;
            coords[i].y = y;
        }
        // Down and event time are both 0, with pointer count 2, no meta or button state, precision
        // 1 on both axes, and device, edge flags, source and flags all 0.
        return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Places pointer index 1 into the action's index bits, which is 1 shifted left by 8, i.e. 256.
     * The sequence is first finger down, second finger down, both moved to toY, second finger up,
     * then first finger up.
     */
    private static void twoFingerSwipe(View view, float fromY, float toY) {
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(touch(0, MotionEvent.ACTION_DOWN, 100, fromY));
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | second, fromY));
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, toY));
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP | second, toY));
        view.dispatchTouchEvent(touch(0, MotionEvent.ACTION_UP, 100, toY));
        idle(0);
    }

    /**
     * Tests the left edge against 0 and the right edge against screenWidth, using the layout width
     * rather than a measured one. For example, with width 200 and x = -200 the button counts as
     * off screen.
     */
    private static boolean onScreen(View view) {
        return view.getX() >= 0 && view.getX() + view.getLayoutParams().width <= Launcher.instance.screenWidth;
    }

    @Test
    public void clockAndDateShowTheTimeAndMoveOnWithTheTicker() throws Exception {
        Start.accepted();
        DateTimeView date = (DateTimeView) Launcher.widgetRegistry.timeWidget;
        Date now = new Date();
        assertEquals(new SimpleDateFormat("dd").format(now), date.dayText);
        assertEquals(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(now), date.monthText);
        assertEquals(new SimpleDateFormat("yyyy").format(now), date.yearText);
        // the ticker's next tick sees a new minute and the widget follows
        date.minuteText = "";
        date.hourText = "";
        Field lastMinute = Launcher.class.getDeclaredField("lastMinute");
        lastMinute.setAccessible(true);
        lastMinute.setInt(null, -1);
        String before = new SimpleDateFormat("mm").format(new Date());
        // One second of looper time lets the ticker fire. The minute may roll over during that
        // second, so the check below accepts the minute read before or after it.
        idle(1000);
        assertTrue(date.hourText.matches("\\d\\d"));
        assertTrue(date.minuteText.equals(before) || date.minuteText.equals(new SimpleDateFormat("mm").format(new Date())));
    }

    @Test
    public void batteryGaugeTakesTheLevelWhenPluggedInAndOut() {
        Start.accepted();
        BatteryView gauge = (BatteryView) Launcher.widgetRegistry.batteryWidget;
        // The sticky battery broadcast carries level 42 of scale 100 and AC power. The
        // power-connected broadcast follows it.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle(0);
        assertEquals(42f, gauge.percent, 0f);
        // The sweep is percent times 0.7, so 42 percent gives 29.4 degrees.
        assertEquals(42 * 0.7f, gauge.sweepAngle, 0.01f);
        assertTrue(Launcher.statusUpdater.charging);
        // This sticky intent has no plugged extra, and the disconnect broadcast clears the
        // charging flag.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 41)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle(0);
        assertEquals(41f, gauge.percent, 0f);
        assertFalse(Launcher.statusUpdater.charging);
    }

    @Test
    public void brightnessStepsWithinItsRangeAndAsksForThePermission() {
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 240);
        ShadowAppOpsManager appOps = shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE));
        // With write-settings denied, the first press has to request the permission instead of
        // changing brightness.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // the music page does not ask for audio at the start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO);
        Start.accepted();
        HomeLayoutBuilder home = Launcher.instance.homeBuilder;
        ViewGroup box = (ViewGroup) home.brightnessView.getParent();
        // The box holds the gauge with the two step buttons after it, at child indices 1 and 2.
        TextView lower = (TextView) box.getChildAt(1);
        TextView brighter = (TextView) box.getChildAt(2);
        assertEquals("+", brighter.getText().toString());
        brighter.performClick();
        // A denied press starts the manage-write-settings screen for this package and leaves
        // brightness at 240.
        Intent asked = started();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.getAction());
        assertEquals("package:" + app.getPackageName(), asked.getDataString());
        assertEquals(240, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));

        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        brighter.performClick();
        // One step up from 240 stops at 255, the top of the system range. The gauge then shows its
        // full 70-degree sweep, and the window brightness is 255/255 = 1.0.
        assertEquals(255, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        assertEquals(70f, home.brightnessView.sweepAngle, 0.01f);
        assertEquals(1f, Launcher.instance.getWindow().getAttributes().screenBrightness, 0.001f);
        // Ten steps down from 255 end at 25. The brightness mode is written as 0, which is manual
        // mode. No further permission screen is started.
        for (int i = 0; i < 10; i++) {
            lower.performClick();
        }
        assertEquals(25, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        assertNull(started());
    }

    @Test
    public void panelSwitchCyclesClockBatteryWeatherAndBackWithItsButtonsOnScreen() {
        Start.accepted();
        HomeLayoutBuilder home = Launcher.instance.homeBuilder;
        // The volume panel is shown first, with the music button inside the screen and the weather
        // button pushed past it.
        assertEquals(View.VISIBLE, home.volumePanel.getVisibility());
        assertTrue(onScreen(home.musicButton));
        assertFalse(onScreen(home.weatherButton));
        home.nextButton.performClick();
        // A second of looper time lets the panel slide finish before positions are checked.
        idle(1000);
        assertEquals(View.VISIBLE, home.rangePanel.getVisibility());
        assertEquals(View.GONE, home.volumePanel.getVisibility());
        assertTrue(onScreen(home.musicButton));
        assertEquals(View.VISIBLE, home.nextButton.getVisibility());
        home.nextButton.performClick();
        idle(1000);
        // The third panel swaps the side buttons: weather moves on screen, music moves off, and
        // the hidden button appears to lead back.
        assertEquals(View.VISIBLE, home.systemPanel.getVisibility());
        assertEquals(View.GONE, home.rangePanel.getVisibility());
        assertTrue(onScreen(home.weatherButton));
        assertFalse(onScreen(home.musicButton));
        assertEquals(View.VISIBLE, home.hiddenButton.getVisibility());
        home.hiddenButton.performClick();
        idle(1000);
        assertEquals(View.VISIBLE, home.volumePanel.getVisibility());
        assertEquals(View.GONE, home.systemPanel.getVisibility());
        assertTrue(onScreen(home.musicButton));
        assertFalse(onScreen(home.weatherButton));
        home.musicButton.performClick();
        // The music button turns the pager to page 3.
        assertEquals(3, LauncherGlobals.pageState.getPager().getCurrentItem());
    }

    @Test
    public void longPressesOpenTheirAppsAndTheChangeAppDialogSwapsTheClockApp() {
        // Three fake apps are registered: one answering the alarms action, one answering the
        // power-usage action, and one launcher entry labeled Watch for the app chooser.
        install("com.example.alarms", "Alarms", "android.intent.action.SHOW_ALARMS", null);
        install("com.example.power", "Power", "android.intent.action.POWER_USAGE_SUMMARY", null);
        install("com.example.watch", "Watch", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        Start.accepted();
        HomeLayoutBuilder home = Launcher.instance.homeBuilder;
        // The clock tile is child 1 of the volume panel and the battery tile is child 0 of the
        // range panel.
        View clock = home.volumePanel.getChildAt(1);
        View battery = home.rangePanel.getChildAt(0);
        DateTimeView date = (DateTimeView) Launcher.widgetRegistry.timeWidget;
        longPress(clock, 10, 10);
        assertEquals("android.intent.action.SHOW_ALARMS", started().getAction());
        longPress(battery, 10, 10);
        assertEquals("android.intent.action.POWER_USAGE_SUMMARY", started().getAction());
        // The y value is height/2 - height/8; for a height of 400 that is 200 - 50 = 150. A long
        // press there starts an intent whose selector carries the calendar-app category.
        longPress(date, 10, date.height / 2 - date.height / 8);
        assertTrue(started().getSelector().hasCategory(Intent.CATEGORY_APP_CALENDAR));

        doubleTap(clock, 10, 10);
        ViewGroup dialog = (ViewGroup) ((ViewGroup) Launcher.instance.pageContainer.getChildAt(0)).getChildAt(0);
        // With no custom clock app chosen, the change-app dialog has a single row, which opens the
        // app list.
        assertEquals(1, dialog.getChildCount());
        dialog.getChildAt(0).performClick();
        LinearLayout apps = (LinearLayout) ((ViewGroup) ((ViewGroup) Launcher.instance.pageContainer.getChildAt(0)).getChildAt(0)).getChildAt(0);
        // Clicking the row labeled Watch makes it the clock's app, so the next long press starts
        // that package.
        for (int i = 0; i < apps.getChildCount(); i++) {
            if ("Watch".equals(((TextView) apps.getChildAt(i)).getText().toString())) {
                apps.getChildAt(i).performClick();
            }
        }
        longPress(clock, 10, 10);
        assertEquals("com.example.watch", started().getComponent().getPackageName());

        // A fresh start still opens Watch, so the choice outlives the Launcher instance.
        Start.accepted();
        clock = Launcher.instance.homeBuilder.volumePanel.getChildAt(1);
        longPress(clock, 10, 10);
        assertEquals("com.example.watch", started().getComponent().getPackageName());
        doubleTap(clock, 10, 10);
        dialog = (ViewGroup) ((ViewGroup) Launcher.instance.pageContainer.getChildAt(0)).getChildAt(0);
        // the reset row comes back to the default
        dialog.getChildAt(1).performClick();
        longPress(clock, 10, 10);
        assertEquals("android.intent.action.SHOW_ALARMS", started().getAction());
    }

    @Test
    public void twoFingerSwipesAndDoubleTapRunTheirShortcuts() {
        // These keys map the two-finger swipes and the double tap to their actions before the
        // Launcher reads them at start.
        Start.prefs().edit().putString("SWIPE_UP_SHORTCUT", "OPEN_SEARCH").putString("SWIPE_DOWN_SHORTCUT", "OPEN_SETTING")
                .putString("DOUBLE_TAP_SHORTCUT", "OPEN_APP_LIST").commit();
        Start.accepted();
        View home = Launcher.instance.homeView;
        float bottom = Launcher.instance.screenHeight * 0.9f;
        // The swipe starts at 90% of the screen height and travels 300 px up; swiping back down
        // opens the settings activity.
        twoFingerSwipe(home, bottom, bottom - 300);
        assertEquals(android.app.SearchManager.INTENT_ACTION_GLOBAL_SEARCH, started().getAction());
        twoFingerSwipe(home, bottom - 300, bottom);
        assertEquals(SettingActivity.class.getName(), started().getComponent().getClassName());
        doubleTap(home, 100, bottom);
        // The sliding panel only settles when computeScroll runs, and nothing draws during the
        // test. Sixty 16 ms frames, about 960 ms, are stepped by hand until it reports EXPANDED.
        for (int i = 0; i < 60; i++) {
            idle(16);
            Launcher.slidingPanel.computeScroll();
        }
        assertEquals(PanelState.EXPANDED, Launcher.slidingPanel.getPanelState());
    }

    @Test
    public void weatherRefreshesChangesCityAndUnitAndNeedsTheNetwork() throws Exception {
        // The local server's base URL is written to WEATHER_URL with Paris as the city, so the
        // page fetches from it.
        WeatherServer server = new WeatherServer(0);
        server.start();
        try {
            Start.prefs().edit().putString("WEATHER_URL", server.baseUrl()).putString("TEMP_CITY", "Paris").commit();
            Start.accepted();
            HomeLayoutBuilder home = Launcher.instance.homeBuilder;
            // The thermometer and unit tiles are children 1 and 2 of the system panel.
            SunTileView thermometer = (SunTileView) home.systemPanel.getChildAt(1);
            CalendarTileView unitTile = (CalendarTileView) home.systemPanel.getChildAt(2);
            // The weather button makes a WeatherFragment the active page. Its buttons are refresh
            // at index 0, city at 1 and unit at 2.
            home.weatherButton.performClick();
            WeatherFragment page = (WeatherFragment) Launcher.instance.activePage;
            // a slow network: the chart is drawn before the answer comes
            page.buttonsLayout.getChildAt(0).performClick();
            idle(400);
            answer();
            WeatherChartView chart = (WeatherChartView) page.contentLayout.getChildAt(0);
            // The chart shows the current value, the condition, and a min-max range in two
            // formats.
            assertEquals("13°C", chart.currentText);
            assertEquals("Clear", chart.condition);
            assertEquals("11 - 16°C", chart.minText + " - " + chart.maxText);
            assertEquals("11-16°C", chart.range6);
            assertEquals(13, thermometer.value);

            // Fahrenheit on the page and the home views, and kept
            page.buttonsLayout.getChildAt(2).performClick();
            // The unit button opens a popup inside dimOverlay, where child 2 selects Fahrenheit
            // and child 1 Celsius.
            ViewGroup popup = (ViewGroup) ((ViewGroup) page.dimOverlay.getChildAt(0)).getChildAt(0);
            popup.getChildAt(2).performClick();
            idle(400);
            assertEquals("F", Start.prefs().getString("TEMP_UNIT", null));
            // 13°C becomes 13 × 9/5 + 32 = 55.4, shown as 55°F on the chart and the thermometer.
            // The unit tile's label moves to width - width/5, e.g. 80 for a width of 100.
            assertEquals("55°F", ((WeatherChartView) page.contentLayout.getChildAt(0)).currentText);
            assertEquals(55, thermometer.value);
            assertEquals(unitTile.width - unitTile.width / 5, unitTile.unitX);

            // a known city is confirmed; an unknown one and an empty name are not found
            page.buttonsLayout.getChildAt(1).performClick();
            page.cityInput.setText("berlin");
            ((ViewGroup) page.footerLayout.getChildAt(0)).getChildAt(1).performClick();
            answer();
            assertEquals("Berlin", page.cityNameText.getText().toString());
            assertEquals("Is this correct?", page.correctPromptText.getText().toString());
            // Confirming through child 1 of infoLayout stores the city and refreshes everything in
            // the kept Fahrenheit unit.
            page.infoLayout.getChildAt(1).performClick();
            assertEquals("Berlin", Start.prefs().getString("TEMP_CITY", null));
            assertEquals("48°F", ((WeatherChartView) page.contentLayout.getChildAt(0)).currentText);
            assertEquals(48, thermometer.value);
            page.buttonsLayout.getChildAt(1).performClick();
            // Both the unknown name and the empty one show the error, hide the confirm row and
            // keep Berlin stored.
            for (String name : new String[]{"Atlantis", ""}) {
                page.cityInput.setText(name);
                ((ViewGroup) page.footerLayout.getChildAt(0)).getChildAt(1).performClick();
                answer();
                assertEquals("Unable to find the city", page.cityNameText.getText().toString());
                assertEquals(View.VISIBLE, page.errorText.getVisibility());
                assertEquals(View.GONE, page.infoLayout.getVisibility());
                assertEquals("Berlin", Start.prefs().getString("TEMP_CITY", null));
            }

            // a city below freezing, in Celsius, turns the thermometer's sweep to the minus side
            page.cityInput.setText("moscow");
            ((ViewGroup) page.footerLayout.getChildAt(0)).getChildAt(1).performClick();
            answer();
            // After confirming Moscow, Celsius is chosen again from the unit popup.
            page.infoLayout.getChildAt(1).performClick();
            page.buttonsLayout.getChildAt(2).performClick();
            ((ViewGroup) ((ViewGroup) page.dimOverlay.getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
            idle(400);
            assertEquals(-4, thermometer.value);
            // The needle angle is the value times 0.87, so -4 gives -3.48 degrees.
            assertEquals(-4 * 0.87f, thermometer.needleAngle, 0.01f);

            // offline the city dialog does not open
            Launcher.instance.onBackPressed();
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            home.weatherButton.performClick();
            page = (WeatherFragment) Launcher.instance.activePage;
            page.buttonsLayout.getChildAt(1).performClick();
            assertEquals(View.GONE, page.dimOverlay.getVisibility());
            assertEquals("Connect to the internet", ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop();
        }
    }
}
