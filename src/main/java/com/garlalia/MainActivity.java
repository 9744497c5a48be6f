package com.garlalia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The home screen: one entry per section, from the sections array, and a tap opens that section.
 */
public class MainActivity extends ActionBarActivity {

	// In the order of the sections array.
	private static final Class<?>[] SCREENS = { Geetham.class, Krithi.class, Varnam.class,
			Swarajathi.class, TamilMovie.class, Hindi.class, Favourites.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getActionBar().show();

		ListView listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(getApplicationContext(), SCREENS[position]);
				startActivity(i);
			}
		});
	}
}
