package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no real ads. */
public abstract class InterstitialAdLoadCallback {
	public void onAdFailedToLoad(LoadAdError loadAdError) {
	}

	public void onAdLoaded(InterstitialAd ad) {
	}
}
