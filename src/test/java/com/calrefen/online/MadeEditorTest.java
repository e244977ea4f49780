package com.calrefen.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.calrefen.online.widget.CustomActionBar;
import com.calrefen.online.widget.SingleTouchImage;
import com.ixtelin.client.model.pojo.MadeWork;
import com.ixtelin.client.model.pojo.StyleFirst;
import com.ixtelin.client.model.pojo.StyleSecond;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The custom-made grid and the product editor's canvas. */
public class MadeEditorTest extends MadeTestBase {

	@Test
	public void styleGridFromTheMainScreenOpensTheEditor() {
		MainActivity2 main = launch(MainActivity2.class);
		((FrameLayout) main.findViewById(R.id.flay_main_con)).getChildAt(
				((FrameLayout) main.findViewById(R.id.flay_main_con)).getChildCount() - 1).performClick();
		CustomMadeActivity custom = follow(CustomMadeActivity.class);
		final GridView grid = (GridView) custom.findViewById(R.id.grid_content);
		waitUntil(new Check() {
			public boolean done() {
				return grid.getAdapter() != null;
			}
		});
		assertEquals(3, grid.getAdapter().getCount());
		tapGrid(grid, 1);
		StyleFirst first = (StyleFirst) nextStarted(MadeActivity.class).getSerializableExtra("EXTRA_STYLE_FIRST");
		assertEquals(2, first.getId());
	}

	@Test
	public void editorShowsFrontAndBackAndOpensEveryTool() {
		MadeActivity made = openEditor();
		assertEquals(11, made.styleSecond.getId());
		final MadeActivity m = made;
		CheckBox side = (CheckBox) made.findViewById(R.id.cb_model_pros_cons);
		side.setPressed(true);
		side.performClick();
		assertEquals(MadeActivity.SIDE_NEGATIVE, made.currentSide);
		waitUntil(new Check() {
			public boolean done() {
				return m.negBitmap != null;
			}
		});
		int[] tabs = { R.id.made_type, R.id.made_puzzle, R.id.made_comic, R.id.made_graffiti, R.id.made_text, R.id.made_adjust };
		Class<?>[] tools = { MadeTypeActivity.class, MadePuzzleActivity.class, MadeComicActivity.class,
				MadeGraffitiActivity.class, MadeAddTextActivity.class, MadeAddjustActivity.class };
		for (int i = 0; i < tabs.length; i++) {
			made.findViewById(tabs[i]).performClick();
			@SuppressWarnings("unchecked")
			Intent tool = nextStarted((Class<? extends android.app.Activity>) tools[i]);
			if (i > 0) {
				assertEquals(11, ((StyleSecond) tool.getSerializableExtra("EXTRA_STYLE_SECOND")).getId());
			}
		}
	}
}
