// Stand-in for Google Mobile Ads' AdError (the SDK is not served here).
package com.google.android.gms.ads;

public class AdError {
    /**
     * Code and message are dropped, while the real class returns them.
     */
    public AdError(int code, String message) {
    }
}
