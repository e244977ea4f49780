/*
 * Runs the app's register and login services, obtained from ServiceFactory, against the local
 * server, and checks HttpEngine's request cache. Reply turns each asynchronous callback into a
 * blocking take() with a timeout, so the tests read results in order. The cache test stops the
 * inherited server to prove that an answer came from the cache.
 */
package com.ixtelin.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;


import com.calrefen.online.AppTest;
import com.ixtelin.client.model.message.LoginResp;
import com.ixtelin.client.model.message.RegisterResp;
import com.ixtelin.client.model.message.RespBody.RespBodyStatus;
import com.ixtelin.service.impl.ServiceFactory;
import com.ixtelin.service.util.HttpEngine;
import com.ixtelin.service.util.SystemInfo;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The app's own services against the server replacement on this machine. */
public class ServiceLayerTest extends AppTest {

	/**
	 * The callback may arrive on another thread, and the queue hands the result to the test
	 * thread. A null bean is queued as the string "null" because LinkedBlockingQueue rejects null
	 * elements, and take() turns it back into null.
	 */
	static class Reply<T> extends ServiceCallBack<T> {
		final LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<Object>();

		@Override
		public void callBack(T bean) {
			queue.add(bean == null ? "null" : bean);
		}

		@SuppressWarnings("unchecked")
		T take() throws InterruptedException {
			// Waits at most 10 seconds; a missing reply fails the test with "no reply" instead of
			// hanging.
			Object value = queue.poll(10, TimeUnit.SECONDS);
			assertNotNull("no reply", value);
			return "null".equals(value) ? null : (T) value;
		}
	}

	private RespBodyStatus register(String phone, String password) throws Exception {
		Reply<RegisterResp> reply = new Reply<RegisterResp>();
		// "1234" is passed as the verification code argument for every registration.
		ServiceFactory.getRegisterService().asyncObtainRegister(phone, password, "1234", reply);
		return reply.take().getBody().getStatus();
	}

	private LoginResp logIn(String phone, String password) throws Exception {
		Reply<LoginResp> reply = new Reply<LoginResp>();
		ServiceFactory.getLoginService().asyncObtainLogin(phone, password, reply);
		return reply.take();
	}

	@Test
	public void registerThenLogIn() throws Exception {
		assertEquals(RespBodyStatus.OK, register("13900000001", "secret1"));
		// Registering the same phone again fails with a different password too, so the phone alone
		// decides.
		assertEquals(RespBodyStatus.MOBILE_REGISTERWD_ERROR, register("13900000001", "other2"));

		assertEquals(RespBodyStatus.MOBILE_LOG_IN_VERIFY_ERROR,
				logIn("13900000001", "wrong1").getBody().getStatus());
		// A phone that was never registered reports MOBILE_UN_REGISTER, not a verify error.
		assertEquals(RespBodyStatus.MOBILE_UN_REGISTER,
				logIn("13900000002", "secret1").getBody().getStatus());
		LoginResp ok = logIn("13900000001", "secret1");
		assertEquals(RespBodyStatus.OK, ok.getBody().getStatus());
		assertEquals("13900000001", ok.getBody().getUser().getPhone());
	}

	@Test
	public void cachedRequestIsAnsweredFromTheCacheOnceStored() {
		String request = "{\"head\":{\"action\":\"TAG\"},\"body\":{}}";
		// Nothing is stored under "tags" yet, so a cache-only request returns null.
		assertNull(HttpEngine.postCacheRequest(SystemInfo.CLIENT_URL, request, "tags",
				BaseService.RequestType.FROM_CACHE));

		// FROM_AUTO goes to the server and, as the last assertion shows, stores the reply under
		// "tags".
		String fromNet = HttpEngine.postCacheRequest(SystemInfo.CLIENT_URL, request, "tags",
				BaseService.RequestType.FROM_AUTO);
		assertNotNull(fromNet);
		// With the server stopped, the cache is the only place the final answer can come from.
		server.stop();

		assertEquals(fromNet, HttpEngine.postCacheRequest(SystemInfo.CLIENT_URL, request, "tags",
				BaseService.RequestType.FROM_CACHE));
	}
}
