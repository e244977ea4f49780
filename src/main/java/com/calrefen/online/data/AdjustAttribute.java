package com.calrefen.online.data;

import java.io.Serializable;

/**
 * 调整属性
 *
 * Held by TextAttribute and PuzzleAttribute, which are Serializable, so it is too. No code reads
 * or writes any adjustment value yet.
 */
public class AdjustAttribute implements Serializable {

	private static final long serialVersionUID = 1L;

	public AdjustAttribute() {
		super();
	}
}
