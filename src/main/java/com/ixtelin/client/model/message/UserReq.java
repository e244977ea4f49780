/*
 * Joins a user-info request head and body into one message. Both parts can be supplied at
 * construction or through the setters, and each stays null until given.
 */
package com.ixtelin.client.model.message;

/**
 * 获取个人信息包装.
 *
 */
public class UserReq {

    private UserReqHead head;
    private UserReqBody body;

    public UserReq() {
    }

    public UserReq(UserReqHead head, UserReqBody body) {
        this.head = head;
        this.body = body;
    }

    public UserReqHead getHead() {
        return head;
    }

    public void setHead(UserReqHead head) {
        this.head = head;
    }

    public UserReqBody getBody() {
        return body;
    }

    public void setBody(UserReqBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Output is head:<head>;body:<body>;, and an unset part shows as null.
        return new StringBuffer().append("head:").append(head).append(";")
                .append("body:").append(body).append(";").toString();
    }

}
