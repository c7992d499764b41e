package app.fonts;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.R;
import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

import java.util.ArrayList;

import app.preview.SettingsPage;
import app.theme.HexFormat;

/**
 * A cell of the font picker: stores the cell's font, moves the check mark to it and shows the
 * sample text in it.
 */
public final class FontClickListener implements View.OnClickListener {
    public final SettingsPage page;
    public final ArrayList<String> fonts;
    public final int index;

    public FontClickListener(SettingsPage page, ArrayList<String> fonts, int index) {
        this.page = page;
        this.fonts = fonts;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The name is both the stored preference and the asset path the sample typeface is loaded
        // from.
        String font = fonts.get(index);
        page.prefs.putString(R.string.pref_key__font_name, font);
        // the Launcher's typeface step gives the home texts the font when the page closes
        LauncherGlobals.typefaceChanged = true;
        // the picker is rows of cells, each cell's frame holding its label and then its check mark
        showOnly((ViewGroup) view.getParent().getParent().getParent(), view);
        if (page.pendingView instanceof TextView) {
            // createFromAsset throws when no asset has this name, so every entry of fonts must
            // name a file in the app's assets.
            Typeface typeface = Typeface.createFromAsset(page.launcher.getAssets(), font);
            HexFormat.styleText((TextView) page.pendingView, 22, page.textColor, page.accentColor, typeface, 0);
        }
    }

    // Shows the check mark of the chosen cell and hides the others'.
    private static void showOnly(ViewGroup rows, View chosen) {
        // view must be the frame itself, the first child of its cell, because frames are matched
        // by identity; any other view leaves every check mark hidden.
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                ViewGroup frame = (ViewGroup) ((ViewGroup) row.getChildAt(c)).getChildAt(0);
                // INVISIBLE rather than GONE keeps each mark's space, so cells do not shift when
                // the choice moves.
                frame.getChildAt(1).setVisibility(frame == chosen ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
