package com.calrefen.online.data;

import java.util.List;

/**
 * Courier query reply, parsed by MsgUtil from {"status", "message", "data": [{"time", "context"}]}.
 * status "200" means the trace in data is valid; otherwise message says why.
 */
public class CurierInfo {

	private String status;
	private String message;
	private List<CurierDataItem> data;

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public List<CurierDataItem> getData() {
		return data;
	}

	@Override
	public String toString() {
		return "CurierInfo [status=" + status + ", message=" + message + ", data=" + data + "]";
	}
}
