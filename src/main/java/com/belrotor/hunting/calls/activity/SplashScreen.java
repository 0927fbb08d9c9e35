/*
 * Shows a splash layout with orientation fixed, and starts a thread that waits up to five seconds
 * before finishing the splash and opening the dashboard. A touch-down wakes the thread early. The
 * volatile stopped flag, set in onStop and cleared in onRestart, keeps the thread from launching
 * anything while the splash is hidden. onRestart then opens the dashboard itself if the thread has
 * already ended.
 */
package com.belrotor.hunting.calls.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;

import com.belrotor.hunting.calls.R;

public class SplashScreen extends Activity {

    private Thread splashThread;
    private volatile boolean stopped;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

        final SplashScreen screen = this;
        splashThread = new Thread() {
            @Override
            public void run() {
                // Waits five seconds, or less if the screen is touched
                try {
                    // The monitor here is the anonymous Thread object, which is also splashThread.
                    // That shared monitor is what lets notifyAll in onTouchEvent end this wait.
                    synchronized (this) {
                        wait(5000);
                    }
                } catch (InterruptedException ex) {
                }
                // Back or leaving the splash during the wait opens nothing; onRestart opens the
                // dashboard when the splash comes back.
                if (stopped || isFinishing()) {
                    return;
                }
                finish();
                // Sensor orientation is restored only on the path that leaves the splash. The
                // splash itself stays on NOSENSOR.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                Intent intent = new Intent();
                intent.setClass(screen, HuntingCallsDashboardActivity.class);
                startActivity(intent);
            }
        };
        splashThread.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        stopped = false;
        // If the thread is still waiting, stopped is now false again, so the thread will open the
        // dashboard itself when the wait ends.
        if (!splashThread.isAlive()) {
            finish();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            startActivity(new Intent(this, HuntingCallsDashboardActivity.class));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returning false keeps any options menu from being shown on the splash.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        if (evt.getAction() == MotionEvent.ACTION_DOWN) {
            // Locks the same object the thread waits on. notifyAll requires holding that monitor.
            synchronized (splashThread) {
                splashThread.notifyAll();
            }
        }
        // Every touch event is consumed, including moves and ups, but only ACTION_DOWN cuts the
        // wait short.
        return true;
    }
}
