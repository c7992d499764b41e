/*
 * Runs deferred work on a target object, chosen by an integer kind: kinds 0 to 3 refresh a view's
 * data and redraw it, 4 resets a StateHolder index, and any other kind calls Updater.update(0).
 */
package app.icon;

import app.ui.sheet.Updater;
import app.theme.StateHolder;

/** Deferred task; the kind selects the target and what is done with it. */
public final class ViewRefreshTask implements Runnable {

    public final int kind;
    public final Object target;

    public ViewRefreshTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target's runtime type must match its kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                MinMaxTempView v = (MinMaxTempView) target;
                // The attached check skips views that were detached during the delay.
                if (v.attached) { v.updateLabels(); v.invalidate(); }
                break;
            }
            case 1: {
                CurrentTempView v = (CurrentTempView) target;
                if (v.attached) { v.updateText(); v.invalidate(); }
                break;
            }
            case 2:{
                CalendarTileView v = (CalendarTileView) target;
                if (v.attached) { v.updateUnit(); v.invalidate(); }
                break;
            }
            case 3: {
                SunTileView v = (SunTileView) target;
                if (v.attached) { v.updateNeedle(); v.invalidate(); }
                break;
            }
            case 4:
                ((StateHolder) target).index = 0;
                break;
            default:
                ((Updater) target).update(0);
        }
    }
}
