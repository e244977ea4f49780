/*
 * Search request body holding the search keywords and a Page for paging the results, filled
 * through either constructor or the setters.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.Page;

public class SearchReqBody {
	// 搜索关键字
	private String keyWords;
	
	private Page page;

	public SearchReqBody() {
		super();
	}

	public SearchReqBody(String keyWords, Page page) {
		super();
		this.keyWords = keyWords;
		this.page = page;
	}
	
	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}

	public String getKeyWords() {
		return keyWords;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public Page getPage() {
		return page;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Only keyWords is printed and the page is left out, so two bodies that differ only in
		// page print alike, e.g. "keyWords:shoes;".
		sb.append("keyWords").append(":").append(this.keyWords).append(";");
		return sb.toString();		
	}
}
