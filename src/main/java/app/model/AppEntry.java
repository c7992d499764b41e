package app.model;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * One app as the launcher keeps it: a drawer entry, a home icon's configured app, a folder and its
 * children, an entry of the recent apps.
 */
public class AppEntry {
    public String id;
    public String label;
    public String packageName;
    public String activityName;
    // "ICON" for an app, "FOLDER" for a folder
    public String type;
    public String folderId;
    public List children;
    public Drawable icon;
    public boolean locked;
    public boolean isSelected;

    public AppEntry() {
    }

    public AppEntry(String id, String label, String packageName, String activityName, String type,
                    String folderId, List children) {
        this.id = id;
        this.label = label;
        this.packageName = packageName;
        this.activityName = activityName;
        this.type = type;
        this.folderId = folderId;
        this.children = children;
    }

    /**
     * The key the stored lists use for an app: "activity##package".
     */
    public String getKey() {
        // String concatenation turns a null name into "null", e.g. "null##pkg". So an entry
        // missing either name still gets a key, and such keys can coincide.
        return activityName + "##" + packageName;
    }
}
