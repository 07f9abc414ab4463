package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** Stand-in for the ads SDK's internals: the rewarded-ad load callback. */
public interface ml extends IInterface {
	void b();

	void K(int errorCode);

	void v(y63 videoOptions);
}
