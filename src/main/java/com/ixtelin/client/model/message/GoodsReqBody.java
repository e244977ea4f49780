/*
 * Request body for a goods query: the query type plus an optional filter, page and three int ids.
 * Every shorter constructor chains into the six-argument one and fills each left-out value with
 * null or 0. There is no empty constructor, so a query type must always be given, and it may be
 * null.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.enumeration.GoodsType;
import com.ixtelin.client.model.pojo.FilterCondition;
import com.ixtelin.client.model.pojo.Page;

/**
 * 类描述：商品请求body 
 * 
 */
public class GoodsReqBody
{
	// 查询类型
	private GoodsType.QueryType queryType;

	// 过滤条件
	private FilterCondition filterCondition;

	// 分页
	private Page page;
	/**
	 * 活动标签 id
	 */
	private int tagId;

	// 用户id
	private int userId;

	// 风格id
	private int stylefirst_id;

	/**
	 * Routes through the four-argument form with a null filter, a null page and tagId 0, which
	 * then sets userId and stylefirst_id to 0.
	 */
	public GoodsReqBody(GoodsType.QueryType queryType)
	{
		this(queryType, null, null, 0);
	}

	public GoodsReqBody(GoodsType.QueryType queryType, FilterCondition filterCondition, Page page)
	{
		this(queryType, filterCondition, page, 0, 0, 0);
	}

	public GoodsReqBody(GoodsType.QueryType queryType, FilterCondition filterCondition, Page page,
			int tagId)
	{
		this(queryType, filterCondition, page, tagId, 0, 0);
	}

	/**
	 * The fifth argument becomes stylefirst_id, not userId. For example, (q, f, p, 3, 7) gives
	 * tagId 3, userId 0 and stylefirst_id 7.
	 */
	public GoodsReqBody(GoodsType.QueryType queryType, FilterCondition filterCondition, Page page,
			int tagId, int stylefirst_id)
	{
		this(queryType, filterCondition, page, tagId, 0, stylefirst_id);
	}

	/**
	 * Only this constructor assigns fields. Ints that are not supplied stay 0, and object fields
	 * may be null.
	 */
	public GoodsReqBody(GoodsType.QueryType queryType, FilterCondition filterCondition, Page page,
			int tagId, int userId, int stylefirst_id)
	{
		this.queryType = queryType;
		this.filterCondition = filterCondition;
		this.page = page;
		this.tagId = tagId;
		this.userId = userId;
		this.stylefirst_id = stylefirst_id;
	}

	public GoodsType.QueryType getQueryType()
	{
		return queryType;
	}

	public void setQueryType(GoodsType.QueryType queryType)
	{
		this.queryType = queryType;
	}

	public FilterCondition getFilterCondition()
	{
		return filterCondition;
	}

	public void setFilterCondition(FilterCondition filterCondition)
	{
		this.filterCondition = filterCondition;
	}

	public Page getPage()
	{
		return page;
	}

	public void setPage(Page page)
	{
		this.page = page;
	}

	public int getTagId()
	{
		return tagId;
	}

	public void setTagId(int tagId)
	{
		this.tagId = tagId;
	}

	public int getUserId()
	{
		return userId;
	}

	public void setUserId(int userId)
	{
		this.userId = userId;
	}

	public void setStylefirst_id(int stylefirst_id)
	{
		this.stylefirst_id = stylefirst_id;
	}

	public int getStylefirst_id()
	{

		return this.stylefirst_id;
	}

	@Override
	public String toString()
	{
		// Prints queryType, filterCondition, page, tagId and stylefirst_id, with null objects
		// shown as "null". The userId value does not appear in the text.
		return new StringBuffer().append("queryType:").append(queryType).append(" filterCondition:")
				.append(filterCondition).append(" page:").append(page).append(" tagId:")
				.append(tagId).append(" stylefirst_id:").append(stylefirst_id).append(";")
				.toString();
	}

}
