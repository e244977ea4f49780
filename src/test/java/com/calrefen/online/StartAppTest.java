/*
 * Walks the app's launch path through Robolectric with native graphics, so every screen reached
 * can be drawn into a real bitmap. One test covers a first start, which goes through the guide;
 * the other stores a version first, so the launcher goes through the splash to the tabbed main
 * screen. Each stop calls reached, which prints the screen's class and writes its PNG.
 */
package com.calrefen.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calrefen.online.util.PreferenceHelper;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start as the host makes it: the launcher, then each screen it opens up to the main
 * screen. Each screen reached is printed and saved as target/screens/<n>-<screen>.png.
 * README's start command runs this class.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTest {

	/**
	 * JUnit makes a new instance for each test, so numbering restarts at 1 in each test.
	 */
	private int shot;

	private void reached(Activity activity) throws Exception {
		System.out.println("reached " + activity.getClass().getSimpleName());
		View root = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; a zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, ++shot + "-" + activity.getClass().getSimpleName() + ".png"));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	@Test
	public void firstStartShowsTheGuideWhoseButtonOpensTheMainScreen() throws Exception {
		launch(IndexActivity.class);
		GuideActivity guide = follow(GuideActivity.class);
		reached(guide);

		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
		// The guide's button is used from its last page, so the pager moves there first.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		idle();
		guide.findViewById(R.id.button).performClick();
		assertTrue(guide.isFinishing());
		// Finishing the guide stores the running version under the first-start preference, the
		// value that marks later starts.
		assertEquals(guide.getAppVersion(), new PreferenceHelper(guide, "preference_first_start_app")
				.getString("preference_app_version"));
		reached(follow(MainActivity.class));
	}

	@Test
	public void laterStartShowsTheSplashThenTheFiveTabScreen() throws Exception {
		// A stored version marks the app as started before, so IndexActivity opens the splash, not
		// the guide.
		new PreferenceHelper(org.robolectric.RuntimeEnvironment.getApplication(), "preference_first_start_app")
				.putString("preference_app_version", "1.0.1");
		launch(IndexActivity.class);
		final WelcomeActivity welcome = follow(WelcomeActivity.class);
		reached(welcome);

		// The splash closes itself after its wait, so the test polls for that instead of sleeping
		// a fixed time.
		waitUntil(new Check() {
			public boolean done() {
				return welcome.isFinishing();
			}
		});
		MainActivity2 main = follow(MainActivity2.class);
		View home = MainScreensTest.page(main, 0).getView();
		MainScreensTest.waitShows(home, "定制小米 4 手机壳");
		MainScreensTest.settle();
		// the home tab opens at its top, the slideshow in sight
		assertEquals(0, ((PullToRefreshScrollView) home.findViewById(R.id.pull_refresh_scrollview)).getRefreshableView().getScrollY());
		reached(main);
	}
}
