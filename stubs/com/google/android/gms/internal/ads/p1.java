package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** Stand-in for the ads SDK's internals: the video lifecycle callbacks. */
public interface p1 extends IInterface {
}
