/*
 * Mutable record of one app shortcut: a label, the package and activity that together name the
 * component to launch, and a pinned flag; LauncherUtils.addShortcut hands one to the app database.
 */
package com.lw.revolutionarylauncher3.utils;

/*
 *  An app shortcut kept by the Launcher.
 */
public class AppShortcut {
    private String appName;
    private String packageName;
    private String activityName;
    /**
     * False until setPinned is called; the three strings start null.
     */
    private boolean pinned;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
