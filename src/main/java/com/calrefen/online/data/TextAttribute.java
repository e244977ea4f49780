/*
 * Serializable data holder for one text box on a puzzle side: position, width, height, rotation
 * and a nested adjustment record. It is read and written only through its constructors, getters
 * and setters.
 */
package com.calrefen.online.data;

import java.io.Serializable;

/**
 * 文字属性
 */

public class TextAttribute implements Serializable{

	/**
	 * Fixed version id; changing it breaks loading of previously serialized instances.
	 */
	private static final long serialVersionUID = -127487661679270752L;
	
	/**
	 * Raw int side flag, not range-checked here.
	 */
	private int posOrNeg;						//正面 或反面
	private float textPositionX;				//文字位置坐标x
	private float textPositionY;				//文字位置坐标y
	private float textWidth;					//文字宽
	private float textHeight;					//文字高
	private float rotateAngle;					//旋转角度
	private AdjustAttribute adjustAttr;			//调整属性
	
	/**
	 * Numeric fields start at 0 and adjustAttr at null.
	 */
	public TextAttribute() {
		super();
	}

	/**
	 * Stores arguments unchanged; unlike PuzzleAttribute, position comes before width and height,
	 * so the two constructors are easy to mix up.
	 */
	public TextAttribute(int posOrNeg, float textPositionX, float textPositionY, float textWidth, float textHeight,
			float rotateAngle, AdjustAttribute adjustAttr) {
		super();
		this.posOrNeg = posOrNeg;
		this.textPositionX = textPositionX;
		this.textPositionY = textPositionY;
		this.textWidth = textWidth;
		this.textHeight = textHeight;
		this.rotateAngle = rotateAngle;
		this.adjustAttr = adjustAttr;
	}

	public int getPosOrNeg() {
		return posOrNeg;
	}

	public void setPosOrNeg(int posOrNeg) {
		this.posOrNeg = posOrNeg;
	}

	public float getTextPositionX() {
		return textPositionX;
	}

	public void setTextPositionX(float textPositionX) {
		this.textPositionX = textPositionX;
	}

	public float getTextPositionY() {
		return textPositionY;
	}

	public void setTextPositionY(float textPositionY) {
		this.textPositionY = textPositionY;
	}

	public float getTextWidth() {
		return textWidth;
	}

	public void setTextWidth(float textWidth) {
		this.textWidth = textWidth;
	}

	public float getTextHeight() {
		return textHeight;
	}

	public void setTextHeight(float textHeight) {
		this.textHeight = textHeight;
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
