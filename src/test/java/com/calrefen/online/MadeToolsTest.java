package com.calrefen.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.calrefen.online.cache.disk.CacheManager;
import com.calrefen.online.widget.GraffitiView;
import com.calrefen.online.widget.SingleTouchImage;
import com.ixtelin.client.model.pojo.MadeElementAttribute;
import com.ixtelin.client.model.pojo.Material;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The editor's tools: each is opened from the editor's tab and hands its element back to it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MadeToolsTest extends MadeTestBase {

	@Test
	public void textToolWritesInTheFontOnATemplateAndDownloadsMore() {
		MadeActivity made = openEditor();
		made.findViewById(R.id.made_text).performClick();
		MadeAddTextActivity text = follow(MadeAddTextActivity.class);
		assertNotNull(text.typeface);
		GridView grid = (GridView) text.findViewById(R.id.gv_made_center_content);
		assertEquals(4, grid.getAdapter().getCount());
		tapGrid(grid, 2);
		assertEquals("我爱你", text.inputText);
		assertEquals(6, text.colorIndex);
		SingleTouchImage image = (SingleTouchImage) text.findViewById(R.id.browseView1);
		assertEquals(View.VISIBLE, image.getVisibility());
		idle();
		tap(image, image.getWidth() / 2f, image.getHeight() / 2f);
		assertEquals(View.VISIBLE, text.findViewById(R.id.layout_edit).getVisibility());
		((EditText) text.findViewById(R.id.edit)).setText("Hi");
		text.findViewById(R.id.text_input_sure).performClick();
		((LinearLayout) text.findViewById(R.id.llay_made_color_container)).getChildAt(3).performClick();
		assertEquals(3, text.colorIndex);
		text.findViewById(R.id.text_sure).performClick();
		assertTrue(text.isFinishing());
		MadeElementAttribute attr = newestLayer(made, 1);
		assertEquals(2, attr.getElementType());
		assertEquals("Hi", attr.getTextContent());
		assertEquals(3, attr.getTextColor());
		assertEquals(1002, attr.getTextModelId());

		made.findViewById(R.id.made_text).performClick();
		text = follow(MadeAddTextActivity.class);
		tapGrid((GridView) text.findViewById(R.id.gv_made_center_content), 0);
		DownloadMadeTextActivity download = follow(DownloadMadeTextActivity.class);
		GridView list = (GridView) download.findViewById(R.id.gv_download_text_content);
		waitForAdapter(list, 3);
		final File thumb = new File(CacheManager.getImageDir(), "text2_thumb.png");
		thumb.delete();
		tapGrid(list, 1);
		waitUntil(new Check() {
			public boolean done() {
				return thumb.isFile();
			}
		});
		assertEquals("主人，下载成功啦！", latestToast());
		download.finish();
		made.findViewById(R.id.made_text).performClick();
		text = follow(MadeAddTextActivity.class);
		grid = (GridView) text.findViewById(R.id.gv_made_center_content);
		assertEquals(5, grid.getAdapter().getCount());
		tapGrid(grid, 1);
		assertEquals("我爱你", text.inputText);
		assertNotNull(text.canvasBitmap);
	}

	@Test
	public void puzzleToolPutsAPictureInABundledOrDownloadedFrame() {
		MadeActivity made = openEditor();
		made.findViewById(R.id.made_puzzle).performClick();
		MadePuzzleActivity puzzle = follow(MadePuzzleActivity.class);
		Dialog chooser = ShadowDialog.getLatestDialog();
		chooser.findViewById(R.id.tv_select_from_source).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(puzzle).getNextStartedActivityForResult();
		assertEquals(2, pick.requestCode);
		assertEquals(1, pick.intent.getIntExtra("EXTRA_STYLE_FIRST_ID", 0));
		PuzzleMaterialActivity materials = launch(PuzzleMaterialActivity.class, pick.intent);
		GridView grid = (GridView) materials.findViewById(R.id.gv_download_text_content);
		waitForAdapter(grid, 2);
		tapGrid(grid, 1);
		shadowOf(puzzle).receiveResult(pick.intent, shadowOf(materials).getResultCode(), shadowOf(materials).getResultIntent());
		GridView models = (GridView) puzzle.findViewById(R.id.gv_made_center_content);
		assertEquals(3, models.getAdapter().getCount());
		tapGrid(models, 1);
		assertEquals(2001, puzzle.selectedModel.getId());
		assertEquals(1, ((LinearLayout) puzzle.findViewById(R.id.llay_mask_content)).getChildCount());
		puzzle.findViewById(R.id.text_sure).performClick();
		MadeElementAttribute attr = newestLayer(made, 1);
		assertEquals(0, attr.getElementType());
		assertEquals(2001, attr.getPuzzleModelId());
		assertEquals(2, attr.getPuzzleMaterialId());
		assertFalse(attr.isLocal());
		assertEquals(160, attr.getPuzzleMaskW());

		made.findViewById(R.id.made_puzzle).performClick();
		puzzle = follow(MadePuzzleActivity.class);
		tapGrid((GridView) puzzle.findViewById(R.id.gv_made_center_content), 0);
		DownloadPuzzleModelActivity download = follow(DownloadPuzzleModelActivity.class);
		GridView list = (GridView) download.findViewById(R.id.gv_download_text_content);
		waitForAdapter(list, 3);
		final File mask = new File(CacheManager.getImageDir(), "mask3_thumb.png");
		final File frame = new File(CacheManager.getImageDir(), "frame3_thumb.png");
		mask.delete();
		frame.delete();
		tapGrid(list, 2);
		waitUntil(new Check() {
			public boolean done() {
				return mask.isFile() && frame.isFile();
			}
		});
		tapGrid(list, 2);
		assertEquals("已下载！", latestToast());
		download.finish();
		made.findViewById(R.id.made_puzzle).performClick();
		puzzle = follow(MadePuzzleActivity.class);
		models = (GridView) puzzle.findViewById(R.id.gv_made_center_content);
		assertEquals(4, models.getAdapter().getCount());
		tapGrid(models, 1);
		assertEquals(3, puzzle.selectedModel.getId());
		assertEquals(1, ((LinearLayout) puzzle.findViewById(R.id.llay_mask_content)).getChildCount());
	}

	@Test
	public void materialsComeByTypeAndPage() {
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PuzzleMaterialActivity.class);
		intent.putExtra("EXTRA_STYLE_FIRST_ID", 1);
		PuzzleMaterialActivity materials = launch(PuzzleMaterialActivity.class, intent);
		RadioGroup types = (RadioGroup) materials.findViewById(R.id.rg_material_top_group);
		GridView grid = (GridView) materials.findViewById(R.id.gv_download_text_content);
		waitForAdapter(grid, 2);
		assertEquals(2, types.getChildCount());
		assertEquals("文字", ((RadioButton) types.getChildAt(1)).getText().toString());
		((RadioButton) types.getChildAt(1)).performClick();
		waitForAdapter(grid, 1);
		assertEquals(3, materials.materialList.get(0).getId());
		materials.requestMaterials(1, 2, new com.ixtelin.client.model.pojo.Page(materials.loadedCount, 20));
		final PuzzleMaterialActivity m = materials;
		waitUntil(new Check() {
			public boolean done() {
				return string(R.string.toast_no_more_similar_goods).equals(latestToast());
			}
		});
		assertEquals(1, grid.getAdapter().getCount());
		tapGrid(grid, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
		assertEquals(3, ((Material) shadowOf(m).getResultIntent().getSerializableExtra("EXTRA_PUZZLE_MATERIAL")).getId());
	}

	@Test
	public void comicToolBuildsAFigureFromTheBundledParts() {
		MadeActivity made = openEditor();
		made.findViewById(R.id.made_comic).performClick();
		MadeComicActivity comic = follow(MadeComicActivity.class);
		GridView grid = (GridView) comic.findViewById(R.id.gv_made_center_content);
		assertEquals(2, grid.getAdapter().getCount());
		tapGrid(grid, 1);
		assertEquals(1, comic.half);
		comic.findViewById(R.id.radio_made_comic_hair).performClick();
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(1718, comic.shownMaterials.get(1).getId());
		tapGrid(grid, 1);
		comic.findViewById(R.id.radio_made_comic_style).performClick();
		tapGrid(grid, 1);
		comic.findViewById(R.id.radio_made_comic_face).performClick();
		tapGrid(grid, 1);
		assertEquals("comic_hair_f_01.PNG", comic.comicParts[8]);
		assertEquals("comic_body_f_01.PNG", comic.comicParts[9]);
		Bitmap figure = ((SingleTouchImage) comic.findViewById(R.id.browseView1)).getImageBitmap();
		assertEquals(380, figure.getHeight());
		assertEquals(Color.parseColor("#4e342e"), figure.getPixel(10, 10));
		comic.findViewById(R.id.text_sure).performClick();
		MadeElementAttribute attr = newestLayer(made, 1);
		assertEquals(1, attr.getElementType());
		assertEquals("comic_face_01.PNG", attr.getComicEles()[1]);
	}

	@Test
	public void graffitiToolDrawsErasesUndoesAndRedoes() {
		MadeActivity made = openEditor();
		made.findViewById(R.id.made_graffiti).performClick();
		MadeGraffitiActivity graffiti = follow(MadeGraffitiActivity.class);
		idle();
		GraffitiView view = graffiti.graffitiView;
		ViewGroup tool = (ViewGroup) ((ViewGroup) graffiti.findViewById(R.id.model_center_container2)).getChildAt(0);
		((LinearLayout) tool.findViewById(R.id.mode_center_container1)).getChildAt(2).performClick();
		((SeekBar) graffiti.findViewById(R.id.seekbar_brush)).setProgress(30);
		stroke(view, 20, 40);
		int blue = graffiti.getResources().getColor(R.color.blue);
		assertEquals(blue, view.getBitmap().getPixel(30, 40));
		assertEquals(30f, graffiti.paint.getStrokeWidth(), 0f);
		graffiti.findViewById(R.id.text_eraser).performClick();
		assertTrue(graffiti.findViewById(R.id.seekbar_eraser).isEnabled());
		stroke(view, 20, 40);
		assertEquals(0, view.getBitmap().getPixel(30, 40));
		graffiti.findViewById(R.id.tv_edit_backward).performClick();
		assertEquals(blue, view.getBitmap().getPixel(30, 40));
		graffiti.findViewById(R.id.tv_edit_backward).performClick();
		assertEquals(0, view.getBitmap().getPixel(30, 40));
		graffiti.findViewById(R.id.tv_edit_forward).performClick();
		assertEquals(blue, view.getBitmap().getPixel(30, 40));
		graffiti.findViewById(R.id.text_sure).performClick();
		newestLayer(made, 1);
	}

	static void stroke(View view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_MOVE, x + 10, y);
		touch(view, MotionEvent.ACTION_MOVE, x + 20, y);
		touch(view, MotionEvent.ACTION_UP, x + 30, y);
	}

	@Test
	public void adjustToolShowsFiltersAndRendersTheBars() {
		MadeActivity made = openEditor();
		made.findViewById(R.id.made_adjust).performClick();
		MadeAddjustActivity adjust = follow(MadeAddjustActivity.class);
		LinearLayout filters = (LinearLayout) adjust.findViewById(R.id.mode_center_container1);
		assertEquals(8, filters.getChildCount());
		assertNotNull(((ImageView) filters.getChildAt(7).findViewById(R.id.model_type_icon)).getDrawable());
		adjust.findViewById(R.id.radio_made_adjust_beauty).performClick();
		assertEquals(View.VISIBLE, adjust.findViewById(R.id.model_center_container2).getVisibility());
		ImageView preview = (ImageView) adjust.findViewById(R.id.made_model_icon);
		Object before = preview.getDrawable();
		((SeekBar) adjust.findViewById(R.id.seekbar_brightness)).setProgress(200);
		assertNotSame(before, preview.getDrawable());
	}
}
