/*
 * Stand-in for the SMSSDK verification-code API. No SMS is sent: getVerificationCode makes a
 * random 4-digit code for the phone, keeps it and writes it to the log (android.util.Log and
 * System.out); a test reads it with getSentCode. submitVerificationCode checks the code. Both
 * report at once, on the caller's thread, to every registered EventHandler: event 2 (code sent)
 * or 3 (code checked), result -1 when complete, else result 0 with a Throwable as data.
 */
package cn.smssdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SMSSDK {

	private static final int EVENT_GET_VERIFICATION_CODE = 2;
	private static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
	private static final int RESULT_COMPLETE = -1;
	private static final int RESULT_ERROR = 0;

	private static final List<EventHandler> handlers = new ArrayList<EventHandler>();
	private static final Map<String, String> codes = new HashMap<String, String>();
	private static final Random random = new Random();

	/** Nothing to set up: no SMS service is reached. */
	public static void initSDK(Context context, String appKey, String appSecret) {
	}

	public static synchronized void registerEventHandler(EventHandler handler) {
		handlers.add(handler);
	}

	public static synchronized void unregisterAllEventHandler() {
		handlers.clear();
	}

	public static void getVerificationCode(String country, String phone) {
		String code = String.format("%04d", random.nextInt(10000));
		synchronized (SMSSDK.class) {
			codes.put(phone, code);
		}
		String line = "verification code for +" + country + " " + phone + ": " + code;
		Log.i("SMSSDK", line);
		System.out.println("SMSSDK " + line);
		report(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
	}

	/** A matching code is used up; a wrong or missing one is reported as an error. */
	public static void submitVerificationCode(String country, String phone, String code) {
		boolean matched;
		synchronized (SMSSDK.class) {
			String sent = codes.get(phone);
			matched = sent != null && sent.equals(code);
			if (matched) {
				codes.remove(phone);
			}
		}
		if (matched) {
			report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, null);
		} else {
			report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR,
					new Throwable("verification code does not match"));
		}
	}

	/** The code last sent to phone and not yet used, or null. For tests. */
	public static synchronized String getSentCode(String phone) {
		return codes.get(phone);
	}

	private static void report(int event, int result, Object data) {
		List<EventHandler> targets;
		synchronized (SMSSDK.class) {
			targets = new ArrayList<EventHandler>(handlers);
		}
		for (EventHandler handler : targets) {
			handler.afterEvent(event, result, data);
		}
	}
}
