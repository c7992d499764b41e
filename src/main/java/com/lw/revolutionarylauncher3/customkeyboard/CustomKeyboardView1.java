package com.lw.revolutionarylauncher3.customkeyboard;

/*
 *  The Launcher's on-screen keyboard; all its views share one key colour, the theme colour.
 */
public class CustomKeyboardView1 {
    /**
     * Hex digits without the '#'; null until setColor is called.
     */
    public static String color;

    public static void setColor(String themeColor) {
        color = themeColor;
    }
}
