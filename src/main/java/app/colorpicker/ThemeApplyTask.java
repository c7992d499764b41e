/*
 * Runs a color change off the UI thread while the color picker page shows a progress box, then
 * shows the outcome. onPreExecute fills the page's overlay with a spinner and a message and sets
 * keepOpen. doInBackground calls runInBackground, which either waits two seconds and stores the
 * notification color or calls ColorPickerPage.applyColor. onPostExecute hands off to
 * finishApplying, which clears keepOpen and the overlay and, depending on mode and SDK level, lays
 * out an applied box with an OK button and reloads the theme. The page's overlay, its keepOpen
 * flag and Launcher's shared instance are the state these steps share.
 */
package app.colorpicker;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.ui.pattern.PolarMath;

import app.theme.LauncherUtils;
import app.theme.ThemeManager;

import app.ui2.AppIconView;

import app.preview.BasePage;
import app.preview.BottomBar;
import app.preview.IconPreviewView;

import app.swatch.ApplyClickListener;

import java.util.Iterator;

public final class ThemeApplyTask extends AsyncTask {

    // 0 applies the notification color, any other value applies the theme color
    public final int mode;
    /**
     * Held as BasePage, but the constructor only takes a ColorPickerPage and every use casts it
     * back.
     */
    public final BasePage page;
    public final String color;

    public ThemeApplyTask(ColorPickerPage page, String color, int mode) {
        this.mode = mode;
        this.page = page;
        this.color = color;
    }

    /**
     * Runs on the worker thread. In mode 0 it waits 2000 ms, then sets the launcher's notification
     * color and saves it as a preference; an interrupt only cuts the wait short, and the store
     * still happens. Any other mode applies the color through the page. Exceptions are printed and
     * swallowed, so onPostExecute still runs.
     */
    public final void runInBackground() {
        if (mode == 0) {
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {
                Launcher.instance.notificationColor = this.color;
                Launcher.preferences.putString(R.string.pref_key__notification_color, this.color);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                // applyColor is a static method taking the page, called here on the worker thread.
                ColorPickerPage.applyColor((ColorPickerPage) this.page, this.color);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Runs on the UI thread through onPostExecute; result is always null, since doInBackground
     * returns null.
     */
    public final void finishApplying(Void result ) {
        BasePage page;
        String colorCode;
        if (this.mode == 0) {
            // super.onPostExecute is called in the mode 0 path only.
            super.onPostExecute(result);
            ColorPickerPage colorPickerPage = (ColorPickerPage) this.page;
            // The progress box is cleared while the overlay stays visible to carry the result box.
            colorPickerPage.keepOpen = false;
            colorPickerPage.overlay.removeAllViews();
            colorPickerPage.overlay.setVisibility(View.VISIBLE);
            ThemeManager themeManager = Launcher.themeManager;
            String iconcolor = Launcher.instance.getNotificationColor();
            // Push the new notification color to every icon view
            if (themeManager.iconViews != null) {
                Iterator iterator = themeManager.iconViews.iterator();
                while (iterator.hasNext()) {
                    // Each element is cast to AppIconView. Any other view in this list would
                    // throw ClassCastException here.
                    AppIconView v = (AppIconView) iterator.next();
                    v.notificationColor = iconcolor;
                    v.invalidate();
                }
            }
            // The panel is updated, and its adapter, if any, is told to rebind so it picks up the
            // new color.
            if (themeManager.panel != null) {
                themeManager.panel.update();
                RecyclerView.Adapter adapter = themeManager.panel.resource;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            android.view.ViewGroup overlay = colorPickerPage.overlay;
            String notificationColor = colorPickerPage.context.getResources().getString(R.string.notification_color_applied);

            Launcher.instance.onOverlayShown();
            // Same translucent bar color as the progress box, while the result box is up.
            LauncherUtils.setSystemBarColors("D9000000", "D9000000");
            // Worked sizes for pageWidth 1080: unit 27, width 1080 - 108 = 972, width2 486,
            // dpValue 121 (972 / 8 truncated) and optionHeight 486 - 121 = 365. The box is 972 by
            // 486, centered.
            int unit = colorPickerPage.pageWidth / 40;
            int width = colorPickerPage.pageWidth - ((colorPickerPage.pageWidth / 40) * 4);
            int width2 = width / 2;
            int dpValue = width / 8;
            int optionHeight = width2 - dpValue;
            // IconPreviewView serves as the box container, made clickable so taps inside it are
            // not passed to views beneath.
            IconPreviewView videoView = new IconPreviewView(colorPickerPage.launcher, width, width2, colorPickerPage.theme);
            RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(width, width2);
            videoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            videoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoView.setLayoutParams(videoLayoutParams);
            videoView.setClickable(true);
            videoView.setBackgroundColor(Color.parseColor("#" + colorPickerPage.dialogColor));

            TextView messageTextView = new TextView(colorPickerPage.context);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins of 54, 108, 54 and 27 px at unit 27; unbounded max lines let the message
            // wrap fully.
            textParams.setMargins(unit * 2, unit * 4, unit * 2, unit);
            messageTextView.setLayoutParams(textParams);
            messageTextView.setText(notificationColor);
            messageTextView.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(messageTextView, 16, colorPickerPage.fontSize, colorPickerPage.accentColor, colorPickerPage.typeface, 1);
            messageTextView.setMaxLines(Integer.MAX_VALUE);

            videoView.addView(messageTextView);

            View divider1 = new BottomBar(optionHeight, dpValue, colorPickerPage.context, colorPickerPage.theme);
            RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(optionHeight, dpValue);
            divider1.setLayoutParams(dividerParams);
            dividerParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // setX and setY below place the bar directly, overriding where its layout rules put
            // it.
            divider1.setBackgroundColor(Color.TRANSPARENT);
            // Centers the bar horizontally: 486 - 182.5 = 303.5 px at width 972; its top goes to
            // 486 / 6 = 81 px.
            divider1.setX((width / 2.0f) - (optionHeight / 2.0f));
            divider1.setY(width2 / 6);

            videoView.addView(divider1);
            TextView textView = new TextView(colorPickerPage.context);
            RelativeLayout.LayoutParams textParams2 = new RelativeLayout.LayoutParams(optionHeight, optionHeight);
            textParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            textView.setLayoutParams(textParams2);
            textView.setText(colorPickerPage.context.getResources().getString(R.string.ok));
            textView.setGravity(Gravity.CENTER);
            // setY puts the OK text's top at 121 * 70 / 100 = 84 px inside the box, in place of
            // its centered position.
            textView.setY(dpValue * 70 / 100);
            textView.setBackgroundColor(Color.TRANSPARENT);
            LauncherUtils.styleText(textView, 15, colorPickerPage.fontSize, "FFFFFF", colorPickerPage.typeface, 1);

            videoView.addView(textView);
            // Code 2 takes CloseActionListener's default branch, which dismisses the overlay.
            textView.setOnClickListener(new CloseActionListener(colorPickerPage, 2));

            overlay.addView(videoView);
            return;
        }
        // From API level 31 the color is applied and the theme reloaded without a result box;
        // below it, the same is done with a result box shown before the reload.
        if (Build.VERSION.SDK_INT >= 31) {
            page = this.page;
            ColorPickerPage colorPickerPage2 = (ColorPickerPage) page;
            colorPickerPage2.keepOpen = false;
            colorPickerPage2.overlay.removeAllViews();
            colorPickerPage2.overlay.setVisibility(View.VISIBLE);
            colorCode = this.color;
            Launcher.instance.applyThemeColor(colorCode);
            // Puts back the bar colors, since no box follows to keep the translucent ones.
            LauncherUtils.resetSystemBarColors();

            Launcher.instance.reloadTheme();
        } else {
            page = this.page;
            ColorPickerPage colorPickerPage3 = (ColorPickerPage) page;
            colorPickerPage3.keepOpen = false;
            colorPickerPage3.overlay.removeAllViews();
            colorPickerPage3.overlay.setVisibility(View.VISIBLE);
            colorCode = this.color;
            // The color is applied before the box is built, and reloadTheme runs only after the
            // box is on the overlay.
            Launcher.instance.applyThemeColor(colorCode);

            android.view.ViewGroup overlay = colorPickerPage3.overlay;
            String themeColorAppliedString = colorPickerPage3.context.getResources().getString(R.string.theme_color_applied);

            Launcher.instance.onOverlayShown();
            LauncherUtils.setSystemBarColors("D9000000", "D9000000");
            // Same layout as the notification box: at pageWidth 1080 the box is 972 by 486 and the
            // OK area 365 px square.
            int unit = colorPickerPage3.pageWidth / 40;
            int overlayWidth = colorPickerPage3.pageWidth - ((colorPickerPage3.pageWidth / 40) * 4);
            int width = overlayWidth / 2;
            int dpValue = overlayWidth / 8;
            int optionHeight = width - dpValue;
            IconPreviewView videoView = new IconPreviewView(colorPickerPage3.launcher, overlayWidth, width, colorPickerPage3.theme);
            RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(overlayWidth, width);
            videoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            videoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoView.setLayoutParams(videoLayoutParams);
            videoView.setClickable(true);
            videoView.setBackgroundColor(Color.parseColor("#" + colorPickerPage3.dialogColor));

            TextView messageTextView = new TextView(colorPickerPage3.context);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.setMargins(unit * 2, unit * 4, unit * 2, unit);
            messageTextView.setLayoutParams(textParams);
            messageTextView.setText(themeColorAppliedString);
            messageTextView.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(messageTextView, 16, colorPickerPage3.fontSize, colorPickerPage3.accentColor, colorPickerPage3.typeface, 1);
            messageTextView.setMaxLines(Integer.MAX_VALUE);

            videoView.addView(messageTextView);

            View divider1 = new BottomBar(optionHeight, dpValue, colorPickerPage3.context, colorPickerPage3.theme);
            RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(optionHeight, dpValue);
            divider1.setLayoutParams(dividerParams);
            dividerParams.addRule(RelativeLayout.CENTER_VERTICAL);
            divider1.setBackgroundColor(Color.TRANSPARENT);
            divider1.setX((overlayWidth / 2.0f) - (optionHeight / 2.0f));
            divider1.setY(width / 6);

            videoView.addView(divider1);
            TextView textView = new TextView(colorPickerPage3.context);
            RelativeLayout.LayoutParams textParams2 = new RelativeLayout.LayoutParams(optionHeight, optionHeight);
            textParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            textView.setLayoutParams(textParams2);
            textView.setText(colorPickerPage3.context.getResources().getString(R.string.ok));
            textView.setGravity(Gravity.CENTER);
            textView.setY(dpValue * 70 / 100);
            textView.setBackgroundColor(Color.TRANSPARENT);
            LauncherUtils.styleText(textView, 15, colorPickerPage3.fontSize, "FFFFFF", colorPickerPage3.typeface, 1);

            videoView.addView(textView);
            // Unlike in the notification branch, OK here is wired to ApplyClickListener with code
            // 2.
            textView.setOnClickListener(new ApplyClickListener(colorPickerPage3, 2));

            overlay.addView(videoView);

            Launcher.instance.reloadTheme();
        }
    }

    @Override
    public final Object doInBackground(Object[] args) {
        switch (this.mode) {
            case 0:

                runInBackground();
                break;

            default :
                runInBackground();
                break;

                    }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0:
                finishApplying((Void) result);
                break;

            default:
                finishApplying((Void) result);
                break;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                super.onPreExecute();
                ColorPickerPage colorPickerPage = (ColorPickerPage) this.page;
                colorPickerPage.overlay.removeAllViews();
                colorPickerPage.overlay.setVisibility(View.VISIBLE);
                android.view.ViewGroup overlay = colorPickerPage.overlay;

                Launcher.instance.onOverlayShown();
                LauncherUtils.setSystemBarColors("D9000000", "D9000000");
                // Box height is width / 2 + width / 5: at pageWidth 1080, 486 + 194 = 680 px on a
                // 972 px width.
                int width = colorPickerPage.pageWidth - ((colorPickerPage.pageWidth / 40) * 4);
                int width2 = width / 2;
                int dpValue = width / 5;
                IconPreviewView videoView = new IconPreviewView(colorPickerPage.launcher, width, width2 + dpValue, colorPickerPage.theme);
                RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(width, width2 + dpValue);
                videoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                videoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                videoView.setLayoutParams(videoLayoutParams);
                videoView.setClickable(true);
                videoView.setBackgroundColor(Color.parseColor("#" + colorPickerPage.dialogColor));
                ProgressBar progressBar = new ProgressBar(colorPickerPage.context);
                // The spinner is a square a sixth of the page width (180 px at 1080), centered and
                // then raised by pageWidth / 12. The message is lowered by the same amount plus
                // textOffset.
                RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(colorPickerPage.pageWidth / 6, colorPickerPage.pageWidth / 6);
                progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // The spinner's drawable is tinted with the accent color using MULTIPLY.
                progressBar.getIndeterminateDrawable().setColorFilter(PolarMath.parseColor(new StringBuilder("#"), colorPickerPage.accentColor), PorterDuff.Mode.MULTIPLY);
                progressBar.setLayoutParams(progressParams);
                progressBar.setY(-(colorPickerPage.pageWidth / 12.0f));
                videoView.addView(progressBar);
                TextView textView = new TextView(colorPickerPage.context);
                RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView.setLayoutParams(textParams);
                PolarMath.setText(colorPickerPage.context, R.string.applying_color, textView);
                LauncherUtils.styleText(textView, 16, colorPickerPage.fontSize, colorPickerPage.accentColor, colorPickerPage.typeface, 1);
                textView.setGravity(Gravity.CENTER);
                textView.setY(colorPickerPage.pageWidth / 12.0f + colorPickerPage.textOffset);
                videoView.addView(textView);
                overlay.addView(videoView);
                // Set last; finishApplying clears it again in every branch.
                colorPickerPage.keepOpen = true;
                break;

            default :
                // Same box as mode 0, with the theme message.
                super.onPreExecute();
                ColorPickerPage colorPickerPage2 = (ColorPickerPage) this.page;
                colorPickerPage2.overlay.removeAllViews();
                colorPickerPage2.overlay.setVisibility(View.VISIBLE);
                android.view.ViewGroup overlay2 = colorPickerPage2.overlay;

                Launcher.instance.onOverlayShown();
                LauncherUtils.setSystemBarColors("D9000000", "D9000000");
                int width1 = colorPickerPage2.pageWidth - ((colorPickerPage2.pageWidth / 40) * 4);
                int width3 = width1 / 2;
                int dpValue1 = width1 / 5;
                IconPreviewView videoView1 = new IconPreviewView(colorPickerPage2.launcher, width1, width3 + dpValue1, colorPickerPage2.theme);
                RelativeLayout.LayoutParams videoLayoutParams1 = new RelativeLayout.LayoutParams(width1, width3 + dpValue1);
                videoLayoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                videoLayoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                videoView1.setLayoutParams(videoLayoutParams1);
                videoView1.setClickable(true);
                videoView1.setBackgroundColor(Color.parseColor("#" + colorPickerPage2.dialogColor));
                ProgressBar progressBar1 = new ProgressBar(colorPickerPage2.context);
                RelativeLayout.LayoutParams progressParams1 = new RelativeLayout.LayoutParams(colorPickerPage2.pageWidth / 6, colorPickerPage2.pageWidth / 6);
                progressParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                progressBar1.getIndeterminateDrawable().setColorFilter(PolarMath.parseColor(new StringBuilder("#"), colorPickerPage2.accentColor), PorterDuff.Mode.MULTIPLY);
                progressBar1.setLayoutParams(progressParams1);
                progressBar1.setY(-(colorPickerPage2.pageWidth / 12.0f));
                videoView1.addView(progressBar1);
                TextView textView1 = new TextView(colorPickerPage2.context);
                RelativeLayout.LayoutParams textParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView1.setLayoutParams(textParams1);
                PolarMath.setText(colorPickerPage2.context, R.string.applying_theme, textView1);
                LauncherUtils.styleText(textView1, 16, colorPickerPage2.fontSize, colorPickerPage2.accentColor, colorPickerPage2.typeface, 1);
                textView1.setGravity(Gravity.CENTER);
                textView1.setY(colorPickerPage2.pageWidth / 12.0f + colorPickerPage2.textOffset);
                videoView1.addView(textView1);
                overlay2.addView(videoView1);
                // Cleared again by finishApplying.
                colorPickerPage2.keepOpen = true;
                break;
        }
    }
}
