/*
 * Binds a list of HuntingCallDetail entries to detail rows. Each row has a title, an optional
 * category label, play and info icons, and a description with a leading margin. getView inflates a
 * row only when none is offered for reuse, and createHuntingCallsDetailsViewHolder looks up its
 * five child views once and stores them in the tag. setViewHolderData then rewrites every field on
 * each call, including category visibility and the play listener, so reused rows carry nothing
 * over. The context must be a HuntingCallsDetailsActivity.
 */
package com.belrotor.hunting.calls.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrotor.hunting.calls.R;
import com.belrotor.hunting.calls.activity.CustomLeadingMarginSpan;
import com.belrotor.hunting.calls.activity.HuntingCallsDetailsActivity;
import com.belrotor.hunting.calls.dto.HuntingCallDetail;
import com.belrotor.hunting.calls.holder.HuntingCallsDetailsViewHolder;
import com.belrotor.hunting.calls.listener.HuntingCallsDetailsAudioListener;

import java.util.List;

public class HuntingCallsDetailBaseAdapter extends BaseAdapter {
    private HuntingCallsDetailsActivity context;
    private List<HuntingCallDetail> huntingCallDetailList;
    private LayoutInflater layoutInflater;

    public HuntingCallsDetailBaseAdapter(Context context, List<HuntingCallDetail> huntingCallDetailList) {
        // Any other Context type throws ClassCastException here.
        this.context = (HuntingCallsDetailsActivity) context;
        this.huntingCallDetailList = huntingCallDetailList;

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return huntingCallDetailList.size();
    }

    @Override
    public Object getItem(int position) {
        return huntingCallDetailList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, not a property of the detail.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HuntingCallsDetailsViewHolder huntingCallsDetailsViewHolder;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.hunting_calls_details_row_view, null);

            huntingCallsDetailsViewHolder = createHuntingCallsDetailsViewHolder(convertView);
            convertView.setTag(huntingCallsDetailsViewHolder);
        } else {
            huntingCallsDetailsViewHolder = (HuntingCallsDetailsViewHolder) convertView.getTag();
        }

        // Runs for both new and reused rows, which is what keeps a reused row from showing the
        // previous entry.
        setViewHolderData(convertView, huntingCallsDetailsViewHolder, position);

        return convertView;
    }

    private void setViewHolderData(View convertView, HuntingCallsDetailsViewHolder huntingCallsDetailsViewHolder, int position) {
        HuntingCallDetail huntingCallDetail = huntingCallDetailList.get(position);

        huntingCallsDetailsViewHolder.tvHuntingCallsDetailTitle.setText(huntingCallDetail.getTitle());
        huntingCallsDetailsViewHolder.tvHuntingCallsDetailsCategory.setText(huntingCallDetail.getCategoryName());
        huntingCallsDetailsViewHolder.ivHuntingCallDetailMediaIcon.setImageResource(R.drawable.btn_play);
        huntingCallsDetailsViewHolder.ivHuntingCallDetailInfoIcon.setImageResource(R.drawable.btn_info);

        // The drawable is loaded again on every bind, only to measure its width.
        Drawable infoIcon = convertView.getResources().getDrawable(R.drawable.btn_info);
        // The margin is the info icon's intrinsic width plus 8. For example, a 48-wide icon gives
        // 56.
        int indent = infoIcon.getIntrinsicWidth() + 8;
        SpannableString callDesc = new SpannableString(huntingCallDetail.getInformation());
        // The span covers the whole description, from 0 to its length, with no flags. An empty
        // description gives a zero-length span.
        callDesc.setSpan(new CustomLeadingMarginSpan(2, indent), 0, callDesc.length(), 0);
        huntingCallsDetailsViewHolder.tvHuntingCallsDetailViewDescription.setText(callDesc);

        // Visibility is set explicitly in both cases because a reused row may still have GONE or
        // VISIBLE from the entry it showed before.
        int visibility = View.GONE;
        if (huntingCallDetail.isCategoryVisible()) {
            visibility = View.VISIBLE;
        }
        huntingCallsDetailsViewHolder.tvHuntingCallsDetailsCategory.setVisibility(visibility);

        // A new listener for this exact detail replaces the one left on a reused row.
        huntingCallsDetailsViewHolder.ivHuntingCallDetailMediaIcon.setOnClickListener(new HuntingCallsDetailsAudioListener(context, huntingCallDetail));
    }

    /**
     * Each of the five lookups happens once per inflated row. Reused rows take this holder back
     * from their tag instead.
     */
    private HuntingCallsDetailsViewHolder createHuntingCallsDetailsViewHolder(View convertView) {
        HuntingCallsDetailsViewHolder huntingCallsDetailsViewHolder = new HuntingCallsDetailsViewHolder();
        huntingCallsDetailsViewHolder.tvHuntingCallsDetailTitle = (TextView) convertView.findViewById(R.id.tvHuntingCallsDetailTitle);
        huntingCallsDetailsViewHolder.ivHuntingCallDetailMediaIcon = (ImageView) convertView.findViewById(R.id.ivHuntingCallDetailMediaIcon);
        huntingCallsDetailsViewHolder.tvHuntingCallsDetailViewDescription = (TextView) convertView.findViewById(R.id.tvHuntingCallsDetailViewDescription);
        huntingCallsDetailsViewHolder.ivHuntingCallDetailInfoIcon = (ImageView) convertView.findViewById(R.id.ivHuntingCallDetailInfoIcon);
        huntingCallsDetailsViewHolder.tvHuntingCallsDetailsCategory = (TextView) convertView.findViewById(R.id.tvHuntingCallsDetailsCategory);
        return huntingCallsDetailsViewHolder;
    }
}
