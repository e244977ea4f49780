/*
 * Stands in for the WeChat Pay and Alipay SDKs that PayActivity pays through. No money moves:
 * every pay attempt answers UNPAID (as if the user cancelled in the pay app). Only test code may
 * set answerPaid to true to let a payment go through; main code never sets it.
 */
package billing;

public final class PaySdk {

	public static final String CHANNEL_WECHAT = "wechat";
	public static final String CHANNEL_ALIPAY = "alipay";

	/** Test code only. false (the default) makes every payment answer unpaid. */
	public static volatile boolean answerPaid = false;

	/** The last request, for tests to check. */
	public static volatile String lastChannel;
	public static volatile String lastOutTradeNo;
	public static volatile String lastAmount;

	private PaySdk() {
	}

	/**
	 * amount is in fen (an integer string) for WeChat and in yuan for Alipay, as each SDK takes
	 * it. Returns true only when the payment was made.
	 */
	public static boolean pay(String channel, String outTradeNo, String amount) {
		lastChannel = channel;
		lastOutTradeNo = outTradeNo;
		lastAmount = amount;
		return answerPaid;
	}
}
