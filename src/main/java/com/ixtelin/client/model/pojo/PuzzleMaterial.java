package com.ixtelin.client.model.pojo;

import java.io.Serializable;

/**
 * 拼图素材。The app reads no member of it; it is only the element type of
 * PuzzleMaterialRespBody.
 */
public class PuzzleMaterial implements Serializable {

	private static final long serialVersionUID = 1L;

	public PuzzleMaterial() {
	}
}
