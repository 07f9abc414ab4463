/*
 * Finds the numbers nearest a given one whose digital root (repeated digit sum) equals the user's
 * lucky digit. A button click validates both inputs, saves the digit to preferences and, unless
 * the number already has that root, fills the adapter with matches below and above it using
 * prependSequence and appendSequence, which step with nextDown and nextUp. Editing either field
 * clears the list again. Around this, a banner ad runs and an interstitial is shown only every few
 * clicks, gated by tickCooldown and loaded on demand by loadInterstitial. The menu opens the about
 * screen, the store page, a developer search or a share chooser.
 */
package com.brinodex.kk.lucky;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends AppCompatActivity {

	/**
	 * Parsed from digitInput on each click. nextUp and nextDown read this field instead of taking
	 * the digit as a parameter, so it must be set before appendSequence or prependSequence runs.
	 */
	private int luckyDigit;
	private int storedDigit;
	private ListView listView;
	private NumberListAdapter adapter;
	private EditText numberInput;
	private EditText digitInput;
	private AdView adView;
	/**
	 * Upper bound for entered and generated numbers. It sits below Integer.MAX_VALUE (2147483647),
	 * so num + step in nextUp cannot overflow.
	 */
	public final int maxNumber = 2000000000;
	/**
	 * Holds the loaded interstitial, or null. The load callback sets it, and it is cleared once
	 * the ad is shown, dismissed or fails to show.
	 */
	private InterstitialAd interstitialAd = null;
	/**
	 * Counts clicks to skip before the next interstitial attempt. Starting at 1 means the first
	 * valid click shows no ad.
	 */
	private int interstitialCooldown = 1;
	/**
	 * True from a load request until the load fails or the loaded ad is shown, dismissed or fails
	 * to show. It blocks a second load while one is pending or an ad is held.
	 */
	private boolean adLoading = false;

	/**
	 * Appends up to 10 higher numbers whose root is luckyDigit, each searched from one past the
	 * previous match so none repeats. Example: start 20 with lucky 8 gives 26, then 35, then 44. A
	 * 0 from nextUp means the next match would pass maxNumber, and it ends the list early.
	 */
	private void appendSequence(int startNumber) {
	    for(int i=0; i<10; i++) {
	        int num = startNumber + 1;
	        num = nextUp(num, digitalRoot(num));
	        if(num == 0) break;
            startNumber = num;
	        adapter.add(Integer.toString(startNumber));
	    }
	}
	
	/**
	 * Inserts up to 10 lower matches at the top. Each is smaller than the last, so the list stays
	 * ascending. Example: start 24 with lucky 8 gives 17, then 8, then stops at zero or below, as 0's
	 * root is 0.
	 */
	private void prependSequence(int startNumber) {
	    for(int i=0; i<10; i++) {
	        int num = startNumber - 1;
	        num = nextDown(num, digitalRoot(num));
	        if(num <= 0) break;
            startNumber = num;
	        adapter.insert(Integer.toString(startNumber), 0);
	    }
	}

	/**
	 * Decrements interstitialCooldown and returns true only once it is already zero. Example:
	 * starting from 3, three calls return false (3→2→1→0) and the fourth returns true. The counter
	 * then stays at zero until showInterstitial resets it.
	 */
	private boolean tickCooldown() {
		if(interstitialCooldown > 0) {
			interstitialCooldown--;
			return false;
		}
		return true;
	}

	/**
	 * Requests an interstitial for the ad unit in the InterestiAd string resource. The result
	 * arrives through the callback, which stores or drops the ad and clears adLoading.
	 */
	private void loadInterstitial() {
		if(adLoading) return;
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this, getResources().getString(R.string.InterestiAd), adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						interstitialAd = null;
						adLoading = false;
						Log.d("KK", "xxx onAdFailedToLoad");
					}

					@Override
					public void onAdLoaded(InterstitialAd ad) {
						interstitialAd = ad;
						Log.d("KK", "xxx onAdLoaded");
						interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								interstitialAd = null;
								adLoading = false;
								Log.d("KK", "xxx onAdDismissedFullScreenContent");
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								interstitialAd = null;
								adLoading = false;
								Log.d("KK", "xxx onAdFailedToShowFullScreenContent");
							}

							@Override
							public void onAdShowedFullScreenContent() {
								interstitialAd = null;
								adLoading = false;
								Log.d("KK", "xxx onAdShowedFullScreenContent");
							}
						});
					}
				});
		// Marked as loading only after the request is issued. The callbacks clear the flag, and a
		// failed load leaves interstitialAd null, so the next showInterstitial asks again.
		adLoading = true;
	}
	
	/**
	 * Returns the smallest number at or above num whose root is luckyDigit, or 0 if that number
	 * would exceed maxNumber. For positive numbers, the root cycles 1..9 as the number grows by 1.
	 * So the gap is luckyDigit - num_dr when the lucky digit is not smaller; otherwise it is the
	 * distance to the next root-9 number plus luckyDigit.
	 */
	private int nextUp(int num, int num_dr) {
	    int step;
	    int t_diff;
	    int r_dr = luckyDigit;
		// Compares this room below maxNumber with the planned step instead of adding first, so the
		// test stays within int range.
		int r_diff = maxNumber - num;
		// When the lucky digit is below the current root, the step first climbs to the root-9
		// number, then adds the lucky digit. Example: 25 (root 7) with lucky 3 steps 2 to 27, then
		// 3 to 30.
		if(r_dr < num_dr) {
			step = (9 - num_dr);
			t_diff = (step + r_dr);
			if(r_diff < t_diff) return 0;
			num += step;
			step = r_dr;
		}
		else {
			// Equal roots give a step of 0, so num itself is returned.
			step = (luckyDigit - num_dr);
			t_diff = step;
			if(r_diff < t_diff) return 0;
		}
		num += step;
		return num;
	}

	/**
	 * Returns the highest number up to num whose root is luckyDigit. Example: num 23 (root 5) with
	 * lucky 8 gives 23 - (5 + 1) = 17; num 16 (root 7) with lucky 3 gives 16 - 4 = 12.
	 */
	private int nextDown(int num, int num_dr) {
	    if(luckyDigit <= num_dr) {
	    	num -= (num_dr - luckyDigit);
		}
		else {
			num -= (num_dr + (9 - luckyDigit));
		}
		return num;
	}

	/**
	 * Starts the ads SDK, loads the banner and preloads an interstitial. Any failure is logged and
	 * swallowed so the activity still starts, possibly with adView left null, which the lifecycle
	 * methods check.
	 */
	private void setupAds() {
		try {
			MobileAds.initialize(this, new OnInitializationCompleteListener() {
					@Override
					public void onInitializationComplete(InitializationStatus status) {
					}
					});
			// Lookup your ad view in the layout
			adView = findViewById(R.id.adView);
			// Create ad request
			AdRequest adRequest = new AdRequest.Builder().build();
			// Load the ad
			adView.loadAd(adRequest);
			loadInterstitial();
		} catch (Exception e) {
			Log.d("KK", "xxx SetupAd failed");
		}
	}
	private void setupButton() {
		// Find the button
		Button button = findViewById(R.id.button);
		// Handle button hits
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Validates in this order: number present, parsable and at most maxNumber; digit
				// present and non-zero; number non-zero. Each failure shows a toast and returns
				// before the list changes.
				int startNumber = 0;
				String strNumber = numberInput.getText().toString();
				if (strNumber.isEmpty()) {
					Toast.makeText(getApplicationContext(), "Enter a valid number", Toast.LENGTH_LONG).show();
					return;
				}
				// The number is recorded before parsing because getView colours rows against it.
				// Rows only appear after the later checks pass.
				adapter.setCurrentNumber(strNumber);
				try {
					// Input beyond int range throws NumberFormatException and gets the same range
					// message as a value above maxNumber.
					startNumber = Integer.valueOf(strNumber);
					if (startNumber > maxNumber) {
						Toast.makeText(getApplicationContext(), "Enter a number within 1 - 2000000000 range", Toast.LENGTH_LONG).show();
						return;
					}
				} catch (NumberFormatException e) {
					Toast.makeText(getApplicationContext(), "Enter a number within 1 - 2000000000 range", Toast.LENGTH_LONG).show();
					return;
				}
				if (digitInput.getText().toString().isEmpty()) {
					Toast.makeText(getApplicationContext(), "Enter your lucky digit > 0 and < 10", Toast.LENGTH_LONG).show();
					return;
				}
				luckyDigit = Integer.valueOf(digitInput.getText().toString());
				if (luckyDigit == 0) {
					Toast.makeText(getApplicationContext(), "Enter your lucky digit > 0 and < 10", Toast.LENGTH_LONG).show();
					return;
				}
				if (startNumber == 0) {
					Toast.makeText(getApplicationContext(), "Enter a number > 0", Toast.LENGTH_LONG).show();
					return;
				}
				// Saves the digit under LuckyDigitKey in the activity's private preferences.
				// commit writes synchronously before the handler continues.
				if(storedDigit != luckyDigit) {
					SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
					editor.putInt(getString(R.string.LuckyDigitKey), luckyDigit);
					editor.commit();
				}
				hideKeyboard(MainActivity.this);
				int num_dr = digitalRoot(startNumber);
				// Clears stale results. When the number already has the lucky root, the list stays
				// empty and only a toast appears.
				adapter.clear();
				if(num_dr != luckyDigit) {
					findViewById(R.id.capLabel).setVisibility(View.VISIBLE);
					// Appending first and then inserting lower matches at the top leaves the list
					// ascending. Example: 20 with lucky 8 lists 8, 17, 26, 35 and so on.
					appendSequence(startNumber);
					prependSequence(startNumber);
				}
				else {
					Toast.makeText(getApplicationContext(), "You already got your lucky number. Congratulations:)", Toast.LENGTH_LONG).show();
				}
				// Each click that passes validation counts toward the interstitial cooldown,
				// whether or not a match list was shown.
				showInterstitial();
			}
		});
	}

	/**
	 * Shows the loaded interstitial once the cooldown allows, then skips the next 3 clicks. If no
	 * ad is loaded yet, it requests one and leaves the cooldown at zero, so the next click tries
	 * again.
	 */
	private void showInterstitial() {
		if(!tickCooldown()) return;
		Log.d("KK", "xxx Before ShowInterstitial");
		if(interstitialAd != null) {
			interstitialAd.show(MainActivity.this);
			interstitialCooldown = 3;
		} else {
			loadInterstitial();
		}
		Log.d("KK", "xxx After ShowInterstitial");
	}
	/**
	 * Sums the decimal digits and repeats until one digit remains. Example: 9875 sums to 29, then
	 * 11, then 2. Positive input gives 1..9 and 0 gives 0; a negative n is returned unchanged
	 * because neither the loop nor the recursion runs.
	 */
	private int digitalRoot(int n) {
	    int val = 0;
	    while (n > 9) {
	        val += n % 10;
	        n /= 10;
	    }
	    val += n;
	    if(val > 9) return digitalRoot(val);
	    return val;
	}
	
	/**
	 * Hides the soft keyboard for the focused view. Any exception, such as when getCurrentFocus
	 * returns null, is ignored.
	 */
	private static void hideKeyboard(Activity activity) {
		try {
			InputMethodManager manager = (InputMethodManager)
					activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(
					activity.getCurrentFocus().getWindowToken(), 0);
			
		} catch (Exception e) {

		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		setupAds();
		// The caption stays hidden until a click produces a match list.
		findViewById(R.id.capLabel).setVisibility(View.INVISIBLE);
		listView = findViewById(R.id.ListView);
		adapter = new NumberListAdapter(this, R.layout.list_view, R.id.textView, listView);
		listView.setAdapter(adapter);
		numberInput = findViewById(R.id.inNumber);
		digitInput = findViewById(R.id.inDigit);
		SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
		int defValue = 0;
		// The default 0 means no digit was saved; the click handler never saves 0 because it
		// rejects that digit.
		int storedDigit = sharedPref.getInt(getString(R.string.LuckyDigitKey), defValue);
		if(storedDigit != 0) {
			digitInput.setText(Integer.toString(storedDigit));
			// Puts the cursor after the restored digit.
			digitInput.setSelection(digitInput.getText().length());
		}
        // Any change to either field clears the list and hides the caption, so shown matches
        // always belong to the current inputs. The watchers are added after the digit is restored,
        // so restoring it triggers neither.
        numberInput.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {}

			public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
				// ignore
			}

			public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
				adapter.clear();
				findViewById(R.id.capLabel).setVisibility(View.INVISIBLE);
			}
        });
        digitInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // ignore
            }

			public void onTextChanged(CharSequence s, int start,
										  int before, int count) {
				adapter.clear();
				findViewById(R.id.capLabel).setVisibility(View.INVISIBLE);
			}
        });
		setupButton();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}
	@Override
	public void onDestroy() {
		// adView can be null when setupAds failed, hence the checks here and in onPause and
		// onResume.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.about_action) {
			Intent aboutIntent = new Intent(this, AboutActivity.class);
			startActivity(aboutIntent);
			return true;
		} else if (id == R.id.rate_app) {
			// market: URIs open the store app. If no activity handles them, the web page for the
			// same package opens instead.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			// NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
			// MULTIPLE_TASK opens it as a separate task.
			goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
				Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			try {
				startActivity(goToMarket);
			}
			catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
			}
		}
		else if (id == R.id.OtherApps) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Developer")));
			}
			catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Developer")));
			}
		}
		else if (id == R.id.share_link) {
			try {
				// Offers the store link as plain text through a chooser. Any failure is silently
				// dropped.
				Intent intent=new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
				String shareBody = "http://play.google.com/store/apps/details?id=" + getPackageName();
				intent.putExtra(Intent.EXTRA_SUBJECT, "Lucky# Android app's play store link");
				intent.putExtra(Intent.EXTRA_TEXT, shareBody);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
					Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				startActivity(Intent.createChooser(intent, "Share via"));
			} catch (Exception e) {
			}
			
		}
		// The store, developer and share branches also reach this line, so they return whatever
		// the superclass returns.
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}
