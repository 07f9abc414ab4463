package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no real ads. */
public abstract class FullScreenContentCallback {
	/** The ad was dismissed. */
	public void a() {
	}

	public void onAdFailedToShowFullScreenContent(AdError adError) {
	}

	/** The ad was shown. */
	public void d() {
	}
}
