/*
 * Routes results by request code; unknown codes give false, whereas the SDK also tries static
 * callbacks.
 */
package com.facebook.internal;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import y9.j_2;

/**
 * Stand-in for the Facebook SDK's CallbackManagerImpl: the callbacks registered per request code.
 */
public final class CallbackManagerImpl implements j_2 {
    public static final int LOGIN_REQUEST_CODE = 64206;
    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }
}
