package com.ixtelin.client.model.message;

/**
 * 个人文字作品请求
 */
public class MadeTextReqBody {
}
