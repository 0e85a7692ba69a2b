package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK LoadAdError. noFill() is the error every load of the
 * stand-in answers with: code 3 (ERROR_CODE_NO_FILL) in the SDK's domain.
 */
public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;
    public final ResponseInfo e;

    public LoadAdError(int code, String message, String domain, ResponseInfo responseInfo) {
        super(code, message, domain);
        this.e = responseInfo;
    }

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads", new ResponseInfo(null));
    }

    public ResponseInfo getResponseInfo() {
        return e;
    }
}
