/*
 * Drives the dashboard's action-bar menu under Robolectric and checks what each item leaves
 * behind: a toast, a dialog, a started intent, a saved preference, the flashlight's camera state
 * or the menu icon. Before each test, setUp launches a fresh dashboard and keeps its controller,
 * so a test can also drive the activity's lifecycle. The click helper presses a dialog button and
 * then drains the main looper, so that the button's handler and the dialog's dismissal have both
 * run before the test asserts anything.
 */
package com.belrotor.hunting.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.Menu;

import com.belrotor.hunting.calls.activity.HuntingCallsDashboardActivity;
import com.belrotor.hunting.calls.service.FlashlightService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The action bar's menu on the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * The rate test and the share test both compare their intents against this one value, so the
     * store link is checked in a single place.
     */
    private static final String MARKET_LINK = "market://details?id=com.belrotor.hunting.calls";
    private Application app;
    private ActivityController<HuntingCallsDashboardActivity> controller;
    private HuntingCallsDashboardActivity dashboard;

    @Before
    public void setUp() throws Exception {
        // Strings, shared preferences and the package manager are all read through this
        // Application.
        app = AppDriver.device();
        // The controller is kept so that the flashlight test can pause, resume and destroy the
        // same dashboard later.
        controller = AppDriver.launch();
        dashboard = controller.get();
    }

    /**
     * Without idle(), the dismissal that AlertDialog's button handler posts would not have run
     * yet, so isShowing() would still be true right after the click.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the activity's private field "menu" by reflection, so renaming that field breaks these
     * tests. The icon is identified by the drawable resource it was inflated from, which can be
     * compared directly with R.drawable ids.
     */
    private int flashlightIcon() {
        Menu menu = ReflectionHelpers.getField(dashboard, "menu");
        return shadowOf(menu.findItem(R.id.menu_flashlight).getIcon()).getCreatedFromResId();
    }

    @Test
    public void aboutShowsAToast() {
        AppDriver.clickMenuItem(dashboard, R.id.menu_about);
        assertEquals(app.getString(R.string.about_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateNowOpensTheStoreAndNeverAsksAgain() {
        // Pressing the positive button must do two things: start the store view and save the flag
        // that suppresses the prompt from then on.
        AppDriver.clickMenuItem(dashboard, R.id.menu_rate_app);
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(MARKET_LINK, store.getDataString());
        // Mode 0 is MODE_PRIVATE; the file and key names must match the ones the dashboard writes.
        assertTrue(app.getSharedPreferences("rate_app", 0).getBoolean("never_show_app_rate_dialog", false));
    }

    @Test
    public void thePromptComesFromTheThirdLaunchADayOnUntilRatedOrDeclined() {
        SharedPreferences prefs = app.getSharedPreferences("rate_app", 0);
        // setUp already launched the dashboard once, so these two launches bring the counter to 3.
        Robolectric.buildActivity(HuntingCallsDashboardActivity.class).setup();
        Robolectric.buildActivity(HuntingCallsDashboardActivity.class).setup();
        assertEquals(3, prefs.getLong("launch_counter", 0));
        // This depends on Robolectric resetting the latest dialog between tests, so that null
        // means no prompt has been built in this test yet.
        assertNull("not within a day of the first launch", ShadowAlertDialog.getLatestAlertDialog());

        long firstLaunch = prefs.getLong("first_launch_date_time", 0);
        // Moves the first launch back by one day (86,400,000 ms), so the next launch sees a full
        // day gone by along with a counter past 3.
        prefs.edit().putLong("first_launch_date_time", firstLaunch - DateUtils.DAY_IN_MILLIS).commit();
        Robolectric.buildActivity(HuntingCallsDashboardActivity.class).setup();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        click(prompt, AlertDialog.BUTTON_NEGATIVE);
        assertFalse("Later only closes", prompt.isShowing());

        Robolectric.buildActivity(HuntingCallsDashboardActivity.class).setup();
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("Later asks again", prompt.isShowing());
        // The neutral button is "No Thanks".
        click(prompt, AlertDialog.BUTTON_NEUTRAL);
        Robolectric.buildActivity(HuntingCallsDashboardActivity.class).setup();
        // The latest dialog is still the one just dismissed; if this launch had shown a new
        // prompt, that prompt would be the latest one and would be showing.
        assertFalse("No Thanks never asks again", ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void theFlashlightTurnsTheTorchOnAndOffWithItsIcon() {
        // Robolectric reports no flash unless the feature is set, and without it the menu item
        // shows the no-flash dialog instead.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        assertEquals(R.drawable.btn_flashlight_off, flashlightIcon());
        AppDriver.clickMenuItem(dashboard, R.id.menu_flashlight);
        // FlashlightService keeps its Camera in a static field, read here by reflection, so the
        // test can check the torch mode, preview and release that the service performs.
        Camera camera = ReflectionHelpers.getStaticField(FlashlightService.class, "camera");
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(R.drawable.btn_flashlight_on, flashlightIcon());

        AppDriver.clickMenuItem(dashboard, R.id.menu_flashlight);
        assertTrue(shadowOf(camera).isReleased());
        assertFalse(FlashlightService.isFlashLightStateOn());
        assertEquals(R.drawable.btn_flashlight_off, flashlightIcon());

        // Turns the torch on without using the menu, so the icon goes stale until the dashboard
        // re-reads the service state.
        FlashlightService.turnOn(app);
        controller.pause().resume();
        assertEquals("the icon resyncs on resume", R.drawable.btn_flashlight_on, flashlightIcon());
        // Destroying the dashboard has to turn the torch off; this also keeps the static torch
        // state off for the tests that follow.
        controller.pause().stop().destroy();
        assertFalse("the dashboard turns it off", FlashlightService.isFlashLightStateOn());
    }

    @Test
    public void withoutAFlashADialogSaysSoAndNothingChanges() {
        // The feature is set to false explicitly, so this test does not depend on the default.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        AppDriver.clickMenuItem(dashboard, R.id.menu_flashlight);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.no_camera_flash_message), shadowOf(dialog).getMessage());
        // The failed click must leave both the torch state and the icon unchanged.
        assertFalse(FlashlightService.isFlashLightStateOn());
        assertEquals(R.drawable.btn_flashlight_off, flashlightIcon());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareOffersTheStoreLinkToOtherApps() {
        AppDriver.clickMenuItem(dashboard, R.id.menu_share_app);
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, so the type and text are read
        // from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(MARKET_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
