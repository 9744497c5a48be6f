/*
 * Collects feedback and, on Send, offers it through a system chooser to whichever app the user
 * picks, while an empty box only shows a reminder toast. onCreate must run before send, since send
 * reads the box that onCreate finds in the layout.
 */
package com.garlalia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * The feedback form. Send hands the typed text to whichever app the user picks to send it with.
 */
public class Form extends ActionBarActivity {

	/**
	 * Set in onCreate from the layout and read by send, so it is null until onCreate has run.
	 */
	protected EditText feedbackText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_form);
		feedbackText = (EditText) findViewById(R.id.feedbackText);
		getActionBar().show();
	}

	/**
	 * The check is on the raw text, so a box holding only spaces is not empty and gets sent.
	 */
	public void send(View view) {
		String feedback = feedbackText.getText().toString();
		if (feedback.isEmpty()) {
			Toast.makeText(this, "Please write your feedback", Toast.LENGTH_SHORT).show();
		} else {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
			i.putExtra(Intent.EXTRA_TEXT, feedback);
			// The send intent travels inside the chooser as its EXTRA_INTENT, which is how
			// AboutFormTest reads it back.
			startActivity(Intent.createChooser(i, "Send feedback"));
		}
	}
}
