/*
 * Displays every "Carnatic" row whose Title equals the "NotesTitle" extra as labelled lines, and
 * lets a menu item hand that row's audio link to another app. onCreate opens the database, reads
 * the extra, and calls fillSongDetails before setUpSongList, because the list that the adapter
 * shows is created in fillSongDetails. fillSongDetails also records the link column through
 * setAudio, and openaudio reads it when the media item is chosen. The database stays open until
 * onDestroy closes it.
 */
package com.garlalia;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class Krithi_details extends ActionBarActivity {

	private static final String TABLE_NAME = "Carnatic";
	private static final String DB_NAME = "TestDB1";
	private static final String ID = "ID";
	private static final String Title = "Title";
	private static final String Type = "Type";
	private static final String Ragam = "Ragam";
	private static final String Talam = "Talam";
	private static final String Arohanam = "Arohanam";
	private static final String Avarohanam = "Avarohanam";

	protected Cursor cursor;
	protected ListAdapter adapter;
	protected SQLiteDatabase database;
	protected SQLiteDatabase db;

	protected EditText searchText;
	protected int NotesId;
	protected String NotesTitle;
	/**
	 * Link from the last matched row whose column 8 is not null; null means openaudio only shows a
	 * toast.
	 */
	protected String Audiourl;
	private ListView listView;

	/**
	 * Six entries per matching row: title, ragam, talam, arohanam, avarohanam and the notes text.
	 */
	private ArrayList<String> krithi;
	private ActionBar actionBar;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geetham__details);
		searchText = (EditText) findViewById(R.id.searchText);
		ExternalDBHelper dbOpenHelper = new ExternalDBHelper(this, DB_NAME);
		database = dbOpenHelper.openDataBase();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			NotesTitle = extras.getString("NotesTitle");
		}
		System.out.println(NotesId);
		actionBar = getActionBar();
		actionBar.show();
		fillSongDetails();
		setUpSongList();
	}

	public class AndroidMenusActivity extends Activity {

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);
			actionBar = getActionBar();
			actionBar.show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.geetham__details, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnVal = true;
		int itemId = item.getItemId();
		if (itemId == R.id.action_home) {
			Intent intent = new Intent(getApplicationContext(),
					MainActivity.class);
			startActivity(intent);
		} else if (itemId == R.id.action_favourites) {
			Toast.makeText(this, "favourites is Selected", Toast.LENGTH_SHORT)
					.show();

		} else if (itemId == R.id.action_media) {

			// Starts the audio intent when a link was found, otherwise shows "Link unavailable".
			openaudio();

		} else if (itemId == R.id.action_share) {
			Toast.makeText(this, "Share is Selected", Toast.LENGTH_SHORT)
					.show();

		} else if (itemId == R.id.action_about) {
			Intent intent = new Intent(getApplicationContext(), About.class);
			startActivity(intent);

		} else if (itemId == R.id.action_feedback) {
			Intent intent = new Intent(getApplicationContext(), Form.class);
			startActivity(intent);

		} else {
			returnVal = super.onOptionsItemSelected(item);
		}
		return returnVal;
	}

	/**
	 * Turns each row matching NotesTitle into six display lines. For example, one row gives
	 * ["Title :…", "Ragam :…", "Talam :…", "Arohanam :…", "Avarohanam :…", notes], and two rows
	 * give twelve entries.
	 */
	private void fillSongDetails() {
		krithi = new ArrayList<String>();

		// Every column is selected, so the indexes 1 to 6 and 8 used below follow the table's
		// column order; column 7 is not read.
		Cursor cursor = database.query(TABLE_NAME, // a. table
				null, // b. column names
				Title + "= ?", // c. selections
				new String[] { NotesTitle }, // d. selections args
				null, // e. group by
				null, // f. having
				Title // g. order by
				);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {

				String title = "Title :" + cursor.getString(1);
				krithi.add(title);
				String ragam = "Ragam :" + cursor.getString(2);
				krithi.add(ragam);
				String talam = "Talam :" + cursor.getString(3);
				krithi.add(talam);
				String arohanam = "Arohanam :" + cursor.getString(4);
				krithi.add(arohanam);
				String avarohanam = "Avarohanam :" + cursor.getString(5);
				krithi.add(avarohanam);
				String songnotes = cursor.getString(6);
				krithi.add(songnotes);
				// A missing link only prints a message, so Audiourl keeps its earlier value, which
				// is null unless an earlier row set it.
				if (cursor.getString(8) == null) {
					System.out.println("Link unavailable");
				} else {
					String Audio = cursor.getString(8);
					System.out.println(Audio);
					// Overwritten by each later row that has a link, so the last such row wins.
					setAudio(Audio);

				}

			} while (cursor.moveToNext());
		}

		cursor.close();

	}

	public void setAudio(String Audio) {
		this.Audiourl = Audio;

	}

	public String getAudio() {

		return Audiourl;
	}

	public void openaudio() {
		if (Audiourl == null) {
			Toast.makeText(this, "Link unavailable", Toast.LENGTH_SHORT).show();
		} else {
			Intent intentaudio = new Intent(Intent.ACTION_VIEW).setDataAndType(
					Uri.parse(Audiourl), "audio/*");
			startActivity(intentaudio);
		}

	}

	private void setUpSongList() {
		listView = (ListView) findViewById(R.id.list);
		// The adapter shows the lines built by fillSongDetails; tapping a line does nothing.
		listView.setAdapter(new ArrayAdapter(this,
				R.layout.simple_list_songlist, krithi));

	}

	@Override
	protected void onDestroy() {
		database.close();
		super.onDestroy();
	}
}
