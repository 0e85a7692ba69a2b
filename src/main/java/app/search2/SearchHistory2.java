/*
 * Keeps the process-wide list of recent search terms, newest first and capped at 100. The static
 * initializer loads it from KeyValueStore under SUGGEST_HIS, falling back to the remote config's
 * default search and then to an empty list. SearchFragment saves it on pause, and
 * SearchSuggestionListener adds and removes entries.
 */
package app.search2;

import com.lorsavo.pictool.setting.model.AppConfig;
import com.fasterxml.jackson.core.type.TypeReference;

import app.remote.RemoteConfigInit;
import app.storage.KeyValueStore;

import kotlin.text.StringsKt;

import json.JsonMapper;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class SearchHistory2 {
    public static final SearchHistory2 INSTANCE = new SearchHistory2();
    public static List<String> history;
    public static final String historyKey = "SUGGEST_HIS";

    /**
     * Re-adding a term moves it to the front, so entries stay unique. Example: [b, a] plus a gives
     * [a, b]. Adding a new term to 100 entries gives 101, and the last is then dropped.
     */
    public final void addHistory(String str) {
        if (history.contains(str)) {
            history.remove(str);
        }
        history.add(0, str);
        if (history.size() > 100) {
            CollectionsKt.removeLast(history);
        }
    }

    static {
        history = new ArrayList<>();
        TypeReference<List<String>> typeReference = new TypeReference<List<String>>() {
        };
        KeyValueStore keyValueStore = KeyValueStore.INSTANCE;
        RemoteConfigInit remoteConfigInit = RemoteConfigInit.INSTANCE;
        AppConfig appConfig = RemoteConfigInit.appConfig;
        List saved = null;
        Object defaultSearch = appConfig != null ? appConfig.getDefaultSearch() : null;
        // A stored history replaces the configured default.
        String json = KeyValueStore.kv.d(historyKey);
        if (json != null && !StringsKt.isBlank(json)) {
            JsonMapper jsonMapper = JsonMapper.INSTANCE;
            try {
                // A parse failure leaves saved null, and saved still replaces the default. A
                // stored but unreadable history therefore ends as an empty list, not the default.
                saved = JsonMapper.mapper.readValue(json, typeReference);
            } catch (Exception e) {
                e.printStackTrace();
            }
            defaultSearch = saved;
        }
        List<String> list = (List) defaultSearch;
        // A null from every source becomes a new, empty ArrayList.
        history = list == null ? new ArrayList() : list;
    }
}
