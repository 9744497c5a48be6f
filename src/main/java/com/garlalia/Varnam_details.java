/*
 * Shows the details of one song, looked up by title in a local SQLite database, and offers menu
 * actions including playing its audio link. onCreate opens the database through ExternalDBHelper
 * and reads the title from the launching intent's extras. fillSongDetails then queries the
 * Carnatic table, builds the varnam list of labelled strings and records an audio link.
 * setUpSongList binds that list to a ListView, so it must run after fillSongDetails has created
 * the list. The database field stays open for the activity's lifetime and is closed in onDestroy.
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

public class Varnam_details extends ActionBarActivity {
    protected EditText searchText;
    /**
     * DB_NAME names the database file handed to ExternalDBHelper; Title is the column name used
     * both to filter and to sort the query.
     */
    private static final String DB_NAME = "TestDB1";
    private static final String TABLE_NAME = "Carnatic";
    private static final String Title = "Title";
    /**
     * Holds the link read from column 8 of the matched rows, and stays null when no matched row
     * has one; openaudio checks for that null.
     */
    protected String Audiourl;
    protected int NotesId;
    protected String NotesTitle;
    protected Cursor cursor;
    protected ListAdapter adapter;
    protected SQLiteDatabase db;
    private ActionBar actionBar;
    private ArrayList<String> varnam;
    private ListView listView;
    protected SQLiteDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geetham__details);
        searchText = (EditText) findViewById(R.id.searchText);

        //open the database
        ExternalDBHelper dbOpenHelper = new ExternalDBHelper(this, DB_NAME);
        // The query in fillSongDetails runs on this handle, so it has to be opened before that
        // call.
        database = dbOpenHelper.openDataBase();
        //Gets the title passed in by the calling activity
        Bundle extras = getIntent().getExtras();
        // With no extras, NotesTitle stays null and is still passed as the query's selection
        // argument.
        if (extras != null) {
            NotesTitle = extras.getString("NotesTitle");
        }
        System.out.println(NotesId);
        //Get the action bar
        actionBar = getActionBar();
        //show the action bar
        actionBar.show();
        //Fill the song details list
        fillSongDetails();

        // Relies on fillSongDetails having already built varnam, since the adapter wraps that
        // list.
        setUpSongList();



    }

    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.geetham__details, menu);

        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean result = true;
        // Handled items leave result as true; any other id falls through to the superclass, whose
        // answer is returned.
        switch (item.getItemId()) {
            case R.id.action_home: {
                Intent home = new Intent(getApplicationContext(),
                        MainActivity.class);
                startActivity(home);
                break;
            }

            case R.id.action_favourites:
                Toast.makeText(this, "favourites is Selected",
                        Toast.LENGTH_SHORT).show();
                break;
            case R.id.action_share:
                Toast.makeText(this, "Share is Selected",
                        Toast.LENGTH_SHORT).show();
                break;
            case R.id.action_media:
                openaudio();
                break;
            case R.id.action_about: {
                Intent about = new Intent(getApplicationContext(),
                        About.class);
                startActivity(about);
                break;
            }
            case R.id.action_feedback: {
                Intent feedback = new Intent(getApplicationContext(),
                        Form.class);
                startActivity(feedback);
                break;
            }
            default:
                result = super.onOptionsItemSelected(item);

        }

        return result;

    }

    private void fillSongDetails()

    {


        varnam = new ArrayList<String>();
        // A null projection selects every column, so the numeric indexes read below depend on the
        // table's column order.
        Cursor notesCursor = database.query(TABLE_NAME, null,
                Title + "= ?", new String[]{NotesTitle}, null, null, Title);
        // Now move to first record from the cursor and retrieve the data
        notesCursor.moveToFirst();
        // When no row matches, the cursor is already after the last row, the loop is skipped,
        // varnam stays empty and Audiourl keeps its previous value.
        if (!notesCursor.isAfterLast()) {
            // Each matched row adds six entries, so one match gives six list lines and two matches
            // give twelve.
            do {
                String title = "Title :" + notesCursor.getString(1);
                // Add the values like Title, Ragam and Talam to
                // arraylistadapter
                //================= Title =====================
                varnam.add(title);
                //================= Ragam =====================
                String ragam = "Ragam :" + notesCursor.getString(2);
                varnam.add(ragam);
                //================= Talam ======================
                String talam = "Talam :" + notesCursor.getString(3);
                varnam.add(talam);
                //=============== Arohanam =======================
                String arohanam = "Arohanam :" + notesCursor.getString(4);
                varnam.add(arohanam);
                //=============== Avarohanam ===================
                String avarohanam = "Avarohanam :" + notesCursor.getString(5);
                varnam.add(avarohanam);
                //=============== SongNotes =================
                String songnotes = notesCursor.getString(6);
                // Unlike the fields above, the notes text is added without a label.
                varnam.add(songnotes);
                // Column 8 holds the audio link; column 7 is not read here.
                if (notesCursor.getString(8) == null)
                {
                    System.out.println("Link unavailable");
                }
                else
                {
                    String Audio = notesCursor.getString(8);
                    System.out.println(Audio);
                    // With several matching rows, each non-null link overwrites the one before, so
                    // the last row's link is the one kept.
                    setAudio(Audio);
                }

            } while (notesCursor.moveToNext());
        }
        // Close the cursor to free resources
        notesCursor.close();
    }

    public void setAudio(String Audio) {

        Audiourl = Audio;
    }

    public String getAudio() {
        return Audiourl;

    }

    /**
     * Builds an ACTION_VIEW intent with an audio MIME type, so the system chooses an app able to
     * play the parsed URI.
     */
    public void openaudio() {
        if (Audiourl == null) {
            Toast.makeText(this, "Link unavailable",
                    Toast.LENGTH_SHORT).show();
        }
        else {
            Intent intentaudio = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(Audiourl), "audio/*");
            startActivity(intentaudio);
        }
    }

    private void setUpSongList() {
        listView = (ListView) findViewById(R.id.list);
        // Each string in varnam becomes one row, drawn with the simple_list_songlist layout.
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.simple_list_songlist, this.varnam));

    }


    /**
     * This non-static inner activity sets activity_main as its content and stores its action bar
     * in the enclosing activity's actionBar field.
     */
    public class AndroidMenusActivity extends Activity {

        /**
         * Called when the activity is first created.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);
            // Get the action bar
            actionBar = getActionBar();
            // show the action bar
            actionBar.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the database opened in onCreate before the activity is torn down.
        database.close();
        super.onDestroy();
    }
}
