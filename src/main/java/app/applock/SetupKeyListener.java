/*
 * Handles one key of the passcode setup page; PasscodeSetupFragment creates one instance per key,
 * with itself as owner and a fixed code. Digit codes forward to onDigitEntered and give a click
 * animation and, in most cases, a vibration. Code 3 empties the last filled slot, and codes 1, 4
 * and 5 close the page.
 */
package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.ui2.ColorUtil;

public final class SetupKeyListener implements View.OnClickListener {
    /**
     * Codes 0, 2 and 6 to 12 type 9, 0 and 1 to 7. Any other unlisted code, such as 13 for the 8
     * key in buildSetupView, types 8.
     */
    public final int keyId;
    public final PasscodeSetupFragment owner;

    public SetupKeyListener(PasscodeSetupFragment owner, int keyId) {
        this.keyId = keyId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int key = this.keyId;
        PasscodeSetupFragment owner = this.owner;
        switch (key) {
            case 0:
                PasscodeSetupFragment.onDigitEntered(owner, "9");
                PasscodeSetupFragment.vibrateFeedback(owner);
                // Animations load with the owner's context, not the launcher's.
                view.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                return;
            // Back closes just one page, where the lock screen's back key closes two.
            case 1:
                Launcher.instance.closePage();
                PasscodeSetupFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                return;
            case 2:
                // For 0 the animation starts before the vibration; the order has no effect on the
                // entry.
                PasscodeSetupFragment.onDigitEntered(owner, "0");
                view.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                PasscodeSetupFragment.vibrateFeedback(owner);
                return;
            case 3:
                // Clear empties only the last filled slot, scanning from slot four back to one.
                // The digit string keeps its value until the next digit replaces that slot.
                view.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                PasscodeSetupFragment.vibrateFeedback(owner);
                if (!ColorUtil.textIs(owner.digit4View, "_")) {
                    owner.digit4View.setText("_");
                } else if (!ColorUtil.textIs(owner.digit3View, "_")) {
                    owner.digit3View.setText("_");
                } else if (!ColorUtil.textIs(owner.digit2View, "_")) {
                    owner.digit2View.setText("_");
                } else if (!ColorUtil.textIs(owner.digit1View, "_")) {
                    owner.digit1View.setText("_");
                }
                return;
            // Code 4 closes the page with no feedback.
            case 4:
                Launcher.instance.closePage();
                return;
            // Code 5 is the success panel's OK key and also closes the page.
            case 5:
                Launcher.instance.closePage();
                return;
            case 6:
                // Each digit case calls onDigitEntered before the feedback, so a completed entry
                // is handled on the same press.
                PasscodeSetupFragment.onDigitEntered(owner, "1");
                PasscodeSetupFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                return;
            case 7:
                PasscodeSetupFragment.onDigitEntered(owner, "2");
                PasscodeSetupFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                return;
            case 8:
                PasscodeSetupFragment.onDigitEntered(owner, "3");
                PasscodeSetupFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                return;
            case 9:
                PasscodeSetupFragment.onDigitEntered(owner, "4");
                PasscodeSetupFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                return;
            case 10:
                PasscodeSetupFragment.onDigitEntered(owner, "5");
                PasscodeSetupFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                return;
            case 11:
                PasscodeSetupFragment.onDigitEntered(owner, "6");
                PasscodeSetupFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                return;
            case 12:
                PasscodeSetupFragment.onDigitEntered(owner, "7");
                PasscodeSetupFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                return;
            default:
                // Default case: the 8 key types here, with the click animation but no
                // vibrateFeedback call.
                PasscodeSetupFragment.onDigitEntered(owner, "8");
                view.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                return;
        }
    }
}
