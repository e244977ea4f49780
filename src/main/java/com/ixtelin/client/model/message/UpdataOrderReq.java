/*
 * Pairs an order-update request head with its body so both travel as one message. The no-argument
 * constructor leaves both parts null until the setters fill them.
 */
package com.ixtelin.client.model.message;

/**
 * 更新订单消息.
 *
 */
public class UpdataOrderReq {

    private UpdataOrderReqHead head;
    private UpdataOrderReqBody body;

    public UpdataOrderReq() {
    }

    public UpdataOrderReq(UpdataOrderReqHead head, UpdataOrderReqBody body) {
        this.head = head;
        this.body = body;
    }

    public UpdataOrderReqHead getHead() {
        return head;
    }

    public void setHead(UpdataOrderReqHead head) {
        this.head = head;
    }

    public UpdataOrderReqBody getBody() {
        return body;
    }

    public void setBody(UpdataOrderReqBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Each part prints through its own toString, giving head:<head>;body:<body>;, and a null
        // part prints as the text null.
        return new StringBuffer().append("head:").append(head).append(";")
                .append("body:").append(body).append(";").toString();
    }

}
