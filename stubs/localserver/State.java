/*
 * Stands in for the app's backend's database: the local server's state, in memory, loaded from
 * stubs/localserver/seed.json. Seed entries are the model classes' JSON plus a few keys that tie
 * them together here (styleFirstId, guideFirstId, guideSecondId, guideAttrId, subjectId,
 * subjectTypeId, hot, slot, frozen, a goods' giftboxId and greetingcardId, and a StyleSecond's special picture lists).
 * Callers hold the lock on the State object.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixtelin.client.model.pojo.ActivityBean;
import com.ixtelin.client.model.pojo.Comment;
import com.ixtelin.client.model.pojo.Consignee;
import com.ixtelin.client.model.pojo.Coupon;
import com.ixtelin.client.model.pojo.Feedback;
import com.ixtelin.client.model.pojo.Giftbox;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.GoodsAttr;
import com.ixtelin.client.model.pojo.Greetingcard;
import com.ixtelin.client.model.pojo.GuideFirst;
import com.ixtelin.client.model.pojo.GuideGoods;
import com.ixtelin.client.model.pojo.GuideSecond;
import com.ixtelin.client.model.pojo.GuideSubject;
import com.ixtelin.client.model.pojo.MadeElementAttribute;
import com.ixtelin.client.model.pojo.MadeText;
import com.ixtelin.client.model.pojo.Material;
import com.ixtelin.client.model.pojo.MaterialType;
import com.ixtelin.client.model.pojo.Order;
import com.ixtelin.client.model.pojo.Page;
import com.ixtelin.client.model.pojo.PuzzleMaterial;
import com.ixtelin.client.model.pojo.PuzzleModel;
import com.ixtelin.client.model.pojo.Share;
import com.ixtelin.client.model.pojo.StyleFirst;
import com.ixtelin.client.model.pojo.StyleSecond;
import com.ixtelin.client.model.pojo.SubjectType;
import com.ixtelin.client.model.pojo.Tag;
import com.ixtelin.client.model.pojo.Tiding;
import com.ixtelin.client.model.pojo.User;
import com.ixtelin.client.model.pojo.VersionInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class State {

	private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

	// accounts
	final List<User> users = new ArrayList<User>();
	final Set<Integer> frozen = new HashSet<Integer>();
	/** "thirdType:thirdId" -> user id */
	final Map<String, Integer> thirdLogins = new HashMap<String, Integer>();
	/** JSESSIONID -> user id (0 = none yet) */
	final Map<String, Integer> sessions = new HashMap<String, Integer>();
	/** user id -> {cid, deviceToken, platform} */
	final Map<Integer, String[]> pushBindings = new HashMap<Integer, String[]>();

	// goods and community
	final List<Goods> goods = new ArrayList<Goods>();
	/** goods id -> {giftboxId, greetingcardId} a new order of it gets (0 = none) */
	final Map<Integer, int[]> goodsGift = new HashMap<Integer, int[]>();
	/** goods id -> user ids that upped it, oldest first */
	final Map<Integer, List<Integer>> ups = new HashMap<Integer, List<Integer>>();
	final List<Comment> comments = new ArrayList<Comment>();
	final List<Share> shares = new ArrayList<Share>();
	final Set<Integer> sharesDone = new HashSet<Integer>();
	final Map<Integer, List<MadeElementAttribute>> workElements = new HashMap<Integer, List<MadeElementAttribute>>();
	final List<Tag> tags = new ArrayList<Tag>();
	final LinkedHashMap<String, Integer> keywords = new LinkedHashMap<String, Integer>();

	// making
	final List<StyleFirst> styleFirsts = new ArrayList<StyleFirst>();
	final List<StyleSecond> styleSeconds = new ArrayList<StyleSecond>();
	final Map<Integer, Integer> styleParent = new HashMap<Integer, Integer>();
	/** style second id -> {craft, introduction, spec} picture lists */
	final Map<Integer, List<List<String>>> specialPics = new HashMap<Integer, List<List<String>>>();
	final List<MadeText> madeTexts = new ArrayList<MadeText>();
	final List<PuzzleModel> puzzleModels = new ArrayList<PuzzleModel>();
	final List<PuzzleMaterial> puzzleMaterials = new ArrayList<PuzzleMaterial>();
	final List<MaterialType> materialTypes = new ArrayList<MaterialType>();
	final Map<Integer, Integer> materialTypeStyle = new HashMap<Integer, Integer>();
	final List<Material> materials = new ArrayList<Material>();
	/** material id -> {styleFirstId, type} */
	final Map<Integer, int[]> materialKeys = new HashMap<Integer, int[]>();

	// shop
	final List<Giftbox> giftboxes = new ArrayList<Giftbox>();
	final List<Greetingcard> greetingcards = new ArrayList<Greetingcard>();
	final List<Order> orders = new ArrayList<Order>();
	final Set<Integer> ordersDeleted = new HashSet<Integer>();
	final Map<Integer, Date> shippedAt = new HashMap<Integer, Date>();
	final List<Coupon> couponTemplates = new ArrayList<Coupon>();
	final List<Coupon> coupons = new ArrayList<Coupon>();
	final Map<Integer, Integer> couponOwner = new HashMap<Integer, Integer>();
	final Map<Integer, Integer> couponOrder = new HashMap<Integer, Integer>();
	final List<Consignee> consignees = new ArrayList<Consignee>();
	final Set<Integer> consigneesDeleted = new HashSet<Integer>();

	// guide
	final List<GuideFirst> guideFirsts = new ArrayList<GuideFirst>();
	final List<GuideSecond> guideSeconds = new ArrayList<GuideSecond>();
	final Map<Integer, Integer> guideSecondParent = new HashMap<Integer, Integer>();
	final List<GoodsAttr> guideAttrs = new ArrayList<GoodsAttr>();
	final Map<Integer, Integer> guideAttrParent = new HashMap<Integer, Integer>();
	final List<SubjectType> subjectTypes = new ArrayList<SubjectType>();
	final List<GuideSubject> subjects = new ArrayList<GuideSubject>();
	final Map<Integer, Integer> subjectType = new HashMap<Integer, Integer>();
	final Map<Integer, Set<Integer>> subjectUps = new HashMap<Integer, Set<Integer>>();
	final List<GuideGoods> guideGoods = new ArrayList<GuideGoods>();
	/** guide goods id -> {guideFirstId, guideSecondId, guideAttrId, subjectId, hot 0/1} */
	final Map<Integer, int[]> guideGoodsKeys = new HashMap<Integer, int[]>();
	final List<ActivityBean> activities = new ArrayList<ActivityBean>();
	final Map<ActivityBean, String> activitySlot = new IdentityHashMap<ActivityBean, String>();

	// messages, feedback, version
	final List<Tiding> tidings = new ArrayList<Tiding>();
	final Map<Integer, Integer> tidingOwner = new HashMap<Integer, Integer>();
	final List<Tiding> tidingTemplates = new ArrayList<Tiding>();
	final List<Feedback> feedbacks = new ArrayList<Feedback>();
	/** feedback id -> the user whose conversation it belongs to */
	final Map<Integer, Integer> feedbackOwner = new HashMap<Integer, Integer>();
	User serviceUser;
	String feedbackReply;
	final Map<String, VersionInfo> versions = new HashMap<String, VersionInfo>();

	private int nextId = 1000;

	/** A new id, above every seeded one. */
	int newId() {
		return ++nextId;
	}

	static State load(File seedFile) throws IOException {
		Reader in = new InputStreamReader(new FileInputStream(seedFile), "UTF-8");
		JsonObject seed;
		try {
			seed = JsonParser.parseReader(in).getAsJsonObject();
		} finally {
			in.close();
		}
		State s = new State();
		for (JsonObject o : rows(seed, "users")) {
			User u = GSON.fromJson(o, User.class);
			s.users.add(u);
			if (bool(o, "frozen")) {
				s.frozen.add(Integer.valueOf(u.getId()));
			}
		}
		s.serviceUser = GSON.fromJson(seed.get("serviceUser"), User.class);
		s.feedbackReply = seed.get("feedbackReply").getAsString();
		for (JsonObject o : rows(seed, "tags")) {
			s.tags.add(GSON.fromJson(o, Tag.class));
		}
		for (JsonObject o : rows(seed, "styleFirsts")) {
			s.styleFirsts.add(GSON.fromJson(o, StyleFirst.class));
		}
		for (JsonObject o : rows(seed, "styleSeconds")) {
			StyleSecond st = GSON.fromJson(o, StyleSecond.class);
			s.styleSeconds.add(st);
			Integer id = Integer.valueOf(st.getId());
			s.styleParent.put(id, Integer.valueOf(num(o, "styleFirstId")));
			List<List<String>> pics = new ArrayList<List<String>>();
			pics.add(strings(o, "craftPicPath"));
			pics.add(strings(o, "intruductionPicPath"));
			pics.add(strings(o, "specPicPath"));
			s.specialPics.put(id, pics);
		}
		for (JsonObject o : rows(seed, "goods")) {
			Goods g = GSON.fromJson(o, Goods.class);
			s.goods.add(g);
			s.ups.put(Integer.valueOf(g.getId()), new ArrayList<Integer>());
			s.goodsGift.put(Integer.valueOf(g.getId()), new int[] {num(o, "giftboxId"), num(o, "greetingcardId")});
		}
		for (JsonObject o : rows(seed, "giftboxes")) {
			s.giftboxes.add(GSON.fromJson(o, Giftbox.class));
		}
		for (JsonObject o : rows(seed, "greetingcards")) {
			s.greetingcards.add(GSON.fromJson(o, Greetingcard.class));
		}
		for (JsonObject o : rows(seed, "couponTemplates")) {
			s.couponTemplates.add(GSON.fromJson(o, Coupon.class));
		}
		for (JsonObject o : rows(seed, "tidingTemplates")) {
			s.tidingTemplates.add(GSON.fromJson(o, Tiding.class));
		}
		for (JsonObject o : rows(seed, "madeTexts")) {
			s.madeTexts.add(GSON.fromJson(o, MadeText.class));
		}
		for (JsonObject o : rows(seed, "puzzleModels")) {
			s.puzzleModels.add(GSON.fromJson(o, PuzzleModel.class));
		}
		for (JsonObject o : rows(seed, "puzzleMaterials")) {
			s.puzzleMaterials.add(GSON.fromJson(o, PuzzleMaterial.class));
		}
		for (JsonObject o : rows(seed, "materialTypes")) {
			MaterialType t = GSON.fromJson(o, MaterialType.class);
			s.materialTypes.add(t);
			s.materialTypeStyle.put(Integer.valueOf(t.getId()), Integer.valueOf(num(o, "styleFirstId")));
		}
		for (JsonObject o : rows(seed, "materials")) {
			Material m = GSON.fromJson(o, Material.class);
			s.materials.add(m);
			s.materialKeys.put(Integer.valueOf(m.getId()), new int[] {num(o, "styleFirstId"), num(o, "type")});
		}
		for (JsonObject o : rows(seed, "hotSearch")) {
			s.keywords.put(o.get("keyword").getAsString(), Integer.valueOf(num(o, "count")));
		}
		for (JsonObject o : rows(seed, "versions")) {
			s.versions.put(o.get("channel").getAsString(), GSON.fromJson(o, VersionInfo.class));
		}
		for (JsonObject o : rows(seed, "guideFirsts")) {
			s.guideFirsts.add(GSON.fromJson(o, GuideFirst.class));
		}
		for (JsonObject o : rows(seed, "guideSeconds")) {
			GuideSecond g = GSON.fromJson(o, GuideSecond.class);
			s.guideSeconds.add(g);
			s.guideSecondParent.put(Integer.valueOf(g.getId()), Integer.valueOf(num(o, "guideFirstId")));
		}
		for (JsonObject o : rows(seed, "guideAttrs")) {
			GoodsAttr a = GSON.fromJson(o, GoodsAttr.class);
			s.guideAttrs.add(a);
			s.guideAttrParent.put(Integer.valueOf(a.getId()), Integer.valueOf(num(o, "guideFirstId")));
		}
		for (JsonObject o : rows(seed, "subjectTypes")) {
			s.subjectTypes.add(GSON.fromJson(o, SubjectType.class));
		}
		for (JsonObject o : rows(seed, "guideSubjects")) {
			GuideSubject g = GSON.fromJson(o, GuideSubject.class);
			s.subjects.add(g);
			s.subjectType.put(Integer.valueOf(g.getId()), Integer.valueOf(num(o, "subjectTypeId")));
			s.subjectUps.put(Integer.valueOf(g.getId()), new HashSet<Integer>());
		}
		for (JsonObject o : rows(seed, "guideGoods")) {
			GuideGoods g = GSON.fromJson(o, GuideGoods.class);
			s.guideGoods.add(g);
			s.guideGoodsKeys.put(Integer.valueOf(g.getId()), new int[] {num(o, "guideFirstId"),
					num(o, "guideSecondId"), num(o, "guideAttrId"), num(o, "subjectId"), bool(o, "hot") ? 1 : 0});
		}
		for (GuideSubject g : s.subjects) {
			g.setGoodsNum(s.subjectGoods(g.getId()).size());
		}
		for (JsonObject o : rows(seed, "activities")) {
			ActivityBean a = GSON.fromJson(o, ActivityBean.class);
			s.activities.add(a);
			s.activitySlot.put(a, o.get("slot").getAsString());
		}
		return s;
	}

	private static List<JsonObject> rows(JsonObject seed, String key) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		JsonArray a = seed.getAsJsonArray(key);
		if (a != null) {
			for (JsonElement e : a) {
				out.add(e.getAsJsonObject());
			}
		}
		return out;
	}

	private static int num(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null ? 0 : e.getAsInt();
	}

	private static boolean bool(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e != null && e.getAsBoolean();
	}

	private static List<String> strings(JsonObject o, String key) {
		List<String> out = new ArrayList<String>();
		JsonArray a = o.getAsJsonArray(key);
		if (a != null) {
			for (JsonElement e : a) {
				out.add(e.getAsString());
			}
		}
		return out;
	}

	// ---- look-ups ----

	User user(int id) {
		for (User u : users) {
			if (u.getId() == id) {
				return u;
			}
		}
		return null;
	}

	/** By phone, or by e-mail (LOG_IN accepts either in its user field). */
	User userByPhone(String phone) {
		if (phone == null) {
			return null;
		}
		for (User u : users) {
			if (phone.equals(u.getPhone()) || phone.equals(u.getEmail())) {
				return u;
			}
		}
		return null;
	}

	Goods goods(int id) {
		for (Goods g : goods) {
			if (g.getId() == id) {
				return g;
			}
		}
		return null;
	}

	Order order(int id) {
		for (Order o : orders) {
			if (o.getId() == id) {
				return o;
			}
		}
		return null;
	}

	Consignee consignee(int id) {
		for (Consignee c : consignees) {
			if (c.getId() == id) {
				return c;
			}
		}
		return null;
	}

	GuideSubject subject(int id) {
		for (GuideSubject g : subjects) {
			if (g.getId() == id) {
				return g;
			}
		}
		return null;
	}

	StyleSecond styleSecond(int id) {
		for (StyleSecond s : styleSeconds) {
			if (s.getId() == id) {
				return s;
			}
		}
		return null;
	}

	Tag tag(int id) {
		for (Tag t : tags) {
			if (t.getId() == id) {
				return t;
			}
		}
		return null;
	}

	/** The guide goods of a subject, in seed order. */
	List<GuideGoods> subjectGoods(int subjectId) {
		List<GuideGoods> out = new ArrayList<GuideGoods>();
		for (GuideGoods g : guideGoods) {
			if (guideGoodsKeys.get(Integer.valueOf(g.getId()))[3] == subjectId) {
				out.add(g);
			}
		}
		return out;
	}

	/** A user as shown to others: no password. */
	static User publicUser(User u) {
		if (u == null) {
			return null;
		}
		User p = copy(u, User.class);
		p.setPassword(null);
		return p;
	}

	/** A deep copy through JSON, so a reply never shares objects with the state. */
	static <T> T copy(T o, Class<T> type) {
		return GSON.fromJson(GSON.toJson(o), type);
	}

	/** A goods as one viewer sees it: owner user, tag name, up flag for the viewer. */
	Goods view(Goods g, int viewer) {
		Goods v = copy(g, Goods.class);
		v.setUser(publicUser(user(g.getUser_id())));
		Tag t = tag(g.getTag_id());
		if (t != null) {
			v.setTagName(t.getName());
		}
		List<Integer> up = ups.get(Integer.valueOf(g.getId()));
		v.setUp(viewer > 0 && up != null && up.contains(Integer.valueOf(viewer)));
		return v;
	}

	GuideSubject view(GuideSubject g, int viewer) {
		GuideSubject v = copy(g, GuideSubject.class);
		Set<Integer> up = subjectUps.get(Integer.valueOf(g.getId()));
		v.setUp(viewer > 0 && up != null && up.contains(Integer.valueOf(viewer)));
		return v;
	}

	/** Adds a notification for a user. */
	void addTiding(int userId, String name, String content, String url) {
		Tiding t = new Tiding();
		t.setId(newId());
		t.setName(name);
		t.setContent(content);
		t.setUrl(url);
		t.setCreatetime(now());
		tidings.add(t);
		tidingOwner.put(Integer.valueOf(t.getId()), Integer.valueOf(userId));
	}

	/** A new user gets the welcome tidings and a coupon of each template. */
	void welcome(User u) {
		for (Tiding t : tidingTemplates) {
			addTiding(u.getId(), t.getName(), t.getContent(), t.getUrl());
		}
		for (Coupon t : couponTemplates) {
			Coupon c = copy(t, Coupon.class);
			c.setId(newId());
			c.setState(1);
			c.setCreatetime(now());
			coupons.add(c);
			couponOwner.put(Integer.valueOf(c.getId()), Integer.valueOf(u.getId()));
		}
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	static Date parseTime(String s) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(s);
		} catch (Exception e) {
			return null;
		}
	}

	/** items[index, index+size) of Page; null or size 0 means all. */
	static <T> List<T> page(List<T> items, Page page) {
		if (page == null || page.getSize() <= 0) {
			return items;
		}
		int from = Math.max(0, Math.min(page.getIndex(), items.size()));
		int to = Math.min(items.size(), from + page.getSize());
		return new ArrayList<T>(items.subList(from, to));
	}

	static BigDecimal money(BigDecimal b) {
		return b == null ? BigDecimal.ZERO : b;
	}
}
