/*
 * Runs the dashboard screen. On creation it sets up a bottom banner ad, runs the rate-application
 * service, starts a background task that loads the list of hunting calls, and sends a dashboard
 * visit to analytics. The banner is paused, resumed and destroyed along with the activity. The
 * options menu is kept in a field so the flashlight icon can be synced again on each resume.
 */
package com.belrotor.hunting.calls.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.belrotor.hunting.calls.R;
import com.belrotor.hunting.calls.dto.HuntingCall;
import com.belrotor.hunting.calls.service.AdMobService;
import com.belrotor.hunting.calls.service.FlashlightService;
import com.belrotor.hunting.calls.service.GoogleAnalyticsService;
import com.belrotor.hunting.calls.service.RateApplicationService;
import com.belrotor.hunting.calls.task.HuntingCallsListViewTask;
import com.belrotor.hunting.calls.util.Commons;
import com.belrotor.hunting.calls.util.Constants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.List;

public class HuntingCallsDashboardActivity extends AppCompatActivity {
    private AdView bottomAdViewBanner;
    /**
     * Stays null until onCreateOptionsMenu stores it, so onResume can pass null to syncIconState
     * if it runs before the menu exists.
     */
    private Menu menu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hunting_calls_dashboard);
        initialize();
    }

    public void initialize() {
        // May leave the field null, which is why every lifecycle method checks it before use.
        bottomAdViewBanner = AdMobService.createBannerAd(this, R.id.bottomAdViewBanner);
        RateApplicationService rateApplicationService = RateApplicationService.getInstance();
        rateApplicationService.execute(this);

        // The task receives this activity. The single empty-string argument is the only input
        // given to it.
        AsyncTask<String, Void, List<HuntingCall>> huntingCallsListViewTask = new HuntingCallsListViewTask(this);
        huntingCallsListViewTask.execute("");
        
        GoogleAnalyticsService.sendRegularInfoWithParams(this, Constants.SCREEN_APP_DASHBOARD, Constants.CATEGORY_CALLS_SUITE, Constants.LABEL_BIRDS_ANIMAL_CALLS, Constants.ACTION_VISITED);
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
    protected void onPause() {
        if (bottomAdViewBanner != null) {
            bottomAdViewBanner.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The icon is synced before super.onResume, using whatever menu was stored last.
        FlashlightService.syncIconState(this, menu);
        super.onResume();
        if (bottomAdViewBanner != null) {
            bottomAdViewBanner.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Only this activity turns the flashlight off when it is destroyed. The details screen
        // does not, so the light can stay on while moving between the two screens.
        FlashlightService.turnOff(this);
        if (bottomAdViewBanner != null) {
            bottomAdViewBanner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stored so that later resumes can re-sync the icon on the same menu object.
        this.menu = menu;
        FlashlightService.syncIconState(this, menu);
        return Commons.onCreateOptionsMenu(this, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return Commons.onOptionMenuSelected(this, item);
    }
}
