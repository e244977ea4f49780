/*
 * Extends RespBody with three int counts, for ups, shares and comments. Each count starts at 0 and
 * is read through a getter and written through a setter.
 */
package com.ixtelin.client.model.message;

public class GoodsActionCountRespBody extends RespBody {
	
	private int goodsUpCount;
	
	private int goodsShareCount;
	
	private int goodsCommentCount;

	public int getGoodsUpCount() {
		return goodsUpCount;
	}

	public void setGoodsUpCount(int goodsUpCount) {
		this.goodsUpCount = goodsUpCount;
	}

	public int getGoodsShareCount() {
		return goodsShareCount;
	}

	/**
	 * The setter's name ends in Counts while its getter is getGoodsShareCount; callers must use
	 * the names as written.
	 */
	public void setGoodsShareCounts(int goodsShareCount) {
		this.goodsShareCount = goodsShareCount;
	}

	public int getGoodsCommentCount() {
		return goodsCommentCount;
	}

	public void setGoodsCommentCounts(int goodsCommentCount) {
		this.goodsCommentCount = goodsCommentCount;
	}
	
	/**
	 * With counts 3, 1 and 0 this returns "[GoodsActionCountRespBody]--goodsUpCount = 3
	 * goodsShareCount = 1 goodsCommentCount = 0".
	 */
	public String toString(){
		return "[GoodsActionCountRespBody]--goodsUpCount = " + goodsUpCount +
	    		" goodsShareCount = " + goodsShareCount +
	    		" goodsCommentCount = "+ goodsCommentCount;
	}

	
}
