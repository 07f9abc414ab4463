package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's internals: a consumer of one value. */
public interface wj1 {
	void a(Object value);
}
