package app.theme;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import app.battery.BatteryWidget;
import app.brightness.BrightnessWidget;
import app.clock.TimeWidget;
import app.icon.ArcDialView;
import app.icon.BatteryView;
import app.loader.AppsPage;
import app.style.IconStyleListener;
import style.Themeable;

/**
 * The home screen's widget views (Launcher.widgetRegistry), so that a change of theme colour,
 * language or typeface reaches every one, and the refresh tasks find the date, battery and
 * brightness widgets.
 */
public final class WidgetRegistry {
    public TimeWidget timeWidget;
    public BatteryWidget batteryWidget;
    public BrightnessWidget brightnessWidget;
    // the IconStyleListener views and the Themeable views
    public final ArrayList<IconStyleListener> styleListeners = new ArrayList<>();
    public final ArrayList<Themeable> themeables = new ArrayList<>();
    // every registered view
    public final ArrayList<View> views = new ArrayList<>();
    // the app drawer page, once the home pages hold one
    public AppsPage appsPage;

    /**
     * Keeps view under each kind it is; a later date, battery or brightness widget replaces the
     * earlier one.
     */
    public void register(View view) {
        // Null and repeated registrations are ignored, so no view lands twice in a list or gets
        // theme calls twice.
        if (view == null || views.contains(view)) {
            return;
        }
        // The kind checks below are not exclusive, so one view can sit in several lists.
        views.add(view);
        if (view instanceof IconStyleListener) {
            styleListeners.add((IconStyleListener) view);
        }
        if (view instanceof Themeable) {
            themeables.add((Themeable) view);
        }
        // An earlier widget that is replaced here stays in views and the other lists, so it still
        // gets colour, typeface and refresh calls.
        if (view instanceof TimeWidget) {
            timeWidget = (TimeWidget) view;
        }
        if (view instanceof BatteryWidget) {
            batteryWidget = (BatteryWidget) view;
        }
        if (view instanceof BrightnessWidget) {
            brightnessWidget = (BrightnessWidget) view;
        }
    }

    /** The new theme colour, hex digits without "#", for every registered view. */
    public void setColorHex(String colorHex) {
        for (IconStyleListener listener : styleListeners) {
            listener.setColorHex(colorHex);
        }
        for (Themeable themeable : themeables) {
            themeable.setColorHex(colorHex);
        }
        // the battery and brightness gauges draw in their colorHex
        if (batteryWidget != null) {
            ((BatteryView) batteryWidget).colorHex = colorHex;
        }
        // The cast requires a registered BrightnessWidget to be an ArcDialView, and the battery
        // cast requires a BatteryView; any other class throws ClassCastException.
        if (brightnessWidget != null) {
            ((ArcDialView) brightnessWidget).colorHex = colorHex;
        }
        // Runs last, so views that only store the colour redraw with it at once.
        refresh();
    }

    /** The new typeface for every registered view, its texts too. */
    public void setTypeface(int style, Typeface typeface) {
        // Only TextViews get the typeface here; style reaches the IconStyleListeners alone. Unlike
        // setColorHex, this does not call refresh().
        for (View view : views) {
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(typeface);
            }
        }
        for (IconStyleListener listener : styleListeners) {
            listener.setTypeface(style, typeface);
        }
        for (Themeable themeable : themeables) {
            themeable.setTypeface(typeface);
        }
    }

    /** Redraws every registered view. */
    public void refresh() {
        // invalidate() only schedules a redraw and is meant for the UI thread.
        for (View view : views) {
            view.invalidate();
        }
    }
}
