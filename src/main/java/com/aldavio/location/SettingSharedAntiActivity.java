/*
 * Runs an anti-theft app's first-run registration and its later password login on one screen,
 * choosing the layout from the "shared_register" flag in the "sp_password" preferences. On first
 * run the user saves a password, then a recipient number and their own number; saving the numbers
 * clears the flag and opens EnableServiceActivity, so later launches show the login layout
 * instead. onClick routes most clicks from both layouts by view id, and onActivityResult fills the
 * recipient field from a picked contact. onStop finishes the activity unless a contact pick is in
 * progress, so each return rebuilds the screen through onCreate and rereads the flag.
 */
package com.aldavio.location;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.MODIFY_PHONE_STATE;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.aldavio.location.api.TheftRetrofitApi;
import com.aldavio.locationdevicepolicy.AntitheftPolicyActivity;

/**
 * Implements View.OnClickListener itself so the layouts' buttons and menu texts share the single
 * onClick switch; the info text and info button bound in callLayoutPassword use their own
 * anonymous listeners instead.
 */
public class SettingSharedAntiActivity extends Activity implements View.OnClickListener{

	Button adbtn;
	Button info_btn,info_btn11;
	private LinearLayout linearPass;
	/**
	 * Mirrors the "shared_register" preference, reread in each onCreate with a default of true, so
	 * a device with no saved preference gets the registration layout.
	 */
	private static boolean SCREEN_REGISTER = true;
	/**
	 * Set to false whenever onCreate builds the login layout; being static, the value outlives the
	 * activity instance.
	 */
	private static boolean FLAG_SET = true;
	private Button buttonSavePassword;
	private Button buttonSaveNumber;
	private Button buttonSubmit;
	Button buttonforget;
	private Button btn_info1;
	private ListView list;
	/**
	 * Static, so it survives across instances of this activity; the login submit case prints it.
	 */
	static int count;
	private String passwordSecond;
	private InterstitialAd interstitial;
	private Context context;
	LinearLayout regisNumber;
	ImageView imageView1;
	private LinearLayout regisPassword;
	ImageView rateus;
	ImageView einlogo;
	TextView infotxtview;
	TextView changePsdText;
	TextView changeReciNText;
	TextView enableAntiTheftText;
	TextView enabledevcieadmin;
	TextView infoText;
	TextView textViewEnterPasswordFirst,textViewConfirmPasswordFirst;
	private EditText passwordEd,passwordConfirmEd,passwordSecondEd,receipentNumber,receipentNumber1;
	private String pwd,pwdConfirm;
	/**
	 * Hold the parsed recipient and own numbers from the last press of the save-number button;
	 * both become 0 when either field fails to parse.
	 */
	private long mobileNumber,mobileNumberConfirm;
	/**
	 * True only between starting the contact picker and receiving its result; onStop checks it so
	 * the picker covering this screen does not finish the activity and lose the entered fields.
	 */
	private boolean pickingContact;
	private static final int PERMISSION_REQUEST_CODE = 200;
	public final String TAG = "*** SharedAntiActivity *****:";
	/**
	 * Row labels for HomeAdapter, one row per entry, so the adapter reports five rows.
	 */
	static final String[] selection = new String[] { 
		"Change Password", 
		"Change Mobile Number", 
		"Enable AntiTheft", 
		"Must Read How to Use Delete Code",
		"Prevent Unotherized Uninstallation",
	};
	TheftRetrofitApi theftRetrofitApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);            
	// Hides the soft keyboard on entry; each layout branch sets the mode again after its
	// setContentView.
	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	SharedPreferences spPrefernce = getSharedPreferences("sp_password",MODE_PRIVATE);
	context = getApplicationContext(); 
	// Defaults to true, so the registration layout appears until the save-number step writes false
	// under the same key.
	SCREEN_REGISTER =  spPrefernce.getBoolean("shared_register",true);

	if( SCREEN_REGISTER ==  true )
	{   
		setContentView(R.layout.main);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		regisPassword =  (LinearLayout)findViewById(R.id.linearRegisterPassword);
		regisNumber  =   (LinearLayout)findViewById(R.id.linearRegisterNumber);
		// Registration is two steps on one layout: the password panel shows first while the number
		// panel stays invisible, still keeping its space, until buttonSaveP succeeds.
		regisPassword.setVisibility(View.VISIBLE); 
		regisNumber.setVisibility(View.INVISIBLE); 
		passwordEd =  (EditText)findViewById(R.id.editTextEnterPasswordFirst);
		passwordConfirmEd =  (EditText)findViewById(R.id.editTextConfirmPasswordFirst);
		receipentNumber =  (EditText)findViewById(R.id.editTextNumber);   
		Button buttonSelectrecipent =  (Button)findViewById(R.id.buttonRecipientcontacts);
		info_btn =  (Button)findViewById(R.id.info_btn);
		
		receipentNumber1 =  (EditText)findViewById(R.id.editTextNumber1);
		buttonSavePassword   =  (Button)findViewById(R.id.buttonSaveP);   
		buttonSaveNumber   =  (Button)findViewById(R.id.buttonSaveN);
		textViewEnterPasswordFirst =  (TextView)findViewById(R.id.textViewEnterPasswordFirst);
		textViewConfirmPasswordFirst =  (TextView)findViewById(R.id.textViewConfirmPasswordFirst);
		info_btn11 =  (Button)findViewById(R.id.info_btn11);
		buttonSavePassword.setOnClickListener(this); 
		buttonSaveNumber.setOnClickListener(this); 
		info_btn.setOnClickListener(this); 
		info_btn11.setOnClickListener(this); 

		buttonSelectrecipent.setOnClickListener(this);
		changePsdText  =(TextView)findViewById(R.id.changePsdText);
		changeReciNText =(TextView)findViewById(R.id.changeReciNText);
		enableAntiTheftText  =(TextView)findViewById(R.id.enableAntiTheftText);
		infoText  =(TextView)findViewById(R.id.infoText);
		// setAnimation attaches these without starting them; with no start time set they begin on
		// the first frame drawn, which here is the new layout's first draw.
		Animation leftSwipe = AnimationUtils.loadAnimation(this, R.anim.left_swipe); // 申明动画效果
		Animation rightSwipe = AnimationUtils.loadAnimation(this, R.anim.right_swipe); // 申明动画效果
		textViewEnterPasswordFirst.setAnimation(rightSwipe); // 设置动画效果
		textViewConfirmPasswordFirst.setAnimation(rightSwipe); // 设置动画效果
		passwordEd.setAnimation(leftSwipe); // 设置动画效果
		passwordConfirmEd.setAnimation(leftSwipe); // 设置动画效果

		// IME_ACTION_DONE gives both number fields a Done action key that ends input instead of
		// moving focus onward.
		receipentNumber.setImeOptions(EditorInfo.IME_ACTION_DONE);
		receipentNumber1.setImeOptions(EditorInfo.IME_ACTION_DONE);

	}else{		
		// Registration is complete, so the login layout is shown; buttonforget must be found
		// before callLayoutPassword runs, because that method binds its listener.
		setContentView(R.layout.secondwithoptions);  
		rateus=(ImageView)findViewById(R.id.rateus);
		rateus.setOnClickListener(this);
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		buttonforget = (Button)findViewById(R.id.buttonforget);
		imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		callLayoutPassword(); 
		FLAG_SET = false;
		// checkPermission tests only READ_PHONE_STATE and ACCESS_COARSE_LOCATION, yet the request
		// asks for all seven listed permissions at once; onRequestPermissionsResult reads the
		// results by index in this order.
		if(!checkPermission()){
      	  ActivityCompat.requestPermissions(SettingSharedAntiActivity.this, new String[] 
      	    		  {WRITE_EXTERNAL_STORAGE,
      	    		  READ_PHONE_STATE,
      	    		  READ_EXTERNAL_STORAGE,
      	    		  ACCESS_COARSE_LOCATION,
      	    		  MODIFY_PHONE_STATE,		
      	    		  ACCESS_FINE_LOCATION,
      	    		  ACCESS_NETWORK_STATE}, PERMISSION_REQUEST_CODE);					
		}
	}

	}

	@Override
	public void onClick(View v) {	  
	  // Dispatches by view id for the registration buttons, the login submit and forget buttons,
	  // the rate icon, the menu texts and the two info buttons; ids without a case fall to
	  // default.
	  switch (v.getId()) {  
	  case R.id.buttonRecipientcontacts:
		  Intent obj_intent = new Intent(Intent.ACTION_PICK,
				  ContactsContract.Contacts.CONTENT_URI);
		  // Set before starting the picker so onStop keeps this instance alive; request code 1 is
		  // not checked in onActivityResult.
		  pickingContact = true;
		  startActivityForResult(obj_intent, 1);
		  break;
	  case R.id.buttonSaveN: {
		  try{
			  // A blank or non-numeric field, or one too large for a long, throws
			  // NumberFormatException, and the catch sets both numbers to 0 so the positive check
			  // below rejects them. Leading zeros are dropped by the parse, so "0987654" is stored
			  // as 987654.
			  mobileNumber = Long.parseLong(receipentNumber.getText().toString());
			  mobileNumberConfirm = Long.parseLong(receipentNumber1.getText().toString());
		  }catch(java.lang.NumberFormatException e){
			  System.out.println("Could not parse " + e);
			  mobileNumber = mobileNumberConfirm = 0;
		  }
		  // Only the first field's text length is bounded, to 5 through 15 characters:
		  // "9876543210" (10 characters) passes, while "1234" fails here before any value check.
		  if(receipentNumber.length()<16&&receipentNumber.length()>4){
			  if(mobileNumber>0&&mobileNumberConfirm>0){
				  // The two fields are the recipient and the device owner's own number, so equal
				  // values are rejected; differing values are saved and the registration flag
				  // cleared, so the next onCreate shows the login layout.
				  if(mobileNumber!=mobileNumberConfirm){
					  SharedPreferences passwordSharedP = getSharedPreferences("sp_password",MODE_PRIVATE); 
					  SharedPreferences.Editor spEditor = passwordSharedP.edit();
					  spEditor.putLong("shared_number", mobileNumber);
					  spEditor.putLong("user_mobilenumber", mobileNumberConfirm);
					  spEditor.putBoolean("shared_register", false);
					  // commit writes synchronously, so the cleared flag is stored before
					  // EnableServiceActivity starts and before onStop finishes this activity.
					  spEditor.commit();  
					  receipentNumber.setText("");
					  receipentNumber1.setText("");
					  getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 

					  Intent intent = new Intent(SettingSharedAntiActivity.this, EnableServiceActivity.class);
					  intent.putExtra("firstenable", "firstenable");
					  startActivity(intent);
				  }else{
					  Toast.makeText(context, 
							  "Recipient Number & Your Mobile Number Cannot be Same", Toast.LENGTH_LONG)
							  .show();	
				  }
			  }else{
				  Toast.makeText(context, 
						  "Enter Valid digit Number It cannot be Greater Than 15 digit or Same Number in Both Fields. ", Toast.LENGTH_LONG).show();
			  }
		  }else{
			  Toast.makeText(context, 
					  "Enter Valid digit Number It cannot be Greater Than 15 digit or Same Number in Both Fields.", Toast.LENGTH_LONG).show();
		  }
		  getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);		  
	  }			 
	  break;
	  case R.id.buttonSaveP:
		  pwd =  passwordEd.getText().toString().trim();
		  pwdConfirm =    passwordConfirmEd.getText().toString().trim();
		  // Requires at least six characters after trimming, and both fields must match exactly;
		  // the trimmed value is what gets stored, which is why the login check also trims before
		  // comparing.
		  if(pwd.length()>5){
			  if(pwd.equals(pwdConfirm)){
				  SharedPreferences passwordSharedP = getSharedPreferences("sp_password",MODE_PRIVATE); 
				  SharedPreferences.Editor spEditor = passwordSharedP.edit();
				  spEditor.putString("shared_password", pwd);
				  spEditor.commit(); 
				  passwordEd.setText("");
				  passwordConfirmEd.setText("");
				  // GONE rather than INVISIBLE lets the number panel take the space the password
				  // panel held.
				  regisPassword.setVisibility(View.GONE);
				  regisNumber.setVisibility(View.VISIBLE);  
			  }else{
				  Toast.makeText(context, "Enter both fields with same Password", Toast.LENGTH_LONG).show(); 
			  }
		  }else{
			  Toast.makeText(context, "Should be 6-10 characters ", Toast.LENGTH_LONG).show();    
		  }
		  break;
	  case R.id.buttonSubmitSecond: 
		  System.out.println(count);
		  // passwordSecondEd is bound only in callLayoutPassword, so this case is reached from the
		  // login layout.
		  passwordSecond =  passwordSecondEd.getText().toString().trim();
		  if(passwordSecond.length()>5){
			  SharedPreferences passwordSharedP = getSharedPreferences("sp_password",MODE_PRIVATE);
			  // The fallback "error" has five characters while input must exceed five, so when no
			  // password is stored no entry can match.
			  String password =  passwordSharedP.getString("shared_password","error");
			  if (passwordSecond.equals(password)){
				  startActivity(new Intent(SettingSharedAntiActivity.this, NewMenu.class));  
				  getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			  }else{
				  // Every failed attempt, whether too short or wrong, reveals the forget-password
				  // button with a push-down animation and a toast.
				  Animation push_down = AnimationUtils.loadAnimation(this, R.anim.pushdown);
				  buttonforget.setAnimation(push_down); 
				  buttonforget.setVisibility(View.VISIBLE);
				  Toast.makeText(context, "Please Enter CORRECT password", Toast.LENGTH_LONG).show();    
			  }  
		  }else{
			  Animation push_down = AnimationUtils.loadAnimation(this, R.anim.pushdown);
			  buttonforget.setAnimation(push_down); 
			  buttonforget.setVisibility(View.VISIBLE);
			  Toast.makeText(context, "Please Enter CORRECT password", Toast.LENGTH_LONG).show();    
		  } 
		  getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		  break;
	  case R.id.enableAntiTheftText:
		  startActivity(new Intent(context, NewMenu.class)); 
		  break;
	  case R.id.changeReciNText:
		  startActivity(new Intent(context, ResetRecipientActivity.class)); 
		  break;
	  case  R.id.infoText:
		  startActivity(new Intent(context, InfoScreen.class)); 
		  break;
	  case R.id.changePsdText:
		  startActivity(new Intent(context, ResetPasswordActivity.class)); 
		  break;
	  case R.id.enabledevcieadmin:
		  startActivity(new Intent(context, AntitheftPolicyActivity.class)); 
		  break;
	  case  R.id.buttonforget:
		  // finish removes the login screen from the back stack, so leaving ForgetPassword does
		  // not return to it.
		  startActivity(new Intent(SettingSharedAntiActivity.this, ForgetPassword.class));  
		  finish();
		  break;
	  case  R.id.rateus:
		  String app_package_name = getPackageName();
		  try {
			  startActivity(new Intent(Intent.ACTION_VIEW,
					  Uri.parse("market://details?id=" + app_package_name)));

		  } catch (ActivityNotFoundException anfe) {

			  startActivity(new Intent(Intent.ACTION_VIEW,
					  Uri.parse("https://play.google.com/store/apps/details?id=" + app_package_name)));

		  } 
		  break; 
	  case  R.id.info_btn:
		  
		  // Builds a non-cancelable dialog from the alertdialog layout: only OK dismisses it, and
		  // MoreInfo opens InfoAppLogin with loginflag "loginscreen" and then finishes this
		  // activity.
		  Dialog infoDialog = new Dialog(SettingSharedAntiActivity.this);
	      Window window = infoDialog.getWindow();
	        if (window != null) {
				window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
				window.setGravity(Gravity.CENTER);
				}
	       View containerView = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alertdialog, null);
	       TextView message=(TextView)containerView.findViewById(R.id.tv_message);
	       String info ="Recipient Number can be any number from which you will send  message code/command to your Mobile number where App is installed .Please check info message code from Info screen.Open Menu screen & Click on icon to send message command.Make sure to install app on both the devices";
	       message.setText(info);
	       Button btnok = (Button) containerView.findViewById(R.id.btn_accept);
	       Button moreinfo = (Button) containerView.findViewById(R.id.more_info);
	       btnok.setText("OK");
	       moreinfo.setText("MoreInfo");
	       btnok.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	infoDialog.dismiss();
	            }
	        });

	      moreinfo.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                Intent infoLoginIntent = new Intent(SettingSharedAntiActivity.this, InfoAppLogin.class);
	                infoLoginIntent.putExtra("loginflag", "loginscreen");
					startActivity(infoLoginIntent); 
					finish();	
	            }
	        });
	       
	       // A Dialog's window features must be requested before setContentView, so the title bar
	       // is removed first; the transparent background lets the inflated layout's own shape
	       // show.
	       infoDialog.requestWindowFeature(getWindow().FEATURE_NO_TITLE);
	       infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	       infoDialog.setContentView(containerView);
	       infoDialog.setCancelable(false);
	       infoDialog.setCanceledOnTouchOutside(false);
	       infoDialog.show(); break;
		  	  case  R.id.info_btn11:
		  	  	  
		  	  		  // Same dialog as info_btn, with a shorter message that mentions SMS.
		  	  		  Dialog info1Dialog = new Dialog(SettingSharedAntiActivity.this);
		  		      Window window1 = info1Dialog.getWindow();
		  		        if (window1 != null) {
		  		        	window1.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		  		        	window1.setGravity(Gravity.CENTER);
		  					}
		  		       View containerView1 = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alertdialog, null);
		  		       TextView message1=(TextView)containerView1.findViewById(R.id.tv_message);
		  		       String info1 ="Recipient Number can be any number from which you will send sms message code/command to your Mobile number where App is installed .Please check info message code from Info screen";
		  		       message1.setText(info1);
		  		       Button btnok1 = (Button) containerView1.findViewById(R.id.btn_accept);
		  		       Button moreinfo1 = (Button) containerView1.findViewById(R.id.more_info);
		  		       btnok1.setText("OK");
		  		       moreinfo1.setText("MoreInfo");
		  		       btnok1.setOnClickListener(new View.OnClickListener() {
		  		            @Override
		  		            public void onClick(View v) {
		  		            	info1Dialog.dismiss();
		  		            }
		  		        });

		  		      moreinfo1.setOnClickListener(new View.OnClickListener() {
		  		            @Override
		  		            public void onClick(View v) {
		  		                Intent infoLoginIntent1 = new Intent(SettingSharedAntiActivity.this, InfoAppLogin.class);
		  		                infoLoginIntent1.putExtra("loginflag", "loginscreen");
		  						startActivity(infoLoginIntent1); 
		  						finish();	
		  		            }
		  		        });
		  		       
		  		       info1Dialog.requestWindowFeature(getWindow().FEATURE_NO_TITLE);
		  		       info1Dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		  		       info1Dialog.setContentView(containerView1);
		  		       info1Dialog.setCancelable(false);
		  		       info1Dialog.setCanceledOnTouchOutside(false);
		  		       info1Dialog.show(); break;
	  default: break;
	  }	
	}
	@SuppressWarnings("deprecation")
	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);
		// Cleared for every result, including a cancelled pick, so onStop again finishes the
		// activity whenever it leaves the screen.
		pickingContact = false;
		if (resultCode == RESULT_OK) {
			try {
				// Any failure in this lookup, including a missing Intent or column, is caught
				// below and only logged, leaving the recipient field unchanged.
				Uri uri = data.getData();
				// managedQuery lets the activity manage this cursor's lifecycle, so only phoneCur
				// is closed here.
				Cursor cur = managedQuery(uri, null, null, null, null);
				ContentResolver contect_resolver = getContentResolver();
				if (cur.moveToFirst()) {
					String id =    cur.getString(cur.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
					String name = "";
					String no = "";
					// The picked contact row holds no number, so the phone table is queried by
					// CONTACT_ID; with several numbers only the first row returned is used, and
					// with none the field is set empty.
					Cursor phoneCur = contect_resolver.query(
							ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
							new String[] { id }, null);

					if (phoneCur.moveToFirst()) {
						name =    phoneCur.getString(phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
						no =    phoneCur.getString(phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					}	 
					phoneCur.close();
					Log.e( "Phone no & name :***: " , name + " : " + no);
					// Non-digits are stripped so the text can pass Long.parseLong in buttonSaveN;
					// for example "+1 (555) 010-9999" becomes "15550109999".
					receipentNumber.setText(no.replaceAll("\\D", ""));
				}	 
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("Error :: ", e.toString());
			}
		}
	}
	/**
	 * Binds the login layout's password field, submit and forget buttons and the two info views;
	 * it must run after setContentView(R.layout.secondwithoptions) and after buttonforget is
	 * assigned.
	 */
	void callLayoutPassword(){      
	  InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	  imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
	  getWindow().setSoftInputMode(
	    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	  TextView myNameText = (TextView)findViewById(R.id.myNameText);
	  myNameText.setVisibility(View.VISIBLE);
	  Animation animTranslate = AnimationUtils.loadAnimation(this, R.anim.left_swipe_name);
	  myNameText.setAnimation(animTranslate); 
	  passwordSecondEd    = (EditText)findViewById(R.id.editTextEnterPasswordSecond);
	  buttonSubmit   =  (Button)findViewById(R.id.buttonSubmitSecond);
	  
	  buttonforget.setOnClickListener(this); 
	  buttonSubmit.setOnClickListener(this);
	  infotxtview=(TextView)findViewById(R.id.infotxtview); 
	  btn_info1=(Button)findViewById(R.id.btn_info1); 
	  imageView1=(ImageView)findViewById(R.id.imageView1);
	  Animation zoom_animation = AnimationUtils.loadAnimation(this, R.anim.zoom_animation); // 加载动画效果
	  imageView1.setAnimation(zoom_animation); // 设置动画效果
	  // A view keeps one animation set this way, so this replaces the zoom animation attached just
	  // above.
	  Animation disappear = AnimationUtils.loadAnimation(this, R.anim.disappear); // 加载动画效果
	  imageView1.setAnimation(disappear); // 设置动画效果
	  
	  // Kept in a field because callListHome hides this password container when it swaps in the
	  // menu.
	  linearPass =    (LinearLayout)findViewById(R.id.linearPassword);   
	  // Hidden again within the same call, so the name text is not displayed once the method
	  // returns.
	  myNameText.setVisibility(View.GONE);
	  infotxtview.setOnClickListener(new View.OnClickListener() {
		  @Override
		  public void onClick(View v) {  
			 		 // Unlike the info dialogs' MoreInfo buttons, this does not call finish
			 		 // itself.
			 		 Intent infoLoginIntent = new Intent(context, InfoAppLogin.class);
			 		infoLoginIntent.putExtra("loginflag", "loginscreen");
			 		startActivity(infoLoginIntent);
		  }
		  });
	  btn_info1.setOnClickListener(new View.OnClickListener() {
		  @Override
		  public void onClick(View v) {         
			  // Same dialog pattern as the registration info buttons, but MoreInfo here opens
			  // InfoAppLogin without finishing this activity.
			  Dialog MyDialog = new Dialog(SettingSharedAntiActivity.this);
		        Window window = MyDialog.getWindow();
		        if (window != null) {
		        	window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		        	window.setGravity(Gravity.CENTER);
		        }
		        View containerView = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alertdialog, null);
		        TextView message=(TextView)containerView.findViewById(R.id.tv_message);
		        String info ="Recipient Number can be any number from which you will send  message code/command to your Mobile number where App is installed .Please check info message code from Info screen .Also app need to be installed on recipient end to send message.";
		       
		        message.setText(info);
		        Button btnok = (Button) containerView.findViewById(R.id.btn_accept);
		        Button moreinfo = (Button) containerView.findViewById(R.id.more_info);
		        btnok.setText("OK");
		        moreinfo.setText("MoreInfo");
		        btnok.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		            	MyDialog.dismiss();
	                  
		            }
		        });

		        moreinfo.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		            	Intent infoLoginIntent = new Intent(SettingSharedAntiActivity.this, InfoAppLogin.class);
		            	infoLoginIntent.putExtra("loginflag", "loginscreen");
		                startActivity(infoLoginIntent); 
		            }
		        });
		        MyDialog.requestWindowFeature(getWindow().FEATURE_NO_TITLE);
		        MyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		        MyDialog.setContentView(containerView);
		        MyDialog.setCancelable(false);
		        MyDialog.setCanceledOnTouchOutside(false);
		        MyDialog.show();
		
		  }	  
	  }); 

}
	/**
	 * Swaps the login layout for the options menu: hides the submit button and password container,
	 * wires the menu texts to onClick, plays alternating swipe animations and loads the banner ad.
	 * It needs buttonSubmit and linearPass, which callLayoutPassword assigns.
	 */
	void callListHome(){ 
		buttonSubmit.setVisibility(View.GONE);
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		changePsdText  =(TextView)findViewById(R.id.changePsdText);
		changeReciNText =(TextView)findViewById(R.id.changeReciNText);
		adbtn=(Button) findViewById(R.id.adbtn);
		enableAntiTheftText  =(TextView)findViewById(R.id.enableAntiTheftText);
		infoText =(TextView)findViewById(R.id.infoText);
		enabledevcieadmin =(TextView)findViewById(R.id.enabledevcieadmin);
		RelativeLayout relmenucontainerLayout =(RelativeLayout)findViewById(R.id.relmenucontainerLayout);
		imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		changePsdText.setOnClickListener(this); 
		changeReciNText.setOnClickListener(this); 
		adbtn.setOnClickListener(this); 
		enableAntiTheftText.setOnClickListener(this);
		infoText.setOnClickListener(this); 
		enabledevcieadmin.setOnClickListener(this);
		linearPass.setVisibility(View.GONE);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		Animation leftSwipe = AnimationUtils.loadAnimation(this, R.anim.left_swipe); // 申明动画效果
		Animation rightSwipe = AnimationUtils.loadAnimation(this, R.anim.right_swipe); // 申明动画效果
		changePsdText.startAnimation(leftSwipe); // 设置动画效果
		changeReciNText.startAnimation(rightSwipe); // 设置动画效果
		enableAntiTheftText.startAnimation(leftSwipe); // 设置动画效果
		enabledevcieadmin.startAnimation(rightSwipe); // 设置动画效果
		infoText.startAnimation(leftSwipe); // 设置动画效果
		relmenucontainerLayout.setVisibility(View.VISIBLE);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		AdView mAdView1 = (AdView) findViewById(R.id.adViewbanner);
		// A fresh AdRequest is built for this banner load.
		AdRequest adRequest1 = new AdRequest.Builder().build();
		mAdView1.loadAd(adRequest1);
		
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}
/**
 * Shows the interstitial only once it has finished loading; otherwise the call does nothing.
 */
public void displayInterstitial() {
	if (interstitial.isLoaded()) {
		interstitial.show();
	}
}
/**
 * Initializes Mobile Ads, loads one request into both the adView banner and the interstitial, and
 * shows the interstitial from onAdLoaded as soon as it arrives.
 */
public void calladdisplay(){
	MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
	interstitial = new InterstitialAd(this);
	interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	AdView mAdView = (AdView) findViewById(R.id.adView);
	AdRequest adRequest = new AdRequest.Builder().build();
	mAdView.loadAd(adRequest); 
	interstitial.loadAd(adRequest);
	interstitial.setAdListener(new AdListener() {
		@Override
		public void onAdLoaded() {
			// Call displayInterstitial() function
			displayInterstitial();
		}
	});  
}
	@Override
	protected void onStop() {
		super.onStop();
		// Finishing on each stop, except while the contact picker is open, means another activity
		// covering this one ends it, so coming back rebuilds the screen through onCreate.
		if (!pickingContact) {
			finish();
		}
	}
	/**
	 * Holds the row TextView looked up in HomeAdapter.getView.
	 */
	public static class ViewHolder {
		public TextView textView;
	}
	/**
	 * Adapts the selection labels to rows inflated from the items layout, using the inflater
	 * passed to its constructor.
	 */
	private class HomeAdapter extends BaseAdapter {
		private LayoutInflater layoutInflater;
		public HomeAdapter(LayoutInflater layoutInflater) {
			this.layoutInflater = layoutInflater;
		}
		@Override
		public int getCount() {
			return selection.length;
		}
		@Override
		public String getItem(int position) {
			// Positions outside 0 to 4 return null instead of throwing.
			if (position >= 0 && position < selection.length) {
				return selection[position];
			}
			return null;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated and labeled only when no recycled view is given; a recycled
			// convertView is returned as passed.
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.items, null);
				ViewHolder holder  =  new ViewHolder();
				holder.textView  = (TextView) convertView.findViewById(R.id.textViewItem);
				holder.textView.setText(selection[position]);
			}
			return convertView;
		}
	} 
	@Override
	public void onBackPressed() { 
		super.onBackPressed();
	}

	/**
	 * Returns true only when both READ_PHONE_STATE and ACCESS_COARSE_LOCATION are granted; the
	 * other requested permissions are not consulted.
	 */
	private boolean checkPermission() {
    	int phoneState = ContextCompat.checkSelfPermission(getApplicationContext(), READ_PHONE_STATE);
    	int coarseLocation = ContextCompat.checkSelfPermission(getApplicationContext(), ACCESS_COARSE_LOCATION);
    	return phoneState == PackageManager.PERMISSION_GRANTED && 
    			coarseLocation == PackageManager.PERMISSION_GRANTED;

    }
	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array means the request was interrupted, and nothing is done.
                if (grantResults.length > 0) {
                    // Indexes follow the array passed in onCreate, where 0 is
                    // WRITE_EXTERNAL_STORAGE and 3 is ACCESS_COARSE_LOCATION.
                    boolean writeStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean locationAccepted = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                    if ((writeStorage && locationAccepted)) {
                        
                    }else {
                        // On API 23 and above, if storage was denied and the system still allows
                        // asking, a dialog explains the need and its OK button requests the
                        // permissions again with the same request code, whose result returns to
                        // this method.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                                showMessageOKCancel("You need to allow ALL the Permissions For Anti Theft to Work",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                                requestPermissions(new String[] {WRITE_EXTERNAL_STORAGE,
                                        	    		  		ACCESS_NETWORK_STATE,
                                        	    		  		READ_EXTERNAL_STORAGE,
                                        	    		  		READ_PHONE_STATE,
                                        	    		  		ACCESS_COARSE_LOCATION,
                                        	    		  		MODIFY_PHONE_STATE,		
        	    		  		}, PERMISSION_REQUEST_CODE);                             				
                                                }
                                            }
                                        });
                                return;
                            }

                        }
                    }
                }
                break;
        }
    }
    /**
     * Shows a dialog with only an OK button; okListener runs on OK, while dismissing it another
     * way, such as with back, runs nothing.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(SettingSharedAntiActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
        
                .create()
                .show();
    }
	
}
