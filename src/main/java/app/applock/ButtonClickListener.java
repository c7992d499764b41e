package app.applock;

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

import app.theme.HexFormat;
import app.theme.LauncherUtils;
import app.ui.pattern.PolarMath;

/**
 * Toolbar buttons of the locked-apps page: 0 is back, 1 opens the menu, 2 is the menu's "change
 * passcode" item and 3 a tap on the menu's backdrop.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final AppLockPage page;
    public final int action;

    public ButtonClickListener(AppLockPage page, int action) {
        this.page = page;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        AppLockPage page = this.page;
        switch (action) {
            // Back works as the back key: the page saves its changes, then it is closed.
            case 0:
                if (!page.isEnabled()) {
                    Launcher.instance.closePage();
                }
                return;
            // The menu is built once per opening; isEnabled and action 3 remove it again.
            case 1: {
                // A second tap while the menu is up builds no second backdrop.
                if (page.overlay != null) {
                    return;
                }
                RelativeLayout backdrop = new RelativeLayout(Launcher.instance);
                backdrop.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Black at alpha 0xA9 (169 of 255, about two thirds) dims the page; the system
                // bars get the same colour below.
                backdrop.setBackgroundColor(Color.parseColor("#A9000000"));
                // A tap anywhere on the backdrop that the item does not take closes the menu as
                // action 3.
                backdrop.setOnClickListener(new ButtonClickListener(page, 3));
                // The box hangs under the toolbar's right end, half the page wide; e.g. on 1080 it
                // is 540 wide at (540, 180).
                int barHeight = Launcher.instance.screenWidth / 6;
                LinearLayout box = new LinearLayout(Launcher.instance);
                box.setLayoutParams(new RelativeLayout.LayoutParams(page.pageWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
                box.setOrientation(LinearLayout.VERTICAL);
                box.setX(page.pageWidth / 2.0f);
                box.setY(barHeight);
                GradientDrawable boxShape = new GradientDrawable();
                // backgroundColor and dividerColor are hex without '#'; a malformed value makes
                // parseColor throw.
                boxShape.setColor(Color.parseColor("#" + page.backgroundColor));
                boxShape.setStroke(2, Color.parseColor("#" + page.dividerColor));
                box.setBackground(boxShape);
                backdrop.addView(box);
                TextView changeItem = new TextView(Launcher.instance);
                changeItem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                PolarMath.setText(Launcher.instance, R.string.changePass, changeItem);
                LauncherUtils.styleText(changeItem, 16, page.fontSize, page.accentColor, page.typeface, 0);
                changeItem.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                changeItem.setPadding(page.padding * 2, page.padding * 2, page.padding * 2, page.padding * 2);
                changeItem.setOnClickListener(new ButtonClickListener(page, 2));
                box.addView(changeItem);
                // overlay is set before the backdrop is added; removeMenu relies on it and on the
                // parent check to undo just this.
                page.overlay = backdrop;
                page.container.addView(backdrop);
                LauncherUtils.setSystemBarColors("A9000000", "A9000000");
                return;
            }
            // The passcode page opens over this one; its own back closes both.
            case 2:
                // The menu goes first, so its backdrop is gone and the bars are white again before
                // the passcode page opens.
                removeMenu(page);
                HexFormat.openPage(new PasscodeSetupFragment().buildSetupView(), "SETTING_CHANGE_PASSWORD_VIEW");
                return;
            case 3:
            default:
                removeMenu(page);
                return;
        }
    }

    /**
     * Works with no menu up: overlay ends null either way, and the bars are reset only when the
     * backdrop was attached to this page's container.
     */
    public static void removeMenu(AppLockPage page) {
        if (page.overlay != null && page.overlay.getParent() == page.container) {
            page.container.removeView(page.overlay);
            LauncherUtils.setSystemBarColors("ffffff", "ffffff");
        }
        page.overlay = null;
    }
}
