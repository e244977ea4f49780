/*
 * Tests saving a design from the editor. The first test feeds a gallery picture into the puzzle
 * tool through the Gallery provider, then saves the work with a tag, name and description. It
 * checks the goods record and the uploaded files on LocalServer, then shares the work and opens it
 * as goods. The second test walks the save screen's refusals for a missing name, a missing
 * description and a signed-out user.
 */
package com.calrefen.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.User;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import localserver.LocalServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Saving a design from the editor: the work's pictures and record go to the server. */
public class SaveWorkTest extends MadeTestBase {

	/** The gallery the pick Intent's result is read from: one picture, at a file path. */
	public static class Gallery extends ContentProvider {
		/**
		 * Set by the test before the provider is queried.
		 */
		static String path;

		public boolean onCreate() {
			return true;
		}

		/**
		 * Ignores every argument and always returns one row whose DATA column is the path set
		 * above, whatever the URI.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		public String getType(Uri uri) {
			return "image/png";
		}

		/**
		 * Writes are not supported. insert returns null and delete and update report zero rows.
		 */
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void workIsUploadedWithItsTagThenSharedAndOpenedAsGoods() throws Exception {
		User user = signIn("13900001201", "secret");
		MadeActivity made = openEditor();
		File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
		// Files.copy without options throws if photo.png already exists in the files directory.
		Files.copy(new File("stubs/localserver/upload/goods/goods1_a.png").toPath(), photo.toPath());
		Gallery.path = photo.getAbsolutePath();
		Robolectric.buildContentProvider(Gallery.class).create("media");
		MadePuzzleActivity puzzle = openTool(made, R.id.made_puzzle, MadePuzzleActivity.class);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_from_photo).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(puzzle).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// Gallery ignores the URI's path, so this result yields the copied photo's path.
		shadowOf(puzzle).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		puzzle.findViewById(R.id.text_sure).performClick();
		// The picked file's absolute path becomes the newest layer's puzzle path.
		assertEquals(photo.getAbsolutePath(), newestLayer(made, 1).getPuzzlePath());

		SaveWorkActivity save = saveFromEditor(made);
		// There are four tag views, and tapping the one at index 1 gives tag id 2, as asserted
		// below.
		assertEquals(4, save.tagGroup.getChildCount());
		save.tagGroup.getChildAt(1).performClick();
		fill(save, R.id.et_work_name, "我的T恤", R.id.et_work_des, "送给朋友");
		// The test waits for the share dialog, and by then the work is on the server, where the
		// checks below read it.
		save.findViewById(R.id.tv_share_work).performClick();
		Dialog share = waitForDialog(R.id.tv_share_wechat_friend);
		List<Goods> works = LocalServer.goodsOfUser(user.getId());
		assertEquals(1, works.size());
		Goods work = works.get(0);
		assertEquals("我的T恤", work.getName());
		assertEquals("送给朋友", work.getSummary());
		assertEquals(2, work.getTag_id());
		assertEquals(11, work.getStylesecond_id());
		assertEquals(2, work.getState());
		// Uploads land under target/upload. The logo file must exist there, and the puzzle picture
		// must keep the original file's size.
		assertTrue(new File("target/upload", work.getLogoUrl()).isFile());
		// After saving, the element's puzzle path holds the uploaded name rather than the local
		// path set earlier.
		String photoName = save.madeWork.getElements().get(0).getPuzzlePath();
		assertEquals(photo.length(), new File("target/upload", photoName).length());

		share.findViewById(R.id.tv_share_wechat_friend).performClick();
		// The share count updates asynchronously after the friend share is tapped.
		waitUntil(() -> works.get(0).getShares() == 1);
		save.findViewById(R.id.tv_go_shopping).performClick();
		assertEquals(work.getId(), nextStarted(GoodsDetail.class).getIntExtra("goods_id", 0));
		// Going shopping opens the saved goods without storing a second copy.
		assertEquals(1, LocalServer.goodsOfUser(user.getId()).size());
		assertTrue(save.isFinishing());
		idle();
		assertTrue(made.isFinishing());
	}

	@Test
	public void savingNeedsANameADescriptionAndASignedInUser() {
		MadeActivity made = openEditor();
		SaveWorkActivity save = saveFromEditor(made);
		// With empty fields the right action is refused with the missing-name toast.
		tapRightAction(save);
		assertEquals("主人，请填写作品名称哦", latestToast());
		fill(save, R.id.et_work_name, "我的T恤", R.id.et_work_des, "");
		save.findViewById(R.id.tv_go_shopping).performClick();
		assertEquals("主人，请填写作品介绍哦", latestToast());
		// None of the refused attempts started an activity.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		fill(save, R.id.et_work_name, "我的T恤", R.id.et_work_des, "送给朋友");
		save.findViewById(R.id.tv_share_work).performClick();
		// Saving while signed out starts login with an extra whose value equals its key, and the
		// save screen stays open.
		Intent login = nextStarted(LoginActivity.class);
		assertEquals("EXTRA_SAVE_WORK_ACTIVITY", login.getStringExtra("EXTRA_SAVE_WORK_ACTIVITY"));
		assertFalse(save.isFinishing());
		idle();
	}
}
