/*
 * Stand-in for the xUtils 2 HttpUtils (send). The request runs on a background thread through
 * Apache httpclient; the callback's onStart, onLoading (while the body is sent), onSuccess (reply
 * status below 300, body as a UTF-8 String in result) and onFailure (other status, or no reply)
 * run on the main looper.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class HttpUtils {

	/** The request body is sent when the method is POST; a GET sends none. */
	public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params,
			RequestCallBack<T> callBack) {
		// send returns nothing here, unlike xUtils 2, where it returns an HttpHandler through
		// which the caller can cancel the request; a request started by this stub cannot be
		// cancelled.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Delivery<T>(callBack, Delivery.START));
		new RequestThread<T>(method, url, params, callBack, handler).start();
	}

	private static class RequestThread<T> extends Thread {
		private final HttpRequest.HttpMethod method;
		private final String url;
		private final RequestParams params;
		private final RequestCallBack<T> callBack;
		private final Handler handler;

		RequestThread(HttpRequest.HttpMethod method, String url, RequestParams params,
				RequestCallBack<T> callBack, Handler handler) {
			this.method = method;
			this.url = url;
			this.params = params;
			this.callBack = callBack;
			this.handler = handler;
		}

		@SuppressWarnings({ "unchecked", "deprecation" })
		@Override
		public void run() {
			Delivery<T> result = new Delivery<T>(callBack, Delivery.FAILURE);
			DefaultHttpClient client = new DefaultHttpClient();
			try {
				HttpUriRequest request;
				if (method == HttpRequest.HttpMethod.POST) {
					HttpPost post = new HttpPost(url);
					if (params != null) {
						post.setEntity(new ProgressEntity<T>(params.getEntity(), callBack, handler));
					}
					request = post;
				} else {
					request = new HttpGet(url);
				}
				HttpResponse response = client.execute(request);
				int status = response.getStatusLine().getStatusCode();
				HttpEntity entity = response.getEntity();
				String body = entity == null ? null : EntityUtils.toString(entity, "UTF-8");
				if (status < 300) {
					result = new Delivery<T>(callBack, Delivery.SUCCESS);
					result.info = new ResponseInfo<T>((T) body);
				} else {
					result.error = new HttpException(status,
							response.getStatusLine().getReasonPhrase(), null);
					result.msg = body;
				}
			} catch (IOException e) {
				result.error = new HttpException(0, e.getMessage(), e);
				result.msg = e.getMessage();
			} finally {
				client.getConnectionManager().shutdown();
			}
			handler.post(result);
		}
	}

	/** Reports upload progress as the wrapped body is written. */
	private static class ProgressEntity<T> extends HttpEntityWrapper {
		private final RequestCallBack<T> callBack;
		private final Handler handler;

		ProgressEntity(HttpEntity entity, RequestCallBack<T> callBack, Handler handler) {
			super(entity);
			this.callBack = callBack;
			this.handler = handler;
		}

		@Override
		public void writeTo(OutputStream out) throws IOException {
			long total = getContentLength();
			long current = 0;
			InputStream in = getContent();
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					current += n;
					Delivery<T> loading = new Delivery<T>(callBack, Delivery.LOADING);
					loading.total = total;
					loading.current = current;
					handler.post(loading);
				}
				out.flush();
			} finally {
				in.close();
			}
		}
	}

	/** One callback call, run on the main looper. */
	private static class Delivery<T> implements Runnable {
		static final int START = 0;
		static final int LOADING = 1;
		static final int SUCCESS = 2;
		static final int FAILURE = 3;

		private final RequestCallBack<T> callBack;
		private final int kind;
		long total;
		long current;
		ResponseInfo<T> info;
		HttpException error;
		String msg;

		Delivery(RequestCallBack<T> callBack, int kind) {
			this.callBack = callBack;
			this.kind = kind;
		}

		@Override
		public void run() {
			if (callBack == null) {
				return;
			}
			switch (kind) {
			case START:
				callBack.onStart();
				break;
			case LOADING:
				// The third argument is always true here, and onLoading runs only while the
				// request body is sent. xUtils 2 also reports progress while the reply is read,
				// and passes false then.
				callBack.onLoading(total, current, true);
				break;
			case SUCCESS:
				callBack.onSuccess(info);
				break;
			default:
				callBack.onFailure(error, msg);
				break;
			}
		}
	}
}
