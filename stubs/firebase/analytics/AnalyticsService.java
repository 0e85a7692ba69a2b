package analytics;

/**
 * Stand-in for Firebase Analytics' AnalyticsConnector, the analytics side that A/B testing reports
 * experiments to; only its type is used.
 */
public interface AnalyticsService {
}
