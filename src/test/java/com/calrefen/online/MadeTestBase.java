package com.calrefen.online;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.calrefen.online.widget.CustomActionBar;
import com.calrefen.online.widget.SingleTouchImage;
import com.ixtelin.client.model.pojo.MadeElementAttribute;
import com.ixtelin.client.model.pojo.StyleFirst;

import org.robolectric.RuntimeEnvironment;

/** What the editor tests share: the editor opened as the style grid opens it, taps and touches. */
public abstract class MadeTestBase extends AppTest {

	/** The editor for the T-shirt style (first style 1), with its front picture loaded. */
	protected MadeActivity openEditor() {
		StyleFirst first = new StyleFirst();
		first.setId(1);
		first.setName("T恤");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MadeActivity.class);
		intent.putExtra("EXTRA_STYLE_FIRST", first);
		final MadeActivity made = launch(MadeActivity.class, intent);
		waitUntil(new Check() {
			public boolean done() {
				return made.posBitmap != null;
			}
		});
		return made;
	}

	/** Opens a tool from the editor's tab as the user does. */
	protected <T extends Activity> T openTool(MadeActivity made, int tab, Class<T> tool) {
		made.findViewById(tab).performClick();
		return follow(tool);
	}

	protected static void tapRightAction(Activity a) {
		((CustomActionBar) a.findViewById(R.id.action_bar)).getRightView().getChildAt(0).performClick();
	}

	protected static void tapGrid(GridView grid, int position) {
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	protected static void waitForAdapter(final GridView grid, final int count) {
		waitUntil(new Check() {
			public boolean done() {
				return grid.getAdapter() != null && grid.getAdapter().getCount() == count;
			}
		});
	}

	protected static void touch(View v, int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	protected static void tap(View v, float x, float y) {
		touch(v, MotionEvent.ACTION_DOWN, x, y);
		touch(v, MotionEvent.ACTION_UP, x, y);
	}

	/** The editor's layers, once the tools' results have reached it. */
	protected static ViewGroup layers(MadeActivity made, int count) {
		idle();
		ViewGroup layers = (ViewGroup) made.findViewById(R.id.made_element_layout);
		assertEquals(count, layers.getChildCount());
		return layers;
	}

	protected static MadeElementAttribute newestLayer(MadeActivity made, int count) {
		return ((SingleTouchImage) layers(made, count).getChildAt(count - 1)).getMadeElementAttribute();
	}

	protected static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}
}
