/*
 * Serializable data holder for one material image placed on a puzzle side: template and material
 * URLs, the material's size, position and rotation, and a nested adjustment record. It has no
 * logic; callers fill it through the full constructor, or through the empty one plus setters.
 * Serializing it also serializes adjustAttr, which fails if that object is non-null and not
 * Serializable.
 */
package com.calrefen.online.data;

import java.io.Serializable;

/**
 * 拼图属性
 */

public class PuzzleAttribute implements Serializable{
	
	/**
	 * Fixed version id; changing it makes previously serialized instances fail to load with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1534533578592857937L;

	private int posOrNeg;						//正面 或反面
	
	private String modelImageUrl;				//模板Url
	
	private String materialImageUrl;			//素材Url
	
	private float materialWidth;				//素材宽
	
	private float materialHeight;				//素材高
	
	private float materialPositionX;			//素材位置坐标x
	
	private float materialPositionY;			//素材位置坐标y
	
	private float rotateAngle;					//旋转角度
	
	/**
	 * Held by reference, so changes made to the object returned by getAdjustAttr() are seen by
	 * this instance.
	 */
	private AdjustAttribute adjustAttr;			//调整属性

	/**
	 * Numeric fields start at 0, and the URLs and adjustAttr start at null.
	 */
	public PuzzleAttribute() {
		super();
	}
	
	/**
	 * Stores each argument as given, with no validation; size comes before position in the
	 * parameter list.
	 */
	public PuzzleAttribute(int posOrNeg, String modelImageUrl, String materialImageUrl, float materialWidth,
			float materialHeight, float materialPositionX, float materialPositionY, float rotateAngle,
			AdjustAttribute adjustAttr) {
		super();
		this.posOrNeg = posOrNeg;
		this.modelImageUrl = modelImageUrl;
		this.materialImageUrl = materialImageUrl;
		this.materialWidth = materialWidth;
		this.materialHeight = materialHeight;
		this.materialPositionX = materialPositionX;
		this.materialPositionY = materialPositionY;
		this.rotateAngle = rotateAngle;
		this.adjustAttr = adjustAttr;
	}

	public int getPosOrNeg() {
		return posOrNeg;
	}

	public void setPosOrNeg(int posOrNeg) {
		this.posOrNeg = posOrNeg;
	}

	public String getModelImageUrl() {
		return modelImageUrl;
	}

	public void setModelImageUrl(String modelImageUrl) {
		this.modelImageUrl = modelImageUrl;
	}

	public String getMaterialImageUrl() {
		return materialImageUrl;
	}

	public void setMaterialImageUrl(String materialImageUrl) {
		this.materialImageUrl = materialImageUrl;
	}

	public float getMaterialWidth() {
		return materialWidth;
	}

	public void setMaterialWidth(float materialWidth) {
		this.materialWidth = materialWidth;
	}

	public float getMaterialHeight() {
		return materialHeight;
	}

	public void setMaterialHeight(float materialHeight) {
		this.materialHeight = materialHeight;
	}

	public float getMaterialPositionX() {
		return materialPositionX;
	}

	public void setMaterialPositionX(float materialPositionX) {
		this.materialPositionX = materialPositionX;
	}

	public float getMaterialPositionY() {
		return materialPositionY;
	}

	public void setMaterialPositionY(float materialPositionY) {
		this.materialPositionY = materialPositionY;
	}

	public float getRotateAngle() {
		return rotateAngle;
	}

	public void setRotateAngle(float rotateAngle) {
		this.rotateAngle = rotateAngle;
	}

	public AdjustAttribute getAdjustAttr() {
		return adjustAttr;
	}

	public void setAdjustAttr(AdjustAttribute adjustAttr) {
		this.adjustAttr = adjustAttr;
	}
	
	
}
