package com.SOLRIVIA.TOOLS;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws numbers with digits cut from one strip image that holds 0 to 9 side by side.
 */
public class Numbers {
	static Image strip;

	public static void setName(String name) {
		strip = Image.getImage(name);
	}

	public static void drawNumbers(Graphics g, int x, int y, int n, int anchor) {
		String s = String.valueOf(n);
		int w = strip.bitmap.getWidth() / 10, h = strip.bitmap.getHeight();
		float left = Graphics.left(x, w * s.length(), anchor), top = Graphics.top(y, h, anchor);
		for (int i = 0; i < s.length(); i++) {
			int d = s.charAt(i) - '0';
			g.canvas.drawBitmap(strip.bitmap, new Rect(d * w, 0, d * w + w, h),
					new RectF(left + i * w, top, left + i * w + w, top + h), g.paint);
		}
	}
}
