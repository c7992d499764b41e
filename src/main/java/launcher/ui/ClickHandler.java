/*
 * Click listener whose behaviour is fixed by the action id passed at construction. Ids 0 and 1 act
 * on the shared Launcher instance, and every other id opens an icon-pack search through the host's
 * context.
 */
package launcher.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lw.revolutionarylauncher3.Launcher;

import app.action.ClickAction;

import app.dialog.ConfirmDialog;

public final class ClickHandler implements View.OnClickListener {
    public final int actionId;
    public final ClickHost host;

    public ClickHandler(ClickHost host, int i) {
        this.actionId = i;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch(actionId) {
            case 0:
                Launcher.instance.closeSettingsPage();
                Launcher.instance.refreshHome();
                return;
            case 1:
                Launcher.instance.refresh();
                // The dialog is stored on the host so it stays reachable after this click returns,
                // and its action is built from this handler with id 1.
                host.confirmDialog = new ConfirmDialog(host.context, new ClickAction(this, 1));
                host.confirmDialog.dialog.show();
                return;
            default:
                try {
                    host.context.startActivity(new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/search?q=icon%20pack&c=apps")
                    ));
                } catch (ActivityNotFoundException e) {
                    // When no app handles the VIEW intent, the failure is only logged and the
                    // click has no visible effect.
                    e.printStackTrace();
                }
        }
    }
}
