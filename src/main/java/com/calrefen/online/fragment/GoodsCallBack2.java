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
        // The reply is forwarded as is, even when null. handleGoods treats null as a failed
        // request.
        GoodsResp paramT = (GoodsResp) obj;
        sendGoodsMessage(paramT);
    }


    /**
     * 发送商品结果消息
     * 
     * @param paramT
     */
    public void sendGoodsMessage(GoodsResp paramT) {

        Logger2.debug("initData getGoodsService paramT = " + paramT);

        // The reply goes through the fragment's handler, so handleGoods runs on that handler's
        // thread. what 124 must match HomeFragment.handleMessage.
        Message msg = Message.obtain();
        msg.what = 124;
        msg.obj = paramT;
        fragment.handler.sendMessage(msg);
    }
}
