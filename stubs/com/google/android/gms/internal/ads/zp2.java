package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ads SDK's internals: parcel helpers. A boolean is an int; a Parcelable that may be null has an int 0 or 1 first. */
public final class zp2 {
	public static boolean a(Parcel parcel) {
		return parcel.readInt() != 0;
	}

	public static void b(Parcel parcel, boolean value) {
		parcel.writeInt(value ? 1 : 0);
	}

	public static <T extends Parcelable> T c(Parcel parcel, Parcelable.Creator<T> creator) {
		return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
	}

	public static void f(Parcel parcel, IInterface value) {
		parcel.writeStrongBinder(value == null ? null : value.asBinder());
	}
}
