/*
 * Couples a profile-modification request head with the body carrying the changed user fields. The
 * empty constructor leaves both null until the setters run.
 */
package com.ixtelin.client.model.message;

/**
 * 修改个人信息包装.
 *
 */

public class UserModifyReq {

    private UserModifyReqHead head;
    private UserModifyReqBody body;

    public UserModifyReq() {
    }

    public UserModifyReq(UserModifyReqHead head, UserModifyReqBody body) {
        this.head = head;
        this.body = body;
    }

    public UserModifyReqHead getHead() {
        return head;
    }

    public void setHead(UserModifyReqHead head) {
        this.head = head;
    }

    public UserModifyReqBody getBody() {
        return body;
    }

    public void setBody(UserModifyReqBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Prints head:<head>;body:<body>; by calling each part's own toString.
        return new StringBuffer().append("head:").append(head).append(";")
                .append("body:").append(body).append(";").toString();
    }

}
