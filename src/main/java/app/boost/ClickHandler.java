package app.boost;

import android.view.View;

import com.lw.revolutionarylauncher3.Launcher;

/**
 * Buttons of the memory-boost page: 0 is the page's back button, 1 the Done bar of the result;
 * both close the page.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int action;

    public ClickHandler(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Every code, 0, 1 or any other, ends in closePage; a code that should act otherwise needs
        // its own case above default.
        switch (action) {
            case 0:
            case 1:
            default:
                Launcher.instance.closePage();
                return;
        }
    }
}
