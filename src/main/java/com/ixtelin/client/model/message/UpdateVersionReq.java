/*
 * Bundles a version-upgrade request head with its body into one message. Both parts can be given
 * at construction or set later, and each is null until assigned.
 */
package com.ixtelin.client.model.message;

/**
 * 版本升级请求消息.
 *
 */
public class UpdateVersionReq {

    private UpdateVersionReqHead head;
    private UpdateVersionReqBody body;

    public UpdateVersionReq() {
    }

    public UpdateVersionReq(UpdateVersionReqHead head, UpdateVersionReqBody body) {
        this.head = head;
        this.body = body;
    }

    public UpdateVersionReqHead getHead() {
        return head;
    }

    public void setHead(UpdateVersionReqHead head) {
        this.head = head;
    }

    public UpdateVersionReqBody getBody() {
        return body;
    }

    public void setBody(UpdateVersionReqBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Delegates to the head's and body's own toString and joins them as
        // head:<head>;body:<body>;.
        return new StringBuffer().append("head:").append(head).append(";")
                .append("body:").append(body).append(";").toString();
    }

}
