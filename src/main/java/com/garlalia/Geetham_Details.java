/*
 * Shows the details of the Carnatic rows whose Title equals the NotesTitle extra, and offers
 * actions on them. onCreate gets a writable handle and reads the title from the intent.
 * fillSongDetails then turns each matching row into six display lines and records the row's type
 * and audio link, and setUpSongList shows those lines. The two stored values feed the menu: the
 * favourites item inserts the title and type into the Favourites table, and the media item hands
 * the audio link to another app. onDestroy closes the writable handle.
 */
package com.garlalia;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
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

public class Geetham_Details extends ActionBarActivity {

	protected SQLiteDatabase database,db;
    protected Cursor cursor;
    protected ListAdapter adapter;
    private ActionBar actionBar;
    protected boolean play=false;
    private ListView listView;
    private ArrayList<String> geetham;
    protected String Audiourl;
    protected String NotesTitle;
	protected String NotesType;
	protected EditText searchText;
	protected int NotesId ;
	
	private static final String DB_NAME = "TestDB1";
	private static final String TABLE_NAME = "Carnatic";
	private static final String ID = "ID";
	private static final String Title="Title";
	private static final String Type="Type";
	private static final String Ragam="Ragam";
	private static final String Talam="Talam";
	private static final String Arohanam="Arohanam";
	private static final String Avarohanam="Avarohanam";
	private static final String Audio="Audio";

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geetham__details);
	
		searchText = (EditText) findViewById(R.id.searchText);
		ExternalDBHelper dbOpenHelper = new ExternalDBHelper(this,DB_NAME);
		// The handle returned by openDataBase is closed at once. Every query and insert below uses
		// the handle from getWritableDatabase.
		dbOpenHelper.openDataBase().close();
		this.database = dbOpenHelper.getWritableDatabase();
		Bundle extras = getIntent().getExtras();
	
		// Without extras, NotesTitle stays null and fillSongDetails still runs with it as the
		// query argument.
		if (extras != null) {
			NotesTitle = extras.getString("NotesTitle");
            
		}
		System.out.println(NotesId);
		actionBar = getActionBar();
    	actionBar.show();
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
	    // Handle action bar item clicks here.
		Intent i;
		
		// A new player is created on every menu click and released after it. stop() below acts only
		// on this instance, and any exception it throws is printed and then swallowed.
		MediaPlayer mp=new MediaPlayer();
	    
	    boolean handled = true;
	    switch (item.getItemId()) {
	    case R.id.action_home:
	    	 i=new Intent(getApplicationContext(),MainActivity.class);
	    	 startActivity(i); 
	          break;
	    case R.id.action_favourites:
	    	// Stores the current title and the type read in fillSongDetails; if no row matched,
	    	// Type is put as null. Nothing here checks for an existing entry, so whether repeats
	    	// are allowed depends on the table's own constraints.
	    	ContentValues favourite = new ContentValues();
	    	favourite.put(Title, NotesTitle);
	    	favourite.put(Type, getNotesType());
	    	database.insert("Favourites", null, favourite);
	    	// The toast is shown whatever insert returns. SQLiteDatabase.insert reports failure by
	    	// returning -1 rather than throwing.
	    	Toast.makeText(this, "Added to Favourites", Toast.LENGTH_SHORT).show();
	          break;
	    case R.id.action_media:
	    	// Uses the link that fillSongDetails stored through setAudio.
	    	openaudio();
	    	break;
	    case R.id.action_pause:
            try
            {
            mp.stop();
            }
            catch(Exception e)
            {
                e.printStackTrace();
             }
    		break;
	    case R.id.action_share:
	    	   Toast.makeText(this, "Share is Selected", Toast.LENGTH_SHORT).show();
	          break;
	    case R.id.action_about:
	    	 i=new Intent(getApplicationContext(),About.class);
	    	 startActivity(i);  
	          break;
	    case R.id.action_feedback:
	    	i=new Intent(getApplicationContext(),Form.class);
	    	 startActivity(i); 
	          break;    
	    default:
	        handled = super.onOptionsItemSelected(item);
	    }
	    mp.release();
	    return handled;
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
    
    
    private void fillSongDetails() {
    	  geetham = new ArrayList<String>();


          // Exact, case-sensitive match on Title, with the title bound as a parameter. If several
          // rows match, all of them are read.
          Cursor notesCursor = database.query(TABLE_NAME,null, "Title= ?", new String[] {NotesTitle}, null, null, Title);
          notesCursor.moveToFirst();
          if (!notesCursor.isAfterLast()) {
              // Each row adds six lines: five labelled ones from columns 1 to 5 and the unlabelled
              // text of column 6. With two matching rows, for example, the list holds twelve
              // lines.
              do {
                
            	   String title=  "Title :" +notesCursor.getString(1);
                	geetham.add(title);
                	String ragam="Ragam :" +notesCursor.getString(2);
                	geetham.add(ragam);
                	String talam="Talam :" +notesCursor.getString(3);
                	geetham.add(talam);
                	String arohan="Arohanam :" +notesCursor.getString(4);
                	geetham.add(arohan);
                	String avarohan="Avarohanam :" +notesCursor.getString(5);
                	geetham.add(avarohan);
                	String songnotes=notesCursor.getString(6);
                	geetham.add(songnotes);
                	
                	
                	// This local variable shadows the NotesType field, so the setter call below is
                	// what stores it. With several rows, the last row's type is kept.
                	String NotesType=notesCursor.getString(7);
                    System.out.println(NotesType);
                    this.setNotesType(NotesType);
                	
                	// A null link leaves Audiourl unchanged, so it stays null unless an earlier
                	// row set it. openaudio reports that case as unavailable.
                	if(notesCursor.getString(8) == null)System.out.println("Link unavailable");
                			else
                	{
                			// This local name shadows the Audio column constant within this block.
                			String Audio=notesCursor.getString(8);
                			System.out.println(Audio);
                			this.setAudio(Audio);
                	}
                	
                	
                	                    
                	
                  } while(notesCursor.moveToNext());
          
              
              
          }
          notesCursor.close();
    }
    
   
    
    private void setUpSongList(){
    	listView = (ListView) findViewById(R.id.list);

       // Shows the lines built by fillSongDetails, so it must run after that method.
       listView.setAdapter(new ArrayAdapter<String>(this,
                R.layout.simple_list_songlist, geetham)); 
    
 }
 
  public void setAudio(String Audio) {

	        Audiourl = Audio;
 }
  public String getAudio() {
 
	        return Audiourl;
}
    
  public void setNotesType(String NotesType) {

      this.NotesType = NotesType;
}
  public String getNotesType() {

      return NotesType;
}
     
 public void openaudio(){
	 if(Audiourl==null)Toast.makeText(this, "Link unavailable", Toast.LENGTH_SHORT).show();
    else 
	 {
		 Intent intentaudio = new Intent(Intent.ACTION_VIEW)
		    .setDataAndType(Uri.parse(Audiourl), "audio/*");
			startActivity(intentaudio);  
	 }
 }
   
 
	@Override
	protected void onDestroy() {
		// Closes the writable handle from onCreate; the handle from openDataBase was already
		// closed there.
		database.close();
		super.onDestroy();
	}
}
