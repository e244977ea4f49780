/*
 * Lets the user drag a view by moving its layout bounds directly on each move event, keeping at
 * least half of it on screen. When the finger lifts, it tells a tap apart from a drag. All gesture
 * state lives in fields on the activity.
 */
package com.calrefen.online;

import android.view.MotionEvent;
import android.view.View;

/**
 * 移动listener
 *
 */
class DragTouchListener implements View.OnTouchListener {


	final MainActivity activity;

	DragTouchListener(MainActivity activity) {
		this.activity = activity;
	}

	public boolean onTouch(View view, MotionEvent event) {
               switch (event.getAction()) {
                   case MotionEvent.ACTION_DOWN:
				activity.startX = event.getRawX();
				activity.startY = event.getRawY();
		
				activity.lastX = activity.startX;
                    		activity.lastY = activity.startY;
                    		// Returning false on down leaves the view's own touch handling, such
                    		// as click detection, in play.
                    		return false;
				
                   case MotionEvent.ACTION_MOVE:
				 // startX and startY are reset after each move, so these are step
				 // deltas, not totals.
				 activity.offsetX = (int)(event.getRawX()-activity.startX);
				 activity.offsetY = (int)(event.getRawY()-activity.startY);
				 	//  对边界的不越界过滤
				 int l = view.getLeft()+activity.offsetX;
				int b = view.getBottom()+ activity.offsetY;
				int r = view.getRight()+activity.offsetX;
				int t = view.getTop()+ activity.offsetY;
			
				// Up to half the width may pass the left or right edge. With width 100 and screen
				// width 1080, left stays at or above -50 and right stays at or below 1130.
				if(l<-view.getWidth()/2){
					l = -view.getWidth()/2;
					r = l +view.getWidth();
				}
			
				// A top above the screen edge snaps to 0.
				if(t< 0){
					t = 0 ;
					b= 0 + view.getHeight();
				}
			
				if( r>(activity.shareHelper.getScreenWidth()+view.getWidth()/2)){
					r = activity.shareHelper.getScreenWidth()+view.getWidth()/2;
					l = r - view.getWidth();
				}
				if(b> activity.shareHelper.getScreenHeight()){
					b= activity.shareHelper.getScreenHeight();
					t = b - view.getHeight();
				}
				view.layout(l,  t, r,  b);
				view.postInvalidate();
				activity.startX = event.getRawX();
				activity.startY = event.getRawY();
				break;

			case MotionEvent.ACTION_UP:
				// lastX and lastY still hold the down point. The int cast truncates, so a lift
				// under one pixel away in both axes counts as a tap and returns false. Any other
				// lift returns true and consumes the event.
				if((int)(event.getRawX() - activity.lastX)==0&&(int)(event.getRawY() - activity.lastY)==0){
					return false;
				}else{
					return true;
				}
			default:
				break;
		}
		return false;
	}
}
