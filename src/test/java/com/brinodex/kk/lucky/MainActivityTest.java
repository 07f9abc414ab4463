/*
 * Drives the app's launcher activity under Robolectric and checks what a user meets: the views and
 * menu at start, the list of numbers and its colours after the button press, the toasts for bad
 * input, the remembered lucky digit, the banner and full-screen ads, and the intents that the menu
 * items start. Each test gets a fresh activity from launch(), which is found through the package's
 * launch intent rather than named directly. It then fills both fields and clicks through press(),
 * and reads the outcome back through list() and captionVisibility(). Started intents are read from
 * Robolectric's record, so nothing is really opened.
 */
package com.brinodex.kk.lucky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The application context of the current test; the package manager and input method service
	 * taken from it are the ones the launched activities see, so resolve infos added through it
	 * affect them.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/** Starts the launcher activity that the manifest declares, as a launcher does. */
	private ActivityController<? extends MainActivity> launch() throws Exception {
		// Gives null if the package declares no launcher activity, and the next line then ends the
		// test with a NullPointerException.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<?> launcher = Class.forName(intent.getComponent().getClassName());
		// asSubclass throws ClassCastException if the launcher class is not a MainActivity;
		// setup() runs create, start, post-create and resume and makes the window visible before
		// any test looks at views.
		return Robolectric.buildActivity(launcher.asSubclass(MainActivity.class), intent).setup();
	}

	/**
	 * One call stands for one complete attempt: both fields are set before the click, so the
	 * handler reads the new pair together; interstitialAd idles the main looper itself after each
	 * press.
	 */
	private static void press(MainActivity activity, String number, String digit) {
		((EditText) activity.findViewById(R.id.inNumber)).setText(number);
		((EditText) activity.findViewById(R.id.inDigit)).setText(digit);
		activity.findViewById(R.id.button).performClick();
	}

	/**
	 * getItem is cast, so an adapter holding anything but String would throw ClassCastException
	 * here.
	 */
	private static List<String> list(MainActivity activity) {
		ListAdapter adapter = ((ListView) activity.findViewById(R.id.ListView)).getAdapter();
		List<String> items = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++)
			items.add((String) adapter.getItem(i));
		return items;
	}

	private static int captionVisibility(MainActivity activity) {
		return activity.findViewById(R.id.capLabel).getVisibility();
	}

	/**
	 * Requires all six views, a hidden caption before any press and four menu items; the printed
	 * hints, labels, banner text and menu titles are only for the test log and assert nothing.
	 */
	@Test
	public void start() throws Exception {
		MainActivity activity = launch().get();
		int[] views = {R.id.inNumber, R.id.inDigit, R.id.button, R.id.capLabel, R.id.ListView, R.id.adView};
		for (int id : views)
			assertNotNull(activity.findViewById(id));
		assertEquals(View.INVISIBLE, captionVisibility(activity));
		assertNotNull(activity.getSupportActionBar());
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals(4, menu.size());
		System.out.println("Started " + activity.getLocalClassName() + ": fields \""
				+ ((TextView) activity.findViewById(R.id.inNumber)).getHint() + "\" and \""
				+ ((TextView) activity.findViewById(R.id.inDigit)).getHint() + "\", button \""
				+ ((TextView) activity.findViewById(R.id.button)).getText() + "\", banner \""
				+ ((TextView) activity.findViewById(R.id.adView)).getText() + "\", menu " + Arrays.asList(
				menu.getItem(0).getTitle(), menu.getItem(1).getTitle(), menu.getItem(2).getTitle(), menu.getItem(3).getTitle()));
	}

	@Test
	public void findLuckyNumbers() throws Exception {
		MainActivity activity = launch().get();
		EditText number = activity.findViewById(R.id.inNumber);
		// Focus and an open soft keyboard are set up first, so the last assertion can show that
		// the button press closes the keyboard.
		shadowOf(activity).setCurrentFocus(number);
		InputMethodManager keyboard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.showSoftInput(number, 0);
		press(activity, "25", "3");
		// With 25 and digit 3 the list runs from 3 to 111 in steps of 9, so every entry leaves
		// remainder 3 when divided by 9 and its digits reduce to 3, for example 48 gives 12 gives
		// 3.
		assertEquals(Arrays.asList("3", "12", "21", "30", "39", "48", "57", "66", "75", "84", "93", "102", "111"), list(activity));
		ListView listView = activity.findViewById(R.id.ListView);
		// Index 2 is 21, the largest entry below 25, expected yellow; index 3 is 30, the smallest
		// entry above 25, expected green; a null convert view makes the adapter build each row
		// afresh.
		assertEquals(Color.rgb(255, 255, 0), ((TextView) listView.getAdapter().getView(2, null, listView)).getCurrentTextColor());
		assertEquals(Color.rgb(0, 255, 0), ((TextView) listView.getAdapter().getView(3, null, listView)).getCurrentTextColor());
		assertEquals(View.VISIBLE, captionVisibility(activity));
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
	}

	@Test
	public void downwardRunKeepsAMatchingNumberAndEndsAtZero() throws Exception {
		MainActivity activity = launch().get();
		press(activity, "20", "1");
		// 20 leaves remainder 2 by 9, so with digit 1 the list must begin 1, 10, 19, 28; only
		// these first four entries are fixed.
		assertEquals(Arrays.asList("1", "10", "19", "28"), list(activity).subList(0, 4));
		// The second press on the same activity must replace the list, not extend it: the eleven
		// multiples of 9 from 9 to 99, with no entry of the first run left.
		press(activity, "10", "9");
		assertEquals(Arrays.asList("9", "18", "27", "36", "45", "54", "63", "72", "81", "90", "99"), list(activity));
	}

	@Test
	public void inputChecks() throws Exception {
		MainActivity activity = launch().get();
		// Rows are number, digit, expected toast. 2000000001 is one past the stated upper bound,
		// and 99999999999 is beyond Java's int range yet must still get the range message. 12 with
		// digit 3 is refused because 1 + 2 is already 3. No case may fill the list.
		String[][] cases = {
				{"", "3", "Enter a valid number"},
				{"2000000001", "3", "Enter a number within 1 - 2000000000 range"},
				{"99999999999", "3", "Enter a number within 1 - 2000000000 range"},
				{"25", "", "Enter your lucky digit > 0 and < 10"},
				{"25", "0", "Enter your lucky digit > 0 and < 10"},
				{"0", "3", "Enter a number > 0"},
				{"12", "3", "You already got your lucky number. Congratulations:)"}};
		for (String[] c : cases) {
			press(activity, c[0], c[1]);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
			assertEquals(0, list(activity).size());
		}
	}

	@Test
	public void editingEmptiesTheList() throws Exception {
		MainActivity activity = launch().get();
		for (int field : new int[] {R.id.inNumber, R.id.inDigit}) {
			press(activity, "25", "3");
			assertEquals(View.VISIBLE, captionVisibility(activity));
			((EditText) activity.findViewById(field)).setText("4");
			// Once either field has changed to 4 after a good run, the list must be empty, its
			// view 0 high and the caption hidden again; press() refills both fields before the
			// loop's second round, which edits the digit.
			assertEquals(0, list(activity).size());
			assertEquals(0, activity.findViewById(R.id.ListView).getLayoutParams().height);
			assertEquals(View.INVISIBLE, captionVisibility(activity));
		}
	}

	@Test
	public void luckyDigitIsRemembered() throws Exception {
		// The first activity is never destroyed; a second, separate launch must still show 7 with
		// the cursor after it at index 1, so the digit is kept outside the activity instance.
		press(launch().get(), "25", "7");
		EditText digit = launch().get().findViewById(R.id.inDigit);
		assertEquals("7", digit.getText().toString());
		assertEquals(1, digit.getSelectionStart());
	}

	@Test
	public void bannerAd() throws Exception {
		ActivityController<? extends MainActivity> controller = launch();
		TextView banner = controller.get().findViewById(R.id.adView);
		assertEquals("Ad", banner.getText().toString());
		// The banner view is held by the test, so its text can be read after the activity has gone
		// through pause, resume, pause, stop and destroy; by then it must be empty.
		controller.pause().resume().pause().stop().destroy();
		assertEquals("", banner.getText().toString());
	}

	@Test
	public void interstitialAd() throws Exception {
		MainActivity activity = launch().get();
		// Running count of full-screen dialogs after each of seven presses: none after the first,
		// one after the second, no new one through the sixth, a second one after the seventh.
		int[] shownAfterPress = {0, 1, 1, 1, 1, 1, 2};
		for (int shown : shownAfterPress) {
			press(activity, "25", "3");
			// Runs the tasks posted to the main looper, so the work a press scheduled has happened
			// before the dialogs are counted.
			shadowOf(android.os.Looper.getMainLooper()).idle();
			assertEquals(shown, ShadowDialog.getShownDialogs().size());
			// getShownDialogs keeps every dialog shown during the test, so dismissing the newest
			// one closes it without lowering the count.
			if (ShadowDialog.getLatestDialog() != null)
				ShadowDialog.getLatestDialog().dismiss();
		}
	}

	/** Records where the up button goes, as Robolectric answers Activity.navigateUpTo without starting anything. */
	@Implements(Activity.class)
	public static class ShadowUpActivity extends ShadowActivity {
		/**
		 * Static because Robolectric, not the test, creates this shadow; the test reads the
		 * recorded intent from here after the click.
		 */
		static Intent up;

		@Implementation
		protected boolean navigateUpTo(Intent intent) {
			up = intent;
			// Tells the caller the navigation succeeded while starting nothing.
			return true;
		}
	}

	@Test
	@Config(shadows = ShadowUpActivity.class)
	public void about() throws Exception {
		MainActivity activity = launch().get();
		shadowOf(activity).clickMenuItem(R.id.about_action);
		// Robolectric only records the started intent, so the test builds the AboutActivity from
		// it by hand.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		assertEquals(context.getString(R.string.about_text), ((TextView) about.findViewById(R.id.abouttext)).getText().toString());
		ActionBar bar = about.getSupportActionBar();
		// The up arrow must be switched on in the action bar's display options.
		assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		shadowOf(about).clickMenuItem(android.R.id.home);
		// Pressing home must navigate up to MainActivity, matched by class name on the intent the
		// shadow caught.
		assertEquals(MainActivity.class.getName(), ShadowUpActivity.up.getComponent().getClassName());
	}

	/** Lets only a browser, no store, open links: the store intent then fails. */
	private void withoutStore(String webPage) {
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only the browser answers the view intent for the web page; the store link gets no
		// resolve info at all.
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(webPage)), browser);
		// With activity checking on, starting an intent that nothing resolves throws
		// ActivityNotFoundException, which is how the store intent fails.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	private void assertMenuOpens(int item, String storeLink, String webPage) throws Exception {
		MainActivity activity = launch().get();
		shadowOf(activity).clickMenuItem(item);
		// Without checking, Robolectric records any intent, so the first click must try the store
		// link; getNextStartedActivity also removes it from the record.
		assertEquals(Uri.parse(storeLink), shadowOf(activity).getNextStartedActivity().getData());
		withoutStore(webPage);
		// After withoutStore the store intent fails, and the same menu item must fall back to the
		// web page.
		shadowOf(activity).clickMenuItem(item);
		assertEquals(Uri.parse(webPage), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void rateApp() throws Exception {
		assertMenuOpens(R.id.rate_app, "market://details?id=com.brinodex.kk.lucky",
				"http://play.google.com/store/apps/details?id=com.brinodex.kk.lucky");
	}

	@Test
	public void otherApps() throws Exception {
		assertMenuOpens(R.id.OtherApps, "market://search?q=pub:Sample+Developer",
				"http://play.google.com/store/apps/developer?id=Sample+Developer");
	}

	@Test
	public void share() throws Exception {
		MainActivity activity = launch().get();
		shadowOf(activity).clickMenuItem(R.id.share_link);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// The text to share travels in a plain-text send intent wrapped in a chooser; the chooser
		// carries only the title, the inner intent the subject and text.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Lucky# Android app's play store link", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("http://play.google.com/store/apps/details?id=com.brinodex.kk.lucky", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
