/*
 * Robolectric tests drive the launcher through its edit-bar buttons and settings rows, then check
 * what reaches the home screen: the theme colour, the notification badge's colour and type, the
 * wallpaper pattern, its brightness and the daily wallpaper. The helpers walk the view tree
 * depth-first to find views by type or text, and render a view into a bitmap so pixels can be
 * read. Each test starts an accepted Launcher through Start.accepted and idles after taps with
 * SettingsMenuTest.idle. It then reads results from the preferences through Start.prefs and from
 * static fields such as HexFormat.wallpaperView and LauncherGlobals.pageState. Native graphics
 * mode makes drawing produce real pixels for the badge and bitmap comparisons.
 */
package com.lw.revolutionarylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuffColorFilter;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.utils.LauncherGlobals;
import com.lw.revolutionarylauncher3.utils.NotificationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.colorpicker.NotificationSettingsPage;
import app.icon.ArcDialView;
import app.icon.BatteryView;
import app.icon.ClockView;
import app.icon.TickRingView;
import app.swatch.ColorSwatchView;
import app.theme.AppRepository;
import app.theme.HexFormat;
import app.ui.pattern.ArcLoadingView;
import app.ui2.AppIconView;
import launcher.appdrawer.CurveDrawer;
import pattern.PlaceholderPattern;

/**
 * The theme and notification colours, the wallpaper grid, its brightness and the daily wallpaper,
 * from the edit-bar buttons and the settings menu's rows, as they reach the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorsAndWallpaperTest {
    /**
     * Collects every view of the given type in the subtree, the root included, in pre-order: a
     * parent before its children, and children by index. Tests pick sliders, swatches and radios
     * by position in this order. It appends to found and returns it, so callers pass a fresh list.
     */
    private static <T> List<T> all(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * Takes the first pre-order match; with none, get(0) throws and the test fails.
     */
    private static <T> T first(View view, Class<T> type) {
        return all(view, type, new ArrayList<T>()).get(0);
    }

    private static View screen(Launcher launcher) {
        return launcher.getWindow().getDecorView();
    }

    /**
     * Finds the first TextView, buttons included, whose text equals text exactly. contentEquals
     * compares with any CharSequence, so styled text matches too. With no match it fails with an
     * AssertionError naming the text.
     */
    private static View byText(View root, String text) {
        for (TextView view : all(root, TextView.class, new ArrayList<TextView>())) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * Each side is clamped to at least 1 pixel, since a view not yet laid out reports 0 and
     * createBitmap rejects zero sizes. Measuring and laying out with EXACTLY specs at the view's
     * current position makes it draw its latest state even if no layout pass has run since the
     * change.
     */
    private static Bitmap draw(View view) {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // the colours of the home widgets that show the theme colour
    private static List<String> widgetColours(Launcher launcher) {
        // Takes the first clock, tick ring, battery and arc dial on screen, in this fixed order,
        // which the tests' four-element expected lists follow.
        View home = screen(launcher);
        return Arrays.asList(first(home, ClockView.class).timeColorHex, first(home, TickRingView.class).colorHex,
                first(home, BatteryView.class).colorHex, first(home, ArcDialView.class).colorHex);
    }

    // the free-colour dialog: its red, green and blue sliders set, then the button tapped
    private static void freeColour(int red, int green, int blue, String button) {
        // Works on the latest shown dialog, so it must come right after the tap that opens the
        // free-colour dialog. Sliders 0, 1 and 2 in tree order are red, green and blue: 0x12,
        // 0x34, 0x56 is expected to store 123456.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<SeekBar> sliders = all(dialog, SeekBar.class, new ArrayList<SeekBar>());
        sliders.get(0).setProgress(red);
        sliders.get(1).setProgress(green);
        sliders.get(2).setProgress(blue);
        byText(dialog, button).performClick();
        SettingsMenuTest.idle();
    }

    @Test
    public void themeColourSwatchAndFreeColourRecolourTheHomeAtOnceAndCancelChangesNothing() throws Exception {
        Launcher launcher = Start.accepted().get();
        // With Runnable::run as executor, paused AsyncTasks run at once on the calling thread, so
        // the colour work is done before the asserts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SettingsMenuTest.startFromEditBar(launcher, R.id.themeSetting);
        // the third swatch is 0BD318
        all(launcher.pageContainer, ColorSwatchView.class, new ArrayList<ColorSwatchView>()).get(2).performClick();
        SettingsMenuTest.idle();
        // A swatch tap stores six uppercase hex digits without a hash, and the four widgets, the
        // pattern background's base colour and the music button's tint all take it at once.
        assertEquals("0BD318", Start.prefs().getString("THEME_COLOR", null));
        assertEquals(Arrays.asList("0BD318", "0BD318", "0BD318", "0BD318"), widgetColours(launcher));
        assertEquals("0BD318", ((PlaceholderPattern) HexFormat.wallpaperView).baseColor);
        // the home page's round buttons too
        assertEquals(0xFF0BD318, ((PorterDuffColorFilter) ((ImageView) launcher.homeBuilder.musicButton).getColorFilter()).getColor());

        // the free colour: sliders, OK
        byText(launcher.pageContainer, launcher.getString(R.string.more) + " " + launcher.getString(R.string.themeColor)).performClick();
        freeColour(0x12, 0x34, 0x56, launcher.getString(R.string.ok));
        // OK writes the colour to both THEME_COLOR and WALLPAPER_COLOR. The background view is
        // kept so the Cancel step can check the very same object stays at index 0 of the main
        // layout.
        assertEquals("123456", Start.prefs().getString("THEME_COLOR", null));
        assertEquals("123456", Start.prefs().getString("WALLPAPER_COLOR", null));
        assertEquals(Arrays.asList("123456", "123456", "123456", "123456"), widgetColours(launcher));
        View background = HexFormat.wallpaperView;
        assertSame(background, LauncherGlobals.pageState.getMainLayout().getChildAt(0));

        // Cancel
        byText(launcher.pageContainer, launcher.getString(R.string.more) + " " + launcher.getString(R.string.themeColor)).performClick();
        // Cancel after moving red to 0xFF stores nothing, the widgets keep 123456 and
        // wallpaperView stays the same instance, so no background was rebuilt.
        freeColour(0xFF, 0, 0, launcher.getString(R.string.cancel));
        assertEquals("123456", Start.prefs().getString("THEME_COLOR", null));
        assertEquals(Arrays.asList("123456", "123456", "123456", "123456"), widgetColours(launcher));
        assertSame(background, HexFormat.wallpaperView);
    }

    // the badge's middle pixel on the icon as drawn
    private static int badge(AppIconView icon) {
        // The sample point is one tenth of the inner size in from the box's right edge and down
        // from its top. With an inner size of 100 and the box at (10, 20), the pixel is read at
        // (100, 30).
        float radius = icon.iconInnerSize / 10f;
        return draw(icon).getPixel((int) (icon.boxRect.left + icon.iconInnerSize - radius), (int) (icon.boxRect.top + radius));
    }

    @Test
    public void aNotificationBadgesTheHomeIconInTheChosenColourAndType() throws Exception {
        // Emptying the shared repository drops apps from earlier tests, so the dock's first icon
        // after the arrow at index 0 is the mail app registered here.
        AppRepository.getInstance().apps.clear();
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a MAIN/LAUNCHER activity with the shadow package manager before the Launcher
        // starts lets it be listed as an app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail).nonLocalizedLabel = "Mail";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, filter);
        Launcher launcher = Start.accepted().get();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppIconView icon = (AppIconView) ((ViewGroup) launcher.findViewById(R.id.dockSeat)).getChildAt(1);
        assertEquals("com.example.mail", icon.getPkgName());
        assertTrue(Launcher.themeManager.iconViews.contains(icon));
        // The pixel before any notification shows that the red badge is new and not part of the
        // icon itself.
        int none = badge(icon);

        // a notification posted for the app, as the system tells the listener
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        StatusBarNotification posted = new StatusBarNotification("com.example.mail", "com.example.mail", 1, null, 0, 0, 0,
                new Notification(), Process.myUserHandle(), 0);
        shadowOf(listener).addActiveNotification(posted);
        listener.onNotificationPosted(posted);
        assertEquals(0xFFFF0000, badge(icon));
        assertTrue(none != 0xFFFF0000);

        // another notification colour: the second swatch, FFCD02
        SettingsMenuTest.openMenu();
        SettingsMenuTest.tapRow("NOTIFICATION");
        NotificationSettingsPage page = (NotificationSettingsPage) launcher.activePage;
        // seven quick taps on the title show the link dialog, and a tap on its backdrop closes it
        int children = page.rootLayout.getChildCount();
        for (int i = 0; i < 7; i++) {
            Start.withText(page.rootLayout, "Notification Settings").performClick();
        }
        page.rootLayout.getChildAt(children).performClick();
        assertEquals(children, page.rootLayout.getChildCount());
        SettingsMenuTest.tapRow("NOTIFICATION_COLOR");
        // This is the second swatch in tree order. Its stored hex and the badge pixel, with full
        // alpha, must agree.
        all(launcher.pageContainer, ColorSwatchView.class, new ArrayList<ColorSwatchView>()).get(1).performClick();
        SettingsMenuTest.idle();
        assertEquals("FFCD02", Start.prefs().getString("NOTIFICATION_COLOR", null));
        assertEquals(0xFFFFCD02, badge(icon));

        // the badge type: the number, then the dot again
        launcher.onBackPressed();
        assertSame(page, launcher.activePage);
        // The dot badge's bitmap is the reference. The number type must change the pixels, and
        // switching back must reproduce them exactly.
        Bitmap dot = draw(icon);
        SettingsMenuTest.tapRow("NOTIFICATION_TYPE");
        // pendingRow holds the open row's radio choices. Picking one stores NOTIFICATION_TYPE
        // (true for the second) and sets pendingRow back to null.
        List<CompoundButton> radios = all(page.pendingRow, CompoundButton.class, new ArrayList<CompoundButton>());
        assertTrue(radios.get(0).isChecked());
        radios.get(1).performClick();
        assertTrue(Start.prefs().getBoolean("NOTIFICATION_TYPE", false));
        assertNull(page.pendingRow);
        assertFalse(dot.sameAs(draw(icon)));
        SettingsMenuTest.tapRow("NOTIFICATION_TYPE");
        radios = all(page.pendingRow, CompoundButton.class, new ArrayList<CompoundButton>());
        assertTrue(radios.get(1).isChecked());
        radios.get(0).performClick();
        assertFalse(Start.prefs().getBoolean("NOTIFICATION_TYPE", true));
        assertTrue(dot.sameAs(draw(icon)));

        // the listener-access row starts the system's settings screen
        Intent access = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        // Resolving the action to a settings activity lets the launcher start it; the shadow
        // records the started intent instead of launching anything.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new android.content.pm.ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "Listeners";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(access, settings);
        SettingsMenuTest.tapRow("NOTIFICATION");
        assertEquals(access.getAction(), shadowOf(launcher).getNextStartedActivity().getAction());
    }

    // the miscellaneous page's brightness slider, dragged to a value
    private static void brightness(int value) {
        SettingsMenuTest.openMenu();
        SettingsMenuTest.tapRow("MISCELLANEOUS");
        SettingsMenuTest.tapRow("WALLPAPER_BRIGHTNESS");
        SeekBar slider = first(Launcher.instance.pageContainer, SeekBar.class);
        // The slider's own listener gets the start and stop touch calls around setProgress, as a
        // finger drag would send them. Closing the page and idling then apply the value.
        SeekBar.OnSeekBarChangeListener picker = shadowOf(slider).getOnSeekBarChangeListener();
        picker.onStartTrackingTouch(slider);
        slider.setProgress(value);
        picker.onStopTrackingTouch(slider);
        Launcher.instance.closeSettingsPage();
        SettingsMenuTest.idle();
    }

    private static void assertBrightness(int value) {
        ArcLoadingView background = (ArcLoadingView) HexFormat.wallpaperView;
        // The background must be an ArcLoadingView whose second colour is "#", then toHex of the
        // brightness, then its colour seed. Drawing checks that it renders without throwing.
        assertEquals("#" + HexFormat.toHex(value) + background.colorSeed, background.colors[1]);
        draw(background);
    }

    @Test
    public void aPatternFromTheGridReplacesTheBackgroundInTheStoredBrightness() throws Exception {
        ActivityController<Launcher> controller = Start.accepted();
        Launcher launcher = controller.get();
        SettingsMenuTest.startFromEditBar(launcher, R.id.wallpaperSetting);
        first(launcher.pageContainer, RecyclerView.class).scrollToPosition(11);
        SettingsMenuTest.idle();
        View cell = null;
        for (View view : all(launcher.pageContainer, View.class, new ArrayList<View>())) {
            // Each pass overwrites cell, so the last bound view tagged with position 12 is the one
            // tapped.
            if (Integer.valueOf(12).equals(view.getTag(R.string.TAG_POSITION))) {
                cell = view;
            }
        }
        cell.performClick();
        SettingsMenuTest.idle();
        // The pick stores 12, and the new pattern takes the stored WALLPAPER_COLOR as its seed and
        // sits at index 0 of the main layout.
        assertEquals(12, Start.prefs().getInt("WALLPAPER_NUMBER", 0));
        String colour = Start.prefs().getString("WALLPAPER_COLOR", null);
        assertEquals(colour, ((ArcLoadingView) HexFormat.wallpaperView).colorSeed);
        assertSame(HexFormat.wallpaperView, LauncherGlobals.pageState.getMainLayout().getChildAt(0));
        launcher.onBackPressed();

        brightness(5);
        assertEquals(5, Start.prefs().getInt("WALLPAPER_BRIGHTNESS", 0));
        assertBrightness(5);
        brightness(100);
        assertBrightness(100);
        // The restart flag set before resuming checks that brightness 100 is read back into the
        // rebuilt background.
        LauncherGlobals.restartRequested = true;
        Start.resume(controller);
        assertBrightness(100);
    }

    // a new day, as the system announces it
    private static View dayChange(Launcher launcher) {
        // An old stored change date makes the ACTION_DATE_CHANGED broadcast count as a new day.
        // Idling lets the receiver's work finish before the background is read.
        Start.prefs().edit().putString("WALLPAPER_CHANGE_DATE", "01/01/2000").commit();
        launcher.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        SettingsMenuTest.idle();
        return HexFormat.wallpaperView;
    }

    @Test
    public void withTheDailySwitchOnADayChangePicksAPatternThatDrawsAlsoAfterARestart() throws Exception {
        ActivityController<Launcher> controller = Start.accepted();
        Launcher launcher = controller.get();
        SettingsMenuTest.openMenu();
        SettingsMenuTest.tapRow("MISCELLANEOUS");
        SettingsMenuTest.tapRow("CHANGE_WALLPAPER");
        // Clicking the switch inside the wallpaper overlay stores WALLPAPER_CHANGE as true.
        first(((CurveDrawer) launcher.activePage).wallpaperOverlay, SwitchCompat.class).performClick();
        assertTrue(Start.prefs().getBoolean("WALLPAPER_CHANGE", false));
        launcher.closeSettingsPage();

        // the patterns whose presets once failed to draw are among those a day may pick
        List<Integer> presetOnly = Arrays.asList(3, 10, 11, 13, 14, 17, 19, 26, 27, 28, 29, 30, 33, 41, 42, 54);
        // Starting at -1, which is not in the list, makes the loop run at least once. Each
        // simulated day must put a new background view in place that draws. The loop stops at the
        // first listed pattern number or after 300 days, and the assert after it fails if none
        // came up.
        int number = -1;
        for (int day = 0; day < 300 && !presetOnly.contains(number); day++) {
            View before = HexFormat.wallpaperView;
            View background = dayChange(launcher);
            assertNotSame(before, background);
            draw(background);
            number = Start.prefs().getInt("WALLPAPER_NUMBER", -1);
        }
        assertTrue(presetOnly.contains(number));
        // After the restart path, the pattern picked on the last day must still draw.
        LauncherGlobals.restartRequested = true;
        Start.resume(controller);
        draw(HexFormat.wallpaperView);

        // with the switch off nothing changes
        Start.prefs().edit().putBoolean("WALLPAPER_CHANGE", false).commit();
        View kept = HexFormat.wallpaperView;
        assertSame(kept, dayChange(controller.get()));
        assertEquals(number, Start.prefs().getInt("WALLPAPER_NUMBER", -1));
    }
}
