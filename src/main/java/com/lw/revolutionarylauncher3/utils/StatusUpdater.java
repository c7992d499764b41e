package com.lw.revolutionarylauncher3.utils;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.BatteryManager;

import androidx.activity.KindTask;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.utils.iconpack.IconPackManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pages.PageRefresh;

/*
 *  Keeps the Launcher's status (time, date, battery, wifi, bluetooth, airplane mode, network,
 *  music) up to date, and has the home widgets that show it refreshed (androidx.activity.KindTask
 *  kind 15).
 */
public class StatusUpdater {
    public String time;
    public String date;
    public int batteryLevel = -1;
    public boolean charging;
    public boolean wifiEnabled;
    public boolean bluetoothEnabled;
    public boolean airplaneMode;
    public boolean networkConnected;
    public boolean musicEnabled = true;
    public String themeColor;
    public String fontColor;
    public int fontSize;
    public Typeface typeface;

    public void updateTime() {
        // Only a stored "12_HOUR" or an unset key gives the 12-hour clock; any other value gives
        // 24-hour.
        String format = "12_HOUR".equals(Launcher.preferences.getString(LauncherGlobals.keyTimeFormat, "12_HOUR")) ? "hh:mm" : "HH:mm";
        time = new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }

    public void updateDate() {
        date = new SimpleDateFormat("EEE, d MMM", Locale.getDefault()).format(new Date());
    }

    // battery level and charging state from the sticky battery broadcast; the battery gauge shows
    // them at once (KindTask kind 22)
    public void updateBattery() {
        // A null receiver registers nothing and only returns the last sticky battery broadcast, or
        // null if there is none.
        Intent battery = Launcher.instance.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Scaled to percent, so level 45 on scale 50 gives 90. A missing level stores -1 for
            // unknown, and a missing scale counts as 100.
            batteryLevel = (level < 0) ? -1 : (level * 100 / scale);
            // Any plug type counts as charging; 0 means on battery.
            charging = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        }
        // When no battery broadcast came back, the gauge shows the values it already had.
        if (Launcher.widgetRegistry.batteryWidget != null) {
            new KindTask(Launcher.widgetRegistry.batteryWidget, 22).run();
        }
    }

    // the home widgets follow each minute; every fifth their toggles and the battery gauge move
    public void onMinuteChanged() {
        updateTime();
        Launcher.tickCount++;
        // The first PageRefresh flag marks a minute tick; the hourly and daily refreshes set the
        // second and third.
        new KindTask(new PageRefresh(Launcher.instance, true, false, false), 15).run();
    }

    public void onHourChanged() {
        updateTime();
        new KindTask(new PageRefresh(Launcher.instance, false, true, false), 15).run();
    }

    // a new day: the widgets refresh and the daily wallpaper may change
    public void refreshCalendar() {
        updateDate();
        new KindTask(new PageRefresh(Launcher.instance, false, false, true), 15).run();
    }

    public void refreshHourly() {
        updateDate();
    }

    // time and date are formatted again in the new language
    public void refreshLanguage() {
        updateTime();
        updateDate();
    }

    public void refreshMusic() {
        // Music stays on when the key was never stored.
        musicEnabled = Launcher.preferences.getBoolean(LauncherGlobals.keyBoolB, true);
    }

    // the icon pack may have changed
    public void reloadIcons() {
        IconPackManager.init(Launcher.instance);
    }

    public void setWifiEnabled(boolean enabled) {
        wifiEnabled = enabled;
    }

    public void setBluetoothEnabled(boolean enabled) {
        bluetoothEnabled = enabled;
    }

    public void setAirplaneMode(boolean enabled) {
        airplaneMode = enabled;
    }

    public void setNetworkConnected(boolean connected) {
        networkConnected = connected;
    }

    public void setMusicEnabled(boolean enabled) {
        musicEnabled = enabled;
    }

    public void setTextStyle(String fontColor, int fontSize, Typeface typeface) {
        this.fontColor = fontColor;
        this.fontSize = fontSize;
        this.typeface = typeface;
        // Only the typeface reaches the widgets here; colour and size are just stored.
        Launcher.widgetRegistry.setTypeface(Typeface.NORMAL, typeface);
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }
}
