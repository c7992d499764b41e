/*
 * Handles clicks by a code fixed at construction, mostly by detaching the matching overlay from
 * the page root. Codes 4 and 7 also close the page through the Launcher singleton and then ask it
 * to restart or reset. Any code outside 0 to 8, not only 9, runs the page's back step, which
 * closes one open dialog or else the page.
 */
package launcher.appdrawer;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher3.Launcher;

/**
 * Taps in the Miscellaneous page's dialogs: a dialog's backdrop or No button closes it (0 dark
 * mode, 1 battery saver, 2 daily wallpaper, 3/5 restart, 6/8 reset); 4 restarts the launcher, 7
 * resets it; 9 is the page's back button.
 */
public final class DockTouchListener implements View.OnClickListener {
    public final CurveDrawer page;
    public final int code;

    public DockTouchListener(CurveDrawer page, int code) {
        this.page = page;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 0:
                close(page.darkOverlay);
                return;
            case 1:
                close(page.batteryOverlay);
                return;
            case 2:
                close(page.wallpaperOverlay);
                return;
            case 3:
            case 5:
                close(page.restartOverlay);
                return;
            case 4:
                close(page.restartOverlay);
                Launcher.instance.closePage();
                Launcher.instance.requestRestart();
                return;
            case 6:
            case 8:
                close(page.resetOverlay);
                return;
            case 7:
                close(page.resetOverlay);
                Launcher.instance.closePage();
                Launcher.instance.requestReset();
                return;
            default:
                page.isChecked();
        }
    }

    /**
     * Removes the overlay only while it is a child of the page root, so a repeated tap, or a
     * dialog never built, does nothing.
     */
    private void close(RelativeLayout overlay) {
        if (overlay != null && overlay.getParent() == page.root) {
            page.root.removeView(overlay);
        }
    }
}
