/*
 * Displays the info layout only; InfoAppLogin reuses it and changes back navigation.
 */
package com.aldavio.location;

import android.app.Activity;
import android.os.Bundle;

public class InfoScreen extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);
	}
}
