/*
 * Handles binder calls for the IVideoController descriptor passed to yp2. c5 converts a raw binder
 * into an m1, and b5 maps transaction codes 1 to 13 onto this abstract class's own methods. Each
 * handled call writes a no-exception header and then any result into reply.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class l1 extends yp2 implements m1 {
	public l1() {
		super("com.google.android.gms.ads.internal.client.IVideoController");
	}

	/**
	 * Returns null for a null binder, the object itself when the binder is local and already an
	 * m1, and otherwise a new k1 built on the binder.
	 */
	public static m1 c5(IBinder obj) {
		if (obj == null)
			return null;
		IInterface iin = obj.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
		if (iin instanceof m1)
			return (m1)iin;
		return new k1(obj);
	}

	@Override
	protected final boolean b5(int code, Parcel data, Parcel reply, int flags) {
		switch (code) {
		case 1:
			b();
			reply.writeNoException();
			return true;
		case 2:
			d();
			reply.writeNoException();
			return true;
		case 3:
			U(zp2.a(data));
			reply.writeNoException();
			return true;
		case 4:
			// Boolean results go through zp2.b, while int and float results are written straight
			// to reply after the header.
			boolean muted = e();
			reply.writeNoException();
			zp2.b(reply, muted);
			return true;
		case 5:
			int playbackState = j();
			reply.writeNoException();
			reply.writeInt(playbackState);
			return true;
		case 6:
			float aspectRatio = f();
			reply.writeNoException();
			reply.writeFloat(aspectRatio);
			return true;
		case 7:
			float currentTime = i();
			reply.writeNoException();
			reply.writeFloat(currentTime);
			return true;
		case 8:
			p1 callbacks;
			// Resolves the callback binder the same way c5 does: null stays null, a local p1 is
			// used directly, and anything else is wrapped in n1.
			IBinder binder = data.readStrongBinder();
			if (binder == null) {
				callbacks = null;
			}
			else {
				IInterface iin = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
				if (iin instanceof p1) {
					callbacks = (p1)iin;
				}
				else {
					callbacks = new n1(binder);
				}
			}
			J2(callbacks);
			reply.writeNoException();
			return true;
		case 9:
			float duration = m();
			reply.writeNoException();
			reply.writeFloat(duration);
			return true;
		case 10:
			boolean customControlsEnabled = p();
			reply.writeNoException();
			zp2.b(reply, customControlsEnabled);
			return true;
		case 11:
			p1 callbacks2 = q();
			reply.writeNoException();
			zp2.f(reply, callbacks2);
			return true;
		case 12:
			boolean clickToExpandEnabled = n();
			reply.writeNoException();
			zp2.b(reply, clickToExpandEnabled);
			return true;
		case 13:
			l();
			reply.writeNoException();
			return true;
		}
		// Unrecognised codes return false and leave reply untouched.
		return false;

	}

}
