/*
 * Response body holding a list of MadeText items. setMadeText stores the list reference and
 * getActivities returns that same reference, uncopied.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.MadeText;

import java.util.List;

/**
 * 获取个人文字作品响应
 */
public class MadeTextRespBody extends RespBody {
    private List<MadeText> textModel;

    public MadeTextRespBody() {
    }

    public List<MadeText> getActivities() {
        return textModel;
    }

    public void setMadeText(List<MadeText> textModel) {
        this.textModel = textModel;
    }

    @Override
    public String toString() {
        // Prints the list through List.toString, or "null" when none was set.
        return "[PuzzleMaterialRespBody]--activities = " + textModel;
    }
}
