/*
 * Response wrapper for the latest-tidding-time query. The head is expected to come from RespHead
 * and the body carries the time; the no-argument constructor leaves both null.
 */
package com.ixtelin.client.model.message;

public class LastestTiddingTimeResp {
    private LastestTiddingTimeRespHead head;
    private LastestTiddingTimeRespBody body;

    public LastestTiddingTimeResp() {
        super();
    }

    public LastestTiddingTimeResp(LastestTiddingTimeRespHead head, LastestTiddingTimeRespBody body) {
        super();
        this.head = head;
        this.body = body;
    }

    public LastestTiddingTimeRespHead getHead() {
        return head;
    }

    public void setHead(LastestTiddingTimeRespHead head) {
        this.head = head;
    }

    public LastestTiddingTimeRespBody getBody() {
        return body;
    }

    public void setBody(LastestTiddingTimeRespBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Delegates to each part's toString; for example, a missing head gives
        // "head:null;body:...;".
        StringBuffer sb = new StringBuffer();
        sb.append("head:").append(this.head).append(";");
        sb.append("body:").append(this.body).append(";");
        return sb.toString();
    }
}
