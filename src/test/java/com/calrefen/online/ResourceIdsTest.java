/*
 * Checks, under a bare Application, that ids in R resolve to the expected resources: a layout that
 * inflates with its view, a drawable, and the app name string. The second test checks that the
 * pull-to-refresh library's R fields hold the same numbers as the app's R for one layout and one
 * attribute.
 */
package com.calrefen.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build pins every compiled resource to the number the given R.java holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {

	@Test
	public void resourcesAreFoundUnderTheGivenNumbers() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		assertEquals("activity_welcome", res.getResourceEntryName(R.layout.activity_welcome));
		// Inflating with a null parent shows that the ids work for real lookups, not only for
		// resolving names.
		View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_welcome, null);
		assertNotNull(view.findViewById(R.id.welcome_icon));
		assertEquals("welcome", res.getResourceEntryName(R.drawable.welcome));
		assertEquals("Youme", res.getString(R.string.app_name));
	}

	@Test
	public void libraryResourcesKeepTheAppNumbers() {
		assertEquals(R.layout.pull_to_refresh_header_vertical,
				com.handmark.pulltorefresh.library.R.layout.pull_to_refresh_header_vertical);
		assertEquals(R.attr.ptrMode, com.handmark.pulltorefresh.library.R.attr.ptrMode);
	}
}
