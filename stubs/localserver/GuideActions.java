/*
 * Stands in for the app's backend: the shopping-guide actions (ACTIVITY, GUIDE_FIRST,
 * GUIDE_SECOND, GUIDE_GOODS, GUIDE_GOODS_HOT, GUID_SUBJECT, GUID_SUBJECT_DES, GUID_SUBJECT_UP,
 * GUIDE_SUBJECT_SHARE, GUIDE_SUBJECT_ACTION, SUBJECT_HIT) of the local server.
 */
package localserver;

import com.ixtelin.client.model.enumeration.AdType.AdTypes;
import com.ixtelin.client.model.message.ActivityReq;
import com.ixtelin.client.model.message.ActivityResp;
import com.ixtelin.client.model.message.ActivityRespBody;
import com.ixtelin.client.model.message.GuidSubjectDesReq;
import com.ixtelin.client.model.message.GuidSubjectDesResp;
import com.ixtelin.client.model.message.GuidSubjectDesRespBody;
import com.ixtelin.client.model.message.GuidSubjectReq;
import com.ixtelin.client.model.message.GuidSubjectReqBody;
import com.ixtelin.client.model.message.GuidSubjectResp;
import com.ixtelin.client.model.message.GuidSubjectRespBody;
import com.ixtelin.client.model.message.GuidSubjectUpReq;
import com.ixtelin.client.model.message.GuidSubjectUpReqBody;
import com.ixtelin.client.model.message.GuidSubjectUpResp;
import com.ixtelin.client.model.message.GuidSubjectUpRespBody;
import com.ixtelin.client.model.message.GuideFirstReq;
import com.ixtelin.client.model.message.GuideFirstResp;
import com.ixtelin.client.model.message.GuideFirstRespBody;
import com.ixtelin.client.model.message.GuideGoodsHotReq;
import com.ixtelin.client.model.message.GuideGoodsHotResp;
import com.ixtelin.client.model.message.GuideGoodsHotRespBody;
import com.ixtelin.client.model.message.GuideGoodsReq;
import com.ixtelin.client.model.message.GuideGoodsReqBody;
import com.ixtelin.client.model.message.GuideGoodsResp;
import com.ixtelin.client.model.message.GuideGoodsRespBody;
import com.ixtelin.client.model.message.GuideSecondReq;
import com.ixtelin.client.model.message.GuideSecondResp;
import com.ixtelin.client.model.message.GuideSecondRespBody;
import com.ixtelin.client.model.message.GuideSubjectActionCountReq;
import com.ixtelin.client.model.message.GuideSubjectActionCountResp;
import com.ixtelin.client.model.message.GuideSubjectActionCountRespBody;
import com.ixtelin.client.model.message.GuideSubjectShareReq;
import com.ixtelin.client.model.message.GuideSubjectShareResp;
import com.ixtelin.client.model.message.GuideSubjectShareRespBody;
import com.ixtelin.client.model.message.ReqHead.ActionType;
import com.ixtelin.client.model.message.RespBody.RespBodyStatus;
import com.ixtelin.client.model.message.SubjectHitReq;
import com.ixtelin.client.model.message.SubjectHitResp;
import com.ixtelin.client.model.message.SubjectHitRespBody;
import com.ixtelin.client.model.pojo.ActivityBean;
import com.ixtelin.client.model.pojo.GoodsAttr;
import com.ixtelin.client.model.pojo.GuideFirst;
import com.ixtelin.client.model.pojo.GuideGoods;
import com.ixtelin.client.model.pojo.GuideSecond;
import com.ixtelin.client.model.pojo.GuideSubject;
import com.ixtelin.client.model.pojo.Share;
import com.ixtelin.client.model.pojo.SubjectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import localserver.LocalServer.Call;
import localserver.LocalServer.Fail;

class GuideActions {

	/** The reply to the action, or null when it is not a guide action. */
	static Object handle(ActionType action, Call c) {
		State st = c.state;
		switch (action) {
		case ACTIVITY: {
			int type = c.parse(ActivityReq.class).getBody().getType();
			String slot = null;
			for (AdTypes t : AdTypes.values()) {
				if (t.getValue() == type) {
					slot = t.name();
				}
			}
			if (slot == null) {
				throw new Fail(RespBodyStatus.OTHER_ERROR);
			}
			List<ActivityBean> ads = new ArrayList<ActivityBean>();
			for (ActivityBean a : st.activities) {
				if (slot.equals(st.activitySlot.get(a))) {
					ads.add(State.copy(a, ActivityBean.class));
				}
			}
			List<SubjectType> types = new ArrayList<SubjectType>();
			for (SubjectType t : st.subjectTypes) {
				types.add(State.copy(t, SubjectType.class));
			}
			ActivityRespBody r = new ActivityRespBody();
			r.setActivities(ads);
			r.setSubjectTypes(types);
			return c.reply(ActivityResp.class, r);
		}
		case GUIDE_FIRST: {
			c.parse(GuideFirstReq.class);
			List<GuideFirst> list = new ArrayList<GuideFirst>();
			for (GuideFirst g : st.guideFirsts) {
				list.add(State.copy(g, GuideFirst.class));
			}
			GuideFirstRespBody r = new GuideFirstRespBody();
			r.setGuideFirsts(list);
			return c.reply(GuideFirstResp.class, r);
		}
		case GUIDE_SECOND: {
			Integer first = Integer.valueOf(c.parse(GuideSecondReq.class).getBody().getGuideFirstId());
			List<GuideSecond> seconds = new ArrayList<GuideSecond>();
			for (GuideSecond g : st.guideSeconds) {
				if (first.equals(st.guideSecondParent.get(Integer.valueOf(g.getId())))) {
					seconds.add(State.copy(g, GuideSecond.class));
				}
			}
			List<GoodsAttr> attrs = new ArrayList<GoodsAttr>();
			for (GoodsAttr a : st.guideAttrs) {
				if (first.equals(st.guideAttrParent.get(Integer.valueOf(a.getId())))) {
					attrs.add(State.copy(a, GoodsAttr.class));
				}
			}
			GuideSecondRespBody r = new GuideSecondRespBody();
			r.setGuideSeconds(seconds);
			r.setGoodsAttrs(attrs);
			return c.reply(GuideSecondResp.class, r);
		}
		case GUIDE_GOODS: {
			GuideGoodsReqBody b = c.parse(GuideGoodsReq.class).getBody();
			List<GuideGoods> list;
			if (b.getGuideSujectId() > 0) {
				list = st.subjectGoods(b.getGuideSujectId());
			} else {
				// GuideSecondActivity opens every entry as a Taobao item, so only those are listed.
				list = new ArrayList<GuideGoods>();
				for (GuideGoods g : st.guideGoods) {
					int[] k = st.guideGoodsKeys.get(Integer.valueOf(g.getId()));
					if (g.getGoodsType() == 1 && any(b.getGuideFirstId(), k[0]) && any(b.getGuideSecondId(), k[1])
							&& any(b.getGuideAttrId(), k[2])) {
						list.add(g);
					}
				}
				list = State.page(list, b.getPage());
			}
			GuideGoodsRespBody r = new GuideGoodsRespBody();
			r.setGuideGoods(copies(list));
			return c.reply(GuideGoodsResp.class, r);
		}
		case GUIDE_GOODS_HOT: {
			c.parse(GuideGoodsHotReq.class);
			List<GuideGoods> list = new ArrayList<GuideGoods>();
			for (GuideGoods g : st.guideGoods) { // Taobao items only, as above
				if (g.getGoodsType() == 1 && st.guideGoodsKeys.get(Integer.valueOf(g.getId()))[4] == 1) {
					list.add(g);
				}
			}
			GuideGoodsHotRespBody r = new GuideGoodsHotRespBody();
			r.setGuideGoods(copies(list));
			return c.reply(GuideGoodsHotResp.class, r);
		}
		case GUID_SUBJECT: {
			GuidSubjectReqBody b = c.parse(GuidSubjectReq.class).getBody();
			List<GuideSubject> list = new ArrayList<GuideSubject>();
			for (int i = st.subjects.size() - 1; i >= 0; i--) { // newest first
				GuideSubject g = st.subjects.get(i);
				if (any(b.getSubjectTypeId(), st.subjectType.get(Integer.valueOf(g.getId())).intValue())) {
					list.add(st.view(g, b.getUserId()));
				}
			}
			GuidSubjectRespBody r = new GuidSubjectRespBody();
			r.setGuideSubjects(State.page(list, b.getPage()));
			return c.reply(GuidSubjectResp.class, r);
		}
		case GUID_SUBJECT_DES: {
			int id = c.parse(GuidSubjectDesReq.class).getBody().getGuidSubjectId();
			GuidSubjectDesRespBody r = new GuidSubjectDesRespBody();
			r.setGuideSubject(st.view(LocalServer.found(st.subject(id)), c.sessionUser()));
			return c.reply(GuidSubjectDesResp.class, r);
		}
		case GUID_SUBJECT_UP: {
			GuidSubjectUpReqBody b = c.parse(GuidSubjectUpReq.class).getBody();
			int userId = c.user(b.getUserId());
			GuideSubject g = LocalServer.found(st.subject(b.getGuideSubjectId()));
			Set<Integer> ups = st.subjectUps.get(Integer.valueOf(g.getId()));
			if (!ups.add(Integer.valueOf(userId))) {
				throw new Fail(RespBodyStatus.ISUPED);
			}
			g.setPraises(g.getPraises() + 1);
			return c.reply(GuidSubjectUpResp.class, new GuidSubjectUpRespBody());
		}
		case GUIDE_SUBJECT_SHARE: {
			Share in = c.parse(GuideSubjectShareReq.class).getBody().getShare();
			GuideSubject g = LocalServer.found(in == null ? null : st.subject(in.getGuide_subject_id()));
			Share s = GoodsActions.newShare(st, in);
			s.setGoodsUrl(g.getPic_path());
			g.setShares(g.getShares() + 1);
			GuideSubjectShareRespBody r = new GuideSubjectShareRespBody();
			r.setShare(State.copy(s, Share.class));
			return c.reply(GuideSubjectShareResp.class, r);
		}
		case GUIDE_SUBJECT_ACTION: {
			int id = c.parse(GuideSubjectActionCountReq.class).getBody().getGuideSubjectId();
			GuideSubject g = LocalServer.found(st.subject(id));
			GuideSubjectActionCountRespBody r = new GuideSubjectActionCountRespBody();
			r.setGuideSubjectUpCount(g.getPraises());
			r.setGuideSubjectShareCounts(g.getShares());
			return c.reply(GuideSubjectActionCountResp.class, r);
		}
		case SUBJECT_HIT: {
			int id = c.parse(SubjectHitReq.class).getBody().getSubjectId();
			GuideSubject g = LocalServer.found(st.subject(id));
			g.setHits(g.getHits() + 1);
			return c.reply(SubjectHitResp.class, new SubjectHitRespBody());
		}
		default:
			return null;
		}
	}

	/** A filter id of 0 matches everything. */
	private static boolean any(int wanted, int value) {
		return wanted == 0 || wanted == value;
	}

	private static List<GuideGoods> copies(List<GuideGoods> list) {
		List<GuideGoods> out = new ArrayList<GuideGoods>();
		for (GuideGoods g : list) {
			out.add(State.copy(g, GuideGoods.class));
		}
		return out;
	}
}
