// Stand-in for the mobile ads SDK, which is not rebuilt here: the project only names this type.
package com.google.android.gms.ads;

public class InterstitialAd {
}
