/*
 * Lets two seek bars, one for the eraser and one for the brush, set the stroke width of the
 * activity's single shared paint. Each change pushes that paint into the graffiti view. Because
 * both bars write the same paint, whichever bar moved last sets the width for drawing and erasing
 * alike.
 */
package com.calrefen.online;

import android.widget.SeekBar;

import com.calrefen.online.util.Logger2;

/**
 * .画笔大小选择监听器
 *
 */
class BrushSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final MadeGraffitiActivity activity;

	BrushSeekBarListener(MadeGraffitiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
				      boolean fromUser) {
		switch (seekBar.getId()) {
			case R.id.seekbar_eraser:
					// Progress maps straight to width, so progress 12 gives stroke width 12.
					activity.paint.setStrokeWidth(seekBar.getProgress());
					activity.graffitiView.setPaint(activity.paint);
					break;

			case R.id.seekbar_brush:
					activity.paint.setStrokeWidth(seekBar.getProgress());
					activity.graffitiView.setPaint(activity.paint);
					break;

			default:
					break;
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		switch (seekBar.getId()) {
			case R.id.seekbar_eraser:
				Logger2.debug("initSeekBarView 橡皮擦 start-------------");
				// Touch start reapplies the paint without changing its width, and touch stop only
				// logs.
				activity.graffitiView.setPaint(activity.paint);
				break;

			case R.id.seekbar_brush:
				Logger2.debug("initSeekBarView 画笔   start-------------");
				activity.graffitiView.setPaint(activity.paint);
				break;

			default:
				break;
		}

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		switch (seekBar.getId()) {
			case R.id.seekbar_eraser:
				Logger2.debug("initSeekBarView 橡皮擦 stop-------------");
				break;

			case R.id.seekbar_brush:
				Logger2.debug("initSeekBarView 画笔  stop-------------");
				break;

			default:
				break;
		}
	}
}
