/*
 * Stands in for the app's backend: messages, feedback, version and the making catalogue
 * (TIDDING, TIDDING_DEL, TIDDING_LASTEST_TIME, FEEDBACK, FEEDBACK_LIST, UPDATE_VERSION,
 * STYLE_FIRST, STYLE_SECOND, MADE_TEXT, MADE_PUZZLE, PUZZLE_MATERIAL, GET_MATERIAL_TYPE,
 * GET_MATERIAL) of the local server.
 */
package localserver;

import com.ixtelin.client.model.message.FeedBackListReq;
import com.ixtelin.client.model.message.FeedBackListResp;
import com.ixtelin.client.model.message.FeedBackListRespBody;
import com.ixtelin.client.model.message.FeedBackReq;
import com.ixtelin.client.model.message.FeedBackReqBody;
import com.ixtelin.client.model.message.FeedBackResp;
import com.ixtelin.client.model.message.FeedBackRespBody;
import com.ixtelin.client.model.message.LastestTiddingTimeReq;
import com.ixtelin.client.model.message.LastestTiddingTimeResp;
import com.ixtelin.client.model.message.LastestTiddingTimeRespBody;
import com.ixtelin.client.model.message.MadePuzzleReq;
import com.ixtelin.client.model.message.MadePuzzleResp;
import com.ixtelin.client.model.message.MadePuzzleRespBody;
import com.ixtelin.client.model.message.MadeTextReq;
import com.ixtelin.client.model.message.MadeTextResp;
import com.ixtelin.client.model.message.MadeTextRespBody;
import com.ixtelin.client.model.message.MaterialReq;
import com.ixtelin.client.model.message.MaterialReqBody;
import com.ixtelin.client.model.message.MaterialResp;
import com.ixtelin.client.model.message.MaterialRespBody;
import com.ixtelin.client.model.message.MaterialTypeReq;
import com.ixtelin.client.model.message.MaterialTypeResp;
import com.ixtelin.client.model.message.MaterialTypeRespBody;
import com.ixtelin.client.model.message.PuzzleMaterialReq;
import com.ixtelin.client.model.message.PuzzleMaterialResp;
import com.ixtelin.client.model.message.PuzzleMaterialRespBody;
import com.ixtelin.client.model.message.ReqHead.ActionType;
import com.ixtelin.client.model.message.RespBody.RespBodyStatus;
import com.ixtelin.client.model.message.StyleFirstReq;
import com.ixtelin.client.model.message.StyleFirstResp;
import com.ixtelin.client.model.message.StyleFirstRespBody;
import com.ixtelin.client.model.message.StyleSecondReq;
import com.ixtelin.client.model.message.StyleSecondResp;
import com.ixtelin.client.model.message.StyleSecondRespBody;
import com.ixtelin.client.model.message.TidingDelReq;
import com.ixtelin.client.model.message.TidingDelResp;
import com.ixtelin.client.model.message.TidingDelRespBody;
import com.ixtelin.client.model.message.TidingReq;
import com.ixtelin.client.model.message.TidingResp;
import com.ixtelin.client.model.message.TidingRespBody;
import com.ixtelin.client.model.message.UpdateVersionReq;
import com.ixtelin.client.model.message.UpdateVersionResp;
import com.ixtelin.client.model.message.UpdateVersionRespBody;
import com.ixtelin.client.model.pojo.Feedback;
import com.ixtelin.client.model.pojo.MadeText;
import com.ixtelin.client.model.pojo.Material;
import com.ixtelin.client.model.pojo.MaterialType;
import com.ixtelin.client.model.pojo.PuzzleMaterial;
import com.ixtelin.client.model.pojo.PuzzleModel;
import com.ixtelin.client.model.pojo.StyleFirst;
import com.ixtelin.client.model.pojo.StyleSecond;
import com.ixtelin.client.model.pojo.Tiding;
import com.ixtelin.client.model.pojo.User;
import com.ixtelin.client.model.pojo.VersionInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import localserver.LocalServer.Call;
import localserver.LocalServer.Fail;

class MiscActions {

	/** The reply to the action, or null when this file does not serve it. */
	static Object handle(ActionType action, Call c) {
		State st = c.state;
		switch (action) {
		case TIDDING: {
			Integer userId = Integer.valueOf(c.user(c.parse(TidingReq.class).getBody().getUserId()));
			List<Tiding> list = new ArrayList<Tiding>();
			for (int i = st.tidings.size() - 1; i >= 0; i--) { // newest first
				Tiding t = st.tidings.get(i);
				if (userId.equals(st.tidingOwner.get(Integer.valueOf(t.getId())))) {
					list.add(State.copy(t, Tiding.class));
				}
			}
			TidingRespBody r = new TidingRespBody();
			r.setTidings(list);
			return c.reply(TidingResp.class, r);
		}
		case TIDDING_DEL: {
			int id = c.parse(TidingDelReq.class).getBody().getTidingId();
			Tiding t = null;
			for (Tiding x : st.tidings) {
				if (x.getId() == id) {
					t = x;
				}
			}
			st.tidings.remove(LocalServer.found(t));
			st.tidingOwner.remove(Integer.valueOf(id));
			return c.reply(TidingDelResp.class, new TidingDelRespBody());
		}
		case TIDDING_LASTEST_TIME: {
			Integer userId = Integer.valueOf(c.user(c.parse(LastestTiddingTimeReq.class).getBody().getUserId()));
			Date latest = null;
			for (Tiding t : st.tidings) {
				Date d = State.parseTime(t.getCreatetime());
				if (userId.equals(st.tidingOwner.get(Integer.valueOf(t.getId()))) && d != null
						&& (latest == null || d.after(latest))) {
					latest = d;
				}
			}
			LastestTiddingTimeRespBody r = new LastestTiddingTimeRespBody();
			r.setLastestTime(latest);
			return c.reply(LastestTiddingTimeResp.class, r);
		}
		case FEEDBACK: {
			FeedBackReqBody b = c.parse(FeedBackReq.class).getBody();
			int userId = c.user(b.getUserId());
			if (AccountActions.isEmpty(b.getContent())) {
				throw new Fail(RespBodyStatus.OTHER_ERROR);
			}
			Date now = new Date();
			addFeedback(st, userId, State.publicUser(st.user(userId)), b.getContent(), now);
			// the service desk's answer, a second later so that it sorts after the question
			addFeedback(st, userId, State.copy(st.serviceUser, User.class),
					st.feedbackReply, new Date(now.getTime() + 1000));
			return c.reply(FeedBackResp.class, new FeedBackRespBody());
		}
		case FEEDBACK_LIST: {
			FeedBackListReq req = c.parse(FeedBackListReq.class);
			Integer userId = Integer.valueOf(c.user(0)); // the request names no user: the session's
			List<Feedback> list = new ArrayList<Feedback>();
			for (int i = st.feedbacks.size() - 1; i >= 0; i--) { // newest first
				Feedback f = st.feedbacks.get(i);
				if (userId.equals(st.feedbackOwner.get(Integer.valueOf(f.getId())))) {
					list.add(State.copy(f, Feedback.class));
				}
			}
			FeedBackListRespBody r = new FeedBackListRespBody();
			r.setFeedbacks(State.page(list, req.getBody().getPage()));
			return c.reply(FeedBackListResp.class, r);
		}
		case UPDATE_VERSION: {
			String channel = c.parse(UpdateVersionReq.class).getBody().getChannel();
			VersionInfo v = LocalServer.getVersionOverride();
			if (v == null) {
				v = st.versions.get(channel);
			}
			if (v == null) {
				v = st.versions.get("yome");
			}
			UpdateVersionRespBody r = new UpdateVersionRespBody();
			r.setVersionInfo(State.copy(LocalServer.found(v), VersionInfo.class));
			return c.reply(UpdateVersionResp.class, r);
		}
		case STYLE_FIRST: {
			c.parse(StyleFirstReq.class);
			List<StyleFirst> list = new ArrayList<StyleFirst>();
			for (StyleFirst s : st.styleFirsts) {
				list.add(State.copy(s, StyleFirst.class));
			}
			StyleFirstRespBody r = new StyleFirstRespBody();
			r.setStyleFirstList(list);
			return c.reply(StyleFirstResp.class, r);
		}
		case STYLE_SECOND: {
			Integer first = Integer.valueOf(c.parse(StyleSecondReq.class).getBody().getStyleFirstId());
			List<StyleSecond> list = new ArrayList<StyleSecond>();
			for (StyleSecond s : st.styleSeconds) {
				if (first.equals(st.styleParent.get(Integer.valueOf(s.getId())))) {
					list.add(State.copy(s, StyleSecond.class));
				}
			}
			StyleSecondRespBody r = new StyleSecondRespBody();
			r.setStyleSeconds(list);
			return c.reply(StyleSecondResp.class, r);
		}
		case MADE_TEXT: {
			c.parse(MadeTextReq.class);
			List<MadeText> list = new ArrayList<MadeText>();
			for (MadeText m : st.madeTexts) {
				list.add(State.copy(m, MadeText.class));
			}
			MadeTextRespBody r = new MadeTextRespBody();
			r.setMadeText(list);
			return c.reply(MadeTextResp.class, r);
		}
		case MADE_PUZZLE: {
			c.parse(MadePuzzleReq.class);
			List<PuzzleModel> list = new ArrayList<PuzzleModel>();
			for (PuzzleModel m : st.puzzleModels) {
				list.add(State.copy(m, PuzzleModel.class));
			}
			MadePuzzleRespBody r = new MadePuzzleRespBody();
			r.setPuzzleModel(list);
			return c.reply(MadePuzzleResp.class, r);
		}
		case PUZZLE_MATERIAL: {
			c.parse(PuzzleMaterialReq.class);
			List<PuzzleMaterial> list = new ArrayList<PuzzleMaterial>();
			for (PuzzleMaterial m : st.puzzleMaterials) {
				list.add(State.copy(m, PuzzleMaterial.class));
			}
			PuzzleMaterialRespBody r = new PuzzleMaterialRespBody();
			r.setMadeText(list);
			return c.reply(PuzzleMaterialResp.class, r);
		}
		case GET_MATERIAL_TYPE: {
			Integer first = Integer.valueOf(c.parse(MaterialTypeReq.class).getBody().getStyleFirstId());
			List<MaterialType> list = new ArrayList<MaterialType>();
			for (MaterialType t : st.materialTypes) {
				if (first.equals(st.materialTypeStyle.get(Integer.valueOf(t.getId())))) {
					list.add(State.copy(t, MaterialType.class));
				}
			}
			MaterialTypeRespBody r = new MaterialTypeRespBody();
			r.setTypes(list);
			return c.reply(MaterialTypeResp.class, r);
		}
		case GET_MATERIAL: {
			MaterialReqBody b = c.parse(MaterialReq.class).getBody();
			List<Material> list = new ArrayList<Material>();
			for (Material m : st.materials) {
				int[] k = st.materialKeys.get(Integer.valueOf(m.getId()));
				if (k[0] == b.getStyleFirstId() && (b.getType() == 0 || k[1] == b.getType())) {
					list.add(State.copy(m, Material.class));
				}
			}
			MaterialRespBody r = new MaterialRespBody();
			r.setMaterials(State.page(list, b.getPage()));
			return c.reply(MaterialResp.class, r);
		}
		default:
			return null;
		}
	}

	private static void addFeedback(State st, int owner, User from, String content, Date time) {
		Feedback f = new Feedback();
		f.setId(st.newId());
		f.setUser(from);
		f.setContent(content);
		f.setCreatetime(time);
		st.feedbacks.add(f);
		st.feedbackOwner.put(Integer.valueOf(f.getId()), Integer.valueOf(owner));
	}
}
