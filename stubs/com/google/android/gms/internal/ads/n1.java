package com.google.android.gms.internal.ads;

import android.os.IBinder;

/** Stand-in for the ads SDK's internals: the video lifecycle callbacks' proxy over a binder. */
final class n1 implements p1 {
	private final IBinder a;

	n1(IBinder remote) {
		a = remote;
	}

	@Override
	public IBinder asBinder() {
		return a;
	}
}
