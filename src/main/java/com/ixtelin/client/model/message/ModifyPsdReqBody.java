/*
 * Carries the user id and the old and new password strings for a password change; a no-argument
 * instance starts with userId 0 and both passwords null.
 */
package com.ixtelin.client.model.message;

public class ModifyPsdReqBody {
	private int userId;
	private String oldPsd;
	private String newPsd;
	
	public ModifyPsdReqBody() { }
	public ModifyPsdReqBody(int userId, String oldPsd , String newPsd) {
		this.userId = userId;
		this.oldPsd = oldPsd;
		this.newPsd = newPsd;
	}
	
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getOldPsd() {
		return oldPsd;
	}
	public void setOldPsd(String oldPsd) {
		this.oldPsd = oldPsd;
	}
	
	public String getNewPsd() {
		return newPsd;
	}
	public void setNewPsd(String newPsd) {
		this.newPsd = newPsd;
	}
	
	@Override
	public String toString() {
		// Output follows the shape "userId:7;oldPsd:a;newPsd:b;", so both password values appear
		// in the text exactly as stored.
		return new StringBuffer().append("userId:").append(userId).append(";")
				.append("oldPsd:").append(oldPsd).append(";")
				.append("newPsd:").append(newPsd).append(";").toString();
	}	
}
