/*
 * Handles one key of the lock-screen keypad; AppLockCheckFragment creates one instance per key,
 * with itself as owner and a fixed code. Digit codes forward to onDigitEntered, then vibrate and
 * play the click animation on the pressed key. Codes 1, 3 and 4 act on the slots or on the
 * launcher's pages directly.
 */
package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.ui2.ColorUtil;

/**
 * Routes keypad clicks to AppLockCheckFragment: 5..11 enter 1..7, 0 enters 9, 2 enters 0, and
 * any other code enters 8.
 */
public final class EntryKeyListener implements View.OnClickListener {
    /**
     * The key's code, fixed at construction. Only 1, 3 and 4 are actions (back, clear and forgot);
     * every other value types a digit.
     */
    public final int keyId;
    public final AppLockCheckFragment owner;

    public EntryKeyListener(AppLockCheckFragment owner, int keyId) {
        this.keyId = keyId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int key = this.keyId;
        AppLockCheckFragment owner = this.owner;
        switch (key) {
            // Each digit case stores the digit first, then gives feedback: a vibration and the
            // image_click animation on the clicked key view.
            case 0:
                AppLockCheckFragment.onDigitEntered(owner, "9");
                AppLockCheckFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            // Back resets the launcher state and calls closePage twice in a row, without touching
            // the slots.
            case 1:
                Launcher.instance.resetState();
                Launcher.instance.closePage();
                Launcher.instance.closePage();
                AppLockCheckFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 2:
                AppLockCheckFragment.onDigitEntered(owner, "0");
                AppLockCheckFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            // Clear empties only the last filled slot, checking from slot four back to one, and
            // does nothing when all slots are empty. The digit string for that slot is left as it
            // was until the next digit replaces it.
            case 3:
                AppLockCheckFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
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
            // Forgot closes one page and gives no vibration or animation.
            case 4:
                Launcher.instance.closePage();
                return;
            case 5:
                AppLockCheckFragment.onDigitEntered(owner, "1");
                AppLockCheckFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 6:
                AppLockCheckFragment.onDigitEntered(owner, "2");
                AppLockCheckFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 7:
                AppLockCheckFragment.onDigitEntered(owner, "3");
                AppLockCheckFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 8:
                AppLockCheckFragment.onDigitEntered(owner, "4");
                AppLockCheckFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 9:
                AppLockCheckFragment.onDigitEntered(owner, "5");
                AppLockCheckFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 10:
                AppLockCheckFragment.onDigitEntered(owner, "6");
                AppLockCheckFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 11:
                AppLockCheckFragment.onDigitEntered(owner, "7");
                AppLockCheckFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            // Code 12, the 8 key in buildPasscodeView, falls through to here, as does any unlisted
            // code.
            default:
                AppLockCheckFragment.onDigitEntered(owner, "8");
                AppLockCheckFragment.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
        }
    }
}
