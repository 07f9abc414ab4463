/*
 * Calls y0 on each value, cast to jl, with the stored y63's b field.
 */
package com.google.android.gms.internal.ads;

final class ll1 implements wj1 {
	private final y63 a;

	ll1(y63 videoOptions) {
		this.a = videoOptions;
	}

	@Override
	public final void a(Object value) {
		((jl)value).y0(this.a.b);
	}
}
