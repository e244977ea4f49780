/*
 * Response body holding two int totals, one for shares and one for ups, both 0 until they are set.
 */
package com.ixtelin.client.model.message;

public class GuideSubjectActionCountRespBody extends RespBody{
    /*
    * 分享的总次数
    */
    private int guideSubjectShareCount ;

    /*
    * 顶的总次数
    */
	private int guideSubjectUpCount ;



    public int getGuideSubjectUpCount() {
		return guideSubjectUpCount;
	}

    public void setGuideSubjectUpCount(int guideSubjectUpCount) {
		this.guideSubjectUpCount = guideSubjectUpCount;
	}

    public int getGuideSubjectShareCount() {
		return guideSubjectShareCount;
	}

    public void setGuideSubjectShareCounts(int guideSubjectShareCount) {
		this.guideSubjectShareCount = guideSubjectShareCount;
	}

	@Override
	public String toString(){
    	// The up count is printed before the share count; for example, 3 ups and 1 share give
    	// [guideSubjectActionCountRespBody]--guideSubjectUpCount = 3 guideSubjectShareCount = 1.
    	return "[guideSubjectActionCountRespBody]--guideSubjectUpCount = " + guideSubjectUpCount +
                " guideSubjectShareCount = " + guideSubjectShareCount ;
	}
}
