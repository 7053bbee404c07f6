package com.SOLRIVIA.TOOLS;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.security.Permission;
import java.util.Vector;
import java.util.function.BooleanSupplier;

/**
 * Runs a game as a device would: the activity under Robolectric, its real render loop drawing
 * into pixels (the stand-in for the device's screen, through a holder whose canvas draws into
 * a Bitmap), and touches and keys sent to it.
 */
public class Screen {
	public static Bitmap pixels;
	static volatile int frames;
	/** The render loops started in this JVM: the last one runs, the others are parked. */
	static Vector<Thread> loops = new Vector<Thread>();

	public static <T extends GameActivity> T start(Class<T> game) {
		if (GameActivity.gameSurfaceView != null) {
			GameActivity.gameSurfaceView.setFocusable(false); // parks the last test's loop
			sleep(300);
		}
		// the device's media files: the music decodes as a one-second track
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Sound.music = null;
		Scene.currentScene = Scene.newScene = null;
		T activity = Robolectric.buildActivity(game).setup().get();
		GameSurfaceView view = GameActivity.gameSurfaceView;
		pixels = Bitmap.createBitmap(Scene.width, Scene.height, Bitmap.Config.ARGB_8888);
		view.holder = (SurfaceHolder) Proxy.newProxyInstance(Screen.class.getClassLoader(),
				new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
					if (method.getName().equals("lockCanvas")) {
						return new Canvas(pixels);
					}
					if (method.getName().equals("unlockCanvasAndPost")) {
						frames++;
					}
					return null;
				});
		view.surfaceCreated(view.holder);
		loops.add(view.thread);
		frames(2);
		return activity;
	}

	/** Waits for n more frames, and runs what they posted to the UI thread. */
	public static void frames(int n) {
		int end = frames + n;
		waitFor(() -> frames >= end);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void waitFor(BooleanSupplier condition) {
		for (int i = 0; !condition.getAsBoolean(); i++) {
			assertTrue("waited 10 s", i < 2000);
			sleep(5);
		}
	}

	static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	public static void touch(int action, int x, int y) {
		float size = GameSurfaceView.size;
		GameActivity.thisActivity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * size, y * size, 0));
	}

	public static void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	public static void tap(Item item) {
		tap(item.x + item.w / 2, item.y + item.h / 2);
	}

	public static void drag(int x, int y, int toX, int toY) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		for (int i = 1; i <= 3; i++) {
			frames(1);
			touch(MotionEvent.ACTION_MOVE, x + (toX - x) * i / 3, y + (toY - y) * i / 3);
		}
		frames(1);
		touch(MotionEvent.ACTION_UP, toX, toY);
		frames(2);
	}

	public static void back() {
		GameActivity.thisActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		GameActivity.thisActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(2);
	}

	/** Whether the screen shows this colour there, as far as the game's 16-bit buffer keeps it. */
	public static boolean shows(int x, int y, int rgb) {
		int p;
		synchronized (GameActivity.gameSurfaceView.holder) { // a whole frame
			p = pixels.getPixel(x, y);
		}
		for (int shift = 0; shift < 24; shift += 8) {
			if (Math.abs((p >> shift & 255) - (rgb >> shift & 255)) > 8) {
				return false;
			}
		}
		return true;
	}

	public static void save(String name) throws Exception {
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			synchronized (GameActivity.gameSurfaceView.holder) {
				pixels.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
	}

	/**
	 * Runs what should end the game, lets the render loop close it with System.exit held back,
	 * and tells whether the loop ended and asked to exit.
	 */
	public static boolean quits(Runnable action) throws Exception {
		Thread loop = GameActivity.gameSurfaceView.thread;
		boolean[] exited = {false};
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				exited[0] |= Thread.currentThread() == loop;
				throw new SecurityException("exit held back in the test");
			}
		});
		try {
			action.run();
			shadowOf(Looper.getMainLooper()).idle();
			for (Thread t : loops) { // parked loops see quit too, and must exit while it is held back
				t.join(5000);
			}
			loops.clear();
			return exited[0] && !loop.isAlive();
		} finally {
			System.setSecurityManager(null);
			GameSurfaceView.quit = false;
		}
	}
}
