package com.lw.revolutionarylauncher3.setting.wallpaper;

import androidx.appcompat.app.AppCompatActivity;

/*
 *  The Launcher's wallpaper screen, opened from the edit bar.
 */
public class WallpaperActivity extends AppCompatActivity {
}
