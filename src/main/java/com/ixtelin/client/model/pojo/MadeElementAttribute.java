/*
 * Describes one element placed on a made work as a mutable serializable record. It holds placement
 * data shared by every element (position, size, rotation, side, local flag), followed by field
 * groups that only matter for puzzle pictures, comics or text. elementType is the only marker of
 * which group is meaningful, and nothing ties the groups to it, so unused groups keep Java
 * defaults (0, 0.0, false, null) unless a caller sets them. The record is filled either all at
 * once through the long constructor or field by field after the empty constructor.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;

public class MadeElementAttribute implements Serializable{

	/**
	 * Fixed serialization version: a stored or transmitted instance reads back only while this
	 * value matches, so change it only when old serialized data may be dropped.
	 */
	private static final long serialVersionUID = 4337519831945885897L;

	private int id;
	/**
	 * 元素类型 1-代表拼图原始图片，2-代表正背面featureImage，3-代表单独拼图原始图片，4-代表漫画，5-代表上传的图片,6-代表过关素材，7--代表文字
	 */
	private int elementType;
	/**
	 * 元素所在背景图中的位置坐标 x, y(转成dp为单位的值)
	 */
	private float eleX, eleY;
	/**
	 * 元素的大小（拼图，上传图片:为拼图原始图被选区域的宽高; 正背面featureImage:为背景图上框出的可替换区域，相当与裁剪框）
	 * 为作品center区域最大高和宽
	 */
	private int eleW, eleH;
	/**
	 * 元素的旋转角（0或90）
	 */
	private float eleRotation;
	/**
	 * 正背面标记量（1为正面，2为反面）
	 */
	private int posOrNeg;
	/**
	 * 判断是否是本地作品
	 */
	private boolean isLocal;
	
	// 拼图图素信息
	/**
	 * 拼图素材图片ID
	 */
	private int puzzleMaterialId;
	/**
	 * 图片的本地存储路径（只有拼图类型时需要）
	 */
	private String puzzlePath;
	/**
	 * 拼图元素模板ID
	 */
	private int puzzleModelId;
	/**
	 * 图片内容在视图中的中心点位置X(只有拼图类型时需要，作为更新坐标时计算的参数)
	 */
	private int puzzleRelativeX;
	/**
	 * 图片内容在视图中的中心点位置Y(只有拼图类型时需要，作为更新坐标时计算的参数)
	 */
	private int puzzleRelativeY;
	/**
	 * 图片原始缩放大小（只有拼图类型时需要）
	 */
	private float puzzleScale;
	/**
	 * 图片原始宽（只有拼图类型时需要）
	 */
	private int puzzleOriginalW;
	/**
	 * 图片原始高（只有拼图类型时需要）
	 */
	private int puzzleOriginalH;
	/**
	 * 拼图模板蒙板图宽度
	 */
	private int puzzleMaskW;
	/**
	 * 拼图模板蒙板图的高度
	 */
	private int puzzleMaskH;
	
	// 漫画信息 eg.{"17", "2", "202", "34", "	2", "2", "0"}
	/**
	 * 漫画素材id集
	 */
	private String[] comicEles;
	
	// 文字信息
	/**
	 * 文字的内容
	 */
	private String textContent;
	/**
	 * 文字模板ID
	 */
	private int textModelId;
	/**
	 * 文字颜色
	 */
	private int textColor;
	
	/**
	 * Leaves every field at its Java default, so the setters can fill just the fields the element
	 * type needs.
	 */
	public MadeElementAttribute(){
	}
	
	@Override
	public String toString() {
		// Builds a one-line string from a subset of fields: isLocal, the relative centre, the
		// scale and the original and mask sizes are not printed. comicEles is concatenated as an
		// array, so the output shows the array's type and identity hash rather than its entries.
		StringBuffer sb = new StringBuffer("[MadeElementAttribute]-- ");
		sb.append("id = " + id)
		.append(" elementType = " + elementType)
		.append(" eleX = " + eleX)
		.append(" eleY = " + eleY)
		.append(" eleW = " + eleW)
		.append(" eleH = " + eleH)
		.append(" eleRotation = " + eleRotation)
		.append(" posOrNeg = " + posOrNeg)
		.append(" puzzlePath = " + puzzlePath)
		.append(" puzzleModelId = " + puzzleModelId)
		.append(" comicEles = " + comicEles)
		.append(" textContent = " + textContent)
		.append(" textModelId = " + textModelId)
		.append(" textColor = " + textColor)
		.append(" puzzleMaterialId = " + puzzleMaterialId);
		return sb.toString();
	}

	/**
	 * Sets every field in one call. eleX and eleY arrive as int and are widened to the float
	 * fields, so positions given here are whole numbers; for example, passing 12 stores 12.0f, and
	 * fractional positions need setEleX and setEleY afterwards.
	 */
	public MadeElementAttribute(int id, int elementType, int eleX, int eleY, int eleW, int eleH, float eleRotation, int posOrNeg, 
								boolean isLocal, int puzzleMaterialId, String puzzlePath, int puzzleModelId, int puzzleRelativeX, int puzzleRelativeY, float puzzleScale,
								int puzzleOriginalW, int puzzleOriginalH, int puzzleMaskW, int puzzleMaskH,
								String[] comicEles, String textContent, int textModelId, int textColor) {
		this.id = id;
		this.elementType = elementType;
		this.eleX = eleX;
		this.eleY = eleY;
		this.eleW = eleW;
		this.eleH = eleH;
		this.eleRotation = eleRotation;
		this.posOrNeg = posOrNeg;
		this.isLocal = isLocal;
		this.puzzleMaterialId = puzzleMaterialId;
		this.puzzlePath = puzzlePath;
		this.puzzleModelId = puzzleModelId;
		this.puzzleRelativeX = puzzleRelativeX;
		this.puzzleRelativeY = puzzleRelativeY;
		this.puzzleScale = puzzleScale;
		this.puzzleOriginalW = puzzleOriginalW;
		this.puzzleOriginalH = puzzleOriginalH;
		this.puzzleMaskW = puzzleMaskW;
		this.puzzleMaskH = puzzleMaskH;
		// Keeps the caller's array reference rather than a copy, so later writes to that array
		// show up in this element, and writes made through this element show up in the caller's
		// array.
		this.comicEles = comicEles;
		this.textContent = textContent;
		this.textModelId = textModelId;
		this.textColor = textColor;
	}
	
	public int getElementType() {
		// Check this code before using the puzzle, comic or text fields; their getters return
		// whatever was stored, or defaults, regardless of type.
		return elementType;
	}
	
	public void setElementType(int elementType) {
		this.elementType = elementType;
	}
	
	public float getEleX() {
		return eleX;
	}
	
	public void setEleX(float eleX) {
		this.eleX = eleX;
	}
	
	public float getEleY() {
		return eleY;
	}
	
	public void setEleY(float eleY) {
		this.eleY = eleY;
	}
	
	public int getEleW() {
		return eleW;
	}
	
	public void setEleW(int eleW) {
		this.eleW = eleW;
	}
	
	public int getEleH() {
		return eleH;
	}
	
	public void setEleH(int eleH) {
		this.eleH = eleH;
	}
	
	public float getEleRotation() {
		return eleRotation;
	}
	
	public void setEleRotation(float eleRotation) {
		this.eleRotation = eleRotation;
	}
	
	public int getPosOrNeg() {
		return posOrNeg;
	}
	
	public void setPosOrNeg(int posOrNeg) {
		this.posOrNeg = posOrNeg;
	}
	
	public int getPuzzleMaterialId() {
		return puzzleMaterialId;
	}
	
	public void setPuzzleMaterialId(int puzzleMaterialId) {
		this.puzzleMaterialId = puzzleMaterialId;
	}
	
	public String getPuzzlePath() {
		return puzzlePath;
	}
	
	public void setPuzzlePath(String path) {
		this.puzzlePath = path;
	}
		
	public int getPuzzleModelId() {
		return puzzleModelId;
	}
	
	public void setPuzzleModelId(int puzzleModelId) {
		this.puzzleModelId = puzzleModelId;
	}
	
	public int getPuzzleRelativeX() {
		return puzzleRelativeX;
	}
	
	public void setPuzzleRelativeX(int puzzleRelativeX) {
		this.puzzleRelativeX = puzzleRelativeX;
	}
	
	public int getPuzzleRelativeY() {
		return puzzleRelativeY;
	}
	
	public void setPuzzleRelativeY(int puzzleRelativeY) {
		this.puzzleRelativeY = puzzleRelativeY;
	}
	
	public float getPuzzleScale() {
		return puzzleScale;
	}

	public void setPuzzleScale(float puzzleScale) {
		this.puzzleScale = puzzleScale;
	}

	public int getPuzzleMaskW() {
		return puzzleMaskW;
	}
	
	public void setPuzzleMaskW(int puzzleMaskW) {
		this.puzzleMaskW = puzzleMaskW;
	}
	
	public int getPuzzleMaskH() {
		return puzzleMaskH;
	}
	
	public void setPuzzleMaskH(int puzzleMaskH) {
		this.puzzleMaskH = puzzleMaskH;
	}

	public int getPuzzleOriginalW() {
		return puzzleOriginalW;
	}
	
	public void setPuzzleOriginalW(int puzzleOriginalW) {
		this.puzzleOriginalW = puzzleOriginalW;
	}
	
	public int getPuzzleOriginalH() {
		return puzzleOriginalH;
	}
	
	public void setPuzzleOriginalH(int puzzleOriginalH) {
		this.puzzleOriginalH = puzzleOriginalH;
	}
		
	public String[] getComicEles() {
		// Returns the stored array itself, so changing its entries changes this element.
		return comicEles;
	}
		
	public void setComicEles(String[] comicEles) {
		this.comicEles = comicEles;
	}
	
	public String getTextContent() {
		return textContent;
	}
		
	public void setTextContent(String textContent) {
		this.textContent = textContent;
	}
	
	public int getTextModelId() {
		return textModelId;
	}
		
	public void setTextModelId(int textModelId) {
		this.textModelId = textModelId;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * The boolean property is named local in bean style, so isLocal and setLocal read and write
	 * the isLocal field.
	 */
	public boolean isLocal() {
		return isLocal;
	}

	public void setLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

}
