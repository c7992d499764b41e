/*
 * Binds one settings row in the app list and turns a tap on it into an action chosen by the string
 * stored under the R.string.TAG_CLICK tag of the row view. Most tags build a modal panel in code:
 * a full-screen dimmed RelativeLayout kept in a field of the presenter's CurveDrawer, a centered
 * card sized from that drawer's size, labels and either a switch or yes/no buttons, and only then
 * is the panel added to the presenter's container. Switch changes and taps on buttons or the
 * dimmed backdrop go to ActionClickListener, SwitchCheckListener or DockTouchListener, each built
 * with the drawer plus a status view or an int code. WALLPAPER_BRIGHTNESS hands a BrightnessPicker
 * to HexFormat.showDialog, and TIME_FORMAT opens the system date settings screen.
 */
package launcher.appdrawer;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.ui.pattern.PolarMath;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.HexFormat;

import app.preview.BottomBar;
import app.preview.GestureRowLayout;
import app.preview.GlyphView;
import app.preview.IconPreviewView;

import wallpaper.BrightnessPicker;

/**
 * Row holder that keeps its presenter and the row's icon and title views; it registers itself as
 * the row's click listener, so every tap on the row runs onClick below.
 */
public final class SettingsTileHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Source of the container that panels are attached to and of the CurveDrawer whose size,
     * colors, typeface, launcher and prefs every panel reads.
     */
    public final AppListAdapter presenter;
    public final ImageView icon;
    public final TextView title;

    /**
     * Expects the row to hold an ImageView at child 0 and a TextView at child 1; any other layout
     * makes the casts throw ClassCastException when the holder is created.
     */
    public SettingsTileHolder(AppListAdapter presenter, GestureRowLayout view) {
        super(view);
        this.presenter = presenter;

        icon = (ImageView) view.getChildAt(0);
        title = (TextView) view.getChildAt(1);

        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The tag must already be on the clicked view; a missing tag gives null, and switching on
        // a null String throws NullPointerException, while any tag not listed below simply does
        // nothing.
        String tag = (String) view.getTag(R.string.TAG_CLICK);
        switch (tag) {
            // Builds the daily wallpaper change panel: a heading, an enabled/disabled status, a
            // hint line and a switch, all on a card centered over a dimmed backdrop.
            case "CHANGE_WALLPAPER": {
                ViewGroup cont = presenter.container;
                CurveDrawer prt = presenter.clickListener;
                Launcher.instance.refresh();
                // Worked example with prt.size = 1080: pad = 1080 / 40 = 27, wdt = 1080 - 180 =
                // 900, hgt = 900 * 50 / 100 = 450 and rcs = 900 / 15 = 60, all in integer
                // division.
                int wdt = prt.size;
                // pad is taken from the full size before wdt is shrunk by a sixth, so it stays
                // 1/40 of the unshrunk size.
                int pad = wdt / 40;
                wdt = wdt - wdt / 6;
                int hgt = wdt * 50 / 100;
                int rcs = wdt / 15;

                // The panel is kept on the drawer so code holding the drawer can reach it later;
                // each tap builds a new one and replaces the previous reference.
                prt.wallpaperOverlay = new RelativeLayout(prt.launcher);
                PolarMath.setLayoutSize(MATCH_PARENT, MATCH_PARENT, prt.wallpaperOverlay);
                // The color string is in #AARRGGBB form, so the backdrop is black with partial
                // alpha and the screen behind it stays faintly visible.
                prt.wallpaperOverlay
                        .setBackgroundColor(Color.parseColor("#B9000000"));

                IconPreviewView wpprv = new IconPreviewView(prt.launcher, wdt, hgt, prt.colorName);
                RelativeLayout.LayoutParams wplp = new RelativeLayout.LayoutParams(wdt, hgt);
                wplp.addRule(RelativeLayout.CENTER_IN_PARENT);
                wpprv.setLayoutParams(wplp);
                // Making the card clickable lets it consume its own taps, so touches on the card
                // do not fall through to the backdrop listener set just below.
                wpprv.setClickable(true);

                wpprv.setBackgroundColor(Color.TRANSPARENT);
                prt.wallpaperOverlay.addView(wpprv);
                // Only taps on the dimmed area outside the card reach this listener; it gets the
                // drawer and the code 2, which is the value this panel passes.
                prt.wallpaperOverlay.setOnClickListener(new DockTouchListener(prt, 2));

                TextView changeWallInfo = new TextView(prt.launcher);
                RelativeLayout.LayoutParams cwil = new RelativeLayout.LayoutParams(wdt * 65 / 100,
                        WRAP_CONTENT);
                // Left and top margins are three pads, and the top adds rcs, which with the
                // example numbers is 81 px left and 60 + 81 = 141 px top.
                cwil.setMargins(pad * 3, rcs + pad * 3, pad, pad);
                changeWallInfo.setLayoutParams(cwil);
                // The rule is added after setLayoutParams, yet it still applies because the view
                // holds this same params object and the RelativeLayout reads its rules when it
                // lays the child out.
                cwil.addRule(RelativeLayout.CENTER_VERTICAL);
                PolarMath.setText(prt.launcher, R.string.change_wallpaper_daily, changeWallInfo);
                HexFormat.styleText(changeWallInfo, 16, prt.textColor,
                        prt.accentHex, prt.typeface, 0);
                wpprv.addView(changeWallInfo);

                TextView changeWallStatus = new TextView(prt.launcher);
                RelativeLayout.LayoutParams cwslp = new RelativeLayout.LayoutParams(WRAP_CONTENT,
                        WRAP_CONTENT);
                // The right margin pad * 3 / 2 is 40 px for pad = 27, keeping the right-aligned
                // status clear of the card edge.
                cwslp.setMargins(pad, rcs + pad * 3, pad * 3 / 2, pad);
                changeWallStatus.setLayoutParams(cwslp);
                // setY is a translation applied on top of the laid-out position, so the status is
                // drawn rcs pixels lower than its margins place it.
                changeWallStatus.setY(rcs);
                cwslp.addRule(RelativeLayout.CENTER_VERTICAL);
                cwslp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                PolarMath.setText(prt.launcher, R.string.disabled, changeWallStatus);
                HexFormat.styleText(changeWallStatus, 12, prt.textColor,
                        prt.accentHex, prt.typeface, 0);
                wpprv.addView(changeWallStatus);

                TextView applyWallpaper = new TextView(prt.launcher);
                RelativeLayout.LayoutParams awlp = new RelativeLayout.LayoutParams(wdt * 60 / 100,
                        WRAP_CONTENT);
                awlp.setMargins(pad * 3, rcs + pad * 8, pad, pad);
                applyWallpaper.setLayoutParams(awlp);
                awlp.addRule(RelativeLayout.CENTER_VERTICAL);
                // The hint line is shifted by 130 percent of rcs, which is 78 px when rcs is 60,
                // placing it below the heading.
                applyWallpaper.setY(rcs * 130 / 100);
                PolarMath.setText(prt.launcher, R.string.apply_wallpaper_daily, applyWallpaper);
                HexFormat.styleText(applyWallpaper, 10, prt.textColor,
                        prt.accentHex, prt.typeface, 0);
                // The hint is capped at two lines so a long translation cannot push past the card
                // height.
                applyWallpaper.setMaxLines(2);
                wpprv.addView(applyWallpaper);

                RelativeLayout.LayoutParams wbccl;
                SwitchCompat wallpaperBackgroundChangeCheckBox =
                        new SwitchCompat(prt.launcher);
                wbccl = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                wallpaperBackgroundChangeCheckBox.setLayoutParams(wbccl);
                // A negative X translation moves the right-aligned switch one pad to the left, 27
                // px in the example.
                wallpaperBackgroundChangeCheckBox.setX(-pad);
                wbccl.addRule(RelativeLayout.CENTER_VERTICAL);
                wbccl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                wallpaperBackgroundChangeCheckBox.setChecked(false);
                wpprv.addView(wallpaperBackgroundChangeCheckBox);
                // The switch starts on only when the stored wallpaper change preference is true; a
                // missing preference reads as false and leaves it off with the status still
                // showing disabled.
                if (prt.prefs.getBoolean(R.string.pref_key__wallpaper_change, false)) {
                    changeWallStatus.setText(prt.launcher.getResources().getString(R.string.enabled));
                    wallpaperBackgroundChangeCheckBox.setChecked(true);
                } else {
                    wallpaperBackgroundChangeCheckBox.setChecked(false);
                }
                wallpaperBackgroundChangeCheckBox.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
                // ColorStateList checks these state sets in order and takes the first that
                // matches: a minus sign means the state is absent, so the first row matches a
                // disabled switch, and the empty array matches anything left over.
                int[][] wallpaperbeckCheck1 = new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                };
                // Thumb colors line up with the state rows: blue when disabled, the accent color
                // from accentHex when checked, and light gray otherwise.
                int[] beckCheck2s = new int[]{
                        Color.BLUE,
                        PolarMath.parseColor(new StringBuilder("#"), prt.accentHex),
                        Color.parseColor("#D0D0D0")
                };
                ColorStateList wallpaperBeckCheck2 = new ColorStateList(wallpaperbeckCheck1, beckCheck2s);
                // Track colors use the same state order, blue when disabled and gray for both
                // checked and unchecked.
                int[][] wallpaperTrckCheck1 = new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                };
                int[] wallpaperTrckCheck2s = new int[]{
                        Color.BLUE,
                        Color.GRAY,
                        Color.GRAY
                };

                ColorStateList wallpaperTrckCheck2 = new ColorStateList(wallpaperTrckCheck1, wallpaperTrckCheck2s);
                // The thumb and track drawables get these lists directly, after the single light
                // gray tint set on the switch a few lines above.
                wallpaperBackgroundChangeCheckBox.getThumbDrawable().setTintList(wallpaperBeckCheck2);
                wallpaperBackgroundChangeCheckBox.getTrackDrawable().setTintList(wallpaperTrckCheck2);
                // The listener is attached only after setChecked has set the starting state, so
                // that initial change does not reach ActionClickListener; it gets the status view
                // so it can update the enabled/disabled text.
                wallpaperBackgroundChangeCheckBox
                        .setOnCheckedChangeListener(new ActionClickListener(prt, changeWallStatus));
                // The panel is added to the container only once it is fully built, so it appears
                // in its final form.
                cont.addView(prt.wallpaperOverlay);
                break;
            }

            // Builds a BrightnessPicker and hands it to HexFormat.showDialog together with the
            // same string used as the tag.
            case "WALLPAPER_BRIGHTNESS": {
                HexFormat.showDialog(new BrightnessPicker().build(),
                        "WALLPAPER_BRIGHTNESS");
                break;
            }

            // Builds the dark mode panel with the same sizes, backdrop and card as the wallpaper
            // panel, but its backdrop code is 0 and switch changes go to SwitchCheckListener with
            // the code 0.
            case "DARK_MODE": {
                ViewGroup cont = presenter.container;
                CurveDrawer prt = presenter.clickListener;
                Launcher.instance.refresh();
                int amr = prt.size;
                int pad = amr / 40;
                amr = amr - amr / 6;
                int hgt = amr * 50 / 100;
                int rcs = amr / 15;


                prt.darkOverlay = new RelativeLayout(prt.launcher);
                PolarMath.setLayoutSize(MATCH_PARENT, MATCH_PARENT, prt.darkOverlay);
                prt.darkOverlay
                        .setBackgroundColor(Color.parseColor("#B9000000"));
                prt.darkOverlay.setOnClickListener(new DockTouchListener(prt, 0));

                IconPreviewView wpprv = new IconPreviewView(prt.launcher, amr, hgt, prt.colorName);
                RelativeLayout.LayoutParams darklp = new RelativeLayout.LayoutParams(amr, hgt);
                darklp.addRule(RelativeLayout.CENTER_IN_PARENT);
                wpprv.setLayoutParams(darklp);
                wpprv.setClickable(true);

                wpprv.setBackgroundColor(Color.TRANSPARENT);
                prt.darkOverlay.addView(wpprv);

                TextView changeWallInfo = new TextView(prt.launcher);
                RelativeLayout.LayoutParams cwil = new RelativeLayout.LayoutParams(amr * 60 / 100,
                        WRAP_CONTENT);
                // With size 1080 the label is 900 * 60 / 100 = 540 px wide, leaving room on the
                // right for the status and the switch.
                cwil.setMargins(pad * 3, rcs + pad * 3, pad, pad);
                changeWallInfo.setLayoutParams(cwil);
                cwil.addRule(RelativeLayout.CENTER_VERTICAL);
                PolarMath.setText(prt.launcher, R.string.dark_mode, changeWallInfo);
                HexFormat.styleText(changeWallInfo, 16, prt.textColor,
                        prt.accentHex, prt.typeface, 0);
                wpprv.addView(changeWallInfo);

                TextView changeWallStatus = new TextView(prt.launcher);
                RelativeLayout.LayoutParams cwslp = new RelativeLayout.LayoutParams(WRAP_CONTENT,
                        WRAP_CONTENT);
                cwslp.setMargins(pad, rcs + pad * 3, pad * 3 / 2, pad);
                changeWallStatus.setLayoutParams(cwslp);
                changeWallStatus.setY(rcs);
                cwslp.addRule(RelativeLayout.CENTER_VERTICAL);
                cwslp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                PolarMath.setText(prt.launcher, R.string.disabled, changeWallStatus);
                HexFormat.styleText(changeWallStatus, 12, prt.textColor,
                        prt.accentHex, prt.typeface, 0);
                wpprv.addView(changeWallStatus);

                SwitchCompat wallpaperBackgroundChangeCheckBox
                        = new SwitchCompat(prt.launcher);
                RelativeLayout.LayoutParams wbccl = new RelativeLayout.LayoutParams(WRAP_CONTENT,
                        WRAP_CONTENT);
                wallpaperBackgroundChangeCheckBox.setLayoutParams(wbccl);
                wallpaperBackgroundChangeCheckBox.setX(-pad);
                wbccl.addRule(RelativeLayout.CENTER_VERTICAL);
                wbccl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                wpprv.addView(wallpaperBackgroundChangeCheckBox);
                // The on and off labels come from string resources, so they follow the device
                // language.
                wallpaperBackgroundChangeCheckBox.setTextOff(prt.launcher.getResources().getString(R.string.off));
                wallpaperBackgroundChangeCheckBox.setTextOn(prt.launcher.getResources().getString(R.string.on));
                // The starting switch state and the enabled text come from prefs.isDarkMode rather
                // than from a raw boolean key.
                if (prt.prefs.isDarkMode()) {
                    wallpaperBackgroundChangeCheckBox.setChecked(true);
                    PolarMath.setText(prt.launcher, R.string.enabled, changeWallStatus);
                } else {
                    wallpaperBackgroundChangeCheckBox.setChecked(false);
                }
                wallpaperBackgroundChangeCheckBox.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
                int[][] wallpaperbeckCheck1 = new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                };

                int[] beckCheckpss = new int[]{

                        Color.BLUE,
                        PolarMath.parseColor(new StringBuilder("#"), prt.accentHex),
                        Color.parseColor("#D0D0D0")
                };

                ColorStateList wallpaperBeckCheck2 = new ColorStateList(wallpaperbeckCheck1, beckCheckpss);
                int[][] wallpaperTrckCheck1 = new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                };

                int[] wallpaperTrckCheck2s = new int[]{
                        Color.BLUE,
                        Color.GRAY,
                        Color.GRAY
                };

                ColorStateList wallpaperTrckCheck2 = new ColorStateList(wallpaperTrckCheck1, wallpaperTrckCheck2s);
                wallpaperBackgroundChangeCheckBox.getThumbDrawable().setTintList(wallpaperBeckCheck2);
                wallpaperBackgroundChangeCheckBox.getTrackDrawable().setTintList(wallpaperTrckCheck2);
                // SwitchCheckListener receives the drawer, the status view and the code 0 used by
                // this panel; the listener is set after the initial setChecked so that call does
                // not reach it.
                wallpaperBackgroundChangeCheckBox
                        .setOnCheckedChangeListener(new SwitchCheckListener(prt,
                                changeWallStatus, 0));
                cont.addView(prt.darkOverlay);
                break;
            }
            // Opens the system date and time settings screen in a new task; no panel is built for
            // this tag.
            case "TIME_FORMAT": {
                try {
                    Intent intent = new Intent("android.settings.DATE_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // resolveActivity returns null when no activity handles the action, and
                    // checking it first avoids the ActivityNotFoundException that startActivity
                    // would throw.
                    if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                        Launcher.instance.startActivity(intent);
                    }
                } catch (Exception e) {
                    // The date settings screen could not be opened; nothing else to do.
                }
                break;
            }

            // Builds the battery saver panel, same layout as dark mode, with backdrop code 1 and
            // SwitchCheckListener code 1.
            case "BATTERY_SAVER": {
                ViewGroup cont = presenter.container;
                CurveDrawer prt = presenter.clickListener;
                Launcher.instance.refresh();
                int amr = prt.size;
                int pad = amr / 40;
                amr = amr - amr / 6;
                int hgt = amr * 50 / 100;
                int rcs = amr / 15;

                prt.batteryOverlay = new RelativeLayout(prt.launcher);
                PolarMath.setLayoutSize(MATCH_PARENT, MATCH_PARENT, prt.batteryOverlay);
                prt.batteryOverlay
                        .setBackgroundColor(Color.parseColor("#B9000000"));
                prt.batteryOverlay.setOnClickListener(new DockTouchListener(prt, 1));

                IconPreviewView wpprv = new IconPreviewView(prt.launcher, amr, hgt, prt.colorName);
                RelativeLayout.LayoutParams darklp = new RelativeLayout.LayoutParams(amr, hgt);
                darklp.addRule(RelativeLayout.CENTER_IN_PARENT);
                wpprv.setLayoutParams(darklp);
                wpprv.setClickable(true);

                wpprv.setBackgroundColor(Color.TRANSPARENT);
                prt.batteryOverlay.addView(wpprv);

                TextView changeWallInfo = new TextView(prt.launcher);
                RelativeLayout.LayoutParams cwil = new RelativeLayout.LayoutParams(amr * 60 / 100,
                        WRAP_CONTENT);
                cwil.setMargins(pad * 3, rcs + pad * 3, pad, pad);
                changeWallInfo.setLayoutParams(cwil);
                cwil.addRule(RelativeLayout.CENTER_VERTICAL);
                PolarMath.setText(prt.launcher, R.string.battery_saver_mode, changeWallInfo);
                HexFormat.styleText(changeWallInfo, 16, prt.textColor,
                        prt.accentHex, prt.typeface, 0);
                // The battery saver heading may wrap, so it is capped at two lines inside the
                // half-height card.
                changeWallInfo.setMaxLines(2);
                wpprv.addView(changeWallInfo);

                TextView changeWallStatus = new TextView(prt.launcher);
                RelativeLayout.LayoutParams cwslp = new RelativeLayout.LayoutParams(WRAP_CONTENT,
                        WRAP_CONTENT);
                cwslp.setMargins(pad, rcs + pad * 3, pad * 3 / 2, pad);
                changeWallStatus.setLayoutParams(cwslp);
                changeWallStatus.setY(rcs);
                cwslp.addRule(RelativeLayout.CENTER_VERTICAL);
                cwslp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                PolarMath.setText(prt.launcher, R.string.disabled, changeWallStatus);
                HexFormat.styleText(changeWallStatus, 12, prt.textColor,
                        prt.accentHex, prt.typeface, 0);
                wpprv.addView(changeWallStatus);

                SwitchCompat batterySaverSwitch
                        = new SwitchCompat(prt.launcher);
                RelativeLayout.LayoutParams wbccl = new RelativeLayout.LayoutParams(WRAP_CONTENT,
                        WRAP_CONTENT);
                batterySaverSwitch.setLayoutParams(wbccl);
                batterySaverSwitch.setX(-pad);
                wbccl.addRule(RelativeLayout.CENTER_VERTICAL);
                wbccl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                wpprv.addView(batterySaverSwitch);
                // Battery saver counts as on while animations are switched off.
                if (prt.prefs.getBoolean(R.string.pref_key__animation_status, true)) {
                    batterySaverSwitch.setChecked(false);
                } else {
                    changeWallStatus.setText(prt.launcher.getResources().getString(R.string.enabled));
                    batterySaverSwitch.setChecked(true);
                }
                batterySaverSwitch.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
                int[][] wallpaperbeckCheck1 = new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                };

                int[] beckCheckpss = new int[]{

                        Color.BLUE,
                        PolarMath.parseColor(new StringBuilder("#"), prt.accentHex),
                        Color.parseColor("#D0D0D0")
                };

                ColorStateList wallpaperBeckCheck2 = new ColorStateList(wallpaperbeckCheck1, beckCheckpss);
                int[][] wallpaperTrckCheck1 = new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                };

                int[] wallpaperTrckCheck2s = new int[]{
                        Color.BLUE,
                        Color.GRAY,
                        Color.GRAY
                };

                ColorStateList wallpaperTrckCheck2 = new ColorStateList(wallpaperTrckCheck1, wallpaperTrckCheck2s);
                batterySaverSwitch.getThumbDrawable().setTintList(wallpaperBeckCheck2);
                batterySaverSwitch.getTrackDrawable().setTintList(wallpaperTrckCheck2);
                // Code 1 is what this panel passes to SwitchCheckListener, set after the initial
                // setChecked so that call does not trigger it.
                batterySaverSwitch
                        .setOnCheckedChangeListener(new SwitchCheckListener(prt,
                                changeWallStatus, 1));
                cont.addView(prt.batteryOverlay);
                break;
            }

            // Builds the restart confirmation panel: a heading, a question, and yes and no buttons
            // along the card's bottom edge.
            case "RESTART": {
                ViewGroup cont = presenter.container;
                CurveDrawer prt = presenter.clickListener;
                Launcher.instance.refresh();
                int wdt = prt.size;
                int pad = wdt / 40;
                wdt = wdt - wdt / 6;
                // The card is taller here, 70 percent of its width, which is 900 * 70 / 100 = 630
                // px for size 1080, to fit two text blocks and the button row.
                int hgt = wdt * 70 / 100;
                int rcs = wdt / 15;

                prt.restartOverlay = new RelativeLayout(prt.launcher);
                PolarMath.setLayoutSize(MATCH_PARENT, MATCH_PARENT, prt.restartOverlay);
                prt.restartOverlay
                        .setBackgroundColor(Color.parseColor("#B9000000"));
                // Taps on the backdrop go to DockTouchListener with code 3, separate from the yes
                // and no codes set further down.
                prt.restartOverlay.setOnClickListener(new DockTouchListener(prt, 3));

                IconPreviewView rsprv = new IconPreviewView(prt.launcher, wdt, hgt, prt.colorName);
                RelativeLayout.LayoutParams rslp = new RelativeLayout.LayoutParams(wdt, hgt);
                rslp.addRule(RelativeLayout.CENTER_IN_PARENT);
                rsprv.setLayoutParams(rslp);
                rsprv.setClickable(true);
                rsprv.setBackgroundColor(Color.TRANSPARENT);
                prt.restartOverlay.addView(rsprv);


                TextView uninstallInfo = new TextView(prt.launcher);
                RelativeLayout.LayoutParams rsil = new RelativeLayout.LayoutParams(wdt * 85 / 100,
                        WRAP_CONTENT);
                // Top margin rcs * 3 / 2 is 90 px when rcs is 60, and the text block spans 85
                // percent of the card, 765 px.
                rsil.setMargins(pad, rcs * 3 / 2, pad, pad);
                uninstallInfo.setLayoutParams(rsil);
                rsil.addRule(RelativeLayout.CENTER_HORIZONTAL);
                uninstallInfo.setGravity(Gravity.CENTER_HORIZONTAL);
                PolarMath.setText(prt.launcher, R.string.are_you_sure, uninstallInfo);
                HexFormat.styleText(uninstallInfo, 18, prt.textColor, prt.accentHex,
                        prt.typeface, 1);
                uninstallInfo.setMaxLines(2);
                rsprv.addView(uninstallInfo);

                TextView uninstall = new TextView(prt.launcher);
                RelativeLayout.LayoutParams unll = new RelativeLayout.LayoutParams(wdt * 85 / 100,
                        WRAP_CONTENT);
                uninstall.setLayoutParams(unll);
                unll.addRule(RelativeLayout.CENTER_IN_PARENT);
                uninstall.setGravity(Gravity.CENTER_HORIZONTAL);
                // The centered question is raised one pad, 27 px, so it sits above the card's
                // middle and clear of the buttons.
                uninstall.setY(-pad);
                PolarMath.setText(prt.launcher, R.string.do_you_want_restart_launcher, uninstall);
                HexFormat.styleText(uninstall, 14, prt.textColor, prt.accentHex,
                        prt.typeface, 0);
                uninstall.setMaxLines(2);
                rsprv.addView(uninstall);

                // Each button is a quarter of the card wide and 5 percent of prt.screenHeight
                // tall, for example 225 x 120 px on a 2400 px screen.
                BottomBar ok = new BottomBar(wdt / 4, prt.screenHeight * 5 / 100, prt.launcher, prt.colorName);
                RelativeLayout.LayoutParams ol = new RelativeLayout.LayoutParams(wdt / 4, prt.screenHeight * 5 / 100);
                ok.setLayoutParams(ol);
                ok.setPadding(pad * 2, 0, pad * 2, 0);
                // Both buttons are bottom aligned and centered horizontally, then translated: up
                // by rcs + rcs / 2 = 90 px and sideways by 2.5 rcs, so yes moves 150 px left and
                // no 150 px right.
                ok.setY(-rcs - rcs / 2);
                ok.setX(-rcs * 2 - rcs / 2);
                ol.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                ol.addRule(RelativeLayout.CENTER_HORIZONTAL);
                ok.setBackgroundColor(Color.TRANSPARENT);
                rsprv.addView(ok);

                TextView yes = new TextView(prt.launcher);
                RelativeLayout.LayoutParams yslp = new RelativeLayout.LayoutParams(WRAP_CONTENT,
                        WRAP_CONTENT);
                yslp.addRule(RelativeLayout.CENTER_IN_PARENT);
                yes.setLayoutParams(yslp);
                PolarMath.setText(prt.launcher, R.string.yes, yes);
                HexFormat.styleText(yes, 14, prt.textColor, prt.accentHex,
                        prt.typeface, 0);
                ok.addView(yes);
                // The yes button reports code 4 to DockTouchListener.
                ok.setOnClickListener(new DockTouchListener(prt, 4));

                BottomBar cancel = new BottomBar(wdt / 4, prt.screenHeight * 5 / 100, prt.launcher, prt.colorName);
                RelativeLayout.LayoutParams cl = new RelativeLayout.LayoutParams(wdt / 4, prt.screenHeight * 5 / 100);
                cancel.setLayoutParams(cl);
                cancel.setPadding(pad * 2, 0, pad * 2, 0);
                // Here the halves use float division, so an odd rcs keeps its fraction, while the
                // yes button above uses integer division; with rcs = 60 both give 90 and 150.
                cancel.setY(-rcs - rcs / 2.0F);
                cancel.setX(rcs * 2 + rcs / 2.0F);
                cancel.setBackgroundColor(Color.TRANSPARENT);
                cl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                cl.addRule(RelativeLayout.CENTER_HORIZONTAL);
                rsprv.addView(cancel);

                TextView no = new TextView(prt.launcher);
                RelativeLayout.LayoutParams nlp = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                no.setLayoutParams(nlp);
                nlp.addRule(RelativeLayout.CENTER_IN_PARENT);
                // The no button reports code 5; the listener is attached before the label is
                // added, which does not change how it fires.
                cancel.setOnClickListener(new DockTouchListener(prt, 5));
                PolarMath.setText(prt.launcher, R.string.no, no);
                HexFormat.styleText(no, 14, prt.textColor, prt.accentHex,
                        prt.typeface, 0);
                cancel.addView(no);
                cont.addView(prt.restartOverlay);
                break;
            }

            // Builds the reset confirmation panel as a vertical stack: heading, question, a longer
            // message, then a row with yes and no buttons.
            case "RESET": {
                ViewGroup cont = presenter.container;
                CurveDrawer prt = presenter.clickListener;
                Launcher.instance.refresh();
                int wdt = prt.size;
                int pad = wdt / 40;
                wdt = wdt - wdt / 6;
                int hgt = wdt * 85 / 100;
                int rcs = wdt / 15;

                prt.resetOverlay = new RelativeLayout(prt.launcher);
                PolarMath.setLayoutSize(MATCH_PARENT, MATCH_PARENT, prt.resetOverlay);
                prt.resetOverlay
                        .setBackgroundColor(Color.parseColor("#B9000000"));
                // Taps on the backdrop send code 6 to DockTouchListener.
                prt.resetOverlay.setOnClickListener(new DockTouchListener(prt, 6));

                // The card is a GlyphView used as a LinearLayout; its width is the shrunk size and
                // its height wraps its stacked children, so the longer message sets how tall it
                // grows.
                LinearLayout rsprv = new GlyphView(prt.launcher, prt.colorName);
                RelativeLayout.LayoutParams rslp = new RelativeLayout.LayoutParams(wdt, WRAP_CONTENT);
                rslp.addRule(RelativeLayout.CENTER_IN_PARENT);
                rsprv.setLayoutParams(rslp);
                rsprv.setClickable(true);
                rsprv.setBackgroundColor(Color.TRANSPARENT);
                rsprv.setOrientation(LinearLayout.VERTICAL);
                prt.resetOverlay.addView(rsprv);

                TextView areYouSureInfo = new TextView(prt.launcher);
                RelativeLayout.LayoutParams rsil = new RelativeLayout.LayoutParams(wdt, WRAP_CONTENT);
                // The heading gets rcs above it and one pad below it, 60 px and 27 px in the
                // example.
                rsil.setMargins(0, rcs, 0, pad);
                areYouSureInfo.setLayoutParams(rsil);
                rsil.addRule(RelativeLayout.CENTER_HORIZONTAL);
                areYouSureInfo.setGravity(Gravity.CENTER_HORIZONTAL);
                areYouSureInfo.setText(prt.launcher.getResources().getString(R.string.are_you_sure));
                areYouSureInfo.setBackgroundColor(Color.TRANSPARENT);
                HexFormat.styleText(areYouSureInfo, 18, prt.textColor, prt.accentHex,
                        prt.typeface, 1);

                rsprv.addView(areYouSureInfo);

                TextView uninstall = new TextView(prt.launcher);
                uninstall.setLayoutParams(new RelativeLayout.LayoutParams(wdt, WRAP_CONTENT));
                uninstall.setGravity(Gravity.CENTER);
                // Side padding of two pads, 54 px each, keeps the question off the card's edges
                // while it spans the full card width.
                uninstall.setPadding(pad * 2, 0, pad * 2, 0);
                PolarMath.setText(prt.launcher, R.string.do_you_want_reset_launcher, uninstall);
                HexFormat.styleText(uninstall, 16, prt.textColor, prt.accentHex,
                        prt.typeface, 0);
                uninstall.setMaxLines(2);
                uninstall.setBackgroundColor(Color.TRANSPARENT);
                rsprv.addView(uninstall);

                TextView resetMsg = new TextView(prt.launcher);
                resetMsg.setLayoutParams(new RelativeLayout.LayoutParams(wdt, WRAP_CONTENT));
                resetMsg.setGravity(Gravity.CENTER);
                resetMsg.setPadding(pad * 2, pad * 2, pad * 2, 0);
                PolarMath.setText(prt.launcher, R.string.reset_msg, resetMsg);
                HexFormat.styleText(resetMsg, 10, prt.textColor, prt.accentHex,
                        prt.typeface, 0);
                // The explanatory message may run up to six lines, set in the smallest text size
                // of the panel.
                resetMsg.setMaxLines(6);
                resetMsg.setBackgroundColor(Color.TRANSPARENT);
                // Line spacing adds 7 dp converted to pixels with the device's display metrics,
                // then multiplies the line height by 0.8.
                resetMsg.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, prt.launcher.getResources().getDisplayMetrics()), (float) 0.8);
                rsprv.addView(resetMsg);

                // The button row matches the card width and the button height, with two pads above
                // and three below so the buttons are not pressed against the card edge.
                LinearLayout yne = new LinearLayout(prt.launcher);
                ViewGroup.MarginLayoutParams aly = new LinearLayout.LayoutParams(wdt, prt.screenHeight * 5 / 100);
                aly.setMargins(0, pad * 2, 0, pad * 3);
                yne.setLayoutParams(aly);
                rsprv.addView(yne);

                BottomBar ok = new BottomBar(wdt / 4, prt.screenHeight * 5 / 100, prt.launcher, prt.colorName);
                RelativeLayout.LayoutParams ol = new RelativeLayout.LayoutParams(wdt / 4, prt.screenHeight * 5 / 100);
                ok.setLayoutParams(ol);
                // A new LinearLayout lays children out horizontally, and setX shifts the yes
                // button right by wdt / 7, about 128.6 px for wdt = 900.
                ok.setX(wdt / 7.0F);
                ok.setBackgroundColor(Color.TRANSPARENT);
                yne.addView(ok);

                TextView yes = new TextView(prt.launcher);
                RelativeLayout.LayoutParams yslp = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                yslp.addRule(RelativeLayout.CENTER_IN_PARENT);
                yes.setLayoutParams(yslp);
                PolarMath.setText(prt.launcher, R.string.yes, yes);
                HexFormat.styleText(yes, 14, prt.textColor, prt.accentHex,
                        prt.typeface, 0);
                ok.addView(yes);

                BottomBar cancel = new BottomBar(wdt / 4, prt.screenHeight * 5 / 100, prt.launcher, prt.colorName);
                RelativeLayout.LayoutParams cl = new RelativeLayout.LayoutParams(wdt / 4, prt.screenHeight * 5 / 100);
                cancel.setLayoutParams(cl);
                cancel.setBackgroundColor(Color.TRANSPARENT);
                // The no button is first placed after the yes button, at 225 px, then shifted by
                // wdt / 8 + wdt / 4 = 337.5 px, so its left edge lands near 562.5 px.
                cancel.setX(wdt / 8.0F + wdt / 4.0F);
                yne.addView(cancel);

                TextView no = new TextView(prt.launcher);
                RelativeLayout.LayoutParams nlp = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                no.setLayoutParams(nlp);
                nlp.addRule(RelativeLayout.CENTER_IN_PARENT);
                PolarMath.setText(prt.launcher, R.string.no, no);
                HexFormat.styleText(no, 14, prt.textColor, prt.accentHex,
                        prt.typeface, 0);
                cancel.addView(no);

                // Yes and no report codes 7 and 8 to DockTouchListener; both are attached once the
                // buttons and their labels are in place.
                ok.setOnClickListener(new DockTouchListener(prt, 7));
                cancel.setOnClickListener(new DockTouchListener(prt, 8));
                // As in the other panels, the reset panel is attached only after all of its
                // children have been built.
                cont.addView(prt.resetOverlay);
                break;
            }
        }
    }
}
