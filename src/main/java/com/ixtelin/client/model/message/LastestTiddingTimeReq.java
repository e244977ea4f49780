/*
 * Request wrapper for the latest-tidding-time query, holding one head and one body. Neither part
 * is created by default, so a caller must supply both through the constructor or setters before
 * use.
 */
package com.ixtelin.client.model.message;

public class LastestTiddingTimeReq {
    private LastestTiddingTimeReqHead head;
    private LastestTiddingTimeReqBody body;

    public LastestTiddingTimeReq() {
        super();
    }

    public LastestTiddingTimeReq(LastestTiddingTimeReqHead head, LastestTiddingTimeReqBody body) {
        super();
        this.head = head;
        this.body = body;
    }

    public LastestTiddingTimeReqHead getHead() {
        return head;
    }

    public void setHead(LastestTiddingTimeReqHead head) {
        this.head = head;
    }

    public LastestTiddingTimeReqBody getBody() {
        return body;
    }

    public void setBody(LastestTiddingTimeReqBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Builds "head:<head>;body:<body>;", so an unset body shows as "body:null;".
        StringBuffer sb = new StringBuffer();
        sb.append("head:").append(this.head).append(";");
        sb.append("body:").append(this.body).append(";");
        return sb.toString();
    }
}
