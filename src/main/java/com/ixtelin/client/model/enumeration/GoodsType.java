package com.ixtelin.client.model.enumeration;

/**
 * 商品类型
 */
public class GoodsType {

	/**
	 * 商品查询类型，按名字发送（GoodsReqBody.queryType）
	 */
	public enum QueryType {
		HOME_GOODS, // 首页商品
		COMMUNITY_GOODS, // 社区作品
		SIMILAR_GOODS, // 相似作品
		USER_COLLECTION_GOODS // 用户的作品
	}

}
