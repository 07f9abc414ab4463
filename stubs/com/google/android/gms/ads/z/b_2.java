package com.google.android.gms.ads.z;

/** Stand-in for the Google Mobile Ads SDK's initialization status. */
public class b_2 {
}
