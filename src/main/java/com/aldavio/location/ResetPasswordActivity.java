/*
 * Replaces the stored password after checking the old one, then a minimum length, then a matching
 * confirmation, in that order; only success writes the preference and closes the screen.
 */
package com.aldavio.location;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class ResetPasswordActivity extends Activity implements View.OnClickListener {

	private EditText oldPasswordEd, passwordEd, passwordConfirmEd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resetpassword);
		oldPasswordEd = (EditText)findViewById(R.id.editTextOldPassword);
		passwordEd = (EditText)findViewById(R.id.editTextNewPassword);
		passwordConfirmEd = (EditText)findViewById(R.id.editTextConfirmPassword);
		((Button)findViewById(R.id.buttonChangePassword)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		SharedPreferences passwordSharedP = getSharedPreferences("sp_password",MODE_PRIVATE);
		// All three inputs are trimmed, so surrounding spaces neither count toward the length nor
		// break the match.
		String oldPwd = oldPasswordEd.getText().toString().trim();
		String pwd = passwordEd.getText().toString().trim();
		String pwdConfirm = passwordConfirmEd.getText().toString().trim();
		if(!oldPwd.equals(passwordSharedP.getString("shared_password","error"))){
			Toast.makeText(this, "Please Enter CORRECT password", Toast.LENGTH_LONG).show();
		}else if(pwd.length()<6){
			Toast.makeText(this, "Should be 6-10 characters ", Toast.LENGTH_LONG).show();
		}else if(!pwd.equals(pwdConfirm)){
			Toast.makeText(this, "Enter both fields with same Password", Toast.LENGTH_LONG).show();
		}else{
			// commit writes synchronously before the toast and finish, so a login started next
			// reads the new value.
			passwordSharedP.edit().putString("shared_password", pwd).commit();
			Toast.makeText(this, "Password Changed", Toast.LENGTH_LONG).show();
			finish();
		}
	}
}
