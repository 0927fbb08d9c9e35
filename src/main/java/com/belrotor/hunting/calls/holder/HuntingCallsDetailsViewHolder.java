package com.belrotor.hunting.calls.holder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps one row's views so they are looked up once per row, not on every bind.
 */
public class HuntingCallsDetailsViewHolder {

    // A reference to the views for each data item
    public TextView tvHuntingCallsDetailViewDescription;

    public TextView tvHuntingCallsDetailsCategory;

    public TextView tvHuntingCallsDetailTitle;

    public ImageView ivHuntingCallDetailInfoIcon;

    public ImageView ivHuntingCallDetailMediaIcon;

}
