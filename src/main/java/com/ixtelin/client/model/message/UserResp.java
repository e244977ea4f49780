/*
 * Holds the head and body of the user-info reply as one message. It mirrors the request wrapper,
 * and neither part is set by the empty constructor.
 */
package com.ixtelin.client.model.message;

/**
 * 获取用户信息消息.
 *
 */
public class UserResp {

    private UserRespHead head;
    private UserRespBody body;

    public UserResp() {
    }

    public UserResp(UserRespHead head, UserRespBody body) {
        this.head = head;
        this.body = body;
    }

    public UserRespHead getHead() {
        return head;
    }

    public void setHead(UserRespHead head) {
        this.head = head;
    }

    public UserRespBody getBody() {
        return body;
    }

    public void setBody(UserRespBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Each part's toString is wrapped as head:<head>;body:<body>;, and a null part prints as
        // null.
        return new StringBuffer().append("head:").append(head).append(";")
                .append("body:").append(body).append(";").toString();
    }

}
