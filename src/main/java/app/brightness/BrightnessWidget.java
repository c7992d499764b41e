package app.brightness;

/**
 * The brightness dial of the home screen (ArcDialView), as Launcher.widgetRegistry holds it.
 */
public interface BrightnessWidget {
}
