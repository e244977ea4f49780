/*
 * Stands in for the app's backend: the goods, community and works actions (GOODS, GOODS_DES,
 * GOODS_MODIFY, GOODS_DEL, GOODS_SPECIAL, GOODS_ACTION, UP, UP_LIST, COMMENT, COMMENT_LIST,
 * SHARE, SHARE_SUCCESS, TAG, HOT_SEARCH, SEARCH, WORK_UPLOAD) of the local server.
 */
package localserver;

import com.ixtelin.client.model.enumeration.GoodsType.QueryType;
import com.ixtelin.client.model.message.CommentListReq;
import com.ixtelin.client.model.message.CommentListResp;
import com.ixtelin.client.model.message.CommentListRespBody;
import com.ixtelin.client.model.message.CommentReq;
import com.ixtelin.client.model.message.CommentResp;
import com.ixtelin.client.model.message.CommentRespBody;
import com.ixtelin.client.model.message.GoodsActionCountReq;
import com.ixtelin.client.model.message.GoodsActionCountResp;
import com.ixtelin.client.model.message.GoodsActionCountRespBody;
import com.ixtelin.client.model.message.GoodsDelReq;
import com.ixtelin.client.model.message.GoodsDelResp;
import com.ixtelin.client.model.message.GoodsDelRespBody;
import com.ixtelin.client.model.message.GoodsDesReq;
import com.ixtelin.client.model.message.GoodsDesReqBody;
import com.ixtelin.client.model.message.GoodsDesResp;
import com.ixtelin.client.model.message.GoodsDesRespBody;
import com.ixtelin.client.model.message.GoodsModifyReq;
import com.ixtelin.client.model.message.GoodsModifyResp;
import com.ixtelin.client.model.message.GoodsModifyRespBody;
import com.ixtelin.client.model.message.GoodsReq;
import com.ixtelin.client.model.message.GoodsReqBody;
import com.ixtelin.client.model.message.GoodsResp;
import com.ixtelin.client.model.message.GoodsRespBody;
import com.ixtelin.client.model.message.GoodsSpecialReq;
import com.ixtelin.client.model.message.GoodsSpecialResp;
import com.ixtelin.client.model.message.GoodsSpecialRespBody;
import com.ixtelin.client.model.message.HotSearchReq;
import com.ixtelin.client.model.message.HotSearchResp;
import com.ixtelin.client.model.message.HotSearchRespBody;
import com.ixtelin.client.model.message.MadeWorkReq;
import com.ixtelin.client.model.message.MadeWorkResp;
import com.ixtelin.client.model.message.MadeWorkRespBody;
import com.ixtelin.client.model.message.ReqHead.ActionType;
import com.ixtelin.client.model.message.RespBody.RespBodyStatus;
import com.ixtelin.client.model.message.SearchReq;
import com.ixtelin.client.model.message.SearchReqBody;
import com.ixtelin.client.model.message.SearchResp;
import com.ixtelin.client.model.message.SearchRespBody;
import com.ixtelin.client.model.message.ShareReq;
import com.ixtelin.client.model.message.ShareResp;
import com.ixtelin.client.model.message.ShareRespBody;
import com.ixtelin.client.model.message.ShareSuccessReq;
import com.ixtelin.client.model.message.ShareSuccessResp;
import com.ixtelin.client.model.message.ShareSuccessRespBody;
import com.ixtelin.client.model.message.TagReq;
import com.ixtelin.client.model.message.TagResp;
import com.ixtelin.client.model.message.TagRespBody;
import com.ixtelin.client.model.message.UpListReq;
import com.ixtelin.client.model.message.UpListResp;
import com.ixtelin.client.model.message.UpListRespBody;
import com.ixtelin.client.model.message.UpReq;
import com.ixtelin.client.model.message.UpResp;
import com.ixtelin.client.model.message.UpRespBody;
import com.ixtelin.client.model.pojo.Comment;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.GoodsAttr;
import com.ixtelin.client.model.pojo.GoodsBean;
import com.ixtelin.client.model.pojo.GuideGoods;
import com.ixtelin.client.model.pojo.MadeElementAttribute;
import com.ixtelin.client.model.pojo.MadeWork;
import com.ixtelin.client.model.pojo.Share;
import com.ixtelin.client.model.pojo.Tag;
import com.ixtelin.client.model.pojo.Up;
import com.ixtelin.client.model.pojo.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import localserver.LocalServer.Call;
import localserver.LocalServer.Fail;

class GoodsActions {

	/** The reply to the action, or null when it is not a goods action. */
	static Object handle(ActionType action, Call c) {
		State st = c.state;
		switch (action) {
		case GOODS: {
			GoodsRespBody r = new GoodsRespBody();
			r.setGoods(goodsList(st, c.parse(GoodsReq.class).getBody()));
			return c.reply(GoodsResp.class, r);
		}
		case GOODS_DES: {
			GoodsDesReqBody b = c.parse(GoodsDesReq.class).getBody();
			Goods g = LocalServer.found(st.goods(b.getGoodsId()));
			GoodsDesRespBody r = new GoodsDesRespBody();
			r.setGoods(detail(st, g, b.getUserId()));
			return c.reply(GoodsDesResp.class, r);
		}
		case GOODS_MODIFY: {
			Goods edit = c.parse(GoodsModifyReq.class).getBody().getGoods();
			Goods g = LocalServer.found(edit == null ? null : st.goods(edit.getId()));
			if (g.getState() != 2) {
				throw new Fail(RespBodyStatus.OTHER_ERROR);
			}
			g.setName(edit.getName());
			g.setSummary(edit.getSummary());
			return c.reply(GoodsModifyResp.class, new GoodsModifyRespBody());
		}
		case GOODS_DEL: {
			Goods g = LocalServer.found(st.goods(c.parse(GoodsDelReq.class).getBody().getGoodsId()));
			if (g.getState() != 2) {
				throw new Fail(RespBodyStatus.OTHER_ERROR);
			}
			g.setState(0);
			return c.reply(GoodsDelResp.class, new GoodsDelRespBody());
		}
		case GOODS_SPECIAL: {
			int id = c.parse(GoodsSpecialReq.class).getBody().getStyleSecondId();
			List<List<String>> pics = LocalServer.found(st.specialPics.get(Integer.valueOf(id)));
			GoodsSpecialRespBody r = new GoodsSpecialRespBody();
			r.setCraftPicPath(new ArrayList<String>(pics.get(0)));
			r.setIntruductionPicPath(new ArrayList<String>(pics.get(1)));
			r.setSpecPicPath(new ArrayList<String>(pics.get(2)));
			return c.reply(GoodsSpecialResp.class, r);
		}
		case GOODS_ACTION: {
			Goods g = LocalServer.found(st.goods(c.parse(GoodsActionCountReq.class).getBody().getGoodsId()));
			GoodsActionCountRespBody r = new GoodsActionCountRespBody();
			r.setGoodsUpCount(g.getPraises());
			r.setGoodsShareCounts(g.getShares());
			r.setGoodsCommentCounts(g.getComments());
			return c.reply(GoodsActionCountResp.class, r);
		}
		case UP: {
			Up up = c.parse(UpReq.class).getBody().getUp();
			if (up == null) {
				throw new LocalServer.BadRequest();
			}
			int userId = c.user(up.getUser_id());
			Goods g = LocalServer.found(st.goods(up.getGoods_id()));
			List<Integer> list = st.ups.get(Integer.valueOf(g.getId()));
			if (list.contains(Integer.valueOf(userId))) {
				throw new Fail(RespBodyStatus.ISUPED);
			}
			list.add(Integer.valueOf(userId));
			g.setPraises(g.getPraises() + 1);
			notifyOwner(st, g, userId, "收到一个赞", "赞了你的作品《" + g.getName() + "》");
			return c.reply(UpResp.class, new UpRespBody());
		}
		case UP_LIST: {
			int id = c.parse(UpListReq.class).getBody().getGoodsId();
			List<Integer> list = LocalServer.found(st.ups.get(Integer.valueOf(id)));
			List<User> users = new ArrayList<User>();
			for (int i = list.size() - 1; i >= 0; i--) {
				users.add(State.publicUser(st.user(list.get(i).intValue())));
			}
			UpListRespBody r = new UpListRespBody();
			r.setUsers(users);
			return c.reply(UpListResp.class, r);
		}
		case COMMENT: {
			Comment in = c.parse(CommentReq.class).getBody().getComment();
			if (in == null || AccountActions.isEmpty(in.getContent())) {
				throw new Fail(RespBodyStatus.OTHER_ERROR);
			}
			int userId = c.user(in.getUser() == null ? 0 : in.getUser().getId());
			Goods g = LocalServer.found(st.goods(in.getGoods_id()));
			Comment cm = new Comment();
			cm.setId(st.newId());
			cm.setGoods_id(g.getId());
			cm.setUser(State.publicUser(st.user(userId)));
			cm.setTarget_user(State.publicUser(st.user(g.getUser_id())));
			cm.setContent(in.getContent());
			cm.setCreatetime(State.now());
			st.comments.add(cm);
			g.setComments(g.getComments() + 1);
			notifyOwner(st, g, userId, "收到一条评论", in.getContent());
			return c.reply(CommentResp.class, new CommentRespBody());
		}
		case COMMENT_LIST: {
			int id = c.parse(CommentListReq.class).getBody().getGoodsId();
			LocalServer.found(st.goods(id));
			List<Comment> list = new ArrayList<Comment>();
			for (Comment cm : st.comments) {
				if (cm.getGoods_id() == id) {
					Comment v = State.copy(cm, Comment.class);
					v.setUser(State.publicUser(st.user(cm.getUser().getId())));
					list.add(v);
				}
			}
			CommentListRespBody r = new CommentListRespBody();
			r.setComments(list);
			return c.reply(CommentListResp.class, r);
		}
		case SHARE: {
			Share in = c.parse(ShareReq.class).getBody().getShare();
			Goods g = LocalServer.found(in == null ? null : st.goods(in.getGoods_id()));
			Share s = newShare(st, in);
			s.setGoodsUrl(g.getLogoUrl() != null ? g.getLogoUrl()
					: g.getPicPath() != null && !g.getPicPath().isEmpty() ? g.getPicPath().get(0) : null);
			g.setShares(g.getShares() + 1);
			ShareRespBody r = new ShareRespBody();
			r.setShare(State.copy(s, Share.class));
			return c.reply(ShareResp.class, r);
		}
		case SHARE_SUCCESS: {
			Share in = c.parse(ShareSuccessReq.class).getBody().getShare();
			Share s = null;
			for (Share x : st.shares) {
				if (in != null && x.getId() == in.getId()) {
					s = x;
				}
			}
			st.sharesDone.add(Integer.valueOf(LocalServer.found(s).getId()));
			return c.reply(ShareSuccessResp.class, new ShareSuccessRespBody());
		}
		case TAG: {
			c.parse(TagReq.class);
			List<Tag> tags = new ArrayList<Tag>();
			for (Tag t : st.tags) {
				if (t.getId() > 0) {
					tags.add(State.copy(t, Tag.class));
				}
			}
			TagRespBody r = new TagRespBody();
			r.setCommunityTagList(tags);
			return c.reply(TagResp.class, r);
		}
		case HOT_SEARCH: {
			c.parse(HotSearchReq.class);
			List<Map.Entry<String, Integer>> ranked = new ArrayList<Map.Entry<String, Integer>>(st.keywords.entrySet());
			Collections.sort(ranked, new ByCount());
			List<String> words = new ArrayList<String>();
			for (int i = 0; i < ranked.size() && i < 10; i++) {
				words.add(ranked.get(i).getKey());
			}
			HotSearchRespBody r = new HotSearchRespBody();
			r.setHotTagList(words);
			return c.reply(HotSearchResp.class, r);
		}
		case SEARCH: {
			SearchReqBody b = c.parse(SearchReq.class).getBody();
			String key = b.getKeyWords() == null ? "" : b.getKeyWords().trim();
			if (key.length() > 0 && (b.getPage() == null || b.getPage().getIndex() == 0)) {
				Integer n = st.keywords.get(key);
				st.keywords.put(key, Integer.valueOf(n == null ? 1 : n.intValue() + 1));
			}
			SearchRespBody r = new SearchRespBody();
			r.setGoods(State.page(search(st, key), b.getPage()));
			return c.reply(SearchResp.class, r);
		}
		case WORK_UPLOAD: {
			MadeWork w = c.parse(MadeWorkReq.class).getBody().getMadeWork();
			if (w == null || AccountActions.isEmpty(w.getPosPicPath())) {
				throw new Fail(RespBodyStatus.OTHER_ERROR);
			}
			int userId = c.user(w.getUserId());
			Goods g = new Goods();
			g.setId(st.newId());
			g.setState(2);
			g.setUser_id(userId);
			if (w.getWorkTag() != null) {
				g.setTag_id(w.getWorkTag().getId());
				Tag t = st.tag(w.getWorkTag().getId());
				g.setTagName(t != null ? t.getName() : w.getWorkTag().getName());
			}
			g.setName(w.getWorkName());
			g.setSummary(w.getWorkDes());
			List<String> pics = new ArrayList<String>();
			pics.add(w.getPosPicPath());
			if (!AccountActions.isEmpty(w.getNegPicPath())) {
				pics.add(w.getNegPicPath());
			}
			g.setPicPath(pics);
			g.setLogoUrl(w.getPosPicPath());
			g.setStylesecond_id(w.getStyleSecondId());
			Integer first = st.styleParent.get(Integer.valueOf(w.getStyleSecondId()));
			g.setStylefirst_id(first == null ? 0 : first.intValue());
			for (Goods cat : st.goods) {
				if (cat.getState() == 1 && cat.getStylesecond_id() == w.getStyleSecondId()) {
					g.setPrice(cat.getPrice());
					break;
				}
			}
			g.setAttrs(new ArrayList<GoodsAttr>());
			g.setCreatetime(new Date());
			st.goods.add(g);
			st.ups.put(Integer.valueOf(g.getId()), new ArrayList<Integer>());
			st.workElements.put(Integer.valueOf(g.getId()), w.getElements() == null
					? new ArrayList<MadeElementAttribute>() : w.getElements());
			MadeWorkRespBody r = new MadeWorkRespBody();
			r.setGoodsId(g.getId());
			return c.reply(MadeWorkResp.class, r);
		}
		default:
			return null;
		}
	}

	/** The GOODS lists: catalogue, community works, similar, one user's works. */
	private static List<Goods> goodsList(State st, GoodsReqBody b) {
		QueryType q = b.getQueryType();
		if (q == null) {
			throw new Fail(RespBodyStatus.OTHER_ERROR);
		}
		List<Goods> out = new ArrayList<Goods>();
		int viewer = b.getUserId();
		if (q == QueryType.HOME_GOODS) {
			for (Goods g : st.goods) {
				if (g.getState() == 1) {
					out.add(st.view(g, viewer));
				}
			}
			return State.page(out, b.getPage());
		}
		for (int i = st.goods.size() - 1; i >= 0; i--) { // newest first
			Goods g = st.goods.get(i);
			boolean take;
			if (q == QueryType.COMMUNITY_GOODS) {
				take = g.getState() == 2 && (b.getTagId() == 0 || g.getTag_id() == b.getTagId());
			} else if (q == QueryType.SIMILAR_GOODS) {
				take = g.getState() != 0 && g.getStylefirst_id() == b.getStylefirst_id();
			} else {
				take = g.getState() != 0 && g.getUser_id() == b.getUserId() && b.getUserId() > 0;
			}
			if (take) {
				out.add(st.view(g, viewer));
			}
		}
		return State.page(out, b.getPage());
	}

	/** GOODS_DES: the goods for the viewer, with the special pictures of its style. */
	private static Goods detail(State st, Goods g, int viewer) {
		Goods v = st.view(g, viewer);
		List<List<String>> pics = st.specialPics.get(Integer.valueOf(g.getStylesecond_id()));
		if (pics != null) {
			v.setCraftPicPath(new ArrayList<String>(pics.get(0)));
			v.setIntruductionPicPath(new ArrayList<String>(pics.get(1)));
			v.setSpecPicPath(new ArrayList<String>(pics.get(2)));
		}
		return v;
	}

	/** Catalogue goods (type 2) whose name or tag holds the key, and Taobao guide goods (type 1) whose name does. */
	private static List<GoodsBean> search(State st, String key) {
		List<GoodsBean> out = new ArrayList<GoodsBean>();
		if (key.length() == 0) {
			return out;
		}
		for (Goods g : st.goods) {
			if (g.getState() == 1 && (g.getName() != null && g.getName().contains(key)
					|| g.getTagName() != null && g.getTagName().contains(key))) {
				GoodsBean b = new GoodsBean();
				b.setId(g.getId());
				b.setGoodsType(Integer.valueOf(2));
				b.setName(g.getName());
				b.setPicPath(g.getLogoUrl());
				b.setPrice(g.getPrice());
				out.add(b);
			}
		}
		for (GuideGoods g : st.guideGoods) {
			if (g.getGoodsType() == 1 && g.getName() != null && g.getName().contains(key)) {
				GoodsBean b = new GoodsBean();
				b.setId(g.getId());
				b.setGoodsType(Integer.valueOf(1));
				b.setItemId(g.getItemId());
				b.setItemType(g.getItemType());
				b.setName(g.getName());
				b.setPicPath(g.getPicPath());
				b.setPrice(g.getPrice());
				out.add(b);
			}
		}
		return out;
	}

	/** Records a share (goods or guide subject) with a new id. */
	static Share newShare(State st, Share in) {
		Share s = State.copy(in, Share.class);
		s.setId(st.newId());
		st.shares.add(s);
		return s;
	}

	/** A tiding for the owner of a work when someone else acts on it. */
	private static void notifyOwner(State st, Goods g, int actor, String title, String text) {
		if (g.getUser_id() > 0 && g.getUser_id() != actor && st.user(g.getUser_id()) != null) {
			User u = st.user(actor);
			String who = u == null ? "" : u.getNickname() != null ? u.getNickname() : u.getPhone();
			st.addTiding(g.getUser_id(), title, who + "：" + text, null);
		}
	}

	/** Higher counts first. */
	static class ByCount implements java.util.Comparator<Map.Entry<String, Integer>> {
		@Override
		public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
			return b.getValue().compareTo(a.getValue());
		}
	}
}
