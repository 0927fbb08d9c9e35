/*
 * Sends Google Analytics hits through the app tracker held by the custom Application class, so
 * every Activity passed in must belong to an application of that type. Events carry the given
 * screen name, category, action and label with a fixed value of 1. Exceptions carry the combined
 * stack trace and a fatal flag.
 */
package com.belrotor.hunting.calls.service;

import android.app.Activity;
import android.content.Context;

import com.belrotor.hunting.calls.analytics.GoogleAnalyticsApplication;
import com.belrotor.hunting.calls.util.Commons;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsService {

	public static void sendRegularInfoWithParams(Activity context, String screenName, String category, String label, String action) {
		// Get tracker.
		Tracker t = ((GoogleAnalyticsApplication) context.getApplication()).getTracker(GoogleAnalyticsApplication.TrackerName.APP_TRACKER);

		// Set screen name.
		t.setScreenName(screenName);

		// Send an event.
		t.send(new HitBuilders.EventBuilder().setCategory(category)
				.setAction(action)
				.setLabel(label)
				.setValue(1)
				.build());

	}

	public static void sendExceptionInfoWithParams(Activity context, Exception exp, Boolean isFatal) {
		// Get tracker.
		Tracker t = ((GoogleAnalyticsApplication) context.getApplication()).getTracker(GoogleAnalyticsApplication.TrackerName.APP_TRACKER);

		// Send an exception.
		t.send(new HitBuilders.ExceptionBuilder()
		.setDescription(Commons.getCombinedStackTrace(exp))
		.setFatal(isFatal)
		.build());

	}
	
	/**
	 * Reports only when the context is an Activity; any other Context, such as the application
	 * context, drops the hit without notice.
	 */
	public static void sendExceptionInfoWithParams(Context context, Exception exp, Boolean isFatal) {
		if(context instanceof Activity) {
			sendExceptionInfoWithParams((Activity) context, exp, isFatal);
		}
	}

}
