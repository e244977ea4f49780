package com.ixtelin.client.model.message;

/**
 * 专题点击响应body
 */
public class SubjectHitRespBody extends RespBody {
}
