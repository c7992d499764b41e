package app.preview;

import android.os.SystemClock;

/**
 * Counts quick taps on one view: registerTap() answers true on the seventh tap in a row, each
 * within a second of the one before, and then starts counting again.
 */
public final class TapCounter {
    private static final int TAPS = 7;
    private static final long GAP = 1000L;

    private int count;
    private long lastTap;

    public boolean registerTap() {
        long now = SystemClock.uptimeMillis();
        // A pause longer than GAP starts a new run, so a slow tap counts as the first of seven.
        if (now - lastTap > GAP) {
            count = 0;
        }
        lastTap = now;
        count++;
        if (count >= TAPS) {
            // Cleared so that the next trigger needs seven fresh taps.
            count = 0;
            return true;
        }
        return false;
    }
}
