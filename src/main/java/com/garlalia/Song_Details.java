/*
 * Shows the rows of the "Notes" table whose Title equals the "NotesTitle" extra as a flat list of
 * labelled strings, using the same layout as the Hindi details screen but with no link action.
 * onCreate opens the database through ExternalDBHelper and reads the extra, then calls
 * fillSongDetails to build the notes list before setUpSongList binds that list to the ListView.
 * The options menu only navigates to other screens or shows toasts. The database handle is kept
 * for the activity's life and closed in onDestroy.
 */
package com.garlalia;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

public class Song_Details extends ActionBarActivity {
	private static final String TABLE_NAME = "Notes";
	private static final String DB_NAME = "TestDB1";
	private static final String ID = "ID";
	private static final String Title = "Title";
	private static final String Movie = "Movie";

	protected Cursor cursor;
	protected ListAdapter adapter;
	protected SQLiteDatabase database;
	protected SQLiteDatabase db;

	protected EditText searchText;
	protected int NotesId;
	/**
	 * Set from the intent extra; with no extras it stays null and is still bound as the query
	 * argument.
	 */
	protected String NotesTitle;
	private ListView listView;

	/**
	 * Three entries per matching row: title, movie and the raw notes text.
	 */
	private ArrayList<String> notes;
	private ActionBar actionBar;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_song__details);
		searchText = (EditText) findViewById(R.id.searchText);
		ExternalDBHelper dbOpenHelper = new ExternalDBHelper(this, DB_NAME);
		database = dbOpenHelper.openDataBase();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			NotesTitle = extras.getString("NotesTitle");
		}
		System.out.println(NotesTitle);
		actionBar = getActionBar();
		actionBar.show();
		// Must come before setUpSongList, because notes is created here.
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
		getMenuInflater().inflate(R.menu.main, menu); // populates the create
														// Option menu from the
														// main.xml file
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Items not matched below go to the superclass, and its result is returned.
		boolean returnVal = true;
		int itemId = item.getItemId();
		if (itemId == R.id.action_home) {
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(intent);
		} else if (itemId == R.id.action_favourites) {
			Toast.makeText(this, "Added to Favourites", Toast.LENGTH_SHORT).show();

		} else if (itemId == R.id.action_share) {
			Toast.makeText(this, "Share is Selected", Toast.LENGTH_SHORT).show();
          
		} else if(itemId == R.id.action_about) {
            Intent intent = new Intent(getApplicationContext(), About.class);
            startActivity(intent);
            
		} else if(itemId == R.id.action_feedback) {
            Intent intent = new Intent(getApplicationContext(), Form.class);
            startActivity(intent);
            
	    
		} else {
			returnVal = super.onOptionsItemSelected(item);
		}
		return returnVal;
	}

	/**
	 * Reads columns 1 to 3 of each row whose Title equals NotesTitle. For example, one row with
	 * title "A", movie "B" and notes "C" yields ["Title :A", "Movie :B", "C"]; no matching row
	 * leaves notes empty.
	 */
	private void fillSongDetails() {
		notes = new ArrayList<String>();

		// Selecting all columns with null means the indexes used below depend on the column order
		// of the Notes table.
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
				
     String title = "Title :" + cursor.getString(1) ;
     notes.add(title);
     String movie="Movie :" + cursor.getString(2);
     notes.add(movie);
     // The notes text is added without a label, unlike the two lines before it.
     String songnotes = cursor.getString(3);
     notes.add(songnotes);
        
                
			} while (cursor.moveToNext());
		}
	
		// Closed once the rows are copied; the list keeps the strings.
		cursor.close();

		
	}

	private void setUpSongList() {
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(new ArrayAdapter(this, R.layout.simple_list_songlist, notes));

	}

	@Override
	protected void onDestroy() {
		// Releases the database handle that was opened in onCreate.
		database.close();
		super.onDestroy();
	}
}
