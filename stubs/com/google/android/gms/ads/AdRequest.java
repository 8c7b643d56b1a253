/*
 * Stand-in for the ad service's AdRequest (Google Mobile Ads), which is not served here. It only
 * lets the menu screens build a request; it carries nothing and fetches no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
