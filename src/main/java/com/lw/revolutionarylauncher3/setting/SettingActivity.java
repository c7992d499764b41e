package com.lw.revolutionarylauncher3.setting;

import androidx.appcompat.app.AppCompatActivity;

/*
 *  The Launcher's settings screen, opened from the edit bar.
 */
public class SettingActivity extends AppCompatActivity {
}
