package app.ui.pattern;

import app.ui2.ColorUtil;

/**
 * Builds colour strings for the patterns.
 */
public final class ColorHexBuilder {

    private ColorHexBuilder() {
    }

    /**
     * Same call as ColorUtil.appendAlpha.
     */
    public static void append(int percent, int offset, StringBuilder builder) {
        ColorUtil.appendAlpha(percent, offset, builder);
    }
}
