package app.ui.pattern;

import app.ui2.ColorUtil;

/**
 * Builds alpha prefixes for the patterns.
 */
public final class AlphaHex {

    private AlphaHex() {
    }

    /**
     * Same call as ColorUtil.appendAlpha, like the other pattern helpers with this signature.
     */
    public static void appendOffset(int percent, int offset, StringBuilder builder) {
        ColorUtil.appendAlpha(percent, offset, builder);
    }
}
