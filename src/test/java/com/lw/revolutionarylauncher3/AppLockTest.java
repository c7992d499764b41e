package com.lw.revolutionarylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.applock.AppLockCheckFragment;
import app.applock.AppLockPage;
import app.applock.PasscodeSetupFragment;
import app.effects.PulseRingView;
import app.lock.HiddenAppsPanel;
import app.loader.AppsPage;
import app.model.AppEntry;
import app.settings.SettingsScreen;
import app.theme.AppRepository;
import app.theme.QuoteRepository;
import data.AppConstants;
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
        // Tasks run at once on the calling thread, so every load has finished when its call
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (String label : new String[]{"Bank", "Diary", "Radio"}) {
            AppDrawerTest.install(label);
        }
        // the music page asks for nothing at the start, so only the launches are started here
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO);
        launcher = Start.accepted().get();
        // the app database and the locks read from it outlive a test here, unlike in a new process
        AppConstants.instance = new AppConstants(launcher);
        // The locks are read again from the new database, in place of the static list left by an
        // earlier test.
        QuoteRepository.lockedApps = AppConstants.instance.getLockedApps();
    }

    // taps what shows each text under root in turn (keypad keys, list rows): the view that takes the tap
    private static void tap(View root, String... texts) {
        for (String text : texts) {
            SettingsMenuTest.idle();
            View view = Start.withText(root, text);
            assertNotNull("nothing shows " + text, view);
            // Walks up to the nearest ancestor with a click listener, since a key's text sits
            // inside its clickable box.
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
        // Each call takes one start off the queue; null means nothing was started since the last
        // call.
        return intent == null ? null : intent.getComponent().getPackageName();
    }

    // the labels the drawer shows, in order (its grid sections)
    private static List<String> drawer() {
        SettingsMenuTest.idle();
        List<String> labels = new ArrayList<>();
        AppsPage page = Launcher.widgetRegistry.appsPage;
        for (int i = 0; i < page.appList.getChildCount(); i++) {
            // Every section is expected to be a grid, the drawer's default layout.
            for (Object app : ((AppGridView) page.appList.getChildAt(i)).apps) {
                labels.add(((AppEntry) app).label);
            }
        }
        return labels;
    }

    // Bank is locked on the locked-apps page, behind the PIN 1234, and kept by the back key; the
    // menu stays open
    private void lockBank() {
        // commit, not apply, so the PIN is written before the menu reads it.
        Start.prefs().edit().putString("SAVED_PASSWORD", "1234").commit();
        SettingsMenuTest.openMenu();
        SettingsMenuTest.tapRow("LOCKED_APPS");
        enterPin("1234");
        assertTrue(launcher.activePage instanceof AppLockPage);
        tap(launcher.pageContainer, "Bank");
        launcher.onBackPressed();
    }

    @Test
    public void setPinStoresTwoEqualEntriesRefusesDifferentOnesAndClearRemovesTheLastDigit() {
        SettingsMenuTest.openMenu();
        SettingsMenuTest.tapRow("LOCKED_APPS");
        assertTrue(launcher.activePage instanceof PasscodeSetupFragment);
        // Eight digits are two entries of four. 1234 and 5678 differ, so nothing is stored.
        enterPin("12345678");
        assertEquals(launcher.getString(R.string.passDoesNotMatch), ShadowToast.getTextOfLatestToast());
        assertNull(Start.prefs().getString("SAVED_PASSWORD", null));
        // the 9 is cleared before the last digits
        enterPin("19");
        tap(launcher.pageContainer, launcher.getString(R.string.clr));
        // The kept 1 and then 234 make the first entry 1234, and the second entry is 1234 too.
        enterPin("2341234");
        assertEquals("1234", Start.prefs().getString("SAVED_PASSWORD", null));
        // opened from the row, its back returns to the menu
        launcher.onBackPressed();
        assertTrue(launcher.activePage instanceof SettingsScreen);
    }

    @Test
    public void lockedAppsPageOpensOnlyForTheRightPinAndStoresLocksByItsBackArrowAndTheBackKey() {
        Start.prefs().edit().putString("SAVED_PASSWORD", "1234").commit();
        SettingsMenuTest.openMenu();
        SettingsMenuTest.tapRow("LOCKED_APPS");
        // A wrong PIN keeps the check page open.
        enterPin("4321");
        assertTrue(launcher.activePage instanceof AppLockCheckFragment);
        enterPin("1234");
        // Bank and Diary are locked and kept by the page's back arrow
        tap(launcher.pageContainer, "Bank", "Diary");
        View list = ((AppLockPage) launcher.activePage).mainView;
        ((ViewGroup) ((ViewGroup) list.getParent()).getChildAt(0)).getChildAt(0).performClick();
        assertTrue(launcher.activePage instanceof SettingsScreen);
        // Locks are stored as activity##package, in the order they were tapped.
        assertEquals(List.of("com.example.bank.Main##com.example.bank", "com.example.diary.Main##com.example.diary"), QuoteRepository.lockedApps);
        // Bank is unlocked again and kept by the back key
        SettingsMenuTest.tapRow("LOCKED_APPS");
        enterPin("1234");
        tap(launcher.pageContainer, "Bank");
        launcher.onBackPressed();
        assertEquals(List.of("com.example.diary.Main##com.example.diary"), QuoteRepository.lockedApps);
    }

    @Test
    public void lockedAppAsksForThePinOnHomeAndInTheDrawerAndAnUnlockedOneStartsAtOnce() {
        lockBank();
        launcher.onBackPressed();
        // The second back closes the menu, so nothing covers the home screen.
        assertEquals(View.GONE, LauncherGlobals.dialogLayout.getVisibility());

        // a tap on its home icon asks for the PIN: a wrong one starts nothing, the right one starts it
        ViewGroup dock = launcher.findViewById(R.id.dockSeat);
        // Dock child 1 is Bank, the first app after the arrow.
        dock.getChildAt(1).performClick();
        assertTrue(launcher.activePage instanceof AppLockCheckFragment);
        enterPin("4321");
        assertNull(started());
        enterPin("1234");
        assertEquals("com.example.bank", started());
        assertEquals(View.GONE, LauncherGlobals.dialogLayout.getVisibility());
        // A correct PIN also clears every page off the stack.
        assertEquals(0, Launcher.pageStack.size());

        // in the drawer, Bank (first section) asks again; Diary starts at once
        AppsPage page = Launcher.widgetRegistry.appsPage;
        AppGridView bank = (AppGridView) page.appList.getChildAt(0);
        // The middle of the first cell, above its label, as in AppDrawerTest.
        float x = bank.padding / 2f + bank.cellWidth / 2f, y = bank.getHeaderHeight() + bank.labelTop / 2f;
        // Sent straight to the grid, since tap finds its target by text.
        bank.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bank.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(launcher.activePage instanceof AppLockCheckFragment);
        assertNull(started());
        // Back leaves the check without starting Bank.
        launcher.onBackPressed();
        dock.getChildAt(2).performClick();
        assertEquals("com.example.diary", started());
    }

    @Test
    public void afterAResetLockedAppsStartAtOnceUntilTheLockedAppsRowSetsUpANewPin() {
        lockBank();
        SettingsMenuTest.tapRow("MISCELLANEOUS");
        SettingsMenuTest.tapRow("RESET");
        // the reset's yes
        ViewGroup box = (ViewGroup) ((CurveDrawer) launcher.activePage).resetOverlay.getChildAt(0);
        ((ViewGroup) box.getChildAt(3)).getChildAt(0).performClick();
        // 10 ms lets the work posted by the reset run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // The reset leaves "aaaaa", which the next lines show counts as no passcode.
        assertEquals("aaaaa", Start.prefs().getString("SAVED_PASSWORD", null));
        // with no passcode the locked app starts at once
        launcher = Launcher.instance;
        ViewGroup dock = launcher.findViewById(R.id.dockSeat);
        dock.getChildAt(1).performClick();
        assertEquals("com.example.bank", started());
        SettingsMenuTest.openMenu();
        SettingsMenuTest.tapRow("LOCKED_APPS");
        assertTrue(launcher.activePage instanceof PasscodeSetupFragment);
        // Two equal entries of 5678 set the new PIN.
        enterPin("56785678");
        launcher.onBackPressed();
        // The two backs close the setup page and then the menu.
        launcher.onBackPressed();
        // and asks for the new one again
        dock.getChildAt(1).performClick();
        assertTrue(launcher.activePage instanceof AppLockCheckFragment);
        assertNull(started());
    }

    @Test
    public void hiddenAppsLeaveTheDrawerAndRecentsAtOnceAndTheLockGuardsThePage() {
        // Bank was used, and the drawer shows it among the recent apps from the next start
        ((ViewGroup) launcher.findViewById(R.id.dockSeat)).getChildAt(1).performClick();
        // A second start, since the drawer shows the recent apps from the next start on.
        launcher = Start.accepted().get();
        AppsPage page = Launcher.widgetRegistry.appsPage;
        // Only Bank was started, so there is one recent app.
        assertEquals(1, page.recentAppsView.getAdapter().getItemCount());

        // Bank and Diary are chosen and saved by the back key
        SettingsMenuTest.openMenu();
        SettingsMenuTest.tapRow("HIDDEN_APPS");
        HiddenAppsPanel panel = (HiddenAppsPanel) launcher.activePage;
        panel.expandIcon.performClick();
        tap(panel.recentAppsList, "Bank", "Diary");
        launcher.onBackPressed();
        // Hidden apps leave the drawer at once, without a new start.
        assertEquals(List.of("Radio"), drawer());
        assertEquals(0, page.recentAppsView.getAdapter().getItemCount());
        // and shown again once unchosen
        panel.expandIcon.performClick();
        // Tapping Bank and Diary again unchooses them.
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
        // The row starts the system credential check for a result and does not open the page yet.
        Intent confirm = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, confirm.getAction());
        assertFalse(launcher.activePage instanceof HiddenAppsPanel);
        // RESULT_OK from the check is what opens the page.
        shadowOf(launcher).receiveResult(confirm, Activity.RESULT_OK, null);
        assertTrue(launcher.activePage instanceof HiddenAppsPanel);
    }

    // the tiles: images alone in a box of their own, out of the results panel (not shown yet)
    private static void collectTiles(View view, List<ImageView> tiles) {
        // Views that are not visible are skipped, so the results panel's images are not counted.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A tile is an ImageView that is the only child of a RelativeLayout.
        if (view instanceof ImageView && view.getParent() instanceof android.widget.RelativeLayout && ((ViewGroup) view.getParent()).getChildCount() == 1) {
            tiles.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTiles(((ViewGroup) view).getChildAt(i), tiles);
            }
        }
    }

    // the system: ending an app's background processes frees 50 MB
    @Implements(ActivityManager.class)
    public static class FreeingActivityManager extends ShadowActivityManager {
        /**
         * Static, so the test and the shadow share one MemoryInfo that the shadow changes in
         * place; each test sets availMem first.
         */
        static final ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();

        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            super.killBackgroundProcesses(packageName);
            // 50,000,000 bytes for each package ended, so ending one app shows as 50 MB.
            memory.availMem += 50_000_000L;
        }
    }

    @Test
    @Config(shadows = FreeingActivityManager.class)
    public void memoryBoostEndsTheRecentAppsShowsTheMemoryFreedAndItsTilesShowTheirIcons() {
        ActivityManager system = (ActivityManager) launcher.getSystemService(Context.ACTIVITY_SERVICE);
        // 1,000,000,000 bytes before the boost, and 1,050,000,000 after Bank is ended.
        FreeingActivityManager.memory.availMem = 1_000_000_000L;
        shadowOf(system).setMemoryInfo(FreeingActivityManager.memory);
        // Bank was used
        ((ViewGroup) launcher.findViewById(R.id.dockSeat)).getChildAt(1).performClick();
        SettingsMenuTest.openMenu();
        // tapped by its text, as tap idles only before: the page's rings turn for ever, and its
        // frames wait for the clock, so that a bounded idle ends
        ShadowChoreographer.setPaused(true);
        tap(launcher.pageContainer, launcher.getString(R.string.memory_boost));
        View page = Launcher.pageStack.peek();
        List<ImageView> tiles = new ArrayList<>();
        collectTiles(page, tiles);
        for (ImageView tile : tiles) {
            assertNotNull(tile.getDrawable());
        }
        assertEquals(6, tiles.size());
        // Only Bank, the one app used, is ended.
        assertEquals("com.example.bank", shadowOf(system).getBackgroundPackage());
        // the freed memory shows once the rings have turned
        View ring = Start.find(page, view -> view instanceof PulseRingView);
        assertNotNull(ring.getAnimation());
        // The freed amount is not shown while the rings turn.
        assertNull(Start.withText(page, "50 MB"));
        // 100 ms of the paused clock ends the rings and shows the amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(Start.withText(page, "50 MB").isShown());
        assertFalse(ring.isShown());
        ((View) Start.withText(page, launcher.getString(R.string.done)).getParent()).performClick();
        // Done closes the boost page and leaves the settings menu as the only page.
        assertEquals(1, Launcher.pageStack.size());
        assertTrue(launcher.activePage instanceof SettingsScreen);
    }
}
