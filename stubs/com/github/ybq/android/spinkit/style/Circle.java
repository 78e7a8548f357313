// Stand-in for SpinKit's Circle, which is not served here: a ring of dots whose bright dot steps round while shown.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Draws twelve dots round a ring; once started, the brightest moves a step every 80 ms with
 * fainter dots trailing. SpinKit's own Circle scales its dots instead; this one varies only alpha.
 */
public class Circle extends Drawable implements Animatable {
	
	private static final int DOTS = 12;
	private static final long FRAME_MS = 80;
	
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int alpha = 255;
	private int phase = 0;
	private boolean running = false;
	
	private final Runnable step = new Runnable() {
		@Override
		public void run() {
			phase = (phase + 1) % DOTS;
			invalidateSelf();
			scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
		}
	};
	
	public Circle() {
		paint.setColor(0xFFFFFFFF);
	}
	
	@Override
	public void draw(Canvas canvas) {
		Rect b = getBounds();
		float size = Math.min(b.width(), b.height());
		float dot = size / 12f;
		float ring = size / 2f - dot;
		for (int i = 0; i < DOTS; i++) {
			double angle = 2 * Math.PI * i / DOTS - Math.PI / 2;
			int behind = (phase - i + DOTS) % DOTS;
			paint.setAlpha(alpha * (DOTS - behind) / DOTS);
			canvas.drawCircle(b.exactCenterX() + (float) (ring * Math.cos(angle)), b.exactCenterY() + (float) (ring * Math.sin(angle)), dot, paint);
		}
	}
	
	@Override
	public void start() {
		if (running) return;
		running = true;
		scheduleSelf(step, SystemClock.uptimeMillis() + FRAME_MS);
	}
	
	@Override
	public void stop() {
		running = false;
		unscheduleSelf(step);
	}
	
	@Override
	public boolean isRunning() {
		return running;
	}
	
	@Override
	public void setAlpha(int alpha) {
		this.alpha = alpha;
		invalidateSelf();
	}
	
	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
		invalidateSelf();
	}
	
	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
