package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's GraphRequest: Callback receives the request's response. j (the
 * Companion) builds a POST request (j(...) = newPostRequest), d_4 are its parameters and c() runs
 * it (executeAndWait). There is no Graph API server here, so every request answers with an error.
 */
public final class GraphRequest {
    public static final c_2 j = new c_2();

    public final AccessToken accessToken;
    public final String graphPath;
    public final JSONObject graphObject;
    public final Callback callback;
    public Bundle d_4;

    private GraphRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.graphObject = graphObject;
        this.callback = callback;
    }

    public GraphResponse c() {
        GraphResponse response = new GraphResponse(null, "No Graph API server for " + graphPath);
        if (callback != null) {
            callback.onCompleted(response);
        }
        return response;
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public static final class c_2 {
        public GraphRequest j(AccessToken accessToken, String graphPath, JSONObject graphObject, Callback callback) {
            return new GraphRequest(accessToken, graphPath, graphObject, callback);
        }
    }
}
