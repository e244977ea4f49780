/*
 * Response head holding a connection-level status and the transaction id, kept apart from the
 * result status in the body. Its nested enum has two values: success (0) and connection timeout
 * (1).
 */
package com.ixtelin.client.model.message;

public class RespHead {
	private RespHeadStatus status;
	private String transActionId;

	public RespHead() {
		super();
	}

	public RespHead(RespHeadStatus status, String transActionId) {
		super();
		this.status = status;
		this.transActionId = transActionId;
	}

	public RespHeadStatus getStatus() {
		return status;
	}

	public void setStatus(RespHeadStatus status) {
		this.status = status;
	}

	public String getTransActionId() {
		return transActionId;
	}

	public void setTransActionId(String transActionId) {
		this.transActionId = transActionId;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Output looks like "status:OK;transActionId:abc;", and a field that was never set prints
		// as null.
		sb.append("status").append(":").append(this.status).append(";");
		sb.append("transActionId").append(":").append(this.transActionId)
				.append(";");
		return sb.toString();
	}

	// in head
	public enum RespHeadStatus {
		OK(0, "成功"), 
		CONNECT_TIME_OUT(1, "链接超时");

		private final int code;
		private final String msg;

		private RespHeadStatus(int code, String msg) {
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
