// Stand-in for Google Mobile Ads (ad service, not served): why an ad failed to load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int INVALID_REQUEST = 1;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
