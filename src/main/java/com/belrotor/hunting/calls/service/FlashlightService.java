package com.belrotor.hunting.calls.service;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.belrotor.hunting.calls.R;
import com.belrotor.hunting.calls.listener.AlertDialogOnClickListener;

/**
 * Camera and on/off flag are static, so every screen shares one camera handle and one state.
 */
public class FlashlightService {

	private static final String TAG = FlashlightService.class.getName();

	private static boolean flashLightStateOn = false;
	private static Camera camera = null;

	/**
	 * TurnOn Flashlight. It will check if the FlashLight is Supported, otherwise it will give user a relevant Message.  
	 * @param context
	 */
	public static void turnOn(Context context) {
		try {
			if (isFlashSupported(context)) {
				// The opened camera stays held until turnOff releases it.
				camera = Camera.open();
				Camera.Parameters p = camera.getParameters();
				p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(p);
				camera.startPreview();
				// The flag is set only after every camera call succeeded; any exception leaves it
				// false.
				flashLightStateOn = true;
			} else {
				showMessageNoCameraFlashSupported(context);
			}
		} catch (Exception exp) {
			// Reported as fatal here, while turnOff reports its failures as non-fatal.
			Log.e(TAG,"Exception turnOn(): " + context.getPackageName());
			GoogleAnalyticsService.sendExceptionInfoWithParams(context, exp, true);
		}	        
	}
	
	/**
	 * Show a message in Modal Dialogs that there is No Camera Flash support.
	 * 
	 * @param context
	 */
	public static void showMessageNoCameraFlashSupported(Context context) {
		if(context != null) {
			AlertDialog okAlertDialog = new AlertDialog.Builder(context).create();
			okAlertDialog.setTitle(context.getString(R.string.no_camera_flash_title));
			okAlertDialog.setMessage(context.getString(R.string.no_camera_flash_message));
			okAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.btn_ok_text), new AlertDialogOnClickListener());
			okAlertDialog.show();
		}
	}
	
	/**
	 * TurnOff Flashlight. It does nothing if the FlashLight is not supported or the camera is not open.
	 *   
	 * @param context
	 */
	public static void turnOff(Context context) {
		try {
			if (isFlashSupported(context)) {
				// Does nothing when turnOn never succeeded; release frees the camera for other
				// apps.
				if(camera != null) {
					camera.stopPreview();
					camera.release();
					// Clearing the field lets the next turnOn open the camera again.
					camera = null;
					flashLightStateOn = false;
				}
			}
		} catch (Exception exp) {
			Log.e(TAG,"Exception turnOff(): " + context.getPackageName());
			GoogleAnalyticsService.sendExceptionInfoWithParams(context, exp, false);
		}
	}
	
	/**
	 * Check if the FlashLight is supported for this device or not.
	 * 
	 * @param context
	 * @return
	 */
	private static boolean isFlashSupported(Context context) {
		// A null context counts as unsupported, so turnOff with null does nothing.
		return (context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH));
	}
	
	/**
	 * Check State of the Flashlight either it is ON. 
	 * 
	 * @return
	 */
	public static boolean isFlashLightStateOn() {
		return flashLightStateOn;
	}
	
	/**
	 * Synchronize the icon state of the Flashlight Menu. When Flashlight is On, it shows one icon, when it is OFF it shows another icon.
	 * 
	 * @param context
	 * @param menu
	 */
	public static void syncIconState(Context context, Menu menu) {
		if(context != null && menu != null) {
			MenuItem item = menu.findItem(R.id.menu_flashlight);
			syncIconState(context, item);
		}
	}
	
	/**
	 * Synchronize the icon state of the Flashlight Menu. When Flashlight is On, it shows one icon, when it is OFF it shows another icon.
	 * 
	 * @param context
	 * @param item
	 */
	public static void syncIconState(Context context, MenuItem item) {
		// The icon follows the static flag, not the hardware, so call this after turnOn or
		// turnOff.
		if(context != null && item != null) {
			if(isFlashLightStateOn()) {
				Drawable flashlightOnIcon = context.getResources().getDrawable( R.drawable.btn_flashlight_on);
				item.setIcon(flashlightOnIcon);
			} else {
				Drawable flashlightOffIcon = context.getResources().getDrawable( R.drawable.btn_flashlight_off);
				item.setIcon(flashlightOffIcon);
			}
		}
	}
}
