package nativesdk.ad.common.analytics;

/**
 * Sink for analytics events. AnalyticsManager passes a JSON string as the second argument.
 */
public interface EventTracker {
    /** Main API to track event */
    public void trackEvent(String category, String attribute);
}
