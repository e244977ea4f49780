/*
 * Groups a mobile-verification request head with its body as one message. Both parts are null
 * until given through the constructor or the setters.
 */
package com.ixtelin.client.model.message;

/**
 * 认证手机请求消息.
 *
 */
public class VerifyMobileReq {

    private VerifyMobileReqHead head;
    private VerifyMobileReqBody body;

    public VerifyMobileReq() {
    }

    public VerifyMobileReq(VerifyMobileReqHead head, VerifyMobileReqBody body) {
        this.head = head;
        this.body = body;
    }

    public VerifyMobileReqHead getHead() {
        return head;
    }

    public void setHead(VerifyMobileReqHead head) {
        this.head = head;
    }

    public VerifyMobileReqBody getBody() {
        return body;
    }

    public void setBody(VerifyMobileReqBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Renders head:<head>;body:<body>; from the parts' own toString, and shows null for a
        // missing part.
        return new StringBuffer().append("head:").append(head).append(";")
                .append("body:").append(body).append(";").toString();
    }

}
