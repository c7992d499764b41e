/*
 * Handles taps on the hidden apps page. Each instance is bound to one HiddenAppsPanel and one
 * numbered action chosen at construction. Actions open or close the popups kept in the panel's
 * fields, save or leave the pick list, or start the system screen for setting a device password.
 * Each popup opened or closed here is reported to Launcher through onOverlayShown or
 * onOverlayRemoved.
 */
package app.lock;

import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.ui.pattern.PolarMath;

import app.theme.AppContainer;
import app.theme.LauncherUtils;

import app.loader.ConfirmListener;

public final class LockClickListener implements View.OnClickListener {

  /**
   * 0 and 1 close the password popup, and 0 also opens the set-password screen. 2 is back, 3 opens
   * the lock popup, 4 closes the menu popup and 5 closes the lock popup. Any other value acts like
   * 1.
   */
  public final int action;
  public final HiddenAppsPanel panel;

  public LockClickListener(HiddenAppsPanel whbPage, int action) {
    this.action = action;
    this.panel = whbPage;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        {
          HiddenAppsPanel
              whiteBottomPage =
              this.panel;
          HiddenAppsPanel.removePopup(whiteBottomPage, whiteBottomPage.passwordPopup);
          // The standard DevicePolicyManager ACTION_SET_NEW_PASSWORD intent, started from the
          // panel's context once the popup is gone.
          Intent intent = new Intent("android.app.action.SET_NEW_PASSWORD");
          whiteBottomPage.context.startActivity(intent);
          Launcher.instance.onOverlayRemoved();
          return;
        }
      case 1:
        {
          HiddenAppsPanel
              whiteBottomPage2 =
              this.panel;
          // passwordPopup keeps its reference after removal. removePopup and isEnabled both check
          // the parent, so the detached view is passed over later.
          HiddenAppsPanel.removePopup(whiteBottomPage2, whiteBottomPage2.passwordPopup);
          Launcher.instance.onOverlayRemoved();
          return;
        }
      case 2:
        {
          HiddenAppsPanel whiteBottomPage3 =
                    this.panel;
          // An open pick list is saved before it is hidden. With the list closed, the store is
          // flushed, the apps reloaded and the page closed.
          if (whiteBottomPage3.recentAppsList.getVisibility() == View.VISIBLE) {
            whiteBottomPage3.saveHiddenApps();
            whiteBottomPage3.recentAppsList.setVisibility(View.GONE);
            whiteBottomPage3.expandIcon.setVisibility(View.VISIBLE);
          } else {
            AppContainer.getInstance().store.flush();
            Launcher.instance.reloadApps();
            Launcher.instance.closePage();
          }
          return;
        }
      case 3:
        {
          HiddenAppsPanel
              whbPage =
              this.panel;
          // Only one lock popup exists at a time: taps while it is shown do nothing until action 5
          // or isEnabled clears the field.
          if (whbPage.lockPopup == null) {
            Launcher
                launcher =
                Launcher.instance;
            launcher.onOverlayShown();
            RelativeLayout relativeLayout = new RelativeLayout(whbPage.context);
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            relativeLayout.setBackgroundColor(Color.parseColor("#A9000000"));
            // Tapping the dim backdrop outside the box runs action 5, which removes this popup.
            relativeLayout.setOnClickListener(new LockClickListener(whbPage, 5));
            RelativeLayout relativeLayout1 = new RelativeLayout(whbPage.context);
            relativeLayout1.setLayoutParams(new LinearLayout.LayoutParams(whbPage.pageWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The box is half the page wide and starts at x = pageWidth/2, y = pageWidth/6, e.g.
            // 540 px wide at (540, 180) on a 1080 px page. That places it on the right, just below
            // the toolbar, which is also pageWidth/6 tall.
            relativeLayout1.setX(whbPage.pageWidth / 2.0f);
            relativeLayout1.setY(whbPage.pageWidth / 6.0f);
            relativeLayout.addView(relativeLayout1);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(0.0f);
            gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
            gradientDrawable.setStroke(4, Color.parseColor("#000000"));
            relativeLayout1.setBackground(gradientDrawable);
            // e.g. 21 px on a 1080 px page, since integer division drops the fraction.
            int padding = whbPage.pageWidth / 50;
            TextView textView = new TextView(whbPage.context);
            textView.setLayoutParams(new LinearLayout.LayoutParams(whbPage.pageWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (whbPage.prefs.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false)) {
              PolarMath.setText(whbPage.context, R.string.removePass, textView);
            } else {
              PolarMath.setText(whbPage.context, R.string.setPass, textView);
            }
            KeyguardManager keyguardManager = (KeyguardManager) (whbPage.context).getSystemService("keyguard");
            // Without a secure lock screen the stored lock state is reset.
            if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
              whbPage.prefs.putBoolean(R.string.pref_key__is_hidden_app_lock_done, false);
              PolarMath.setText(whbPage.context, R.string.setPass, textView);
            }
            textView.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(textView, 16, whbPage.fontSize, "000000", whbPage.typeface, 0);
            textView.setPadding(padding, padding, padding, padding);
            relativeLayout1.addView(textView);
            // ConfirmListener receives action 6, the page and the backdrop view.
            textView.setOnClickListener(new ConfirmListener(6, whbPage, relativeLayout));
            // Stored so that action 5 and isEnabled can find and remove it.
            whbPage.lockPopup = relativeLayout;
            whbPage.overlayContainer.addView(relativeLayout);
          }
          return;
        }
      case 4:
        {
          HiddenAppsPanel
              whbPage2 =
              this.panel;
          // menuPopup is only detached here; isEnabled clears that field when it removes the menu.
          HiddenAppsPanel.removePopup(whbPage2, whbPage2.menuPopup);
          Launcher.instance.onOverlayRemoved();
          return;
        }
      case 5:
        {
          HiddenAppsPanel whbPage3 =
                    this.panel;
          HiddenAppsPanel.removePopup(whbPage3, whbPage3.lockPopup);
          // Clearing lockPopup lets action 3 open a new popup on the next tap.
          whbPage3.lockPopup = null;
          Launcher.instance.onOverlayRemoved();
          return;
        }
      default:
        {
          HiddenAppsPanel
              whiteBottomPage6 =
              this.panel;
          HiddenAppsPanel.removePopup(whiteBottomPage6, whiteBottomPage6.passwordPopup);
          Launcher.instance.onOverlayRemoved();
          return;
        }
    }
  }
}
