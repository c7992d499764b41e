package app.theme;

/**
 * Hex formatting used by the wallpaper patterns.
 */
public final class HexUtil {

    private HexUtil() {
    }

    public static String toHex(int percent) {
        return HexFormat.toHex(percent);
    }
}
