package com.belrotor.hunting.calls.util;

/**
 * Constants common to this application.
 * 
 */
public enum Constants {
	/**
	 * Each value carries an Android resource type name, which Commons passes to getIdentifier
	 * through toString.
	 */
	ANDROID_RESOURCE_TYPE_STRING("string"),
	ANDROID_RESOURCE_TYPE_DRAWABLE("drawable");

	/* Request code of the Dashboard activity. */
	public static int HUNTING_CALLS_DASHBOARD_REQUEST_CODE = 1000;
	/* Used to toggle the interstitial ad. */
	public static final String SHOW_INTERSTITIAL_AD = "showInterstitialAd";
	public static final String RATE_APP = "rate_app";
	/* Flag to never show the rate app dialog again. */
	public static final String NEVER_SHOW_APP_RATE_DIALOG = "never_show_app_rate_dialog";
	/* Number of times the application has been loaded. */
	public static final String LAUNCH_COUNTER = "launch_counter";
	/* The timestamp of the first launch of the application. */
	public static final String FIRST_TIME_LAUNCH_TIMESTAMP = "first_launch_date_time";

	/* Google Analytics - Category */
	public static final String CATEGORY_MENU = "Menu";
	/**
	 * Category, label and action strings are sent verbatim to analytics. Editing one splits
	 * earlier reports from later ones.
	 */
	public static final String CATEGORY_ADMOB = "Admob";
	public static final String CATEGORY_RATE_APPLICATION_DIALOG = "Rate App Dailog";
	public static final String CATEGORY_CALLS_SUITE = "Calls Suite";

	/* Google Analytics - Label */
	public static final String LABEL_ABOUT = "About";
	public static final String LABEL_FLASHLIGHT = "Flashlight";
	public static final String LABEL_RATE_APPLICATION = "Rate Application";
	public static final String LABEL_SHARE = "Share";
	public static final String LABEL_INTERSTITIAL_AD = "Interstitial Ad";

	/* Google Analytics - Action */
	public static final String ACTION_VISITED = "Visited";
	public static final String ACTION_VIEWED = "Viewed";
	public static final String ACTION_PLAY_ICON = "Play via Icon";

	/* Google Analytics - Screen View */
	public static final String SCREEN_APP_DASHBOARD = "Dashboard";
	public static final String SCREEN_APP_HUNTING_CALLS_DETAILS = "Hunting Call Details";

	/* Google Analytics - Label */
	public static final String LABEL_BIRDS_ANIMAL_CALLS = "Birds / Animal Calls";

	/* Google Analytics - Rate App Dialog. */
	public static final String LABEL_RATE_APPLICATION_DIALOG_NO_THANKS = "No Thanks";
	public static final String LABEL_RATE_APPLICATION_DIALOG_LATER = "Later";
	public static final String LABEL_RATE_APPLICATION_DIALOG_NOW = "Now";

	private String constantId;

	/**
	 * Enum constructors are implicitly private. Only the constants above can exist.
	 */
	Constants(final String constantId) {
		this.constantId = constantId;
	}

	/* (non-Javadoc)
	 * @see java.lang.Enum#toString()
	 */
	@Override
	public String toString() {
		// Returns the resource type name, not the constant name. getIdentifier lookups depend on
		// this.
		return constantId;
	}
}
