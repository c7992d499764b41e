package app.theme;

/**
 * Number formatting used by the wallpaper patterns.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static String toHex(int percent) {
        return HexFormat.toHex(percent);
    }

    public static String toHexAlpha(int percent) {
        return HexFormat.toHex(percent);
    }
}
