/*
 * Lists the labels from SettingSharedAntiActivity.selection and, when a row is tapped, opens the
 * screen at the same index in screens.
 */
package com.aldavio.location;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.aldavio.locationdevicepolicy.AntitheftPolicyActivity;

public class NewMenu extends ListActivity {

	/**
	 * Order pairs with selection: position i opens screens[i], so reordering either array alone
	 * sends rows to the wrong screen.
	 */
	static final Class<?>[] screens = new Class<?>[] {
		ResetPasswordActivity.class,
		ResetRecipientActivity.class,
		EnableServiceActivity.class,
		InfoScreen.class,
		AntitheftPolicyActivity.class,
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.items, R.id.textViewItem, SettingSharedAntiActivity.selection));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		startActivity(new Intent(this, screens[position]));
	}
}
