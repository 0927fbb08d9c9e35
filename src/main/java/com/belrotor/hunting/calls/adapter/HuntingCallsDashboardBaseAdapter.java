/*
 * Binds a list of HuntingCall objects to dashboard rows, each with a label, an icon and a play
 * button. Rows are reused through a view holder kept in the row's tag, so view lookups happen once
 * per inflated row. Every bind rewrites all three views and attaches a fresh click listener for
 * that position's call, so a recycled row never keeps another call's data. The context passed in
 * must be a HuntingCallsDashboardActivity.
 */
package com.belrotor.hunting.calls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrotor.hunting.calls.R;
import com.belrotor.hunting.calls.activity.HuntingCallsDashboardActivity;
import com.belrotor.hunting.calls.dto.HuntingCall;
import com.belrotor.hunting.calls.listener.HuntingCallsDashboardAudioListener;

import java.util.List;

public class HuntingCallsDashboardBaseAdapter extends BaseAdapter {
    private HuntingCallsDashboardActivity context;
    private List<HuntingCall> huntingCallList;
    private LayoutInflater layoutInflater;

    public HuntingCallsDashboardBaseAdapter(Context context, List<HuntingCall> huntingCallList) {
        // Any other Context type throws ClassCastException here.
        this.context = (HuntingCallsDashboardActivity) context;
        this.huntingCallList = huntingCallList;

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return huntingCallList.size();
    }

    @Override
    public Object getItem(int position) {
        return huntingCallList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HuntingCallsViewHolder huntingCallsViewHolder;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.hunting_calls_dashboard_row_view, null);
            huntingCallsViewHolder = new HuntingCallsViewHolder();

            huntingCallsViewHolder.tvHuntingCallsLabel = (TextView) convertView.findViewById(R.id.tvHuntingCallsDetailViewLabel);
            huntingCallsViewHolder.ivHuntingCallsIcon = (ImageView) convertView.findViewById(R.id.ivHuntingCallDetailViewIcon);
            huntingCallsViewHolder.ivHuntingCallMediaIcon = (ImageView) convertView.findViewById(R.id.ivHuntingCallDetailMediaIcon);

            convertView.setTag(huntingCallsViewHolder);
        } else {
            // A reused row carries the holder that was set as its tag when it was first inflated.
            huntingCallsViewHolder = (HuntingCallsViewHolder) convertView.getTag();
        }

        huntingCallsViewHolder.tvHuntingCallsLabel.setText(huntingCallList.get(position).getLabel());
        // The call's icon is a resource id, resolved through the activity's resources on every
        // bind.
        huntingCallsViewHolder.ivHuntingCallsIcon.setImageDrawable(context.getResources().getDrawable(huntingCallList.get(position).getDrawableIcon()));
        // The play image is reset on every bind, whatever a reused row showed before.
        huntingCallsViewHolder.ivHuntingCallMediaIcon.setImageResource(R.drawable.btn_play);

        // Replaces any listener left on a reused row, so a tap plays the call at this position.
        // For example, a row first shown for position 0 and then reused for position 7 plays call
        // 7.
        huntingCallsViewHolder.ivHuntingCallMediaIcon.setOnClickListener(new HuntingCallsDashboardAudioListener(context, huntingCallList.get(position)));

        return convertView;
    }

    /**
     * Caches the three child views of one row so getView does not search the row again.
     */
    private class HuntingCallsViewHolder {
        private TextView tvHuntingCallsLabel;
        private ImageView ivHuntingCallsIcon;
        private ImageView ivHuntingCallMediaIcon;
    }
}
