package com.belrotor.hunting.calls.listener;

import android.content.DialogInterface;
import android.util.Log;

/**
 * This class is used as OnClickListener when showing a message to the user. For example,
 * when they have not access to the camera flash.
 */
public class AlertDialogOnClickListener implements DialogInterface.OnClickListener {

    private final static String TAG = AlertDialogOnClickListener.class.getName();

    /**
     * Whatever button is pressed ("which" is ignored), this only logs the missing-flash error.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.e(TAG, "Error: The device's camera doesn't support flash.");
    }

}
