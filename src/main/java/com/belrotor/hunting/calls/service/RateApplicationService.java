/*
 * Decides when to ask the user to rate the app and shows that dialog, keeping its state in a
 * private preferences file. execute counts calls and stamps the first call time. It prompts once
 * there have been at least three calls and one day has passed since the first. A stored never-show
 * flag stops all of this; Rate now and No thanks set it, Later does not. The dialog listener
 * writes through the editor opened by its caller.
 */
package com.belrotor.hunting.calls.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

import com.belrotor.hunting.calls.R;
import com.belrotor.hunting.calls.util.Constants;

public class RateApplicationService {

	private static RateApplicationService service;
	private static final int DAYS_UNTIL_PROMPT = 1;
	private static final int LAUNCH_UNTIL_PROMPT = 3;

	private RateApplicationService() {
	}

	/**
	 * Lazily creates the single instance under a class lock; the instance itself holds no state.
	 */
	public static RateApplicationService getInstance() {
		synchronized (RateApplicationService.class) {
			if(service == null) {
				service = new RateApplicationService();
			}
		}
		return service;
	}
	public void execute (Activity context) {
		SharedPreferences prefs = context.getSharedPreferences(Constants.RATE_APP, Context.MODE_PRIVATE);
		if (prefs.getBoolean(Constants.NEVER_SHOW_APP_RATE_DIALOG, false)) {
			return ;
		}
		
		SharedPreferences.Editor editor = prefs.edit();
		
		// Increment launch counter
		long launchCounter = prefs.getLong(Constants.LAUNCH_COUNTER, 0) + 1;
		editor.putLong(Constants.LAUNCH_COUNTER, launchCounter);

		// Get date of first launch
		Long firstLaunchDateTime = prefs.getLong(Constants.FIRST_TIME_LAUNCH_TIMESTAMP, 0);
		// Zero means no timestamp is stored yet, so the current time is recorded.
		if (firstLaunchDateTime == 0) {
			firstLaunchDateTime = System.currentTimeMillis();
			editor.putLong(Constants.FIRST_TIME_LAUNCH_TIMESTAMP, firstLaunchDateTime);
		}

		// Wait at least n days before opening
		if (launchCounter >= LAUNCH_UNTIL_PROMPT) {
			// For example, a first call at time T gives T plus 86,400,000 ms; a third call within
			// that day shows nothing.
			long nextLaunchDateTime = firstLaunchDateTime + (DateUtils.DAY_IN_MILLIS * DAYS_UNTIL_PROMPT);
			if (System.currentTimeMillis() >= nextLaunchDateTime) {
				showRateDialog(context, editor);

			}
		}
		// The dialog does not block, so this apply runs before any button is pressed; a button
		// later puts its flag on the same editor and commits it.
		editor.apply();
	}

	/**
	 * Shows the dialog without checking the flag or the counters.
	 */
	public void showRateDialog(final Activity context) {
		SharedPreferences prefs = context.getSharedPreferences(Constants.RATE_APP, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		showRateDialog(context, editor);
		editor.apply();
	}

	private void showRateDialog(final Activity context, final SharedPreferences.Editor editor) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		String message = context.getString(R.string.rate_app_message);
		builder.setMessage( message);
		builder.setTitle(context.getString(R.string.menu_rate_app));
		builder.setIcon(context.getApplicationInfo().icon);
		// Not cancelable, so the user must pick one of the three buttons.
		builder.setCancelable(false);

		RateDialogOnClickListener listener = new RateDialogOnClickListener( context, editor);
		builder.setPositiveButton(context.getString(R.string.rate_app_btn_rate_now),listener);
		builder.setNegativeButton(context.getString(R.string.rate_app_btn_later),listener);
		builder.setNeutralButton(context.getString(R.string.rate_app_btn_no_thanks),listener);
		Dialog dialog = builder.create();
		dialog.show();
	}

	private static class RateDialogOnClickListener implements DialogInterface.OnClickListener {
		private final Activity context;
		private final SharedPreferences.Editor editor;

		public RateDialogOnClickListener(Activity context, SharedPreferences.Editor editor) {
			this.context = context;
			this.editor = editor;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which){
			case DialogInterface.BUTTON_POSITIVE:
				onClickBtnRateNow(dialog);
				break;
			case DialogInterface.BUTTON_NEUTRAL:
				onClickBtnNoThanks(dialog);
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				onClickBtnLater(dialog);
				break;
			}
		}

		private void onClickBtnRateNow(DialogInterface dialog) {
			editor.putBoolean(Constants.NEVER_SHOW_APP_RATE_DIALOG, true);
			// The flag is committed before leaving for the store, so it persists even if the
			// launch fails.
			editor.commit();
			try{
				// If no app handles the market scheme, startActivity throws, and the exception is
				// reported as non-fatal.
				Uri marketUri = Uri.parse("market://details?id=" + context.getPackageName());
				context.startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
				GoogleAnalyticsService.sendRegularInfoWithParams(context, Constants.SCREEN_APP_DASHBOARD, Constants.CATEGORY_RATE_APPLICATION_DIALOG, Constants.LABEL_RATE_APPLICATION_DIALOG_NOW, Constants.ACTION_VISITED);
				
			}catch(Exception exp) {
				GoogleAnalyticsService.sendExceptionInfoWithParams(context, exp, false);
			}
			dialog.dismiss();
		}

		private void onClickBtnNoThanks(DialogInterface dialog) {
			if (editor != null) {
				editor.putBoolean(Constants.NEVER_SHOW_APP_RATE_DIALOG, true);
				editor.commit();
				GoogleAnalyticsService.sendRegularInfoWithParams(context, Constants.SCREEN_APP_DASHBOARD, Constants.CATEGORY_RATE_APPLICATION_DIALOG, Constants.LABEL_RATE_APPLICATION_DIALOG_NO_THANKS, Constants.ACTION_VISITED);
			}
			dialog.dismiss();
		}

		/**
		 * Writes nothing, so a later qualifying call prompts again.
		 */
		private void onClickBtnLater(DialogInterface dialog) {
			GoogleAnalyticsService.sendRegularInfoWithParams(context, Constants.SCREEN_APP_DASHBOARD, Constants.CATEGORY_RATE_APPLICATION_DIALOG, Constants.LABEL_RATE_APPLICATION_DIALOG_LATER, Constants.ACTION_VISITED);
			dialog.dismiss();
		}
	}

}
