package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no real ads. */
public class MobileAds {
	public static void initialize(Context context, com.google.android.gms.ads.z.c_2 listener) {
		listener.a(new com.google.android.gms.ads.z.b_2());
	}
}
