/*
 * Response for a user's puzzle works, pairing a plain RespHead subclass with a body that lists
 * PuzzleModel items. Both parts are null until set through the constructor or setters.
 */
package com.ixtelin.client.model.message;

/**
 * 获取个人拼图作品响应
 */
public class MadePuzzleResp {
    private MadePuzzleRespHead head;
    private MadePuzzleRespBody body;

    public MadePuzzleResp() {
        super();
    }

    public MadePuzzleResp(MadePuzzleRespHead head, MadePuzzleRespBody body) {
        super();
        this.head = head;
        this.body = body;
    }

    public MadePuzzleRespHead getHead() {
        return head;
    }

    public void setHead(MadePuzzleRespHead head) {
        this.head = head;
    }

    public MadePuzzleRespBody getBody() {
        return body;
    }

    public void setBody(MadePuzzleRespBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // With an unset head, prints "head:null;body:MadePuzzleRespBody [puzzleModel=...];".
        StringBuffer sb = new StringBuffer();
        sb.append("head:").append(this.head).append(";");
        sb.append("body:").append(this.body).append(";");
        return sb.toString();
    }
}
