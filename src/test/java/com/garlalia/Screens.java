package com.garlalia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helpers that move through the app as a user does: open a screen, press its buttons and
 * menu items, and follow the screen that it starts.
 */
final class Screens {

	static Activity open(Class<? extends Activity> screen, String notesTitle) {
		Intent intent = new Intent().putExtra("NotesTitle", notesTitle);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens the home screen and taps one of its entries. */
	static Activity fromHome(int entry) throws Exception {
		Activity home = open(MainActivity.class, null);
		tap(home, entry);
		return follow(home);
	}

	/** Starts the screen that {@code from} last asked for, as the host would. */
	static Activity follow(Activity from) throws Exception {
		Intent next = shadowOf(from).getNextStartedActivity();
		Class<?> screen = Class.forName(next.getComponent().getClassName());
		return Robolectric.buildActivity(screen.asSubclass(Activity.class), next).setup().get();
	}

	/** Picks a menu item from the menu that the screen inflated. */
	static void menu(Activity activity, int itemId) {
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(activity).getOptionsMenu().performIdentifierAction(itemId, 0));
	}

	static List<String> rows(Activity activity) {
		ListView list = (ListView) activity.findViewById(R.id.list);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			rows.add(list.getItemAtPosition(i).toString());
		}
		return rows;
	}

	static void tap(Activity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.list);
		list.performItemClick(null, position, position);
	}

	/** Types into the search box and presses the Search button beside it. */
	static void search(Activity activity, String text) {
		EditText searchText = (EditText) activity.findViewById(R.id.searchText);
		searchText.setText(text);
		((ViewGroup) searchText.getParent()).getChildAt(1).performClick();
	}
}
