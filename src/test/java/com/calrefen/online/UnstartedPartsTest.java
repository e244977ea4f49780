/*
 * Covers screens and widgets that no path in the app opens, by building the host each needs and
 * driving the part directly. Fragments are committed into the activity's content and the looper is
 * idled so their views exist before lookups. Results are read back from views, from fields of the
 * host activity, or, for the slide show, by setting private state through reflection and letting
 * queued messages run. The feedback test reads rows as "me:" or "desk:" strings, so a whole
 * conversation compares as one list.
 */
package com.calrefen.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.ui.CheckCodeFragment;
import com.alibaba.mobileim.ui.common.FragmentListener;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.fragment.SearchFragment;
import com.calrefen.online.widget.SlideShowView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The parts nothing in the app opens, each in the host it needs: SuggestActivity started
 * directly, SearchFragment in a BaseActivity, CheckCodeFragment in a FragmentActivity that
 * takes its result.
 */
public class UnstartedPartsTest extends AppTest {

	/** SearchFragment's host: its base fragment takes the activity as a BaseActivity. */
	public static class Host extends BaseActivity {
	}

	/** The captcha's host: it takes the fragment's result. */
	public static class ImHost extends FragmentActivity implements FragmentListener {
		/**
		 * Both stay -1 until onFragmentResult runs, so a test can tell a reported result from
		 * none.
		 */
		int requestCode = -1;
		int resultCode = -1;

		public void onFragmentResult(int requestCode, int resultCode, Intent data) {
			this.requestCode = requestCode;
			this.resultCode = resultCode;
		}
	}

	/**
	 * Depth-first in child order: returns v itself if it is an EditText, else the first one found
	 * below it, or null when there is none or v is not a group.
	 */
	private static EditText editText(View v) {
		if (v instanceof EditText) {
			return (EditText) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			EditText e = editText(((ViewGroup) v).getChildAt(i));
			if (e != null) {
				return e;
			}
		}
		return null;
	}

	/**
	 * Idles after the commit so the transaction and the fragment's view creation have run before
	 * the caller looks up views.
	 */
	private static void add(FragmentActivity host, Fragment f) {
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
		idle();
	}

	/** The feedback rows shown, "me: ..." for the user's own, "desk: ..." for the others. */
	private static List<String> rows(ListView list) {
		List<String> out = new ArrayList<String>();
		// Reads laid-out children only, skipping any without the sender layout; each row shows
		// either the sender part or the receiver part, and visibility decides which text is taken.
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			View mine = row.findViewById(R.id.suggest_sender_layout);
			if (mine != null) {
				out.add(mine.getVisibility() == View.VISIBLE
						? "me: " + ((TextView) row.findViewById(R.id.sender_content)).getText()
						: "desk: " + ((TextView) row.findViewById(R.id.receive_content)).getText());
			}
		}
		return out;
	}

	@Test
	public void suggestActivitySendsFeedbackAndListsItOldestFirstWithTheReply() throws Exception {
		signIn("13900000113", "123456");
		SuggestActivity suggest = launch(SuggestActivity.class);
		final ListView list = ((PullToRefreshListView) suggest.findViewById(R.id.pull_refresh_scrollview))
				.getRefreshableView();
		EditText input = (EditText) suggest.findViewById(R.id.edit_suggest);
		// Waits for the first load to end, so the loading flag afterwards reflects the commit
		// alone.
		waitUntil(() -> !suggest.isLoadingShowing());
		suggest.findViewById(R.id.btn_commit).performClick(); // empty: nothing is sent
		assertFalse(suggest.isLoadingShowing());
		input.setText("希望多一些杯子款式");
		suggest.findViewById(R.id.btn_commit).performClick();
		// Sending lists the user's message and the reply oldest first, and empties the input.
		waitUntil(() -> rows(list).size() == 2);
		assertEquals("[me: 希望多一些杯子款式, desk: 感谢您的反馈，我们会尽快处理。]", rows(list).toString());
		assertEquals("", input.getText().toString());

		// a page that failed is asked for again on the next pull
		pullWithTheServerDown((PullToRefreshListView) suggest.findViewById(R.id.pull_refresh_scrollview), false);
		assertEquals(0, suggest.pageIndex);
	}

	@Test
	public void searchFragmentShowsASearchBoxThatKeepsItsTextWhenShownAgain() {
		Host host = launch(Host.class);
		SearchFragment search = new SearchFragment();
		add(host, search);
		EditText box = editText(search.getView());
		assertEquals(host.getString(R.string.edit_search_hint), box.getHint().toString());
		box.setText("杯子");

		// Detaching and attaching again must keep the very same EditText, checked by identity,
		// along with its text.
		host.getSupportFragmentManager().beginTransaction().detach(search).commit();
		idle();
		host.getSupportFragmentManager().beginTransaction().attach(search).commit();
		idle();
		assertSame(box, editText(search.getView()));
		assertEquals("杯子", box.getText().toString());
	}

	@Test
	public void checkCodeFragmentAsksForTwoDigitsOfTheCaptchaAndReportsCancel() {
		ImHost host = launch(ImHost.class);
		// The arguments carry a session id and request code 7, the code the host must get back on
		// cancel.
		CheckCodeFragment captcha = CheckCodeFragment.newInstance();
		Bundle args = new Bundle();
		args.putString(CheckCodeFragment.EXTRA_SESSION_ID, "session-1");
		args.putInt(CheckCodeFragment.REQUEST_CODE, 7);
		captcha.setArguments(args);
		add(host, captcha);

		TextView tag1 = (TextView) host.findViewById(R.id.check_code_tag1);
		TextView tag2 = (TextView) host.findViewById(R.id.check_code_tag2);
		// Each label holds a digit and the two differ, the joining label shows and the failure
		// label is hidden.
		assertTrue(tag1.getText().toString().matches(".*[0-9].*"));
		assertTrue(tag2.getText().toString().matches(".*[0-9].*"));
		assertFalse(tag1.getText().toString().equals(tag2.getText().toString()));
		assertEquals(View.VISIBLE, host.findViewById(R.id.check_code_and).getVisibility());
		assertEquals(View.GONE, host.findViewById(R.id.check_code_fail).getVisibility());
		final ImageView image = (ImageView) host.findViewById(R.id.check_image);
		// The challenge image arrives asynchronously, so the test waits for a drawable.
		waitUntil(() -> image.getDrawable() != null);

		// a tap marks the point on the challenge picture, which stays
		Bitmap challenge = ((BitmapDrawable) image.getDrawable()).getBitmap();
		// Down then up at (100, 50) is one tap; the redrawn bitmap keeps the challenge's size, and
		// its Robolectric description names the marker image drawn onto it.
		touch(image, MotionEvent.ACTION_DOWN, 100, 50);
		touch(image, MotionEvent.ACTION_UP, 100, 50);
		Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
		assertEquals(challenge.getWidth() + "x" + challenge.getHeight(), shown.getWidth() + "x" + shown.getHeight());
		assertTrue(shadowOf(shown).getDescription().contains("aliwx_add_image"));

		// change loads another image and leaves only the first label
		final Drawable marked = image.getDrawable();
		host.findViewById(R.id.change_button).performClick();
		// The drawable is compared by identity, so any newly set image ends the wait.
		waitUntil(() -> image.getDrawable() != marked);
		assertEquals(View.GONE, tag2.getVisibility());

		// Cancel reports request code 7 and result code 0 to the host through FragmentListener and
		// removes the fragment.
		host.findViewById(R.id.cancel_button).performClick();
		idle();
		assertEquals(7, host.requestCode);
		assertEquals(0, host.resultCode);
		assertFalse(captcha.isAdded());
	}

	@Test
	public void slideShowInEffectModeTurnsToAPageThePagerHasNotAttached() throws Exception {
		Host host = launch(Host.class);
		// Five items with the pager effect on; reflection then sets currentPosition and sends
		// message 0 to the private handler.
		SlideShowView show = new SlideShowView(host);
		host.setContentView(show);
		show.setViewPagerEffect(true);
		show.setItems(Arrays.asList(R.drawable.icon_loading_default, R.drawable.icon_loading_default,
				R.drawable.icon_loading_default, R.drawable.icon_loading_default, R.drawable.icon_loading_default), null, false);
		idle();
		Field position = SlideShowView.class.getDeclaredField("currentPosition");
		position.setAccessible(true);
		position.setInt(show, 3); // as three ticks of the auto scroll leave it
		Field handler = SlideShowView.class.getDeclaredField("handler");
		handler.setAccessible(true);
		((Handler) handler.get(show)).sendEmptyMessage(0);
		// idleFor moves the main looper's clock three seconds ahead, running every message due by
		// then, after which the pager must show item 3.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(3, ((ViewPager) show.findViewById(R.id.viewPager)).getCurrentItem());
	}
}
