/*
 * Converts between byte arrays and lowercase hex text, and checks the arguments handed to crash
 * reporting.
 */
package util.crash;

import android.content.Context;
import android.util.Log;

import util.checks.Checks;

public abstract class CrashUtils {
   public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

   public static byte[] fromHex(String hex) {
      int len = hex.length();
      // Each byte needs two digits, so an odd length is refused, while an empty string gives an
      // empty array.
      if (len % 2 != 0) {
         throw new IllegalArgumentException("Hex string has odd number of characters");
      } else {
         byte[] buf = new byte[len / 2];

         for(int i = 0; i < len; i += 2) {
            // Two digits parse to a value from 0 to 255 and the cast keeps the low eight bits, so
            // "ff" becomes -1.
            buf[i / 2] = (byte)Integer.parseInt(hex.substring(i, i + 2), 16);
         }

         return buf;
      }
   }

   public static void reportException(Context context, Throwable throwable) {
      try {
         Checks.checkNotNull(context);
         Checks.checkNotNull(throwable);
      } catch (Exception e) {
         Log.e("CrashUtils", "Error adding exception to DropBox!", e);
      }

   }

   public static String toHex(byte[] bytes) {
      int len = bytes.length;
      char[] buf = new char[2 * len];

      int i = 0;
      for(int j = 0; j < bytes.length; j++) {
         byte b = bytes[j];
         // Masking with 255 drops the sign before the shift, so byte -1 gives index 15 and writes
         // "f" twice.
         buf[i] = HEX_DIGITS[(b & 255) >>> 4];
         buf[i + 1] = HEX_DIGITS[b & 15];
         i += 2;
      }

      return new String(buf);
   }
}
