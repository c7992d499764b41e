/*
 * Sets a paint's parsed colour and its stroke width together by forwarding to
 * ColorUtil.applyColor.
 */
package app.ui.pattern;

import android.graphics.Paint;

import app.ui2.ColorUtil;

/**
 * Paint setup the patterns share.
 */
public final class PaintStyles {

    private PaintStyles() {
    }

    public static void applyColor(String color, Paint paint, float strokeWidth) {
        ColorUtil.applyColor(color, paint, strokeWidth);
    }
}
