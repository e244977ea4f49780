/*
 * Login response holding a LoginRespHead and a LoginRespBody. Both are plain references with no
 * null checks, and toString shows each through its own toString.
 */
package com.ixtelin.client.model.message;

/**
 * 用户登录响应
 */
public class LoginResp {
    private LoginRespHead head;
    private LoginRespBody body;

    public LoginResp() {
        super();
    }

    public LoginResp(LoginRespHead head, LoginRespBody body) {
        super();
        this.head = head;
        this.body = body;
    }

    public LoginRespHead getHead() {
        return head;
    }

    public void setHead(LoginRespHead head) {
        this.head = head;
    }

    public LoginRespBody getBody() {
        return body;
    }

    public void setBody(LoginRespBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Yields "head:<head>;body:<body>;", writing null for whichever part was never set.
        StringBuffer sb = new StringBuffer();
        sb.append("head:").append(this.head).append(";");
        sb.append("body:").append(this.body).append(";");
        return sb.toString();
    }
}
