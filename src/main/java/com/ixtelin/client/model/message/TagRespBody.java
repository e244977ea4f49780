/*
 * Response body that extends RespBody and carries the TAG result as a list of Tag objects.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Tag;

import java.util.List;

public class TagRespBody extends RespBody {

	private List<Tag> communityTagList;
	
	public List<Tag> getCommunityTagList() {
		return communityTagList;
	}

	public void setCommunityTagList(List<Tag> communityTagList) {
		this.communityTagList = communityTagList;
	}

	/**
	 * An unset list yields "TagRespBody [ null ]".
	 */
	public String toString() {
		return "TagRespBody [ " + communityTagList +" ]";
	}

}
