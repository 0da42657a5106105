package com.p2c.jumpKorFree.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws one frame on a SurfaceHolder: lock, drawBitmap calls, then unlock. While no surface is
 * ready lockCanvas gives null, and then nothing is drawn or posted.
 */
public class Graphics {
	private SurfaceHolder holder;
	private Canvas canvas;

	public Graphics(SurfaceHolder holder) {
		this.holder = holder;
	}

	public void lock() {
		canvas = holder.lockCanvas();
	}

	public void drawBitmap(Bitmap bmp, int x, int y) {
		if (canvas != null) {
			canvas.drawBitmap(bmp, x, y, null);
		}
	}

	public void unlock() {
		if (canvas != null) {
			holder.unlockCanvasAndPost(canvas);
			canvas = null;
		}
	}
}
