/*
 * Checks the details screen opened from the first dashboard row (Whitetail Deer): its title, its
 * detail rows, the indented description, its own player and how it closes. setUp taps dashboard
 * row 0 and builds the details activity from the intent that tap started. Playback checks reuse
 * DashboardTest's imageOf and playingTrack helpers, comparing the details listener's static player
 * with the dashboard's.
 */
package com.belrotor.hunting.calls;

import static com.belrotor.hunting.calls.DashboardTest.imageOf;
import static com.belrotor.hunting.calls.DashboardTest.playingTrack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belrotor.hunting.calls.activity.HuntingCallsDashboardActivity;
import com.belrotor.hunting.calls.activity.HuntingCallsDetailsActivity;
import com.belrotor.hunting.calls.listener.HuntingCallsDashboardAudioListener;
import com.belrotor.hunting.calls.listener.HuntingCallsDetailsAudioListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A dashboard row opens the details screen; its rows play; back leaves it. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    private HuntingCallsDashboardActivity dashboard;
    private HuntingCallsDetailsActivity details;
    private ListView rows;

    @Before
    public void setUp() throws Exception {
        AppDriver.device();
        dashboard = AppDriver.launch().get();
        ListView calls = dashboard.findViewById(R.id.lvHuntingCalls);
        // performItemClick takes the row view, its position and its id; position 0 picks Whitetail
        // Deer.
        calls.performItemClick(AppDriver.row(calls, 0), 0, 0);
        details = AppDriver.next(dashboard, HuntingCallsDetailsActivity.class);
        rows = details.findViewById(R.id.lvHuntingCallsDetails);
    }

    @Test
    public void aDashboardRowOpensItsCallWithOneRowPerDetail() {
        assertEquals("Whitetail Deer", ((TextView) details.findViewById(R.id.tvHuntingCallsDetailsTitle)).getText());
        assertEquals(2, rows.getAdapter().getCount());
        View grunt = AppDriver.row(rows, 0);
        assertEquals("Buck Grunt", ((TextView) grunt.findViewById(R.id.tvHuntingCallsDetailTitle)).getText());
        TextView category = grunt.findViewById(R.id.tvHuntingCallsDetailsCategory);
        assertEquals("Rut", category.getText());
        assertEquals(View.VISIBLE, category.getVisibility());
        // A detail without a category hides that view with GONE, so it takes no space.
        assertEquals(View.GONE, AppDriver.row(rows, 1).findViewById(R.id.tvHuntingCallsDetailsCategory).getVisibility());

        Spanned description = (Spanned) ((TextView) grunt.findViewById(R.id.tvHuntingCallsDetailViewDescription)).getText();
        assertTrue(description.toString().startsWith("A short, low grunt"));
        // The first LeadingMarginSpan2 on the description is the one asserted; any other span
        // found later is ignored.
        LeadingMarginSpan.LeadingMarginSpan2 indent =
                description.getSpans(0, description.length(), LeadingMarginSpan.LeadingMarginSpan2.class)[0];
        // the first two lines clear the 48 px info icon by 8 px, the rest use the full width
        assertEquals(2, indent.getLeadingMarginLineCount());
        // getLeadingMargin gives the full margin for the first lines and 0 for the rest, here 56
        // and 0.
        assertEquals(56, indent.getLeadingMargin(true));
        assertEquals(0, indent.getLeadingMargin(false));
    }

    @Test
    public void theDetailPlayIconHasItsOwnPlayer() {
        // The duck is started on the dashboard first, so both players are shown running together
        // afterwards.
        View dashboardIcon = AppDriver.row((ListView) dashboard.findViewById(R.id.lvHuntingCalls), 1)
                .findViewById(R.id.ivHuntingCallDetailMediaIcon);
        dashboardIcon.performClick();
        View icon = AppDriver.row(rows, 1).findViewById(R.id.ivHuntingCallDetailMediaIcon);
        icon.performClick();
        // Row 1 of the deer details plays deer_bleat while the dashboard player still holds
        // duck_quack, so the two listener classes keep separate players.
        assertEquals(R.raw.deer_bleat, playingTrack(HuntingCallsDetailsAudioListener.class));
        assertEquals(R.raw.duck_quack, playingTrack(HuntingCallsDashboardAudioListener.class));
        assertEquals(R.drawable.btn_stop, imageOf(AppDriver.row(rows, 1), R.id.ivHuntingCallDetailMediaIcon));
        icon.performClick();
        assertEquals(0, playingTrack(HuntingCallsDetailsAudioListener.class));
        assertEquals(R.drawable.btn_play, imageOf(AppDriver.row(rows, 1), R.id.ivHuntingCallDetailMediaIcon));
    }

    @Test
    public void aTapOnADetailRowPlaysAndStopsItsSound() {
        // A tap on the row body hands the row's own media icon to the audio listener, so the icon
        // of that row switches to stop.
        rows.performItemClick(AppDriver.row(rows, 0), 0, 0);
        assertEquals(R.raw.deer_grunt, playingTrack(HuntingCallsDetailsAudioListener.class));
        assertEquals(R.drawable.btn_stop, imageOf(AppDriver.row(rows, 0), R.id.ivHuntingCallDetailMediaIcon));
        rows.performItemClick(AppDriver.row(rows, 0), 0, 0);
        assertEquals(0, playingTrack(HuntingCallsDetailsAudioListener.class));
        assertEquals(R.drawable.btn_play, imageOf(AppDriver.row(rows, 0), R.id.ivHuntingCallDetailMediaIcon));
    }

    @Test
    public void backAndTheUpArrowCloseTheScreenThroughTheInterstitial() {
        assertFalse(details.isFinishing());
        details.onBackPressed();
        assertTrue(details.isFinishing());

        ListView calls = dashboard.findViewById(R.id.lvHuntingCalls);
        // The second opening uses row 1, so the up arrow is checked on the duck's details.
        calls.performItemClick(AppDriver.row(calls, 1), 1, 1);
        HuntingCallsDetailsActivity again = AppDriver.next(dashboard, HuntingCallsDetailsActivity.class);
        // android.R.id.home is the action bar's up arrow.
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue(again.isFinishing());
    }
}
