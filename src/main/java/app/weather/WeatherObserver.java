package app.weather;

import java.util.ArrayList;

import style.Themeable;

/**
 * Told when the stored weather or its unit changed: the weather widgets on the home screen show
 * the stored values again.
 */
public final class WeatherObserver {

    // the weather widgets, added by the page that creates them
    public final ArrayList<Themeable> views = new ArrayList<>();

    /**
     * Every widget in views is refreshed in list order; with none added this does nothing.
     */
    public final void onWeatherUpdated() {
        for (Themeable view : views) {
            view.refreshSettings();
        }
    }
}
