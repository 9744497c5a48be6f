/*
 * Checks the options menu that every screen shares: each list and details screen must open home,
 * About and the feedback form, and toast for share, while list screens toast for their favourites
 * item.
 */
package com.garlalia;

import static com.garlalia.Screens.follow;
import static com.garlalia.Screens.menu;
import static com.garlalia.Screens.open;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void everyScreenOpensHomeAboutAndFeedbackAndToastsShare() throws Exception {
		Class<?>[] screens = { Geetham.class, Krithi.class, Varnam.class, Swarajathi.class,
				TamilMovie.class, Hindi.class, Favourites.class, Geetham_Details.class,
				Krithi_details.class, Varnam_details.class, Swarajathi_details.class,
				Song_Details.class, Hindi_details.class };
		for (Class<?> screen : screens) {
			// A title is passed to every screen so that the details screens have one to show; the
			// list screens get it too.
			Activity activity = open(screen.asSubclass(Activity.class), "Sri Gananatha");
			// Started intents are taken in order, so following after each item keeps each check on
			// the screen that item started.
			menu(activity, R.id.action_home);
			assertEquals(MainActivity.class, follow(activity).getClass());
			menu(activity, R.id.action_about);
			assertEquals(About.class, follow(activity).getClass());
			menu(activity, R.id.action_feedback);
			assertEquals(Form.class, follow(activity).getClass());
			menu(activity, R.id.action_share);
			// Share starts no screen and only toasts; the class name as the message makes a
			// failure say which screen.
			assertEquals(screen.getName(), "Share is Selected", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void listScreensToastTheirFavouritesItem() {
		Class<?>[] lists = { Geetham.class, Krithi.class, Varnam.class, Swarajathi.class,
				TamilMovie.class, Hindi.class, Favourites.class };
		for (Class<?> screen : lists) {
			Activity activity = open(screen.asSubclass(Activity.class), null);
			// On list screens the favourites item only toasts, in lower case, while the details
			// item adds the song and says Added to Favourites.
			menu(activity, R.id.action_favourites);
			assertEquals(screen.getName(), "favourites is Selected", ShadowToast.getTextOfLatestToast());
		}
	}
}
