/*
 * Builds a full-page grid of preset color swatches in one of two modes fixed at construction, and
 * applies a chosen hex color to the launcher's theme, icon shape and wallpaper. createContent
 * fills the colors list, then lays out a scrolling 7-by-5 grid whose click listeners receive each
 * swatch's index into that list, plus a hidden loading view, a hidden dimming overlay and a button
 * row under the grid. applyColor is static and takes the page, so its preferences, launcher and
 * wallpaper pattern are read from that page. isChecked and isEnabled both consult keepOpen and
 * otherwise reset or refresh the system bars.
 */
package app.colorpicker;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.Gravity;

import com.google.android.material.timepicker.RecentAppsAndPatterns;
import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;
import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

import app.dialog.ConfirmDialog;
import app.listener.NoteActionListener;
import app.preview.BasePage;
import app.preview.BottomBar;
import app.swatch.ApplyClickListener;
import app.swatch.ColorSwatchView;
import app.theme.HexFormat;
import app.theme.LauncherUtils;
import app.theme.Toggleable;
import app.ui.pattern.BaseColorView;

import java.util.ArrayList;

public final class ColorPickerPage extends BasePage implements Toggleable {
    /**
     * Full-screen dimming layer created in createContent; it is clickable, so while visible it
     * takes touches meant for the views under it. It starts as GONE here and is public so other
     * code can show it.
     */
    public RelativeLayout overlay;
    /**
     * When non-null, its dialog is cancelled each time isChecked runs, in either mode.
     */
    public ConfirmDialog animator;
    /**
     * 0 selects the notification color variant; any other value selects the theme color variant in
     * createContent. The two isChecked and isEnabled branches behave the same.
     */
    public final int mode;
    /**
     * Hex color strings without '#', appended by createContent; swatch indices 0 to 34 read from
     * it, so the first 35 entries are the ones shown.
     */
    public final ArrayList colors;
    /**
     * When true, isChecked and isEnabled return true and skip their system bar reset or refresh.
     * It starts false and nothing in this class sets it.
     */
    public boolean keepOpen;

    public ColorPickerPage(final int mode) {
        super();
        this.colors = new ArrayList();
        this.keepOpen = false;
        this.mode = mode;
    }

    /**
     * Writes one hex color (no leading '#') as theme, icon shape and wallpaper color, then
     * rebuilds the wallpaper pattern view in that color. The launcher's theme color is set before
     * the preferences, so both carry the same value once this returns.
     */
    public static void applyColor(final ColorPickerPage page, final String color) {
        final Launcher launcher = Launcher.instance;
        LauncherGlobals.pageState.setThemeColor(color);
        launcher.preferences.putString(R.string.pref_key__theme_color, color);
        page.prefs.putString(R.string.pref_key__icon_shape_color, color);
        // Index -1 is written alongside the explicit color string, so the stored wallpaper color
        // is this string rather than an indexed preset.
        page.prefs.putInt(R.string.pref_key__wallpaper_color_index, -1);
        page.prefs.putString(R.string.pref_key__wallpaper_color, color);
        final int pattern = page.prefs.getWallpaperPattern();
        // A pattern value of -1 means no pattern, so the wallpaper view is left untouched and only
        // the preferences change.
        if (-1 != pattern) {
            final DisplayMetrics outMetrics = new DisplayMetrics();
            final Activity activity = page.launcher;
            if (activity != null) {
                // Without an activity the metrics keep their defaults and the sizes below are
                // derived from them.
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
            }
            final int width = outMetrics.widthPixels;
            final int height = outMetrics.heightPixels;
            // Integer division: in portrait, for example 1080 by 2340, ratio is 0, so viewWidth
            // stays 1080 while viewHeight grows by the navigation bar height. Only when width is
            // at least height does the width grow too.
            final int ratio = width / height;
            final int viewHeight = HexFormat.getNavigationBarHeight() + height;
            final int viewWidth = HexFormat.getNavigationBarHeight() * ratio + width;
            try {
                // The pattern is drawn in the chosen color on a transparent background, sized to
                // cover the display plus the navigation bar.
                final BaseColorView patternView = RecentAppsAndPatterns.createPattern(pattern, page.launcher, viewWidth, viewHeight, color, -1, false);
                patternView.setLayoutParams(new RelativeLayout.LayoutParams(viewWidth, viewHeight));
                patternView.setBackgroundColor(Color.TRANSPARENT);
                HexFormat.attachView(patternView, page.launcher, viewWidth, viewHeight);
            }
            catch (Exception ex) {
                // fall back to the first pattern
                final BaseColorView patternView2 = RecentAppsAndPatterns.createPattern(1, page.launcher, viewWidth, viewHeight, color, -1, false);
                patternView2.setLayoutParams(new RelativeLayout.LayoutParams(viewWidth, viewHeight));
                patternView2.setBackgroundColor(Color.TRANSPARENT);
                HexFormat.attachView(patternView2, page.launcher, viewWidth, viewHeight);
            }
        }
    }

    /**
     * Both branches fill colors, build the same layout into container and return container; they
     * differ in title, click listeners, the black page background, the scroll view height and a
     * final system bar refresh.
     */
    public final View createContent() {
        final ArrayList crazyList = this.colors;
        switch (this.mode) {
            case 0: {
                // Runs before any inherited field such as container, pageWidth, padding or
                // backButton is read below.
                prepare();
                // Thirty-five colors, one for each of the 7 by 5 grid slots below. Calling this
                // again appends another copy, and the grid still reads only indices 0 to 34.
                crazyList.add("FF0000");
                crazyList.add("FFCD02");
                crazyList.add("0BD318");
                crazyList.add("87CEFA");
                crazyList.add("01FDD7");
                crazyList.add("FF2D55");
                crazyList.add("C86EDF");
                crazyList.add("808000");
                crazyList.add("E91E63");
                crazyList.add("F0A30A");
                crazyList.add("A04000");
                crazyList.add("647687");
                crazyList.add("EF4DB6");
                crazyList.add("b3ffb3");
                crazyList.add("6A00FF");
                crazyList.add("A20025");
                crazyList.add("FFFFFF");
                crazyList.add("CCCCCC");
                crazyList.add("76608A");
                crazyList.add("87794E");
                crazyList.add("D80073");
                crazyList.add("6D8764");
                crazyList.add("825A2C");
                crazyList.add("4d79ff");
                crazyList.add("ff6600");
                crazyList.add("AA00FF");
                crazyList.add("1BA1E2");
                crazyList.add("026911");
                crazyList.add("82305f");
                crazyList.add("9e8c00");
                crazyList.add("f5b66e");
                crazyList.add("d3fc19");
                crazyList.add("b0e69a");
                crazyList.add("217f8a");
                crazyList.add("abe7eb");
                // Registers this page as the launcher's active page before any view is built.
                Launcher.instance.activePage = this;
                final LinearLayout linearLayout = new LinearLayout(launcher);
                linearLayout.setLayoutParams(container.getLayoutParams());
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // topOffset pads the content below the top of the page; padding adds space under
                // it.
                linearLayout.setPadding(0, topOffset, 0, padding);
                container.addView(linearLayout);
                // Added after the content layout so it is drawn above it, then hidden until
                // needed.
                final View loadingView = com.lw.revolutionarylauncher3.utils.LauncherUtils.createLoadingLayout(launcher, pageWidth, padding,
                        launcher.getResources().getString(R.string.please_wait), "#BFFFFFFF", "#000000");
                container.addView(loadingView);
                loadingView.setVisibility(View.GONE);
                setTitle(launcher.getResources().getString(R.string.notification_color));
                // Argument 0 distinguishes the back button from the "more" button, which gets 1
                // with the same listener type.
                backButton.setOnClickListener(new CloseActionListener(this, 0));
                overlay = new RelativeLayout(launcher);
                overlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                overlay.setBackgroundColor(Color.parseColor("#D9000000"));
                overlay.setClickable(true);
                // Added last, so it draws above both the content and the loading view when shown.
                container.addView(overlay);
                overlay.setVisibility(View.GONE);
                final ScrollView view = new ScrollView(launcher);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The grid is inset by two paddings on each side: with pageWidth 1080 and padding
                // 20, childWidth is 1000 and the setX offset of 40 centers it.
                final int childWidth = pageWidth - padding * 4;
                final LinearLayout gridLayout = new LinearLayout(launcher);
                final RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(childWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                gridLayout.setLayoutParams(childParams);
                gridLayout.setX(padding * 2);
                gridLayout.setY(padding);
                childParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                gridLayout.setOrientation(LinearLayout.VERTICAL);
                gridLayout.setBackgroundColor(Color.TRANSPARENT);
                view.addView(gridLayout);
                // Five equal cells per row; continuing the example, cellSize is 200 and iconSize
                // is 200 - 60 = 140, leaving a margin around each centered swatch.
                final int cellSize = childWidth / 5;
                final int iconSize = cellSize - padding * 3;
                int filledSlots = 0;
                // 7 rows of 5 swatches, one per color in the list
                for (int row = 0; row < 7; row++) {
                    final LinearLayout columnWrapper = new LinearLayout(launcher);
                    columnWrapper.setLayoutParams(new LinearLayout.LayoutParams(childWidth, cellSize));
                    gridLayout.addView(columnWrapper);
                    columnWrapper.setBackgroundColor(Color.TRANSPARENT);
                    for (int column = 0; column < 5; column++) {
                        final RelativeLayout wrapper = new RelativeLayout(launcher);
                        wrapper.setLayoutParams(new RelativeLayout.LayoutParams(cellSize, cellSize));
                        wrapper.setBackgroundColor(Color.TRANSPARENT);
                        final ColorSwatchView swatch = new ColorSwatchView(launcher, iconSize, iconSize, theme, prefs);
                        final RelativeLayout.LayoutParams swatchParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                        swatchParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        swatch.setLayoutParams(swatchParams);
                        swatch.setBackgroundColor(Color.TRANSPARENT);
                        wrapper.addView(swatch);
                        // Paints the swatch in the list color with a fully transparent second
                        // color.
                        HexFormat.setSwatchColor(swatch, (String) crazyList.get(filledSlots), "00000000", padding);
                        columnWrapper.addView(wrapper);
                        // Each listener gets the swatch's list index and the code 2; the theme
                        // variant passes 4 instead.
                        swatch.setOnClickListener(new NoteActionListener(filledSlots, 2, this));
                        filledSlots++;
                    }
                }
                // Bar height is one seventh of the page width, and its width is 60 percent: with
                // pageWidth 1080 that is 648 by 154, shifted 162 pixels right inside the grid.
                final int barHeight = pageWidth / 7;
                final BottomBar bottomBar = new BottomBar(pageWidth * 60 / 100, barHeight, launcher, theme);
                final ViewGroup.MarginLayoutParams layoutParams4 = new LinearLayout.LayoutParams(pageWidth * 60 / 100, barHeight);
                layoutParams4.setMargins(padding / 2, padding * 2, padding / 2, padding);
                bottomBar.setLayoutParams(layoutParams4);
                bottomBar.setX(pageWidth * 15 / 100.0F);
                bottomBar.setBackgroundColor(Color.TRANSPARENT);
                final TextView textView = new TextView(launcher);
                final RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
                layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView.setLayoutParams(layoutParams5);
                textView.setText(launcher.getResources().getString(R.string.more) + " "
                        + launcher.getResources().getString(R.string.color));
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(10, 10, 10, 10);
                LauncherUtils.styleText(textView, 16, fontSize, accentColor, typeface, 0);
                bottomBar.addView(textView);
                // Argument 1 marks the "more" button, unlike the back button's 0.
                textView.setOnClickListener(new CloseActionListener(this, 1));
                // The bar is the grid's last child, so it scrolls with the swatches and sits under
                // the seventh row.
                gridLayout.addView(bottomBar);
                linearLayout.addView(view);
                return container;
            }
            default: {
                prepare();
                crazyList.add("FF0000");
                crazyList.add("FFCD02");
                crazyList.add("0BD318");
                crazyList.add("87CEFA");
                crazyList.add("01FDD7");
                crazyList.add("FF2D55");
                crazyList.add("C86EDF");
                crazyList.add("808000");
                crazyList.add("E91E63");
                crazyList.add("F0A30A");
                crazyList.add("A04000");
                crazyList.add("647687");
                crazyList.add("EF4DB6");
                crazyList.add("b3ffb3");
                crazyList.add("6A00FF");
                crazyList.add("A20025");
                crazyList.add("FFFFFF");
                crazyList.add("CCCCCC");
                crazyList.add("76608A");
                crazyList.add("87794E");
                crazyList.add("D80073");
                crazyList.add("6D8764");
                crazyList.add("825A2C");
                crazyList.add("4d79ff");
                crazyList.add("ff6600");
                crazyList.add("AA00FF");
                crazyList.add("1BA1E2");
                crazyList.add("026911");
                crazyList.add("82305f");
                crazyList.add("9e8c00");
                crazyList.add("f5b66e");
                crazyList.add("d3fc19");
                crazyList.add("b0e69a");
                crazyList.add("217f8a");
                crazyList.add("abe7eb");
                Launcher.instance.activePage = this;
                final LinearLayout linearLayout2 = new LinearLayout(launcher);
                linearLayout2.setLayoutParams(container.getLayoutParams());
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                // Opaque black behind the theme variant; the notification variant sets no
                // background on this layout.
                linearLayout2.setBackgroundColor(-16777216);
                linearLayout2.setPadding(0, topOffset, 0, padding);
                container.addView(linearLayout2);
                final View loadingView2 = com.lw.revolutionarylauncher3.utils.LauncherUtils.createLoadingLayout(launcher, pageWidth, padding,
                        launcher.getResources().getString(R.string.please_wait), "#BFFFFFFF", "#000000");
                container.addView(loadingView2);
                loadingView2.setVisibility(View.GONE);
                setTitle(launcher.getResources().getString(R.string.themeColor));
                // The theme variant routes the back and "more" buttons through ApplyClickListener
                // rather than CloseActionListener, again with 0 and 1.
                backButton.setOnClickListener(new ApplyClickListener(this, 0));
                overlay = new RelativeLayout(launcher);
                overlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                overlay.setBackgroundColor(Color.parseColor("#D9000000"));
                overlay.setClickable(true);
                container.addView(overlay);
                overlay.setVisibility(View.GONE);
                final ScrollView view3 = new ScrollView(launcher);
                // Unlike the notification variant, the scroll view and the grid inside it both
                // match their parent's height.
                view3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                final int childWidth2 = pageWidth - padding * 4;
                final LinearLayout gridLayout2 = new LinearLayout(launcher);
                final RelativeLayout.LayoutParams childParams2 = new RelativeLayout.LayoutParams(childWidth2, ViewGroup.LayoutParams.MATCH_PARENT);
                gridLayout2.setLayoutParams(childParams2);
                gridLayout2.setX(padding * 2);
                gridLayout2.setY(padding);
                childParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                gridLayout2.setOrientation(LinearLayout.VERTICAL);
                gridLayout2.setBackgroundColor(Color.TRANSPARENT);
                view3.addView(gridLayout2);
                final int cellSize2 = childWidth2 / 5;
                final int iconSize2 = cellSize2 - padding * 3;
                int filledSlots2 = 0;
                // 7 rows of 5 swatches, one per color in the list
                for (int row = 0; row < 7; row++) {
                    final LinearLayout columnWrapper2 = new LinearLayout(launcher);
                    columnWrapper2.setLayoutParams(new LinearLayout.LayoutParams(childWidth2, cellSize2));
                    gridLayout2.addView(columnWrapper2);
                    columnWrapper2.setBackgroundColor(Color.TRANSPARENT);
                    for (int column = 0; column < 5; column++) {
                        final RelativeLayout wrapper2 = new RelativeLayout(launcher);
                        wrapper2.setLayoutParams(new RelativeLayout.LayoutParams(cellSize2, cellSize2));
                        wrapper2.setBackgroundColor(Color.TRANSPARENT);
                        final ColorSwatchView swatch2 = new ColorSwatchView(launcher, iconSize2, iconSize2, theme, prefs);
                        final RelativeLayout.LayoutParams swatchParams2 = new RelativeLayout.LayoutParams(iconSize2, iconSize2);
                        swatchParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                        swatch2.setLayoutParams(swatchParams2);
                        swatch2.setBackgroundColor(Color.TRANSPARENT);
                        wrapper2.addView(swatch2);
                        HexFormat.setSwatchColor(swatch2, (String) crazyList.get(filledSlots2), "00000000", padding);
                        columnWrapper2.addView(wrapper2);
                        // Same index as the notification variant, but with code 4.
                        swatch2.setOnClickListener(new NoteActionListener(filledSlots2, 4, this));
                        filledSlots2++;
                    }
                }
                final int barHeight2 = pageWidth / 7;
                final BottomBar bottomBar2 = new BottomBar(pageWidth * 60 / 100, barHeight2, launcher, theme);
                final ViewGroup.MarginLayoutParams layoutParams9 = new LinearLayout.LayoutParams(pageWidth * 60 / 100, barHeight2);
                layoutParams9.setMargins(padding / 2, padding * 2, padding / 2, padding);
                bottomBar2.setLayoutParams(layoutParams9);
                bottomBar2.setX(pageWidth * 15 / 100.0F);
                bottomBar2.setBackgroundColor(Color.TRANSPARENT);
                final TextView textView2 = new TextView(launcher);
                final RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight2);
                layoutParams10.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView2.setLayoutParams(layoutParams10);
                textView2.setText(launcher.getResources().getString(R.string.more) + " "
                        + launcher.getResources().getString(R.string.themeColor));
                textView2.setGravity(Gravity.CENTER);
                textView2.setPadding(10, 10, 10, 10);
                LauncherUtils.styleText(textView2, 16, fontSize, accentColor, typeface, 0);
                bottomBar2.addView(textView2);
                textView2.setOnClickListener(new ApplyClickListener(this, 1));
                gridLayout2.addView(bottomBar2);
                linearLayout2.addView(view3);
                // Only the theme variant refreshes the system bars once the page is built.
                Launcher.instance.refreshSystemBars();
                return container;
            }
        }
    }

    @Override
    public final boolean isChecked() {
        // Both cases do the same thing: any open dialog is cancelled first, even when keepOpen
        // makes the method return true.
        switch (this.mode) {
            case 0: {
                if (animator != null) {
                    animator.dialog.cancel();
                }
                if (keepOpen) {
                    return true;
                }
                // Reached only when keepOpen is false, restoring the system bar colors before
                // returning false.
                LauncherUtils.resetSystemBarColors();
                return false;
            }
            default: {
                if (animator != null) {
                    animator.dialog.cancel();
                }
                if (keepOpen) {
                    return true;
                }
                LauncherUtils.resetSystemBarColors();
                return false;
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        // Both cases are identical: keepOpen returns true at once, otherwise the launcher's system
        // bars are refreshed and false is returned.
        switch (this.mode) {
            case 0:
                if (keepOpen) {
                    return true;
                }
                Launcher.instance.refreshSystemBars();
                return false;
            default:
                if (keepOpen) {
                    return true;
                }
                Launcher.instance.refreshSystemBars();
                return false;
        }
    }
}
