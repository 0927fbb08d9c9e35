package com.belrotor.hunting.calls.service;

import android.app.Activity;
import android.content.Intent;

import com.belrotor.hunting.calls.R;

/**
 * Offers the application's store link to other applications.
 */
public class ShareApplicationService {

	private ShareApplicationService() {
	}

	/**
	 * Shares the store link as plain text through the system chooser.
	 */
	public static void defaultShare(Activity context) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "market://details?id=" + context.getPackageName());
		context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.menu_share_app)));
	}
}
