package com.belrotor.hunting.calls;

import android.widget.ListView;
import android.widget.TextView;

import com.belrotor.hunting.calls.activity.HuntingCallsDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (see the README): the app from its launcher under Robolectric, which plays the device.
 * Prints each row of the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver.device();
        HuntingCallsDashboardActivity dashboard = AppDriver.launch().get();
        ListView list = dashboard.findViewById(R.id.lvHuntingCalls);
        System.out.println("Dashboard:");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView label = list.getAdapter().getView(i, null, list).findViewById(R.id.tvHuntingCallsDetailViewLabel);
            System.out.println("  " + label.getText());
        }
    }
}
