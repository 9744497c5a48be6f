/*
 * Lists the rows of the Favourites table, which Geetham_Details fills through its
 * add-to-favourites menu item, and opens Geetham_Details for a tapped entry. onCreate opens the
 * database, then fillNotes copies one column of every row into the favourites list, sorted by
 * Title, and setUpList binds that list to the ListView. setUpList must come second because the
 * adapter and the click handler both read the list that fillNotes builds. The database handle
 * stays open for the activity's life and is closed in onDestroy.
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

public class Favourites extends ActionBarActivity {

	protected SQLiteDatabase database,db,databasefav;
    protected Cursor cursor,favouritesCursor;
    protected ListAdapter adapter;
    private ActionBar actionBar;
    private ListView listView;
    /**
     * Strings shown in the list. Position n in the ListView maps to favourites.get(n), which is
     * what the click handler passes on.
     */
    private ArrayList<String> favourites;
    protected EditText searchText;
    protected String NotesTitle;
    protected String NotesType;
	
	/**
	 * Geetham, Geetham_Details and Hindi use the same database name, so all these screens read one
	 * database.
	 */
	private static final String DB_NAME = "TestDB1";
	private static final String TABLE_NAME = "Favourites";
	private static final String ID = "ID";
	private static final String Title="Title";
	private static final String Type="Type";
	private static final String Ragam="Ragam";

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geetham);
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
	    
	    
	    // Every listed id counts as handled; only ids not listed fall through to the superclass.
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
     * This is a non-static inner class, so the actionBar it assigns is the field of the enclosing
     * Favourites instance.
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
    	  favourites = new ArrayList<String>();

          // With no selection, every row of Favourites is returned, ordered by Title.
          favouritesCursor = database.query(TABLE_NAME,null, null,null, null, null, Title);
          favouritesCursor.moveToFirst();
         
          	 // With zero rows, moveToFirst leaves the cursor after the last row. The do-while is
          	 // then skipped and the list stays empty instead of reading a row that does not exist.
          	 if(!favouritesCursor.isAfterLast()) {
              do {
            	    
            	  	// Reads column index 0 of the row. The null projection returns every column in
            	  	// table order.
            	  	String title = favouritesCursor.getString(0);
                	
                	favourites.add(title);
               
              } while(favouritesCursor.moveToNext());
              
              
          }
          
          // The strings now live in the ArrayList, so the cursor can be closed before the adapter
          // is built.
          favouritesCursor.close();
          
         
          
      }
    
    private void setUpList(){
    	listView = (ListView) findViewById(R.id.list);

       // Must run after fillNotes, because a null favourites list would leave the adapter with no
       // data.
       listView.setAdapter(new ArrayAdapter<String>(this,
                R.layout.simple_list_songlist, favourites)); 
       
     
       listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            @Override
           public void onItemClick(AdapterView<?> parent, View view,
                       int position, long id) {
                    
                
                Intent myIntent = new Intent(getApplicationContext(), Geetham_Details.class);
                
                // The tapped string is passed as NotesTitle; Geetham_Details looks up Carnatic
                // rows whose Title equals it exactly.
                myIntent.putExtra("NotesTitle", favourites.get(position));
                
                startActivityForResult(myIntent, 0);
           }
       });
 }

	@Override
	protected void onDestroy() {
		// Closes the handle opened in onCreate. The list holds no cursor, so nothing still reads
		// from it.
		database.close();
		super.onDestroy();
	}
}
