/*
 * Plain mutable record of one launchable app: package, activity, title, category and icon.
 */
package launcher.ui;

import android.graphics.drawable.Drawable;

public final class AppEntry {
    public String category;
    public String packageName;
    public Drawable icon;
    public String activityName;
    public String title;
}
