/*
 * Shows and flips the anti-theft flag kept in the sp_password preferences that the other screens
 * share. onCreate picks the starting state and each click inverts the stored value, both through
 * setEnabled, which writes the flag and relabels the views.
 */
package com.aldavio.location;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class EnableServiceActivity extends Activity implements View.OnClickListener {

	private SharedPreferences spPrefernce;
	private TextView statusText;
	private Button buttonEnable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.enableservice);
		spPrefernce = getSharedPreferences("sp_password",MODE_PRIVATE);
		statusText = (TextView)findViewById(R.id.textViewStatus);
		buttonEnable = (Button)findViewById(R.id.buttonEnable);
		buttonEnable.setOnClickListener(this);
		// Any firstenable extra turns the flag on; without it the stored value, false if absent,
		// is written back unchanged.
		setEnabled(getIntent().hasExtra("firstenable") || spPrefernce.getBoolean("shared_antitheft",false));
	}

	@Override
	public void onClick(View v) {
		setEnabled(!spPrefernce.getBoolean("shared_antitheft",false));
	}

	private void setEnabled(boolean enabled) {
		spPrefernce.edit().putBoolean("shared_antitheft", enabled).commit();
		statusText.setText(enabled ? "AntiTheft is Enabled" : "AntiTheft is Disabled");
		buttonEnable.setText(enabled ? "Disable AntiTheft" : "Enable AntiTheft");
	}
}
