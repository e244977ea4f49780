package com.ixtelin.client.model.message;

/**
 * 评论响应body
 */
public class CommentRespBody extends RespBody {
}
