/*
 * Lists the titles in the Hindi table and opens Hindi_details for a tapped one. onCreate opens the
 * shared database, then fillNotes loads every row ordered by Title, and setUpList binds the titles
 * to the ListView along with the click handler. search reloads the list, either unfiltered or
 * limited to rows whose Title or Movie equals the entry, and installs a new adapter and listener
 * over it. The title field is only a scratch value that both loading loops reuse.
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

public class Hindi extends ActionBarActivity {

	protected SQLiteDatabase database,db;
    protected Cursor cursor,notesCursor;
    protected ListAdapter adapter;
    private ActionBar actionBar;
    private ListView listView;
    private ArrayList<String> notes;
    protected EditText searchText;
    /**
     * Scratch holder written by the loops in fillNotes and search. After a load it keeps the last
     * title read.
     */
    String title;
	
	private static final String DB_NAME = "TestDB1";
	private static final String TABLE_NAME = "Hindi";
	private static final String ID = "ID";
	private static final String Title="Title";
	private static final String Movie="Movie";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hindi);
		searchText = (EditText) findViewById(R.id.searchText);
		ExternalDBHelper dbOpenHelper = new ExternalDBHelper(this,DB_NAME);
		this.database = dbOpenHelper.openDataBase();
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
	    // Handle action bar item clicks here.
	    Intent i;
	    
	    
	    // Favourites and Share only show a toast but still count as handled; only ids not listed
	    // reach the superclass.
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
	 * Public, with one View parameter, which is the shape an android:onClick handler needs.
	 */
	public void search(View view){
		
		
		String searchentry = searchText.getText().toString();
		System.out.println(searchentry);
		notes = new ArrayList<String>();
		
		// An empty entry loads all rows, as fillNotes does. Otherwise the entry is bound twice and
		// must equal Title or Movie exactly. For example, the entry X matches a row whose Movie is
		// X but not one whose Movie only contains X.
		if(searchentry.isEmpty())
			notesCursor = database.query(TABLE_NAME,null, null,null, null, null, Title);
	        else 
	        	notesCursor = database.query(TABLE_NAME,null, "(Title=? OR Movie=? )", new String[] {searchentry,searchentry}, null, null, Title);
	          
	          notesCursor.moveToFirst();
	         // An empty result leaves the cursor after the last row, so the loop is skipped and
	         // the list stays empty.
	         if (!notesCursor.isAfterLast()) {
	              do {
	              // The text shown and later passed as NotesTitle comes from column index 1.
	              title = notesCursor.getString(1);
	              	
	              	
	              	notes.add(title);
	             
	            } while(notesCursor.moveToNext());
	            
	            
	        }
	        notesCursor.close();
		
		 listView = (ListView) findViewById(R.id.list);

	       // A new adapter is needed because notes now refers to a fresh ArrayList.
	       listView.setAdapter(new ArrayAdapter<String>(this,
	                R.layout.simple_list_songlist, notes)); 
	       
	     
	       listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            
	            @Override
	           public void onItemClick(AdapterView<?> parent, View view,
	                       int position, long id) {
	                    
	                
	                Intent myIntent = new Intent(getApplicationContext(), Hindi_details.class);
	                
	                // The listener reads the notes field at click time, so the position indexes
	                // the list from the latest load.
	                myIntent.putExtra("NotesTitle", notes.get(position));
	                
	                startActivityForResult(myIntent, 0);
	           }
	       });
		
		
		
			}
	
    /**
     * Non-static inner class: the actionBar it assigns belongs to the enclosing Hindi instance.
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
          notes = new ArrayList<String>();

          // With no selection, every row of Hindi is returned, sorted by Title.
          notesCursor = database.query(TABLE_NAME,null, null,null, null, null, Title);
          notesCursor.moveToFirst();
         if (!notesCursor.isAfterLast()) {
              do {
            	 title = notesCursor.getString(1);
                	
               
                	
                	notes.add(title);
               
              } while(notesCursor.moveToNext());
              
              
          }
          // The titles are already copied into notes, so the cursor can be closed.
          notesCursor.close();
          
      }
   
    /**
     * Must run after fillNotes, which builds the list this method binds and indexes.
     */
    private void setUpList(){
    	listView = (ListView) findViewById(R.id.list);

       listView.setAdapter(new ArrayAdapter<String>(this,
                R.layout.simple_list_songlist, notes)); 
       
     
       listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            @Override
           public void onItemClick(AdapterView<?> parent, View view,
                       int position, long id) {
                    
                
                Intent myIntent = new Intent(getApplicationContext(), Hindi_details.class);
                
                myIntent.putExtra("NotesTitle", notes.get(position));
                
                startActivityForResult(myIntent, 0);
           }
       });
 }

	@Override
	protected void onDestroy() {
		// Closes the handle from onCreate.
		database.close();
		super.onDestroy();
	}
}
