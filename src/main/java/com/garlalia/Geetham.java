/*
 * Lists geetham titles from the Carnatic table and lets the user narrow them with an exact search.
 * onCreate opens two handles from one ExternalDBHelper. fillNotes then loads every row whose Type
 * is geetham, ordered by Title, and setUpList binds those titles to the ListView. search repeats
 * the load with an optional filter and replaces both the list and the adapter, so the list shown
 * and the list the click handler indexes stay the same object. Tapping a title starts
 * Geetham_Details with that title as the NotesTitle extra.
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

public class Geetham extends ActionBarActivity {

	protected SQLiteDatabase database,db,database_search;
    protected Cursor cursor,geethamCursor;
    protected ListAdapter adapter;
    private ActionBar actionBar;
    private ListView listView;
    /**
     * Current titles. fillNotes and search replace the whole list rather than editing it in place.
     */
    private ArrayList<String> geetham;
    protected EditText searchText;
	
	private static final String DB_NAME = "TestDB1";
	private static final String TABLE_NAME = "Carnatic";
	private static final String ID = "ID";
	private static final String Title="Title";
	private static String Type="Type";
	private static final String Ragam="Ragam";
	private static final String Talam="Talam";

    
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geetham);
		searchText = (EditText) findViewById(R.id.searchText);
		ExternalDBHelper dbOpenHelper = new ExternalDBHelper(this,DB_NAME);
		this.database = dbOpenHelper.openDataBase();
		// Second handle from the same helper. The queries in this class use database, and
		// onDestroy closes both handles.
		this.database_search = dbOpenHelper.getWritableDatabase();

    	actionBar = getActionBar();
    	actionBar.show();
	
		fillNotes();
        setUpList();
}
	/**
	 * Public, with a single View parameter, which is the shape an android:onClick handler needs.
	 */
	public void search(View view) {
		String searchentry = searchText.getText().toString();
		 // An empty entry runs the same unfiltered geetham query as fillNotes, which restores the
		 // full list. Otherwise the entry is bound three times as a parameter and must equal
		 // Title, Ragam or Talam exactly. For example, the entry Adi keeps only rows where one of
		 // those columns is exactly Adi, and partial text matches nothing.
		 if(searchentry.isEmpty())geethamCursor = database.query(TABLE_NAME,null, Type+"=\"geetham\"",null, null, null, Title);
	     else geethamCursor = database.query(TABLE_NAME,null, "("+Type+"=\"geetham\") AND (Title=? OR Ragam=? OR Talam=?)", new String[] {searchentry,searchentry,searchentry}, null, null, Title);
		geetham = new ArrayList<String>();
		geethamCursor.moveToFirst();
		if (!geethamCursor.isAfterLast()) {
            do {
            	// The text shown and later passed as the title comes from column index 1 of the
            	// full row.
            	String title = geethamCursor.getString(1);
            	geetham.add(title);
           
          } while(geethamCursor.moveToNext());
          
      }
      geethamCursor.close();
      
     
      
      // A fresh adapter over the new list is installed, since the old adapter still wraps the
      // previous ArrayList.
      listView = (ListView) findViewById(R.id.list);
      listView.setAdapter(new ArrayAdapter<String>(this,
            R.layout.simple_list_songlist, geetham)); 
      listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        
        @Override
       public void onItemClick(AdapterView<?> parent, View view,
                   int position, long id) {
                
            Intent myIntent = new Intent(getApplicationContext(), Geetham_Details.class);
            // The anonymous listener reads the geetham field at click time, so it indexes the list
            // this search installed.
            myIntent.putExtra("NotesTitle", geetham.get(position));
            startActivityForResult(myIntent, 0);
       }
   });
		
		}
		
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

	    getMenuInflater().inflate(R.menu.main, menu);
	    return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle action bar item clicks here.
	    Intent i;
	    
	    
	    // Home, About and Feedback start activities, while Favourites and Share only show a toast.
	    // All five return true; other ids go to the superclass.
	    boolean handled = true;
	    switch (item.getItemId()) {
	    case R.id.action_home:
	    	 i=new Intent(getApplicationContext(),MainActivity.class);
	    	 startActivity(i); 
	          break;
	    case R.id.action_favourites:
	    	   Toast.makeText(this, "favourites is Selected", Toast.LENGTH_SHORT).show();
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
	    return handled;
	}
	
    /**
     * Non-static inner class: the actionBar it sets is the field of the enclosing Geetham
     * instance.
     */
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
    	  geetham = new ArrayList<String>();

          geethamCursor = database.query(TABLE_NAME,null, Type+"=\"geetham\"",null, null, null, Title);
          geethamCursor.moveToFirst();
          // An empty result leaves the cursor after the last row, so the loop body never reads a
          // row and the list stays empty.
          if (!geethamCursor.isAfterLast()) {
              do {
            	  String title = geethamCursor.getString(1);
                	
                	geetham.add(title);
               
              } while(geethamCursor.moveToNext());
              
              
          }
          // The titles are copied out, so the cursor is released before the list is bound.
          geethamCursor.close();
          
         
          
      }
    
    /**
     * Must run after fillNotes; it binds and indexes the list that fillNotes built.
     */
    private void setUpList(){
    	listView = (ListView) findViewById(R.id.list);

       listView.setAdapter(new ArrayAdapter<String>(this,
                R.layout.simple_list_songlist, geetham)); 
       
     
       listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            @Override
           public void onItemClick(AdapterView<?> parent, View view,
                       int position, long id) {
                    
                
                Intent myIntent = new Intent(getApplicationContext(), Geetham_Details.class);
                
                myIntent.putExtra("NotesTitle", geetham.get(position));
                
                startActivityForResult(myIntent, 0);
           }
       });
 }

	@Override
	protected void onDestroy() {
		// Both handles opened in onCreate are closed here.
		database.close();
		database_search.close();
		super.onDestroy();
	}
}
