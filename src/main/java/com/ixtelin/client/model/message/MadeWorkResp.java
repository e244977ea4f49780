/*
 * Response for adding a work, holding a MadeWorkRespHead and a MadeWorkRespBody. Both remain null
 * after the no-argument constructor until set, and toString shows them in head-then-body order.
 */
package com.ixtelin.client.model.message;

/**
 * 添加作品响应
 */
public class MadeWorkResp {
    private MadeWorkRespHead head;
    private MadeWorkRespBody body;

    public MadeWorkResp() {
        super();
    }

    public MadeWorkResp(MadeWorkRespHead head, MadeWorkRespBody body) {
        super();
        this.head = head;
        this.body = body;
    }

    public MadeWorkRespHead getHead() {
        return head;
    }

    public void setHead(MadeWorkRespHead head) {
        this.head = head;
    }

    public MadeWorkRespBody getBody() {
        return body;
    }

    public void setBody(MadeWorkRespBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // For example, a set head and an unset body give "head:<head>;body:null;".
        StringBuffer sb = new StringBuffer();
        sb.append("head:").append(this.head).append(";");
        sb.append("body:").append(this.body).append(";");
        return sb.toString();
    }
}
