package app.theme;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The views that show the notification badges and the icons, so a change reaches them at once:
 * the app icons of the dock and the app drawer (AppIconViews, in iconViews while attached), which
 * Launcher.refreshNotificationBadges and a notification colour change redraw and IconCache
 * reloads, and the panel that lists the apps, when one is set.
 */
public final class ThemeManager {

    /**
     * Raw list of AppIconViews. They add themselves on attach and remove themselves on detach, so
     * it holds only icons on screen.
     */
    public final ArrayList iconViews = new ArrayList();

    /**
     * Null until a panel is set; nothing in this class sets it.
     */
    public Panel panel;

    /**
     * A panel listing apps: update() reads its apps again, resource is the adapter of its list.
     */
    public abstract static class Panel {
        public RecyclerView.Adapter resource;

        public abstract void update();
    }
}
