package launcher.appdrawer;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.R;

/**
 * The switches of the Miscellaneous dialogs: kind 0 dark mode, kind 1 battery saver (which
 * switches the animations off). The choice is stored and shown in the status text.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CurveDrawer page;
    public final TextView status;
    public final int kind;

    public SwitchCheckListener(CurveDrawer page, TextView status, int kind) {
        this.page = page;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0:
                page.prefs.putBoolean(R.string.pref_key__dark_mode, isChecked);
                break;
            // Any kind other than 0 is treated as battery saver.
            default:
                // The value is stored inverted: battery saver on means animations off, so the key
                // is true when the switch is off.
                page.prefs.putBoolean(R.string.pref_key__animation_status, !isChecked);
                break;
        }
        // The status text shows the switch state, not the stored animation value.
        status.setText(page.launcher.getResources().getString(isChecked ? R.string.enabled : R.string.disabled));
    }
}
