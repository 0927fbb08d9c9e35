/*
 * Stand-in for Google's ads SDK (com.google.android.gms.ads), which is an ad service that this
 * project does not rebuild. Only the members that the app calls. A banner that shows a plain
 * "Ad" placeholder once an ad is loaded, and nothing after it is destroyed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        setText("Ad");
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        setText("");
    }
}
