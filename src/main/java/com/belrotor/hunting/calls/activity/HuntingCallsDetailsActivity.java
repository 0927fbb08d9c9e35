/*
 * Shows one hunting call in detail. The HuntingCall is read from the launching intent, filled into
 * a title, an icon and a list of its detail entries, and reported to analytics with the call's own
 * screen, category and label names. The banner ad follows the lifecycle the same way as on the
 * dashboard. An interstitial ad is loaded when the screen is created and is shown in place of the
 * normal Back handling. The menu is captured in onPrepareOptionsMenu so resume can re-sync the
 * flashlight icon.
 */
package com.belrotor.hunting.calls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrotor.hunting.calls.R;
import com.belrotor.hunting.calls.adapter.HuntingCallsDetailBaseAdapter;
import com.belrotor.hunting.calls.dto.HuntingCall;
import com.belrotor.hunting.calls.listener.HuntingCallsDetailsListViewClickListener;
import com.belrotor.hunting.calls.service.AdMobService;
import com.belrotor.hunting.calls.service.FlashlightService;
import com.belrotor.hunting.calls.service.GoogleAnalyticsService;
import com.belrotor.hunting.calls.util.Commons;
import com.belrotor.hunting.calls.util.Constants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;

public class HuntingCallsDetailsActivity extends AppCompatActivity {
    private AdView bottomAdViewBanner;
    private Menu menu;
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hunting_calls_details);
        initialize();
    }

    private void initialize() {
        bottomAdViewBanner = AdMobService.createBannerAd(this, R.id.bottomAdViewBanner);
        // Loading starts during creation so the ad has the screen's whole lifetime to become ready
        // before Back is pressed.
        interstitialAd = AdMobService.createInterstitialAd(this,getString(R.string.interstitial_ad_unit_id));
        AdMobService.loadInterstitialAd(interstitialAd);

        Intent intent = getIntent();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Precondition: the extra must be stored under HuntingCall's canonical class name. If it
        // is missing, huntingCall is null and getLabel below throws.
        HuntingCall huntingCall = (HuntingCall) intent.getSerializableExtra(HuntingCall.class.getCanonicalName());

        TextView tvHuntingCallsDetails = (TextView) findViewById(R.id.tvHuntingCallsDetailsTitle);
        tvHuntingCallsDetails.setText(huntingCall.getLabel());

        ImageView ivHuntingCallsIcon = (ImageView) findViewById(R.id.ivHuntingCallDetailIcon);
        // getDrawableIcon supplies a drawable resource id, resolved here through the activity's
        // resources.
        ivHuntingCallsIcon.setImageDrawable(getResources().getDrawable(huntingCall.getDrawableIcon()));

        ListView lvHuntingCallsDetails = (ListView) findViewById(R.id.lvHuntingCallsDetails);
        // Each entry in the call's detail list becomes one row. An empty list shows an empty list
        // view.
        HuntingCallsDetailBaseAdapter adapter = new HuntingCallsDetailBaseAdapter(this, huntingCall.getHuntingCallDetailList());
        lvHuntingCallsDetails.setAdapter(adapter);
        lvHuntingCallsDetails.setOnItemClickListener(new HuntingCallsDetailsListViewClickListener(this));
        lvHuntingCallsDetails.setFastScrollEnabled(true);

        // Unlike the dashboard, the analytics names come from the HuntingCall itself, so each call
        // is reported separately.
        GoogleAnalyticsService.sendRegularInfoWithParams(this, huntingCall.getGaScreenName(), huntingCall.getGaCategoryName(), huntingCall.getGaLabel(), Constants.ACTION_VISITED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not finish this activity directly. Whether the screen
        // closes depends entirely on showInterstitialAd.
        AdMobService.showInterstitialAd(this, interstitialAd);
    }

    @Override
    protected void onPause() {
        if (bottomAdViewBanner != null) {
            bottomAdViewBanner.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Null until onPrepareOptionsMenu has run at least once.
        FlashlightService.syncIconState(this, menu);
        super.onResume();
        if (bottomAdViewBanner != null) {
            bottomAdViewBanner.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // No flashlight turnOff here. Only the dashboard does that in onDestroy.
        if (bottomAdViewBanner != null) {
            bottomAdViewBanner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return Commons.onCreateOptionsMenu(this, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result from Commons is discarded, and the return value always comes from super.
        Commons.onOptionMenuSelected(this, item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Android calls this before each display of the menu, so the stored menu and the
        // flashlight icon are refreshed every time the menu opens.
        this.menu = menu;
        FlashlightService.syncIconState(this, menu);
        return super.onPrepareOptionsMenu(menu);
    }
}
