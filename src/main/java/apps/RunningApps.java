/*
 * Lists launchable apps by recent use and publishes the list as the shared app usage. getList asks
 * the usage stats service for daily buckets covering the last 24 hours and sorts them newest
 * first. It keeps the first entry of each package that has a launch intent and a readable label,
 * and excludes the Launcher's own package. The result goes to AppContainer.appUsage and is also
 * returned. Launcher.instance must be set before getList is called, because it serves as the
 * Context.
 */
package apps;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.lw.revolutionarylauncher3.Launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.model.AppEntry;
import app.theme.AppContainer;

/**
 * The launchable apps used on this device in the last day, most recently used first; also the
 * app usage the newer screens observe.
 */
public final class RunningApps {
    public static final RunningApps instance = new RunningApps();

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, the span of the query window ending now.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    public List<AppEntry> getList() {
        Context context = Launcher.instance;
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // The result is copied into an ArrayList so it can be sorted. The same package can appear
        // more than once, and the seen check below skips the repeats.
        List<UsageStats> stats = new ArrayList<>(manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - DAY, now));
        Collections.sort(stats, new Comparator<UsageStats>() {
            @Override
            public int compare(UsageStats a, UsageStats b) {
                // b is compared before a, so later times come first: uses at 900 and 500 sort as
                // 900, 500.
                return Long.compare(b.getLastTimeUsed(), a.getLastTimeUsed());
            }
        });
        PackageManager packageManager = context.getPackageManager();
        List<AppEntry> apps = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (UsageStats usage : stats) {
            String packageName = usage.getPackageName();
            Intent launch = packageManager.getLaunchIntentForPackage(packageName);
            // Since the list is sorted, the entry kept for a package is its most recent one.
            // Packages without a launch intent are never listed.
            if (launch == null || seen.contains(packageName) || packageName.equals(context.getPackageName())) {
                continue;
            }
            seen.add(packageName);
            ComponentName component = launch.getComponent();
            CharSequence label;
            try {
                label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
            } catch (PackageManager.NameNotFoundException e) {
                // A package that can no longer be found when its label is looked up is skipped.
                continue;
            }
            apps.add(new AppEntry(null, label.toString(), packageName, component.getClassName(), "ICON", null, null));
        }
        // On the main thread the value is set at once; from any other thread it is posted so it is
        // delivered later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AppContainer.getInstance().appUsage.setValue(apps);
        } else {
            AppContainer.getInstance().appUsage.postValue(apps);
        }
        return apps;
    }
}
