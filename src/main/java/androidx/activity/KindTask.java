/*
 * Runs one of several UI refresh jobs against target, and the integer kind fixed at construction
 * picks the job. Most jobs cast target to a view type, check that view's attached flag, recompute
 * a value from preferences or HexFormat helpers, and invalidate the view so it redraws. Kinds 18
 * and 21 post the view's own update task at the next 300 ms or 1000 ms boundary, and kind 19
 * reposts this same object every second. Kind 15 runs a combined page refresh that also reads and
 * writes static fields on Launcher, and it can rebuild a pattern wallpaper at most once per
 * calendar day. Passing a target whose type does not match the kind fails with ClassCastException
 * when run() executes.
 */
package androidx.activity;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.graphics.Color;

import app.battery.BatteryWidget;
import app.clock.TimeWidget;
import app.brightness.BrightnessWidget;
import app.launcher.effects.PagerAnimationPage;
import app.icon.ArcDialView;
import app.icon.BatteryView;
import app.icon.ClockView;
import app.icon.ConditionTextView;
import app.icon.CurvedWeatherView;
import app.icon.DateTimeView;
import app.icon.SummaryTextView;
import app.icon.TemperatureTextView;
import music.ListPlayer;
import music.ShuffleView;
import pages.PageRefresh;
import app.ui.pattern.BaseColorView;
import app.theme.HexFormat;
import app.theme.Preferences;
import com.lw.revolutionarylauncher3.theme.ThemeLoader;
import com.lw.revolutionarylauncher3.utils.LauncherGlobals;
import app.chart.WeatherChartView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

// Shared runnable; the value of kind selects which task run() performs on target.
public final class KindTask implements Runnable {
    /**
     * Selector read by run(). Because it is final, an instance performs the same job on every run,
     * so kind 19 can repost this object and get the same work each time.
     */
    public final int kind;
    /**
     * Its runtime type must match kind: 15 PageRefresh, 16 Launcher, 17 WeatherChartView, 18
     * ShuffleView, 19 ListPlayer, 21 ClockView, 22 BatteryView, 23 ArcDialView, 24 DateTimeView,
     * 25 and 26 CurvedWeatherView, 27 TemperatureTextView, 28 SummaryTextView, and
     * ConditionTextView for the default branch. Kind 20 ignores it.
     */
    public final Object target;

    /**
     * The parameter order is target first, then kind, which is the reverse of the field order.
     */
    public KindTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object pendingData;
        switch (kind) {
            case 15:
                PageRefresh pageRefresh = (PageRefresh) target;
                // Each flag on PageRefresh enables one independent block below, so a single run
                // can update views, the wallpaper and the battery widget together.
                if (pageRefresh.refreshViews) {
                    // A registry slot is null when that widget is not present, so each slot is
                    // checked before it is cast to its concrete view type.
                    TimeWidget clockSlot = Launcher.widgetRegistry.timeWidget;
                    if (clockSlot != null) {
                        DateTimeView dateTimeView = (DateTimeView) clockSlot;
                        dateTimeView.updateTime();
                        // The time is recomputed even when the view is detached. Only the redraw
                        // depends on attached.
                        if (dateTimeView.attached) {
                            dateTimeView.invalidate();
                        }
                    }
                    BrightnessWidget arcSlot = Launcher.widgetRegistry.brightnessWidget;
                    if (arcSlot != null) {
                        ArcDialView arcDialView = (ArcDialView) arcSlot;
                        // The alpha value is scaled to a 0–70 sweep if it lies in 0–255: for
                        // example, 255 gives 1.0 × 0.7 × 100 = 70, and 128 gives about 0.502 × 70
                        // ≈ 35.1.
                        arcDialView.sweepAngle = (HexFormat.getAlphaFraction() / 255.0f) * 0.7f * 100.0f;
                        if (arcDialView.attached) {
                            arcDialView.invalidate();
                        }
                    }
                }
                if (pageRefresh.refreshAnimations) {
                    // getClass() has no visible effect here beyond throwing NullPointerException
                    // when widgetRegistry is null.
                    Launcher.widgetRegistry.getClass();
                    Launcher.widgetRegistry.getClass();
                }
                if (pageRefresh.refreshWallpaper) {
                    Launcher.widgetRegistry.getClass();
                    Launcher.widgetRegistry.refresh();
                    Launcher launcher3 = pageRefresh.launcher;
                    // The daily wallpaper change is off unless this preference has been set to
                    // true.
                    if (launcher3.preferences.getBoolean(R.string.pref_key__wallpaper_change, false)) {
                        String format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                        // The stored date is compared with today's date in dd/MM/yyyy form. The
                        // block runs only when they differ, and the new date is written only after
                        // a pattern has been attached, so a run that throws leaves the old date
                        // and the next run tries again.
                        if (!format.equals(launcher3.preferences.getString(R.string.pref_key__wallpaper_change_date, "03/05/2023"))) {
                            ThemeLoader themeConfig = LauncherGlobals.themeLoader;
                            // nextInt(129) yields 0 to 128 inclusive. The number is saved to
                            // preferences before the view is built, so it is stored even if
                            // building that pattern fails.
                            int nextInt = new Random().nextInt(129);
                            String wallpaperPath = Launcher.instance.getWallpaperPath();
                            launcher3.preferences.putInt(R.string.pref_key__wallpaper_number, nextInt);
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            launcher3.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                            int i = displayMetrics.widthPixels;
                            int i2 = displayMetrics.heightPixels;
                            // This is integer division, so a portrait screen such as 1080×2400
                            // gives 0 and the width stays 1080. A landscape 2400×1080 gives 2,
                            // which adds twice the navigation bar height to the width.
                            int i3 = i / i2;
                            // The height is extended by the navigation bar height so the pattern
                            // also covers the area under the bar. For example, 2400 + 126 = 2526.
                            int offset = HexFormat.getNavigationBarHeight() + i2;
                            int offset2 = (HexFormat.getNavigationBarHeight() * i3) + i;
                            // If building or attaching the chosen pattern throws, pattern 1 is
                            // built instead with 0 in place of -1. That fallback is not guarded,
                            // so an exception inside it leaves run() and the date is not saved.
                            try {
                                BaseColorView createViewByType = com.google.android.material.timepicker.RecentAppsAndPatterns.createPattern(nextInt, launcher3, offset2, offset, wallpaperPath, -1, false);
                                createViewByType.setLayoutParams(new RelativeLayout.LayoutParams(offset2, offset));
                                createViewByType.setBackgroundColor(Color.TRANSPARENT);
                                HexFormat.attachView(createViewByType, launcher3, offset2, offset);
                            } catch (Exception unused) {
                                BaseColorView createViewByType2 = com.google.android.material.timepicker.RecentAppsAndPatterns.createPattern(1, launcher3, offset2, offset, wallpaperPath, 0, false);
                                createViewByType2.setLayoutParams(new RelativeLayout.LayoutParams(offset2, offset));
                                createViewByType2.setBackgroundColor(Color.TRANSPARENT);
                                HexFormat.attachView(createViewByType2, launcher3, offset2, offset);
                            }
                            // Saving today's date here stops the wallpaper from being regenerated
                            // again until the date string changes.
                            launcher3.preferences.putString(R.string.pref_key__wallpaper_change_date, format);
                        }
                    }
                }
                // This block runs only once Launcher.tickCount has reached at least 5, and it
                // resets the count to 0.
                if (Launcher.tickCount >= 5) {
                    Launcher.tickCount = 0;
                    // Each flag that differs from its target is flipped once, so after this pass
                    // all four flags equal their targets.
                    if (Launcher.firstToggle != Launcher.firstToggleTarget) {
                        Launcher.firstToggle = !Launcher.firstToggle;
                        Launcher.widgetRegistry.getClass();
                    }
                    if (Launcher.secondToggle != Launcher.secondToggleTarget) {
                        Launcher.secondToggle = !Launcher.secondToggle;
                        Launcher.widgetRegistry.getClass();
                    }
                    if (Launcher.thirdToggle != Launcher.thirdToggleTarget) {
                        Launcher.thirdToggle = !Launcher.thirdToggle;
                        Launcher.widgetRegistry.getClass();
                    }
                    if (Launcher.fourthToggle != Launcher.fourthToggleTarget) {
                        Launcher.fourthToggle = !Launcher.fourthToggle;
                        Launcher.widgetRegistry.getClass();
                    }
                    BatteryWidget batterySlot = Launcher.widgetRegistry.batteryWidget;
                    if (batterySlot != null) {
                        BatteryView batteryView = (BatteryView) batterySlot;
                        // The percentage is stored first and then scaled by 0.7. For example, 50
                        // gives a sweep of 35 and 100 gives 70.
                        batteryView.sweepAngle = (batteryView.percent = HexFormat.getPercent()) * 0.7f;
                        if (batteryView.attached) {
                            batteryView.invalidate();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 16:
                Launcher launcher4 = (Launcher) target;
                // getClass() here only throws NullPointerException if musicController is null.
                launcher4.musicController.getClass();
                ListPlayer listPlayer = launcher4.player;
                if (listPlayer != null) {
                    MediaPlayer mediaPlayer = listPlayer.mediaPlayer;
                    // Playback is stopped only when a player and its MediaPlayer both exist and it
                    // is playing.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        launcher4.player.stop();
                    }
                }
                // The activity recreated is the one held in Launcher.instance, which need not be
                // the same object as target.
                Launcher.instance.recreate();
                return;
            case 17:
                WeatherChartView weatherChartView = (WeatherChartView) target;
                Preferences preferences = weatherChartView.preferences;
                // The unit decides below whether stored values are shown as they are or passed
                // through HexFormat.formatTemp.
                String unit = preferences.getUnit();
                int temp = preferences.getTemperature();
                weatherChartView.iconCode = preferences.getIconCode();
                weatherChartView.condition = preferences.getString(R.string.pref_key__temp_condition, "Clear");
                // These are the current minimum and maximum, defaulting to 5 and 10 when the
                // preferences are unset.
                int i4 = preferences.getInt(R.string.pref_key__temp_min, 5);
                int i5 = preferences.getInt(R.string.pref_key__temp_max, 10);
                // Six days each get an icon and a colour, indexed 1 to 6.
                weatherChartView.icon1 = HexFormat.iconDrawable(1);
                weatherChartView.icon2 = HexFormat.iconDrawable(2);
                weatherChartView.icon3 = HexFormat.iconDrawable(3);
                weatherChartView.icon4 = HexFormat.iconDrawable(4);
                weatherChartView.icon5 = HexFormat.iconDrawable(5);
                weatherChartView.icon6 = HexFormat.iconDrawable(6);
                weatherChartView.color1 = WeatherChartView.dayColor(1);
                weatherChartView.color2 = WeatherChartView.dayColor(2);
                weatherChartView.color3 = WeatherChartView.dayColor(3);
                weatherChartView.color4 = WeatherChartView.dayColor(4);
                weatherChartView.color5 = WeatherChartView.dayColor(5);
                weatherChartView.color6 = WeatherChartView.dayColor(6);
                // dayMax and dayMin keep the raw stored values in both unit branches, and only the
                // high, low and range fields are converted.
                weatherChartView.dayMax1 = preferences.getInt(R.string.pref_key__day1_max, HexFormat.getMaxTemp(7));
                weatherChartView.dayMax2 = preferences.getInt(R.string.pref_key__day2_max, HexFormat.getMaxTemp(7));
                weatherChartView.dayMax3 = preferences.getInt(R.string.pref_key__day3_max, HexFormat.getMaxTemp(7));
                weatherChartView.dayMax4 = preferences.getInt(R.string.pref_key__day4_max, HexFormat.getMaxTemp(7));
                weatherChartView.dayMax5 = preferences.getInt(R.string.pref_key__day5_max, HexFormat.getMaxTemp(7));
                weatherChartView.dayMax6 = preferences.getInt(R.string.pref_key__day6_max, HexFormat.getMaxTemp(7));
                weatherChartView.dayMin1 = preferences.getInt(R.string.pref_key__day1_min, HexFormat.getMinTemp(7));
                weatherChartView.dayMin2 = preferences.getInt(R.string.pref_key__day2_min, HexFormat.getMinTemp(7));
                weatherChartView.dayMin3 = preferences.getInt(R.string.pref_key__day3_min, HexFormat.getMinTemp(7));
                weatherChartView.dayMin4 = preferences.getInt(R.string.pref_key__day4_min, HexFormat.getMinTemp(7));
                weatherChartView.dayMin5 = preferences.getInt(R.string.pref_key__day5_min, HexFormat.getMinTemp(7));
                weatherChartView.dayMin6 = preferences.getInt(R.string.pref_key__day6_min, HexFormat.getMinTemp(7));
                // The comparison ignores case, so "c" and "C" both take the unconverted path. For
                // example, temp 20 with unit "C" gives currentText "20°C".
                if ("C".equalsIgnoreCase(unit)) {
                    weatherChartView.currentText = temp + "°" + unit;
                    weatherChartView.low1 = preferences.getInt(R.string.pref_key__day1_min, HexFormat.getMinTemp(7));
                    weatherChartView.high1 = preferences.getInt(R.string.pref_key__day1_max, HexFormat.getMaxTemp(7));
                    weatherChartView.low2 = preferences.getInt(R.string.pref_key__day2_min, HexFormat.getMinTemp(7));
                    weatherChartView.high2 = preferences.getInt(R.string.pref_key__day2_max, HexFormat.getMaxTemp(7));
                    weatherChartView.low3 = preferences.getInt(R.string.pref_key__day3_min, HexFormat.getMinTemp(7));
                    weatherChartView.high3 = preferences.getInt(R.string.pref_key__day3_max, HexFormat.getMaxTemp(7));
                    weatherChartView.low4 = preferences.getInt(R.string.pref_key__day4_min, HexFormat.getMinTemp(7));
                    weatherChartView.high4 = preferences.getInt(R.string.pref_key__day4_max, HexFormat.getMaxTemp(7));
                    weatherChartView.low5 = preferences.getInt(R.string.pref_key__day5_min, HexFormat.getMinTemp(7));
                    weatherChartView.high5 = preferences.getInt(R.string.pref_key__day5_max, HexFormat.getMaxTemp(7));
                    weatherChartView.low6 = preferences.getInt(R.string.pref_key__day6_min, HexFormat.getMinTemp(7));
                    weatherChartView.high6 = preferences.getInt(R.string.pref_key__day6_max, HexFormat.getMaxTemp(7));
                    // The range text combines low and high with the unit. For example, low 5 and
                    // high 12 give "5-12°C".
                    weatherChartView.range1 = weatherChartView.low1 + "-" + weatherChartView.high1 + "°" + unit;
                    weatherChartView.range2 = weatherChartView.low2 + "-" + weatherChartView.high2 + "°" + unit;
                    weatherChartView.range3 = weatherChartView.low3 + "-" + weatherChartView.high3 + "°" + unit;
                    weatherChartView.range4 = weatherChartView.low4 + "-" + weatherChartView.high4 + "°" + unit;
                    weatherChartView.range5 = weatherChartView.low5 + "-" + weatherChartView.high5 + "°" + unit;
                    weatherChartView.range6 = weatherChartView.low6 + "-" + weatherChartView.high6 + "°" + unit;
                    // minText has no unit suffix while maxText has one, so the defaults render as
                    // "5" and "10°C".
                    weatherChartView.minText = String.valueOf(i4);
                    weatherChartView.maxText = i5 + "°" + unit;
                } else {
                    // For any unit other than C, every displayed temperature passes through
                    // formatTemp before its unit is appended.
                    weatherChartView.currentText = HexFormat.formatTemp(temp) + "°" + unit;
                    weatherChartView.minText = String.valueOf(HexFormat.formatTemp(i4));
                    weatherChartView.maxText = HexFormat.formatTemp(i5) + "°" + unit;
                    weatherChartView.high1 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day1_max, HexFormat.getMaxTemp(7)));
                    weatherChartView.high2 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day2_max, HexFormat.getMaxTemp(7)));
                    weatherChartView.high3 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day3_max, HexFormat.getMaxTemp(7)));
                    weatherChartView.high4 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day4_max, HexFormat.getMaxTemp(7)));
                    weatherChartView.high5 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day5_max, HexFormat.getMaxTemp(7)));
                    weatherChartView.high6 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day6_max, HexFormat.getMaxTemp(7)));
                    weatherChartView.low1 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day1_min, HexFormat.getMinTemp(7)));
                    weatherChartView.low2 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day2_min, HexFormat.getMinTemp(7)));
                    weatherChartView.low3 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day3_min, HexFormat.getMinTemp(7)));
                    weatherChartView.low4 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day4_min, HexFormat.getMinTemp(7)));
                    weatherChartView.low5 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day5_min, HexFormat.getMinTemp(7)));
                    weatherChartView.low6 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day6_min, HexFormat.getMinTemp(7)));
                    weatherChartView.range1 = weatherChartView.low1 + "-" + weatherChartView.high1 + "°" + unit;
                    weatherChartView.range2 = weatherChartView.low2 + "-" + weatherChartView.high2 + "°" + unit;
                    weatherChartView.range3 = weatherChartView.low3 + "-" + weatherChartView.high3 + "°" + unit;
                    weatherChartView.range4 = weatherChartView.low4 + "-" + weatherChartView.high4 + "°" + unit;
                    weatherChartView.range5 = weatherChartView.low5 + "-" + weatherChartView.high5 + "°" + unit;
                    weatherChartView.range6 = weatherChartView.low6 + "-" + weatherChartView.high6 + "°" + unit;
                }
                // A single invalidate call after all fields are assigned means the chart redraws
                // with a consistent set of values.
                weatherChartView.invalidate();
                return;
            case 18:
                ShuffleView shuffleView = (ShuffleView) target;
                // Once stopped is set, no further run is posted, so the shuffle animation ends
                // after the current frame.
                if (!shuffleView.stopped) {
                    // The random offsets fall in 0–14, 0–9, 0–6, 0–4 and 0–19 respectively.
                    shuffleView.randomX = shuffleView.random.nextInt(15);
                    shuffleView.randomY = shuffleView.random.nextInt(10);
                    shuffleView.randomZ = shuffleView.random.nextInt(7);
                    shuffleView.randomW = shuffleView.random.nextInt(5);
                    shuffleView.randomV = shuffleView.random.nextInt(20);
                    shuffleView.invalidate();
                    long uptimeMillis2 = SystemClock.uptimeMillis();
                    long j2 = 300;
                    // This schedules the next tick at the next multiple of 300 ms of uptime. For
                    // example, 1234 gives 300 − 34 + 1234 = 1500. An exact multiple such as 1200
                    // gives 1500, so the delay is never zero.
                    shuffleView.handler.postAtTime(shuffleView.updateTask, j2 - (uptimeMillis2 % j2) + uptimeMillis2);
                    return;
                }
                return;
            case 19:
                ListPlayer listPlayer2 = (ListPlayer) target;
                // The player is updated and then this same task is reposted one second later.
                // Nothing in this case ends the loop.
                listPlayer2.update();
                listPlayer2.handler.postDelayed(this, 1000L);
                return;
            case 20:
                // The preview pager alternates between pages 0 and 1 with smooth scrolling. Any
                // other current page is left unchanged.
                if (PagerAnimationPage.previewPager.getCurrentItem() == 0) {
                    PagerAnimationPage.previewPager.setCurrentItem(1, true);
                    return;
                } else if (PagerAnimationPage.previewPager.getCurrentItem() == 1) {
                    PagerAnimationPage.previewPager.setCurrentItem(0, true);
                    return;
                } else {
                    return;
                }
            case 21:
                ClockView clockView = (ClockView) target;
                if (!clockView.paused) {
                    // New formatters are created on each tick, so they follow the current default
                    // locale. "hh" gives 12-hour values from 01 to 12.
                    clockView.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
                    clockView.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
                    clockView.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
                    clockView.invalidate();
                    long uptimeMillis3 = SystemClock.uptimeMillis();
                    long j3 = 1000;
                    // This aligns with the next whole second of uptime. For example, 5750 gives
                    // 1000 − 750 + 5750 = 6000.
                    clockView.handler.postAtTime(clockView.refreshTask, j3 - (uptimeMillis3 % j3) + uptimeMillis3);
                    return;
                }
                return;
            case 22:
                BatteryView batteryView2 = (BatteryView) target;
                // Unlike the battery step in kind 15, a detached view skips the percentage update
                // entirely, not only the redraw.
                if (batteryView2.attached) {
                    batteryView2.sweepAngle = (batteryView2.percent = HexFormat.getPercent()) * 0.7f;
                    batteryView2.invalidate();
                    return;
                }
                return;
            case 23:
                ArcDialView arcDialView2 = (ArcDialView) target;
                if (arcDialView2.attached) {
                    // This uses the same scaling as kind 15, giving a sweep from 0 to 70.
                    arcDialView2.sweepAngle = (HexFormat.getAlphaFraction() / 255.0f) * 0.7f * 100.0f;
                    arcDialView2.invalidate();
                    return;
                }
                return;
            case 24:
                DateTimeView dateTimeView2 = (DateTimeView) target;
                if (dateTimeView2.attached) {
                    dateTimeView2.updateTime();
                    dateTimeView2.invalidate();
                    return;
                }
                return;
            case 25:
                CurvedWeatherView curvedWeatherView = (CurvedWeatherView) target;
                // Kinds 25 and 26 perform identical work on a CurvedWeatherView.
                if (curvedWeatherView.attached) {
                    curvedWeatherView.updateText();
                    curvedWeatherView.invalidate();
                    return;
                }
                return;
            case 26:
                CurvedWeatherView curvedWeatherView2 = (CurvedWeatherView) target;
                if (curvedWeatherView2.attached) {
                    curvedWeatherView2.updateText();
                    curvedWeatherView2.invalidate();
                    return;
                }
                return;
            case 27:
                TemperatureTextView temperatureTextView = (TemperatureTextView) target;
                // The text is recomputed only while the view is attached, and that view's own
                // updateText supplies the content.
                if (temperatureTextView.attached) {
                    temperatureTextView.updateText();
                    temperatureTextView.invalidate();
                    return;
                }
                return;
            case 28:
                SummaryTextView summaryTextView = (SummaryTextView) target;
                if (summaryTextView.attached) {
                    // The same attach check applies here, so a detached summary view keeps its
                    // previous text.
                    summaryTextView.updateText();
                    summaryTextView.invalidate();
                    return;
                }
                return;
            // Every kind outside 0 to 28 lands here, so target must then be a ConditionTextView.
            default:
                ConditionTextView conditionTextView = (ConditionTextView) target;
                if (conditionTextView.attached) {
                    Preferences preferences2 = conditionTextView.settings;
                    // The condition falls back to "Clear" when no condition has been stored.
                    conditionTextView.condition = preferences2.getString(R.string.pref_key__temp_condition, "Clear");
                    conditionTextView.invalidate();
                    return;
                }
                return;
        }
    }
}
