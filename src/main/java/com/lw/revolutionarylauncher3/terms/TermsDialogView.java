/*
 * Builds the terms panel, a centred white column with a title, the terms text and an accept
 * button, and returns it without attaching it. The caller places it in a RelativeLayout. Accepting
 * stores the flag as false and clears and hides the shared dialog layer.
 */
package com.lw.revolutionarylauncher3.terms;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.R;
import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

/*
 *  The terms and conditions shown on first start; accepting them lets the home screen through.
 */
public class TermsDialogView {
    public static View create(Context context, Activity activity, final SharedPreferences preferences, String accentColor, RelativeLayout mainLayout, String fontColor, String iconShapeColor) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setBackgroundColor(Color.WHITE);
        // Padding is one twentieth of the screen width; on a 1080-pixel-wide screen that is 54
        // pixels on every side.
        int padding = mainLayout.getResources().getDisplayMetrics().widthPixels / 20;
        view.setPadding(padding, padding, padding, padding);
        // the dialog layer below closes on a click, so the terms take their own clicks
        view.setClickable(true);
        // Full width, height fitted to the content, centred; these rules take effect only when the
        // parent is a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(params);
        TextView title = new TextView(context);
        title.setText(R.string.terms_title);
        // Colours arrive without '#', so "FF8800" becomes "#FF8800"; a malformed string makes
        // parseColor throw.
        title.setTextColor(Color.parseColor("#" + accentColor));
        title.setTextSize(20);
        view.addView(title);
        TextView text = new TextView(context);
        text.setText(R.string.terms_text);
        text.setTextColor(Color.parseColor("#" + fontColor));
        view.addView(text);
        Button accept = new Button(context);
        accept.setText(R.string.accept);
        accept.setTextColor(Color.parseColor("#" + iconShapeColor));
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing false marks the terms as accepted; apply() writes the change in the
                // background.
                preferences.edit().putBoolean("IS_TERM_CONDITION_DIALOG_OPEN", false).apply();
                // Every child of the shared dialog layer is removed, then the layer is hidden, so
                // this panel and anything else in it go away.
                LauncherGlobals.dialogLayout.removeAllViews();
                LauncherGlobals.dialogLayout.setVisibility(View.GONE);
            }
        });
        view.addView(accept);
        return view;
    }
}
