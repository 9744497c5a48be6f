/*
 * Lists the titles of "Carnatic" rows whose Type is "krithi", sorted by Title, and opens
 * Krithi_details for the tapped title. onCreate opens the database, fills the krithi list through
 * fillNotes, and then calls setUpList to bind the list and set the click listener. search(View)
 * runs the query again, filtered by an exact match on Title, Ragam or Talam, and rebuilds the
 * adapter and listener. The click handler reads the krithi field at tap time, and because search
 * replaces that list and the adapter together, a position always refers to the list on screen.
 * Each cursor is closed once its titles are copied, and the database stays open until onDestroy.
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

public class Krithi extends ActionBarActivity {
	private static final String TABLE_NAME = "Carnatic";
	private static final String DB_NAME = "TestDB1";
	private static final String Ragam = "Ragam";
	private static final String Talam = "Talam";
	private static final String Title = "Title";
	private static String Type ="Type";

	protected Cursor cursor;
	protected ListAdapter adapter;
	protected SQLiteDatabase database;
	protected SQLiteDatabase db;

	protected EditText searchText;
	/**
	 * Shared by fillNotes and search; each of them reassigns it and closes it after reading.
	 */
	protected Cursor krithiCursor;
	private ListView listView;

	private ArrayList<String> krithi;
	private ActionBar actionBar;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geetham);
		searchText = (EditText) findViewById(R.id.searchText);
		ExternalDBHelper dbOpenHelper = new ExternalDBHelper(this, DB_NAME);
		database = dbOpenHelper.openDataBase();

		actionBar = getActionBar();
		actionBar.show();

		fillNotes();

		setUpList();
	}

	/**
	 * An empty entry gives the same list as the first load. Otherwise a row is kept only if one of
	 * Title, Ragam or Talam equals the whole entry; for example "Adi" matches a row whose Talam is
	 * "Adi" but not one whose Talam is "Adi Talam".
	 */
	public void search(View v) {
		String searchentry = searchText.getText().toString();
		System.out.println(searchentry);

		if (searchentry.isEmpty()) {

            krithiCursor  =  database.query(TABLE_NAME,
                    null,
                     "Type=\"krithi\"",
                    null,
                    null,
                    null,
                    Title);

		} else {
			 // The entry fills all three "?" placeholders, giving (Type="krithi") AND (Title=? OR
			 // Ragam=? OR Talam=?), so it is never spliced into the SQL text.
			 krithiCursor  =  database.query(TABLE_NAME,
						null,
						"(" + Type+ "=\"krithi\") AND (" + Title+ "=? OR " + Ragam + "=? OR "+ Talam+ "=?)",
						new String[] { searchentry, searchentry,searchentry },
						null,
						null,
						Title);

		}
		// A new list is built rather than cleared, so the adapter set below holds only the search
		// results.
		krithi = new ArrayList<String>();
		
		 if (krithiCursor.moveToFirst()) {
		        do {
		           // Column 1 is taken as the title because the query selects every column.
		           String title = krithiCursor.getString(1);
		            krithi.add(title);
		        } while (krithiCursor.moveToNext());
		    }
		krithiCursor.close();
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(new ArrayAdapter(this,
				R.layout.simple_list_songlist, krithi));
	 // The listener is set again together with the new adapter so that taps resolve against the
	 // search results.
	 listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent myIntent = new Intent(getApplicationContext(), Krithi_details.class);
		            // Passes the displayed title unchanged; Krithi_details looks up rows whose
		            // Title equals this exact string.
		            myIntent.putExtra( "NotesTitle", krithi.get(position));
		            startActivityForResult(myIntent, 0);       				}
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

	/**
	 * The menu comes from the shared main menu resource, not from a screen-specific one.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu); // populates the create
														// Option menu from the
														// main.xml file
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Menu items not matched below go to the superclass; every other branch reports the item as
	 * handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnVal = true;
		int itemId = item.getItemId();
		if (itemId == R.id.action_home) {
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(intent);
		} else if (itemId == R.id.action_favourites) {
			Toast.makeText(this, "favourites is Selected", Toast.LENGTH_SHORT).show();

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
	 * Loads every "krithi" row title, ordered by Title, into the list that setUpList then binds.
	 */
	private void fillNotes() {

		krithi = new ArrayList<String>();

		krithiCursor = database.query(TABLE_NAME, 	 
        		  null, 		 // b. column names
        		  "Type=\"krithi\"",  // c. selections
        		  null, 	        // d. selections args
        		  null,       		  // e. group by
        		  null,       		  // f. having
        		   Title   	 // g. order by
        		   
        		  );
		 // moveToFirst is false on an empty result, so the loop is skipped and the list stays
		 // empty.
		 if (krithiCursor.moveToFirst()) {
		        do {
		           String title = krithiCursor.getString(1);
		            krithi.add(title);
		        } while (krithiCursor.moveToNext());
		    }
		krithiCursor.close();

		
	}

	/**
	 * Must run after fillNotes, because the adapter takes the krithi list as it stands at that
	 * moment.
	 */
	private void setUpList() {
		
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(new ArrayAdapter(this,
				R.layout.simple_list_songlist, krithi));
	 listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					
					Intent myIntent = new Intent(getApplicationContext(), Krithi_details.class);
		            myIntent.putExtra( "NotesTitle", krithi.get(position));
		            startActivityForResult(myIntent, 0);		
				}
			});

	}

	@Override
	protected void onDestroy() {
		// Closes the database opened in onCreate; every cursor is already closed by then.
		database.close();
		super.onDestroy();
	}
}
