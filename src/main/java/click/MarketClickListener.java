/*
 * Handles the buttons of a prompt overlay by type: 0 only hides it, 1 records prompt state (0, 1)
 * and hides it, and any other type opens this app's store listing. Every path ends by hiding the
 * overlay.
 */
package click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lw.revolutionarylauncher3.Launcher;

import app.theme.HexFormat;

import app.menu.ShortcutMenu;

public final class MarketClickListener implements View.OnClickListener {
    public final int type;
    public final ShortcutMenu owner;

    public MarketClickListener(ShortcutMenu owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                HexFormat.hideOverlay();
                return;
            } case 1: {
                HexFormat.savePromptState(0, 1);
                HexFormat.hideOverlay();
                return;
            } default: {
                Context context = Launcher.instance;
                owner.getClass();
                try {
                    // State (0, 3) is recorded only if startActivity returns normally; any
                    // exception is printed and the overlay still closes.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + Launcher.instance.getPackageName())));
                    HexFormat.savePromptState(0, 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                HexFormat.hideOverlay();
                return;
            }
        }
    }
}
