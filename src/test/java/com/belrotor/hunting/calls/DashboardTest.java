/*
 * Checks the dashboard list: what each row shows, how the play icons drive one shared player, and
 * how the call data is parsed. setUp launches through AppDriver so the list is loaded before each
 * test. Two helpers compare images by the resource id they were created from and find the track a
 * listener class is playing by reading its static "player" field. The same helpers are reused by
 * DetailsTest.
 */
package com.belrotor.hunting.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrotor.hunting.calls.activity.HuntingCallsDashboardActivity;
import com.belrotor.hunting.calls.dto.HuntingCall;
import com.belrotor.hunting.calls.listener.HuntingCallsDashboardAudioListener;
import com.belrotor.hunting.calls.service.HuntingCallService;
import com.belrotor.hunting.calls.util.Commons;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The dashboard's rows, their player and the data behind them. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private HuntingCallsDashboardActivity dashboard;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        AppDriver.device();
        dashboard = AppDriver.launch().get();
        list = dashboard.findViewById(R.id.lvHuntingCalls);
    }

    /**
     * Compares by the drawable's source resource id, since two drawables from one resource are not
     * equal objects.
     */
    static int imageOf(View row, int id) {
        ImageView image = row.findViewById(id);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns 0 when the player is null or stopped, otherwise the raw resource id it plays, so one
     * static player per listener class is assumed.
     */
    static int playingTrack(Class<?> listener) {
        MediaPlayer player = ReflectionHelpers.getStaticField(listener, "player");
        return player != null && player.isPlaying() ? shadowOf(player).getSourceResId() : 0;
    }

    @Test
    public void eachRowShowsLabelIconAndPlayIcon() {
        View row = AppDriver.row(list, 1);
        assertEquals("Mallard Duck", ((TextView) row.findViewById(R.id.tvHuntingCallsDetailViewLabel)).getText());
        assertEquals(R.drawable.icon_duck, imageOf(row, R.id.ivHuntingCallDetailViewIcon));
        assertEquals(R.drawable.btn_play, imageOf(row, R.id.ivHuntingCallDetailMediaIcon));
    }

    @Test
    public void playIconPlaysStopsSwitchesAndRestoresAtTheEnd() {
        // Icons are taken once, and rows are taken again for each image check so the list's
        // current views are read.
        View deer = AppDriver.row(list, 0).findViewById(R.id.ivHuntingCallDetailMediaIcon);
        View duck = AppDriver.row(list, 1).findViewById(R.id.ivHuntingCallDetailMediaIcon);
        Class<?> listener = HuntingCallsDashboardAudioListener.class;

        deer.performClick();
        assertEquals(R.raw.deer_grunt, playingTrack(listener));
        assertEquals(R.drawable.btn_stop, imageOf(AppDriver.row(list, 0), R.id.ivHuntingCallDetailMediaIcon));
        deer.performClick();
        assertEquals(0, playingTrack(listener));
        assertEquals(R.drawable.btn_play, imageOf(AppDriver.row(list, 0), R.id.ivHuntingCallDetailMediaIcon));

        // Starting the duck while the deer plays stops the deer and resets its icon, since the
        // class holds one player.
        deer.performClick();
        duck.performClick();
        assertEquals(R.raw.duck_quack, playingTrack(listener));
        assertEquals(R.drawable.btn_play, imageOf(AppDriver.row(list, 0), R.id.ivHuntingCallDetailMediaIcon));
        assertEquals(R.drawable.btn_stop, imageOf(AppDriver.row(list, 1), R.id.ivHuntingCallDetailMediaIcon));

        // Two seconds of idle time outlasts the 1000 ms duration that AppDriver.device gives every
        // track, so completion runs: the icon returns to play and the player is cleared to null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.drawable.btn_play, imageOf(AppDriver.row(list, 1), R.id.ivHuntingCallDetailMediaIcon));
        assertEquals(null, ReflectionHelpers.getStaticField(listener, "player"));
    }

    @Test
    public void aMalformedCallEndsTheParseAndAMissingAssetGivesNothing() {
        String json = Commons.readFileContents(dashboard, dashboard.getString(R.string.data_hunting_calls));
        // Dropping the duck's ui_label makes the second call malformed; parsing keeps the deer
        // read before it and stops there, giving one call with its two details.
        String broken = json.replaceFirst("\"ui_label\": \"call_duck_label\",", "");
        List<HuntingCall> calls = new HuntingCallService().parseHuntingCalls(dashboard, broken);
        assertEquals(1, calls.size());
        assertEquals("Whitetail Deer", calls.get(0).getLabel());
        assertEquals(2, calls.get(0).getHuntingCallDetailList().size());

        // A missing asset reads as an empty string rather than throwing, and parsing that string
        // gives an empty list.
        String missing = Commons.readFileContents(dashboard, "no_such_asset.json");
        assertEquals("", missing);
        assertTrue(new HuntingCallService().parseHuntingCalls(dashboard, missing).isEmpty());
    }
}
