/*
 * Lets the user set a new four-digit passcode by typing it twice. buildSetupView resets the entry
 * state, makes this the launcher's active page and builds three parts: a prompt with four slots, a
 * keypad whose keys send SetupKeyListener codes, and a hidden success panel. onDigitEntered fills
 * the slots and keeps the first full entry, changing the prompt. The second entry is compared with
 * the first and saved to the password preference on a match. isConfirming tells which of the two
 * entries is in progress, while the slot texts "_" and "*" tell which slot is next.
 */
package app.applock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.view.ViewGroup;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;
import com.lw.revolutionarylauncher3.utils.MyApplication;

import app.preview.BasePage;
import app.theme.HexFormat;
import app.theme.LauncherUtils;
import app.theme.Toggleable;
import app.ui.pattern.PolarMath;
import app.ui2.ColorUtil;

public final class PasscodeSetupFragment extends BasePage implements Toggleable {
    /**
     * Digits of the entry in progress, one per slot; all four are reset to empty whenever an entry
     * completes.
     */
    public String digit1;
    public String digit2;
    public String digit3;
    public String digit4;
    /**
     * The first full entry, kept while the repeat is typed; it is empty before that and after a
     * successful save.
     */
    public String firstEntry;
    /**
     * True while the first entry is typed and false while the repeat is typed. A mismatch leaves
     * it false, so only the repeat has to be typed again.
     */
    public boolean isConfirming;
    public int boxGap;
    public int pinBoxSize;
    public int keyWidth;
    public int keyHeight;
    public TextView digit1View;
    public TextView digit2View;
    public TextView digit3View;
    public TextView digit4View;
    /**
     * Prompt above the slots; its text switches from enterNewPass to enterAgain after the first
     * entry.
     */
    public TextView messageView;
    /**
     * The keypad and the prompt-and-slots panel are hidden, and the success panel is shown, once a
     * passcode is saved.
     */
    public LinearLayout keypadPanel;
    public LinearLayout confirmPanel;
    public LinearLayout successPanel;

    @Override
    public final boolean isChecked() {
        HexFormat.dismissOverlay();
        return false;
    }

    /**
     * Same key layout as the lock screen's, but with a label 70 percent of height, e.g. 168 pixels
     * for 240. The returned cell takes the click listener.
     */
    public final LinearLayout createKeyButton(LinearLayout parent, String label, int width, int height) {
        LinearLayout cell = new LinearLayout(this.context);
        cell.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        cell.setGravity(Gravity.CENTER);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setPadding(padding, padding, padding, padding);
        parent.addView(cell);
        TextView keyText = new TextView(this.context);
        int size;
        keyText.setLayoutParams(new LinearLayout.LayoutParams(size = height * 70 / 100, size));
        keyText.setText(label);
        LauncherUtils.styleText(keyText, 18, this.fontSize, this.accentColor, this.typeface, 0);
        keyText.setGravity(Gravity.CENTER);
        keyText.setBackgroundColor(Color.GRAY);
        HexFormat.setRoundedBackground(keyText, "888888", "888888", 0, this.padding / 3);
        cell.addView(keyText);
        return cell;
    }

    /**
     * Stores text in the first slot still showing "_", from slot one to four, then acts once slot
     * four is filled. The digits are joined in order into one four-character string, which becomes
     * either the first or the second entry.
     */
    public static void onDigitEntered(PasscodeSetupFragment fragment, String text) {
        if (ColorUtil.textIs(fragment.digit1View, "_")) {
            fragment.digit1 = text;
            fragment.digit1View.setText("*");
        } else if (ColorUtil.textIs(fragment.digit2View, "_")) {
            fragment.digit2 = text;
            fragment.digit2View.setText("*");
        } else if (ColorUtil.textIs(fragment.digit3View, "_")) {
            fragment.digit3 = text;
            fragment.digit3View.setText("*");
        } else if (ColorUtil.textIs(fragment.digit4View, "_")) {
            fragment.digit4 = text;
            fragment.digit4View.setText("*");
        }
        // Checked after every key, so each entry completes on the press that fills slot four.
        if (!ColorUtil.textIs(fragment.digit4View, "_")) {
            String entered = fragment.digit1 + fragment.digit2 + fragment.digit3 + fragment.digit4;
            // First entry: keep it, empty the slots and ask for the repeat.
            if (fragment.isConfirming) {
                fragment.firstEntry = entered;
                fragment.digit1 = "";
                fragment.digit2 = "";
                fragment.digit3 = "";
                fragment.digit4 = "";
                fragment.digit1View.setText("_");
                fragment.digit2View.setText("_");
                fragment.digit3View.setText("_");
                fragment.digit4View.setText("_");
                // The prompt is restyled after its text changes, with the same style values used
                // in buildSetupView.
                PolarMath.setText(fragment.context, R.string.enterAgain, fragment.messageView);
                LauncherUtils.styleText(fragment.messageView, 14, fragment.fontSize, fragment.accentColor, fragment.typeface, 0);
                fragment.isConfirming = false;
            } else {
                // Repeat entry: with a first entry of "2580", typing "2580" saves it. Typing
                // "2581" shows passDoesNotMatch and keeps "2580" for the next try.
                if (fragment.firstEntry.equals(entered)) {
                    fragment.prefs.putString(R.string.pref_key__saved_password, entered);
                    // After saving, the state returns to first-entry mode, and the two panels make
                    // way for the success panel, whose text is set through showMessage.
                    fragment.isConfirming = true;
                    fragment.firstEntry = "";
                    fragment.digit1 = "";
                    fragment.digit2 = "";
                    fragment.digit3 = "";
                    fragment.digit4 = "";
                    fragment.digit1View.setText("_");
                    fragment.digit2View.setText("_");
                    fragment.digit3View.setText("_");
                    fragment.digit4View.setText("_");
                    // The passChanged message appears twice: as a toast and as the success panel's
                    // text.
                    Toast.makeText(fragment.context, fragment.context.getResources().getString(R.string.passChanged), Toast.LENGTH_SHORT).show();
                    fragment.keypadPanel.setVisibility(View.GONE);
                    fragment.confirmPanel.setVisibility(View.GONE);
                    fragment.successPanel.setVisibility(View.VISIBLE);
                    fragment.showMessage(fragment.context.getResources().getString(R.string.passChanged));
                } else {
                    // Clears just this attempt; firstEntry is kept.
                    fragment.digit1 = "";
                    fragment.digit2 = "";
                    fragment.digit3 = "";
                    fragment.digit4 = "";
                    fragment.digit1View.setText("_");
                    fragment.digit2View.setText("_");
                    fragment.digit3View.setText("_");
                    fragment.digit4View.setText("_");
                    Toast.makeText(fragment.context, fragment.context.getResources().getString(R.string.passDoesNotMatch), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Closes this page and, when it was opened over the locked-apps page, that one too, and reports
     * true.
     */
    @Override
    public final boolean isEnabled() {
        Launcher.instance.closePage();
        if (Launcher.instance.activePage instanceof AppLockPage) {
            Launcher.instance.closePage();
        }
        return true;
    }

    /**
     * Unlike the lock screen's version, this vibrates only when the pref_key__is_app_vib
     * preference is true or unset. Any exception is printed and ignored.
     */
    public static void vibrateFeedback(PasscodeSetupFragment fragment) {
        try {
            if (fragment.prefs.getBoolean(R.string.pref_key__is_app_vib, true)) {
                ((Vibrator) MyApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is set up here. buildSetupView must run before any key listener fires, since the
     * slot views and panels are created there.
     */
    public PasscodeSetupFragment() {
    }

    /**
     * Builds the page: a prompt, the four-slot row and the keypad, and a success panel shown once
     * the new passcode is saved. It returns the inherited container, which now holds the new root.
     */
    public final RelativeLayout buildSetupView() {
        super.prepare();
        Launcher launcher = Launcher.instance;
        launcher.activePage = this;
        // The first entry is expected first; onDigitEntered switches to the confirming entry.
        isConfirming = true;
        // firstEntry and the digits start empty on every build, so a reopened setup page begins
        // fresh.
        firstEntry = "";
        digit1 = "";
        digit2 = "";
        digit3 = "";
        digit4 = "";
        int screenWidth = launcher.screenWidth;
        // The same sizes as the lock screen's, e.g. width 1080 gives boxGap 36, pinBoxSize 180,
        // keyWidth 270; height 1920 gives keyHeight 240.
        boxGap = screenWidth / 30;
        pinBoxSize = screenWidth / 6;
        keyWidth = screenWidth / 4;
        keyHeight = launcher.screenHeight / 8;
        // A new root is added to the inherited container on each call. It holds a centred card
        // with a ScrollView, so the panels can scroll on short screens.
        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(container.getLayoutParams());
        root.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        container.addView(root);
        LinearLayout card = new LinearLayout(context);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        card.setLayoutParams(cardParams);
        card.setOrientation(LinearLayout.VERTICAL);
        root.addView(card);
        ScrollView sv = new ScrollView(context);
        sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        card.addView(sv);
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        sv.addView(mainLayout);

        // prompt and digit row
        confirmPanel = new LinearLayout(context);
        confirmPanel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Twice the base padding above and below; the success panel reuses the same value.
        int sectionPadding = padding * 2;
        confirmPanel.setPadding(0, sectionPadding, 0, sectionPadding);
        confirmPanel.setGravity(Gravity.CENTER);
        confirmPanel.setOrientation(LinearLayout.VERTICAL);
        messageView = new TextView(context);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageParams.setMargins(0, padding, 0, 0);
        messageView.setLayoutParams(messageParams);
        messageView.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(messageView, 14, fontSize, accentColor, typeface, 0);
        PolarMath.setText(context, R.string.enterNewPass, messageView);
        // Half a gap above and below the prompt, e.g. 18 pixels when boxGap is 36.
        int textPadding = boxGap / 2;
        messageView.setPadding(0, textPadding, 0, textPadding);
        confirmPanel.addView(messageView);
        LinearLayout digitRow = new LinearLayout(context);
        // one box narrower than the screen and two thirds of a box tall, e.g. 900 by 120
        LinearLayout.LayoutParams digitRowParams = new LinearLayout.LayoutParams(screenWidth - pinBoxSize, pinBoxSize / 2 + pinBoxSize / 6);
        digitRow.setLayoutParams(digitRowParams);
        digitRow.setGravity(Gravity.CENTER);
        digitRow.setOrientation(LinearLayout.HORIZONTAL);
        // A 2-pixel accent-coloured outline with 10-pixel corners around the slot row.
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(2, Color.parseColor("#" + accentColor));
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(10f);
        digitRow.setBackground(shape);
        confirmPanel.addView(digitRow);
        // Slot order matters: onDigitEntered fills digit1View first, and the clear key empties
        // digit4View first.
        digit1View = createDigitView(digitRow, 0, 0);
        // the three gaps between the four slots are each boxGap
        digit2View = createDigitView(digitRow, boxGap, boxGap);
        digit3View = createDigitView(digitRow, 0, boxGap);
        digit4View = createDigitView(digitRow, 0, 0);
        mainLayout.addView(confirmPanel);

        // The SetupKeyListener codes: 6..12 are keys 1..7, 13 key 8, 0 key 9, 2 key 0, 1 back and
        // 3 clear.
        keypadPanel = new LinearLayout(context);
        keypadPanel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        keypadPanel.setOrientation(LinearLayout.VERTICAL);
        // createKeyRow appends each row to keypadPanel, so keypadPanel must be assigned first. The
        // top three rows are 90 percent of keyHeight, e.g. 216 for 240, and the bottom row takes
        // the full height.
        LinearLayout row = createKeyRow(keyHeight * 90 / 100);
        createKeyButton(row, "1", keyWidth, keyHeight).setOnClickListener(new SetupKeyListener(this, 6));
        createKeyButton(row, "2", keyWidth, keyHeight).setOnClickListener(new SetupKeyListener(this, 7));
        createKeyButton(row, "3", keyWidth, keyHeight).setOnClickListener(new SetupKeyListener(this, 8));
        LinearLayout row2 = createKeyRow(keyHeight * 90 / 100);
        createKeyButton(row2, "4", keyWidth, keyHeight).setOnClickListener(new SetupKeyListener(this, 9));
        createKeyButton(row2, "5", keyWidth, keyHeight).setOnClickListener(new SetupKeyListener(this, 10));
        createKeyButton(row2, "6", keyWidth, keyHeight).setOnClickListener(new SetupKeyListener(this, 11));
        LinearLayout row3 = createKeyRow(keyHeight * 90 / 100);
        createKeyButton(row3, "7", keyWidth, keyHeight).setOnClickListener(new SetupKeyListener(this, 12));
        createKeyButton(row3, "8", keyWidth, keyHeight).setOnClickListener(new SetupKeyListener(this, 13));
        createKeyButton(row3, "9", keyWidth, keyHeight).setOnClickListener(new SetupKeyListener(this, 0));
        LinearLayout row4 = createKeyRow(keyHeight);
        // Back, 0 and clear; back and clear take localised labels.
        createKeyButton(row4, context.getResources().getString(R.string.back), keyWidth, keyHeight).setOnClickListener(new SetupKeyListener(this, 1));
        createKeyButton(row4, "0", keyWidth, keyHeight).setOnClickListener(new SetupKeyListener(this, 2));
        createKeyButton(row4, context.getResources().getString(R.string.clr), keyWidth, keyHeight).setOnClickListener(new SetupKeyListener(this, 3));
        mainLayout.addView(keypadPanel);

        // shown in place of the two panels above once the passcode is saved; OK closes the page
        successPanel = new LinearLayout(context);
        successPanel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        successPanel.setPadding(0, sectionPadding, 0, sectionPadding);
        successPanel.setGravity(Gravity.CENTER);
        successPanel.setOrientation(LinearLayout.VERTICAL);
        successPanel.setVisibility(View.GONE);
        // The success text must stay the panel's first child, since showMessage finds it with
        // getChildAt(0).
        TextView successText = new TextView(context);
        successText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        successText.setGravity(Gravity.CENTER);
        successText.setPadding(0, padding * 2, 0, padding * 2);
        LauncherUtils.styleText(successText, 16, fontSize, accentColor, typeface, 0);
        successPanel.addView(successText);
        // OK sends code 5, which closes the page.
        createKeyButton(successPanel, context.getResources().getString(R.string.ok), keyWidth, keyHeight).setOnClickListener(new SetupKeyListener(this, 5));
        mainLayout.addView(successPanel);
        return container;
    }

    /**
     * Makes one empty slot, shown as "_", with the given side margins and appends it to digitRow,
     * so call order sets slot order.
     */
    public final TextView createDigitView(LinearLayout digitRow, int leftMargin, int rightMargin) {
        TextView digitView = new TextView(context);
        LinearLayout.LayoutParams digitParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        digitParams.setMargins(leftMargin, 0, rightMargin, 0);
        digitView.setLayoutParams(digitParams);
        digitView.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(digitView, 14, fontSize, accentColor, typeface, 0);
        digitView.setText("_");
        digitRow.addView(digitView);
        return digitView;
    }

    /**
     * Makes a full-width horizontal row of the given height with centred children and appends it
     * to keypadPanel. Rows appear in call order, and keypadPanel must already exist.
     */
    public final LinearLayout createKeyRow(int height) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, height));
        row.setGravity(Gravity.CENTER);
        row.setOrientation(LinearLayout.HORIZONTAL);
        keypadPanel.addView(row);
        return row;
    }

    /**
     * Shows message in the success panel.
     */
    public final void showMessage(String message) {
        ((TextView) successPanel.getChildAt(0)).setText(message);
    }
}
