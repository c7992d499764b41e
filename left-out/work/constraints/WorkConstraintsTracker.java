/*
 * Tracks which work ids a fixed set of constraint controllers holds back, and serves as their
 * shared callback. The constructor builds seven controllers once. replace hands every controller a
 * new work list, isConstrained asks them about one id, and reset drops all ids and listeners. All
 * three methods run under mLock, so a query never sees lists halfway through a replacement.
 */
package work.constraints;

import android.content.Context;

import java.util.Collection;

import work.constraints.controllers.ConstraintCallback;
import work.constraints.controllers.ConstraintController;
import work.constraints.controllers.TrackerStateController;
import work.constraints.controllers.TrackerValueController;
import work.constraints.controllers.TypedConstraintController;
import work.executor.TaskExecutor;
import work.logging.ShortcutMenu;
import work.trackers.ConstraintTracker;
import work.trackers.TrackerRegistry;

public final class WorkConstraintsTracker implements ConstraintCallback {

    public static final String TAG = ShortcutMenu.createTag("WorkConstraintsTracker");
    public final ConstraintsListener mListener;
    public final ConstraintController[] mTrackers;
    /**
     * Guards controller lists and callbacks across isConstrained, reset and replace.
     */
    public final Object mLock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsListener listener) {
        // Controllers receive the application context, not the one passed in.
        context = context.getApplicationContext();
        this.mLock = new Object();
        this.mListener = listener;
        // The five typed controllers use codes 0, 1, 4, 2 and 3 in that order, and the last two
        // controllers are built on the one tracker read from TrackerRegistry.
        this.mTrackers = new ConstraintController[]{new TypedConstraintController(context, taskExecutor, 0), new TypedConstraintController(context, taskExecutor, 1), new TypedConstraintController(context, taskExecutor, 4), new TypedConstraintController(context, taskExecutor, 2), new TypedConstraintController(context, taskExecutor, 3), new TrackerStateController((ConstraintTracker) TrackerRegistry.getInstance(context, taskExecutor).sharedTracker), new TrackerValueController((ConstraintTracker) TrackerRegistry.getInstance(context, taskExecutor).sharedTracker)};
    }

    public final boolean isConstrained(String workSpecId) {
        synchronized (this.mLock) {
            ConstraintController[] trackers = this.mTrackers;
            int count = trackers.length;

            for (int i = 0; i < count; ++i) {
                ConstraintController controller = trackers[i];
                Object value = controller.currentValue;
                // A controller blocks only when its current value is non-null, that value counts
                // as constrained, and its list holds the id, so a null value never blocks.
                if (value != null && controller.isConstrained(value) && controller.workSpecIds.contains(workSpecId)) {
                    ShortcutMenu.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    // Returns false at the first blocking controller after logging its class name,
                    // and returns true when none blocks, which includes an id that no controller
                    // tracks.
                    return false;
                }
            }

            return true;
        }
    }

    public final void reset() {
        synchronized (this.mLock) {
            ConstraintController[] trackers = this.mTrackers;
            int count = trackers.length;

            for (int i = 0; i < count; ++i) {
                ConstraintController controller = trackers[i];
                // Controllers with no ids are skipped, so removeListener runs only for those that
                // had work.
                if (!controller.workSpecIds.isEmpty()) {
                    controller.workSpecIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }

        }
    }

    public final void replace(Collection workSpecs) {
        synchronized (this.mLock) {
            ConstraintController[] trackers = this.mTrackers;
            int count = trackers.length;

            int i;
            ConstraintController controller;
            for (i = 0; i < count; ++i) {
                controller = trackers[i];
                // The first pass detaches every controller and reports null to updateCallback, so
                // callback is null on all of them while the lists are replaced.
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }

            trackers = this.mTrackers;
            count = trackers.length;

            for (i = 0; i < count; ++i) {
                // Every controller receives the same full collection.
                trackers[i].replace(workSpecs);
            }

            trackers = this.mTrackers;
            count = trackers.length;

            for (i = 0; i < count; ++i) {
                controller = trackers[i];
                // The last pass reattaches this tracker and reports each controller's current
                // value again, now under the new lists.
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.updateCallback(this, controller.currentValue);
                }
            }

        }
    }
}
