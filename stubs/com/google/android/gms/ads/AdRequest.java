// Stand-in for the Google Mobile Ads service (AdMob), which no registry here serves. It shows and
// fetches no ad.
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * This Builder has no setters and build gives a request carrying nothing, unlike the library's
     * builder, which collects request options.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
