package com.lw.revolutionarylauncher3.setting.wallpaper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.theme.HexFormat;

/*
 *  The Launcher's wallpaper screen, opened from the edit bar: the wallpaper grid, shown as a page
 *  over the home screen.
 */
public class WallpaperActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity finishes at once, and the wallpaper grid opens as a page over the home
        // screen instead of as its own screen.
        finish();
        HexFormat.openPage(new app.adapter.SettingsPage(2).createView(), "WALLPAPER");
    }
}
