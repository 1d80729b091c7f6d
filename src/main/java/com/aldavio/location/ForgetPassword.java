/*
 * Reveals the stored password when both typed numbers equal the registered recipient and own
 * numbers, then opens SettingSharedAntiActivity and closes; a mismatch or an entry that does not
 * parse only shows a refusal toast.
 */
package com.aldavio.location;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class ForgetPassword extends Activity implements View.OnClickListener {

	private EditText receipentNumber, mobileNumber;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgetpassword);
		receipentNumber = (EditText)findViewById(R.id.editTextRecipientNumber);
		mobileNumber = (EditText)findViewById(R.id.editTextMobileNumber);
		((Button)findViewById(R.id.buttonShowPassword)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		SharedPreferences passwordSharedP = getSharedPreferences("sp_password",MODE_PRIVATE);
		boolean match = false;
		try{
			// Both fields must parse and equal the stored longs, which default to 0 when missing;
			// a parse failure leaves match false. For example, recipient 55512345 with mobile
			// 55500000 fails the second comparison.
			match = Long.parseLong(receipentNumber.getText().toString()) == passwordSharedP.getLong("shared_number",0)
					&& Long.parseLong(mobileNumber.getText().toString()) == passwordSharedP.getLong("user_mobilenumber",0);
		}catch(java.lang.NumberFormatException e){
			System.out.println("Could not parse " + e);
		}
		if(match){
			Toast.makeText(this, "Your Password is: " + passwordSharedP.getString("shared_password","error"), Toast.LENGTH_LONG).show();
			// Starts the login screen and then finishes, so back does not return here.
			startActivity(new Intent(this, SettingSharedAntiActivity.class));
			finish();
		}else{
			Toast.makeText(this, "Numbers do not match the registered ones", Toast.LENGTH_LONG).show();
		}
	}
}
