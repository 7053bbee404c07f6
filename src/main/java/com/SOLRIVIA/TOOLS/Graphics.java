package com.SOLRIVIA.TOOLS;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * J2ME-style drawing on the Canvas of a bitmap. Anchors: 1 horizontal centre, 2 vertical centre,
 * 4 left, 8 right, 16 top, 32 bottom; so 3 is the centre, 20 the top-left, 6 the left middle.
 */
public class Graphics {
	public Canvas canvas;
	public Paint paint = new Paint();
	Bitmap bitmap;

	public Graphics(Bitmap bitmap) {
		this.bitmap = bitmap;
		canvas = new Canvas(bitmap);
		canvas.save();
		paint.setAntiAlias(true);
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * Replaces the clip, as J2ME does, instead of narrowing it.
	 */
	public void setClip(int x, int y, int w, int h) {
		canvas.restore();
		canvas.save();
		canvas.clipRect(x, y, x + w, y + h);
	}

	/**
	 * An RGB colour; it is always drawn opaque.
	 */
	public void setColor(int rgb) {
		paint.setColor(0xff000000 | rgb);
	}

	public void setFontSize(int size) {
		paint.setTextSize(size);
	}

	public void fillRect(int x, int y, int w, int h) {
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void drawString(String s, int x, int y, int anchor) {
		Paint.FontMetrics m = paint.getFontMetrics();
		canvas.drawText(s, left(x, paint.measureText(s), anchor), top(y, m.descent - m.ascent, anchor) - m.ascent, paint);
	}

	public void drawImage(String name, float x, float y, int anchor) {
		drawImage(Image.getImage(name), x, y, anchor);
	}

	public void drawImage(Image image, float x, float y, int anchor) {
		Bitmap b = image.bitmap;
		canvas.drawBitmap(b, left(x, b.getWidth(), anchor), top(y, b.getHeight(), anchor), paint);
	}

	static float left(float x, float w, int anchor) {
		return (anchor & 1) != 0 ? x - w / 2 : (anchor & 8) != 0 ? x - w : x;
	}

	static float top(float y, float h, int anchor) {
		return (anchor & 2) != 0 ? y - h / 2 : (anchor & 32) != 0 ? y - h : y;
	}
}
