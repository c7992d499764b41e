package app.applock;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.preview.SettingsPage;
import app.theme.HexFormat;

/**
 * Taps on the password reset page: 0 the hint, 1 Next, 2 back. Next compares the answer with
 * the saved lucky number; a right answer opens the passcode setup, a wrong one shows the hint.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final SettingsPage page;
    public final int code;

    public ResetClickListener(SettingsPage page, int code) {
        this.page = page;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 0:
                ((TextView) page.pendingView).setVisibility(View.GONE);
                return;
            case 1: {
                // Spaces around the answer are ignored; otherwise it must match exactly, case
                // included.
                String answer = ((EditText) page.contentView).getText().toString().trim();
                String saved = page.prefs.getString(R.string.pref_key__lucky_number, "");
                // With no lucky number saved, no answer passes, not even an empty one.
                if (!saved.isEmpty() && saved.equals(answer)) {
                    // The reset page closes before the setup page opens in its place.
                    Launcher.instance.closePage();
                    HexFormat.openPage(new PasscodeSetupFragment().buildSetupView(), "SETTING_CHANGE_PASSWORD_VIEW");
                } else {
                    ((TextView) page.pendingView).setVisibility(View.VISIBLE);
                }
                return;
            }
            default:
                page.isChecked();
        }
    }
}
