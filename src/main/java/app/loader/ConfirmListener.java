package app.loader;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.ViewGroup;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.lock.HiddenAppsPanel;
import app.lock.LockClickListener;
import app.theme.LauncherUtils;
import app.ui.pattern.PolarMath;

/**
 * Confirmation taps; kind selects what is confirmed on host, with target the view concerned.
 * 1: deleting a home folder (host the ShortcutMenu, target the folder's AppIconView).
 * 6: the "set / remove password" item of the hidden-apps page's lock popup (host the
 * HiddenAppsPanel, target the popup).
 */
public final class ConfirmListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object target;

    public ConfirmListener(int kind, Object host, Object target) {
        this.kind = kind;
        this.host = host;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds other than 1 and 6 do nothing.
        switch (kind) {
            case 6: {
                // host and target are cast unchecked, so kind 6 needs a HiddenAppsPanel host and a
                // RelativeLayout target, or the tap throws ClassCastException.
                HiddenAppsPanel panel = (HiddenAppsPanel) host;
                HiddenAppsPanel.removePopup(panel, (RelativeLayout) target);
                panel.lockPopup = null;
                // The hidden-apps lock is the device's screen lock: it can be switched on only
                // while the device has a secure one.
                if (panel.prefs.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false)) {
                    // A lock already on is switched off with no screen-lock check, so each tap
                    // toggles the setting.
                    panel.prefs.putBoolean(R.string.pref_key__is_hidden_app_lock_done, false);
                    // Both early returns report the overlay gone. The popup path reports a new
                    // overlay in showPasswordPopup instead.
                    Launcher.instance.onOverlayRemoved();
                    return;
                }
                // getSystemService may return null. The device is then treated as having no secure
                // lock, and the popup is shown.
                KeyguardManager keyguardManager = (KeyguardManager) panel.context.getSystemService(Context.KEYGUARD_SERVICE);
                if (keyguardManager != null && keyguardManager.isKeyguardSecure()) {
                    panel.prefs.putBoolean(R.string.pref_key__is_hidden_app_lock_done, true);
                    Launcher.instance.onOverlayRemoved();
                    return;
                }
                // With no secure screen lock the setting stays off, and the user is asked to set
                // one.
                showPasswordPopup(panel);
                return;
            }
            case 1:
                // "yes" of a home folder's delete prompt (host the ShortcutMenu, target the folder
                // icon)
                app.dialog.FolderListDialog.deleteFolder((app.ui2.AppIconView) target);
                return;
            default:
                return;
        }
    }

    /**
     * Tells that a screen lock must be set first and offers the system's screen for it
     * (LockClickListener 0) or to cancel (LockClickListener 1).
     */
    public static void showPasswordPopup(HiddenAppsPanel panel) {
        // Only one password popup at a time. While an earlier one is still attached this returns
        // without reporting an overlay.
        if (panel.passwordPopup != null && panel.passwordPopup.getParent() != null) {
            return;
        }
        Launcher.instance.onOverlayShown();
        RelativeLayout popup = new RelativeLayout(panel.context);
        popup.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Black at alpha 0xA9 (169 of 255), about two-thirds opaque, dims the page behind.
        popup.setBackgroundColor(Color.parseColor("#A9000000"));
        // A tap on the dimmed backdrop cancels, the same as the cancel button.
        popup.setOnClickListener(new LockClickListener(panel, 1));
        // The box is 80 % of the page wide, centred; e.g. 864 on 1080.
        LinearLayout box = new LinearLayout(panel.context);
        RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(panel.pageWidth * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        boxParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        box.setLayoutParams(boxParams);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable boxShape = new GradientDrawable();
        boxShape.setColor(Color.parseColor("#FFFFFF"));
        boxShape.setStroke(4, Color.parseColor("#000000"));
        box.setBackground(boxShape);
        // the box takes its own taps, so they do not close the popup
        box.setClickable(true);
        popup.addView(box);
        // Padding is 2 % of the page width, e.g. 21 on 1080 with integer division. The texts get
        // twice that.
        int padding = panel.pageWidth / 50;
        TextView message = new TextView(panel.context);
        message.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        message.setGravity(Gravity.CENTER);
        PolarMath.setText(panel.context, R.string.screenLockNeeded, message);
        LauncherUtils.styleText(message, 14, panel.fontSize, "000000", panel.typeface, 0);
        message.setPadding(padding * 2, padding * 2, padding * 2, padding * 2);
        box.addView(message);
        LinearLayout buttons = new LinearLayout(panel.context);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        box.addView(buttons);
        TextView cancel = new TextView(panel.context);
        // Width 0 with weight 1 splits the row evenly between the two buttons.
        cancel.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        cancel.setGravity(Gravity.CENTER);
        PolarMath.setText(panel.context, R.string.cancel, cancel);
        LauncherUtils.styleText(cancel, 16, panel.fontSize, "000000", panel.typeface, 0);
        cancel.setPadding(padding, padding * 2, padding, padding * 2);
        cancel.setOnClickListener(new LockClickListener(panel, 1));
        buttons.addView(cancel);
        TextView setLock = new TextView(panel.context);
        setLock.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        setLock.setGravity(Gravity.CENTER);
        PolarMath.setText(panel.context, R.string.setPass, setLock);
        LauncherUtils.styleText(setLock, 16, panel.fontSize, "000000", panel.typeface, 0);
        setLock.setPadding(padding, padding * 2, padding, padding * 2);
        setLock.setOnClickListener(new LockClickListener(panel, 0));
        buttons.addView(setLock);
        // Kept on the panel so the check at the top finds it while it is attached.
        panel.passwordPopup = popup;
        panel.overlayContainer.addView(popup);
    }
}
