package app.swatch;

import android.view.View;

import com.lw.revolutionarylauncher3.Launcher;

import app.colorpicker.ColorPickerPage;
import app.colorpicker.ThemeApplyTask;
import app.dialog.ConfirmDialog;
import app.theme.ColorPickerListener;

/**
 * The theme colour picker's twin of CloseActionListener, selected by action: 0 the back arrow,
 * 1 "More theme colour", which opens the free-colour dialog and applies its colour as the
 * theme colour, any other value the OK of the "applied" box, which closes the box.
 */
public final class ApplyClickListener implements View.OnClickListener, ColorPickerListener {

    public final int action;
    public final ColorPickerPage page;

    public ApplyClickListener(ColorPickerPage page, int action) {
        this.action = action;
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                Launcher.instance.refreshSystemBars();
                Launcher.instance.onOverlayRemoved();
                Launcher.instance.closePage();
                break;

            case 1:
                // The overlay is reported before the dialog shows; refresh() reports its removal
                // when the dialog is cancelled.
                Launcher.instance.onOverlayShown();
                this.page.animator = new ConfirmDialog(this.page.context, this);
                this.page.animator.dialog.show();
                break;

            default:
                this.page.keepOpen = false;
                android.view.ViewGroup overlay = this.page.overlay;
                // With no overlay, only the overlay state and the system bars are restored.
                if (overlay != null) {
                    overlay.removeAllViews();
                    overlay.setVisibility(View.GONE);
                }
                Launcher.instance.onOverlayRemoved();
                Launcher.instance.refreshSystemBars();
                break;
        }
    }

    // the colour picked in the free-colour dialog becomes the theme colour
    @Override
    public final void applyTintColor(int color) {
        // Drops the alpha byte and pads to six upper-case hex digits, e.g. 0xFF00FF00 becomes
        // "00FF00".
        String hex = String.format("%06X", color & 0xFFFFFF);
        // The theme is applied by an AsyncTask, so this returns before the new colour is in place.
        new ThemeApplyTask(this.page, hex, 1).execute(new Void[0]);
    }

    // the free-colour dialog was cancelled
    @Override
    public final void refresh() {
        Launcher.instance.onOverlayRemoved();
        Launcher.instance.refreshSystemBars();
    }
}
