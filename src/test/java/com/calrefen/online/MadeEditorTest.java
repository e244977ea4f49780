/*
 * Tests of custom-made products, from the style grid to MadeActivity's editing canvas and its save
 * step. Shared setup in MadeTestBase opens the editor, opens tools, finds grids and the layer
 * group, and sends touches. Local helpers flip the model, add a text layer through the text tool
 * and run the preview flip to its end. The tests check the editor's side and style state, the tool
 * screens it starts, how layers behave under touches, and the MadeWork and side pictures passed to
 * SaveWorkActivity.
 */
package com.calrefen.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.calrefen.online.adapter.StyleSecondAdapter;
import com.calrefen.online.widget.FlipAnimation;
import com.calrefen.online.widget.SingleTouchImage;
import com.ixtelin.client.model.pojo.MadeWork;
import com.ixtelin.client.model.pojo.StyleFirst;
import com.ixtelin.client.model.pojo.StyleSecond;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The custom-made grid and the product editor's canvas. */
public class MadeEditorTest extends MadeTestBase {

	@Test
	public void styleGridFromTheMainScreenOpensTheEditor() {
		MainActivity2 main = launch(MainActivity2.class);
		FrameLayout content = (FrameLayout) main.findViewById(R.id.flay_main_con);
		content.getChildAt(content.getChildCount() - 1).performClick(); // the floating button
		CustomMadeActivity custom = follow(CustomMadeActivity.class);
		GridView grid = grid(custom, R.id.grid_content);
		waitForAdapter(grid, 3);
		tapGrid(grid, 1);
		// Grid position 1 holds the first-level style with id 2.
		assertEquals(2, ((StyleFirst) nextStarted(MadeActivity.class).getSerializableExtra("EXTRA_STYLE_FIRST")).getId());
	}

	/**
	 * Flips the model to its other side through the checkbox.
	 */
	static void flip(MadeActivity made) {
		CheckBox side = (CheckBox) made.findViewById(R.id.cb_model_pros_cons);
		// The box is set pressed before the click, as a real touch would leave it.
		side.setPressed(true);
		side.performClick();
	}

	@Test
	public void editorShowsFrontAndBackAndOpensEveryTool() {
		MadeActivity made = openEditor();
		assertEquals(11, made.styleSecond.getId());
		flip(made);
		assertEquals(MadeActivity.SIDE_NEGATIVE, made.currentSide);
		waitUntil(() -> made.negBitmap != null);
		// Tab buttons in the same order as the tool screens they start.
		int[] tabs = { R.id.made_type, R.id.made_puzzle, R.id.made_comic, R.id.made_graffiti, R.id.made_text, R.id.made_adjust };
		Class<?>[] tools = { MadeTypeActivity.class, MadePuzzleActivity.class, MadeComicActivity.class,
				MadeGraffitiActivity.class, MadeAddTextActivity.class, MadeAddjustActivity.class };
		for (int i = 0; i < tabs.length; i++) {
			made.findViewById(tabs[i]).performClick();
			Intent tool = nextStarted(tools[i].asSubclass(android.app.Activity.class));
			// Every tool except the first, the type tool, is passed the current style, id 11.
			if (i > 0) {
				assertEquals(11, ((StyleSecond) tool.getSerializableExtra("EXTRA_STYLE_SECOND")).getId());
			}
		}
	}

	@Test
	public void styleWithoutABackStaysOnItsFront() {
		// Style 2 has no back picture, so flipping only shows a toast. The box stays checked, but
		// the side stays positive.
		MadeActivity made = openEditor(2);
		flip(made);
		assertEquals("没有背面哦！", latestToast());
		assertTrue(((CheckBox) made.findViewById(R.id.cb_model_pros_cons)).isChecked());
		assertEquals(MadeActivity.SIDE_POSITIVE, made.currentSide);
	}

	@Test
	public void typeToolConfirmedWithNoStylesClosesWithoutAChoice() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MadeTypeActivity.class);
		MadeTypeActivity type = launch(MadeTypeActivity.class, intent.putExtra("EXTRA_STYLE_FIRST_ID", 99));
		waitUntil(() -> type.styleSeconds != null); // the server has no styles under 99
		type.findViewById(R.id.text_sure).performClick();
		idle();
		assertTrue(type.isFinishing());
	}

	/** Adds a text layer through the text tool, with the given bundled template. */
	void addTextLayer(MadeActivity made, int template) {
		// Text templates come from the tool's centre grid, and text_sure adds the chosen one as a
		// layer.
		MadeAddTextActivity text = openTool(made, R.id.made_text, MadeAddTextActivity.class);
		tapGrid(grid(text, R.id.gv_made_center_content), template);
		text.findViewById(R.id.text_sure).performClick();
		idle();
	}

	@Test
	public void layersFromTheToolsCanBeMovedBroughtToTheFrontAndDeleted() {
		MadeActivity made = openEditor();
		addTextLayer(made, 1);
		addTextLayer(made, 2);
		ViewGroup layers = layers(made, 2);
		// Later layers are drawn above earlier ones, so the second text is the upper layer.
		SingleTouchImage lower = (SingleTouchImage) layers.getChildAt(0);
		SingleTouchImage upper = (SingleTouchImage) layers.getChildAt(1);
		float w = layers.getWidth(), cx = w / 2, cy = layers.getHeight() / 2f;
		float x0 = upper.getMadeElementAttribute().getEleX();
		// A drag from the centre to the right edge moves the top layer under the touch by w/2. For
		// example, with w = 720 its x moves from x0 to x0 + 360, give or take 1.
		touch(layers, MotionEvent.ACTION_DOWN, cx, cy);
		touch(layers, MotionEvent.ACTION_MOVE, cx + w / 4, cy);
		touch(layers, MotionEvent.ACTION_MOVE, cx + w / 2, cy);
		touch(layers, MotionEvent.ACTION_UP, cx + w / 2, cy);
		assertEquals(x0 + w / 2, upper.getMadeElementAttribute().getEleX(), 1f);
		float lx = lower.getMadeElementAttribute().getEleX(), ly = lower.getMadeElementAttribute().getEleY();
		// the lower layer's delete handle works only once a touch has brought it to the front
		tap(layers, lx, ly);
		// Tapping the lower layer's handle while the other layer is on top removes nothing.
		assertEquals(2, layers.getChildCount());
		// A tap at the centre comes first, and after it the same handle tap removes the lower
		// layer. The upper layer is left alone.
		tap(layers, cx, cy);
		tap(layers, lx, ly);
		assertEquals(1, layers.getChildCount());
		assertSame(upper, layers.getChildAt(0));
	}

	/** A tap on 预览 and the model view's flip, run to its end. */
	static Bitmap preview(MadeActivity made) {
		// Idles for the flip's duration plus 100 ms, so the drawable read afterwards is the one
		// set at the end of the flip.
		made.findViewById(R.id.btn_model_preview).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FlipAnimation.DEFAULT_DURATION + 100));
		return ((BitmapDrawable) made.modelIcon.getDrawable()).getBitmap();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void previewFlipsToTheSideAsSavedAndBack() {
		MadeActivity made = openEditor();
		addTextLayer(made, 1);
		ViewGroup layers = layers(made, 1);
		Bitmap shown = preview(made);
		// During the preview the layers are hidden, and the picture shown matches the front
		// picture that is saved.
		assertEquals(View.INVISIBLE, layers.getVisibility());
		tapRightAction(made);
		MadeWork work = (MadeWork) nextStarted(SaveWorkActivity.class).getSerializableExtra("EXTRA_MADE_WORK");
		assertTrue(shown.sameAs(BitmapFactory.decodeFile(work.getPosPicPath())));
		// A second preview goes back to the front bitmap itself and shows the layers again.
		assertSame(made.posBitmap, preview(made));
		assertEquals(View.VISIBLE, layers.getVisibility());
	}

	@Test
	public void changedModelIsSavedAsAPictureForEachSide() {
		MadeActivity made = openEditor();
		flip(made);
		waitUntil(() -> made.negBitmap != null);
		addTextLayer(made, 3);
		// The type tool lists two styles, and choosing the one at position 1 switches the editor
		// to style 12.
		MadeTypeActivity type = openTool(made, R.id.made_type, MadeTypeActivity.class);
		waitForAdapter(grid(type, R.id.gv_made_center_content), 2);
		tapGrid(grid(type, R.id.gv_made_center_content), 1);
		// a style without a front picture, bound into the selected style's row, shows its own
		// name unframed
		StyleSecondAdapter styles = (StyleSecondAdapter) grid(type, R.id.gv_made_center_content).getAdapter();
		// Gets a row view for position 1 and then binds position 0 into it, as a recycled row.
		View recycled = styles.getView(1, null, null);
		StyleSecond round = styles.getStyleSecond(0);
		String front = round.getPicFront();
		// The front picture is removed only for this bind and put back straight after, so the save
		// below still sees the style unchanged.
		round.setPicFront(null);
		styles.getView(0, recycled, null);
		round.setPicFront(front);
		assertEquals(round.getName(), ((TextView) recycled.findViewById(R.id.model_type_text)).getText().toString());
		assertEquals(R.drawable.bg_grey_square, shadowOf(recycled.findViewById(R.id.model_type_icon).getBackground()).getCreatedFromResId());
		type.findViewById(R.id.text_sure).performClick();
		idle();
		assertEquals(12, made.styleSecond.getId());
		waitUntil(() -> made.posBitmap != null); // the new front, shown with the front's layers
		// The text layer was added on the back, so it is hidden on the front and visible after
		// flipping.
		assertEquals(View.INVISIBLE, layers(made, 1).getChildAt(0).getVisibility());
		flip(made);
		waitUntil(() -> made.negBitmap != null);
		assertEquals(View.VISIBLE, layers(made, 1).getChildAt(0).getVisibility());
		tapRightAction(made);
		Intent save = nextStarted(SaveWorkActivity.class);
		assertEquals(12, ((StyleSecond) save.getSerializableExtra("EXTRA_STYLE_SECOND")).getId());
		MadeWork work = (MadeWork) save.getSerializableExtra("EXTRA_MADE_WORK");
		// The saved work keeps style 12 and its single layer, marked as on the negative side.
		assertEquals(12, work.getModelID());
		assertEquals(1, work.getElements().size());
		assertEquals(MadeActivity.SIDE_NEGATIVE, work.getElements().get(0).getPosOrNeg());
		for (String path : new String[] { work.getPosPicPath(), work.getNegPicPath() }) {
			Bitmap picture = BitmapFactory.decodeFile(path);
			// Each side picture has a 720:500 width-to-height ratio. For example, a height of 500
			// gives a width of 720.
			assertEquals(picture.getHeight() * 720 / 500, picture.getWidth());
		}
		assertNotEquals(work.getPosPicPath(), work.getNegPicPath());
	}
}
