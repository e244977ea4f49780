/*
 * Combines the head and body of the profile-modification reply into one message. The parts can be
 * set at construction or later, and each is null until then.
 */
package com.ixtelin.client.model.message;

/**
 * 修改用户信息消息.
 *
 */
public class UserModifyResp {

    private UserModifyRespHead head;
    private UserModifyRespBody body;

    public UserModifyResp() {
    }

    public UserModifyResp(UserModifyRespHead head, UserModifyRespBody body) {
        this.head = head;
        this.body = body;
    }

    public UserModifyRespHead getHead() {
        return head;
    }

    public void setHead(UserModifyRespHead head) {
        this.head = head;
    }

    public UserModifyRespBody getBody() {
        return body;
    }

    public void setBody(UserModifyRespBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Joins the parts as head:<head>;body:<body>; using their own toString methods.
        return new StringBuffer().append("head:").append(head).append(";")
                .append("body:").append(body).append(";").toString();
    }

}
