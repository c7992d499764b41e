/*
 * Routes taps in the settings screen through one listener type whose integer code, fixed at
 * construction, picks the effect: closing the dialog layer, opening a link in an external viewer,
 * going back, or building a modal link dialog. SettingsScreen creates listeners for its root, back
 * button and title. showAdsSettingsDialog creates more for the dialog backdrop and entries. Both
 * classes share SettingsScreen's public rootLayout and adsContainer fields. The dialog is added to
 * rootLayout as adsContainer and removed again by taps with the closing codes, so adsContainer
 * must point at the layer that is currently shown when those taps arrive.
 */
package app.settings;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Gravity;

import app.theme.HexFormat;
import app.theme.QuoteRepository;
import app.ui.pattern.PolarMath;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Codes in use are 0 and 6 to 9 (links), 1 and 5 (close only), 2 (swallow the tap), 3 (back)
     * and 4 (title). Any code the switch does not list, 9 included, falls to the default link.
     */
    public final int action;
    public final SettingsScreen screen;

    public ActionClickListener(SettingsScreen st, int a) { this.screen=st; this.action=a; }

    @Override public final void onClick(View v) {
        // A tap on the dialog's backdrop (5) or on any of its entries (6 to 9, 0 and 1) closes it.
        if (action < 2 || action > 4) { screen.rootLayout.removeView(screen.adsContainer); }
        switch(action) {
            // Opens the target built from the same encoded string that the dialog's fourth entry
            // shows as text. If no app can handle the intent, or the URI is bad, the exception is
            // only printed. The dialog has already been removed above, so it stays closed either
            // way.
            case 0: try{screen.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(QuoteRepository.decode("YzGCrKtpri1m0NoU7a+KpuVoVqJ2Q5Tt5bZllAYGv2Rj/9CI8xYAfFZhpsDtomHGfaCPzEpRId9iGW5W8EBPl4vCFI5d66UiXF4oxMJ9PIf3NAoPQERYaWsg8OQNQ6mrLzf9dq+qI1zQ9xKmJtzeiJ568dAhRyJyHG3ARPrYIXo="))));}catch(Exception e1){e1.printStackTrace();} return;
            // Codes 1 and 5 only close the dialog, and 2 does nothing. A view given one of them
            // still consumes the tap, so it never reaches the views behind it.
            case 1: break;
            case 2: break;
            // Back button action. It closes the settings menu, then applies both colors as fully
            // transparent "00000000".
            case 3: HexFormat.hideOverlay(); HexFormat.applyColors("00000000", "00000000"); break;
            // The dialog only opens once the tap counter allows it
            case 4: if (screen.tapCounter.registerTap()) { showAdsSettingsDialog(); } break;
            case 5: break;
            // The header uses the same encoded string as code 7 and the first link text, so
            // tapping the header opens the same target as the first link. This case uses break
            // where the others return, but nothing follows the switch, so the effect is the same.
            case 6: try{screen.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(QuoteRepository.decode("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="))));}catch(Exception e1){e1.printStackTrace();} break;
            case 7: try{screen.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(QuoteRepository.decode("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="))));}catch(Exception e1){e1.printStackTrace();} return;
            // Matches the string shown by secondLinkText.
            case 8: try{screen.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(QuoteRepository.decode("dFBTYevmwRRCFTuutBTYqBFNSt9n/kYrmCVxJYoz6hQzLP9sHeDrXW2tlB7vjeOBjT/ehszZUR0J5yUqC6oeGa75x2i4M74sO+W2yWlaQEHdhwUFqg0N9sXdaPvIE3v7Dzx/rJjRBFbk0nCfhvxuILcl5+p3tOMHfAM5qV1BnOY="))));}catch(Exception e1){e1.printStackTrace();} return;
            // Reached by code 9 from thirdLinkText, whose text uses the same encoded string, and
            // by any other unlisted code.
            default: try{screen.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(QuoteRepository.decode("ZY4TTnFidxNRNetQVeyg9jq+6eF/fJs75wRn99gaAqPjML5rG13LdDm13OekEEwrSRs2R52nvfjlki4BRsgj60mgI5Oug9a5O/FPiAsSbrgDT64TbEg6rh0ES06l818GvtEFhJnNAePgqnn+rZCGKqxnRzqmZ/Q5BlAKwgLywWA="))));}catch(Exception e1){e1.printStackTrace();} return;
        }
    }

    /**
     * Builds a full-screen black layer holding a centered white card. The card holds a header,
     * four link entries and a closing text, separated by dividers. Each entry carries its own code
     * for onClick.
     */
    private void showAdsSettingsDialog() {
        SettingsScreen st = screen;
        RelativeLayout view = st.rootLayout;
        // Example: pageWidth 1080 gives LAYT_ADS_MARGIN 27 and LAYT_DLG_WIDTH 1080 - 180 = 900
        // pixels.
        int LAYT_ADS_MARGIN = st.pageWidth / 40;
        int LAYT_DLG_WIDTH = st.pageWidth - st.pageWidth / 6;

        // Full screen overlay behind the dialog
        st.adsContainer = new RelativeLayout(st.context);
        PolarMath.setLayoutSize(-1, -1, st.adsContainer);
        st.adsContainer.setBackgroundColor(Color.parseColor("#000000"));
        // Code 5 hits the removal branch in onClick, so tapping outside the card closes the
        // dialog. Because the layer is clickable, taps never reach the settings page beneath it.
        st.adsContainer.setOnClickListener(new ActionClickListener(st, 5));

        // Centered dialog box
        LinearLayout laySettings = new LinearLayout(st.context);
        // The dialog height follows its texts.
        RelativeLayout.LayoutParams paramActSelectLayout = new RelativeLayout.LayoutParams(LAYT_DLG_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramActSelectLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        laySettings.setLayoutParams(paramActSelectLayout);
        // A clickable card with no listener of its own consumes taps on its padding and gaps.
        // Without this, those taps would fall through to the backdrop and close the dialog.
        laySettings.setClickable(true);
        laySettings.setOrientation(LinearLayout.VERTICAL);
        HexFormat.setRoundedBackground(laySettings, "FFFFFF", "FFFFFF", 0, LAYT_ADS_MARGIN * 3);
        st.adsContainer.addView(laySettings);

        // Two percent of the page width in integer math, e.g. 1080 * 2 / 100 = 21.
        int TEXT_MARGIN = st.pageWidth * 2 / 100;

        // All texts below share this one LayoutParams instance
        TextView headerText = new TextView(st.context);
        RelativeLayout.LayoutParams paramLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the header gets a doubled top margin (42 for a width of 1080), which sets it
        // further from the card's top edge than the entries below.
        paramLayout.setMargins(TEXT_MARGIN, TEXT_MARGIN * 2, TEXT_MARGIN, TEXT_MARGIN);
        headerText.setLayoutParams(paramLayout);
        // Adding the rule again on the shared params is repeated for each text.
        paramLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The card is a LinearLayout, which does not apply RelativeLayout rules such as
        // CENTER_HORIZONTAL. The text is centered inside its full-width view by this gravity call.
        headerText.setGravity(Gravity.CENTER_HORIZONTAL);
        headerText.setText(QuoteRepository.decode("gcBv7hGA3XwDh8+a+HJmHZE8YIV+J75tNcoK4MQUSyP1DYfPmVIXe/nsPUQRnxtATLe07tV5CA+yiS2RDAOvvYqji6QtpJU+8i8RDpjaB3NTE1mMyd0ULTtNGsccRCvbHetViEyX9Krz7hOje0tBSEjTVtl38+mDIFv9qfsBDmk="));
        headerText.setTextColor(Color.BLACK);
        laySettings.addView(headerText);
        headerText.setOnClickListener(new ActionClickListener(st, 6));

        TextView firstLinkText = new TextView(st.context);
        // Resets the shared params to even margins before they are reused. Otherwise each later
        // entry would also get the header's doubled top margin.
        paramLayout.setMargins(TEXT_MARGIN, TEXT_MARGIN, TEXT_MARGIN, TEXT_MARGIN);
        firstLinkText.setLayoutParams(paramLayout);
        paramLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        firstLinkText.setGravity(Gravity.CENTER_HORIZONTAL);
        firstLinkText.setText(QuoteRepository.decode("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="));
        firstLinkText.setTextColor(Color.BLACK);
        laySettings.addView(firstLinkText);
        firstLinkText.setOnClickListener(new ActionClickListener(st, 7));

        // Dividers get the full pageWidth, wider than the card (1080 against 900 in the example),
        // and a fixed 3-pixel height in the current dividerColor.
        laySettings.addView(st.createDivider(st.pageWidth));

        TextView secondLinkText = new TextView(st.context);
        paramLayout.setMargins(TEXT_MARGIN, TEXT_MARGIN, TEXT_MARGIN, TEXT_MARGIN);
        secondLinkText.setLayoutParams(paramLayout);
        paramLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        secondLinkText.setGravity(Gravity.CENTER_HORIZONTAL);
        secondLinkText.setText(QuoteRepository.decode("dFBTYevmwRRCFTuutBTYqBFNSt9n/kYrmCVxJYoz6hQzLP9sHeDrXW2tlB7vjeOBjT/ehszZUR0J5yUqC6oeGa75x2i4M74sO+W2yWlaQEHdhwUFqg0N9sXdaPvIE3v7Dzx/rJjRBFbk0nCfhvxuILcl5+p3tOMHfAM5qV1BnOY="));
        secondLinkText.setTextColor(Color.BLACK);
        laySettings.addView(secondLinkText);
        secondLinkText.setOnClickListener(new ActionClickListener(st, 8));

        laySettings.addView(st.createDivider(st.pageWidth));

        TextView thirdLinkText = new TextView(st.context);
        paramLayout.setMargins(TEXT_MARGIN, TEXT_MARGIN, TEXT_MARGIN, TEXT_MARGIN);
        thirdLinkText.setLayoutParams(paramLayout);
        paramLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        thirdLinkText.setGravity(Gravity.CENTER_HORIZONTAL);
        thirdLinkText.setText(QuoteRepository.decode("ZY4TTnFidxNRNetQVeyg9jq+6eF/fJs75wRn99gaAqPjML5rG13LdDm13OekEEwrSRs2R52nvfjlki4BRsgj60mgI5Oug9a5O/FPiAsSbrgDT64TbEg6rh0ES06l818GvtEFhJnNAePgqnn+rZCGKqxnRzqmZ/Q5BlAKwgLywWA="));
        thirdLinkText.setTextColor(Color.BLACK);
        laySettings.addView(thirdLinkText);
        thirdLinkText.setOnClickListener(new ActionClickListener(st, 9));

        laySettings.addView(st.createDivider(st.pageWidth));

        TextView fourthLinkText = new TextView(st.context);
        paramLayout.setMargins(TEXT_MARGIN, TEXT_MARGIN, TEXT_MARGIN, TEXT_MARGIN);
        fourthLinkText.setLayoutParams(paramLayout);
        paramLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        fourthLinkText.setGravity(Gravity.CENTER_HORIZONTAL);
        fourthLinkText.setText(QuoteRepository.decode("YzGCrKtpri1m0NoU7a+KpuVoVqJ2Q5Tt5bZllAYGv2Rj/9CI8xYAfFZhpsDtomHGfaCPzEpRId9iGW5W8EBPl4vCFI5d66UiXF4oxMJ9PIf3NAoPQERYaWsg8OQNQ6mrLzf9dq+qI1zQ9xKmJtzeiJ568dAhRyJyHG3ARPrYIXo="));
        fourthLinkText.setTextColor(Color.BLACK);
        laySettings.addView(fourthLinkText);
        // Code 0 opens the same target that this entry's text shows.
        fourthLinkText.setOnClickListener(new ActionClickListener(st, 0));

        laySettings.addView(st.createDivider(st.pageWidth));

        TextView lastText = new TextView(st.context);
        paramLayout.setMargins(TEXT_MARGIN, TEXT_MARGIN, TEXT_MARGIN, TEXT_MARGIN);
        lastText.setLayoutParams(paramLayout);
        paramLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lastText.setGravity(Gravity.CENTER_HORIZONTAL);
        lastText.setText(QuoteRepository.decode("t0pEC5ktnxompMcVIEfcLcbqW+Cu41hL7y2HePubeq/G5wuCuJFRyZMjOhaC9OplpevbqAAaNsgq3jvKIMyIwi+5SumRqqDjAzfz8wOjrymx0xCBqL+PyZ7QutlmxlX9ZfsYwzphfj7ydrYIvZt5+mjkRCXXadIDREaPbBZGpwQ="));
        lastText.setTextColor(Color.BLACK);
        laySettings.addView(lastText);
        // Code 1 only closes the dialog, so this entry acts as a dismiss option.
        lastText.setOnClickListener(new ActionClickListener(st, 1));

        // Added last so it draws above layoutMain and any bottom strip. onClick undoes this by
        // removing adsContainer from the same rootLayout.
        view.addView(st.adsContainer);
    }
}
