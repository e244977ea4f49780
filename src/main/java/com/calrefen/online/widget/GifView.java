/*
 * Plays an animated Movie by redrawing nonstop. Each onDraw sets the movie's time from the uptime
 * elapsed since the first draw, then calls invalidate to ask for the next frame.
 */
package com.calrefen.online.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {
	private long movieStart;
	private Movie movie;

	public GifView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		long now = SystemClock.uptimeMillis();
		if (movieStart == 0) {
			movieStart = now;
		}
		if (movie != null) {
			int duration = movie.duration();
			// Elapsed time wraps at the movie duration. For example, 2500 ms elapsed on a 1000 ms
			// movie shows frame time 500.
			int relTime = (int) ((now - movieStart) % duration);
			movie.setTime(relTime);
			movie.draw(canvas, 0, 0);
			invalidate();
		}
		super.onDraw(canvas);
	}

}
