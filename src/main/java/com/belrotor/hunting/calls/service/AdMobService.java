/*
 * Loads AdMob banner and interstitial ads, building every request with the emulator and the
 * device-id constant registered as test devices. One static flag gates banner loading and
 * interstitial creation; when it is false, the Activity variants return null. Interstitials follow
 * an order: create, load, then show. Create attaches a listener that finishes the hosting Activity
 * when the ad closes. Show displays only an ad that is already loaded, then reports a viewed event
 * to analytics.
 */
package com.belrotor.hunting.calls.service;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.belrotor.hunting.calls.util.Constants;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobService {

	public static final String SAMSUNG_GALAXY_DEVICE_ID = "8303a78dc60b54fa";

	private static boolean adMobServiceEnabled = true;

	/**
	 * Does nothing when the fragment has no view yet. The id must name an AdView in that layout,
	 * or the cast throws.
	 */
	public static void createBannerAd(Fragment fragment, int adViewId) {
		if(adMobServiceEnabled) {
			View view = fragment.getView();
			if(view != null){
		      AdView adView = (AdView) view.findViewById(adViewId);
		      AdRequest adRequest =  new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(SAMSUNG_GALAXY_DEVICE_ID).build();
		      adView.loadAd(adRequest);
			}
		}
	}

	/**
	 * Returns null when the flag is off, so callers must null-check the result.
	 */
	public static AdView createBannerAd(Activity context, int adViewId) {
		AdView adView = null;
		if(adMobServiceEnabled) {
			adView = (AdView) context.findViewById(adViewId);
			AdRequest adRequest =  new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(SAMSUNG_GALAXY_DEVICE_ID).build();
			adView.loadAd(adRequest);
		}
		return adView;
	}

	public static InterstitialAd createInterstitialAd(final Activity context, String adUnitId) {
		InterstitialAd interstitial = null;
		if(adMobServiceEnabled) {
			interstitial = new InterstitialAd(context);
			interstitial.setAdUnitId(adUnitId);
			interstitial.setAdListener( new AdListener() {
				@Override
				public void onAdClosed() {
					// Closing the ad ends the whole screen, not just the ad.
					context.finish();
				}
			});

		}
		return interstitial;
	}

	public static void loadInterstitialAd(InterstitialAd interstitialAd) {
		// Skips the request while a load is pending or an ad is already loaded, so repeated calls
		// don't stack requests; the argument must be non-null.
		if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(SAMSUNG_GALAXY_DEVICE_ID).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	public static void showInterstitialAd(Activity context, InterstitialAd interstitialAd) {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
			GoogleAnalyticsService.sendRegularInfoWithParams(context, Constants.SCREEN_APP_HUNTING_CALLS_DETAILS, Constants.CATEGORY_ADMOB, Constants.LABEL_INTERSTITIAL_AD, Constants.ACTION_VIEWED);
		}
	}
}
