/*
 * Drives each editor tool through its real screens under Robolectric with native graphics, so that
 * drawn bitmaps carry real pixels the tests can read. A test opens the editor with openEditor,
 * opens a tool from the editor's tab with openTool, works its grids, swatches and touch views,
 * confirms, and then reads the newest layer the editor gained as a MadeElementAttribute. Download
 * screens are reached from a tool's first grid cell. Their thumbnail files are deleted first, so
 * that the files reappearing in CacheManager's image directory shows the download ran. The editor
 * keeps its layers while tools come and go, so layer counts later in a test build on earlier
 * confirmations.
 */
package com.calrefen.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.calrefen.online.cache.disk.CacheManager;
import com.calrefen.online.widget.SingleTouchImage;
import com.ixtelin.client.model.pojo.MadeElementAttribute;
import com.ixtelin.client.model.pojo.MadeWork;
import com.ixtelin.client.model.pojo.Material;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.function.IntSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The editor's tools: each is opened from the editor's tab and hands its element back to it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MadeToolsTest extends MadeTestBase {

	@Test
	public void textToolWritesInTheFontOnATemplateAndDownloadsMore() {
		MadeActivity made = openEditor();
		MadeAddTextActivity text = openTool(made, R.id.made_text, MadeAddTextActivity.class);
		assertNotNull(text.typeface);
		GridView grid = grid(text, R.id.gv_made_center_content);
		assertEquals(4, grid.getAdapter().getCount()); // the download cell and the bundled templates
		// Position 0 is the download cell, so position 2 is a bundled template; picking it loads
		// that template's text and colour index into the tool, as the next two asserts check.
		tapGrid(grid, 2);
		assertEquals("我爱你", text.inputText);
		assertEquals(6, text.colorIndex);
		SingleTouchImage image = (SingleTouchImage) text.findViewById(R.id.browseView1);
		// Lets layout run so the preview has a size; before layout getWidth and getHeight are 0
		// and the tap would land on the corner.
		idle();
		// A tap in the middle of the preview opens the text-entry panel, layout_edit.
		tap(image, image.getWidth() / 2f, image.getHeight() / 2f);
		assertEquals(View.VISIBLE, text.findViewById(R.id.layout_edit).getVisibility());
		((EditText) text.findViewById(R.id.edit)).setText("Hi");
		// text_input_sure takes the typed text, swatch 3 then sets the colour index to 3, and
		// text_sure hands the element back to the editor as its only layer.
		text.findViewById(R.id.text_input_sure).performClick();
		((LinearLayout) text.findViewById(R.id.llay_made_color_container)).getChildAt(3).performClick();
		text.findViewById(R.id.text_sure).performClick();
		MadeElementAttribute attr = newestLayer(made, 1);
		// Element types seen in these tests are 2 for text, 0 for a puzzle and 1 for a comic
		// figure.
		assertEquals(2, attr.getElementType());
		assertEquals("Hi", attr.getTextContent());
		assertEquals(3, attr.getTextColor());
		assertEquals(1002, attr.getTextModelId());

		// A new tool activity is opened, so the download cell is again at position 0 of a freshly
		// built grid.
		text = openTool(made, R.id.made_text, MadeAddTextActivity.class);
		tapGrid(grid(text, R.id.gv_made_center_content), 0);
		DownloadMadeTextActivity download = follow(DownloadMadeTextActivity.class);
		GridView list = grid(download, R.id.gv_download_text_content);
		waitForAdapter(list, 3);
		File thumb = new File(CacheManager.getImageDir(), "text2_thumb.png");
		// Deleting the thumbnail first makes its reappearance proof that this tap downloaded it.
		thumb.delete();
		tapGrid(list, 1);
		waitUntil(() -> thumb.isFile());
		assertEquals("主人，下载成功啦！", latestToast());
		download.finish();
		// A new tool instance reads the templates again: the grid grows from 4 to 5 cells with the
		// downloaded one.
		text = openTool(made, R.id.made_text, MadeAddTextActivity.class);
		grid = grid(text, R.id.gv_made_center_content);
		assertEquals(5, grid.getAdapter().getCount());
		tapGrid(grid, 1); // the downloaded template comes first
		assertEquals("我爱你", text.inputText);
		// A non-null canvas bitmap shows the picked template was drawn.
		assertNotNull(text.canvasBitmap);
	}

	/**
	 * Picks the source option in the dialog the puzzle tool shows, then runs by hand the material
	 * picker the tool started for a result, since the shadow only records that start. The picker
	 * is launched with that same intent, its second cell is tapped, and its result code and intent
	 * are fed back to the puzzle through receiveResult.
	 */
	private MadePuzzleActivity openPuzzleWithTheSecondMaterial(MadeActivity made) {
		MadePuzzleActivity puzzle = openTool(made, R.id.made_puzzle, MadePuzzleActivity.class);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_from_source).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(puzzle).getNextStartedActivityForResult();
		PuzzleMaterialActivity materials = launch(PuzzleMaterialActivity.class, pick.intent);
		// Waits for the picker's two materials to load before tapping one.
		waitForAdapter(grid(materials, R.id.gv_download_text_content), 2);
		tapGrid(grid(materials, R.id.gv_download_text_content), 1);
		shadowOf(puzzle).receiveResult(pick.intent, shadowOf(materials).getResultCode(), shadowOf(materials).getResultIntent());
		return puzzle;
	}

	@Test
	public void puzzleToolPutsAPictureInABundledOrDownloadedFrame() {
		MadeActivity made = openEditor();
		MadePuzzleActivity puzzle = openPuzzleWithTheSecondMaterial(made);
		GridView models = grid(puzzle, R.id.gv_made_center_content);
		// The download cell at 0 plus two frames.
		assertEquals(3, models.getAdapter().getCount());
		tapGrid(models, 1);
		// Choosing a frame places one mask in the mask row.
		assertEquals(1, ((LinearLayout) puzzle.findViewById(R.id.llay_mask_content)).getChildCount());
		puzzle.findViewById(R.id.text_sure).performClick();
		MadeElementAttribute attr = newestLayer(made, 1);
		assertEquals(0, attr.getElementType());
		assertEquals(2001, attr.getPuzzleModelId());
		assertEquals(2, attr.getPuzzleMaterialId());
		// The material came from the server, so the element is not marked local.
		assertFalse(attr.isLocal());
		assertEquals(160, attr.getPuzzleMaskW());

		// with no frame chosen, the material is fetched and added as it is
		openPuzzleWithTheSecondMaterial(made).findViewById(R.id.text_sure).performClick();
		// With no frame the material is fetched before the layer is added, so the test waits on
		// the count itself; layers() would only idle once and assert too early.
		waitUntil(() -> ((ViewGroup) made.findViewById(R.id.made_element_layout)).getChildCount() == 2);
		// A layer added without a frame records model id 0 next to material 2.
		assertEquals("2 0", newestLayer(made, 2).getPuzzleMaterialId() + " " + newestLayer(made, 2).getPuzzleModelId());

		puzzle = openTool(made, R.id.made_puzzle, MadePuzzleActivity.class);
		tapGrid(grid(puzzle, R.id.gv_made_center_content), 0);
		DownloadPuzzleModelActivity download = follow(DownloadPuzzleModelActivity.class);
		GridView list = grid(download, R.id.gv_download_text_content);
		waitForAdapter(list, 3);
		File mask = new File(CacheManager.getImageDir(), "mask3_thumb.png");
		File frame = new File(CacheManager.getImageDir(), "frame3_thumb.png");
		mask.delete();
		frame.delete();
		tapGrid(list, 2);
		// One download of cell 2 writes both a mask and a frame thumbnail.
		waitUntil(() -> mask.isFile() && frame.isFile());
		// A second tap on a stored cell gives the already-downloaded toast instead of a new
		// download.
		tapGrid(list, 2);
		assertEquals("已下载！", latestToast());
		download.finish();
		puzzle = openTool(made, R.id.made_puzzle, MadePuzzleActivity.class);
		models = grid(puzzle, R.id.gv_made_center_content);
		// The grid grows from 3 to 4, and the downloaded model, id 3, sits right after the
		// download cell.
		assertEquals(4, models.getAdapter().getCount());
		tapGrid(models, 1);
		assertEquals(3, puzzle.selectedModel.getId());
		assertEquals(1, ((LinearLayout) puzzle.findViewById(R.id.llay_mask_content)).getChildCount());
	}

	@Test
	public void materialsComeByTypeAndPage() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleMaterialActivity.class);
		// Launched directly with a first-style id rather than through the puzzle tool.
		PuzzleMaterialActivity materials = launch(PuzzleMaterialActivity.class, intent.putExtra("EXTRA_STYLE_FIRST_ID", 1));
		RadioGroup types = (RadioGroup) materials.findViewById(R.id.rg_material_top_group);
		GridView grid = grid(materials, R.id.gv_download_text_content);
		waitForAdapter(grid, 2);
		assertEquals("文字", ((RadioButton) types.getChildAt(1)).getText().toString());
		// Switching to the second material type reloads the grid, which then holds one item.
		types.getChildAt(1).performClick();
		waitForAdapter(grid, 1);
		View pull = materials.findViewById(R.id.pull_refresh_scrollview);
		// A drag from y 300 up to 0 in steps of 20 pulls the scroll view past its end to load the
		// next page; with no further page a no-more toast appears and the count stays 1.
		float x = pull.getWidth() / 2f;
		touch(pull, MotionEvent.ACTION_DOWN, x, 300);
		for (int y = 280; y >= 0; y -= 20) {
			touch(pull, MotionEvent.ACTION_MOVE, x, y);
		}
		touch(pull, MotionEvent.ACTION_UP, x, 0);
		waitUntil(() -> string(R.string.toast_no_more_similar_goods).equals(latestToast()));
		assertEquals(1, grid.getAdapter().getCount());
		tapGrid(grid, 0);
		// Tapping the only item returns it, material id 3, as a serializable extra with RESULT_OK.
		assertEquals(Activity.RESULT_OK, shadowOf(materials).getResultCode());
		assertEquals(3, ((Material) shadowOf(materials).getResultIntent().getSerializableExtra("EXTRA_PUZZLE_MATERIAL")).getId());
	}

	@Test
	public void comicToolBuildsAFigureFromTheBundledParts() {
		MadeActivity made = openEditor();
		MadeComicActivity comic = openTool(made, R.id.made_comic, MadeComicActivity.class);
		GridView grid = grid(comic, R.id.gv_made_center_content);
		tapGrid(grid, 1); // female: the second half of the hair and body parts
		// Each part tab is opened and its second cell tapped, giving hair, then style, then face.
		comic.findViewById(R.id.radio_made_comic_hair).performClick();
		assertEquals(1718, comic.shownMaterials.get(1).getId());
		tapGrid(grid, 1);
		comic.findViewById(R.id.radio_made_comic_style).performClick();
		tapGrid(grid, 1);
		comic.findViewById(R.id.radio_made_comic_face).performClick();
		tapGrid(grid, 1);
		Bitmap figure = ((SingleTouchImage) comic.findViewById(R.id.browseView1)).getImageBitmap();
		// The composed figure is 380 pixels high.
		assertEquals(380, figure.getHeight());
		assertEquals(Color.parseColor("#4e342e"), figure.getPixel(10, 10)); // the hair on top
		comic.findViewById(R.id.text_sure).performClick();
		MadeElementAttribute attr = newestLayer(made, 1);
		assertEquals(1, attr.getElementType());
		// getComicEles holds one file name per part slot: face in slot 1, hair in slot 8 and body
		// in slot 9, female variants as chosen.
		assertEquals("comic_face_01.PNG", attr.getComicEles()[1]);
		assertEquals("comic_hair_f_01.PNG", attr.getComicEles()[8]);
		assertEquals("comic_body_f_01.PNG", attr.getComicEles()[9]);
	}

	/**
	 * A horizontal stroke at y 40 from x 20 to 50; the graffiti test reads the pixel at 30,40,
	 * which it passes over.
	 */
	static void stroke(View view) {
		touch(view, MotionEvent.ACTION_DOWN, 20, 40);
		touch(view, MotionEvent.ACTION_MOVE, 30, 40);
		touch(view, MotionEvent.ACTION_MOVE, 40, 40);
		touch(view, MotionEvent.ACTION_UP, 50, 40);
	}

	@Test
	public void graffitiToolDrawsErasesUndoesAndRedoes() {
		MadeActivity made = openEditor();
		MadeGraffitiActivity graffiti = openTool(made, R.id.made_graffiti, MadeGraffitiActivity.class);
		idle();
		View view = graffiti.graffitiView;
		// The first child of model_center_container2 is the colour panel; its third swatch paints
		// blue, as the pixel check after the stroke proves.
		ViewGroup tool = (ViewGroup) ((ViewGroup) graffiti.findViewById(R.id.model_center_container2)).getChildAt(0);
		((ViewGroup) tool.findViewById(R.id.mode_center_container1)).getChildAt(2).performClick();
		((SeekBar) graffiti.findViewById(R.id.seekbar_brush)).setProgress(30);
		// Progress maps one to one onto stroke width here: 30 gives 30.
		assertEquals(30f, graffiti.paint.getStrokeWidth(), 0f);
		stroke(view);
		int blue = graffiti.getResources().getColor(R.color.blue);
		assertEquals(blue, graffiti.graffitiView.getBitmap().getPixel(30, 40));
		graffiti.findViewById(R.id.text_eraser).performClick();
		stroke(view);
		// The eraser clears the pixel to fully transparent, 0.
		assertEquals(0, graffiti.graffitiView.getBitmap().getPixel(30, 40));
		int[] steps = { R.id.tv_edit_backward, R.id.tv_edit_backward, R.id.tv_edit_forward };
		int[] after = { blue, 0, blue };
		// Undo removes the erase (blue again), a second undo removes the stroke (transparent), and
		// redo brings the stroke back (blue).
		for (int i = 0; i < steps.length; i++) {
			graffiti.findViewById(steps[i]).performClick();
			assertEquals(after[i], graffiti.graffitiView.getBitmap().getPixel(30, 40));
		}
		graffiti.findViewById(R.id.text_sure).performClick();
		// Only proves that confirming adds exactly one layer, since layers() asserts the count.
		newestLayer(made, 1);
	}

	/** Taps each swatch: it paints the colour it shows, and the colours differ and show on the white panel. */
	static void assertSwatchesPaintWhatTheyShow(ViewGroup swatches, IntSupplier painted) {
		Set<Integer> colours = new HashSet<Integer>();
		for (int i = 0; i < swatches.getChildCount(); i++) {
			swatches.getChildAt(i).performClick();
			// The colour is read from the bitmap the swatch displays, so what the user sees is
			// compared with what gets painted.
			int colour = shown((ImageView) swatches.getChildAt(i)).getPixel(0, 0);
			assertEquals(colour, painted.getAsInt());
			// HashSet.add returns false on a duplicate, so a repeated colour fails just as white
			// does.
			assertTrue(colour != Color.WHITE && colours.add(colour));
		}
	}

	@Test
	public void colourSwatchesOfTheDoodleAndTextToolsPaintTheColourTheyShow() {
		MadeActivity made = openEditor();
		MadeGraffitiActivity graffiti = openTool(made, R.id.made_graffiti, MadeGraffitiActivity.class);
		ViewGroup tool = (ViewGroup) ((ViewGroup) graffiti.findViewById(R.id.model_center_container2)).getChildAt(0);
		assertSwatchesPaintWhatTheyShow((ViewGroup) tool.findViewById(R.id.mode_center_container1), () -> graffiti.paint.getColor());
		MadeAddTextActivity text = openTool(made, R.id.made_text, MadeAddTextActivity.class);
		// The text tool's colour is its fontColors entry at the current index, resolved through
		// resources.
		assertSwatchesPaintWhatTheyShow((ViewGroup) text.findViewById(R.id.llay_made_color_container),
				() -> text.getResources().getColor(text.fontColors[text.colorIndex]));
	}

	@Test
	public void textToolsColourRowScrollsToEverySwatchAndTheLastPaintsItsColour() {
		MadeAddTextActivity text = openTool(openEditor(), R.id.made_text, MadeAddTextActivity.class);
		ViewGroup row = (ViewGroup) text.findViewById(R.id.llay_made_color_container);
		assertEquals(19, row.getChildCount());
		View decor = text.getWindow().getDecorView();
		Rect seen = new Rect();
		for (int i = 0; i < row.getChildCount(); i++) {
			View swatch = row.getChildAt(i);
			// Asks the enclosing scroller to bring the whole swatch into view at once; the assert
			// then needs the full width visible and inside the window's right edge.
			swatch.requestRectangleOnScreen(new Rect(0, 0, swatch.getWidth(), swatch.getHeight()), true);
			idle();
			assertTrue(swatch.getGlobalVisibleRect(seen) && seen.width() == swatch.getWidth() && seen.right <= decor.getWidth());
		}
		// After the loop seen holds the on-screen rect of the last swatch, so this tap at its
		// centre must reach swatch 18 through normal touch dispatch.
		tap(decor, seen.centerX(), seen.centerY());
		idle();
		assertEquals(18, text.colorIndex);
		assertEquals(shown((ImageView) row.getChildAt(18)).getPixel(0, 0), text.getResources().getColor(text.fontColors[18]));
	}

	static Bitmap shown(ImageView view) {
		// Holds only for views whose drawable is a BitmapDrawable.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void adjustToolFiltersAndAdjustsTheModelAndHandsItToTheSave() {
		MadeActivity made = openEditor();
		MadeAddjustActivity adjust = openTool(made, R.id.made_adjust, MadeAddjustActivity.class);
		LinearLayout filters = (LinearLayout) adjust.findViewById(R.id.mode_center_container1);
		// Eight filters, and the last one has an icon too.
		assertEquals(8, filters.getChildCount());
		assertNotNull(((ImageView) filters.getChildAt(7).findViewById(R.id.model_type_icon)).getDrawable());
		ImageView model = (ImageView) adjust.findViewById(R.id.made_model_icon);
		waitUntil(() -> shown(model).getPixel(0, 0) == 0xFFF5A623); // the model's front, orange
		filters.getChildAt(5).performClick(); // 底片
		assertEquals(0xFF0A59DC, shown(model).getPixel(0, 0));
		adjust.findViewById(R.id.radio_made_adjust_beauty).performClick();
		// The beauty tab shows the brightness seek bar.
		assertTrue(adjust.findViewById(R.id.seekbar_brightness).isShown());
		((SeekBar) adjust.findViewById(R.id.seekbar_brightness)).setProgress(200); // +73 on the model as loaded
		assertEquals(0xFFFFEF6C, shown(model).getPixel(0, 0));
		// Confirming finishes the tool and puts the adjusted model into the editor as layer 0,
		// with the same pixel.
		adjust.findViewById(R.id.text_sure).performClick();
		assertTrue(adjust.isFinishing());
		assertEquals(0xFFFFEF6C, ((SingleTouchImage) layers(made, 1).getChildAt(0)).getImageBitmap().getPixel(0, 0));
		adjust = openTool(made, R.id.made_adjust, MadeAddjustActivity.class);
		// Cancel also finishes the tool, and adds no layer.
		adjust.findViewById(R.id.text_cancel).performClick();
		assertTrue(adjust.isFinishing());
		tapRightAction(made);
		// The save action starts SaveWorkActivity with the work, which holds one element because
		// the cancelled visit added none.
		assertEquals(1, ((MadeWork) nextStarted(SaveWorkActivity.class).getSerializableExtra("EXTRA_MADE_WORK")).getElements().size());
	}
}
