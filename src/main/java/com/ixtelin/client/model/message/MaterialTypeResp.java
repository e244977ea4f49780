/*
 * Response for puzzle material types, holding a MaterialTypeRespHead and a MaterialTypeRespBody.
 * Both stay null after the no-argument constructor, and the setters replace either one without
 * checks.
 */
package com.ixtelin.client.model.message;

/**
 * 获取拼图素材类型响应
 */
public class MaterialTypeResp {
    private MaterialTypeRespHead head;
    private MaterialTypeRespBody body;

    public MaterialTypeResp() {
        super();
    }

    public MaterialTypeResp(MaterialTypeRespHead head, MaterialTypeRespBody body) {
        super();
        this.head = head;
        this.body = body;
    }

    public MaterialTypeRespHead getHead() {
        return head;
    }

    public void setHead(MaterialTypeRespHead head) {
        this.head = head;
    }

    public MaterialTypeRespBody getBody() {
        return body;
    }

    public void setBody(MaterialTypeRespBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Output follows "head:<head>;body:<body>;"; a null part is written as the text null.
        StringBuffer sb = new StringBuffer();
        sb.append("head:").append(this.head).append(";");
        sb.append("body:").append(this.body).append(";");
        return sb.toString();
    }
}
