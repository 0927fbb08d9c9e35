package com.belrotor.hunting.calls.listener;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belrotor.hunting.calls.R;
import com.belrotor.hunting.calls.activity.HuntingCallsDetailsActivity;
import com.belrotor.hunting.calls.dto.HuntingCallDetail;

/**
 * A tap on a details row plays or stops that row's sound, just as its play icon does.
 */
public class HuntingCallsDetailsListViewClickListener implements AdapterView.OnItemClickListener {

    private HuntingCallsDetailsActivity context;

    /**
     * The context must be a HuntingCallsDetailsActivity, or this cast throws.
     */
    public HuntingCallsDetailsListViewClickListener(Context context) {
        this.context = (HuntingCallsDetailsActivity) context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        ListView list = (ListView) context.findViewById(R.id.lvHuntingCallsDetails);
        final HuntingCallDetail huntingCallDetail = (HuntingCallDetail) list.getItemAtPosition(position);
        // The row's own media icon is handed on, so the play and stop icon follows the row.
        View mediaIcon = view.findViewById(R.id.ivHuntingCallDetailMediaIcon);
        new HuntingCallsDetailsAudioListener(context, huntingCallDetail).onClick(mediaIcon);
    }

}
