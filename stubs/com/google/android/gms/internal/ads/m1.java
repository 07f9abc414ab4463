package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** Stand-in for the ads SDK's internals: the video controller. Comments give l1's transaction codes. */
public interface m1 extends IInterface {
	void b(); // 1

	void d(); // 2

	void U(boolean muted); // 3

	boolean e(); // 4

	int j(); // 5

	float f(); // 6

	float i(); // 7

	void J2(p1 callbacks); // 8

	float m(); // 9

	boolean p(); // 10

	p1 q(); // 11

	boolean n(); // 12

	void l(); // 13
}
