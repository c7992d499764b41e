package com.lw.revolutionarylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.applock.AppLockCheckFragment;
import app.applock.AppLockPage;
import app.applock.PasscodeSetupFragment;
import app.lock.HiddenAppsPanel;
import app.loader.AppsPage;
import app.model.AppEntry;
import app.theme.AppRepository;
import grid.AppGridView;
import launcher.appdrawer.CurveDrawer;

/**
 * The app lock, the hidden apps and the memory boost, from the Launcher's start through the
 * settings menu's rows (behind its check, as SettingsMenuTest opens it) and real taps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AppLockTest {
    private Launcher launcher;

    @Before
    public void installApps() throws Exception {
        // the installed apps are kept in a static list, loaded again by the next start
        AppRepository.getInstance().apps.clear();
        AppRepository.getInstance().listeners.clear();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (String label : new String[]{"Bank", "Diary", "Radio"}) {
            AppDrawerTest.install(label);
        }
        // the music page asks for nothing at the start, so only the launches are started here
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        launcher = Start.accepted().get();
    }

    // taps what shows each text under root in turn (keypad keys, list rows): the view that takes the tap
    private static void tap(View root, String... texts) {
        for (String text : texts) {
            SettingsMenuTest.idle();
            View view = Start.withText(root, text);
            assertNotNull("nothing shows " + text, view);
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
    }

    private static void enterPin(String pin) {
        for (char digit : pin.toCharArray()) {
            tap(Launcher.instance.pageContainer, String.valueOf(digit));
        }
    }

    private String started() {
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getPackageName();
    }

    // the labels the drawer shows, in order (its grid sections)
    private static List<String> drawer() {
        SettingsMenuTest.idle();
        List<String> labels = new ArrayList<>();
        AppsPage page = Launcher.widgetRegistry.appsPage;
        for (int i = 0; i < page.appList.getChildCount(); i++) {
            for (Object app : ((AppGridView) page.appList.getChildAt(i)).apps) {
                labels.add(((AppEntry) app).label);
            }
        }
        return labels;
    }

    @Test
    public void lockedAppAsksForThePinOnHomeAndInTheDrawerAndAnUnlockedOneStartsAtOnce() {
        Start.prefs().edit().putString("SAVED_PASSWORD", "1234").commit();
        // Bank is locked on the locked-apps page, behind the PIN, and kept by the back key
        SettingsMenuTest.openMenu();
        SettingsMenuTest.tapRow("LOCKED_APPS");
        enterPin("1234");
        assertTrue(launcher.activePage instanceof AppLockPage);
        tap(launcher.pageContainer, "Bank");
        launcher.onBackPressed();
        launcher.onBackPressed();
        assertEquals(View.GONE, LauncherGlobals.dialogLayout.getVisibility());

        // a tap on its home icon asks for the PIN: a wrong one starts nothing, the right one starts it
        ViewGroup dock = launcher.findViewById(R.id.dockSeat);
        dock.getChildAt(1).performClick();
        assertTrue(launcher.activePage instanceof AppLockCheckFragment);
        enterPin("4321");
        assertNull(started());
        enterPin("1234");
        assertEquals("com.example.bank", started());
        assertEquals(View.GONE, LauncherGlobals.dialogLayout.getVisibility());
        assertEquals(0, Launcher.pageStack.size());

        // in the drawer, Bank (first section) asks again; Diary starts at once
        AppsPage page = Launcher.widgetRegistry.appsPage;
        AppGridView bank = (AppGridView) page.appList.getChildAt(0);
        float x = bank.padding / 2f + bank.cellWidth / 2f, y = bank.getHeaderHeight() + bank.labelTop / 2f;
        bank.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bank.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(launcher.activePage instanceof AppLockCheckFragment);
        assertNull(started());
        launcher.onBackPressed();
        dock.getChildAt(2).performClick();
        assertEquals("com.example.diary", started());
    }

    @Test
    public void afterAResetTheLockedAppsRowSetsUpANewPinFirst() {
        Start.prefs().edit().putString("SAVED_PASSWORD", "1234").commit();
        SettingsMenuTest.openMenu();
        SettingsMenuTest.tapRow("MISCELLANEOUS");
        SettingsMenuTest.tapRow("RESET");
        // the reset's yes
        ViewGroup box = (ViewGroup) ((CurveDrawer) launcher.activePage).resetOverlay.getChildAt(0);
        ((ViewGroup) box.getChildAt(3)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals("aaaaa", Start.prefs().getString("SAVED_PASSWORD", null));
        SettingsMenuTest.openMenu();
        SettingsMenuTest.tapRow("LOCKED_APPS");
        assertTrue(Launcher.instance.activePage instanceof PasscodeSetupFragment);
    }

    @Test
    public void hiddenAppsLeaveTheDrawerAndRecentsAtOnceAndTheLockGuardsThePage() {
        // Bank was used, and the drawer shows it among the recent apps from the next start
        ((ViewGroup) launcher.findViewById(R.id.dockSeat)).getChildAt(1).performClick();
        launcher = Start.accepted().get();
        AppsPage page = Launcher.widgetRegistry.appsPage;
        assertEquals(1, page.recentAppsView.getAdapter().getItemCount());

        // Bank and Diary are chosen and saved by the back key
        SettingsMenuTest.openMenu();
        SettingsMenuTest.tapRow("HIDDEN_APPS");
        HiddenAppsPanel panel = (HiddenAppsPanel) launcher.activePage;
        panel.expandIcon.performClick();
        tap(panel.recentAppsList, "Bank", "Diary");
        launcher.onBackPressed();
        assertEquals(List.of("Radio"), drawer());
        assertEquals(0, page.recentAppsView.getAdapter().getItemCount());
        // and shown again once unchosen
        panel.expandIcon.performClick();
        tap(panel.recentAppsList, "Bank", "Diary");
        ((ViewGroup) panel.expandIcon.getParent()).getChildAt(0).performClick();
        assertEquals(List.of("Bank", "Diary", "Radio"), drawer());

        // the lock is refused without a secure screen lock
        View lock = ((ViewGroup) panel.expandIcon.getParent()).getChildAt(3);
        lock.performClick();
        ((ViewGroup) panel.lockPopup.getChildAt(0)).getChildAt(0).performClick();
        assertNotNull(panel.passwordPopup.getParent());
        assertFalse(Start.prefs().getBoolean("IS_HIDDEN_APP_LOCK_DONE", false));
        // with one it is taken, and the row asks for the screen lock before the page opens
        KeyguardManager keyguard = (KeyguardManager) launcher.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        launcher.onBackPressed();
        lock.performClick();
        ((ViewGroup) panel.lockPopup.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(Start.prefs().getBoolean("IS_HIDDEN_APP_LOCK_DONE", false));
        launcher.onBackPressed();
        SettingsMenuTest.tapRow("HIDDEN_APPS");
        Intent confirm = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, confirm.getAction());
        assertFalse(launcher.activePage instanceof HiddenAppsPanel);
        shadowOf(launcher).receiveResult(confirm, Activity.RESULT_OK, null);
        assertTrue(launcher.activePage instanceof HiddenAppsPanel);
    }

    // the tiles: images alone in a box of their own, out of the results panel (not shown yet)
    private static void collectTiles(View view, List<ImageView> tiles) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ImageView && view.getParent() instanceof android.widget.RelativeLayout && ((ViewGroup) view.getParent()).getChildCount() == 1) {
            tiles.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTiles(((ViewGroup) view).getChildAt(i), tiles);
            }
        }
    }

    @Test
    public void memoryBoostTilesShowTheirIconsWithoutRecentApps() {
        SettingsMenuTest.openMenu();
        // tapped by its text, as tap idles only before: the page's rings turn for ever
        tap(launcher.pageContainer, launcher.getString(R.string.memory_boost));
        List<ImageView> tiles = new ArrayList<>();
        collectTiles(Launcher.pageStack.peek(), tiles);
        for (ImageView tile : tiles) {
            assertNotNull(tile.getDrawable());
        }
        assertEquals(6, tiles.size());
    }
}
