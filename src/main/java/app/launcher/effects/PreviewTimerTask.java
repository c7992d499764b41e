package app.launcher.effects;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One tick of the pager-animation preview: the page turn (task) is run on the UI thread, and after
 * TICKS turns the timer stops.
 */
public final class PreviewTimerTask extends TimerTask {
    // turns shown for one choice: forth and back twice
    public static final int TICKS = 4;

    public final Runnable task;
    public final Timer timer;

    public PreviewTimerTask(Runnable task, Timer timer) {
        this.task = task;
        this.timer = timer;
    }

    @Override
    public void run() {
        // tickCount is static and shared. If it is not reset before a new timer starts, that timer
        // cancels on its first run.
        if (PagerAnimationPage.tickCount < TICKS) {
            PagerAnimationPage.tickCount++;
            // run executes on the Timer's thread, so the page turn is posted to the handler.
            PagerAnimationPage.handler.post(task);
        } else {
            timer.cancel();
        }
    }
}
