/*
 * Handles clicks on the color picker page, with the behavior picked by the action code given at
 * construction: 0 restores the system bars and closes the page, 1 shows a confirm dialog, and any
 * other code dismisses the page's overlay.
 */
package app.colorpicker;

import android.view.View;

import com.lw.revolutionarylauncher3.Launcher;

import app.listener.IconCache;
import app.dialog.ConfirmDialog;

public final class CloseActionListener implements android.view.View.OnClickListener {

    public final int action;
    public final ColorPickerPage page;

    public CloseActionListener(ColorPickerPage page, int action) {
        this.action = action;
        this.page   = page;
    }

    @Override
    public final void onClick(android.view.View v) {

        switch (this.action) {

            // Code 2 lands here from the OK button of the applied-notification-color box. keepOpen
            // is cleared first so the page may close, and the overlay is emptied and hidden only
            // when it exists.
            default:
                ColorPickerPage page1 = this.page;
                page1.keepOpen = false;
                android.view.ViewGroup overlay1 = page1.overlay;
                if (overlay1 != null) {
                    overlay1.removeAllViews();
                    page1.overlay.setVisibility(View.GONE);
                }
                Launcher.instance.onOverlayRemoved();
                Launcher.instance.refreshSystemBars();
                break;

            case 0:
                Launcher.instance.refreshSystemBars();
                Launcher.instance.onOverlayRemoved();
                Launcher.instance.closePage();
                break;

            case 1:
                Launcher.instance.onOverlayShown();
                this.page.animator = new ConfirmDialog(this.page.context, new IconCache(this));
                this.page.animator.dialog.show();
                break;
        }
    }
}
