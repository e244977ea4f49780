/*
 * Wraps one MadeWork for the upload request; the constructor and setter keep the given reference,
 * and the field stays null after the no-argument constructor.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.MadeWork;

/**
 * 添加作品请求
 */
public class MadeWorkReqBody {

    private MadeWork madeWork; // 作品实例

    public MadeWorkReqBody() {
        super();
    }

    public MadeWorkReqBody(MadeWork madeWork) {
        super();
        this.madeWork = madeWork;
    }

    public MadeWork getMadeWork() {
        return madeWork;
    }

    public void setMadeWork(MadeWork madeWork) {
        this.madeWork = madeWork;
    }
}
