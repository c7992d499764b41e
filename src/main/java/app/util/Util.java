package app.util;

import app.ui2.ColorUtil;

/**
 * Colour-string helper used by the wallpaper patterns.
 */
public final class Util {

    private Util() {
    }

    public static String applyAlpha(String alphaPrefix, String rgb) {
        // Alpha prefix first, then the colour: "#4D" and "FF0000" give "#4DFF0000".
        return ColorUtil.concat(alphaPrefix, rgb);
    }
}
