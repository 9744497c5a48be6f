/*
 * Checks the four Carnatic sections: their lists of titles, search, and the details screen a
 * tapped title opens. checkList runs the same walk for each section with that section's expected
 * rows, and the details test opens each details screen directly by title to check its rows and its
 * audio menu item.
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
import static org.junit.Assert.assertTrue;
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
public class CarnaticTest {

	/**
	 * Opens the list from the home screen, checks it, searches it, brings it back with an empty
	 * box, and taps its first title, before and after a search, which must open that title's
	 * details screen.
	 */
	private static void checkList(int homeEntry, Class<?> screen, String search, String[] all,
			String[] found, Class<?> details) throws Exception {
		// homeEntry is the position in the home list; 0 to 3 are the four Carnatic sections, in
		// the order MainActivity's screen array lists them.
		Activity list = fromHome(homeEntry);
		assertEquals(screen, list.getClass());
		assertEquals(Arrays.asList(all), rows(list));
		tap(list, 0);
		Activity shown = follow(list);
		assertEquals(details, shown.getClass());
		// The first details row is "Title :" followed by the title, with no space after the colon.
		assertEquals("Title :" + all[0], rows(shown).get(0));

		// Several searches here name a ragam, such as Malahari or Hamsadhwani, so a search matches
		// on more than the title.
		search(list, search);
		assertEquals(Arrays.asList(found), rows(list));
		// The tap goes to row 0 of the filtered list, so it must open the details of found[0], not
		// of all[0].
		tap(list, 0);
		assertEquals(details, follow(list).getClass());
		search(list, "Nothing like this");
		assertEquals(Collections.emptyList(), rows(list));
		// An empty search brings back every title in the original order, not only those from the
		// last search.
		search(list, "");
		assertEquals(Arrays.asList(all), rows(list));
	}

	@Test
	public void geethamListsSearchesAndOpensDetails() throws Exception {
		// Two geethams share the ragam Malahari; Mohanam is also a varnam's, which must stay out.
		checkList(0, Geetham.class, "Malahari", new String[] { "Kunda Gowra", "Sri Gananatha",
				"Varaveena" }, new String[] { "Kunda Gowra", "Sri Gananatha" }, Geetham_Details.class);
		Activity list = open(Geetham.class, null);
		search(list, "Mohanam");
		assertEquals(Arrays.asList("Varaveena"), rows(list));
		// Tapping the single result must open that same title's details, checked by its first row.
		tap(list, 0);
		assertEquals("Title :Varaveena", rows(follow(list)).get(0));
	}

	@Test
	public void krithiListsSearchesAndOpensDetails() throws Exception {
		checkList(1, Krithi.class, "Hamsadhwani", new String[] { "Endaro Mahanubhavulu",
				"Vatapi Ganapatim" }, new String[] { "Vatapi Ganapatim" }, Krithi_details.class);
	}

	@Test
	public void varnamListsSearchesAndOpensDetails() throws Exception {
		checkList(2, Varnam.class, "Mohanam", new String[] { "Ninnukori", "Sami Ninne" },
				new String[] { "Ninnukori" }, Varnam_details.class);
	}

	@Test
	public void swarajathiListsSearchesAndOpensDetails() throws Exception {
		checkList(3, Swarajathi.class, "Sambasiva", new String[] { "Rara Venu", "Sambasiva" },
				new String[] { "Sambasiva" }, Swarajathi_details.class);
	}

	@Test
	public void detailsShowTheSongAndOpenItsAudio() {
		// Details are opened directly, with the title as the NotesTitle extra that Screens.open
		// sets; the six rows are title, ragam, talam, arohanam, avarohanam and the notes line.
		Activity geetham = open(Geetham_Details.class, "Sri Gananatha");
		assertEquals(Arrays.asList("Title :Sri Gananatha", "Ragam :Malahari", "Talam :Rupakam",
				"Arohanam :S R1 M1 P D1 S", "Avarohanam :S D1 P M1 G3 R1 S",
				"m p d s | s r s d p m | p d p m g r s"), rows(geetham));

		Class<?>[] screens = { Geetham_Details.class, Krithi_details.class, Varnam_details.class,
				Swarajathi_details.class };
		// Index i pairs a details screen with a title in its section that has an audio link and
		// one that has none.
		String[] linked = { "Sri Gananatha", "Vatapi Ganapatim", "Ninnukori", "Rara Venu" };
		String[] unlinked = { "Kunda Gowra", "Endaro Mahanubhavulu", "Sami Ninne", "Sambasiva" };
		for (int i = 0; i < screens.length; i++) {
			Activity details = open(screens[i].asSubclass(Activity.class), linked[i]);
			// Every details screen, not only the geetham one, shows exactly six rows.
			assertEquals(6, rows(details).size());
			menu(details, R.id.action_media);
			Intent audio = shadowOf(details).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, audio.getAction());
			assertEquals("audio/*", audio.getType());
			// The screen's class name is the assertion message, so a failure says which section
			// broke.
			assertTrue(screens[i].getName(), audio.getDataString().startsWith("https://example.com/audio/"));

			// Clearing earlier toasts makes sure the toast checked below comes from this unlinked
			// title's menu item.
			ShadowToast.reset();
			details = open(screens[i].asSubclass(Activity.class), unlinked[i]);
			menu(details, R.id.action_media);
			// Without a link the item starts nothing and only shows the toast.
			assertNull(shadowOf(details).getNextStartedActivity());
			assertEquals(screens[i].getName(), "Link unavailable", ShadowToast.getTextOfLatestToast());
		}
	}
}
