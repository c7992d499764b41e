/*
 * Holds a zero constant and a private lowercase hexadecimal digit table.
 */
package app.util2;

public abstract class HexConstants {
    public final static int
        ZERO = 0;
    
    private final static char[]
        DIGIT = "0123456789abcdef".toCharArray();
}
