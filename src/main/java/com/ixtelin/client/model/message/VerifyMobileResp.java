/*
 * Wraps the head and body of the mobile-verification reply into one message. Either part can be
 * replaced through its setter, and both start null under the empty constructor.
 */
package com.ixtelin.client.model.message;

/**
 * 认证手机消息.
 *
 */
public class VerifyMobileResp {

    private VerifyMobileRespHead head;
    private VerifyMobileRespBody body;

    public VerifyMobileResp() {
    }

    public VerifyMobileResp(VerifyMobileRespHead head, VerifyMobileRespBody body) {
        this.head = head;
        this.body = body;
    }

    public VerifyMobileRespHead getHead() {
        return head;
    }

    public void setHead(VerifyMobileRespHead head) {
        this.head = head;
    }

    public VerifyMobileRespBody getBody() {
        return body;
    }

    public void setBody(VerifyMobileRespBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Formats the message as head:<head>;body:<body>;, using each part's toString.
        return new StringBuffer().append("head:").append(head).append(";")
                .append("body:").append(body).append(";").toString();
    }

}
