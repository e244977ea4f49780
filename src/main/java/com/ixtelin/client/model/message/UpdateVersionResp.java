/*
 * Wraps the head and body of the version-upgrade reply in one message. It is filled through the
 * two-argument constructor or the setters, and otherwise leaves both parts null.
 */
package com.ixtelin.client.model.message;

/**
 * 版本升级消息.
 *
 */
public class UpdateVersionResp {

    private UpdateVersionRespHead head;
    private UpdateVersionRespBody body;

    public UpdateVersionResp() {
    }

    public UpdateVersionResp(UpdateVersionRespHead head, UpdateVersionRespBody body) {
        this.head = head;
        this.body = body;
    }

    public UpdateVersionRespHead getHead() {
        return head;
    }

    public void setHead(UpdateVersionRespHead head) {
        this.head = head;
    }

    public UpdateVersionRespBody getBody() {
        return body;
    }

    public void setBody(UpdateVersionRespBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Builds head:<head>;body:<body>; from each part's toString, so an unset part appears as
        // null.
        return new StringBuffer().append("head:").append(head).append(";")
                .append("body:").append(body).append(";").toString();
    }

}
