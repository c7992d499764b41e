package app.preview;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher3.Launcher;

import app.theme.QuoteRepository;
import click.UrlClickListener;

/**
 * Taps on the about page of SettingsPage; code picks the action: 3 back, 4 terms, 5 privacy
 * policy, 7 the version label (several taps open the link list), 8 the link list's backdrop,
 * 9-11 and 0-1 the entries of the link list. 2 and 6 only take the tap.
 */
public final class PageClickListener implements View.OnClickListener {
    public final SettingsPage page;
    public final int code;

    public PageClickListener(SettingsPage page, int code) {
        this.page = page;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 3:
                page.isChecked();
                return;
            case 4:
                new UrlClickListener(Launcher.instance, 0).onClick(view);
                return;
            case 5:
                new UrlClickListener(Launcher.instance, 1).onClick(view);
                return;
            case 7:
                if (page.tapCounter.registerTap()) {
                    page.root.addView(page.buildFaqList());
                }
                return;
            case 8:
                // the backdrop closes the link list
                if (page.pendingView instanceof RelativeLayout) {
                    page.root.removeView((RelativeLayout) page.pendingView);
                }
                return;
            case 9:
            case 10:
                open("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw=");
                return;
            case 11:
                open("dFBTYevmwRRCFTuutBTYqBFNSt9n/kYrmCVxJYoz6hQzLP9sHeDrXW2tlB7vjeOBjT/ehszZUR0J5yUqC6oeGa75x2i4M74sO+W2yWlaQEHdhwUFqg0N9sXdaPvIE3v7Dzx/rJjRBFbk0nCfhvxuILcl5+p3tOMHfAM5qV1BnOY=");
                return;
            case 0:
                open("ZY4TTnFidxNRNetQVeyg9jq+6eF/fJs75wRn99gaAqPjML5rG13LdDm13OekEEwrSRs2R52nvfjlki4BRsgj60mgI5Oug9a5O/FPiAsSbrgDT64TbEg6rh0ES06l818GvtEFhJnNAePgqnn+rZCGKqxnRzqmZ/Q5BlAKwgLywWA=");
                return;
            case 1:
                open("YzGCrKtpri1m0NoU7a+KpuVoVqJ2Q5Tt5bZllAYGv2Rj/9CI8xYAfFZhpsDtomHGfaCPzEpRId9iGW5W8EBPl4vCFI5d66UiXF4oxMJ9PIf3NAoPQERYaWsg8OQNQ6mrLzf9dq+qI1zQ9xKmJtzeiJ568dAhRyJyHG3ARPrYIXo=");
                return;
            default:
                return;
        }
    }

    // Opens a link of the list, kept encoded as the list shows it; a failed start is only printed.
    private void open(String link) {
        try {
            page.launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(QuoteRepository.decode(link))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
