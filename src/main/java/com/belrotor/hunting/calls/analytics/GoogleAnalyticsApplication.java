/*
 * Creates Google Analytics trackers on demand and caches one per TrackerName in mTrackers, so
 * every caller asking for the same name gets the same Tracker for as long as this application
 * object lives.
 */
package com.belrotor.hunting.calls.analytics;

import android.app.Application;

import com.belrotor.hunting.calls.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class GoogleAnalyticsApplication extends Application {

    private static final String PROPERTY_ID = "UA-00000000-0";
    public static int GENERAL_TRACKER = 0;

    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER
    }

    public HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

    /**
     * Synchronized so two concurrent first requests for a name can't each build and store a
     * tracker. APP_TRACKER is built from PROPERTY_ID, GLOBAL_TRACKER from its XML config, and any
     * other name from the ecommerce XML config.
     */
    public synchronized Tracker getTracker(TrackerName trackerName) {
        if (!mTrackers.containsKey(trackerName)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker tracker;
            if (trackerName == TrackerName.APP_TRACKER) {
                tracker = analytics.newTracker(PROPERTY_ID);
            } else if (trackerName == TrackerName.GLOBAL_TRACKER) {
                tracker = analytics.newTracker(R.xml.global_tracker);
            } else {
                tracker = analytics.newTracker(R.xml.ecommerce_tracker);
            }
            mTrackers.put(trackerName, tracker);
        }
        return mTrackers.get(trackerName);
    }

}
