package com.belrotor.hunting.calls;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.belrotor.hunting.calls.activity.HuntingCallsDashboardActivity;
import com.belrotor.hunting.calls.activity.SplashScreen;
import com.google.android.gms.analytics.GoogleAnalytics;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Does the device's part for the start and the tests: permissions, media, touches, waiting. */
public final class AppDriver {
    private static final String[] TRACKS = {"deer_grunt", "deer_bleat", "duck_quack", "duck_feed"};

    private AppDriver() {
    }

    /** Grants what the manifest asks for, keeps analytics from sending, and knows the raw tracks. */
    public static Application device() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CAMERA);
        GoogleAnalytics.getInstance(app).setDryRun(true);
        for (String track : TRACKS) {
            int id = app.getResources().getIdentifier("raw/" + track, null, app.getPackageName());
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        return app;
    }

    /** Launches the splash, touches it and starts the activity that it asks for, list loaded. */
    public static ActivityController<HuntingCallsDashboardActivity> launch() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Thread splashThread = waiting(splash);
        long now = SystemClock.uptimeMillis();
        splash.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        splashThread.join(1000);
        if (splashThread.isAlive() || !splash.isFinishing()) {
            throw new AssertionError("the touch did not end the splash");
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<HuntingCallsDashboardActivity> dashboard =
                Robolectric.buildActivity(HuntingCallsDashboardActivity.class, next).setup();
        ListView list = dashboard.get().findViewById(R.id.lvHuntingCalls);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return list.getAdapter() != null;
        });
        return dashboard;
    }

    /** The splash's thread, once it waits out its five seconds. */
    public static Thread waiting(SplashScreen splash) throws Exception {
        Thread splashThread = ReflectionHelpers.getField(splash, "splashThread");
        await(() -> splashThread.getState() == Thread.State.TIMED_WAITING);
        return splashThread;
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Waits up to ten seconds for work on other threads. */
    public static void await(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(5);
        }
    }

    /** A row of a list as the screen shows it. */
    public static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** A tap on an item of the activity's own options menu, as its action bar hands it on. */
    public static void clickMenuItem(Activity activity, int itemId) {
        Menu menu = ReflectionHelpers.getField(activity, "menu");
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(itemId));
    }

    /** The activity that the given one asked to start, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }
}
