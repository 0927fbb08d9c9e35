/*
 * Checks under Robolectric that ad banners appear on the dashboard, on the details screen and in a
 * fragment, and that analytics hits reach the log. Each test starts from AppDriver.device and
 * AppDriver.launch, so permissions, dry-run analytics and the loaded dashboard are ready first.
 * Banners are read as TextView text, "Ad" when shown and empty otherwise. Hits are matched in the
 * "GAv4" log rather than sent, and are awaited because they are written on another thread.
 */
package com.belrotor.hunting.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belrotor.hunting.calls.activity.HuntingCallsDashboardActivity;
import com.belrotor.hunting.calls.activity.HuntingCallsDetailsActivity;
import com.belrotor.hunting.calls.analytics.GoogleAnalyticsApplication;
import com.belrotor.hunting.calls.analytics.GoogleAnalyticsApplication.TrackerName;
import com.belrotor.hunting.calls.service.AdMobService;
import com.belrotor.hunting.calls.util.Commons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Banners on both screens and in a fragment; what the tracker is told. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndAnalyticsTest {
    /**
     * Kept so a test can drive the dashboard through pause, stop and destroy.
     */
    private ActivityController<HuntingCallsDashboardActivity> controller;
    private HuntingCallsDashboardActivity dashboard;

    @Before
    public void setUp() throws Exception {
        // Must run before launch so the granted permissions and dry-run mode are in place when the
        // activities start.
        AppDriver.device();
        controller = AppDriver.launch();
        dashboard = controller.get();
    }

    /**
     * Inflates the details layout only because it contains the bottomAdViewBanner view; public and
     * static so the fragment manager can create it without an outer instance.
     */
    public static class BannerFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.hunting_calls_details, container, false);
        }
    }

    private static String banner(View root) {
        return ((TextView) root.findViewById(R.id.bottomAdViewBanner)).getText().toString();
    }

    /**
     * Polls until one "GAv4" message contains "Would have sent hit" and every given field; called
     * with no fields, that phrase alone is enough.
     */
    private static void awaitHit(String... fields) throws Exception {
        AppDriver.await(() -> ShadowLog.getLogsForTag("GAv4").stream().anyMatch(log -> {
            boolean all = log.msg.contains("Would have sent hit");
            for (String field : fields) {
                // The &= keeps the match false once any single field is missing from the message.
                all &= log.msg.contains(field);
            }
            return all;
        }));
    }

    @Test
    public void bothScreensAndAFragmentShowABannerUntilDestroyed() {
        assertEquals("Ad", banner(dashboard.getWindow().getDecorView()));
        ListView calls = dashboard.findViewById(R.id.lvHuntingCalls);
        calls.performItemClick(AppDriver.row(calls, 0), 0, 0);
        // Opening a dashboard row only records the intent, so the details screen is built from it
        // here.
        HuntingCallsDetailsActivity details = AppDriver.next(dashboard, HuntingCallsDetailsActivity.class);
        assertEquals("Ad", banner(details.getWindow().getDecorView()));

        Fragment fragment = new BannerFragment();
        // This first call comes before the fragment is added, so even after commitNow gives it a
        // view the banner is still expected empty; only the second call, made once the view
        // exists, fills it.
        AdMobService.createBannerAd(fragment, R.id.bottomAdViewBanner);
        dashboard.getSupportFragmentManager().beginTransaction().add(fragment, "banner").commitNow();
        assertEquals("no view yet, no ad", "", banner(fragment.getView()));
        AdMobService.createBannerAd(fragment, R.id.bottomAdViewBanner);
        assertEquals("Ad", banner(fragment.getView()));

        // The root view is taken before destroy so its banner can still be read afterwards, when
        // it must be empty.
        View root = dashboard.getWindow().getDecorView();
        controller.pause().stop().destroy();
        assertEquals("", banner(root));
    }

    @Test
    public void screensMenuActionsPlaysAndErrorsReachTheCachedTracker() throws Exception {
        GoogleAnalyticsApplication app = (GoogleAnalyticsApplication) dashboard.getApplication();
        // Repeated getTracker calls for one name return the same instance, while different names
        // give different trackers.
        assertSame(app.getTracker(TrackerName.APP_TRACKER), app.getTracker(TrackerName.APP_TRACKER));
        assertSame(app.getTracker(TrackerName.GLOBAL_TRACKER), app.getTracker(TrackerName.GLOBAL_TRACKER));
        assertNotSame(app.getTracker(TrackerName.APP_TRACKER), app.getTracker(TrackerName.ECOMMERCE_TRACKER));
        // This hit comes from the launch in setUp, not from anything this test does.
        awaitHit("cd=Dashboard", "ea=Visited", "el=Birds / Animal Calls");

        AppDriver.clickMenuItem(dashboard, R.id.menu_about);
        awaitHit("cd=Dashboard", "ec=Menu", "el=About");
        ListView calls = dashboard.findViewById(R.id.lvHuntingCalls);
        // Row 1 is the duck call, so its play icon yields a hit labelled "Mallard Duck".
        AppDriver.row(calls, 1).findViewById(R.id.ivHuntingCallDetailMediaIcon).performClick();
        awaitHit("cd=Mallard Duck", "ea=Play via Icon", "el=Mallard Duck");
        // Reading an asset that does not exist reports an exception hit naming the file.
        Commons.readFileContents(dashboard, "no_such_asset.json");
        awaitHit("t=exception", "no_such_asset.json");
    }
}
