package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ads SDK's internals: the video options. */
public final class y63 implements Parcelable {
	public static final Creator<y63> CREATOR = new Creator<y63>() {
		@Override
		public y63 createFromParcel(Parcel in) {
			return new y63(zp2.a(in));
		}

		@Override
		public y63[] newArray(int size) {
			return new y63[size];
		}
	};

	public final boolean b;

	public y63(boolean b) {
		this.b = b;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		zp2.b(out, b);
	}
}
