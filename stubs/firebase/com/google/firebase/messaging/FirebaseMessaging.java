package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import broadcast.BroadcastProcessor;

import java.security.SecureRandom;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import tokenstore.TokenStore;

import yh.e_2;

/**
 * Stand-in for Firebase Messaging, under the member names the app's inlined code uses: a the app,
 * b the instance-id token source (none here), d the context, d() the token subtype, h the init
 * executor, l the app metadata, p the shared token store, c(ctx) that store. The stand-in has no
 * messaging server: it makes the push token once, keeps it in the token store, and announces a
 * new token with the NEW_TOKEN broadcast.
 */
public class FirebaseMessaging {
    public static final String AUTHORIZED_ENTITY = "*";
    public static a_2 p;
    public final e_2 a;
    public final TokenStore b;
    public final Context d;
    public final Executor h;
    public final Metadata l;

    public FirebaseMessaging(e_2 app) {
        this.a = app;
        this.b = null;
        this.d = app.a;
        this.h = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "Firebase-Messaging-Init");
            thread.setDaemon(true);
            return thread;
        });
        this.l = new Metadata(app.a);
    }

    public static FirebaseMessaging getInstance(e_2 app) {
        return app.b(FirebaseMessaging.class);
    }

    public static synchronized a_2 c(Context context) {
        if (p == null) {
            p = new a_2(context);
        }
        return p;
    }

    public String d() {
        a.a();
        return e_2.DEFAULT_APP_NAME.equals(a.b) ? "" : a.b;
    }

    public String blockingGetToken() {
        a_2 store = c(d);
        String token;
        synchronized (store) {
            a_2.a_3 stored = store.b(d(), AUTHORIZED_ENTITY);
            if (stored != null) {
                return stored.a;
            }
            token = newToken();
            store.c(d(), AUTHORIZED_ENTITY, token, l.a());
        }
        if (e_2.DEFAULT_APP_NAME.equals(a.b)) {
            Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
            intent.putExtra("token", token);
            new BroadcastProcessor(d).process(intent);
        }
        return token;
    }

    private static String newToken() {
        SecureRandom random = new SecureRandom();
        byte[] id = new byte[16];
        byte[] secret = new byte[96];
        random.nextBytes(id);
        random.nextBytes(secret);
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(id, flags) + ":APA91b" + Base64.encodeToString(secret, flags);
    }
}
