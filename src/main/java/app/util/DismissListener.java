package app.util;

import android.view.View;

import app.theme.Toggleable;

/**
 * Back button or backdrop of a page or dialog: a tap does what the page's own back does, its
 * isChecked(). code tells which page set it (4 icon menu, 6 change-app dialog, 8/11/12
 * home layout previews, 14 language, 16 pager animation, 17 wallpaper, 18 folder editor).
 */
public final class DismissListener implements View.OnClickListener {
    public final Toggleable page;
    public final int code;

    public DismissListener(Toggleable page, int code) {
        this.page = page;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        // The result is ignored, and only the call's effect matters. A tap does the same for every
        // code.
        page.isChecked();
    }
}
