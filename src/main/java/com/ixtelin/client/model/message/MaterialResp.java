/*
 * Response for puzzle material information, holding a MaterialRespHead and a MaterialRespBody. The
 * no-argument constructor leaves both null, and the getters return the stored references.
 */
package com.ixtelin.client.model.message;

public class MaterialResp {
    private MaterialRespHead head;
    private MaterialRespBody body;

    public MaterialResp() {
        super();
    }

    public MaterialResp(MaterialRespHead head, MaterialRespBody body) {
        super();
        this.head = head;
        this.body = body;
    }

    public MaterialRespHead getHead() {
        return head;
    }

    public void setHead(MaterialRespHead head) {
        this.head = head;
    }

    public MaterialRespBody getBody() {
        return body;
    }

    public void setBody(MaterialRespBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Delegates to each part's toString and ends each part with a semicolon.
        StringBuffer sb = new StringBuffer();
        sb.append("head:").append(this.head).append(";");
        sb.append("body:").append(this.body).append(";");
        return sb.toString();
    }
}
