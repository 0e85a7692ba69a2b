/*
 * Sets up remote configuration once, in a static block that runs the first time the class is
 * touched. It takes the remoteConfig instance, prepares a lazy ConfigApiService, and loads the
 * cached AppConfig from APP_CONFIG JSON. It then parses the bundled remote_config_defaults XML
 * into a key/value map, wraps that map in a defaults container, and submits settings built by
 * SettingsBlock. The XML and container steps log and carry on after a failure, and the two task
 * steps are not awaited.
 */
package app.remote;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import app.storage.KeyValueStore;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.setting.model.AppConfig;
import com.google.android.gms.tasks.Tasks;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import kotlin.text.StringsKt;

import json.JsonMapper;

import kotlin.Lazy;

import app.instrumentation.f_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import sj.h_2;
import sj.k_2;

import yh.e_2;

public final class RemoteConfigInit {
    public static final RemoteConfigInit INSTANCE = new RemoteConfigInit();

    public static final sj.c_2 remoteConfig;
    public static final Lazy remoteService;
    public static AppConfig appConfig;

    static {
        // The Intrinsics check throws if the instance is null, so class initialization fails
        // instead of leaving remoteConfig null.
        sj.c_2 instance = e_2.d().b(k_2.class).c();
        Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseRemoteConfig.getInstance()");
        remoteConfig = instance;
        // The service is built on first access to remoteService, not here.
        remoteService = kotlin.LazyKt.lazy(app.remote.RetrofitServiceProvider.INSTANCE);

        // Load the stored app config, falling back to a fresh one when nothing is stored.
        KeyValueStore store = KeyValueStore.INSTANCE;
        Object config = new AppConfig();
        String json = KeyValueStore.kv.d("APP_CONFIG");
        // With no stored JSON or blank JSON, appConfig keeps the fresh AppConfig created above.
        if (json != null && !StringsKt.isBlank(json)) {
            JsonMapper mapper = JsonMapper.INSTANCE;
            try {
                config = JsonMapper.mapper.readValue(json, AppConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
                // After a parse failure, appConfig ends up null rather than the fresh instance.
                config = null;
            }
        }
        appConfig = (AppConfig) config;

        app.remote.SettingsBlock settingsBlock = app.remote.SettingsBlock.INSTANCE;
        Intrinsics.checkParameterIsNotNull(settingsBlock, "init");
        h_2.a_2 settingsBuilder = new h_2.a_2();
        // The block fills the builder before h_2 is constructed from it, so its value is already
        // set when the settings object is built.
        settingsBlock.invoke(settingsBuilder);
        h_2 settings = new h_2(settingsBuilder);
        sj.c_2 defaultsTarget = remoteConfig;
        // The context is used only to reach the resources that hold the defaults XML.
        Context context = defaultsTarget.a;

        // Read the key/value entries of the bundled defaults XML.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            // With no resources, the map stays empty, and an empty container is still built and
            // pushed below.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // Example: for <entry><key>k</key><value>v</value></entry>, the key text sets key
                // to k, the value text sets value to v, and the closing entry puts k to v and
                // clears both.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry without a key or a value is skipped with a warning, and a
                            // repeated key overwrites the earlier value.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing tagName after each end tag means any text outside an open tag
                        // is ignored.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            // Text inside any tag other than key or value, including entry itself,
                            // is logged and dropped.
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Entries read before the error stay in the map and still become defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        tj.e_2 container = null;
        try {
            Date unusedTime = tj.e_2.f;
            new JSONObject();
            Date fetchTime = tj.e_2.f;
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            // Every collected entry becomes a string value in the configs object of the container.
            JSONObject configs = new JSONObject(defaults);
            container = new tj.e_2(configs, fetchTime, array, object);
        } catch (JSONException e) {
            // On failure container stays null, so no defaults are pushed.
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }
        if (container != null) {
            // onSuccessTask runs f_2.d only if the push task succeeds, and this block does not
            // wait for it.
            defaultsTarget.f.b(container).onSuccessTask(f_2.d);
        }

        sj.c_2 settingsTarget = remoteConfig;
        // Tasks.call runs the callable on the executor c, so the static block returns before it
        // has finished.
        Tasks.call(settingsTarget.c, new sj.b_2(settingsTarget, settings));
    }
}
