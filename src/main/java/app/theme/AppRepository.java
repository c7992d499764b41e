package app.theme;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.google.android.material.timepicker.RecentAppsAndPatterns;
import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.model.AppEntry;

import data.AppConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The installed apps: every launcher activity the package manager knows, sorted by label. The
 * drawer shows them and search filters them; the loader fills the list again on refresh.
 */
public final class AppRepository {
    // at most this many apps are kept in the recent apps
    public static final int RECENT_APPS_MAX = 8;

    /**
     * Created on the first getInstance() call.
     */
    private static AppRepository instance;

    /**
     * setApps replaces its whole content.
     */
    public final List<AppEntry> apps = new ArrayList<>();
    public final AppLoader loader = new AppLoader(this);
    // run on the main thread each time the list was loaded
    public final List<Runnable> listeners = new ArrayList<>();

    public static AppRepository getInstance() {
        if (instance == null) {
            instance = new AppRepository();
        }
        return instance;
    }

    public void addListener(Runnable listener) {
        // A listener added twice still runs only once per load.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    /**
     * Loads the list now, on the calling thread, when nothing is loaded yet.
     */
    public void loadIfEmpty(Context context) {
        // An empty result leaves the list empty, so the next call queries again.
        if (apps.isEmpty()) {
            // Everything runs on the calling thread, the listeners included.
            setApps(queryApps(context));
        }
    }

    public void setApps(List<AppEntry> loaded) {
        apps.clear();
        apps.addAll(loaded);
        // A copy is iterated so that a listener may add or remove listeners without a
        // ConcurrentModificationException.
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }

    /**
     * The launcher activities of the installed apps, sorted by label.
     */
    public static List<AppEntry> queryApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        List<AppEntry> result = new ArrayList<>();
        String self = context.getPackageName();
        // the apps hidden on the hidden-apps page stay out of the list
        List<String> hidden = AppConstants.instance.getHiddenApps();
        for (ResolveInfo info : infos) {
            // Hidden keys are "activity##package", the same order IconCache uses.
            if (info.activityInfo == null || self.equals(info.activityInfo.packageName)
                    || hidden.contains(info.activityInfo.name + "##" + info.activityInfo.packageName)) {
                continue;
            }
            AppEntry entry = new AppEntry();
            CharSequence label = info.loadLabel(pm);
            entry.label = label == null ? info.activityInfo.packageName : label.toString();
            entry.packageName = info.activityInfo.packageName;
            entry.activityName = info.activityInfo.name;
            entry.type = "ICON";
            // Goes through loadIcon, so the drawer's icons get the same colour filter as cached
            // ones.
            entry.icon = loadIcon(context, entry.packageName, entry.activityName);
            result.add(entry);
        }
        Collections.sort(result, HexFormat.comparator);
        return result;
    }

    /**
     * The icon of an activity, or of its app when the activity is unknown; null when the app is
     * not installed.
     */
    public static Drawable loadIcon(Context context, String packageName, String activityName) {
        PackageManager pm = context.getPackageManager();
        try {
            Drawable icon = (activityName != null) ? pm.getActivityIcon(new ComponentName(packageName, activityName))
                    : pm.getApplicationIcon(packageName);
            // the white or line icons, by the icon filter, in the colour chosen for them on the
            // icon pack page
            String color = Launcher.preferences.getString(Launcher.preferences.getIconFilter().equals("white_appfilter")
                    ? R.string.pref_key__white_icon_color : R.string.pref_key__line_icon_color, null);
            // With no saved colour the icon stays as the package manager gave it.
            if (color != null) {
                // mutate() keeps the tint off other users of the same drawable; SRC_IN fills the
                // icon's shape with the colour.
                icon.mutate().setColorFilter(android.graphics.Color.parseColor("#" + color), android.graphics.PorterDuff.Mode.SRC_IN);
            }
            return icon;
        } catch (PackageManager.NameNotFoundException e) {
            // The package or activity is not installed.
            return null;
        }
    }

    /**
     * Puts the app first in the recent apps. The record is the one the Kotlin helpers read:
     * "base64(label)##package##activity//" per app, most recent first.
     */
    public static void addRecentApp(String label, String packageName, String activityName) {
        Preferences prefs = Launcher.preferences;
        // Without preferences or a full component nothing is written.
        if (prefs == null || packageName == null || activityName == null) {
            return;
        }
        // A blank label is replaced by the package name, so no record has an empty name.
        String name = label == null || label.trim().isEmpty() ? packageName : label;
        StringBuilder record = new StringBuilder();
        // Base64 keeps "##" and "//" inside labels from breaking the record.
        record.append(new String(Base64.encode(name.getBytes(), Base64.DEFAULT)))
                .append("##").append(packageName).append("##").append(activityName).append("//");
        // count starts at 1 for the new entry, so at most RECENT_APPS_MAX are written: the new one
        // and 7 older.
        int count = 1;
        String saved = prefs.getRecentApps();
        if (saved != null) {
            // split drops the trailing empty item after the last "//"; an empty record gives one
            // empty item, which fails the three-part check.
            for (String item : saved.split("//")) {
                if (count >= RECENT_APPS_MAX) {
                    break;
                }
                String[] parts = item.split("##");
                // Malformed items are dropped, as is the older entry of this component, so each
                // app appears once.
                if (parts.length != 3 || (parts[1].equals(packageName) && parts[2].equals(activityName))) {
                    continue;
                }
                record.append(item).append("//");
                count++;
            }
        }
        // The whole record is rewritten each time.
        prefs.putString(R.string.pref_key__recent_apps, record.toString());
    }

    /**
     * The recent apps, most recent first, from the record addRecentApp writes.
     */
    public static List<AppEntry> getRecentApps() {
        return RecentAppsAndPatterns.loadRecentApps(Launcher.preferences);
    }
}
