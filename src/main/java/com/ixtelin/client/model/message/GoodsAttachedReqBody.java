/*
 * Carries two lists of Integer ids, one for gift boxes and one for greeting cards. Both lists stay
 * null until a constructor or setter supplies them.
 */
package com.ixtelin.client.model.message;

import java.util.List;

public class GoodsAttachedReqBody {
	
	private List<Integer> giftboxIds;
	
	private List<Integer> greetingcardIds;
	
	
	

	public GoodsAttachedReqBody() {
		super();
	}

	/**
	 * Keeps the given list references rather than copies, so later changes the caller makes to
	 * those lists show up here.
	 */
	public GoodsAttachedReqBody(List<Integer> giftboxIds,
			List<Integer> greetingcardIds) {
		super();
		this.giftboxIds = giftboxIds;
		this.greetingcardIds = greetingcardIds;
	}

	public List<Integer> getGiftboxIds() {
		return giftboxIds;
	}

	public void setGiftboxIds(List<Integer> giftboxIds) {
		this.giftboxIds = giftboxIds;
	}

	public List<Integer> getGreetingcardIds() {
		return greetingcardIds;
	}

	public void setGreetingcardIds(List<Integer> greetingcardIds) {
		this.greetingcardIds = greetingcardIds;
	}

	/**
	 * With an ArrayList holding 1 and 2 as giftboxIds and an empty list as greetingcardIds, this
	 * gives "giftboxIds:[1, 2];greetingcardIds:[];"; a null list prints as null.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("giftboxIds:").append(giftboxIds).append(";")
		.append("greetingcardIds:").append(greetingcardIds).append(";");
		return s.toString();
	}


}
