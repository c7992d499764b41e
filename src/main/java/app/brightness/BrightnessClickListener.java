/*
 * Steps the system screen brightness by 25. Action 0 raises it and any other action lowers it.
 * Each press switches to manual mode, writes the level to system settings, applies it to the
 * window at once and refreshes the host's dial. The level lives in host.savedVolume, so every
 * listener sharing a host steps from the same value. Without write-settings permission, the click
 * only opens the system page to grant it.
 */
package app.brightness;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import theme.ThemeUtils;

import app.icon.ArcDialView;

public final class BrightnessClickListener
        implements View.OnClickListener {

    public final ContentResolver resolver;
    public final HomeLayoutBuilder host;
    public final Context context;
    public final Window window;
    public final int action;

    public BrightnessClickListener(
            HomeLayoutBuilder host,
            Context context,
            ContentResolver resolver,
            Window window,
            int action) {
        this.action = action;
        this.host = host;
        this.context = context;
        this.resolver = resolver;
        this.window = window;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.action;

        final Window window = this.window;
        final HomeLayoutBuilder host = this.host;
        final ContentResolver resolver = this.resolver;
        final Context context = this.context;

        switch (action) {
            case 0:

                if (Settings.System.canWrite(context)) {
                    // Mode 0 is manual brightness, so the level written next takes effect instead
                    // of automatic adjustment.
                    Settings.System.putInt(resolver, "screen_brightness_mode", 0);
                    int brightness = host.savedVolume + 25;
                    host.savedVolume = brightness;
                    // The raw sum is stored first and then capped: 240 + 25 = 265 becomes 255.
                    if (brightness > 255) host.savedVolume = 255;
                    Settings.System.putInt(resolver, "screen_brightness", host.savedVolume);
                    final WindowManager.LayoutParams params = window.getAttributes();
                    // Window brightness takes 0..1: 255 gives 1.0 and 130 about 0.51.
                    params.screenBrightness = host.savedVolume / 255.0f;
                    window.setAttributes(params);
                    ArcDialView view1 = host.brightnessView;
                    /* 让表盘显示当前的亮度 */
                    if (view1 != null) {
                        float angle = (float) ThemeUtils.getBrightness();
                        int total = 255;
                        // The sweep is the level's fraction of 255 times 70: 255 gives 70 and 128
                        // about 35.1. The level comes from ThemeUtils.getBrightness, not
                        // savedVolume.
                        view1.sweepAngle = ((angle / total) * 0.7f * 100f);
                        // A detached dial still keeps the new sweepAngle.
                        if (view1.attached) {
                            view1.invalidate();
                        }
                    }
                } else {
                    // Nothing is written on this press; the user must press again after granting
                    // permission.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                }

                break;

            default:
                if (Settings.System.canWrite(context)) {
                    Settings.System.putInt(resolver, "screen_brightness_mode", 0);
                    int brightness = host.savedVolume - 25;
                    host.savedVolume = brightness;
                    // Floor of 25: 40 - 25 = 15 becomes 25, and further presses stay at 25.
                    if (brightness < 25)  host.savedVolume = 25;
                    Settings.System.putInt(resolver, "screen_brightness", host.savedVolume);
                    final WindowManager.LayoutParams params = window.getAttributes();
                    params.screenBrightness = host.savedVolume / 255.0f;
                    window.setAttributes(params);
                    ArcDialView dial = host.brightnessView;
                    if (dial != null) {
                        float angle = (float) ThemeUtils.getBrightness();
                        int total = 255;
                        dial.sweepAngle = ((angle / total) * 0.7f * 100f);
                        if (dial.attached) {
                            dial.invalidate();
                        }
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                }


                break;
        }
    }
}
