package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.ui2.ColorUtil;

/**
 * Routes keypad clicks to CityPickerView: 5..11 enter 1..7, 0 enters 9, 2 enters 0, and any other
 * code enters 8.
 */
public final class EntryKeyListener implements View.OnClickListener {
    public final int keyId;
    public final CityPickerView owner;

    public EntryKeyListener(CityPickerView owner, int keyId) {
        this.keyId = keyId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int key = this.keyId;
        CityPickerView owner = this.owner;
        switch (key) {
            case 0:
                CityPickerView.onDigitEntered(owner, "9");
                CityPickerView.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            // Back resets the launcher state and then closes two pages; both closePage calls are
            // needed to leave the page under this one too.
            case 1:
                Launcher.instance.resetState();
                Launcher.instance.closePage();
                Launcher.instance.closePage();
                CityPickerView.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 2:
                CityPickerView.onDigitEntered(owner, "0");
                CityPickerView.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            // Clear resets the last filled view to "_", checking from the fourth slot backwards;
            // the digit fields themselves are left unchanged.
            case 3:
                CityPickerView.vibrateFeedback(owner);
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
            // Code 4 closes a single page with no feedback.
            case 4:
                Launcher.instance.closePage();
                return;
            case 5:
                CityPickerView.onDigitEntered(owner, "1");
                CityPickerView.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 6:
                CityPickerView.onDigitEntered(owner, "2");
                CityPickerView.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 7:
                CityPickerView.onDigitEntered(owner, "3");
                CityPickerView.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 8:
                CityPickerView.onDigitEntered(owner, "4");
                CityPickerView.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 9:
                CityPickerView.onDigitEntered(owner, "5");
                CityPickerView.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 10:
                CityPickerView.onDigitEntered(owner, "6");
                CityPickerView.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 11:
                CityPickerView.onDigitEntered(owner, "7");
                CityPickerView.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            default:
                CityPickerView.onDigitEntered(owner, "8");
                CityPickerView.vibrateFeedback(owner);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
        }
    }
}
