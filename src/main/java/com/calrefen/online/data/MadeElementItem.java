package com.calrefen.online.data;

import com.calrefen.online.widget.SingleTouchImage;

/**
 * One element placed on the work in MadeActivity: its view and its drawing order (priority 0 is
 * the bottom, size - 1 the top).
 */
public class MadeElementItem {

	private int priority;						//层级
	private int type;							//元素类型
	private String text;						//图片路径
	private SingleTouchImage singleTouchImage;	//元素视图

	public MadeElementItem() {
		super();
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setText(String text) {
		this.text = text;
	}

	public SingleTouchImage getSingleTouchImage() {
		return singleTouchImage;
	}

	public void setSingleTouchImage(SingleTouchImage singleTouchImage) {
		this.singleTouchImage = singleTouchImage;
	}
}
