/*
 * Holds the head and body of a guide-subject share response as a plain pair. The no-argument
 * constructor leaves both null until the setters run, and neither part is checked for null.
 */
package com.ixtelin.client.model.message;

/**
 * 引导页面分享
 */
public class GuideSubjectShareResp {
    private GuideSubjectShareRespHead head;
    private GuideSubjectShareRespBody body;

    public GuideSubjectShareResp() {
        super();
    }

    public GuideSubjectShareResp(GuideSubjectShareRespHead head, GuideSubjectShareRespBody body) {
        super();
        this.head = head;
        this.body = body;
    }

    public GuideSubjectShareRespHead getHead() {
        return head;
    }

    public void setHead(GuideSubjectShareRespHead head) {
        this.head = head;
    }

    public GuideSubjectShareRespBody getBody() {
        return body;
    }

    public void setBody(GuideSubjectShareRespBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // With both parts unset this yields "head:null;body:null;", because StringBuffer writes a
        // null reference as the text null.
        StringBuffer sb = new StringBuffer();
        sb.append("head:").append(this.head).append(";");
        sb.append("body:").append(this.body).append(";");
        return sb.toString();
    }
}
