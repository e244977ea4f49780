/*
 * Login request made of a LoginReqHead and a LoginReqBody. The setters replace either part
 * independently, and toString prints both parts in a fixed head-then-body order.
 */
package com.ixtelin.client.model.message;

/**
 * 用户登录请求
 */
public class LoginReq {
    private LoginReqHead head;
    private LoginReqBody body;

    public LoginReq() {
        super();
    }

    public LoginReq(LoginReqHead head, LoginReqBody body) {
        super();
        this.head = head;
        this.body = body;
    }

    public LoginReqHead getHead() {
        return head;
    }

    public void setHead(LoginReqHead head) {
        this.head = head;
    }

    public LoginReqBody getBody() {
        return body;
    }

    public void setBody(LoginReqBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // An unset part prints as null, e.g. "head:null;body:null;" right after the no-argument
        // constructor.
        StringBuffer sb = new StringBuffer();
        sb.append("head:").append(this.head).append(";");
        sb.append("body:").append(this.body).append(";");
        return sb.toString();
    }
}
