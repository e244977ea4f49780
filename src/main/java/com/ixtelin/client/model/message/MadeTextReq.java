/*
 * Request for a user's own text works, pairing MadeTextReqHead with an empty MadeTextReqBody. The
 * constructors and setters keep whatever references they get, including null.
 */
package com.ixtelin.client.model.message;

/**
 * 获取个人文字作品请求
 */
public class MadeTextReq {
    private MadeTextReqHead head;
    private MadeTextReqBody body;

    public MadeTextReq() {
        super();
    }

    public MadeTextReq(MadeTextReqHead head, MadeTextReqBody body) {
        super();
        this.head = head;
        this.body = body;
    }

    public MadeTextReqHead getHead() {
        return head;
    }

    public void setHead(MadeTextReqHead head) {
        this.head = head;
    }

    public MadeTextReqBody getBody() {
        return body;
    }

    public void setBody(MadeTextReqBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // The result has the form "head:<head>;body:<body>;", with null shown literally.
        StringBuffer sb = new StringBuffer();
        sb.append("head:").append(this.head).append(";");
        sb.append("body:").append(this.body).append(";");
        return sb.toString();
    }
}
