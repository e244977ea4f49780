/*
 * Carries the first-level style id for the material-type query; being an int, it reads 0 until
 * setStyleFirstId is called.
 */
package com.ixtelin.client.model.message;

/**
 * 获取拼图素材类型请求
 */
public class MaterialTypeReqBody {
    private int styleFirstId;//风格一级ID

    public MaterialTypeReqBody() {
        super();
    }

    public int getStyleFirstId() {
        return styleFirstId;
    }

    public void setStyleFirstId(int styleFirstId) {
        this.styleFirstId = styleFirstId;
    }
}
