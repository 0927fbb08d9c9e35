/*
 * Loads the hunting call list off the UI thread and binds it to the dashboard's list view.
 * onPreExecute shows the activity's progress indicator, doInBackground reads the JSON asset and
 * has HuntingCallService parse it, and onPostExecute, back on the UI thread, installs the adapter,
 * click listener and fast scroll before hiding the indicator. The activity given to the
 * constructor is used in all three steps.
 */
package com.belrotor.hunting.calls.task;

import android.os.AsyncTask;
import android.widget.ListView;

import com.belrotor.hunting.calls.R;
import com.belrotor.hunting.calls.activity.HuntingCallsDashboardActivity;
import com.belrotor.hunting.calls.adapter.HuntingCallsDashboardBaseAdapter;
import com.belrotor.hunting.calls.dto.HuntingCall;
import com.belrotor.hunting.calls.listener.HuntingCallsDashboardListViewClickListener;
import com.belrotor.hunting.calls.service.HuntingCallService;
import com.belrotor.hunting.calls.util.Commons;

import java.util.List;

/**
 * Asynchronous Task for Hunting Calls.
 * 
 */
public class HuntingCallsListViewTask extends AsyncTask<String, Void, List<HuntingCall>> {
	private HuntingCallsDashboardActivity huntingCallsDashboardActivity;

	public HuntingCallsListViewTask(final HuntingCallsDashboardActivity huntingCallsDashboardActivity) {
		this.huntingCallsDashboardActivity = huntingCallsDashboardActivity;
	}

	@Override
	protected List<HuntingCall> doInBackground(String... params) {
		HuntingCallService service = new HuntingCallService();
		// The asset file name comes from a string resource. If reading fails, readFileContents
		// returns whatever text it already read, possibly an empty string, instead of throwing.
		String jsonData = Commons.readFileContents(huntingCallsDashboardActivity, huntingCallsDashboardActivity.getString(R.string.data_hunting_calls));
		return service.parseHuntingCalls(huntingCallsDashboardActivity, jsonData);
	}

	@Override
	protected void onPostExecute(List<HuntingCall> huntingCallList) {
		// onPostExecute runs on the UI thread, so the view can be looked up and changed here but
		// not in doInBackground.
		ListView lvHuntingCalls = (ListView) huntingCallsDashboardActivity.findViewById(R.id.lvHuntingCalls);
		lvHuntingCalls.setAdapter(new HuntingCallsDashboardBaseAdapter(huntingCallsDashboardActivity, huntingCallList));
		lvHuntingCalls.setOnItemClickListener(new HuntingCallsDashboardListViewClickListener(huntingCallsDashboardActivity));
		lvHuntingCalls.setFastScrollEnabled(true);
		huntingCallsDashboardActivity.setProgressBarIndeterminateVisibility(false);
	}

	@Override
	protected void onPreExecute() {
		huntingCallsDashboardActivity.setProgressBarIndeterminateVisibility(true);
	}

}
