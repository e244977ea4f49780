/*
 * Stands in for the app's backend: the HTTP/JSON server that com.ixtelin.service.* talks to (the
 * real one cannot be had). A small server on the JDK's com.sun.net.httpserver, state in memory,
 * seeded from stubs/localserver/seed.json. It serves
 *   POST /AppService/client  the JSON envelope, dispatched on head.action (see the *Actions files)
 *   POST /AppService/upload  multipart/form-data; each file part is stored under target/upload
 *   GET  /upload/...         stored files, then the seed files under stubs/localserver/upload
 *   GET  /query?type=&postid= the courier query, answered from the orders' delivery state
 * Paths are relative to the working directory (the project root). LocalServer.start(port) and
 * stop() for tests; main runs it alone (port 18080 unless one is given).
 */
package localserver;

import com.ixtelin.client.model.message.ReqHead;
import com.ixtelin.client.model.message.ReqHead.ActionType;
import com.ixtelin.client.model.message.RespBody;
import com.ixtelin.client.model.message.RespBody.RespBodyStatus;
import com.ixtelin.client.model.message.RespHead;
import com.ixtelin.client.model.message.RespHead.RespHeadStatus;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.Order;
import com.ixtelin.client.model.pojo.User;
import com.ixtelin.client.model.pojo.VersionInfo;
import com.ixtelin.client.model.util.MsgUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalServer {

	public static final int DEFAULT_PORT = 18080;
	/** Seed files (pictures, html, the update APK), read-only. */
	static final File SEED_DIR = new File("stubs/localserver/upload");
	/** Files posted to /AppService/upload and written by actions (USER_MODIFY heads). */
	static final File UPLOAD_DIR = new File("target/upload");

	private static LocalServer current;
	/** Set by a test: the version UPDATE_VERSION reports instead of the seed's. */
	private static VersionInfo versionOverride;
	static boolean verbose;

	final State state;


	/** Requests answered per action (a test hook). */
	final Map<ActionType, Integer> answered = new HashMap<ActionType, Integer>();
	private final HttpServer http;
	private final ExecutorService pool;

	private LocalServer(int port) throws IOException {
		state = State.load(new File("stubs/localserver/seed.json"));
		UPLOAD_DIR.mkdirs();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/AppService/client", new ClientHandler());
		http.createContext("/AppService/upload", new UploadHandler());
		http.createContext("/upload", new FileHandler());
		http.createContext("/query", new CourierHandler());
		pool = Executors.newFixedThreadPool(4);
		http.setExecutor(pool);
		http.start();
	}

	/** Starts a server with fresh state from the seed (port 0 picks a free port). */
	public static synchronized LocalServer start(int port) throws IOException {
		if (current != null) {
			current.stop();
		}
		current = new LocalServer(port);
		return current;
	}

	public synchronized void stop() {
		http.stop(0);
		pool.shutdownNow();
		synchronized (LocalServer.class) {
			if (current == this) {
				current = null;
			}
		}
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		verbose = true;
		LocalServer s = start(port);
		System.out.println("LocalServer listening on http://127.0.0.1:" + s.getPort());
	}

	// ---- test hooks (read state, set the version, move an order on) ----

	/** How many requests of the action this server has answered. */
	public static int answered(ActionType action) {
		synchronized (current.state) {
			Integer n = current.answered.get(action);
			return n == null ? 0 : n.intValue();
		}
	}

	public static User findUserByPhone(String phone) {
		State st = current.state;
		synchronized (st) {
			return st.userByPhone(phone);
		}
	}

	/** Every order of the user, cart items (state 1) included. */
	public static List<Order> ordersOfUser(int userId) {
		State st = current.state;
		synchronized (st) {
			List<Order> out = new ArrayList<Order>();
			for (Order o : st.orders) {
				if (o.getUserId() == userId) {
					out.add(o);
				}
			}
			return out;
		}
	}

	/** Every goods the user owns (works), deleted ones (state 0) included. */
	public static List<Goods> goodsOfUser(int userId) {
		State st = current.state;
		synchronized (st) {
			List<Goods> out = new ArrayList<Goods>();
			for (Goods g : st.goods) {
				if (g.getUser_id() == userId) {
					out.add(g);
				}
			}
			return out;
		}
	}

	/** Ships an order: state 3 with the courier company code and number /query answers for. */
	public static void shipOrder(int orderId, String deliveryCode, String deliveryNo) {
		State st = current.state;
		synchronized (st) {
			Order o = st.order(orderId);
			o.setState(3);
			o.setDeliveryCode(deliveryCode);
			o.setDeliveryNo(deliveryNo);
			st.shippedAt.put(Integer.valueOf(orderId), new Date());
		}
	}

	/** Sets an order's state (2 to ship, 4 complete, 5 cancelled...). */
	public static void setOrderState(int orderId, int orderState) {
		State st = current.state;
		synchronized (st) {
			st.order(orderId).setState(orderState);
		}
	}

	/** The version UPDATE_VERSION answers with for every channel; null goes back to the seed's. */
	public static void setVersion(String versionName, int versioncode) {
		if (versionName == null) {
			versionOverride = null;
			return;
		}
		VersionInfo v = new VersionInfo();
		v.setVersionName(versionName);
		v.setVersioncode(versioncode);
		v.setUpdate_url("apk/update.apk");
		v.setContent("<p>新版本 " + versionName + "</p>");
		versionOverride = v;
	}

	static VersionInfo getVersionOverride() {
		return versionOverride;
	}

	// ---- the envelope ----

	/** Only the head of a request; Gson drops the body and turns an unknown action into null. */
	static class Envelope {
		ReqHead head;
	}

	/** The reply to a request that names no action this server knows. */
	static class ErrorResp {
		RespHead head;
		RespBody body;
	}

	/** One request to /AppService/client: its text, session, and the helpers the actions share. */
	static class Call {
		final String text;
		final String transActionId;
		final String sessionId;
		final State state;

		Call(String text, String transActionId, String sessionId, State state) {
			this.text = text;
			this.transActionId = transActionId;
			this.sessionId = sessionId;
			this.state = state;
		}

		/** The request as the action's own XxxReq class. */
		<T> T parse(Class<T> reqClass) {
			T req = MsgUtil.str2Obj(text, reqClass);
			Object body;
			try {
				Field b = reqClass.getDeclaredField("body");
				b.setAccessible(true);
				body = req == null ? null : b.get(req);
			} catch (NoSuchFieldException e) {
				throw new RuntimeException(e);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
			if (body == null) {
				throw new BadRequest();
			}
			return req;
		}

		/** The user the session is bound to, 0 if none. */
		int sessionUser() {
			Integer id = state.sessions.get(sessionId);
			return id == null ? 0 : id.intValue();
		}

		void bind(int userId) {
			state.sessions.put(sessionId, Integer.valueOf(userId));
		}

		/** The given user id, or the session's user when it is 0; fails with MOBILE_UN_LOG_IN_ERROR. */
		int user(int userId) {
			int id = userId > 0 ? userId : sessionUser();
			if (id <= 0 || state.user(id) == null) {
				throw new Fail(RespBodyStatus.MOBILE_UN_LOG_IN_ERROR);
			}
			return id;
		}

		/** An XxxResp of the given class: head OK with the transaction id, and the body. */
		<T> T reply(Class<T> respClass, RespBody body) {
			try {
				if (body.getStatus() == null) {
					body.setStatus(RespBodyStatus.OK);
				}
				T resp = respClass.getDeclaredConstructor().newInstance();
				Field h = respClass.getDeclaredField("head");
				RespHead head = (RespHead) h.getType().getDeclaredConstructor().newInstance();
				head.setStatus(RespHeadStatus.OK);
				head.setTransActionId(transActionId);
				h.setAccessible(true);
				h.set(resp, head);
				Field b = respClass.getDeclaredField("body");
				b.setAccessible(true);
				b.set(resp, body);
				return resp;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** A business error: the action's reply carries this status. */
	static class Fail extends RuntimeException {
		final RespBodyStatus status;

		Fail(RespBodyStatus status) {
			super(status.name());
			this.status = status;
		}
	}

	/** The request text does not fit the action's request class. */
	static class BadRequest extends RuntimeException {
	}

	/** Fails with OTHER_ERROR when the thing looked up is missing. */
	static <T> T found(T o) {
		if (o == null) {
			throw new Fail(RespBodyStatus.OTHER_ERROR);
		}
		return o;
	}

	static RespBody status(RespBodyStatus s) {
		RespBody b = new RespBody();
		b.setStatus(s);
		return b;
	}

	class ClientHandler implements HttpHandler {
		@Override
		public void handle(HttpExchange ex) throws IOException {
			try {
				String sessionId = session(ex);
				String text = new String(readAll(ex.getRequestBody()), "UTF-8");
				Envelope env = MsgUtil.str2Obj(text, Envelope.class);
				ActionType action = env == null || env.head == null ? null : env.head.getAction();
				String tid = env == null || env.head == null ? null : env.head.getTransActionId();
				Object resp;
				synchronized (state) {
					resp = dispatch(action, new Call(text, tid, sessionId, state));
					Integer n = answered.get(action);
					answered.put(action, n == null ? 1 : n + 1);
				}
				if (verbose) {
					System.out.println(action + " " + MsgUtil.obj2Str(resp));
				}
				send(ex, 200, "application/json;charset=utf-8", MsgUtil.obj2Str(resp).getBytes("UTF-8"));
			} catch (RuntimeException e) {
				e.printStackTrace();
				send(ex, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
			}
		}
	}

	/** Runs the action; a Fail becomes an error reply with that status in the body. */
	static Object dispatch(ActionType action, Call c) {
		ErrorResp err = new ErrorResp();
		err.head = new RespHead(RespHeadStatus.OK, c.transActionId);
		if (action == null) {
			err.body = status(RespBodyStatus.HEAD_ERROR);
			return err;
		}
		try {
			Object resp = AccountActions.handle(action, c);
			if (resp == null) {
				resp = GoodsActions.handle(action, c);
			}
			if (resp == null) {
				resp = GuideActions.handle(action, c);
			}
			if (resp == null) {
				resp = OrderActions.handle(action, c);
			}
			if (resp == null) {
				resp = MiscActions.handle(action, c);
			}
			if (resp == null) {
				err.body = status(RespBodyStatus.OTHER_ERROR);
				return err;
			}
			return resp;
		} catch (Fail f) {
			err.body = status(f.status);
			return err;
		} catch (BadRequest e) {
			err.body = status(RespBodyStatus.HEAD_ERROR);
			return err;
		} catch (RuntimeException e) {
			// a request the action cannot work with (a missing part, a wrong id): still a body
			e.printStackTrace();
			err.body = status(RespBodyStatus.OTHER_ERROR);
			return err;
		}
	}

	/** The JSESSIONID of the request; a new one (sent back with Set-Cookie) when it has none we know. */
	private String session(HttpExchange ex) {
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (cookie != null) {
			for (String part : cookie.split(";")) {
				String p = part.trim();
				if (p.startsWith("JSESSIONID=")) {
					String id = p.substring("JSESSIONID=".length());
					synchronized (state) {
						if (state.sessions.containsKey(id)) {
							return id;
						}
					}
				}
			}
		}
		String id = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
		synchronized (state) {
			state.sessions.put(id, Integer.valueOf(0));
		}
		ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
		return id;
	}

	// ---- upload, files, courier ----

	class UploadHandler implements HttpHandler {
		@Override
		public void handle(HttpExchange ex) throws IOException {
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			byte[] data = readAll(ex.getRequestBody());
			int b = type == null ? -1 : type.indexOf("boundary=");
			if (!"POST".equals(ex.getRequestMethod()) || b < 0) {
				send(ex, 400, "application/json;charset=utf-8", "{\"status\":\"ERROR\"}".getBytes("UTF-8"));
				return;
			}
			String boundary = type.substring(b + "boundary=".length()).split(";")[0].trim();
			if (boundary.startsWith("\"")) {
				boundary = boundary.substring(1, boundary.length() - 1);
			}
			storeParts(data, ("--" + boundary).getBytes("ISO-8859-1"));
			send(ex, 200, "application/json;charset=utf-8", "{\"status\":\"OK\"}".getBytes("UTF-8"));
		}
	}

	/** Writes every part that has a file name to UPLOAD_DIR under that (base) name. */
	static void storeParts(byte[] data, byte[] delim) throws IOException {
		int pos = indexOf(data, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 2 <= data.length && data[start] == '-' && data[start + 1] == '-') {
				break;
			}
			start += 2; // CRLF after the delimiter
			int next = indexOf(data, delim, start);
			if (next < 0) {
				break;
			}
			int headEnd = indexOf(data, "\r\n\r\n".getBytes("ISO-8859-1"), start);
			if (headEnd > 0 && headEnd < next) {
				String headers = new String(data, start, headEnd - start, "UTF-8");
				String name = fileName(headers);
				int end = next - 2; // CRLF before the next delimiter
				if (name != null && end >= headEnd + 4) {
					File f = new File(UPLOAD_DIR, name);
					f.getParentFile().mkdirs();
					FileOutputStream out = new FileOutputStream(f);
					out.write(data, headEnd + 4, end - headEnd - 4);
					out.close();
				}
			}
			pos = next;
		}
	}

	private static String fileName(String headers) {
		int i = headers.indexOf("filename=\"");
		if (i < 0) {
			return null;
		}
		String name = headers.substring(i + 10, headers.indexOf('"', i + 10));
		name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
		return name.length() == 0 || name.startsWith(".") ? null : name;
	}

	private static int indexOf(byte[] data, byte[] pat, int from) {
		outer:
		for (int i = from; i <= data.length - pat.length; i++) {
			for (int j = 0; j < pat.length; j++) {
				if (data[i + j] != pat[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	class FileHandler implements HttpHandler {
		@Override
		public void handle(HttpExchange ex) throws IOException {
			String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
			path = path.substring("/upload".length());
			while (path.startsWith("/")) {
				path = path.substring(1);
			}
			File f = null;
			if (path.length() > 0 && !path.contains("..")) {
				f = new File(UPLOAD_DIR, path);
				if (!f.isFile()) {
					f = new File(SEED_DIR, path);
				}
			}
			if (f == null || !f.isFile()) {
				send(ex, 404, "text/plain", "not found".getBytes("UTF-8"));
				return;
			}
			FileInputStream in = new FileInputStream(f);
			byte[] data = readAll(in);
			in.close();
			send(ex, 200, contentType(f.getName()), data);
		}
	}

	private static String contentType(String name) {
		String n = name.toLowerCase(Locale.US);
		if (n.endsWith(".png")) {
			return "image/png";
		}
		if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
			return "image/jpeg";
		}
		if (n.endsWith(".html") || n.endsWith(".htm")) {
			return "text/html;charset=utf-8";
		}
		if (n.endsWith(".apk")) {
			return "application/vnd.android.package-archive";
		}
		return "application/octet-stream";
	}

	/** The courier query's reply (the app reads it as its CurierInfo). */
	static class CourierInfo {
		String status;
		String message;
		List<CourierItem> data = new ArrayList<CourierItem>();
	}

	static class CourierItem {
		String time;
		String context;

		CourierItem(String time, String context) {
			this.time = time;
			this.context = context;
		}
	}

	class CourierHandler implements HttpHandler {
		@Override
		public void handle(HttpExchange ex) throws IOException {
			String type = null;
			String postid = null;
			String q = ex.getRequestURI().getRawQuery();
			if (q != null) {
				for (String kv : q.split("&")) {
					int i = kv.indexOf('=');
					if (i > 0) {
						String v = URLDecoder.decode(kv.substring(i + 1), "UTF-8");
						if ("type".equals(kv.substring(0, i))) {
							type = v;
						} else if ("postid".equals(kv.substring(0, i))) {
							postid = v;
						}
					}
				}
			}
			CourierInfo info;
			synchronized (state) {
				info = courier(type, postid);
			}
			send(ex, 200, "application/json;charset=utf-8", MsgUtil.obj2Str(info).getBytes("UTF-8"));
		}
	}

	/** The trace of the shipped order with this company code and number, newest first. */
	CourierInfo courier(String type, String postid) {
		CourierInfo info = new CourierInfo();
		Order order = null;
		for (Order o : state.orders) {
			if (type != null && postid != null && type.equals(o.getDeliveryCode())
					&& postid.equals(o.getDeliveryNo()) && (o.getState() == 3 || o.getState() == 4)) {
				order = o;
			}
		}
		if (order == null) {
			info.status = "201";
			info.message = "快递公司参数异常：单号不存在或者已经过期";
			return info;
		}
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		Date shipped = state.shippedAt.get(Integer.valueOf(order.getId()));
		if (shipped == null) {
			shipped = order.getCreatetime() != null ? order.getCreatetime() : new Date();
		}
		long t = shipped.getTime();
		if (order.getState() == 4) {
			info.data.add(new CourierItem(fmt.format(new Date(t + 3 * 3600000L)), "已签收，感谢使用"));
			info.data.add(new CourierItem(fmt.format(new Date(t + 2 * 3600000L)), "派件员正在派件"));
		}
		info.data.add(new CourierItem(fmt.format(new Date(t + 3600000L)), "快件已到达分拨中心"));
		info.data.add(new CourierItem(fmt.format(shipped), "卖家已发货，快递单号 " + order.getDeliveryNo()));
		info.status = "200";
		info.message = "ok";
		return info;
	}

	// ---- plumbing ----

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) != -1;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
		OutputStream out = ex.getResponseBody();
		out.write(data);
		out.close();
	}
}
