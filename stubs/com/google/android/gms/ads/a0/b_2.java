package com.google.android.gms.ads.a0;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no real ads. */
public abstract class b_2 {
	/** Failed to load. */
	public void a(LoadAdError loadAdError) {
	}

	/** Loaded. */
	public void b(a_2 ad) {
	}
}
