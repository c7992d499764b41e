/*
 * Runs one of several small jobs picked by kind, with arg1 and arg2 holding that job's inputs,
 * which each branch casts to the types it needs. Kind 0 runs a task for a SequentialExecutor and
 * then hands control back to it, kind 1 passes a Typeface to a FontLoadCallback, kind 3 logs and
 * rethrows a fragment strict-mode violation, and every other kind posts a delayed task on the main
 * looper.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallerInitializer;

import fontres.FontLoadCallback;
import handler.AsyncHandlerFactory;
import strictmode.Policy;
import strictmode.PolicyViolation;
import strictmode.StrictModeConfig;

import java.util.Random;

/**
 * Runnable that performs one of several small tasks, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; 2 and any other unlisted value take the default branch.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public DispatchRunnable(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Runs the task, then lets the executor start the next one.
                SequentialExecutor executor = (SequentialExecutor) arg1;
                Runnable runnable2 = (Runnable) arg2;
                // Throws NullPointerException here if no executor was passed, before the task
                // runs.
                executor.getClass();
                try {
                    runnable2.run();
                    return;
                } finally {
                    // The finally block calls scheduleNext even when the task throws, so one
                    // failing task does not stall the executor's queue.
                    executor.scheduleNext();
                }
            case 1:
                ((FontLoadCallback) arg1).onFontRetrieved((Typeface) arg2);
                return;
            case 3:
                String str = (String) arg1;
                PolicyViolation violation = (PolicyViolation) arg2;
                Policy policy = StrictModeConfig.defaultPolicy;
                com.google.android.material.timepicker.RecentAppsAndPatterns.o(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, violation);
                // Rethrown after logging, so the violation propagates out of run instead of being
                // swallowed.
                throw violation;
            default:
                // Schedules the profile task on the main looper after a short random delay.
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) arg1;
                Context context = (Context) arg2;
                profileInstallerInitializer.getClass();
                // API 28 and above get the handler from AsyncHandlerFactory, and older releases
                // use a plain Handler; both post to the main looper.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlerFactory.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt gives 0 to 999 and the delay falls between
                // 5000 and 5999 ms.
                handler.postDelayed(new ContextRunnable(context, 1), ((long) new Random().nextInt(Math.max(1000, 1))) + 5000);
                return;
        }
    }
}
