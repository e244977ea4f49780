/*
 * Hands the goods-service result back to HomeFragment: callBack casts the result to GoodsResp and
 * posts it on the fragment's handler. HomeFragment.handleMessage then routes it by the what code
 * to handleGoods.
 */
package com.calrefen.online.fragment;

import android.os.Message;

import com.ixtelin.client.model.message.GoodsResp;
import com.ixtelin.service.ServiceCallBack;
import com.calrefen.online.util.Logger2;

/**
 * 获取返回的商品结果
 *
 */
class GoodsCallBack2 extends ServiceCallBack {

    final HomeFragment fragment;

    GoodsCallBack2(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void callBack(Object obj) {
        GoodsResp resp = (GoodsResp) obj;
        sendGoodsMessage(resp);
    }


    /**
     * 发送商品结果消息
     * 
     * @param response
     */
    public void sendGoodsMessage(GoodsResp response) {

        Logger2.debug("initData getGoodsService response = " + response);

        // Message.obtain reuses a pooled Message, and the handler hands it back to the pool after
        // dispatch.
        Message msg = Message.obtain();
        // 124 must match the goods case in HomeFragment.handleMessage; 123 is taken by the ad
        // response, so reusing it would send GoodsResp down the ad path.
        msg.what = 124;
        msg.obj = response;
        fragment.handler.sendMessage(msg);
    }
}
