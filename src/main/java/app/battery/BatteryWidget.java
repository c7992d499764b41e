package app.battery;

/**
 * The battery widget of the home screen (BatteryView), as Launcher.widgetRegistry holds it.
 */
public interface BatteryWidget {
}
