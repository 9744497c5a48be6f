/*
 * Checks the favourites round trip across screens: the favourites list starts empty, a geetham
 * added from its details menu then appears there, and tapping it opens that geetham's details
 * again.
 */
package com.garlalia;

import static com.garlalia.Screens.follow;
import static com.garlalia.Screens.fromHome;
import static com.garlalia.Screens.menu;
import static com.garlalia.Screens.rows;
import static com.garlalia.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	@Test
	public void aGeethamAddedToFavouritesIsListedAndOpens() throws Exception {
		// Home entry 6 is Favourites; the test relies on no favourite being present before it adds
		// one.
		assertEquals(Collections.emptyList(), rows(fromHome(6)));

		Activity geetham = fromHome(0);
		// Row 1 of the geetham list is Sri Gananatha, the title the favourites list must show
		// later.
		tap(geetham, 1);
		Activity details = follow(geetham);
		menu(details, R.id.action_favourites);
		assertEquals("Added to Favourites", ShadowToast.getTextOfLatestToast());

		// Home is reached through the details menu, so the added favourite is read by a newly
		// started Favourites screen.
		menu(details, R.id.action_home);
		Activity home = follow(details);
		tap(home, 6);
		Activity favourites = follow(home);
		assertEquals(Favourites.class, favourites.getClass());
		assertEquals(Arrays.asList("Sri Gananatha"), rows(favourites));
		tap(favourites, 0);
		Activity shown = follow(favourites);
		assertEquals(Geetham_Details.class, shown.getClass());
		assertEquals("Title :Sri Gananatha", rows(shown).get(0));
	}
}
