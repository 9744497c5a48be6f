package com.garlalia;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Says what the app is and what it holds.
 */
public class About extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		getActionBar().show();
	}
}
