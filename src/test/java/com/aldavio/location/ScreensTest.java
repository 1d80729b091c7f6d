/*
 * Robolectric tests for the screens reached after login: menu routing, password and recipient
 * changes, the anti-theft toggle, password recovery, the info screens and the device-admin
 * request. They reuse SettingSharedAntiActivityTest's helpers: register seeds the sp_password
 * preferences, type and click drive views, and next pops the next started intent and checks its
 * class. Each test expects to start with empty preferences and no earlier toasts.
 */
package com.aldavio.location;

import static com.aldavio.location.SettingSharedAntiActivityTest.click;
import static com.aldavio.location.SettingSharedAntiActivityTest.next;
import static com.aldavio.location.SettingSharedAntiActivityTest.prefs;
import static com.aldavio.location.SettingSharedAntiActivityTest.register;
import static com.aldavio.location.SettingSharedAntiActivityTest.start;
import static com.aldavio.location.SettingSharedAntiActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.aldavio.locationdevicepolicy.AntitheftAdminReceiver;
import com.aldavio.locationdevicepolicy.AntitheftPolicyActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void menuEntriesOpenTheirScreensInOrder() {
		// Must list the classes in the same order as NewMenu.screens, since the item at index i is
		// expected to open the i-th entry.
		Class<?>[] screens = { ResetPasswordActivity.class, ResetRecipientActivity.class,
				EnableServiceActivity.class, InfoScreen.class, AntitheftPolicyActivity.class };
		NewMenu menu = Robolectric.setupActivity(NewMenu.class);
		ListView list = menu.getListView();
		for (int i = 0; i < screens.length; i++) {
			// Builds the row view from the adapter so its text can be compared with the label
			// array the menu was given.
			TextView item = (TextView) list.getAdapter().getView(i, null, list);
			assertEquals(SettingSharedAntiActivity.selection[i], item.getText().toString());
			// Drives onListItemClick with position i; next then consumes that one intent, so each
			// pass checks exactly one launch.
			list.performItemClick(item, i, i);
			next(menu, screens[i]);
		}
	}

	@Test
	public void changedPasswordIsWhatLoginAccepts() {
		// Seeds password "secret1", recipient 55512345 and own number 55598765.
		register();
		ResetPasswordActivity reset = Robolectric.setupActivity(ResetPasswordActivity.class);
		type(reset, R.id.editTextOldPassword, "secret1");
		type(reset, R.id.editTextNewPassword, "newpass1");
		type(reset, R.id.editTextConfirmPassword, "newpass1");
		click(reset, R.id.buttonChangePassword);
		// Only the success branch finishes the activity.
		assertTrue(reset.isFinishing());
		// A fresh login reads the preferences again, so it must accept the new password and open
		// the menu.
		SettingSharedAntiActivity login = start();
		type(login, R.id.editTextEnterPasswordSecond, "newpass1");
		click(login, R.id.buttonSubmitSecond);
		next(login, NewMenu.class);
	}

	@Test
	public void changePasswordRefusals() {
		register();
		// Each row holds old, new, confirm and the expected toast, and the rows hit onClick's
		// refusals in its own order: wrong old password, then length (new1 has 4 characters), then
		// mismatch.
		String[][] refused = { { "wrong12", "newpass1", "newpass1", "Please Enter CORRECT password" },
				{ "secret1", "new1", "new1", "Should be 6-10 characters " },
				{ "secret1", "newpass1", "newpass2", "Enter both fields with same Password" } };
		// One instance serves all rows because a refusal never finishes it.
		ResetPasswordActivity reset = Robolectric.setupActivity(ResetPasswordActivity.class);
		for (String[] fields : refused) {
			type(reset, R.id.editTextOldPassword, fields[0]);
			type(reset, R.id.editTextNewPassword, fields[1]);
			type(reset, R.id.editTextConfirmPassword, fields[2]);
			click(reset, R.id.buttonChangePassword);
			assertEquals(fields[3], ShadowToast.getTextOfLatestToast());
		}
		// No refusal wrote anything, so the seeded password is intact.
		assertEquals("secret1", prefs().getString("shared_password", null));
		assertFalse(reset.isFinishing());
	}

	@Test
	public void changeRecipientSavesValidNumberOnly() {
		register();
		ResetRecipientActivity reset = Robolectric.setupActivity(ResetRecipientActivity.class);
		// Refused in turn: 4 digits, 16 digits, a parsed value of 0, and the seeded own number;
		// after each one the seeded recipient must be unchanged.
		for (String refused : new String[] { "5551", "5551234567890123", "00000", "55598765" }) {
			type(reset, R.id.editTextNewNumber, refused);
			click(reset, R.id.buttonChangeNumber);
			assertEquals(55512345, prefs().getLong("shared_number", 0));
		}
		// Only the toast of the last refusal, the same-number case, is checked.
		assertEquals("Recipient Number & Your Mobile Number Cannot be Same", ShadowToast.getTextOfLatestToast());
		// Eight digits, positive and different from 55598765, so it is saved.
		type(reset, R.id.editTextNewNumber, "55511111");
		click(reset, R.id.buttonChangeNumber);
		assertEquals(55511111, prefs().getLong("shared_number", 0));
		assertTrue(reset.isFinishing());
	}

	@Test
	public void enableServiceTurnsOnFirstThenToggles() {
		// With this extra, onCreate switches the flag on although the preferences start empty.
		Intent first = new Intent().putExtra("firstenable", "firstenable");
		EnableServiceActivity enable = Robolectric.buildActivity(EnableServiceActivity.class, first).setup().get();
		assertTrue(prefs().getBoolean("shared_antitheft", false));
		// The click inverts the stored true to false and relabels the status text.
		click(enable, R.id.buttonEnable);
		assertFalse(prefs().getBoolean("shared_antitheft", true));
		assertEquals("AntiTheft is Disabled", ((TextView) enable.findViewById(R.id.textViewStatus)).getText());
		// A new instance without the extra reads the stored false, so the button offers to enable.
		enable = Robolectric.setupActivity(EnableServiceActivity.class);
		assertEquals("Enable AntiTheft", ((TextView) enable.findViewById(R.id.buttonEnable)).getText());
	}

	@Test
	public void forgetPasswordShowsItForRegisteredNumbersOnly() {
		register();
		ForgetPassword forget = Robolectric.setupActivity(ForgetPassword.class);
		type(forget, R.id.editTextRecipientNumber, "55512345");
		// The recipient matches but this mobile number does not, so nothing is revealed or
		// launched.
		type(forget, R.id.editTextMobileNumber, "55500000");
		click(forget, R.id.buttonShowPassword);
		assertFalse(ShadowToast.getTextOfLatestToast().contains("secret1"));
		assertNull(shadowOf(forget).getNextStartedActivity());
		// Only the mobile field is retyped; the recipient text stays from before.
		type(forget, R.id.editTextMobileNumber, "55598765");
		click(forget, R.id.buttonShowPassword);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("secret1"));
		next(forget, SettingSharedAntiActivity.class);
	}

	@Test
	public void infoScreenShowsHowToUse() {
		InfoScreen info = Robolectric.setupActivity(InfoScreen.class);
		// Relies on the info layout's root being a ScrollView whose first child is the TextView
		// holding info_text.
		ScrollView page = (ScrollView) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(info.getString(R.string.info_text), ((TextView) page.getChildAt(0)).getText().toString());
	}

	@Test
	public void infoBackReturnsToLoginOnlyWithFlag() {
		Intent fromLogin = new Intent().putExtra("loginflag", "loginscreen");
		InfoAppLogin info = Robolectric.buildActivity(InfoAppLogin.class, fromLogin).setup().get();
		// With the flag set, back starts the login screen before finishing.
		info.onBackPressed();
		next(info, SettingSharedAntiActivity.class);
		// Without the extra, getStringExtra yields null, so back only finishes.
		info = Robolectric.setupActivity(InfoAppLogin.class);
		info.onBackPressed();
		assertNull(shadowOf(info).getNextStartedActivity());
		assertTrue(info.isFinishing());
	}

	@Test
	public void deviceAdminIsRequestedAndResultReported() {
		AntitheftPolicyActivity policy = Robolectric.setupActivity(AntitheftPolicyActivity.class);
		// The shadow records the intent that onCreate passed to startActivityForResult.
		Intent request = shadowOf(policy).getNextStartedActivityForResult().intent;
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
		ComponentName admin = request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
		assertEquals(AntitheftAdminReceiver.class.getName(), admin.getClassName());
		shadowOf(policy).receiveResult(request, Activity.RESULT_OK, null);
		assertEquals("Uninstall protection enabled", ShadowToast.getTextOfLatestToast());
		assertTrue(policy.isFinishing());
	}

	@Test
	public void activeDeviceAdminIsOnlyReported() {
		Application app = RuntimeEnvironment.getApplication();
		// Marks the receiver active before the activity is created, so onCreate takes its early
		// return.
		shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(new ComponentName(app, AntitheftAdminReceiver.class));
		AntitheftPolicyActivity policy = Robolectric.setupActivity(AntitheftPolicyActivity.class);
		assertEquals("Uninstall protection is already enabled", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(policy).getNextStartedActivity());
	}
}
