package app.tasks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.Launcher;

import app.applock.AppLockPage;
import app.lock.HiddenAppsPanel;
import app.model.AppEntry;
import app.model.AppInfo;
import app.theme.HexFormat;
import app.theme.IconConfig;
import app.theme.LauncherUtils;
import app.theme.QuoteRepository;

import data.AppConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Loads the installed apps for the app-lock and hidden-apps pages and fills their lists.
 * With an AppLockPage it fills the locked-apps list, each app with its lock switch. With a
 * HiddenAppsPanel, mode 0 loads every app, marks the hidden ones and fills both the hidden grid
 * and the list to choose from; mode 1 refills the hidden grid after the panel saved.
 */
public final class LoadIconsTask extends AsyncTask<String, Void, ArrayList<AppEntry>> {
    public final AppLockPage lockPage;
    public final HiddenAppsPanel hiddenPanel;
    public final int mode;

    /**
     * The lock page is checked before mode everywhere, so mode is never read for it.
     */
    public LoadIconsTask(AppLockPage page) {
        this.lockPage = page;
        this.hiddenPanel = null;
        this.mode = 0;
    }

    /**
     * Any mode other than 0 behaves as 1: nothing is loaded and onPostExecute works from
     * panel.apps.
     */
    public LoadIconsTask(HiddenAppsPanel panel, int mode) {
        this.lockPage = null;
        this.hiddenPanel = panel;
        this.mode = mode;
    }

    /**
     * Every launchable app but the launcher itself, with its icon, sorted by label.
     */
    public static ArrayList<AppEntry> loadApps() {
        Launcher launcher = Launcher.instance;
        PackageManager packageManager = launcher.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        ArrayList<AppEntry> apps = new ArrayList<>();
        for (ResolveInfo info : activities) {
            // Entries without activity info and the launcher's own activities never appear in
            // either list.
            if (info.activityInfo == null || launcher.getPackageName().equals(info.activityInfo.packageName)) {
                continue;
            }
            AppEntry entry = new AppEntry();
            // String.valueOf turns a null label into "null", so the sort below never meets a null.
            entry.label = String.valueOf(info.loadLabel(packageManager));
            entry.packageName = info.activityInfo.packageName;
            entry.activityName = info.activityInfo.name;
            entry.type = "ICON";
            // Icons are loaded on the calling thread; doInBackground runs this off the main
            // thread.
            entry.icon = info.loadIcon(packageManager);
            apps.add(entry);
        }
        // Case-insensitive, and Collections.sort is stable, so labels equal but for case keep the
        // package manager's order.
        Collections.sort(apps, new Comparator<AppEntry>() {
            @Override
            public int compare(AppEntry a, AppEntry b) {
                return a.label.compareToIgnoreCase(b.label);
            }
        });
        return apps;
    }

    /**
     * lockPage is checked first; mode only matters for the hidden-apps panel.
     */
    @Override
    public final ArrayList<AppEntry> doInBackground(String... params) {
        if (lockPage != null) {
            ArrayList<AppEntry> apps = loadApps();
            List<String> locked = AppConstants.instance.getLockedApps();
            for (AppEntry entry : apps) {
                // An app counts as locked when its getKey() is in the saved list; saved keys of
                // apps no longer installed are ignored here.
                entry.locked = locked.contains(entry.getKey());
            }
            return apps;
        }
        if (mode == 0) {
            ArrayList<AppEntry> apps = loadApps();
            List<String> hidden = AppConstants.instance.getHiddenApps();
            for (AppEntry entry : apps) {
                // isSelected doubles as "hidden" for the panel's lists.
                entry.isSelected = hidden.contains(entry.getKey());
            }
            return apps;
        }
        // After a save the panel's apps are loaded already; only the hidden ones are taken.
        return null;
    }

    @Override
    public final void onPostExecute(ArrayList<AppEntry> apps) {
        if (lockPage != null) {
            // The page keeps the same entries whose locked flags the rows change.
            lockPage.holder = apps;
            // mainView must be a RecyclerView and content an IconConfig, or these casts throw
            // ClassCastException.
            RecyclerView list = (RecyclerView) lockPage.mainView;
            list.setAdapter(new RowAdapter((IconConfig) lockPage.content, lockPage.pageWidth, apps, true));
            return;
        }
        HiddenAppsPanel panel = hiddenPanel;
        // null only in mode 1, where the panel keeps its earlier list.
        if (apps != null) {
            panel.apps = apps;
            // The choose list shares its entries with panel.apps, so boxes ticked there are what
            // mode 1 reads as hidden.
            panel.recentAppsList.setAdapter(new RowAdapter(panel.appPrefs, panel.pageWidth, apps, false));
        }
        ArrayList<AppEntry> hidden = new ArrayList<>();
        // With panel.apps null the grid is empty and the hint shows.
        if (panel.apps != null) {
            // Every item of panel.apps is cast to AppEntry, so it must hold only AppEntry.
            for (Object item : panel.apps) {
                if (((AppEntry) item).isSelected) {
                    hidden.add((AppEntry) item);
                }
            }
        }
        panel.appList.setAdapter(new GridAdapter(panel.lockPrefs, panel.pageWidth, hidden));
        // Exactly one of the grid and the empty hint is visible.
        if (hidden.size() > 0) {
            panel.emptyHint.setVisibility(View.GONE);
            panel.appList.setVisibility(View.VISIBLE);
        } else {
            panel.appList.setVisibility(View.GONE);
            panel.emptyHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The views of one row or grid cell; check is null in grid cells.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;
        public final CheckBox check;

        public ItemHolder(View itemView, ImageView icon, TextView label, CheckBox check) {
            super(itemView);
            this.icon = icon;
            this.label = label;
            this.check = check;
        }
    }

    /**
     * One row per app: icon, label and a check box. For the locked-apps list the box is the
     * app's lock, otherwise it marks the app to hide.
     */
    public static final class RowAdapter extends RecyclerView.Adapter<ItemHolder> {
        public final IconConfig config;
        public final int width;
        public final List<AppEntry> apps;
        public final boolean lockList;

        public RowAdapter(IconConfig config, int width, List<AppEntry> apps, boolean lockList) {
            this.config = config;
            this.width = width;
            this.apps = apps;
            this.lockList = lockList;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Launcher launcher = Launcher.instance;
            // A row is a seventh of the page width high, e.g. 154 on 1080, the icon 70 % of it.
            int rowHeight = width / 7;
            int iconSize = rowHeight * 70 / 100;
            // Side padding, e.g. 27 on 1080, reused as the label's margins.
            int padding = width / 40;
            LinearLayout row = new LinearLayout(launcher);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, 0, padding, 0);
            ImageView icon = new ImageView(launcher);
            icon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
            row.addView(icon);
            TextView label = new TextView(launcher);
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            labelParams.setMargins(padding, 0, padding, 0);
            label.setLayoutParams(labelParams);
            label.setSingleLine(true);
            LauncherUtils.styleText(label, 14, config.fontSize, config.textColor, config.typeface, 0);
            row.addView(label);
            CheckBox check = new CheckBox(launcher);
            check.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The box takes the text colour, so textColor must be hex without '#'.
            check.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + config.textColor)));
            // the row takes the tap, so the whole row switches the box
            check.setClickable(false);
            row.addView(check);
            return new ItemHolder(row, icon, label, check);
        }

        @Override
        public void onBindViewHolder(final ItemHolder holder, int position) {
            // A recycled holder gets a new listener on each bind, bound to the entry now shown.
            final AppEntry entry = apps.get(position);
            holder.icon.setImageDrawable(entry.icon);
            holder.label.setText(entry.label);
            // Set on every bind, since a recycled box still shows the previous app's state.
            holder.check.setChecked(lockList ? entry.locked : entry.isSelected);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (lockList) {
                        // The entry itself is flipped, so the state survives scrolling and the
                        // page's list sees it.
                        entry.locked = !entry.locked;
                        // saved when the page closes
                        QuoteRepository.lockedAppsChanged = true;
                        holder.check.setChecked(entry.locked);
                    } else {
                        // Not saved here; mode 1 builds the hidden grid from these flags.
                        entry.isSelected = !entry.isSelected;
                        holder.check.setChecked(entry.isSelected);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }

    /**
     * The hidden apps as a grid of icons with labels; a tap opens the app, which as a hidden app
     * is not recorded as recent.
     */
    public static final class GridAdapter extends RecyclerView.Adapter<ItemHolder> {
        /**
         * Sizes the cells; the grid must show the same number of columns for them to fill a row.
         */
        public static final int COLUMNS = 4;
        public final IconConfig config;
        public final int width;
        public final List<AppEntry> apps;

        public GridAdapter(IconConfig config, int width, List<AppEntry> apps) {
            this.config = config;
            this.width = width;
            this.apps = apps;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Launcher launcher = Launcher.instance;
            // four cells a row, the icon half the cell wide, e.g. 270 and 135 on 1080
            int cellWidth = width / COLUMNS;
            int iconSize = cellWidth / 2;
            // Padding 18 on 1080, doubled above the icon and reused above the label.
            int padding = width / 60;
            LinearLayout cell = new LinearLayout(launcher);
            cell.setLayoutParams(new RecyclerView.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(padding, padding * 2, padding, padding);
            ImageView icon = new ImageView(launcher);
            icon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
            cell.addView(icon);
            TextView label = new TextView(launcher);
            label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            label.setGravity(Gravity.CENTER_HORIZONTAL);
            label.setSingleLine(true);
            label.setPadding(0, padding, 0, 0);
            LauncherUtils.styleText(label, 12, config.fontSize, config.textColor, config.typeface, 0);
            cell.addView(label);
            // Grid cells have no check box.
            return new ItemHolder(cell, icon, label, null);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            final AppEntry entry = apps.get(position);
            holder.icon.setImageDrawable(entry.icon);
            holder.label.setText(entry.label);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppInfo appInfo = new AppInfo();
                    appInfo.appName = entry.label;
                    appInfo.packageName = entry.packageName;
                    appInfo.activityName = entry.activityName;
                    appInfo.hidden = true;
                    HexFormat.launchApp(appInfo);
                }
            });
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }
}
