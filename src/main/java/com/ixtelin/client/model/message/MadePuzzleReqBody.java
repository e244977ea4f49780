package com.ixtelin.client.model.message;

/**
 * 个人作品请求
 */
public class MadePuzzleReqBody {
}
