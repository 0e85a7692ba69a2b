package com.google.android.gms.ads;

import java.util.ArrayList;

/**
 * Stand-in for the Google Mobile Ads SDK ResponseInfo: the response id (a()) and the adapter
 * responses (b). An unfilled request has no id and no adapter responses.
 */
public final class ResponseInfo {
    public final String responseId;
    public final ArrayList<AdapterResponseInfo> b = new ArrayList<>();

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    public String a() {
        return responseId;
    }

    @Override
    public String toString() {
        return "{ Response ID: " + responseId + ", Adapter Responses: " + b + " }";
    }
}
