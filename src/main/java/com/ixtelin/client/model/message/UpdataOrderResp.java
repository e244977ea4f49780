/*
 * Holds the head and body of the order-update reply as one message, mirroring the request wrapper.
 * The setters let either part be replaced after construction, and both stay null under the empty
 * constructor.
 */
package com.ixtelin.client.model.message;

/**
 * 更新订单消息响应.
 *
 */
public class UpdataOrderResp {

    private UpdataOrderRespHead head;
    private UpdataOrderRespBody body;

    public UpdataOrderResp() {
    }

    public UpdataOrderResp(UpdataOrderRespHead head, UpdataOrderRespBody body) {
        this.head = head;
        this.body = body;
    }

    public UpdataOrderRespHead getHead() {
        return head;
    }

    public void setHead(UpdataOrderRespHead head) {
        this.head = head;
    }

    public UpdataOrderRespBody getBody() {
        return body;
    }

    public void setBody(UpdataOrderRespBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // The output takes the form head:<head>;body:<body>;, and a part that was never set shows
        // as null.
        return new StringBuffer().append("head:").append(head).append(";")
                .append("body:").append(body).append(";").toString();
    }

}
