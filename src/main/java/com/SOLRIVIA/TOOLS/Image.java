package com.SOLRIVIA.TOOLS;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * A PNG under assets/, named without its ending. Each is loaded once.
 */
public class Image {
	static HashMap<String, Image> loaded = new HashMap<String, Image>();
	public Bitmap bitmap;
	/** Where draw(Graphics) puts its top-left corner. */
	public float x, y;

	Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public static Image getImage(String name) {
		Image image = loaded.get(name);
		if (image == null) {
			try (InputStream in = GameSurfaceView.activity.getAssets().open(name + ".png")) {
				image = new Image(BitmapFactory.decodeStream(in));
			} catch (IOException e) {
				throw new IllegalArgumentException("no image " + name, e);
			}
			loaded.put(name, image);
		}
		return image;
	}

	public void draw(Graphics g) {
		g.drawImage(this, x, y, 20);
	}
}
