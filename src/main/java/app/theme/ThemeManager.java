package app.theme;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The views that show the theme's colours, so a colour change reaches them at once: the app
 * icons on the home pages (ThemeItemViews, which add themselves to iconViews) and the panel that
 * lists the apps.
 */
public final class ThemeManager {

    public final ArrayList iconViews = new ArrayList();

    public Panel panel;

    /**
     * A panel listing apps: update() reads its apps again, resource is the adapter of its list.
     */
    public abstract static class Panel {
        public RecyclerView.Adapter resource;

        public abstract void update();
    }
}
