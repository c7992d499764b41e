package com.lw.revolutionarylauncher3.setting.themecolor;

import androidx.appcompat.app.AppCompatActivity;

/*
 *  The Launcher's theme-colour screen, opened from the edit bar.
 */
public class ThemeColorActivity extends AppCompatActivity {
}
