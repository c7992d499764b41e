/*
 * Opens one of the launcher's two stored links with ACTION_VIEW: type 0 the primary link, any
 * other type the secondary one, each passed through QuoteRepository.resolveUrl first.
 */
package click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lw.revolutionarylauncher3.Launcher;

import app.theme.QuoteRepository;

public final class UrlClickListener implements View.OnClickListener {
    public final int type;
    public final Context context;

    public UrlClickListener(com.lw.revolutionarylauncher3.Launcher context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // Any exception, such as ActivityNotFoundException when nothing handles the URI,
                // is printed and dropped rather than thrown out of onClick.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(QuoteRepository.resolveUrl(Launcher.instance.primaryLink))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(QuoteRepository.resolveUrl(Launcher.instance.secondaryLink))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
