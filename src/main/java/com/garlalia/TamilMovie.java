/*
 * Lists the Title column of every row in the Notes table, sorted by Title, and opens Song_Details
 * for the title the user taps. onCreate opens the database through ExternalDBHelper, and then
 * fillNotes loads the titles into the shared notes list before setUpList binds it to the ListView.
 * search rebuilds notes from the search box, matching on Title or Movie, and binds the list again.
 * onDestroy closes the connection.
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

public class TamilMovie extends ActionBarActivity {
	private ActionBar actionBar;
	/**
	 * notesCursor is shared by fillNotes and search, and each of them closes it once the titles
	 * are copied out.
	 */
	protected Cursor cursor,notesCursor;
	protected ListAdapter adapter;
	private ListView listView;
	/**
	 * The click listeners read this field when a row is tapped, so positions always index the list
	 * that was bound last.
	 */
	private ArrayList<String> notes;
	private static final String DB_NAME = "TestDB1";
	private static final String TABLE_NAME = "Notes";
	private static final String Title = "Title";
	private static final String Movie= "Movie";	
	private static final String ID ="ID";
	protected SQLiteDatabase db,database;
	protected EditText searchText;
	/**
	 * Overwritten for each row read, so after a load it holds the title of the last row.
	 */
	String title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tamilmovie);

		searchText = (EditText) findViewById(R.id.searchText);

		ExternalDBHelper dbOpenHelper = new ExternalDBHelper(this, DB_NAME);
		// The connection has to be open before fillNotes queries it below.
		database = dbOpenHelper.openDataBase();

		

		actionBar = getActionBar();
		actionBar.show();
		fillNotes();
		setUpList();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		int id = item.getItemId();


		if (id == R.id.action_home) {
			Intent home = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(home);
		}

		else if (id == R.id.action_favourites){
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

	public void search(View view) {
		String searchentry = searchText.getText().toString();
		System.out.println(searchentry);


		notes = new ArrayList<String>();


		// An empty entry uses no selection at all, so every row in the table is listed.
		if (searchentry.isEmpty())
		{
			notesCursor = (database.query(TABLE_NAME, null,null,null, null, null,Title));
		}

		else{
			// The entry fills both placeholders and must equal a Title or a Movie value exactly.
			// For example, X matches a row whose Movie is X, but not one whose Movie is X2.
			notesCursor = (database.query(TABLE_NAME, null,"(Title=? OR Movie=? )",  new String[]{searchentry,searchentry}, null, null,Title));		
		}	

		// On an empty result moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and an empty list gets bound.
		notesCursor.moveToFirst();
		if (!notesCursor.isAfterLast()) {
			do {
				// The query selects all columns, so index 1 depends on the column order of the
				// Notes table.
				title  = notesCursor.getString(1);
				notes.add(title);
			} while (notesCursor.moveToNext());
		}
		notesCursor.close();

		// A new adapter over the rebuilt list replaces the previous one.
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(new ArrayAdapter<String>(this,
				R.layout.simple_list_songlist, notes));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent myIntent = new Intent(getApplicationContext(),
						Song_Details.class);
				myIntent.putExtra("NotesTitle",
						notes.get(position));
				// The title goes out as the NotesTitle extra, which Song_Details reads.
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

	
	private void fillNotes() {
	
			notes = new ArrayList<String>();
			// A null selection and null arguments mean every row, ordered by Title, the same
			// result as searching with an empty box.
			notesCursor = (database.query(TABLE_NAME, null,null, null, null, null,Title));
			notesCursor.moveToFirst();
			if (!notesCursor.isAfterLast()) {
				do {
					title  = notesCursor.getString(1);
					notes.add(title);
				}while (notesCursor.moveToNext());
			}
			notesCursor.close();
		}
		

	/**
	 * Has to run after fillNotes, because the adapter is built over the notes list as it stands at
	 * that moment.
	 */
	private void setUpList() {
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(new ArrayAdapter<String>(this,
				R.layout.simple_list_songlist, notes));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent myIntent = new Intent(getApplicationContext(),
						Song_Details.class);
				myIntent.putExtra("NotesTitle",
						notes.get(position));
				startActivityForResult(myIntent, 0);

			}
		});
		
	}

	@Override
	protected void onDestroy() {
		// Closes the connection opened in onCreate before the superclass teardown.
		database.close();
		super.onDestroy();
	}
}
