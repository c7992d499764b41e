/*
 * Builds the whole colour dialog in the constructor around one shared field, color, which holds
 * only the red, green and blue bytes. Each slider rewrites its own byte of color and calls
 * showColor, which repaints the preview and the hex label. OK dismisses and hands color to the
 * listener. Cancel goes through dialog.cancel, so the cancel listener runs refresh instead.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.view.ViewGroup;

import com.lw.revolutionarylauncher3.R;

import app.theme.ColorPickerListener;

/**
 * The free-colour dialog: a preview of the colour and a slider for each of red, green and blue.
 * OK hands the colour to the listener's applyTintColor; Cancel, back or a tap outside calls its
 * refresh. The caller shows it with dialog.show().
 */
public final class ConfirmDialog {
    public final Dialog dialog;
    public final ColorPickerListener listener;
    public final View preview;
    public final TextView hexLabel;
    // 0xRRGGBB
    public int color;

    public ConfirmDialog(Context context, final ColorPickerListener listener) {
        this.listener = listener;
        // Starts at pure red, so the red slider begins at 255 and green and blue at 0.
        this.color = 0xFF0000;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // All sizes scale from a fortieth of the screen width; on a 1080 px wide screen unit is
        // 27, so the preview is 216 px tall.
        int unit = context.getResources().getDisplayMetrics().widthPixels / 40;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(unit * 2, unit * 2, unit * 2, unit * 2);
        layout.setBackgroundColor(Color.WHITE);

        preview = new View(context);
        layout.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, unit * 8));
        hexLabel = new TextView(context);
        hexLabel.setGravity(Gravity.CENTER);
        hexLabel.setTextColor(Color.BLACK);
        hexLabel.setPadding(0, unit, 0, unit);
        layout.addView(hexLabel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // one slider per channel: red at bit 16, green at 8, blue at 0
        final int[] shifts = {16, 8, 0};
        final int[] tints = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            final int shift = shifts[i];
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            // The change listener is attached only after this call, so setting the initial
            // position does not rewrite color.
            bar.setProgress((color >> shift) & 0xFF);
            bar.getProgressDrawable().setTint(tints[i]);
            bar.getThumb().setTint(tints[i]);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Clears this channel's byte, then ORs in the slider value, which stays within
                    // 0 to 255. For example, with color 0xFF0000 and the green slider (shift 8) at
                    // 128, the mask clears bits 8 to 15 and the result is 0xFF8000.
                    color = (color & ~(0xFF << shift)) | (progress << shift);
                    showColor();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            barParams.setMargins(0, unit, 0, unit);
            layout.addView(bar, barParams);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(context.getResources().getString(R.string.cancel));
        Button ok = new Button(context);
        ok.setText(context.getResources().getString(R.string.ok));
        buttons.addView(cancel);
        buttons.addView(ok);
        layout.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(layout);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses dismiss rather than cancel, so the cancel listener and its refresh do not
                // also run when the colour is accepted.
                dialog.dismiss();
                listener.applyTintColor(color);
            }
        });
        // Any cancel, whether from the Cancel button or the back key, ends here, so the listener's
        // refresh runs instead of applyTintColor.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                listener.refresh();
            }
        });
        // Fills the preview and label with the starting red before any slider has moved.
        showColor();
    }

    private void showColor() {
        // color carries no alpha byte, so full opacity is ORed in; without it the preview would be
        // fully transparent.
        preview.setBackgroundColor(0xFF000000 | color);
        // Prints the colour as six uppercase hex digits, e.g. 0xFF8000 shows as "#FF8000".
        hexLabel.setText(String.format("#%06X", color & 0xFFFFFF));
    }
}
