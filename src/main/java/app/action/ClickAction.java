package app.action;

import android.view.View;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.theme.AppContainer;
import app.theme.ColorPickerListener;
import launcher.ui.ClickHandler;

/**
 * Answers the free-colour dialog of the icon pack page (kind 1): the chosen colour becomes the
 * colour of the white or the line icons, whichever style is in use, and the icons are drawn
 * again.
 */
public final class ClickAction implements ColorPickerListener {
    public final ClickHandler handler;
    public final int kind;

    public ClickAction(ClickHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void applyTintColor(int color) {
        // The alpha byte is dropped and six upper-case hex digits are kept, without '#':
        // 0xFF1A2B3C is stored as "1A2B3C".
        String hex = String.format("%06X", color & 0xFFFFFF);
        // Any filter other than white_appfilter counts as the line style.
        if (handler.host.prefs.getIconFilter().equals("white_appfilter")) {
            handler.host.prefs.putString(R.string.pref_key__white_icon_color, hex);
        } else {
            handler.host.prefs.putString(R.string.pref_key__line_icon_color, hex);
        }
        handler.host.loadingView.setVisibility(View.VISIBLE);
        // Both the loading view and this flag are set before reloadIcons is called.
        handler.host.reloading = true;
        // as the swatches do: the icon cache is emptied and loaded again
        AppContainer.getInstance().iconCache.reloadIcons();
    }

    @Override
    public final void refresh() {
        Launcher.instance.applyColors();
    }
}
