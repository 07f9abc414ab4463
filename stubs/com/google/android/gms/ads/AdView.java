package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no real ads. */
public class AdView extends TextView {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
	}

	/** Shows the placeholder banner: one solid bar with the word Ad. */
	public void loadAd(AdRequest adRequest) {
		setText("Ad");
		setBackgroundColor(Color.rgb(40, 80, 160));
	}

	/** The placeholder goes. */
	public void destroy() {
		setText(null);
		setBackground(null);
	}

	/** The placeholder has nothing to pause. */
	public void pause() {
	}

	public void resume() {
	}
}
