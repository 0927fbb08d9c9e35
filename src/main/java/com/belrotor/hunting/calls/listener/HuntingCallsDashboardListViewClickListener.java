/*
 * Opens the details screen for the tapped dashboard row, handing over that row's HuntingCall as a
 * serialized Intent extra.
 */
package com.belrotor.hunting.calls.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belrotor.hunting.calls.R;
import com.belrotor.hunting.calls.activity.HuntingCallsDashboardActivity;
import com.belrotor.hunting.calls.activity.HuntingCallsDetailsActivity;
import com.belrotor.hunting.calls.dto.HuntingCall;

public class HuntingCallsDashboardListViewClickListener implements AdapterView.OnItemClickListener {

    private HuntingCallsDashboardActivity context;

    public HuntingCallsDashboardListViewClickListener(Context context) {
        // Throws ClassCastException unless the listener is built with a
        // HuntingCallsDashboardActivity.
        this.context = (HuntingCallsDashboardActivity) context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // Reads the item from the activity's lvHuntingCalls list rather than from the parent
        // argument, so this listener only works while that list is the one being clicked.
        ListView list = (ListView) context.findViewById(R.id.lvHuntingCalls);
        final HuntingCall huntingCall = (HuntingCall) list.getItemAtPosition(position);
        Intent huntingCallDetailsIntent = new Intent(context, HuntingCallsDetailsActivity.class);

        // The extra's key is the class's canonical name; the details activity must read it with
        // the same key.
        huntingCallDetailsIntent.putExtra(HuntingCall.class.getCanonicalName(), huntingCall);

        context.startActivity(huntingCallDetailsIntent);
    }

}
