/*
 * Sends JSON bodies by HTTP POST and fetches raw bytes by HTTP GET, with a one-request Apache
 * HttpClient built and shut down on every call. postRequest and postSSLRequest both delegate to
 * post, and postCacheRequest puts a FinalByte cache keyed by the caller in front of postRequest.
 * Every request sends the session id in SystemInfo.JSESSIONID as a cookie, and successful
 * responses may replace it, so that static field is state shared by all calls. Failures are
 * printed and reported as a null result rather than thrown.
 */
package com.ixtelin.service.util;

import android.util.Log;

import com.ixtelin.service.BaseService;
import com.ixtelin.service.cache.FinalByte;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class HttpEngine {

	private static final String SESSION_KEY = "JSESSIONID";
	/**
	 * Milliseconds: 3 s to connect, 5 s between reads, and 10 s to wait for a connection from the
	 * client's manager; since each call builds its own client, MAX_TOTAL caps connections inside
	 * that one client only.
	 */
	private static int TIMEOUT_CONNECTION = 3000;
	private static int TIMEOUT_SOCKET = 5000;
	private static int TIMEOUT_TOTAL = 10000;
	private static int MAX_TOTAL = 5;

	// 对外接口,供客户端调用
	public static String postRequest(String url, String dataSend) {
		return post(url, dataSend, false);
	}

	/**
	 * Returns the cached body for key when the request type allows it and the entry is non-empty,
	 * otherwise posts and caches a non-null response; returns null on a FROM_CACHE miss or a
	 * failed request.
	 */
	public static String postCacheRequest(String url, String dataSend,
			String key, BaseService.RequestType rt) {
		String respContent = null;
		FinalByte fb = FinalByte.create(SystemInfo.CTX);
		byte[] cache = null;
		// Only FROM_CACHE and FROM_AUTO read the cache; any other type leaves cache null and
		// always goes to the network.
		if (rt == BaseService.RequestType.FROM_CACHE || rt == BaseService.RequestType.FROM_AUTO) {
			cache = fb.getContentFromCache(key);
		}
		if (cache == null || cache.length == 0) {
			if (rt != BaseService.RequestType.FROM_CACHE) {
				respContent = postRequest(url, dataSend);
				if (respContent != null) {
					try {
						// The stored expiry is absolute: with EXPIRE_TIME of 3,600,000 ms, a
						// response fetched at time t expires at t plus one hour, and null
						// responses are never stored.
						fb.addContentToCache(key, respContent
								.getBytes(SystemInfo.SYS_CHARSET),System.currentTimeMillis() + SystemInfo.EXPIRE_TIME);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			try {
				respContent = new String(cache, SystemInfo.SYS_CHARSET);
			} catch (UnsupportedEncodingException e) {
				respContent = null;
				e.printStackTrace();
			}
		}
		return respContent;
	}

	public static String postSSLRequest(String url, String dataSend) {
		return post(url, dataSend, true);
	}

	// 对外接口,供客户端调用
	public static String post(String url, String dataSend, boolean isSSL) {
		String respContent = null;
		// 公有变量
		BasicHttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams,
				TIMEOUT_CONNECTION);
		HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_SOCKET);
		ConnManagerParams.setMaxTotalConnections(httpParams, MAX_TOTAL);
		ConnManagerParams.setTimeout(httpParams, TIMEOUT_TOTAL);
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		HttpPost httpPost = new HttpPost(url);
		HttpResponse httpResponse;

		InputStream is = null;
		ByteArrayOutputStream baos = null;
		GZIPInputStream gzipInputStream = null;

		// Cookie相关
		HttpContext localContext = new BasicHttpContext();
		CookieStore cookieStore = new BasicCookieStore();
		localContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

		// The scheme must be registered on this client before execute, because the client is
		// created fresh just above.
		if (isSSL) {
			// 为httpClient添加https支持
			setSSL(httpClient, SystemInfo.HTTPS_CER);
		}

		try {
			httpPost.setHeader("Content-type",
					"application/json;charset=" + SystemInfo.SYS_CHARSET);
			httpPost.addHeader("accept-encoding", "gzip, deflate");

			// The session id is sent as a raw Cookie header rather than through the cookie store,
			// so a new store per call still keeps the session.
			if (SystemInfo.JSESSIONID != null) {
				httpPost.setHeader("Cookie", SESSION_KEY + "="
						+ SystemInfo.JSESSIONID);
			}

			httpPost.setEntity(new StringEntity(dataSend,
					SystemInfo.SYS_CHARSET));

			httpResponse = httpClient.execute(httpPost, localContext);

			int resCode = httpResponse.getStatusLine().getStatusCode();
			Log.d(SystemInfo.LOG_TAG, "resCode=" + resCode);
			if (resCode == 200) {
				// Walks the cookies from last to first and copies any JSESSIONID whose value
				// differs; with two such cookies x then y, y is set first and x last, so the
				// earliest one in the list wins.
				List<Cookie> cookies = cookieStore.getCookies();
				if (!cookies.isEmpty()) {
					for (int i = cookies.size(); i > 0; i--) {
						Cookie cookie = cookies.get(i - 1);
						if (cookie.getName().equalsIgnoreCase(SESSION_KEY)) {
							String newSession = cookie.getValue();
							if (newSession != null
									&& (SystemInfo.JSESSIONID == null || !newSession
											.equals(SystemInfo.JSESSIONID))) {
								SystemInfo.JSESSIONID = cookie.getValue();
							}
						}
					}
				}
				// The decoder is picked by a case-insensitive substring test, checking gzip before
				// deflate, to match the "gzip, deflate" accepted above; any other or missing
				// encoding is read as plain text in SYS_CHARSET.
				if (httpResponse.getFirstHeader("Content-Encoding") != null
						&& httpResponse.getFirstHeader("Content-Encoding")
								.getValue().toLowerCase().indexOf("gzip") > -1) {
					byte[] buffer = new byte[1024];
					baos = new ByteArrayOutputStream();
					is = httpResponse.getEntity().getContent();
					gzipInputStream = new GZIPInputStream(is);
					for (int n = -1; (n = gzipInputStream.read(buffer)) != -1;) {
						baos.write(buffer, 0, n);
					}
					respContent = new String(baos.toByteArray(),
							SystemInfo.SYS_CHARSET);
				} else if (httpResponse.getFirstHeader("Content-Encoding") != null
						&& httpResponse.getFirstHeader("Content-Encoding")
								.getValue().toLowerCase().indexOf("deflate") > -1) {
					is = new InflaterInputStream(httpResponse.getEntity().getContent());
					respContent = EntityUtils.toString(new InputStreamEntity(is, -1),
							SystemInfo.SYS_CHARSET);
				} else {
					respContent = EntityUtils.toString(
							httpResponse.getEntity(), SystemInfo.SYS_CHARSET);
				}
				Log.d(SystemInfo.LOG_TAG, "respContent=" + respContent);
				respContent.getBytes();
			} else {
				respContent = null;
			}
			// Returning here still runs the finally block, which closes the streams and shuts the
			// client down.
			return respContent;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (gzipInputStream != null) {
				try {
					gzipInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Shutting down the manager frees this client's connections; nothing is reused between
			// calls.
			httpClient.getConnectionManager().shutdown();
		}
		return respContent;
	}

	/**
	 * Loads the X.509 certificate named by alias from the app assets into an in-memory keystore
	 * and registers an https scheme that trusts it; on any failure the error is printed and the
	 * client is left without that scheme.
	 */
	private static void setSSL(HttpClient httpClient, String alias) {
		InputStream is = null;
		try {
			is = SystemInfo.CTX.getAssets().open(alias);
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			Certificate ca = cf.generateCertificate(is);
			// A keystore must be loaded before entries are set; loading null creates it empty, so
			// the asset certificate is its only entry.
			KeyStore keyStore = KeyStore.getInstance("PKCS12", "BC");
			keyStore.load(null, null);
			keyStore.setCertificateEntry("trust", ca);
			SSLSocketFactory ssf = new SSLSocketFactory(keyStore);
			// 8443 is the port used for https URLs that give none.
			Scheme https = new Scheme("https", ssf, 8443);
			httpClient.getConnectionManager().getSchemeRegistry()
					.register(https);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (NoSuchProviderException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (KeyManagementException e) {
			e.printStackTrace();
		} catch (UnrecoverableKeyException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Returns the raw body for status 200, or null for other statuses or a caught exception; bytes
	 * are not decoded or decompressed.
	 */
	public static byte[] get(String url) {

		byte[] respContent = null;

		// 公有变量
		BasicHttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams,
				TIMEOUT_CONNECTION);
		HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_SOCKET);
		ConnManagerParams.setMaxTotalConnections(httpParams, MAX_TOTAL);
		ConnManagerParams.setTimeout(httpParams, TIMEOUT_TOTAL);
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		HttpGet httpGet = new HttpGet(url);
		HttpResponse httpResponse;

		InputStream is = null;
		ByteArrayOutputStream baos = null;

		// Cookie相关
		HttpContext localContext = new BasicHttpContext();
		CookieStore cookieStore = new BasicCookieStore();
		localContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

		try {

			if (SystemInfo.JSESSIONID != null) {
				httpGet.setHeader("Cookie", SESSION_KEY + "="
						+ SystemInfo.JSESSIONID);
			}

			httpResponse = httpClient.execute(httpGet, localContext);

			int resCode = httpResponse.getStatusLine().getStatusCode();
			Log.d(SystemInfo.LOG_TAG, "resCode=" + resCode);
			if (resCode == 200) {
				List<Cookie> cookies = cookieStore.getCookies();
				if (!cookies.isEmpty()) {
					for (int i = cookies.size(); i > 0; i--) {
						Cookie cookie = cookies.get(i - 1);
						if (cookie.getName().equalsIgnoreCase(SESSION_KEY)) {
							// Unlike post, a cookie only replaces a session id that already
							// exists, so a GET never starts a session.
							if (SystemInfo.JSESSIONID != null
									&& cookie.getValue() != null
									&& !SystemInfo.JSESSIONID.equals(cookie
											.getValue())) {
								SystemInfo.JSESSIONID = cookie.getValue();
							}
						}
					}
				}
				byte[] readBuffer = new byte[1024];
				baos = new ByteArrayOutputStream();
				is = httpResponse.getEntity().getContent();
				// Copies the body in 1024-byte chunks until read returns -1 at end of stream.
				for (int n = -1; (n = is.read(readBuffer)) != -1;) {
					baos.write(readBuffer, 0, n);
				}
				respContent = baos.toByteArray();
				Log.d(SystemInfo.LOG_TAG, "respContent.length="
						+ respContent.length);
			} else {
				respContent = null;
			}
			return respContent;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			httpClient.getConnectionManager().shutdown();
		}
		return respContent;
	}

}
