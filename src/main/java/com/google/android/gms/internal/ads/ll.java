/*
 * Decodes rewarded-ad load callback transactions. Codes 1 to 3 call b, K with an int, or v with a
 * y63 read through its CREATOR; other codes return false without writing reply.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public abstract class ll extends yp2
		implements ml {
	public ll() {
		super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
	}

	@Override
	protected final boolean b5(int code, Parcel data, Parcel reply, int flags) {
		switch (code) {
		case 1:
			b();
			break;
		case 2:
			K(data.readInt());
			break;
		case 3:
			v(zp2.c(data, y63.CREATOR));
			break;
		default:
			return false;
		}
		reply.writeNoException();
		return true;
	}
}
