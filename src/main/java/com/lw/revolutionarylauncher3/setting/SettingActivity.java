package com.lw.revolutionarylauncher3.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.SettingsScreen;
import app.theme.HexFormat;

/*
 *  The Launcher's settings screen, opened from the edit bar: the settings menu, shown as a page
 *  over the home screen.
 */
public class SettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity finishes at once, and the settings open as a page over the home screen
        // instead of as their own screen.
        finish();
        HexFormat.openPage(new SettingsScreen().buildView(), "SETTING");
    }
}
