/*
 * Request head that always passes ReqHead.ActionType.GUID_SUBJECT to ReqHead, whichever of its
 * constructors is called.
 */
package com.ixtelin.client.model.message;

/**
 * 类描述：导购题目请求头
 */
public class GuidSubjectReqHead extends ReqHead
{
	public GuidSubjectReqHead()
	{
		super(ReqHead.ActionType.GUID_SUBJECT);
	}

	public GuidSubjectReqHead(String osVer, String sysId, String appVer, String sessionKey, String mobile, String platform)
	{
		super(osVer, ReqHead.ActionType.GUID_SUBJECT, sysId, appVer, sessionKey, mobile, platform);
	}

	public GuidSubjectReqHead(String osVer, String sysId, String appVer, String platform)
	{
		// Leaves sessionKey and mobile null for calls made without a session.
		super(osVer, ReqHead.ActionType.GUID_SUBJECT, sysId, appVer, null, null, platform);
	}
}
