/*
 * Checks that the home screen lists the seven sections in order and that tapping each one starts
 * that section's screen.
 */
package com.garlalia;

import static com.garlalia.Screens.follow;
import static com.garlalia.Screens.rows;
import static com.garlalia.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void eachEntryOpensItsSection() throws Exception {
		// setupActivity takes the activity through create, start and resume, so the list is filled
		// before rows reads it.
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		assertEquals(Arrays.asList("Geetham", "Krithi", "Varnam", "Swarajathi", "Tamil Movie",
				"Hindi", "Favourites"), rows(home));
		Class<?>[] screens = { Geetham.class, Krithi.class, Varnam.class, Swarajathi.class,
				TamilMovie.class, Hindi.class, Favourites.class };
		// One home screen is tapped for every entry, and follow reads the intent each tap started,
		// so the screens array must keep the list's order.
		for (int i = 0; i < screens.length; i++) {
			tap(home, i);
			Activity screen = follow(home);
			assertEquals(screens[i], screen.getClass());
		}
	}
}
