/*
 * Stand-in for Firebase datatransport's ClientMetrics (telemetry, not served here): the dropped
 * event counts per log source, gathered by a Builder.
 */
package metrics;

import java.util.Collections;
import java.util.Map;

public final class ClientMetrics {
    public final Map<String, Map<Integer, Long>> droppedEvents;

    private ClientMetrics(Map<String, Map<Integer, Long>> droppedEvents) {
        this.droppedEvents = droppedEvents;
    }

    public static final class Builder {
        private Map<String, Map<Integer, Long>> droppedEvents = Collections.emptyMap();

        public Builder setDroppedEvents(Map<String, Map<Integer, Long>> droppedEvents) {
            this.droppedEvents = droppedEvents;
            return this;
        }

        public ClientMetrics build() {
            return new ClientMetrics(droppedEvents);
        }
    }
}
