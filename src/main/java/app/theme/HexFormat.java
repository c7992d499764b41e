package app.theme;

import java.util.Random;

/**
 * Static helpers shared by the app's views.
 */
public final class HexFormat {

    private HexFormat() {
    }

    /**
     * The alpha byte for a percentage as two upper-case hex digits, e.g. 10 gives "1A", 20 gives
     * "33" and 50 gives "80". Values outside 0..100 give "00" or "FF".
     */
    public static String toHex(int percent) {
        int alpha = Math.round(percent * 255 / 100f);
        alpha = Math.max(0, Math.min(255, alpha));
        return String.format("%02X", alpha);
    }

    public static String w(int percent) {
        return toHex(percent);
    }

    public static String alphaHex(int percent) {
        return toHex(percent);
    }

    /**
     * A random int from 0 to bound - 1.
     */
    public static int randomInt(int bound) {
        return new Random().nextInt(bound);
    }

    public static int randomUpTo(int bound) {
        return randomInt(bound);
    }
}
