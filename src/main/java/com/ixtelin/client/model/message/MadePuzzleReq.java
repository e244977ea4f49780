/*
 * Request for a user's own puzzle works, pairing MadePuzzleReqHead with MadePuzzleReqBody. The
 * body is empty, so the head alone carries what the request needs.
 */
package com.ixtelin.client.model.message;

/**
 * 获取个人拼图作品请求
 */
public class MadePuzzleReq {
    private MadePuzzleReqHead head;
    private MadePuzzleReqBody body;

    public MadePuzzleReq() {
        super();
    }

    public MadePuzzleReq(MadePuzzleReqHead head, MadePuzzleReqBody body) {
        super();
        this.head = head;
        this.body = body;
    }

    public MadePuzzleReqHead getHead() {
        return head;
    }

    public void setHead(MadePuzzleReqHead head) {
        this.head = head;
    }

    public MadePuzzleReqBody getBody() {
        return body;
    }

    public void setBody(MadePuzzleReqBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Even an empty body prints through its default Object form; an unset body prints as
        // "body:null;".
        StringBuffer sb = new StringBuffer();
        sb.append("head:").append(this.head).append(";");
        sb.append("body:").append(this.body).append(";");
        return sb.toString();
    }
}
