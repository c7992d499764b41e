package app.launch;

import android.view.View;

import app.model.AppEntry;
import app.model.AppInfo;
import app.theme.HexFormat;
import app.ui2.AppViewHolder;

import list.AppListHolder;

/**
 * Launches the app tapped in a drawer cell (kind 27, on an AppViewHolder) or list row (kind 28, on
 * an AppListHolder); the holder's view is told this target when it is made.
 */
public final class ProxyTarget implements View.OnClickListener {
    public final Object holder;
    public final int kind;

    public ProxyTarget(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
        // Only kind 27 wires an AppViewHolder. Any AppListHolder is wired through host whatever
        // the kind. Other holders are not wired at all.
        if (kind == 27 && holder instanceof AppViewHolder) {
            ((AppViewHolder) holder).appView.proxyTarget = this;
        } else if (holder instanceof AppListHolder) {
            ((AppListHolder) holder).listView.host = this;
        }
    }

    /**
     * A click without a tracked touch (keyboard or accessibility) opens the cell's app.
     */
    @Override
    public void onClick(View view) {
        // Only kind 27 reacts to a plain click. Kind 28 does nothing on this path.
        if (kind == 27) {
            AppEntry entry = ((AppViewHolder) holder).appView.entry;
            if (entry != null) {
                onAppClick(entry);
            }
        }
    }

    public void onAppClick(AppEntry entry) {
        AppInfo appInfo = new AppInfo();
        appInfo.appName = entry.label;
        appInfo.packageName = entry.packageName;
        appInfo.activityName = entry.activityName;
        // A launch from here always marks the app as not hidden.
        appInfo.hidden = false;
        HexFormat.launchApp(appInfo, null);
    }
}
