/*
 * Checks the launcher's wallpaper patterns and its recent-apps record under Robolectric's native
 * graphics mode, so views render real pixels into bitmaps. draw lays a view out at an exact size
 * and renders it, and colours samples the result to tell a pattern from a flat fill. Patterns are
 * reached through RecentAppsAndPatterns.createPattern and HexFormat.wallpaperView; the recent-apps
 * record is read and written through Launcher.preferences. Preferences written before
 * Start.accepted, or before Start.resume with LauncherGlobals.restartRequested set, decide what
 * the launcher rebuilds.
 */
package com.lw.revolutionarylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.timepicker.RecentAppsAndPatterns;
import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import app.model.AppEntry;
import app.theme.AppRepository;
import app.ui.pattern.ArcLoadingView;
import app.ui.pattern.ArcSpinnerView;
import app.ui.pattern.BaseColorView;
import app.ui.pattern.SolidColorView;
import app.theme.HexFormat;
import pattern.PlaceholderPattern;

/** The launcher's own background: wallpaper patterns by number, and the recent-apps list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperPatternsTest {
    /**
     * EXACTLY specs force the given size whatever the view's layout params say, and layout places
     * it at the origin; without both, draw would render a zero-size view.
     */
    private static Bitmap draw(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // the colours on a grid of points: a pattern shows more than its background
    private static int colours(Bitmap bitmap) {
        // Samples every fourth pixel in each direction, so a 1080 by 1920 bitmap gives 270 times
        // 480 = 129,600 points; a result of 1 means a flat fill.
        HashSet<Integer> seen = new HashSet<>();
        for (int x = 0; x < bitmap.getWidth(); x += 4) {
            for (int y = 0; y < bitmap.getHeight(); y += 4) {
                seen.add(bitmap.getPixel(x, y));
            }
        }
        return seen.size();
    }

    @Test
    public void startShowsTheStoredPatternAndARestartReplacesIt() throws Exception {
        // a launcher that started before, with pattern 12 stored
        Start.prefs().edit().putBoolean("IS_FIRST_TIME_INITIALIZATION", false).putInt("WALLPAPER_NUMBER", 12).putInt("WALLPAPER_COLOR_INDEX", 0).commit();
        ActivityController<Launcher> controller = Start.accepted();
        // HexFormat.wallpaperView holds the current pattern view; with 12 stored it is an
        // ArcLoadingView sitting at index 0 of the main layout, behind the pages.
        View first = HexFormat.wallpaperView;
        assertTrue(first instanceof ArcLoadingView);
        assertSame(first, LauncherGlobals.pageState.getMainLayout().getChildAt(0));
        View root = controller.get().getWindow().getDecorView();
        Bitmap screen = draw(root, root.getWidth(), root.getHeight());
        // The whole window is saved to target/wallpaper.png for viewing; nothing is asserted about
        // the image.
        try (FileOutputStream out = new FileOutputStream("target/wallpaper.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Storing pattern 2 and setting restartRequested before resuming makes the launcher
        // rebuild the wallpaper: the new view takes index 0 and the old one is detached.
        Start.prefs().edit().putInt("WALLPAPER_NUMBER", 2).commit();
        LauncherGlobals.restartRequested = true;
        Start.resume(controller);
        assertTrue(HexFormat.wallpaperView instanceof ArcSpinnerView);
        assertSame(HexFormat.wallpaperView, LauncherGlobals.pageState.getMainLayout().getChildAt(0));
        assertFalse(first.getParent() == LauncherGlobals.pageState.getMainLayout());
    }

    @Test
    public void everyPatternNumberDrawsAtTheScreenSize() {
        Launcher launcher = Start.accepted().get();
        int width = launcher.screenWidth;
        int height = launcher.screenHeight;
        for (int number = 1; number <= 152; number++) {
            // Each number from 1 to 152 is built with a colour string and index -1, then again
            // below with a null colour and index 1.
            BaseColorView custom = RecentAppsAndPatterns.createPattern(number, launcher, width, height, "3366FF", -1, false);
            // every pattern draws over the whole view, most of them more than one colour
            Bitmap bitmap = draw(custom, width, height);
            // The centre pixel must not be transparent and the sampled grid must hold more than
            // one colour, except for number 100, which builds a SolidColorView.
            assertTrue("pattern " + number, Color.alpha(bitmap.getPixel(width / 2, height / 2)) > 0 && (colours(bitmap) > 1 || number == 100));
            // and with a preset of the grid in place of a colour
            draw(RecentAppsAndPatterns.createPattern(number, launcher, width, height, null, 1, false), width, height);
        }
        assertTrue(RecentAppsAndPatterns.createPattern(100, launcher, width, height, null, 0, false) instanceof SolidColorView);
        // Number 153 builds the same class as number 1.
        assertTrue(RecentAppsAndPatterns.createPattern(153, launcher, width, height, null, 0, false).getClass() == RecentAppsAndPatterns.createPattern(1, launcher, width, height, null, 0, false).getClass());
        assertTrue(RecentAppsAndPatterns.createPattern(35, launcher, width, height, null, 0, false) instanceof PlaceholderPattern);
    }

    private static AppEntry app(String label, String packageName) {
        // Only the label, package and the package-plus-".Main" class name take part in these
        // tests.
        return new AppEntry(null, label, packageName, packageName + ".Main", "ICON", null, null);
    }

    private static List<String> labels(List<AppEntry> apps) {
        List<String> labels = new ArrayList<>();
        for (AppEntry app : apps) {
            labels.add(app.label);
        }
        return labels;
    }

    @Test
    public void recentAppsKeepTheLatestFirstWithoutDuplicatesAcrossARestart() {
        ActivityController<Launcher> controller = Start.accepted();
        // Clears the stored record so the seeding below starts from nothing.
        Launcher.preferences.putString(R.string.pref_key__recent_apps, null);
        // B seeds an empty record with the icons only
        AppEntry folder = app("Folder", "x.folder");
        folder.type = "FOLDER";
        // Seeding from three entries keeps Mail and Maps in order and leaves out the entry typed
        // FOLDER.
        RecentAppsAndPatterns.seedRecentApps(Arrays.asList(app("Mail", "x.mail"), folder, app("Maps", "x.maps")), Launcher.preferences);
        assertEquals(Arrays.asList("Mail", "Maps"), labels(RecentAppsAndPatterns.loadRecentApps(Launcher.preferences)));
        // a second B leaves a saved record alone
        RecentAppsAndPatterns.seedRecentApps(Arrays.asList(app("Clock", "x.clock")), Launcher.preferences);
        // addRecentApp puts the latest first and moves an existing entry instead of duplicating
        // it: Maps moves ahead of Mail, then Camera goes ahead of both.
        AppRepository.addRecentApp("Maps", "x.maps", "x.maps.Main");
        AppRepository.addRecentApp("Camera", "x.camera", "x.camera.Main");
        assertEquals(Arrays.asList("Camera", "Maps", "Mail"), labels(RecentAppsAndPatterns.loadRecentApps(Launcher.preferences)));

        // The order is read back from preferences after a restart, unchanged.
        LauncherGlobals.restartRequested = true;
        Start.resume(controller);
        LinkedList<AppEntry> restored = RecentAppsAndPatterns.loadRecentApps(Launcher.preferences);
        assertEquals(Arrays.asList("Camera", "Maps", "Mail"), labels(restored));

        // C adds the used apps not yet added nor excluded, up to eight in all
        app.theme.AppContainer.getInstance().appUsage.setValue(Arrays.asList(app("Mail", "x.mail"), app("Notes", "x.notes"), app("Music", "x.music")));
        // Keys in added are class##package, while builder entries are written as
        // ##package##class// per the endsWith check; Mail is already added and Music is excluded,
        // so only Notes is appended.
        HashSet<String> added = new HashSet<>(Arrays.asList("x.mail.Main##x.mail"));
        StringBuilder builder = new StringBuilder();
        RecentAppsAndPatterns.appendUsageApps(added, builder, new HashSet<>(Arrays.asList("x.music.Main##x.music")));
        assertEquals(new HashSet<>(Arrays.asList("x.mail.Main##x.mail", "x.notes.Main##x.notes")), added);
        assertTrue(builder.toString().endsWith("##x.notes##x.notes.Main//"));
        assertFalse(builder.toString().contains("x.music"));
    }
}
