/*
 * Checks the Tamil and Hindi film song sections: the order of their lists, search by movie name,
 * the rows of their details, and for Hindi songs a YouTube search link. Each list screen is
 * searched in place and then restored with an empty search before it is tapped again.
 */
package com.garlalia;

import static com.garlalia.Screens.follow;
import static com.garlalia.Screens.fromHome;
import static com.garlalia.Screens.menu;
import static com.garlalia.Screens.open;
import static com.garlalia.Screens.rows;
import static com.garlalia.Screens.search;
import static com.garlalia.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FilmSongsTest {

	@Test
	public void tamilSongsListSearchByMovieAndShowTheirNotes() throws Exception {
		// Home entry 4 is the Tamil movie section; row 2 is tapped before any search, so it opens
		// the third title of the full list.
		Activity list = fromHome(4);
		assertEquals(Arrays.asList("Ennavale Adi Ennavale", "Kannalane", "Munbe Vaa"), rows(list));
		tap(list, 2);
		assertEquals("Title :Munbe Vaa", rows(follow(list)).get(0));
		// Bombay is a movie name, not part of any title, so this checks that search matches on the
		// movie.
		search(list, "Bombay");
		assertEquals(Arrays.asList("Kannalane"), rows(list));
		tap(list, 0);
		Activity details = follow(list);
		assertEquals(Song_Details.class, details.getClass());
		// Film song details have three rows, title, movie and notes, with no ragam or talam rows
		// as the Carnatic screens have.
		assertEquals(Arrays.asList("Title :Kannalane", "Movie :Bombay", "s r g m | p m g r | s n s"),
				rows(details));
		search(list, "");
		assertEquals(3, rows(list).size());
	}

	@Test
	public void hindiSongsListSearchShowDetailsAndOpenYoutube() throws Exception {
		Activity list = fromHome(5);
		assertEquals(Arrays.asList("Kal Ho Naa Ho", "Lag Jaa Gale", "Tujhe Dekha To"), rows(list));
		search(list, "Woh Kaun Thi");
		assertEquals(Arrays.asList("Lag Jaa Gale"), rows(list));
		// This search names a person, not a title or movie, and must find nothing.
		search(list, "Lata Mangeshkar");
		assertEquals(Collections.emptyList(), rows(list));
		search(list, "");
		// The empty search before it restores all three rows, so position 1 is the second title of
		// the full list.
		tap(list, 1);
		Activity details = follow(list);
		assertEquals(Hindi_details.class, details.getClass());
		assertEquals(Arrays.asList("Title :Lag Jaa Gale", "Movie :Woh Kaun Thi",
				"p d p m | g m g r | s r g"), rows(details));
		menu(details, R.id.action_youtube);
		Intent youtube = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, youtube.getAction());
		// The link is a YouTube results search for the title, with spaces encoded as plus signs.
		assertEquals("https://www.youtube.com/results?search_query=Lag+Jaa+Gale",
				youtube.getDataString());

		// A Hindi title with no link starts nothing and shows the same toast as a Carnatic audio
		// item with no link.
		details = open(Hindi_details.class, "Kal Ho Naa Ho");
		menu(details, R.id.action_youtube);
		assertNull(shadowOf(details).getNextStartedActivity());
		assertEquals("Link unavailable", ShadowToast.getTextOfLatestToast());
	}
}
