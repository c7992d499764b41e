/*
 * Shows a four-digit passcode screen in front of a locked app and carries out a pending action
 * once the right code is entered. buildPasscodeView keeps the target app and the action in fields,
 * makes this the launcher's active page and builds a prompt, four slots, a forgot link and a
 * keypad. Each key is wired to an EntryKeyListener, which calls back into onDigitEntered,
 * vibrateFeedback and the launcher's page methods. onDigitEntered fills the slots left to right.
 * On the fourth digit it compares the code with the saved password preference, then either runs
 * the action or clears the entry for another try.
 */
package app.applock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.view.ViewGroup;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;
import com.lw.revolutionarylauncher3.utils.MyApplication;

import app.model.AppInfo;
import app.preview.BasePage;
import app.theme.HexFormat;
import app.theme.LauncherUtils;
import app.theme.Toggleable;
import app.ui.pattern.PolarMath;
import app.ui2.ColorUtil;

import java.util.Stack;

public final class AppLockCheckFragment extends BasePage implements Toggleable {
    /**
     * Layout sizes derived from the screen in buildPasscodeView; they stay zero until that method
     * runs.
     */
    public int boxGap;
    public int pinBoxSize;
    public int keyWidth;
    public int keyHeight;
    /**
     * Digits typed into each slot, as one-character strings. They are only read together once slot
     * four is filled. The clear key does not reset them: a cleared slot keeps its old digit until
     * the next key press overwrites it.
     */
    public String digit1 = "";
    public String digit2 = "";
    public String digit3 = "";
    public String digit4 = "";
    /**
     * Each slot shows "_" while empty and "*" once filled. onDigitEntered and the clear key read
     * these texts to find the next slot, so the view text, not the digit strings, holds the entry
     * state.
     */
    public TextView digit1View;
    public TextView digit2View;
    public TextView digit3View;
    public TextView digit4View;
    /**
     * Target app details and the follow-up action, stored by buildPasscodeView and read by
     * onDigitEntered after a correct code. pendingAction selects "launch", "uninstall" or
     * "locked_app_fragment"; any other value, the empty default included, only sets the activity
     * result.
     */
    public String packageName = "";
    public String activityName = "";
    public String appName = "";
    public String pendingAction = "";

    /**
     * Dismisses the overlay through HexFormat and always reports false.
     */
    @Override
    public final boolean isChecked() {
        HexFormat.dismissOverlay();
        return false;
    }

    /**
     * Appends one keypad key to parent and returns its cell, so the caller's click listener covers
     * the whole padded cell and not just the label. The label is a square whose side is 65 percent
     * of height, e.g. 156 pixels for a height of 240.
     */
    public final LinearLayout createKeyButton(LinearLayout parent, String label, int width, int height) {
        LinearLayout cell = new LinearLayout(Launcher.instance);
        cell.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        cell.setGravity(Gravity.CENTER);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setPadding(padding, padding, padding, padding);
        parent.addView(cell);
        TextView keyText = new TextView(Launcher.instance);
        int size;
        keyText.setLayoutParams(new LinearLayout.LayoutParams(size = height * 65 / 100, size));
        keyText.setText(label);
        keyText.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(keyText, 18, fontSize, accentColor, typeface, 0);
        keyText.setBackgroundColor(Color.GRAY);
        keyText.setPadding(padding, padding, padding, padding);
        HexFormat.setRoundedBackground(keyText, "888888", "888888", 0, padding / 3);
        cell.addView(keyText);
        return cell;
    }

    /**
     * Builds the lock screen into the inherited container and returns that container. The four
     * arguments are kept in fields for onDigitEntered, and activePage is set to this page before
     * any view is created. Every key gets its own EntryKeyListener bound to this fragment.
     */
    public final RelativeLayout buildPasscodeView(String packageName, String activityName, String appName, String pendingAction) {
        super.prepare();
        this.packageName = packageName;
        this.activityName = activityName;
        this.appName = appName;
        this.pendingAction = pendingAction;
        Launcher launcher = Launcher.instance;
        launcher.activePage = this;
        int screenWidth = launcher.screenWidth;
        // Worked sizes for a 720 by 1280 screen: boxGap 24, pinBoxSize 120, keyWidth 180 and
        // keyHeight 160.
        boxGap = screenWidth / 30;
        pinBoxSize = screenWidth / 6;
        keyWidth = screenWidth / 4;
        keyHeight = launcher.screenHeight / 8;
        // The root copies the container's layout params and is added to it. The card inside is
        // centred, and the ScrollView lets the content scroll when it is taller than the screen.
        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(container.getLayoutParams());
        // backgroundColor is a hex colour without the leading "#"; parseColor throws on a
        // malformed value.
        root.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        container.addView(root);
        LinearLayout card = new LinearLayout(Launcher.instance);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        card.setLayoutParams(cardParams);
        card.setOrientation(LinearLayout.VERTICAL);
        root.addView(card);
        ScrollView sv = new ScrollView(context);
        sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        card.addView(sv);
        LinearLayout mainLayout = new LinearLayout(Launcher.instance);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        sv.addView(mainLayout);

        LinearLayout passcodeLayout = new LinearLayout(Launcher.instance);
        passcodeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Twice the base padding above and below the prompt section.
        int sectionPadding = padding * 2;
        passcodeLayout.setPadding(0, sectionPadding, 0, sectionPadding);
        passcodeLayout.setGravity(Gravity.CENTER);
        passcodeLayout.setOrientation(LinearLayout.VERTICAL);
        TextView instructionText = new TextView(Launcher.instance);
        LinearLayout.LayoutParams instructionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        instructionParams.setMargins(0, padding, 0, 0);
        instructionText.setLayoutParams(instructionParams);
        instructionText.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(instructionText, 14, fontSize, accentColor, typeface, 0);
        PolarMath.setText(this.context, R.string.pleaseEnterPass, instructionText);
        // Half a gap above and below the prompt, e.g. 12 pixels when boxGap is 24.
        int textPadding = boxGap / 2;
        instructionText.setPadding(0, textPadding, 0, textPadding);
        passcodeLayout.addView(instructionText);
        LinearLayout digitRow = new LinearLayout(Launcher.instance);
        int rowWidth = Launcher.instance.screenWidth;
        int boxSize = pinBoxSize;
        int halfBox = boxSize / 2;
        // The slot row is one box narrower than the screen and half plus a sixth of a box tall,
        // e.g. 600 by 80 at width 720.
        LinearLayout.LayoutParams digitRowParams = new LinearLayout.LayoutParams(rowWidth - boxSize, halfBox + boxSize / 6);
        digitRowParams.setMargins(0, 0, 0, 0);
        digitRow.setLayoutParams(digitRowParams);
        digitRow.setGravity(Gravity.CENTER);
        digitRow.setOrientation(LinearLayout.HORIZONTAL);
        // A 2-pixel accent-coloured outline with 10-pixel corners frames the four slots.
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(2, Color.parseColor("#" + accentColor));
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(10f);
        digitRow.setBackground(shape);
        passcodeLayout.addView(digitRow);
        // Slots are created empty, as "_", in left-to-right order, which is the order
        // onDigitEntered fills them.
        digit1View = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digit1Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        digit1View.setLayoutParams(digit1Params);
        digit1View.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(digit1View, 14, fontSize, accentColor, typeface, 0);
        digit1View.setText("_");
        digitRow.addView(digit1View);
        digit2View = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digit2Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int gap = boxGap;
        // Margins sit only on the middle slots: boxGap on either side of slot two and to the right
        // of slot three give three equal gaps between the four slots.
        digit2Params.setMargins(gap, 0, gap, 0);
        digit2View.setLayoutParams(digit2Params);
        digit2View.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(digit2View, 14, fontSize, accentColor, typeface, 0);
        digit2View.setText("_");
        digitRow.addView(digit2View);
        digit3View = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digit3Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        digit3Params.setMargins(0, 0, boxGap, 0);
        digit3View.setLayoutParams(digit3Params);
        digit3View.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(digit3View, 14, fontSize, accentColor, typeface, 0);
        digit3View.setText("_");
        digitRow.addView(digit3View);
        digit4View = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digit4Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        digit4Params.setMargins(0, 0, 0, 0);
        digit4View.setLayoutParams(digit4Params);
        digit4View.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(digit4View, 14, fontSize, accentColor, typeface, 0);
        digit4View.setText("_");
        digitRow.addView(digit4View);
        // The forgot link spans the screen width with right gravity. Its right padding is five
        // times width/60, e.g. 60 pixels at width 720, so the text sits in from the edge.
        TextView forgotView = new TextView(Launcher.instance);
        int forgotWidth = Launcher.instance.screenWidth;
        LinearLayout.LayoutParams forgotParams = new LinearLayout.LayoutParams(forgotWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        forgotParams.setMargins(0, 0, 0, 0);
        forgotView.setLayoutParams(forgotParams);
        forgotView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        PolarMath.setText(this.context, R.string.forgotPass, forgotView);
        LauncherUtils.styleText(forgotView, 14, fontSize, accentColor, typeface, 0);
        int forgotPadding = Launcher.instance.screenWidth / 60;
        forgotView.setPadding(forgotPadding, forgotPadding * 3 / 2, forgotPadding * 5, forgotPadding);
        passcodeLayout.addView(forgotView);
        // The EntryKeyListener codes are not in digit order: 5..12 map to keys 1..8, 0 to 9, 2 to
        // 0, 1 to back, 3 to clear and 4 to "forgot".
        forgotView.setOnClickListener(new EntryKeyListener(this, 4));
        mainLayout.addView(passcodeLayout);

        // Four rows of three keys are stacked in this panel below the passcode section.
        LinearLayout keypadLayout = new LinearLayout(Launcher.instance);
        keypadLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        keypadLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout row = new LinearLayout(Launcher.instance);
        // The first three rows are 90 percent of keyHeight tall, e.g. 144 for 160, while the keys
        // inside keep the full keyHeight; the bottom row uses the full height.
        row.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, keyHeight * 90 / 100));
        row.setGravity(Gravity.CENTER);
        row.setOrientation(LinearLayout.HORIZONTAL);
        keypadLayout.addView(row);
        // Three keys of a quarter screen width fill three quarters of the row, and centre gravity
        // splits the spare quarter between both sides.
        createKeyButton(row, "1", keyWidth, keyHeight).setOnClickListener(new EntryKeyListener(this, 5));
        createKeyButton(row, "2", keyWidth, keyHeight).setOnClickListener(new EntryKeyListener(this, 6));
        createKeyButton(row, "3", keyWidth, keyHeight).setOnClickListener(new EntryKeyListener(this, 7));

        LinearLayout row2 = new LinearLayout(Launcher.instance);
        row2.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, keyHeight * 90 / 100));
        row2.setGravity(Gravity.CENTER);
        row2.setOrientation(LinearLayout.HORIZONTAL);
        keypadLayout.addView(row2);
        createKeyButton(row2, "4", keyWidth, keyHeight).setOnClickListener(new EntryKeyListener(this, 8));
        createKeyButton(row2, "5", keyWidth, keyHeight).setOnClickListener(new EntryKeyListener(this, 9));
        createKeyButton(row2, "6", keyWidth, keyHeight).setOnClickListener(new EntryKeyListener(this, 10));

        LinearLayout row3 = new LinearLayout(Launcher.instance);
        row3.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, keyHeight * 90 / 100));
        row3.setOrientation(LinearLayout.HORIZONTAL);
        row3.setGravity(Gravity.CENTER);
        keypadLayout.addView(row3);
        createKeyButton(row3, "7", keyWidth, keyHeight).setOnClickListener(new EntryKeyListener(this, 11));
        createKeyButton(row3, "8", keyWidth, keyHeight).setOnClickListener(new EntryKeyListener(this, 12));
        createKeyButton(row3, "9", keyWidth, keyHeight).setOnClickListener(new EntryKeyListener(this, 0));

        LinearLayout row4 = new LinearLayout(Launcher.instance);
        row4.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, keyHeight));
        row4.setGravity(Gravity.CENTER);
        row4.setOrientation(LinearLayout.HORIZONTAL);
        keypadLayout.addView(row4);
        // Bottom row: back and clear use localised labels, with the 0 key between them.
        createKeyButton(row4, context.getResources().getString(R.string.back), keyWidth, keyHeight).setOnClickListener(new EntryKeyListener(this, 1));
        createKeyButton(row4, "0", keyWidth, keyHeight).setOnClickListener(new EntryKeyListener(this, 2));
        createKeyButton(row4, context.getResources().getString(R.string.clr), keyWidth, keyHeight).setOnClickListener(new EntryKeyListener(this, 3));
        mainLayout.addView(keypadLayout);

        // Returns the container rather than root, so the caller gets the same view the page was
        // built into.
        return container;
    }

    /**
     * Stores text in the first slot still showing "_", scanning from slot one to four; when all
     * four are already filled, nothing is stored. Once slot four is filled, the digits are joined
     * in slot order, e.g. 3, 1, 4, 1 give "3141", and compared with the saved password preference.
     */
    public static void onDigitEntered(AppLockCheckFragment fragment, String text) {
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
        // Runs after every key, so the check happens on the same press that fills slot four.
        if (!ColorUtil.textIs(fragment.digit4View, "_")) {
            String typed = fragment.digit1 + fragment.digit2 + fragment.digit3 + fragment.digit4;
            String savedPass = fragment.prefs.getString(R.string.pref_key__saved_password, "");
            if (savedPass.equals(typed)) {
                // Whatever the pending action, a correct code first sets result code 1001 on the
                // launcher, with the app's package, activity and name as extras.
                Intent result = new Intent();
                result.putExtra("pkgName", fragment.packageName);
                result.putExtra("activityName", fragment.activityName);
                result.putExtra("appName", fragment.appName);
                Launcher.instance.setResult(1001, result);
                switch (fragment.pendingAction) {
                    case "launch": {
                        // A fresh AppInfo built from the stored fields and marked not hidden is
                        // what launchApp starts.
                        AppInfo appInfo = new AppInfo();
                        appInfo.appName = fragment.appName;
                        appInfo.packageName = fragment.packageName;
                        appInfo.activityName = fragment.activityName;
                        appInfo.hidden = false;
                        // This page closes before the app starts, so returning to the launcher
                        // does not show the lock screen again: the page under it shows again, or
                        // with none the dialog layer closes.
                        Launcher.instance.closePage();
                        HexFormat.launchApp(appInfo);
                        break;
                    }
                    case "uninstall": {
                        // Pops the top of the launcher's page stack when the stack exists and is
                        // not empty. It then empties the page container directly instead of
                        // calling closePage, before starting the uninstall.
                        Stack stack = Launcher.pageStack;
                        if (stack != null) {
                            if (!stack.isEmpty()) {
                                stack.pop();
                            }
                        }
                        Launcher.instance.pageContainer.removeAllViews();
                        HexFormat.uninstallApp(fragment.packageName, fragment.activityName);
                        break;
                    }
                    case "locked_app_fragment": {
                        // The same guarded pop, then the locked-apps settings page is built and
                        // opened under the tag "SETTING_LOCKED_APP_VIEW".
                        Stack stack = Launcher.pageStack;
                        if (stack != null) {
                            if (!stack.isEmpty()) {
                                stack.pop();
                            }
                        }
                        HexFormat.openPage(new AppLockPage(0).buildPage(), "SETTING_LOCKED_APP_VIEW");
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // A wrong code clears all four digits and slots at once, so the next key starts
                // again at slot one, and the wrongPass message is shown.
                fragment.digit1 = "";
                fragment.digit2 = "";
                fragment.digit3 = "";
                fragment.digit4 = "";
                fragment.digit1View.setText("_");
                fragment.digit2View.setText("_");
                fragment.digit3View.setText("_");
                fragment.digit4View.setText("_");
                Toast.makeText(Launcher.instance, fragment.context.getResources().getString(R.string.wrongPass), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Closes the current page through the launcher and reports false.
     */
    @Override
    public final boolean isEnabled() {
        Launcher.instance.closePage();
        return false;
    }

    /**
     * Vibrates for 100 ms on every key press through the application context's vibrator service.
     * Any exception is printed and ignored, so the key press still completes.
     */
    public static void vibrateFeedback(AppLockCheckFragment fragment) {
        try {
            ((Vibrator) MyApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
