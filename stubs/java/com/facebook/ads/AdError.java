// Stand-in for the ad SDK, which is not rebuilt here: the error an ad load reports.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
