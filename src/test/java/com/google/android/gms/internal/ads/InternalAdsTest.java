/*
 * Sends calls through Android parcels and binders between the ads classes in this package and
 * checks that each call's code, arguments and results arrive intact. One test drives every m1
 * method through a k1 proxy to a logging VideoController, another sends raw transactions with the
 * rewarded-ad load callback's descriptor to an ll, and the last gives y63's flag to a jl through
 * ll1. Each test records what arrived in calls and compares the text at the end.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InternalAdsTest {
	/**
	 * JUnit makes a new instance for each test, so every test starts with an empty log; each entry
	 * ends in a space, which the expected strings include.
	 */
	private final StringBuilder calls = new StringBuilder();

	/** A video controller as the SDK that uses l1 gives it: each call is logged and answers a set value. */
	private class VideoController extends l1 {
		/**
		 * Kept so that q can hand back what J2 received; J2(null) clears it, which the test checks
		 * through q.
		 */
		private p1 callbacks;

		public void b() { calls.append("b "); }
		public void d() { calls.append("d "); }
		public void U(boolean muted) { calls.append("U" + muted + " "); }
		public boolean e() { calls.append("e "); return true; }
		public int j() { calls.append("j "); return 2; }
		public float f() { calls.append("f "); return 1.5f; }
		public float i() { calls.append("i "); return 3.5f; }
		public void J2(p1 callbacks) { calls.append("J2 "); this.callbacks = callbacks; }
		public float m() { calls.append("m "); return 60f; }
		public boolean p() { calls.append("p "); return false; }
		public p1 q() { calls.append("q "); return callbacks; }
		public boolean n() { calls.append("n "); return true; }
		public void l() { calls.append("l "); }
	}

	/**
	 * Writes the interface token that the receiving side enforces, then copies all of data after
	 * it from offset 0; data itself is not changed and can be reused.
	 */
	private static boolean transact(IBinder binder, String descriptor, int code, Parcel data, Parcel reply) throws Exception {
		Parcel call = Parcel.obtain();
		call.writeInterfaceToken(descriptor);
		call.appendFrom(data, 0, data.dataSize());
		return binder.transact(code, call, reply, 0);
	}

	@Test
	public void videoControllerOverABinder() throws Exception {
		VideoController controller = new VideoController();
		// The test expects null for null and a local object back unwrapped, with no proxy.
		assertNull(l1.c5(null));
		assertSame(controller, l1.c5(controller));
		// A binder of another process: no local interface, its transactions reach the controller.
		IBinder remote = new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
				return controller.transact(code, data, reply, flags);
			}
		};
		m1 proxy = l1.c5(remote);
		assertTrue(proxy instanceof k1);
		proxy.b();
		proxy.d();
		proxy.U(true);
		assertTrue(proxy.e());
		assertEquals(2, proxy.j());
		// Delta 0 means exact comparison; 1.5, 3.5 and 60 are exact in float, so they must cross
		// the parcel bit for bit.
		assertEquals(1.5f, proxy.f(), 0);
		assertEquals(3.5f, proxy.i(), 0);
		IBinder callbacks = new Binder();
		proxy.J2(new n1(callbacks));
		assertEquals(60f, proxy.m(), 0);
		assertFalse(proxy.p());
		// k1.J2 writes only the binder under the n1; k1.q reads it back and, as a plain Binder has
		// no local interface, wraps it in a new n1, so only the binder can be compared by
		// identity.
		assertSame(callbacks, proxy.q().asBinder());
		assertTrue(proxy.n());
		proxy.l();
		proxy.J2(null);
		assertNull(proxy.q());
		// The log shows that each proxy call reached the controller once and in call order.
		assertEquals("b d Utrue e j f i J2 m p q n l J2 q ", calls.toString());

		Parcel reply = Parcel.obtain();
		// Code 14 lies past the thirteen codes m1 lists; the controller must refuse it, returning
		// false and writing no reply.
		assertFalse(transact(controller, "com.google.android.gms.ads.internal.client.IVideoController", 14, Parcel.obtain(), reply));
		assertEquals(0, reply.dataSize());
	}

	@Test
	public void rewardedAdLoadCallbackOverABinder() throws Exception {
		ll callback = new ll() {
			public void b() { calls.append("b "); }
			public void K(int errorCode) { calls.append("K" + errorCode + " "); }
			public void v(y63 videoOptions) { calls.append("v" + (videoOptions == null ? null : videoOptions.b) + " "); }
		};
		String descriptor = "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback";
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		// readException would throw had the callback written an exception into the reply.
		assertTrue(transact(callback, descriptor, 1, data, reply));
		reply.readException();
		// data was empty for the first call, so it now holds only the error code 3, expected to
		// arrive as K3.
		data.writeInt(3);
		assertTrue(transact(callback, descriptor, 2, data, Parcel.obtain()));
		data = Parcel.obtain();
		// The leading 1 is the non-null marker that zp2.c reads before a Parcelable; y63 then
		// writes its flag as 1, giving vtrue.
		zp2.b(data, true);
		new y63(true).writeToParcel(data, 0);
		assertTrue(transact(callback, descriptor, 3, data, Parcel.obtain()));
		data = Parcel.obtain();
		// A 0 marker stands for null options, logged as vnull.
		data.writeInt(0);
		assertTrue(transact(callback, descriptor, 3, data, Parcel.obtain()));
		// The callback does not handle code 4, so transact must return false.
		assertFalse(transact(callback, descriptor, 4, Parcel.obtain(), Parcel.obtain()));
		assertEquals("b K3 vtrue vnull ", calls.toString());
	}

	@Test
	public void videoOptionsFlagGoesToTheListener() {
		// A lambda can serve as jl because its only method is y0; the true flag of the y63 given
		// to ll1 must reach it.
		new ll1(new y63(true)).a((jl) value -> calls.append(value));
		assertEquals("true", calls.toString());
		try {
			// A value that is no jl must make a() throw ClassCastException; reaching the next line
			// fails the test.
			new ll1(new y63(false)).a("not a listener");
			throw new AssertionError("a value that is no jl was taken");
		} catch (ClassCastException expected) {
		}
	}
}
