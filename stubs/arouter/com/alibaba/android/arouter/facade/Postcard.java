/*
 * Stand-in for ARouter's Postcard (com.alibaba:arouter-api): a route path with the extras that go
 * with it, handed to ARouter to open.
 */
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    /** The object is passed as the string the registered SerializationService makes of it. */
    public Postcard withObject(String key, Object value) {
        SerializationService serializer = ARouter.getInstance().navigation(SerializationService.class);
        // With no SerializationService this throws IllegalStateException; ARouter's withObject
        // calls object2Json on a null service and fails with a NullPointerException instead.
        if (serializer == null) {
            throw new IllegalStateException("ARouter::withObject needs a SerializationService route");
        }
        extras.putString(key, serializer.object2Json(value));
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this, -1);
    }

    public void navigation(Activity activity, int requestCode) {
        ARouter.getInstance().navigation(activity, this, requestCode);
    }
}
