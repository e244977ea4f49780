/*
 * Wraps a hot-search response head and body. Both stay null after the no-argument constructor
 * until set, and toString delegates to each part's own toString.
 */
package com.ixtelin.client.model.message;

public class HotSearchResp {
    private HotSearchRespHead head;
    private HotSearchRespBody body;

    public HotSearchResp() {
        super();
    }

    public HotSearchResp(HotSearchRespHead head, HotSearchRespBody body) {
        super();
        this.head = head;
        this.body = body;
    }

    public HotSearchRespHead getHead() {
        return head;
    }

    public void setHead(HotSearchRespHead head) {
        this.head = head;
    }

    public HotSearchRespBody getBody() {
        return body;
    }

    public void setBody(HotSearchRespBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Output has the shape "head:<head>;body:<body>;", with null printed literally for an
        // unset part.
        StringBuffer sb = new StringBuffer();
        sb.append("head:").append(this.head).append(";");
        sb.append("body:").append(this.body).append(";");
        return sb.toString();
    }
}
