/*
 * Lists the titles of Carnatic table rows whose Type is swarajathi, sorted by Title, and opens
 * Swarajathi_details for the title the user taps. onCreate opens the database through
 * ExternalDBHelper, then fillNotes loads the titles into the shared swarajathi list and setUpList
 * binds that list to the ListView. That order matters because setUpList hands to the adapter the
 * list that fillNotes has just built. search rebuilds the list from the search box text and binds
 * it again. onDestroy closes the connection that onCreate opened.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class Swarajathi extends ActionBarActivity {

	private ActionBar actionBar;
	protected Cursor cursor;
	protected ListAdapter adapter;
	private ListView listView;
	/**
	 * Holds the titles currently on screen; fillNotes and search each replace it. The click
	 * listeners read this field only when a row is tapped, so a tapped position always indexes the
	 * list that was bound last.
	 */
	private ArrayList<String> swarajathi;
	private static final String DB_NAME = "TestDB1";
	private static final String TABLE_NAME = "Carnatic";
	private static final String Title = "Title";
	private static String Type = "Type";
	private static final String Ragam ="Ragam";
	private static final String Talam="Talam";
	/**
	 * All queries in this class go through database, which is opened in onCreate and closed in
	 * onDestroy.
	 */
	protected SQLiteDatabase db,database;

	
	protected Cursor swarajathiCursor;
	protected EditText searchText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geetham);

		searchText = (EditText) findViewById(R.id.searchText);

		ExternalDBHelper dbOpenHelper = new ExternalDBHelper(this, DB_NAME);
		// The connection has to be open before fillNotes runs its query below.
		database = dbOpenHelper.openDataBase();

		actionBar = getActionBar();
		actionBar.show();
		// fillNotes fills the list first, and setUpList then binds it, so the list starts out
		// unfiltered.
		fillNotes();
		setUpList();

	}
	/**
	 * An empty search box brings back every swarajathi row. Any other entry keeps only the rows
	 * whose Title, Ragam or Talam equals the whole entry exactly. For example, the entry X matches
	 * a row whose Ragam is X, but not a row whose Ragam is X2.
	 */
	public void search(View view) {
		String searchentry = searchText.getText().toString();
		System.out.println(searchentry);

		if (searchentry.isEmpty())
		{
			swarajathiCursor = (database.query(TABLE_NAME, null,Type+"=\"swarajathi\"",null, null, null,Title));
		}

		else{
			// The entry is bound once for each of the three placeholders, so it is passed as an
			// argument and never joined into the SQL text.
			swarajathiCursor = (database.query(TABLE_NAME, null,"("+Type+"=\"swarajathi\") AND (Title=? OR Ragam=? OR Talam=?)",  new String[]{searchentry,searchentry,searchentry}, null, null,Title));		
		}	

		swarajathi = new ArrayList<String>();
		// On an empty result moveToFirst leaves the cursor after the last row, so the isAfterLast
		// check skips the loop and an empty list gets bound.
		swarajathiCursor.moveToFirst();
		if (!swarajathiCursor.isAfterLast()) {
			do {
				// The query selects all columns, so index 1 depends on the column order of the
				// table.
				String title  = swarajathiCursor.getString(1);
				swarajathi.add(title);
			} while (swarajathiCursor.moveToNext());
		}
		swarajathiCursor.close();

		// A new adapter over the new list replaces the old one, and the listener is attached again
		// with the same behaviour as in setUpList.
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(new ArrayAdapter<String>(this,
				R.layout.simple_list_songlist, swarajathi));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent myIntent = new Intent(getApplicationContext(),
						Swarajathi_details.class);
				myIntent.putExtra("NotesTitle",
						swarajathi.get(position));
				// The tapped title goes out as the NotesTitle extra, which the details screen uses
				// for its lookup.
				startActivityForResult(myIntent, 0);

			}
		});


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
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// handled stays true for each id matched here. Only an unmatched id takes the superclass
		// result instead.
		boolean handled = true;
		int id = item.getItemId();

		if (id == R.id.action_home) {
			Intent home = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(home);
		}

		else if (id == R.id.action_favourites){
			// Favourites and share only show a toast and take no other action.
			Toast.makeText(this, "favourites is Selected", Toast.LENGTH_SHORT).show();

		}
		else if ( id == R.id.action_share){
			Toast.makeText(this, "Share is Selected", Toast.LENGTH_SHORT).show();

		}
		else if ( id == R.id.action_about){
			Intent about = new Intent(getApplicationContext(), About.class);
			startActivity(about);

		}
		else if ( id == R.id.action_feedback){
			Intent feedback = new Intent(getApplicationContext(), Form.class);
			startActivity(feedback);

		}
	
		else {
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}



	/**
	 * Runs the same query as search does with an empty entry, giving all swarajathi titles in
	 * Title order.
	 */
	private void fillNotes() {
		swarajathi = new ArrayList<String>();
		swarajathiCursor = (database.query(TABLE_NAME, null, Type+"=\"swarajathi\"", null, null, null,Title));
		swarajathiCursor.moveToFirst();
		if (!swarajathiCursor.isAfterLast()) {
			do {
				String title  = swarajathiCursor.getString(1);
				swarajathi.add(title);
			} while (swarajathiCursor.moveToNext());
		}
		swarajathiCursor.close();




	}
	private void setUpList() {
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(new ArrayAdapter<String>(this,
				R.layout.simple_list_songlist, swarajathi));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent myIntent = new Intent(getApplicationContext(),
						Swarajathi_details.class);
				myIntent.putExtra("NotesTitle",
						swarajathi.get(position));
				startActivityForResult(myIntent, 0);

			}
		});

	}

	@Override
	protected void onDestroy() {
		// Closes the connection before the superclass finishes destroying the activity.
		database.close();
		super.onDestroy();
	}
}
