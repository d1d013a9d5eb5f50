package com.stat.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the third-party analytics SDK {@code com.stat.analytics.AnalyticsSdk} (neither it
 * nor its collecting server is to be had): it records each event it is sent, in order, and logs
 * it. {@link #getSentEvents()} reads the record.
 */
public final class AnalyticsSdk {

    private static AnalyticsSdk instance;

    private final List<List<String>> sentEvents = new ArrayList<>();

    private AnalyticsSdk() {
    }

    public static synchronized AnalyticsSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsSdk();
        }
        return instance;
    }

    public void sendEvent(String category, String action, String label, String value,
                          String extra) {
        List<String> event = Arrays.asList(category, action, label, value, extra);
        synchronized (sentEvents) {
            sentEvents.add(event);
        }
        Log.i("AnalyticsSdk", "event " + event);
    }

    /** Each event sent so far, as [category, action, label, value, extra]. */
    public List<List<String>> getSentEvents() {
        synchronized (sentEvents) {
            return new ArrayList<>(sentEvents);
        }
    }
}
