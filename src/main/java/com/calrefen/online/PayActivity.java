package com.calrefen.online;

import billing.PaySdk;

import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Payment base of the checkout screen. It pays through WeChat Pay or Alipay (billing.PaySdk
 * stands in for both) and, only when the money is paid, hands the pay way to onPayComplete.
 */
public abstract class PayActivity extends BaseCouponActivity {

	/** Order.payWay values: 2 is shown as WeChat, any other value as Alipay. */
	public static final int PAY_WAY_ALIPAY = 1;
	public static final int PAY_WAY_WX = 2;

	/** The trade number sent to the pay SDK; the orders carry it as orderno. */
	protected String outTradeNo;

	/**
	 * Makes this checkout's trade number and loads the user's coupons, which reach showCoupons.
	 */
	protected void initPayData() {
		outTradeNo = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date())
				+ userId;
		requestCoupons();
	}

	/**
	 * fen is the amount in hundredths of a yuan, as an integer string.
	 */
	public void payByWeChat(String fen) {
		Logger2.debug("payByWeChat outTradeNo = " + outTradeNo + " fen = " + fen);
		if (PaySdk.pay(PaySdk.CHANNEL_WECHAT, outTradeNo, fen)) {
			onPayComplete(PAY_WAY_WX);
		} else {
			ToastUtil.show(this, getString(R.string.toast_pay_fail));
		}
	}

	/**
	 * yuan is the amount in yuan, e.g. "12.34".
	 */
	public void payByAlipay(String yuan) {
		Logger2.debug("payByAlipay outTradeNo = " + outTradeNo + " yuan = " + yuan);
		if (PaySdk.pay(PaySdk.CHANNEL_ALIPAY, outTradeNo, yuan)) {
			onPayComplete(PAY_WAY_ALIPAY);
		} else {
			ToastUtil.show(this, getString(R.string.toast_pay_fail));
		}
	}

	/**
	 * Runs only after a payment went through. Subclasses record the paid orders.
	 */
	public void onPayComplete(int payWay) {
	}
}
