/*
 * Response body holding the gift box list and the greeting card list. Each setter stores the given
 * list reference as is and each getter returns that same reference.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Giftbox;
import com.ixtelin.client.model.pojo.Greetingcard;

import java.util.List;

/**
 * 类描述：商品附加信息响应body 
 * 
 */
public class GoodsAttachedRespBody extends RespBody
{
	// 礼盒材料和颜色
	private List<Giftbox> giftboxs;

	// 卡片材料
	private List<Greetingcard> greetingcards;

	public List<Giftbox> getGiftboxs()
	{
		return giftboxs;
	}

	public void setGiftboxs(List<Giftbox> giftboxs)
	{
		this.giftboxs = giftboxs;
	}

	public List<Greetingcard> getGreetingcards()
	{
		return greetingcards;
	}

	public void setGreetingcards(List<Greetingcard> greetingcards)
	{
		this.greetingcards = greetingcards;
	}

	@Override
	public String toString()
	{
		// String concatenation prints an unset list as "null" and a set one through the list's own
		// toString, giving for example "greetingcards = []" when the list is empty.
		return "[ActivityRespBody]--giftboxs = " + this.giftboxs + " greetingcards = "
				+ this.greetingcards;
	}

}
