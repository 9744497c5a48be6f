/*
 * Shows, as lines of a list, the fields of each Carnatic row whose Title equals the NotesTitle
 * extra, and lets a menu item open the row's audio link. onCreate opens the database, reads the
 * extra, and then calls fillSongDetails and setUpSongList in that order, so the list is complete
 * before it is bound. When column 8 of a row is not null, its value is kept in Audiourl through
 * setAudio. openaudio later sends that value to an ACTION_VIEW intent.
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

public class Swarajathi_details extends ActionBarActivity {

	private ActionBar actionBar;
	protected Cursor cursor;
	protected ListAdapter adapter;
	private ListView listView;
	/**
	 * Holds the display lines built by fillSongDetails, six for each matching row.
	 */
	private ArrayList<String> swarajathi;
	private static final String Arohanam = "Arohanam";
	private static final String Avarohanam = "Avarohanam";
	private static final String DB_NAME = "TestDB1";
	private static final String TABLE_NAME = "Carnatic";
	private static final String Title = "Title";
	private static final String Ragam ="Ragam";
	private static final String Talam="Talam";
	private static final String ID ="ID";
	private static final String Type = "Type";
	protected SQLiteDatabase db,database;
	protected int NotesId;
	/**
	 * Stays null when no matching row has a non-null column 8, and openaudio reports that case
	 * with a toast. When several rows match, the last non-null value wins.
	 */
	protected String Audiourl;
	/**
	 * Stays null when the activity is started without extras.
	 */
	protected String NotesTitle;

	protected EditText searchText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geetham__details);
		searchText = (EditText) findViewById(R.id.searchText);
		ExternalDBHelper dbOpenHelper = new ExternalDBHelper(this, DB_NAME);
		database = dbOpenHelper.openDataBase();

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// The key must match the NotesTitle extra that the list screens put on their intents.
			NotesTitle = extras.getString("NotesTitle");
		}

		System.out.println(NotesId);
		actionBar = getActionBar();
		actionBar.show();

		// The list has to be filled before setUpSongList hands it to the adapter.
		fillSongDetails();
		setUpSongList();

	}





	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.geetham__details, menu);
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
		else if (id == R.id.action_media){
			// The media item is the only menu action that uses the stored audio link.
			openaudio();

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



	private void fillSongDetails() {

		swarajathi = new ArrayList<String>();
		// The title is matched through a bound placeholder. The query selects all columns, so the
		// fixed indices below depend on the column order of the table.
		Cursor notesCursor = (database.query(TABLE_NAME, null,Title+"= ?", new String[]{NotesTitle}, null, null,Title));
		notesCursor.moveToFirst();

		if (!notesCursor.isAfterLast()) {
			do {
				// Each row adds lines in a fixed order: Title, Ragam, Talam, Arohanam, Avarohanam,
				// and then column 6. For example, one matching row gives six list entries, and two
				// matching rows give twelve, grouped by row.
				String title  = ("Title :"+notesCursor.getString(1));
				swarajathi.add(title);


				String ragam  = ("Ragam :"+notesCursor.getString(2));
				swarajathi.add(ragam);

				String talam  = ("Talam :"+notesCursor.getString(3));
				swarajathi.add(talam);

				String arohanam  = ("Arohanam :"+notesCursor.getString(4));
				swarajathi.add(arohanam);

				String avarohanam  = ("Avarohanam :"+notesCursor.getString(5));
				swarajathi.add(avarohanam);

				// Column 6 is added as it is, with no label in front.
				String songnotes =notesCursor.getString(6);
				swarajathi.add(songnotes);

				

				// Column 7 is never read. Column 8 decides whether an audio link gets stored.
				if (notesCursor.getString(8)==null)
				{
					System.out.println("Link unavailable");
				}
				else
				{
					String Audio = notesCursor.getString(8);
					System.out.println(Audio);
					// Each later matching row with a link overwrites the value stored from an
					// earlier row.
					setAudio(Audio);
				}

			}while (notesCursor.moveToNext());
		}
		notesCursor.close();



	}


	public void setAudio(String Audio) {

		this.Audiourl = Audio;
		
	}

	public String getAudio() {
		return Audiourl;
	}

	public void openaudio()
	{
		if ((Audiourl)==null)
		{
			Toast.makeText(this, "Link unavailable", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Intent intentaudio = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(Audiourl), "audio/*");
			startActivity(intentaudio);
		}

	}

	/**
	 * No click listener is attached, so the rows are for display only.
	 */
	private void setUpSongList() {
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(new ArrayAdapter<String>(this,
				R.layout.simple_list_songlist, swarajathi));
		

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
	protected void onDestroy() {
		// Closes the connection opened in onCreate.
		database.close();
		super.onDestroy();
	}
}
