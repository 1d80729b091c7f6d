/*
 * Replaces the stored recipient number after validating the typed digits and checking that they
 * differ from the user's own registered number; only a valid, different number is saved and closes
 * the screen.
 */
package com.aldavio.location;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class ResetRecipientActivity extends Activity implements View.OnClickListener {

	private EditText receipentNumber;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resetrecipient);
		receipentNumber = (EditText)findViewById(R.id.editTextNewNumber);
		((Button)findViewById(R.id.buttonChangeNumber)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		SharedPreferences passwordSharedP = getSharedPreferences("sp_password",MODE_PRIVATE);
		// A parse failure leaves 0, which the first check rejects through mobileNumber <= 0.
		long mobileNumber = 0;
		try{
			mobileNumber = Long.parseLong(receipentNumber.getText().toString());
		}catch(java.lang.NumberFormatException e){
			System.out.println("Could not parse " + e);
		}
		// Length is taken from the raw text: "5551" (4 characters) and a 16-digit entry fail it,
		// while "00000" passes the length check but parses to 0.
		if(receipentNumber.length()>15||receipentNumber.length()<5||mobileNumber<=0){
			Toast.makeText(this, "Enter Valid digit Number It cannot be Greater Than 15 digit or Same Number in Both Fields.", Toast.LENGTH_LONG).show();
		}else if(mobileNumber==passwordSharedP.getLong("user_mobilenumber",0)){
			Toast.makeText(this, "Recipient Number & Your Mobile Number Cannot be Same", Toast.LENGTH_LONG).show();
		}else{
			passwordSharedP.edit().putLong("shared_number", mobileNumber).commit();
			Toast.makeText(this, "Recipient Number Changed", Toast.LENGTH_LONG).show();
			finish();
		}
	}
}
