package com.calrefen.online.event;

import java.util.HashMap;

/**
 * A request a screen posts to itself through the EventBus: a type code and named values.
 */
public class ServiceRequest {

	private final int type;

	private final HashMap<String, Object> values = new HashMap<String, Object>();

	public ServiceRequest(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/**
	 * null when nothing was put under the key.
	 */
	public Object get(String key) {
		return values.get(key);
	}

	public void put(String key, Object value) {
		values.put(key, value);
	}
}
