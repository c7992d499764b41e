/*
 * Shared setup for the Robolectric tests: building a Launcher with the terms dialog already
 * accepted, reading the preferences the app stores, searching view trees, and pausing then
 * resuming the Launcher. accepted() resets LauncherGlobals statics and the terms flag before each
 * build, since static state survives from test to test in one process.
 */
package com.lw.revolutionarylauncher3;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.Predicate;

/** Starts the Launcher as a person would after accepting the terms, and resumes it. */
final class Start {
    private Start() {
    }

    static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        // packageName_preferences is the file that PreferenceManager's default preferences use, so
        // tests read and write what the app reads.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    static ActivityController<Launcher> accepted() {
        // statics outlive a test here, unlike in a new process
        LauncherGlobals.exitPending = false;
        LauncherGlobals.recentAppKeys = null;
        prefs().edit().putBoolean("IS_TERM_CONDITION_DIALOG_OPEN", false).commit();
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    // the first view under root, itself included, that matches
    static View find(View root, Predicate<View> match) {
        // Checks root before its children, depth first, so the outermost match in tree order is
        // returned; null when nothing matches.
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // the first view under root that shows text
    static View withText(View root, String text) {
        return find(root, view -> (view instanceof TextView) && text.contentEquals(((TextView) view).getText()));
    }

    static ActivityController<Launcher> resume(ActivityController<Launcher> controller) {
        // Runs onPause then onResume, and 10 ms of looper time lets the work posted on resume run.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return controller;
    }
}
