/*
 * Static helpers shared by the dashboard and details activities. Asset reading and resource lookup
 * log their failures and report them through GoogleAnalyticsService instead of throwing, so
 * callers get partial text or a fallback id. The options menu is inflated by onCreateOptionsMenu
 * and dispatched by onOptionMenuSelected. That method uses getScreenName so its analytics events
 * are tagged with the calling activity.
 */
package com.belrotor.hunting.calls.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import com.belrotor.hunting.calls.R;
import com.belrotor.hunting.calls.activity.HuntingCallsDashboardActivity;
import com.belrotor.hunting.calls.activity.HuntingCallsDetailsActivity;
import com.belrotor.hunting.calls.service.FlashlightService;
import com.belrotor.hunting.calls.service.GoogleAnalyticsService;
import com.belrotor.hunting.calls.service.RateApplicationService;
import com.belrotor.hunting.calls.service.ShareApplicationService;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Common utility function for this application.
 * 
 */
public class Commons {

	/**
	 * Every member is static, and the private constructor stops instances from being created.
	 */
	private Commons() {
		// This method is intentionally empty.
	}

	/**
	 * Reads asset file content inside /assets folder
	 * 
	 * @return content
	 */
	public static String readFileContents(final Context context, final String fileName) {
		InputStream inputStream = null;
		BufferedReader reader = null;
		String content = "";
		StringBuilder stringBuilder = new StringBuilder();
		try {
			// ACCESS_STREAMING opens the asset for sequential reading, which is all the loop below
			// needs.
			inputStream = context.getResources().getAssets().open(fileName, AssetManager.ACCESS_STREAMING);
			reader = new BufferedReader(new InputStreamReader(inputStream));
			// readLine drops line terminators and nothing is put back, so the lines "a" and "b"
			// become "ab". This suits JSON whose strings never span lines.
			while ((content = reader.readLine()) != null) {
				stringBuilder.append(content);
			}
		} catch (Exception exp) {
			// Any exception, including a missing asset, stops the loop. The builder keeps what was
			// already appended, so the result is partial or empty text, never null.
			Log.e(Commons.class.getCanonicalName(), exp.getMessage());
			GoogleAnalyticsService.sendExceptionInfoWithParams(context, exp, Boolean.TRUE);
		} finally {
			// A failure while closing is logged and reported the same way and does not change the
			// returned text.
			try {
				if (inputStream != null) {
					inputStream.close();
				}

				if (reader != null) {
					reader.close();
				}
			} catch (Exception exp) {
				Log.e(Commons.class.getCanonicalName(), exp.getMessage());
				GoogleAnalyticsService.sendExceptionInfoWithParams(context, exp, Boolean.TRUE);
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * Get string resource id
	 * 
	 * @param context
	 * @param stringResourceName
	 * @return
	 */
	public static int getStringResourceId(final Context context, final String stringResourceName) {
		return getResourceId(context, stringResourceName, Constants.ANDROID_RESOURCE_TYPE_STRING.toString());
	}

	/**
	 * Get string resource
	 * 
	 * @param context
	 * @param stringResourceName
	 * @return
	 */
	public static String getStringResource(final Context context, final String stringResourceName) {
		// Android's getIdentifier gives 0 for an unknown name, and getString(0) then throws
		// Resources.NotFoundException, so the name must exist.
		int resourcesId = getResourceId(context, stringResourceName, Constants.ANDROID_RESOURCE_TYPE_STRING.toString());
		return context.getString(resourcesId);
	}

	/**
	 * Get drawable resource
	 * 
	 * @param context
	 * @param drawableResourceName
	 * @return
	 */
	public static int getDrawableResource(final Context context, final String drawableResourceName) {
		return getResourceId(context, drawableResourceName, Constants.ANDROID_RESOURCE_TYPE_DRAWABLE.toString());
	}

	/**
	 * Get Android resource id.
	 * 
	 * @param context
	 * @param resourceName
	 * @param resourceType
	 * @return
	 */
	private static int getResourceId(final Context context, final String resourceName, final String resourceType) {
		// -1 is returned only when the lookup itself throws. An unknown name yields 0 from
		// getIdentifier, not -1.
		int resourcesId = -1;
		try {
			Resources resources = context.getResources();
			// The lookup is scoped to this app's package, so a bare name like "about_text"
			// resolves only against the app's own resources.
			resourcesId = resources.getIdentifier(resourceName, resourceType, context.getPackageName());
		} catch (Exception exp) {
			Log.e(Commons.class.getCanonicalName(), exp.getMessage());
			GoogleAnalyticsService.sendExceptionInfoWithParams(context, exp, Boolean.FALSE);
		}
		return resourcesId;
	}

	/**
	 * Handle Menu Item when selected.
	 * 
	 * @param context
	 * @param menuItem
	 * @return true if handled menu selected else false
	 */
	public static boolean onOptionMenuSelected(final Activity context, final MenuItem menuItem) {
		int menuItemId = menuItem.getItemId();
		// Stays false for ids not handled below, so the calling activity can pass them on to its
		// superclass.
		boolean result = false;
		// Computed once for the analytics calls. It is empty for activities other than the two
		// known ones.
		String screenName = getScreenName(context);
		if (menuItemId == android.R.id.home) {
			// Up navigation behaves like the back button and sends no analytics event.
			context.onBackPressed();
			result = true;
		} else if (menuItemId == R.id.menu_about) {
			Toast.makeText(context, R.string.about_text, Toast.LENGTH_LONG).show();
			result = true;
			// Google Analytics
			GoogleAnalyticsService.sendRegularInfoWithParams(context, screenName, Constants.CATEGORY_MENU, Constants.LABEL_ABOUT, Constants.ACTION_VISITED);
		} else if (menuItemId == R.id.menu_rate_app) {
			RateApplicationService service = RateApplicationService.getInstance();
			service.showRateDialog(context);
			result = true;
			// Google Analytics
			GoogleAnalyticsService.sendRegularInfoWithParams(context, screenName, Constants.CATEGORY_MENU, Constants.LABEL_RATE_APPLICATION, Constants.ACTION_VISITED);
		} else if (menuItemId == R.id.menu_flashlight) {
			// The new state is the opposite of FlashlightService's current state. Turning it off
			// when it is on keeps the two in step.
			boolean flashLightStateToggle = !FlashlightService.isFlashLightStateOn();
			if (flashLightStateToggle) {
				FlashlightService.turnOn(context);
			} else {
				FlashlightService.turnOff(context);
			}
			// Runs after the toggle so the menu icon reflects the state just set.
			FlashlightService.syncIconState(context, menuItem);
			result = true;
			// Google Analytics
			GoogleAnalyticsService.sendRegularInfoWithParams(context, screenName, Constants.CATEGORY_MENU, Constants.LABEL_FLASHLIGHT, Constants.ACTION_VISITED);
		} else if (menuItemId == R.id.menu_share_app) {
			ShareApplicationService.defaultShare(context);
			result = true;
			// Google Analytics
			GoogleAnalyticsService.sendRegularInfoWithParams(context, screenName, Constants.CATEGORY_MENU, Constants.LABEL_SHARE, Constants.ACTION_VISITED);
		}

		return result;
	}

	/**
	 * Get Screen Name.
	 * 
	 * @param context
	 * @return
	 */
	public static String getScreenName(final Activity context) {
		String screenName = "";
		// Matching uses instanceof, so a subclass of either activity gets the same screen name.
		// Any other activity gets "".
		if (context instanceof HuntingCallsDashboardActivity) {
			screenName = Constants.SCREEN_APP_DASHBOARD;
		} else if (context instanceof HuntingCallsDetailsActivity) {
			screenName = Constants.SCREEN_APP_HUNTING_CALLS_DETAILS;
		}
		return screenName;
	}

	/**
	 * Create Menu Options.
	 * 
	 * @param context
	 * @param menu
	 * @return true
	 */
	public static boolean onCreateOptionsMenu(final Activity context, final Menu menu) {
		MenuInflater menuInflater = context.getMenuInflater();
		menuInflater.inflate(R.menu.hunting_calls_menu, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}
	
	/**
	 * Sets the ImageView background drawable, using the deprecated call before Jelly Bean.
	 * 
	 * @param imageView
	 * @param drawable
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void setBackground(final ImageView imageView, final Drawable drawable) {
		// Below API 16 only the deprecated setBackgroundDrawable exists. @TargetApi keeps lint
		// from flagging setBackground in the other branch.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			imageView.setBackgroundDrawable(drawable);
		} else {
			imageView.setBackground(drawable);
		}
	}

	/**
	 * Get Stack trace
	 * 
	 * @param exp
	 * @return
	 */
	public static String getCombinedStackTrace(final Throwable exp) {
		StringBuilder result = new StringBuilder();
		result.append("Exception: ").append(exp.toString());
		// This is the thread running this method, which can differ from the thread that threw.
		result.append(", Thread: ").append(Thread.currentThread().getName());
		result.append(", StackTrace: ");
		// Frames are comma-joined with a trailing comma, e.g. "Exception: java.io.IOException: x,
		// Thread: main, StackTrace: A.b(A.java:1),C.d(C.java:2),".
		for (StackTraceElement element : exp.getStackTrace()) {
			String strElement = element.toString();
			result.append(strElement).append(",");
		}
		return result.toString();
	}

	/**
	 * Get time duration of media player according to current seek bar position.
	 * 
	 * @param seekBarCurrentPosition
	 * @param totalDuration
	 * @return current seekbar position
	 */
	public static int getTimeDurationSeekbarPosition(final int seekBarCurrentPosition, final int totalDuration) {
		// The position is read as a percentage of the whole track. The total is truncated to whole
		// seconds before scaling, and the result is floored to whole seconds in milliseconds. For
		// example, position 25 with total 90500 gives 90500/1000=90, then 0.25*90=22.5, truncated
		// to 22, which returns 22000.
		return (int) ((double) seekBarCurrentPosition / 100 * (totalDuration / 1000)) * 1000;
	}

}
