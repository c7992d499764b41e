/*
 * Handles taps on a settings page's menu entries, and the action code given to the constructor
 * decides what a tap does. Every tap first removes any dialog overlay that contains the tapped
 * view, so entries inside the dialog close it before they act. Action 4 builds that dialog as a
 * black full-screen backdrop holding a white panel of text entries, each with its own listener of
 * this class and its own code. Link actions decode a stored string with QuoteRepository.decode and
 * open it with a VIEW intent.
 */
package app.colorpicker;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.Launcher;

import app.theme.HexFormat;
import app.theme.QuoteRepository;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick, and codes without their own case, such as 9, take the default
     * branch.
     */
    public final int action;
    /**
     * Supplies the context, root layout, page width, tap counter and rows that the actions read
     * and change.
     */
    public final NotificationSettingsPage host;
    /**
     * Marks overlays built here, and dismissOverlay compares it with ==, so only backdrops made by
     * action 4 match.
     */
    private static final Object OVERLAY_TAG = new Object();

    public MenuClickListener(NotificationSettingsPage host, int action) {
        this.action = action;
        this.host = host;
    }

    /**
     * Walks from the tapped view up through its View parents and removes the first one that
     * carries the overlay marker and sits directly in root. A tap outside any overlay finds
     * nothing and changes nothing.
     */
    private static void dismissOverlay(View view, ViewGroup root) {
        // The walk stops at a parent that is not a View, such as the top of the view hierarchy.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // Both tests are needed: the marker finds the backdrop, and the parent test makes sure
            // removeView is called on the layout that actually holds it.
            if (v.getTag() == OVERLAY_TAG && v.getParent() == root) {
                root.removeView(v);
                // Returning at once removes at most one overlay per tap.
                return;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Actions 0, 1, 2, 8 and default open a link; 4 builds a dialog; 5 and 6 remove a row; 3
        // and 7 only close the dialog. A tap inside the dialog overlay closes it.
        dismissOverlay(view, host.rootLayout);
        switch (action) {
            case 0:
                // Decoding and starting both sit inside the try, so a failing decode, or an
                // ActivityNotFoundException when no app handles the intent, is printed and
                // ignored.
                try {
                    host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(QuoteRepository.decode("dFBTYevmwRRCFTuutBTYqBFNSt9n/kYrmCVxJYoz6hQzLP9sHeDrXW2tlB7vjeOBjT/ehszZUR0J5yUqC6oeGa75x2i4M74sO+W2yWlaQEHdhwUFqg0N9sXdaPvIE3v7Dzx/rJjRBFbk0nCfhvxuILcl5+p3tOMHfAM5qV1BnOY="))));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(QuoteRepository.decode("ZY4TTnFidxNRNetQVeyg9jq+6eF/fJs75wRn99gaAqPjML5rG13LdDm13OekEEwrSRs2R52nvfjlki4BRsgj60mgI5Oug9a5O/FPiAsSbrgDT64TbEg6rh0ES06l818GvtEFhJnNAePgqnn+rZCGKqxnRzqmZ/Q5BlAKwgLywWA="))));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                try {
                    host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(QuoteRepository.decode("YzGCrKtpri1m0NoU7a+KpuVoVqJ2Q5Tt5bZllAYGv2Rj/9CI8xYAfFZhpsDtomHGfaCPzEpRId9iGW5W8EBPl4vCFI5d66UiXF4oxMJ9PIf3NAoPQERYaWsg8OQNQ6mrLzf9dq+qI1zQ9xKmJtzeiJ568dAhRyJyHG3ARPrYIXo="))));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                return;
            case 4:
                // The dialog is shown only once the tap counter allows it.
                if (host.tapCounter.registerTap()) {

                    // Sizes come from pageWidth: with 1080 the unit is 27 and the panel is 900
                    // wide, five sixths of the page (1080 minus 180).
                    ViewGroup root = host.rootLayout;
                    int size = host.pageWidth;
                    int unit = size / 40;
                    size -= size / 6;


                    RelativeLayout container = new RelativeLayout(host.context);
                    // A full-screen black backdrop; its action 7 click closes the dialog, and it
                    // takes taps meant for the views below.
                    container.setTag(OVERLAY_TAG);
                    container.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    container.setBackgroundColor(Color.parseColor("#000000"));
                    container.setOnClickListener(new MenuClickListener(host, 7));

                    LinearLayout container2 = new LinearLayout(host.context);
                    // The panel has a fixed width, is as tall as its entries and sits centred in
                    // the backdrop.
                    RelativeLayout.LayoutParams container2Params = new RelativeLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT);
                    container2Params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    container2.setLayoutParams(container2Params);
                    // Because the panel is clickable, taps that miss an entry stop at the panel
                    // and do not reach the backdrop's action 7 listener, so the dialog stays open.
                    container2.setClickable(true);
                    container2.setOrientation(LinearLayout.VERTICAL);


                    HexFormat.setRoundedBackground(container2, "FFFFFF", "FFFFFF", 0, unit * 3);
                    container.addView(container2);

                    size = host.pageWidth;
                    // For the entries the unit is recomputed as 2% of pageWidth, which is 21 for a
                    // width of 1080 after integer division.
                    unit = size * 2 / 100;
                    TextView label = new TextView(host.context);
                    RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    labelParams.setMargins(unit, unit * 2, unit, unit);
                    label.setLayoutParams(labelParams);
                    labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    label.setGravity(Gravity.CENTER_HORIZONTAL);
                    // Here decode runs outside any try, so a failure while building the texts ends
                    // the click with the dialog not yet added.
                    label.setText(QuoteRepository.decode("gcBv7hGA3XwDh8+a+HJmHZE8YIV+J75tNcoK4MQUSyP1DYfPmVIXe/nsPUQRnxtATLe07tV5CA+yiS2RDAOvvYqji6QtpJU+8i8RDpjaB3NTE1mMyd0ULTtNGsccRCvbHetViEyX9Krz7hOje0tBSEjTVtl38+mDIFv9qfsBDmk="));
                    label.setTextColor(Color.BLACK);
                    container2.addView(label);
                    // Entry codes in order are 8, 9, 0, 1, 2 and 3, and codes 8 and 9 reach the
                    // same stored link through case 8 and the default branch.
                    label.setOnClickListener(new MenuClickListener(host, 8));
                    label = new TextView(host.context);
                    labelParams.setMargins(unit, unit, unit, unit);
                    label.setLayoutParams(labelParams);
                    labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    label.setGravity(Gravity.CENTER_HORIZONTAL);

                    // The entries with codes 9, 0, 1 and 2 each show as text the same stored
                    // string that their action opens as a link.
                    label.setText(QuoteRepository.decode("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="));
                    label.setTextColor(Color.BLACK);
                    container2.addView(label);
                    label.setOnClickListener(new MenuClickListener(host, 9));
                    // A divider from createDivider, given the full page width, goes before each of
                    // the last four entries.
                    container2.addView(host.createDivider(host.pageWidth));
                    label = new TextView(host.context);
                    labelParams.setMargins(unit, unit, unit, unit);
                    label.setLayoutParams(labelParams);
                    labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    label.setGravity(Gravity.CENTER_HORIZONTAL);
                    label.setText(QuoteRepository.decode("dFBTYevmwRRCFTuutBTYqBFNSt9n/kYrmCVxJYoz6hQzLP9sHeDrXW2tlB7vjeOBjT/ehszZUR0J5yUqC6oeGa75x2i4M74sO+W2yWlaQEHdhwUFqg0N9sXdaPvIE3v7Dzx/rJjRBFbk0nCfhvxuILcl5+p3tOMHfAM5qV1BnOY="));
                    label.setTextColor(Color.BLACK);
                    container2.addView(label);
                    label.setOnClickListener(new MenuClickListener(host, 0));
                    container2.addView(host.createDivider(host.pageWidth));
                    label = new TextView(host.context);
                    labelParams.setMargins(unit, unit, unit, unit);
                    label.setLayoutParams(labelParams);
                    labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    label.setGravity(Gravity.CENTER_HORIZONTAL);
                    label.setText(QuoteRepository.decode("ZY4TTnFidxNRNetQVeyg9jq+6eF/fJs75wRn99gaAqPjML5rG13LdDm13OekEEwrSRs2R52nvfjlki4BRsgj60mgI5Oug9a5O/FPiAsSbrgDT64TbEg6rh0ES06l818GvtEFhJnNAePgqnn+rZCGKqxnRzqmZ/Q5BlAKwgLywWA="));
                    label.setTextColor(Color.BLACK);
                    container2.addView(label);
                    label.setOnClickListener(new MenuClickListener(host, 1));
                    container2.addView(host.createDivider(host.pageWidth));
                    label = new TextView(host.context);
                    labelParams.setMargins(unit, unit, unit, unit);
                    label.setLayoutParams(labelParams);
                    labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    label.setGravity(Gravity.CENTER_HORIZONTAL);
                    label.setText(QuoteRepository.decode("YzGCrKtpri1m0NoU7a+KpuVoVqJ2Q5Tt5bZllAYGv2Rj/9CI8xYAfFZhpsDtomHGfaCPzEpRId9iGW5W8EBPl4vCFI5d66UiXF4oxMJ9PIf3NAoPQERYaWsg8OQNQ6mrLzf9dq+qI1zQ9xKmJtzeiJ568dAhRyJyHG3ARPrYIXo="));
                    label.setTextColor(Color.BLACK);
                    container2.addView(label);
                    label.setOnClickListener(new MenuClickListener(host, 2));
                    container2.addView(host.createDivider(host.pageWidth));
                    label = new TextView(host.context);
                    labelParams.setMargins(unit, unit, unit, unit);
                    label.setLayoutParams(labelParams);
                    labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    label.setGravity(Gravity.CENTER_HORIZONTAL);
                    label.setText(QuoteRepository.decode("t0pEC5ktnxompMcVIEfcLcbqW+Cu41hL7y2HePubeq/G5wuCuJFRyZMjOhaC9OplpevbqAAaNsgq3jvKIMyIwi+5SumRqqDjAzfz8wOjrymx0xCBqL+PyZ7QutlmxlX9ZfsYwzphfj7ydrYIvZt5+mjkRCXXadIDREaPbBZGpwQ="));
                    label.setTextColor(Color.BLACK);
                    container2.addView(label);
                    label.setOnClickListener(new MenuClickListener(host, 3));
                    // A tap on the backdrop or any entry removes the overlay from rootLayout.
                    root.addView(container);
                    return;
                } else {
                    // When the counter refuses the tap, nothing is built.
                    return;
                }

            case 5:
                // The row is removed only while it is still a direct child of rootLayout, and
                // setting the field to null afterwards turns a repeated tap into a no-op.
                if (host.rootLayout != null && host.notificationListenerRow != null && host.notificationListenerRow.getParent() == host.rootLayout) {
                    host.rootLayout.removeView(host.notificationListenerRow);
                    host.notificationListenerRow = null;
                    // The launcher's refreshSystemBars runs only after a row was actually removed.
                    Launcher.instance.refreshSystemBars();
                }

                return;
            case 6:
                // Uses the same guard as action 5, applied to pendingRow.
                if (host.rootLayout != null && host.pendingRow != null && host.pendingRow.getParent() == host.rootLayout) {
                    host.rootLayout.removeView(host.pendingRow);
                    host.pendingRow = null;
                    Launcher.instance.refreshSystemBars();
                }

                return;
            case 7:
                return;
            case 8:
                try {
                    host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(QuoteRepository.decode("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="))));

                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    // Reached by code 9 and by any other code without its own case, and it ends by
                    // falling out of the switch.
                    host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(QuoteRepository.decode("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="))));
                } catch (Exception e) {
                    e.printStackTrace();
                }

        }
    }
}
