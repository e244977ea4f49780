/*
 * Request body holding one channel string for a version check; it is null after the no-argument
 * constructor and then prints as channel:null;.
 */
package com.ixtelin.client.model.message;

/**
 * 版本更新请求body：channel 是渠道名
 */
public class UpdateVersionReqBody {

	private String channel;

	public UpdateVersionReqBody() {
		super();
	}

	public UpdateVersionReqBody(String channel) {
		super();
		this.channel = channel;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("channel:").append(channel).append(";");
		return s.toString();
	}
}
