/*
 * Reaches the About and feedback screens the way a user does, through a list screen's options
 * menu, and checks what they show and what they send. Each test opens a screen with Screens.open,
 * picks a menu item, then uses Screens.follow to start the screen that item asked for.
 */
package com.garlalia;

import static com.garlalia.Screens.follow;
import static com.garlalia.Screens.menu;
import static com.garlalia.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutFormTest {

	@Test
	public void aboutSaysWhatTheAppHolds() throws Exception {
		Activity geetham = open(Geetham.class, null);
		menu(geetham, R.id.action_about);
		// android.R.id.content is the frame the layout is placed in, so its first child is the
		// root of the About layout.
		ViewGroup about = (ViewGroup) follow(geetham).findViewById(android.R.id.content);
		ViewGroup lines = (ViewGroup) about.getChildAt(0);
		// These checks rest on the layout's shape: the root's first two children are text views,
		// the app name and then a description.
		assertEquals("Garlalia", ((TextView) lines.getChildAt(0)).getText().toString());
		assertTrue(((TextView) lines.getChildAt(1)).getText().toString().contains("Hindi film songs"));
	}

	@Test
	public void feedbackSendsTheTypedTextAndRefusesAnEmptyBox() throws Exception {
		Activity hindi = open(Hindi.class, null);
		menu(hindi, R.id.action_feedback);
		Activity form = follow(hindi);
		EditText box = (EditText) form.findViewById(R.id.feedbackText);
		ViewGroup parent = (ViewGroup) box.getParent();

		// The view after the box in its parent is taken as the Send button; clicking it with the
		// box empty must start nothing and show the reminder.
		parent.getChildAt(1).performClick();
		assertNull(shadowOf(form).getNextStartedActivity());
		assertEquals("Please write your feedback", ShadowToast.getTextOfLatestToast());

		box.setText("More varnams, please");
		parent.getChildAt(1).performClick();
		// The started intent is the chooser, not the send intent, so the send intent is unwrapped
		// from its EXTRA_INTENT.
		Intent chooser = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Feedback", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("More varnams, please", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
