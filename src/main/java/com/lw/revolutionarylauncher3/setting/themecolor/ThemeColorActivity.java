package com.lw.revolutionarylauncher3.setting.themecolor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.colorpicker.ColorPickerPage;
import app.theme.HexFormat;

/*
 *  The Launcher's theme-colour screen, opened from the edit bar: the theme colour picker, shown
 *  as a page over the home screen.
 */
public class ThemeColorActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity finishes at once, and the picker opens as a page over the home screen
        // instead of as its own screen.
        finish();
        HexFormat.openPage(new ColorPickerPage(1).createContent(), "THEME");
    }
}
