/*
 * Info screen whose back press first starts SettingSharedAntiActivity, but only when loginflag is
 * "loginscreen"; it still finishes.
 */
package com.aldavio.location;

import android.content.Intent;

public class InfoAppLogin extends InfoScreen {

	@Override
	public void onBackPressed() {
		if ("loginscreen".equals(getIntent().getStringExtra("loginflag"))) {
			startActivity(new Intent(this, SettingSharedAntiActivity.class));
		}
		super.onBackPressed();
	}
}
