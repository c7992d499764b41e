package app.font;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.revolutionarylauncher3.R;
import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

import app.adapter.SettingsPage;
import app.theme.HexFormat;

/**
 * A button of the font-size page (0 small, 1 medium, 2 large). Checking it unchecks the other two,
 * stores the size and redraws the sample text in it.
 */
public final class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    // the font size setting of each button, on the Launcher's scale (10 is 100 %): small 10,
    // medium 12, large 14
    public static final int[] SIZES = {10, 12, 14};

    public final SettingsPage page;
    public final AppCompatRadioButton first;
    public final AppCompatRadioButton second;
    public final int index;

    public RadioCheckListener(SettingsPage page, AppCompatRadioButton first, AppCompatRadioButton second, int index) {
        this.page = page;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking the other two buttons below fires their listeners with false; returning here
        // keeps them from storing a size or unchecking buttons in turn.
        if (!isChecked) {
            return;
        }
        first.setChecked(false);
        second.setChecked(false);
        // SIZES has three entries, so index must be 0 to 2; the medium button stores 12.
        page.mode = SIZES[index];
        page.prefs.putInt(R.string.pref_key__font_size, page.mode);
        // the Launcher's typeface step gives the home texts the size when the page closes
        LauncherGlobals.fontChanged = true;
        // the sample text shows the size the button stands for
        if (page.items instanceof android.widget.TextView) {
            HexFormat.styleText((android.widget.TextView) page.items, 22, page.mode, page.activeColor, page.typeface, 0);
        }
    }
}
