package pages;

import com.lw.revolutionarylauncher3.Launcher;

/**
 * What one status tick refreshes on the home pages (androidx.activity.KindTask kind 15): the widget
 * views, their animations, and the daily wallpaper.
 */
public final class PageRefresh {
    public final Launcher launcher;
    public final boolean refreshViews;
    public final boolean refreshAnimations;
    public final boolean refreshWallpaper;

    /**
     * One flag for each part a tick refreshes, so a tick can refresh any of the three parts alone.
     */
    public PageRefresh(Launcher launcher, boolean refreshViews, boolean refreshAnimations, boolean refreshWallpaper) {
        this.launcher = launcher;
        this.refreshViews = refreshViews;
        this.refreshAnimations = refreshAnimations;
        this.refreshWallpaper = refreshWallpaper;
    }
}
