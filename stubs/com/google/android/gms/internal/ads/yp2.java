package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for the ads SDK's internals: a Binder that is its own IInterface and hands checked calls to b5. */
public abstract class yp2 extends Binder implements IInterface {
	protected yp2(String descriptor) {
		attachInterface(this, descriptor);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if (code > LAST_CALL_TRANSACTION)
			return super.onTransact(code, data, reply, flags);
		data.enforceInterface(getInterfaceDescriptor());
		return b5(code, data, reply, flags);
	}

	protected abstract boolean b5(int code, Parcel data, Parcel reply, int flags);
}
