package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for the ads SDK's internals: the video controller's proxy over a binder of another process. */
final class k1 implements m1 {
	private final IBinder a;

	k1(IBinder remote) {
		a = remote;
	}

	@Override
	public IBinder asBinder() {
		return a;
	}

	private static Parcel data() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IVideoController");
		return data;
	}

	/** Sends data and returns the reply, read past its exception header. */
	private Parcel call(int code, Parcel data) {
		Parcel reply = Parcel.obtain();
		try {
			a.transact(code, data, reply, 0);
			reply.readException();
			return reply;
		} catch (RemoteException e) {
			throw new IllegalStateException(e);
		} finally {
			data.recycle();
		}
	}

	private Parcel call(int code) {
		return call(code, data());
	}

	public void b() { call(1); }

	public void d() { call(2); }

	public void U(boolean muted) {
		Parcel data = data();
		zp2.b(data, muted);
		call(3, data);
	}

	public boolean e() { return zp2.a(call(4)); }

	public int j() { return call(5).readInt(); }

	public float f() { return call(6).readFloat(); }

	public float i() { return call(7).readFloat(); }

	public void J2(p1 callbacks) {
		Parcel data = data();
		zp2.f(data, callbacks);
		call(8, data);
	}

	public float m() { return call(9).readFloat(); }

	public boolean p() { return zp2.a(call(10)); }

	public p1 q() {
		IBinder binder = call(11).readStrongBinder();
		if (binder == null)
			return null;
		IInterface iin = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
		return iin instanceof p1 ? (p1)iin : new n1(binder);
	}

	public boolean n() { return zp2.a(call(12)); }

	public void l() { call(13); }
}
