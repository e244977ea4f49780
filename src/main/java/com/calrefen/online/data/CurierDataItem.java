package com.calrefen.online.data;

/**
 * One step of a courier trace: when, and what happened where.
 */
public class CurierDataItem {

	private String time;
	private String context;

	public String getTime() {
		return time;
	}

	public String getContext() {
		return context;
	}

	@Override
	public String toString() {
		return "CurierDataItem [time=" + time + ", context=" + context + "]";
	}
}
