/*
 * Listens to the daily wallpaper switch. Each change stores the new state under its preference key
 * and sets the status text to the enabled or disabled string, through the page's prefs and
 * launcher.
 */
package launcher.appdrawer;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.R;

/**
 * The daily wallpaper switch: stores the choice and shows it in the status text.
 */
public final class ActionClickListener implements CompoundButton.OnCheckedChangeListener {
    public final CurveDrawer page;
    public final TextView status;

    public ActionClickListener(CurveDrawer page, TextView status) {
        this.page = page;
        this.status = status;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        page.prefs.putBoolean(R.string.pref_key__wallpaper_change, isChecked);
        status.setText(page.launcher.getResources().getString(isChecked ? R.string.enabled : R.string.disabled));
    }
}
