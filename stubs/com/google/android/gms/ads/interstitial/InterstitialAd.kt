// Stand-in for Google Mobile Ads' InterstitialAd, used only as a type: none ever loads.
package com.google.android.gms.ads.interstitial

abstract class InterstitialAd
