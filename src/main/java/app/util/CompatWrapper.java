/*
 * Builds a home widget's change-app dialog: a full-screen translucent black overlay with a centred
 * panel holding a "change app" row, plus a "set default app" row when that widget's default app
 * has been changed. The value field carries the widget name: createChangeAppDialog stores it and
 * registers this object as Launcher.instance.activeOptions, and isDefaultChanged reads it to pick
 * the matching preference. That check sets both the panel height and the row layout. The
 * Toggleable methods both dismiss the dialog.
 */
package app.util;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.preview.IconPreviewView;
import app.theme.AppContainer;
import app.theme.HexFormat;
import app.theme.LauncherUtils;
import app.theme.Toggleable;
import app.widget.ButtonRow;

import widgets.AppOptionClickListener;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

/**
 * A home widget's change-app dialog ({@code type} 29; {@code value} holds the widget's name). The
 * library internals that were merged into this class are left out of the build.
 */
public class CompatWrapper implements Toggleable {
    /**
     * Set by the constructors; no method reads it.
     */
    public int type;
    /**
     * Widget name as a String; it must be set before isDefaultChanged is called, which
     * createChangeAppDialog ensures.
     */
    public Object value;

    public CompatWrapper(int type) {
        this.type = type;
    }

    public CompatWrapper(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    /**
     * Builds one icon-and-label row centred horizontally in a container i2 wide: i is the padding,
     * i3 and i4 the row size, i5 the icon drawable and str the label.
     */
    public static ButtonRow createSettingsRow(Launcher launcher, int i, int i2, int i3, int i4, int i5, String str) {
        ButtonRow row = new ButtonRow(launcher, Launcher.instance.getThemeColorHex());
        row.setLayoutParams(new LinearLayout.LayoutParams(i3, i4));
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Centres the row in the container; for example, i2 900 and i3 720 give x = 450 - 360 =
        // 90.
        row.setX((i2 / 2.0f) - (i3 / 2.0f));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(Color.TRANSPARENT);
        ImageView imageView = new ImageView(launcher);
        // The icon is a square i4 - i on each side, so a 128-high row with padding 27 gets a
        // 101-pixel icon.
        int i6 = i4 - i;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i6, i6);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(i5);
        row.addView(imageView);
        imageView.setPadding(i, 0, 0, 0);
        imageView.setColorFilter(ContextCompat.getColor(launcher, R.color.white));
        TextView textView = new TextView(launcher);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i4));
        textView.setText(str);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setPadding(i, 0, 0, 0);
        HexFormat.styleText(textView, 14, Launcher.instance.getTextColor(), "FFFFFF", Launcher.instance.getTypeface(), 1);
        row.addView(textView);
        return row;
    }

    public final RelativeLayout createChangeAppDialog(String pack) {
        this.value = pack;
        Launcher.instance.activeOptions = this;
        // The system bars get the same translucent black as the overlay background below.
        LauncherUtils.setSystemBarColors("D9000000", "D9000000");
        Launcher launcher = Launcher.instance;
        int i = launcher.screenWidth;
        int padding = i / 40;
        int i2 = i - (i / 6);
        // With screenWidth 1080: padding 27, panel width 900, height 585 when the default was
        // changed (room for two rows) or 270 otherwise, rows 720 by 128.
        int dialogHeight = isDefaultChanged() ? (i2 * 65) / 100 : (i2 * 30) / 100;
        int rowWidth = i2 - (i2 / 5);
        int rowHeight = i2 / 7;
        RelativeLayout relativeLayout = new RelativeLayout(launcher);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        // A click on the dimmed area outside the panel goes to this listener; the panel itself is
        // clickable, so clicks on it stay with the panel.
        relativeLayout.setOnClickListener(new DismissListener(this, 6));
        IconPreviewView preview = new IconPreviewView(i2, dialogHeight, 2, launcher, Launcher.instance.getThemeColorHex());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i2, dialogHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        preview.setLayoutParams(layoutParams);
        preview.setClickable(true);
        preview.setBackgroundColor(Color.TRANSPARENT);
        View changeRow = createSettingsRow(launcher, padding, i2, rowWidth, rowHeight, R.drawable.ic_change_app, launcher.getResources().getString(R.string.changeApp));
        if (isDefaultChanged()) {
            // With the numbers above the change row sits at 292.5 - 166.4 = 126.1, above the
            // centre, leaving space for the reset row.
            changeRow.setY((((float) dialogHeight) / 2.0f) - (((float) rowHeight) * 1.3f));
        } else {
            // Only one row, so it is centred vertically: 135 - 64 = 71.
            changeRow.setY((((float) dialogHeight) / 2.0f) - (((float) rowHeight) / 2.0f));
        }
        preview.addView(changeRow);
        if (isDefaultChanged()) {
            View resetRow = createSettingsRow(launcher, padding, i2, rowWidth, rowHeight, R.drawable.ic_reload, launcher.getResources().getString(R.string.set_default_app));
            // Placed just below the centre at 292.5 + 51.2 = 343.7, so it does not overlap the
            // change row above.
            resetRow.setY((((float) dialogHeight) / 2.0f) + (((float) rowHeight) * 0.4f));
            preview.addView(resetRow);
            // The reset row gets listener mode 0 and the change row mode 1, both for the same
            // widget name.
            resetRow.setOnClickListener(new AppOptionClickListener(pack, 0));
        }
        changeRow.setOnClickListener(new AppOptionClickListener(pack, 1));
        relativeLayout.addView(preview);
        return relativeLayout;
    }

    public final boolean isDefaultChanged() {
        String str = (String) this.value;
        // Throws NullPointerException if value was never set.
        str.getClass();
        // Starts as a sentinel that no case below matches, so an unrecognised widget name returns
        // false.
        char c = 65535;
        switch (str) {
            case "CLOCK":
                c = 0;
                break;
            case "CALENDER":
                c = 1;
                break;
            case "BATTERY":
                c = 2;
                break;
            case "BRIGHTNESS":
                c = 3;
                break;
            case "MAP":
                c = 4;
                break;
            case "MEMORY":
                c = 5;
                break;
        }
        switch (c) {
            case 0:
                // Each of the six known names maps to its own preference key, read with false as
                // the default.
                return AppContainer.getInstance().store.getBoolean(R.string.pref_key__is_default_clock_changed, false);
            case 1:
                return AppContainer.getInstance().store.getBoolean(R.string.pref_key__is_default_calender_changed, false);
            case 2:
                return AppContainer.getInstance().store.getBoolean(R.string.pref_key__is_default_battery_changed, false);
            case 3:
                return AppContainer.getInstance().store.getBoolean(R.string.pref_key__is_default_brightness_changed, false);
            case 4:
                return AppContainer.getInstance().store.getBoolean(R.string.pref_key__is_default_map_changed, false);
            case 5:
                return AppContainer.getInstance().store.getBoolean(R.string.pref_key__is_default_memory_changed, false);
            default:
                return false;
        }
    }

    @Override
    public final boolean isChecked() {
        // Both Toggleable methods dismiss the dialog the same way and differ only in the value
        // they return.
        HexFormat.dismissDialog();
        return false;
    }

    @Override
    public final boolean isEnabled() {
        HexFormat.dismissDialog();
        return true;
    }
}
