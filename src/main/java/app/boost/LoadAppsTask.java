package app.boost;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import app.applock.AppLockPage;
import app.model.AppEntry;

import java.util.List;

/**
 * Memory boost: ends the background processes of the page's recent apps, then shows how much
 * memory became free once the page's animation has run.
 */
public final class LoadAppsTask extends AsyncTask<Void, Void, String> {
    // the icons fly in for 2100 ms + 1000 ms, so the result waits for them
    private static final long ANIMATION_TIME = 3100L;

    public final AppLockPage page;
    public final Context context;

    public LoadAppsTask(AppLockPage page) {
        this.page = page;
        this.context = page.launcher;
    }

    @Override
    public final String doInBackground(Void... params) {
        long start = SystemClock.uptimeMillis();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo before = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(before);
        if (page.content != null) {
            // Every item must be an AppEntry; anything else makes the cast throw on the background
            // thread.
            for (Object item : (List) page.content) {
                String packageName = ((AppEntry) item).packageName;
                // the launcher itself keeps running
                if (packageName != null && !packageName.equals(context.getPackageName())) {
                    // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and
                    // leaves foreground apps running.
                    activityManager.killBackgroundProcesses(packageName);
                }
            }
        }
        // Only the rest of ANIMATION_TIME is slept: 800 ms of killing leaves 2300 ms, and killing
        // for over 3100 ms leaves no wait.
        long left = ANIMATION_TIME - (SystemClock.uptimeMillis() - start);
        if (left > 0) {
            SystemClock.sleep(left);
        }
        // Read after the wait, so memory released meanwhile is counted.
        ActivityManager.MemoryInfo after = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(after);
        // Memory taken by others meanwhile can make the difference negative; that shows as 0.
        long freed = Math.max(0L, after.availMem - before.availMem);
        return Formatter.formatShortFileSize(context, freed);
    }

    @Override
    public final void onPostExecute(String freed) {
        // The page may have been closed while the task ran.
        if (page.overlay == null || !(page.mainView instanceof TextView)) {
            return;
        }
        ((TextView) page.mainView).setText(freed);
        if (page.holder instanceof View) {
            ((View) page.holder).setVisibility(View.GONE);
        }
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(500L);
        // overlay is shown only now, fading from fully clear to opaque over 500 ms.
        page.overlay.setVisibility(View.VISIBLE);
        page.overlay.startAnimation(fadeIn);
    }
}
