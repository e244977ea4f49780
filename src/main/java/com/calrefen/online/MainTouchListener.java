/*
 * Drags the floating button under the finger within the limits of the activity's layoutBounds, and
 * on release reports whether it moved, so a drag is not also taken as a click.
 */
package com.calrefen.online;

import android.view.MotionEvent;
import android.view.View;

class MainTouchListener implements android.view.View.OnTouchListener{
		
		private int deltaX;
		private int deltaY;
		private float startRawX;
		private float startRawY;
		/**
		 * Last seen raw position, advanced after each move so each move applies only the change
		 * since the previous event.
		 */
		float downRawX_;
		float downRawY_;
		final MainActivity2 activity;
		
		MainTouchListener(MainActivity2 act){
			activity = act;
			downRawX_ = 0;
			downRawY_ = 0;
			deltaX = 0;
			deltaY = 0;
			startRawX = 0;
			startRawY = 0;
		}
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			boolean isDrag = false;
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				downRawX_ = event.getRawX();
				downRawY_ = event.getRawY();
				startRawX = downRawX_;
				startRawY = downRawY_;
				break;
			case MotionEvent.ACTION_MOVE:
			{
				// Example: a down at x 100 and a move to 112 shift the view 12 px; a next move to
				// 115 shifts it 3 more.
				deltaX = (int)(event.getRawX() - downRawX_);
				deltaY = (int)(event.getRawY() - downRawY_);
				
				//获取初始位置
				int left = v.getLeft();
				int top = v.getTop();
				int right = v.getRight();
				int bottom = v.getBottom();
				
				left = left + deltaX;
				bottom  += deltaY;
				right = right + deltaX;
				top += deltaY;
				
				//判断上下左右边是否溢出
				if(left < 0){
					left = 0;
					right = left + v.getWidth();
				}
				
				if(top < 0){
					top = 0;
					bottom = top + v.getHeight();
				}
				
				if(right > activity.layoutBounds.getMaxRight()){
					right = activity.layoutBounds.getMaxRight();
					left = right - v.getWidth();
				}
				
				if(bottom > activity.layoutBounds.getMaxBottom()){
					bottom = activity.layoutBounds.getMaxBottom();
					top = bottom - v.getHeight();
				}
				
				//利用绝对偏移量偏移控件
				v.layout(left, top, right, bottom); 
				
				downRawX_ = event.getRawX();
				downRawY_ = event.getRawY();
				v.postInvalidate();
			}
				break;
			case MotionEvent.ACTION_UP:{
				// Any net movement of one whole pixel counts as a drag; returning true then
				// consumes the up, so the view's click listener does not fire.
				if((int)(event.getRawX() - startRawX) != 0 || ((int)(event.getRawY() - startRawY) != 0)){
					isDrag = true;
				}
			}
				break;

			default:
				break;
			}
			return isDrag;
		}

	}
