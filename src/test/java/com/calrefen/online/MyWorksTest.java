/*
 * Exercises the works list end to end against LocalServer, reading its Goods records directly to
 * see what each tap changed. The first test saves a design from the editor and follows into
 * MyWorks. It then likes, comments on, shares, opens, edits and deletes the single work, and
 * finally shows that editing the deleted work fails on every attempt. The second test stores the
 * demo user in preferences, opens MyWorks directly and walks through the edit screen's checks: no
 * change, an empty description, then a real change.
 */
package com.calrefen.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calrefen.online.util.PreferenceHelper;
import com.google.gson.Gson;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.User;

import localserver.LocalServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user's works: reached by saving a design, then opened, liked, commented on, edited, deleted. */
public class MyWorksTest extends MadeTestBase {

	@Test
	public void savedWorkIsListedAndCanBeLikedCommentedOpenedAndDeleted() throws Exception {
		User user = signIn("13900001202", "secret");
		MadeActivity made = openEditor();
		SaveWorkActivity save = saveFromEditor(made);
		fill(save, R.id.et_work_name, "作品一", R.id.et_work_des, "第一件");
		tapRightAction(save);
		// Saving finishes the save screen asynchronously, and idle then lets the editor finish
		// too.
		waitUntil(() -> save.isFinishing());
		idle();
		assertTrue(made.isFinishing());
		MyWorks works = follow(MyWorks.class);
		ListView list = (ListView) works.findViewById(R.id.gv_custommer_works);
		waitUntil(() -> list.getAdapter().getCount() == 1);
		// The user's only work on the server. Later assertions read its praises, comments, state
		// and name after each request.
		Goods goods = LocalServer.goodsOfUser(user.getId()).get(0);
		// A null convertView makes getView inflate a fresh row bound to the adapter's current
		// data.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("作品一", ((TextView) row.findViewById(R.id.tv_works_des)).getText().toString());

		row.findViewById(R.id.tv_works_up_count).performClick();
		// The like count is read from a newly built row, because the held row is not re-bound.
		waitUntil(() -> "1".equals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_works_up_count)).getText().toString()));
		assertEquals(1, goods.getPraises());

		row.findViewById(R.id.tv_comment_count).performClick();
		Dialog comment = waitForDialog(R.id.tv_sent_comment);
		((EditText) comment.findViewById(R.id.edit_comment)).setText("好看");
		comment.findViewById(R.id.tv_sent_comment).performClick();
		// The comment is checked on the server record, since no row text for it is asserted.
		waitUntil(() -> goods.getComments() == 1);

		row.findViewById(R.id.tv_share_count).performClick();
		// Only checks that the share sheet is showing, then dismisses it without sharing.
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq).isShown());
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_dismiss).performClick();

		// Item id 0 is passed, yet the goods id in the started intent matches the work, so it
		// comes from the row's data.
		list.performItemClick(row, 0, 0);
		assertEquals(goods.getId(), nextStarted(CommunityGoodsDetail.class).getIntExtra("goods_id", 0));
		// The edit screen is followed and kept so that it can still be used after the work is
		// deleted.
		row.findViewById(R.id.tv_edit).performClick();
		WorksEdit edit = follow(WorksEdit.class);

		row.findViewById(R.id.tv_del).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
		waitUntil(() -> list.getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, works.findViewById(R.id.layout_empty).getVisibility());
		// On the server, deleting sets the record's state to 0.
		assertEquals(0, goods.getState());
		// a deleted work can no longer be edited
		((EditText) edit.findViewById(R.id.edit_name)).setText("作品二");
		tapRightAction(edit);
		waitUntil(() -> string(R.string.toast_goods_edit_fail).equals(latestToast()));
		assertEquals("作品一", goods.getName());
		// saving the same text again sends it again rather than refusing it as unedited
		int toasts = ShadowToast.shownToastCount();
		tapRightAction(edit);
		waitUntil(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals(string(R.string.toast_goods_edit_fail), latestToast());
	}

	@Test
	public void editedNameAndSummaryAreSaved() {
		// Signs the demo user in by writing it as JSON to the config_user preference instead of
		// calling the login service.
		User demo = LocalServer.findUserByPhone("13800000000");
		new PreferenceHelper(RuntimeEnvironment.getApplication(), "config_user_info").putString("config_user", new Gson().toJson(demo));
		MyWorks works = launch(MyWorks.class); // as the me tab opens it
		ListView list = (ListView) works.findViewById(R.id.gv_custommer_works);
		// The demo user owns two works. Row 1 shows the first entry of the server's list, as the
		// name check below confirms.
		waitUntil(() -> list.getAdapter().getCount() == 2);
		list.getAdapter().getView(1, null, list).findViewById(R.id.tv_edit).performClick();
		WorksEdit edit = follow(WorksEdit.class);
		Goods goods = LocalServer.goodsOfUser(demo.getId()).get(0);
		assertEquals(goods.getName(), ((EditText) edit.findViewById(R.id.edit_name)).getText().toString());
		// Unchanged fields are refused at once with a toast, with no request to wait for.
		tapRightAction(edit);
		assertEquals(string(R.string.toast_works_is_not_edit), latestToast());
		((EditText) edit.findViewById(R.id.edit_des)).setText("");
		tapRightAction(edit);
		// An empty description is also refused before any request is sent.
		assertEquals(string(R.string.toast_des_is_empty), latestToast());
		fill(edit, R.id.edit_name, "新的名字", R.id.edit_des, "新的介绍");
		tapRightAction(edit);
		waitUntil(() -> string(R.string.toast_goods_edit_success).equals(latestToast()));
		assertEquals("新的名字", goods.getName());
		assertEquals("新的介绍", goods.getSummary());
	}
}
