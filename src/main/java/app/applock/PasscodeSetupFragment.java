package app.applock;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;
import com.lw.revolutionarylauncher3.utils.MyApplication;

import app.city.AbsCity;
import app.preview.BasePage;
import app.theme.HexFormat;
import app.theme.Toggleable;
import app.ui2.ColorUtil;

/**
 * Two-step passcode setup page: a four-digit code is entered, then entered again, and it is saved
 * only when both entries match.
 */
public final class PasscodeSetupFragment extends BasePage implements Toggleable {
    public String digit1;
    public String digit2;
    public String digit3;
    public String digit4;
    public String firstEntry;
    /**
     * True while the first entry is expected; it is set to false after that entry is stored in
     * firstEntry and back to true after a successful save.
     */
    public boolean isConfirming;
    public int boxGap;
    public int pinBoxSize;
    public int keyWidth;
    public int keyHeight;
    public TextView digit1View;
    public TextView digit2View;
    public TextView digit3View;
    public TextView digit4View;
    public TextView messageView;
    public LinearLayout keypadPanel;
    public LinearLayout confirmPanel;
    public LinearLayout successPanel;

    @Override
    public final boolean isChecked() {
        HexFormat.dismissOverlay();
        return false;
    }

    public final LinearLayout createKeyButton(LinearLayout parent, String label, int width, int height) {
        LinearLayout cell = new LinearLayout(this.context);
        cell.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        cell.setGravity(Gravity.CENTER);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setPadding(padding, padding, padding, padding);
        parent.addView(cell);
        TextView keyText = new TextView(this.context);
        int size;
        // The key label is a square 70% of the cell height, e.g. height 200 gives 140.
        keyText.setLayoutParams(new LinearLayout.LayoutParams(size = height * 70 / 100, size));
        keyText.setText(label);
        HexFormat.applyStyle(keyText, 18, this.textColor, this.strokeColor, this.fillColor, 0);
        keyText.setGravity(Gravity.CENTER);
        keyText.setBackgroundColor(Color.GRAY);
        HexFormat.setFont(keyText, this.font, this.padding / 3);
        cell.addView(keyText);
        return cell;
    }

    public static void onDigitEntered(PasscodeSetupFragment fragment, String text) {
        if (ColorUtil.textIs(fragment.digit1View, "_")) {
            fragment.digit1 = text;
            fragment.digit1View.setText("*");
        } else if (ColorUtil.textIs(fragment.digit2View, "_")) {
            fragment.digit2 = text;
            fragment.digit2View.setText("*");
        } else if (ColorUtil.textIs(fragment.digit3View, "_")) {
            fragment.digit3 = text;
            fragment.digit3View.setText("*");
        } else if (ColorUtil.textIs(fragment.digit4View, "_")) {
            fragment.digit4 = text;
            fragment.digit4View.setText("*");
        }
        // Runs when the fourth slot is filled; in both steps the slots are reset so the next entry
        // starts at slot 1.
        if (!ColorUtil.textIs(fragment.digit4View, "_")) {
            String entered = fragment.digit1 + fragment.digit2 + fragment.digit3 + fragment.digit4;
            if (fragment.isConfirming) {
                fragment.firstEntry = entered;
                fragment.digit1 = "";
                fragment.digit2 = "";
                fragment.digit3 = "";
                fragment.digit4 = "";
                fragment.digit1View.setText("_");
                fragment.digit2View.setText("_");
                fragment.digit3View.setText("_");
                fragment.digit4View.setText("_");
                AbsCity.setLocalizedText(fragment.context, R.string.enterAgain, fragment.messageView);
                HexFormat.applyStyle(fragment.messageView, 14, fragment.textColor, fragment.strokeColor, fragment.fillColor, 0);
                fragment.isConfirming = false;
            } else {
                // firstEntry must be non-null here; this holds because the confirming step always
                // sets it before isConfirming becomes false.
                if (fragment.firstEntry.equals(entered)) {
                    // The code is stored as plain digits under the same key that
                    // AppLockCheckFragment compares against.
                    fragment.prefs.putString(R.string.pref_key__saved_password, entered);
                    fragment.isConfirming = true;
                    fragment.firstEntry = "";
                    fragment.digit1 = "";
                    fragment.digit2 = "";
                    fragment.digit3 = "";
                    fragment.digit4 = "";
                    fragment.digit1View.setText("_");
                    fragment.digit2View.setText("_");
                    fragment.digit3View.setText("_");
                    fragment.digit4View.setText("_");
                    Toast.makeText(fragment.context, fragment.context.getResources().getString(R.string.passChanged), Toast.LENGTH_SHORT).show();
                    // On success the keypad and confirm panels are hidden and only the success
                    // panel stays visible.
                    fragment.keypadPanel.setVisibility(View.GONE);
                    fragment.confirmPanel.setVisibility(View.GONE);
                    fragment.successPanel.setVisibility(View.VISIBLE);
                    fragment.showMessage(fragment.context.getResources().getString(R.string.passChanged));
                } else {
                    fragment.digit1 = "";
                    fragment.digit2 = "";
                    fragment.digit3 = "";
                    fragment.digit4 = "";
                    fragment.digit1View.setText("_");
                    fragment.digit2View.setText("_");
                    fragment.digit3View.setText("_");
                    fragment.digit4View.setText("_");
                    Toast.makeText(fragment.context, fragment.context.getResources().getString(R.string.passDoesNotMatch), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Closes two pages, this one and the one below it, and reports true.
     */
    @Override
    public final boolean isEnabled() {
        Launcher.instance.closePage();
        Launcher.instance.closePage();
        return true;
    }

    public static void vibrateFeedback(PasscodeSetupFragment fragment) {
        try {
            // Vibration is on by default and is skipped only when the preference is false.
            if (fragment.prefs.getBoolean(R.string.pref_key__is_app_vib, true)) {
                ((Vibrator) MyApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PasscodeSetupFragment() {
    }
}
