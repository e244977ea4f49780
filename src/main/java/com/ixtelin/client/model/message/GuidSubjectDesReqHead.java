package com.ixtelin.client.model.message;

/**
 * 类描述：导购题目描述的请求头
 */
public class GuidSubjectDesReqHead extends ReqHead
{
	/**
	 * Fixes the action type to ReqHead.ActionType.GUID_SUBJECT_DES for every request built from
	 * this head.
	 */
	public GuidSubjectDesReqHead()
	{
		super(ReqHead.ActionType.GUID_SUBJECT_DES);
	}

	public GuidSubjectDesReqHead(String osVer, String sysId, String appVer, String sessionKey, String mobile, String platform)
	{
		super(osVer, ReqHead.ActionType.GUID_SUBJECT_DES, sysId, appVer, sessionKey, mobile, platform);
	}

	public GuidSubjectDesReqHead(String osVer, String sysId, String appVer, String platform)
	{
		// Short form without a session: sessionKey and mobile are passed to ReqHead as null.
		super(osVer, ReqHead.ActionType.GUID_SUBJECT_DES, sysId, appVer, null, null, platform);
	}
}
