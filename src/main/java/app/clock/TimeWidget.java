package app.clock;

/**
 * The date and time widget of the home screen (DateTimeView), as Launcher.widgetRegistry holds it.
 */
public interface TimeWidget {
}
