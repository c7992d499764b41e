package app.loader;

import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher3.Launcher;

/**
 * Holds the app drawer page (AppsPage) in the layout the home pages give it: the dock's pull-up
 * panel, or the side app-list page.
 */
public final class AppsPageHolder {
    public final RelativeLayout container;
    public final AppsPage page;

    public AppsPageHolder(RelativeLayout container) {
        this.container = container;
        // The page is built from Launcher.instance, so the launcher must be running before a
        // holder is made.
        page = new AppsPage(Launcher.instance);
        container.addView(page.createView());
        // a change of language relabels the drawer through the registry
        Launcher.widgetRegistry.appsPage = page;
    }
}
