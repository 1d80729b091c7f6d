/*
 * Robolectric tests for the registration and login activity, plus static helpers that ScreensTest
 * also imports. The tests assert a flow: with no stored data the password step shows, saving a
 * password reveals the number step, and saving valid numbers stores both, sets shared_register
 * false and starts EnableServiceActivity; once registered, a start shows the login fields instead.
 * Contact picking, info dialogs, the rate link, permission requests and ads are checked through
 * Robolectric shadows.
 */
package com.aldavio.location;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingSharedAntiActivityTest {

	/**
	 * Reads the same sp_password file the activities use, through the application context, so
	 * writes here are seen by any activity started afterwards.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("sp_password", Context.MODE_PRIVATE);
	}

	/**
	 * Writes the state the tests treat as a finished registration; shared_register false is what
	 * makes a later start show the login step.
	 */
	static void register() {
		prefs().edit().putString("shared_password", "secret1").putLong("shared_number", 55512345)
				.putLong("user_mobilenumber", 55598765).putBoolean("shared_register", false).commit();
	}

	/**
	 * setupActivity runs create, start and resume, so the activity's startup requests have already
	 * happened when it returns.
	 */
	static SettingSharedAntiActivity start() {
		return Robolectric.setupActivity(SettingSharedAntiActivity.class);
	}

	/**
	 * Sets the text directly, without key events.
	 */
	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		click(activity.findViewById(id));
	}

	static void click(View view) {
		view.performClick();
		// Idles the main looper so that work the click posted, such as showing a dialog or
		// starting an activity, has run before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Intent next(Activity activity, Class<?> expected) {
		// Pops the next recorded started intent; when none is left, intent is null and
		// getComponent throws, which fails the test.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void firstStartShowsPasswordStep() {
		SettingSharedAntiActivity activity = start();
		// With empty preferences only the password step is shown; the number step is laid out but
		// invisible.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linearRegisterPassword).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.linearRegisterNumber).getVisibility());
	}

	@Test
	public void savePasswordShowsNumberStep() {
		SettingSharedAntiActivity activity = start();
		type(activity, R.id.editTextEnterPasswordFirst, "secret1");
		type(activity, R.id.editTextConfirmPasswordFirst, "secret1");
		click(activity, R.id.buttonSaveP);
		assertEquals("secret1", prefs().getString("shared_password", null));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linearRegisterNumber).getVisibility());
	}

	@Test
	public void passwordRefusals() {
		SettingSharedAntiActivity activity = start();
		// Five characters, one below the minimum of 6.
		type(activity, R.id.editTextEnterPasswordFirst, "short");
		type(activity, R.id.editTextConfirmPasswordFirst, "short");
		click(activity, R.id.buttonSaveP);
		assertEquals("Should be 6-10 characters ", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.editTextEnterPasswordFirst, "secret1");
		type(activity, R.id.editTextConfirmPasswordFirst, "secret2");
		click(activity, R.id.buttonSaveP);
		assertEquals("Enter both fields with same Password", ShadowToast.getTextOfLatestToast());
		// Neither refusal may store a password.
		assertFalse(prefs().contains("shared_password"));
	}

	@Test
	public void saveNumbersRegistersAndEnablesService() {
		SettingSharedAntiActivity activity = start();
		type(activity, R.id.editTextNumber, "55512345");
		type(activity, R.id.editTextNumber1, "55598765");
		click(activity, R.id.buttonSaveN);
		// The first field is stored as the recipient and the second as the user's own number.
		assertEquals(55512345, prefs().getLong("shared_number", 0));
		assertEquals(55598765, prefs().getLong("user_mobilenumber", 0));
		assertFalse(prefs().getBoolean("shared_register", true));
		// The firstenable extra is what makes EnableServiceActivity switch the flag on at once.
		assertEquals("firstenable", next(activity, EnableServiceActivity.class).getStringExtra("firstenable"));
	}

	@Test
	public void numberRefusals() {
		// Rows hold recipient, own number and expected toast prefix: 4 digits, 16 digits, a value
		// of 0, and two equal numbers.
		String[][] refused = { { "5551", "55598765", "Enter Valid" }, { "5551234567890123", "55598765", "Enter Valid" },
				{ "00000", "55598765", "Enter Valid" }, { "55512345", "55512345", "Recipient Number & Your Mobile" } };
		for (String[] numbers : refused) {
			// A fresh activity per row keeps one refusal's state from affecting the next.
			SettingSharedAntiActivity activity = start();
			type(activity, R.id.editTextNumber, numbers[0]);
			type(activity, R.id.editTextNumber1, numbers[1]);
			click(activity, R.id.buttonSaveN);
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith(numbers[2]));
			// getBoolean with default true stays true only while shared_register is unset or true,
			// so no refusal registered the user.
			assertTrue(prefs().getBoolean("shared_register", true));
		}
	}

	@Test
	public void pickedContactFillsRecipientDigitsOnly() {
		ActivityController<SettingSharedAntiActivity> controller = Robolectric.buildActivity(SettingSharedAntiActivity.class).setup();
		SettingSharedAntiActivity activity = controller.get();
		RoboCursor contact = new RoboCursor();
		// One contact row for the resolver to return; data1 holds the formatted number.
		contact.setColumnNames(Arrays.asList("_id", "display_name", "data1"));
		contact.setResults(new Object[][] { { "7", "Anna", "+1 (555) 123-4567" } });
		shadowOf(activity.getContentResolver()).setCursor(contact);
		click(activity, R.id.buttonRecipientcontacts);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Pausing and stopping mimic the picker covering the activity, which must not finish
		// meanwhile.
		controller.pause().stop();
		assertFalse(activity.isFinishing());
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		// Only digits survive: "+1 (555) 123-4567" becomes the 11 characters "15551234567".
		assertEquals("15551234567", ((TextView) activity.findViewById(R.id.editTextNumber)).getText().toString());
	}

	@Test
	public void infoButtonsShowDialogWithOkAndMoreInfo() {
		SettingSharedAntiActivity registration = start();
		// These are the two info buttons of the registration steps; after register, a new start
		// shows the login step with its own info button.
		checkInfoDialog(registration, R.id.info_btn);
		checkInfoDialog(registration, R.id.info_btn11);
		register();
		checkInfoDialog(start(), R.id.btn_info1);
	}

	/**
	 * Opens the dialog twice: once to dismiss it with the accept button, and once to follow
	 * more_info, which must open InfoAppLogin flagged as coming from the login screen.
	 */
	private void checkInfoDialog(Activity activity, int button) {
		click(activity, button);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) dialog.findViewById(R.id.tv_message)).getText().toString().startsWith("Recipient Number"));
		click(dialog.findViewById(R.id.btn_accept));
		assertFalse(dialog.isShowing());
		click(activity, button);
		click(ShadowDialog.getLatestDialog().findViewById(R.id.more_info));
		assertEquals("loginscreen", next(activity, InfoAppLogin.class).getStringExtra("loginflag"));
	}

	@Test
	public void loginWithRightPasswordOpensMenu() {
		register();
		SettingSharedAntiActivity activity = start();
		type(activity, R.id.editTextEnterPasswordSecond, "secret1");
		click(activity, R.id.buttonSubmitSecond);
		next(activity, NewMenu.class);
	}

	@Test
	public void loginRefusalsShowForgetButton() {
		register();
		// "secret2" is wrong and "short" is also under 6 characters; both get the same toast and
		// reveal the forget button.
		for (String wrong : new String[] { "secret2", "short" }) {
			SettingSharedAntiActivity activity = start();
			type(activity, R.id.editTextEnterPasswordSecond, wrong);
			click(activity, R.id.buttonSubmitSecond);
			assertEquals("Please Enter CORRECT password", ShadowToast.getTextOfLatestToast());
			assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonforget).getVisibility());
			// the last start is still the permission request, not the menu
			assertNull(shadowOf(activity).getNextStartedActivity().getComponent());
		}
	}

	@Test
	public void loginLinksOpenForgetPasswordAndInfo() {
		register();
		SettingSharedAntiActivity activity = start();
		click(activity, R.id.infotxtview);
		assertEquals("loginscreen", next(activity, InfoAppLogin.class).getStringExtra("loginflag"));
		click(activity, R.id.buttonforget);
		next(activity, ForgetPassword.class);
	}

	@Test
	public void rateUsOpensMarketOrElseTheStorePage() {
		register();
		SettingSharedAntiActivity activity = start();
		// Without activity checks any intent resolves, so the market link is started.
		click(activity, R.id.rateus);
		assertEquals("market://details?id=com.aldavio.location",
				shadowOf(activity).getNextStartedActivity().getDataString());
		// From here only registered intents resolve, so the market intent fails and the click
		// falls back to the web store page, for which a browser is registered.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		String page = "https://play.google.com/store/apps/details?id=com.aldavio.location";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
		click(activity, R.id.rateus);
		assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void refusedLocationAsksAgainAfterRationale() {
		register();
		SettingSharedAntiActivity activity = start();
		// Seven permissions are requested when a registered user starts the activity.
		String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
		assertEquals(7, asked.length);
		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
		// Entries 1 and 4 are denied; this result shows no dialog.
		int[] phoneStateRefused = { PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_GRANTED, PERMISSION_GRANTED,
				PERMISSION_DENIED, PERMISSION_GRANTED, PERMISSION_GRANTED };
		activity.onRequestPermissionsResult(200, asked, phoneStateRefused);
		assertNull(ShadowDialog.getLatestDialog());
		// Entries 3 and 4 are denied; this time a rationale AlertDialog appears.
		int[] locationRefused = { PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_DENIED,
				PERMISSION_DENIED, PERMISSION_GRANTED, PERMISSION_GRANTED };
		activity.onRequestPermissionsResult(200, asked, locationRefused);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		// Its positive button requests again, six permissions this time.
		assertEquals(6, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
	}

	@Test
	public void adsLoadAndShowThroughTheStandIn() {
		SettingSharedAntiActivity activity = start();
		// Idling runs anything the load posted on the main looper, such as the ad listener's
		// onAdLoaded; the test passes when neither call throws.
		activity.calladdisplay();
		shadowOf(Looper.getMainLooper()).idle();
		activity.displayInterstitial();
	}

	@Test
	public void unusedListHomeFindsItsViews() {
		register();
		SettingSharedAntiActivity activity = start();
		// callListHome shows the menu container and removes the password layout.
		activity.callListHome();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.relmenucontainerLayout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.linearPassword).getVisibility());
	}
}
