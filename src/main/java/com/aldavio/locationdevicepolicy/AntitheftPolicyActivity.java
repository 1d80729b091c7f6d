/*
 * Has no layout. onCreate either reports that AntitheftAdminReceiver is already an active device
 * admin and finishes, or launches the system screen asking to activate it. onActivityResult toasts
 * the outcome and finishes, so the activity lives for that one round trip.
 */
package com.aldavio.locationdevicepolicy;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class AntitheftPolicyActivity extends Activity {

	private static final int REQUEST_ADMIN = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DevicePolicyManager dpm = (DevicePolicyManager)getSystemService(DEVICE_POLICY_SERVICE);
		ComponentName adminComponent = new ComponentName(this, AntitheftAdminReceiver.class);
		// The early return skips the request, so the system screen is not shown again for an admin
		// that is already active.
		if (dpm.isAdminActive(adminComponent)) {
			Toast.makeText(this, "Uninstall protection is already enabled", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
		intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
		intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "Device administrator rights stop a thief from uninstalling AntiTheft.");
		startActivityForResult(intent, REQUEST_ADMIN);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not compared; any result returned here ends the activity.
		super.onActivityResult(requestCode, resultCode, data);
		Toast.makeText(this, resultCode == RESULT_OK ? "Uninstall protection enabled" : "Uninstall protection not enabled", Toast.LENGTH_LONG).show();
		finish();
	}
}
