/*
 * Stand-in for Firebase datatransport's client-metrics cursor reader (telemetry, not served here):
 * each row (log source, reason, count) is added to the map, then the metrics are built from it.
 */
package persistence;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

import metrics.ClientMetrics;

public final class MetricsRowMapper implements EventStore.Query<Cursor, ClientMetrics> {
    private final EventStore store;
    private final Map<String, Map<Integer, Long>> dropped;
    private final ClientMetrics.Builder builder;

    @SuppressWarnings("unchecked")
    public MetricsRowMapper(EventStore store, Map map, ClientMetrics.Builder builder) {
        this.store = store;
        this.dropped = map;
        this.builder = builder;
    }

    @Override
    public ClientMetrics apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            Map<Integer, Long> counts = dropped.get(logSource);
            if (counts == null) {
                counts = new HashMap<>();
                dropped.put(logSource, counts);
            }
            counts.put(cursor.getInt(1), cursor.getLong(2));
        }
        return builder.setDroppedEvents(dropped).build();
    }
}
