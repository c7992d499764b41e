package app.model;

/**
 * An app to launch. A hidden app is started without being recorded as a recent app.
 */
public class AppInfo {
    public String appName;
    /**
     * The package and the activity together name the component to start.
     */
    public String packageName;
    public String activityName;
    public boolean hidden;
}
