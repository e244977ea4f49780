/*
 * Request for puzzle material types, pairing MaterialTypeReqHead with a body that carries the
 * first-level style id. Neither part is created by default, so both must be set before the request
 * is useful.
 */
package com.ixtelin.client.model.message;

/**
 * 拼图素材类型
 */
public class MaterialTypeReq {
    private MaterialTypeReqHead head;
    private MaterialTypeReqBody body;

    public MaterialTypeReq() {
        super();
    }

    public MaterialTypeReq(MaterialTypeReqHead head, MaterialTypeReqBody body) {
        super();
        this.head = head;
        this.body = body;
    }

    public MaterialTypeReqHead getHead() {
        return head;
    }

    public void setHead(MaterialTypeReqHead head) {
        this.head = head;
    }

    public MaterialTypeReqBody getBody() {
        return body;
    }

    public void setBody(MaterialTypeReqBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // With the body holding no toString of its own, it prints in Object's default form, or
        // "body:null;" when unset.
        StringBuffer sb = new StringBuffer();
        sb.append("head:").append(this.head).append(";");
        sb.append("body:").append(this.body).append(";");
        return sb.toString();
    }
}
