/*
 * Pairs a hot-search request head with its body. The two-argument constructor and the setters
 * store the given objects as they are, and toString prints them head first, then body.
 */
package com.ixtelin.client.model.message;

public class HotSearchReq {
    private HotSearchReqHead head;
    private HotSearchReqBody body;

    public HotSearchReq() {
        super();
    }

    public HotSearchReq(HotSearchReqHead head, HotSearchReqBody body) {
        super();
        this.head = head;
        this.body = body;
    }

    public HotSearchReqHead getHead() {
        return head;
    }

    public void setHead(HotSearchReqHead head) {
        this.head = head;
    }

    public HotSearchReqBody getBody() {
        return body;
    }

    public void setBody(HotSearchReqBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Each part ends with a semicolon, e.g. "head:X;body:null;" when only the head is set.
        StringBuffer sb = new StringBuffer();
        sb.append("head:").append(this.head).append(";");
        sb.append("body:").append(this.body).append(";");
        return sb.toString();
    }
}
