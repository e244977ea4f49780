/*
 * Base screen that loads the current user's coupons and passes the list to subclasses.
 * requestCoupons shows a loading indicator and posts a request event. dispatchEvent turns that
 * event into an asynchronous service call, and the service's callback sends a message back.
 * handleMessage then dismisses the indicator and calls showCoupons with the list, or with null
 * when the request fails.
 */
package com.calrefen.online;

import android.os.Bundle;
import android.os.Message;

import com.ixtelin.client.model.message.CouponResp;
import com.ixtelin.client.model.message.CouponRespBody;
import com.ixtelin.client.model.pojo.Coupon;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.event.ServiceRequest;

import java.util.List;

/**
 * 优惠券
 */
public class BaseCouponActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 加载本页面数据
     */
    protected void requestCoupons() {
        // The indicator stays visible until handleCouponMessage dismisses it.
        showLoadingMessage(null);
        postEvent(new ServiceRequest(4131));
    }

    @Override
    protected void dispatchEvent(ServiceRequest event) {
        super.dispatchEvent(event);
        switch (event.getType()) {
        // 4131 is the event type that requestCoupons posts.
        case 4131:
            fetchCoupons();
            break;
        }
    }

    private void fetchCoupons() {

        ServiceFactory.getCouponService()
                .asyncObtainCoupon(this.userId, new CouponCallBack(this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        // CouponCallBack stamps its message with code 554766628.
        case 554766628:
            handleCouponMessage(msg);
            break;
        }
        return super.handleMessage(msg);
    }

    private void handleCouponMessage(Message msg) {
        this.dismissLoading();
        CouponResp resp = (CouponResp) msg.obj;
        if (resp != null) {
            CouponRespBody body = resp.getBody();
            if (isStatusOk(body)) {
                List<Coupon> coupons = body.getCoupons();
                if (coupons != null && coupons.size() > 0) {
                    showCoupons(coupons);
                    return;
                }
            }
        }
        // Null stands for a missing reply, a non-OK status and an empty list alike, so subclasses
        // see one failure value.
        showCoupons((List<Coupon>)null);
    }

    public void showCoupons(List<Coupon> coupons) {
        // do nothing, override in sub-class
    }
}
