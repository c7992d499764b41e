/*
 * Handles a change on the temperature-unit radio pair. It writes the chosen unit to the shared
 * WeatherFragment.tempUnit and to preferences, notifies the launcher's weather observer, replaces
 * the owning page's chart, closes any popup and refreshes the launcher UI. Each change needs a
 * network connection; without one a toast appears and the unit, preferences and views stay as they
 * were.
 */
package app.weather;

import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.ui.pattern.PolarMath;

import app.theme.LauncherUtils;

public final class TempUnitListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the first branch and any other value the second. The two branches differ only in
     * which unit a checked celsiusButton maps to and which label tempUnitText shows.
     */
    public final int mode;
    /**
     * The page whose prefs, text views and layouts are updated on each change.
     */
    public final WeatherFragment owner;
    public final AppCompatRadioButton celsiusButton, fahrenheitButton;

    public TempUnitListener(WeatherFragment weatherFragment, AppCompatRadioButton celsiusButtonParam, AppCompatRadioButton fahrenheitButtonParam, int mode) {
        this.mode = mode;
        owner = weatherFragment;
        celsiusButton = celsiusButtonParam;
        fahrenheitButton = fahrenheitButtonParam;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The isChecked argument is not read. Each branch reads celsiusButton's current state,
        // which already reflects the click when Android calls this listener.
        switch (mode) {
            case 0:
                if (LauncherUtils.isInternetAvailable()) {
                    if (celsiusButton.isChecked()) {
                        // The other button is cleared only when celsiusButton is checked; when it
                        // is unchecked, neither button is touched here.
                        fahrenheitButton.setChecked(false);
                        WeatherFragment.tempUnit = "C";
                    } else {
                        WeatherFragment.tempUnit = "F";
                    }
                    PolarMath.setText(owner.launcher, R.string.celsius, owner.tempUnitText);
                    owner.prefs.putString(R.string.pref_key__temp_unit, WeatherFragment.tempUnit);
                    Launcher.weatherObserver.onWeatherUpdated();
                    // Child 0 of contentLayout is the chart. Putting a fresh createChart() back at
                    // index 0 redraws it and keeps it above the buttons block at index 1.
                    if (owner.contentLayout != null && owner.contentLayout.getChildAt(0) != null) {
                        owner.contentLayout.removeViewAt(0);
                        owner.contentLayout.addView(owner.createChart(), 0);
                    }
                    // The popup is removed only while it still sits directly inside contentLayout.
                    // Nulling the field then stops isEnabled from treating it as open.
                    if (owner.contentLayout != null && owner.popupLayout != null && owner.popupLayout.getParent() == owner.contentLayout) {
                        owner.contentLayout.removeView(owner.popupLayout);
                        owner.popupLayout = null;
                    }
                    owner.hideDimOverlay();
                    Launcher.instance.refreshUi();
                    return;
                }
                Toast.makeText(owner.launcher, owner.launcher.getResources().getString(R.string.connectToInternet), Toast.LENGTH_SHORT).show();
                return;
            default:
                if (LauncherUtils.isInternetAvailable()) {
                    if (celsiusButton.isChecked()) {
                        fahrenheitButton.setChecked(false);
                        // In this branch a checked celsiusButton stores "F" and an unchecked one
                        // stores "C", the reverse of mode 0.
                        WeatherFragment.tempUnit = "F";
                    } else {
                        WeatherFragment.tempUnit = "C";
                    }
                    PolarMath.setText(owner.launcher, R.string.fahrenheit, owner.tempUnitText);
                    owner.prefs.putString(R.string.pref_key__temp_unit, WeatherFragment.tempUnit);
                    Launcher.weatherObserver.onWeatherUpdated();
                    if (owner.contentLayout != null && owner.contentLayout.getChildAt(0) != null) {
                        owner.contentLayout.removeViewAt(0);
                        owner.contentLayout.addView(owner.createChart(), 0);
                    }
                    if (owner.contentLayout != null && owner.popupLayout != null && owner.popupLayout.getParent() == owner.contentLayout) {
                        owner.contentLayout.removeView(owner.popupLayout);
                        owner.popupLayout = null;
                    }
                    owner.hideDimOverlay();
                    Launcher.instance.refreshUi();
                    return;
                }
                // Offline path: tempUnit, preferences and views stay as they were.
                Toast.makeText(owner.launcher, owner.launcher.getResources().getString(R.string.connectToInternet), Toast.LENGTH_SHORT).show();
        }
    }
}
