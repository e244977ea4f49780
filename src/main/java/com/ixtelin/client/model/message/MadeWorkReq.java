/*
 * Request for adding a work, pairing MadeWorkReqHead with a MadeWorkReqBody that wraps one
 * MadeWork. The constructors and setters keep the given references without checks.
 */
package com.ixtelin.client.model.message;

/**
 * 添加作品请求
 */
public class MadeWorkReq {
    private MadeWorkReqHead head;
    private MadeWorkReqBody body;

    public MadeWorkReq() {
        super();
    }

    public MadeWorkReq(MadeWorkReqHead head, MadeWorkReqBody body) {
        super();
        this.head = head;
        this.body = body;
    }

    public MadeWorkReqHead getHead() {
        return head;
    }

    public void setHead(MadeWorkReqHead head) {
        this.head = head;
    }

    public MadeWorkReqBody getBody() {
        return body;
    }

    public void setBody(MadeWorkReqBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Because MadeWorkReqBody has no toString of its own, the body appears here in Object's
        // default class@hash form.
        StringBuffer sb = new StringBuffer();
        sb.append("head:").append(this.head).append(";");
        sb.append("body:").append(this.body).append(";");
        return sb.toString();
    }
}
