/*
 * Builds the wallpaper brightness dialog, a full-screen layout with a centred white box holding a
 * title, a percent label and a 0 to 100 slider, and serves as that slider's listener. Dragging
 * updates the label and redraws the wallpaper at each step, while the preference is written only
 * when the finger lifts. build must run first, since it creates the valueText that the callbacks
 * write to.
 */
package wallpaper;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.theme.HexFormat;

/**
 * The wallpaper brightness dialog: a slider from 0 to 100 % that redraws the wallpaper pattern
 * behind the home pages in that brightness (HexFormat.setWallpaperBrightness) and stores it.
 */
public final class BrightnessPicker implements SeekBar.OnSeekBarChangeListener {

    public TextView valueText;

    public final View build() {
        Launcher launcher = Launcher.instance;
        int width = launcher.screenWidth;
        // The spacing unit is a fortieth of the screen width: 1080 gives 27, so 54 of padding, and
        // the box is 1080 - 180 = 900 wide.
        int unit = width / 40;

        RelativeLayout backdrop = new RelativeLayout(launcher);
        backdrop.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        LinearLayout box = new LinearLayout(launcher);
        RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(width - width / 6, RelativeLayout.LayoutParams.WRAP_CONTENT);
        boxParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        box.setLayoutParams(boxParams);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(unit * 2, unit * 2, unit * 2, unit * 2);
        // A clickable box takes touches on itself, so they do not fall through to the backdrop.
        box.setClickable(true);
        HexFormat.setRoundedBackground(box, "FFFFFF", "FFFFFF", 0, unit * 3);
        backdrop.addView(box);

        TextView title = new TextView(launcher);
        title.setText(launcher.getResources().getString(R.string.wallpaper_brightness));
        title.setTextColor(Color.BLACK);
        box.addView(title);

        // 100 when no brightness was stored yet.
        int brightness = Launcher.preferences.getInt(R.string.pref_key__wallpaper_brightness, 100);
        valueText = new TextView(launcher);
        valueText.setText(brightness + "%");
        valueText.setTextColor(Color.BLACK);
        box.addView(valueText);

        SeekBar slider = new SeekBar(launcher);
        slider.setMax(100);
        slider.setProgress(brightness);
        // Attached after setProgress, so setting the start value neither rewrites the label nor
        // redraws the wallpaper.
        slider.setOnSeekBarChangeListener(this);
        box.addView(slider);
        return backdrop;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        valueText.setText(progress + "%");
        HexFormat.setWallpaperBrightness(HexFormat.wallpaperView, progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Stored once per drag, from the slider's final position.
        Launcher.preferences.putInt(R.string.pref_key__wallpaper_brightness, seekBar.getProgress());
    }
}
