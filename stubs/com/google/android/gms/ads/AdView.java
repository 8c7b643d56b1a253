/*
 * Stand-in for the ad service's banner view (Google Mobile Ads), which is not served here. The
 * menu layouts hold it as an empty frame, which takes no room; loadAd loads no ad and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /**
     * The real AdView reads its ad size and unit id from these layout attributes, but here only
     * FrameLayout sees them.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
