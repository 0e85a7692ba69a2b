/*
 * Keeps push tokens as JSON in private preferences, one key per subtype and entity.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Firebase Messaging's token store: a the preferences it writes, a(subtype, entity)
 * the key of a token, b(subtype, entity) the stored token; a_3 is one stored token.
 */
public final class a_2 {
    public final SharedPreferences a;

    public a_2(Context context) {
        this.a = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    public String a(String subtype, String authorizedEntity) {
        return subtype + "|T|" + authorizedEntity + "|*";
    }

    public synchronized a_3 b(String subtype, String authorizedEntity) {
        return a_3.b(a.getString(a(subtype, authorizedEntity), null));
    }

    public synchronized void c(String subtype, String authorizedEntity, String token, String appVersion) {
        String encoded = a_3.a(token, appVersion, System.currentTimeMillis());
        if (encoded != null) {
            a.edit().putString(a(subtype, authorizedEntity), encoded).commit();
        }
    }

    public static final class a_3 {
        public final String a;
        public final String appVersion;
        public final long timestamp;

        a_3(String token, String appVersion, long timestamp) {
            this.a = token;
            this.appVersion = appVersion;
            this.timestamp = timestamp;
        }

        public static String a(String token, String appVersion, long timestamp) {
            try {
                JSONObject json = new JSONObject();
                json.put("token", token);
                json.put("appVersion", appVersion);
                json.put("timestamp", timestamp);
                return json.toString();
            } catch (JSONException e) {
                return null;
            }
        }

        /**
         * A stored string that is not JSON gives null in this stub, unlike Firebase Messaging,
         * which takes such a legacy string as the token itself.
         */
        static a_3 b(String encoded) {
            if (encoded == null) {
                return null;
            }
            try {
                JSONObject json = new JSONObject(encoded);
                return new a_3(json.getString("token"), json.getString("appVersion"), json.getLong("timestamp"));
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
