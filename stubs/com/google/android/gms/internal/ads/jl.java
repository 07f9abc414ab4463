package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's internals: a listener that takes a flag of the video options. */
public interface jl {
	void y0(boolean value);
}
