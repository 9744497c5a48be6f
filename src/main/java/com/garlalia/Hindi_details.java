/*
 * Shows the rows of the "Hindi" table whose Title equals the "NotesTitle" extra of the launching
 * intent, as a flat list of labelled strings, and lets a menu item open the link stored for that
 * title. onCreate opens the database through ExternalDBHelper and reads the extra, then runs
 * fillSongDetails before setUpSongList, because fillSongDetails creates the notes list that the
 * adapter wraps. fillSongDetails also stores the link column in Youtubeurl, which youtube() reads
 * later when the menu item is chosen. The database handle stays open for the life of the activity
 * and is closed in onDestroy.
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

public class Hindi_details extends ActionBarActivity {
	
	/**
	 * Table read by fillSongDetails; Title is the column matched against the extra and also the
	 * sort order.
	 */
	private static final String TABLE_NAME = "Hindi";
	private static final String DB_NAME = "TestDB1";
	private static final String ID = "ID";
	private static final String Title = "Title";
	private static final String Movie = "Movie";
	private static final String Youtube = "Youtube";
	
	protected Cursor cursor;
	protected ListAdapter adapter;
	protected SQLiteDatabase database;
	protected SQLiteDatabase db;

	protected EditText searchText;
	protected int NotesId;
	protected String NotesTitle;
	/**
	 * Link from the last matched row whose column 5 is not null; it stays null when no row has
	 * one, and youtube() then shows a toast instead of starting an intent.
	 */
	protected String Youtubeurl;
	private ListView listView;

	/**
	 * One entry per displayed line, three per matching row in the order title, movie, notes text.
	 */
	private ArrayList<String> notes;
	private ActionBar actionBar;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_song__details);
		searchText = (EditText) findViewById(R.id.searchText);
		// The helper opens the database named by DB_NAME; the handle it returns is kept in the
		// field so onDestroy can close it.
		ExternalDBHelper dbOpenHelper = new ExternalDBHelper(this, DB_NAME);
		database = dbOpenHelper.openDataBase();
		// With no extras NotesTitle stays null, and the query below binds that value as its only
		// argument.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			NotesTitle = extras.getString("NotesTitle");
		}
		System.out.println(NotesTitle);
		actionBar = getActionBar();
		actionBar.show();
		// Must come before setUpSongList, which hands the notes list built here to the adapter.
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
		getMenuInflater().inflate(R.menu.hindi_details, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// True marks the item as handled here; any item not matched below is passed to the
		// superclass and its answer is returned.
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
            
	    } else if(itemId == R.id.action_youtube) {
	    	// Opens the stored link, or shows "Link unavailable" if fillSongDetails found none.
	    	youtube();


		} else {
			returnVal = super.onOptionsItemSelected(item);
		}
		return returnVal;
	}

	/**
	 * Builds notes from every row whose Title equals NotesTitle. For example, one matching row
	 * with title "A", movie "B" and notes "C" gives ["Title :A", "Movie :B", "C"]; two matching
	 * rows give six entries.
	 */
	private void fillSongDetails() {
		notes = new ArrayList<String>();

		// Passing null as the column list selects every column, so the getString indexes below
		// depend on the table's column order. The title is bound to the "?" placeholder, not
		// pasted into the SQL text.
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
				
     // Columns 1, 2 and 3 are shown; column 4 is skipped and column 5 holds the link.
     String title = "Title :" + cursor.getString(1) ;
     notes.add(title);
     String movie="Movie :" + cursor.getString(2);
     notes.add(movie);
     String songnotes = cursor.getString(3) ;
     notes.add(songnotes);
     if (cursor.getString(5) == null){
     	System.out.println("Link unavailable");
     }
     else{
         String Youtube = cursor.getString(5);
         System.out.println(Youtube);
         // Runs once per row that has a link, so with several matches the last such row wins.
         setYoutube(Youtube);
         
     }                
			} while (cursor.moveToNext());
		}
	
		// The strings are already copied into notes, so the list stays valid after the cursor is
		// closed.
		cursor.close();

		
	}

	private void setUpSongList() {
		listView = (ListView) findViewById(R.id.list);
		// The list only displays lines; no click listener is set.
		listView.setAdapter(new ArrayAdapter(this, R.layout.simple_list_songlist, notes));

	}
	
	public void setYoutube(String Youtube){
		this.Youtubeurl= Youtube;
		
	}
	public String getYoutube(){
		
		return Youtubeurl;
	}
	/**
	 * Parses the stored string as a URI and sends an ACTION_VIEW intent, leaving the system to
	 * choose the app that opens it.
	 */
	public void youtube(){
		if (Youtubeurl == null){
			Toast.makeText(this, "Link unavailable", Toast.LENGTH_SHORT).show();
		}
		else{
			System.out.println(Youtubeurl);
			Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(Youtubeurl));
			startActivity(i);
			
		}
			
	}
	

	@Override
	protected void onDestroy() {
		// Closes the handle opened in onCreate before the activity is torn down.
		database.close();
		super.onDestroy();
	}
}
