/*
 * Response body returning a VersionInfo together with the inherited status; versionInfo is null
 * until set, and toString shows it that way.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.VersionInfo;

/**
 * 版本更新响应body
 */
public class UpdateVersionRespBody extends RespBody {

	private VersionInfo versionInfo;

	public VersionInfo getVersionInfo() {
		return versionInfo;
	}

	public void setVersionInfo(VersionInfo versionInfo) {
		this.versionInfo = versionInfo;
	}

	@Override
	public String toString() {
		return "[UpdateVersionRespBody]--status = " + status + " versionInfo = " + versionInfo;
	}
}
