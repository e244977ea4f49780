package localserver;

/** Lets the goods tests look at and move the running server's state. */
public class ServerPeek {

	/** How many shares the server recorded (SHARE), and whether the last was reported done (SHARE_SUCCESS). */
	public static String shares(LocalServer server) {
		synchronized (server.state) {
			int n = server.state.shares.size();
			return n + (n > 0 && server.state.sharesDone.contains(server.state.shares.get(n - 1).getId()) ? " done" : "");
		}
	}

	public static int praises(LocalServer server, int goodsId) {
		synchronized (server.state) {
			return server.state.goods(goodsId).getPraises();
		}
	}

	/** Takes goods off sale while a screen shows them. */
	public static void setGoodsState(LocalServer server, int goodsId, int goodsState) {
		synchronized (server.state) {
			server.state.goods(goodsId).setState(goodsState);
		}
	}
}
