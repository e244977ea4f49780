/*
 * Response body base carrying a single result status, which each action's response body inherits.
 * The nested enum pairs every outcome with a numeric code and a message: 0 for success, 1001 to
 * 1011 for specific failures, and 9999 for any other failure.
 */
package com.ixtelin.client.model.message;

public class RespBody {
	protected RespBodyStatus status;
	
	public RespBodyStatus getStatus() {
		return status;
	}

	public void setStatus(RespBodyStatus status) {
		this.status = status;
	}

	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer();
		// No colon is written between the name and the value, so OK prints as "statusOK;" and an
		// unset status as "statusnull;".
		sb.append("status").append(this.status).append(";");
		return sb.toString();		
	}
	
	//no in head
	public enum RespBodyStatus{
		OK(0,"成功"),
		HEAD_ERROR(1001,"请求头格式错误"),
		SIGN_ERROR(1002,"签名验证异常"),
		MOBILE_REGISTERWD_ERROR(1003,"手机号已存在"),
		VERIFY_CODE_NULL_ERROR(1004,"验证码不能为空"),
		VERIFY_CODE_NO_MATCH_ERROR(1005,"验证码输入错误"),
		VERIFY_CODE_INVALID_ERROR(1006,"验证码失效"),
		MOBILE_UN_LOG_IN_ERROR(1007,"请您先登陆"),
		MOBILE_UN_REGISTER(1008,"手机号未注册"),
		MOBILE_LOG_IN_VERIFY_ERROR(1009,"用户名或密码错误"),
		MOBILE_FREEZED(1010,"用户被冻结"),
		
		ISUPED(1011,"已经点过赞了"),
		
		OTHER_ERROR(9999,"其他异常");
		
		/**
		 * The numeric code sits beside the message so the same outcome can be reported either way.
		 */
		private final int code;
		private final String msg;
		
		private RespBodyStatus(int code, String msg) {
			this.code = code;
			this.msg = msg;
		}

		public int getCode() {
			return code;
		}

		public String getMsg() {
			return msg;
		}
		
	}
}
