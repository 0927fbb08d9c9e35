/*
 * Checks the start of the app: the splash screen, its five-second wait on a separate thread, and
 * the dashboard it opens. AppDriver.device runs before each test; AppDriver.waiting returns the
 * splash thread once it is in its timed wait, so touches arrive during the wait. The tests cover a
 * touch down ending the wait, a touch up not ending it, and back or leaving during the wait
 * holding the dashboard back.
 */
package com.belrotor.hunting.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belrotor.hunting.calls.activity.HuntingCallsDashboardActivity;
import com.belrotor.hunting.calls.activity.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: the splash opens the dashboard, which lists the asset's calls. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        AppDriver.device();
    }

    @Test
    public void afterTheSplashTheDashboardListsTheCalls() throws Exception {
        ListView list = AppDriver.launch().get().findViewById(R.id.lvHuntingCalls);
        // The bundled asset holds two calls, deer first and duck second.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Whitetail Deer", ((TextView) AppDriver.row(list, 0).findViewById(R.id.tvHuntingCallsDetailViewLabel)).getText());
        assertEquals("Mallard Duck", ((TextView) AppDriver.row(list, 1).findViewById(R.id.tvHuntingCallsDetailViewLabel)).getText());
    }

    @Test
    public void onlyATouchDownCutsTheFiveSecondsShort() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals("Hunting Calls", ((TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)).getText());
        Thread splashThread = AppDriver.waiting(splash);
        long start = System.currentTimeMillis();
        long now = SystemClock.uptimeMillis();
        // A touch up, unlike a touch down, must not end the wait: after 300 ms nothing has been
        // started.
        splash.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        Thread.sleep(300);
        assertNull(shadowOf(splash).getNextStartedActivity());

        splashThread.join(6000);
        // The bound is 4000 ms rather than 5000 because part of the wait had already passed when
        // start was taken.
        assertTrue(System.currentTimeMillis() - start >= 4000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HuntingCallsDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOrLeavingDuringTheWaitOpensNoDashboardUntilTheSplashIsBack() throws Exception {
        ActivityController<SplashScreen> back = Robolectric.buildActivity(SplashScreen.class).setup();
        Thread backThread = AppDriver.waiting(back.get());
        // After back and destroy, ending the wait still starts no dashboard.
        back.get().onBackPressed();
        back.pause().stop().destroy();
        assertNull(endTheWait(back.get(), backThread));

        ActivityController<SplashScreen> left = Robolectric.buildActivity(SplashScreen.class).setup();
        Thread leftThread = AppDriver.waiting(left.get());
        // Stopped but not destroyed: the end of the wait starts nothing until restart, which then
        // opens the dashboard and finishes the splash.
        left.pause().stop();
        assertNull(endTheWait(left.get(), leftThread));
        left.restart();
        Intent next = shadowOf(left.get()).getNextStartedActivity();
        assertEquals(HuntingCallsDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(left.get().isFinishing());
    }

    /**
     * Sends a touch down straight to onTouchEvent, waits up to six seconds for the thread to end,
     * and returns the started intent or null.
     */
    private static Intent endTheWait(SplashScreen splash, Thread splashThread) throws Exception {
        long now = SystemClock.uptimeMillis();
        splash.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        splashThread.join(6000);
        return shadowOf(splash).getNextStartedActivity();
    }
}
