/*
 * Response for a user's text works, holding a MadeTextRespHead and a MadeTextRespBody. The
 * no-argument constructor leaves both null, and no part is copied on get or set.
 */
package com.ixtelin.client.model.message;

public class MadeTextResp {
    private MadeTextRespHead head;
    private MadeTextRespBody body;

    public MadeTextResp() {
        super();
    }

    public MadeTextResp(MadeTextRespHead head, MadeTextRespBody body) {
        super();
        this.head = head;
        this.body = body;
    }

    public MadeTextRespHead getHead() {
        return head;
    }

    public void setHead(MadeTextRespHead head) {
        this.head = head;
    }

    public MadeTextRespBody getBody() {
        return body;
    }

    public void setBody(MadeTextRespBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Each part is rendered through its own toString, then followed by a semicolon.
        StringBuffer sb = new StringBuffer();
        sb.append("head:").append(this.head).append(";");
        sb.append("body:").append(this.body).append(";");
        return sb.toString();
    }
}
