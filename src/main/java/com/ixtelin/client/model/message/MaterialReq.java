/*
 * Request for puzzle material information, pairing MaterialReqHead with MaterialReqBody. The pair
 * is a plain holder: setters replace parts independently and nothing is validated.
 */
package com.ixtelin.client.model.message;

/**
 * 获取拼图素材信息
 */
public class MaterialReq {
    private MaterialReqHead head;
    private MaterialReqBody body;

    public MaterialReq() {
        super();
    }

    public MaterialReq(MaterialReqHead head, MaterialReqBody body) {
        super();
        this.head = head;
        this.body = body;
    }

    public MaterialReqHead getHead() {
        return head;
    }

    public void setHead(MaterialReqHead head) {
        this.head = head;
    }

    public MaterialReqBody getBody() {
        return body;
    }

    public void setBody(MaterialReqBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Renders as "head:<head>;body:<body>;", printing null for a part never set.
        StringBuffer sb = new StringBuffer();
        sb.append("head:").append(this.head).append(";");
        sb.append("body:").append(this.body).append(";");
        return sb.toString();
    }
}
