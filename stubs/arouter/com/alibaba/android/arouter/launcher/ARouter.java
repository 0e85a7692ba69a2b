/*
 * Stand-in for ARouter (com.alibaba:arouter-api). Routes come from the @Route annotations of the
 * classes on the class path (see RouteTable); a path opens its activity, or gives its provider
 * (one instance, initialised once) or a new fragment with the extras as arguments.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.core.RouteTable;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter::";
    private static final ARouter INSTANCE = new ARouter();

    private static Context appContext;
    private RouteTable table;
    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    public static void init(Application application) {
        appContext = application;
        INSTANCE.table();
    }

    /**
     * Returns the instance even before init() has run, unlike ARouter, which throws an
     * InitException until then.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        if (path == null || path.isEmpty()) {
            // Throws IllegalArgumentException here, where ARouter throws its HandlerException with
            // the same message.
            throw new IllegalArgumentException("ARouter::Parameter is invalid!");
        }
        return new Postcard(path);
    }

    /** Runs the generated "$$ARouter$$Autowired" injector of the target's class and superclasses. */
    public void inject(Object target) {
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android")
                && !c.getName().startsWith("java"); c = c.getSuperclass()) {
            Class<?> syringe;
            try {
                syringe = Class.forName(c.getName() + "$$ARouter$$Autowired", true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                ((ISyringe) syringe.getDeclaredConstructor().newInstance()).inject(target);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(TAG + "cannot create " + syringe.getName(), e);
            }
        }
    }

    /** The provider whose @Route class implements the service type, or null when none does. */
    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        for (String name : table().classNames()) {
            Class<?> c = load(name);
            if (service.isAssignableFrom(c) && IProvider.class.isAssignableFrom(c)) {
                return (T) provider(c);
            }
        }
        Log.w(TAG, "No provider for " + service.getName());
        return null;
    }

    /**
     * No interceptors run in this stub, unlike ARouter, which passes routes outside the green
     * channel through its interceptors first.
     */
    public Object navigation(Context context, Postcard postcard, int requestCode) {
        String name = table().classNameOf(postcard.getPath());
        if (name == null) {
            Log.w(TAG, "There is no route matched the path [" + postcard.getPath() + "]");
            return null;
        }
        Class<?> destination = load(name);
        if (IProvider.class.isAssignableFrom(destination)) {
            return provider(destination);
        }
        if (Activity.class.isAssignableFrom(destination)) {
            Context current = context != null ? context : appContext;
            Intent intent = new Intent(current, destination);
            intent.putExtras(postcard.getExtras());
            if (!(current instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Runnable start = () -> {
                if (requestCode >= 0 && current instanceof Activity) {
                    ((Activity) current).startActivityForResult(intent, requestCode);
                } else {
                    current.startActivity(intent);
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                start.run();
            } else {
                new Handler(Looper.getMainLooper()).post(start);
            }
            return null;
        }
        try {
            Object instance = destination.getDeclaredConstructor().newInstance();
            destination.getMethod("setArguments", Bundle.class).invoke(instance, postcard.getExtras());
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(TAG + "cannot open " + name, e);
        }
    }

    private synchronized RouteTable table() {
        if (table == null) {
            table = new RouteTable(ARouter.class.getClassLoader());
        }
        return table;
    }

    private synchronized IProvider provider(Class<?> c) {
        IProvider provider = providers.get(c);
        if (provider == null) {
            try {
                provider = (IProvider) c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(TAG + "cannot create " + c.getName(), e);
            }
            provider.init(appContext);
            providers.put(c, provider);
        }
        return provider;
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, false, ARouter.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(TAG + "route class missing: " + name, e);
        }
    }
}
