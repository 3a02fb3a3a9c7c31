// Stand-in for the Google Mobile Ads service (AdMob), which no registry here serves. It shows and
// fetches no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * This does nothing, unlike the library's MobileAds, which initializes the Mobile Ads SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
