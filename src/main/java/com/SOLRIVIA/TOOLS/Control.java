package com.SOLRIVIA.TOOLS;

import android.view.MotionEvent;

/**
 * Input for the frame. Touches and keys arrive at any time; getKey takes in what happened
 * since the last frame, and clearKey clears the one-frame events after it. Positions are in
 * the scenes' logical units.
 */
public class Control {
	/** The accelerometer's last values. */
	public static float[] values;
	/** The key pressed this frame, or -1. */
	public static int key = -1;
	/** The touch position, and where the touch went down. */
	public static int x, y, downX, downY;
	/** down: a finger is on the screen; pressed and released: it went down or up this frame. */
	public static boolean down, pressed, released;

	static int nextKey = -1, heldKey = -1, nextX, nextY, nextDownX, nextDownY;
	static boolean nextDown, nextPressed, nextReleased;

	public static void getKey() {
		key = nextKey;
		pressed = nextPressed;
		released = nextReleased;
		down = nextDown;
		x = nextX;
		y = nextY;
		downX = nextDownX;
		downY = nextDownY;
		nextKey = -1;
		nextPressed = nextReleased = false;
	}

	public static void clearKey() {
		key = -1;
		pressed = released = false;
	}

	public static void keyPressed(int keyCode) {
		nextKey = heldKey = keyCode;
	}

	public static void keyReleased(int keyCode) {
		if (heldKey == keyCode) {
			heldKey = -1;
		}
	}

	public static void touchDown(MotionEvent e) {
		touchMove(e);
		nextDownX = nextX;
		nextDownY = nextY;
		nextDown = nextPressed = true;
	}

	public static void touchUp(MotionEvent e) {
		touchMove(e);
		nextDown = false;
		nextReleased = true;
	}

	public static void touchMove(MotionEvent e) {
		nextX = (int) (e.getX() / GameSurfaceView.size);
		nextY = (int) (e.getY() / GameSurfaceView.size);
	}
}
