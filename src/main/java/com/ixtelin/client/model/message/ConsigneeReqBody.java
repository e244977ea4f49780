/*
 * Request body that names a user by int id for a consignee list. The id defaults to 0 when nothing
 * is set.
 */
package com.ixtelin.client.model.message;

/**
 * 收货人列表请求body
 */
public class ConsigneeReqBody {

	private int userId;

	public ConsigneeReqBody() {
		super();
	}

	public ConsigneeReqBody(int userId) {
		super();
		this.userId = userId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		// Prints as userId:<id>;, for example userId:15;.
		s.append("userId:").append(userId).append(";");
		return s.toString();
	}
}
