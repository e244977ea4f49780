package com.calrefen.online;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.calrefen.online.widget.CustomActionBar;
import com.calrefen.online.widget.SingleTouchImage;
import com.ixtelin.client.model.pojo.MadeElementAttribute;
import com.ixtelin.client.model.pojo.StyleFirst;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the editor tests share: the editor opened as the style grid opens it, taps and touches. */
public abstract class MadeTestBase extends AppTest {

	/** The editor for a first style (1 T-shirts, with a back; 2 mugs, without), its front loaded. */
	protected MadeActivity openEditor(int styleFirstId) {
		StyleFirst first = new StyleFirst();
		first.setId(styleFirstId);
		first.setName("style");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MadeActivity.class);
		MadeActivity made = launch(MadeActivity.class, intent.putExtra("EXTRA_STYLE_FIRST", first));
		waitUntil(() -> made.posBitmap != null);
		return made;
	}

	protected MadeActivity openEditor() {
		return openEditor(1);
	}

	/** Opens a tool from the editor's tab as the user does. */
	protected <T extends Activity> T openTool(MadeActivity made, int tab, Class<T> tool) {
		made.findViewById(tab).performClick();
		return follow(tool);
	}

	/** The editor's save action, as the user saves a design; the editor stays below. */
	protected SaveWorkActivity saveFromEditor(MadeActivity made) {
		tapRightAction(made);
		SaveWorkActivity save = follow(SaveWorkActivity.class);
		waitUntil(() -> save.tagGroup != null);
		return save;
	}

	protected static void fill(Activity a, int nameId, String name, int desId, String des) {
		((EditText) a.findViewById(nameId)).setText(name);
		((EditText) a.findViewById(desId)).setText(des);
	}

	protected static void tapRightAction(Activity a) {
		((CustomActionBar) a.findViewById(R.id.action_bar)).getRightView().getChildAt(0).performClick();
	}

	protected static GridView grid(Activity a, int id) {
		return (GridView) a.findViewById(id);
	}

	protected static void tapGrid(GridView grid, int position) {
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	protected static void waitForAdapter(GridView grid, int count) {
		waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == count);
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

	/** The dialog showing now, once it holds the given view. */
	protected static Dialog waitForDialog(int viewId) {
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(viewId) != null);
		return ShadowDialog.getLatestDialog();
	}

	protected static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}
}
