/*
 * Runs the game's single update-and-render thread and sizes all drawing in logical units. The
 * constructor scales the display so its shorter side is 480 units, writes the scaled sizes into
 * Scene, and draws every frame into an off-screen bitmap that is later stretched back to the
 * screen by the same factor. Each frame holds the holder's lock while it polls keys, applies a
 * pending scene change, advances the demo timer, runs the script, updates and draws the scene, and
 * copies the result to the surface. Touch, sensor and activity key handlers take the same lock, so
 * input is only applied between frames. When quit becomes true, the loop saves the demo count and
 * exit state, finishes the activity and exits the process.
 */
package com.SOLRIVIA.TOOLS;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.TimeUnit;

@SuppressLint("ViewConstructor")
public class GameSurfaceView extends SurfaceView implements
		SurfaceHolder.Callback, Runnable,View.OnTouchListener {
	static boolean quit = false,first=true;
	public static GameActivity activity;
	static int FPS;
    private GestureDetector gd;
    public static float size;
	SurfaceHolder holder;
	static boolean paused = false;
	Thread thread = new Thread(this);
	Canvas canvas;
	Paint paint = new Paint();
	static Graphics g;

	static InputMethodManager input;

	static int sleepTime = 100, orientationType = 0;

	public GameSurfaceView(GameActivity a) {
		super(a);
		holder = this.getHolder();
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);

		
		activity = a;
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				 WindowManager.LayoutParams.FLAG_FULLSCREEN);     
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
		Scene.width = display.getWidth();
		Scene.height = display.getHeight();
		Scene.halfWidth = Scene.width / 2;
		Scene.halfHeight = Scene.height / 2;
		// The scale factor is the shorter side divided by 480. A 720x1280 display gives 1.5, so
		// Scene.width becomes 480 and height becomes 853, with halves of 240 and 426 after
		// truncation.
		if(Scene.width<Scene.height){
			size=(float)Scene.width/480;
		}
		else{
			size=(float)Scene.height/480;
		}
		
		
		System.out.println("size "+size);
		System.out.println("width "+ Scene.width);
		System.out.println("height "+Scene.height   );
		Scene.width=(int)(Scene.width/size);
		Scene.height=(int)(Scene.height/size);
		Scene.halfWidth=(int)(Scene.halfWidth/size);
		Scene.halfHeight=(int)(Scene.halfHeight/size);
		
		
		matrix = new Matrix();
		input = (InputMethodManager) getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);

		// The bitmap is made only once per process, at the logical size, so it keeps its first
		// dimensions even if a later view is built.
		if (g == null) {
			g = new Graphics(Bitmap.createBitmap(Scene.width, Scene.height,
					Bitmap.Config.RGB_565));
		}

		this.setKeepScreenOn(true);
		this.setLongClickable(true);
		this.setOnTouchListener(this);
		 // The activity itself is the gesture listener.
		 gd = new GestureDetector(activity);
	       gd.setIsLongpressEnabled(true);

	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
		System.out.println("surface changed");

	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		System.out.println("surface created");
		// The thread is started on the first surface creation; later creations while it is still
		// running leave it untouched.
		if(!thread.isAlive()){
			System.out.println("Thread start");
			thread.start();
			first=false;
		}
		
		System.out.println("has music "+GameActivity.hasMusic);
			
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		System.out.println("surface destroyed");

	}

	static Matrix matrix;
	int showFPS;

	@Override
	public void run() {

		while (!quit) {
			long time = System.currentTimeMillis();
			// A paused or unfocusable view only polls every 500 ms and draws nothing.
			if (paused||!this.isFocusable()) {
				try {

					TimeUnit.MILLISECONDS.sleep(500);
				} catch (InterruptedException e) {

				}
				continue;
			}
			
			

			try {
				canvas = holder.lockCanvas();			
				paint.setColor(0xffffff00);
				if (canvas != null) {
					synchronized (holder) {		
						 canvas.drawColor(0xff000000);
						Control.getKey();

						// A requested scene becomes current only here, at the start of a frame and
						// under the lock, so a scene never changes partway through its update or
						// draw.
						if (Scene.newScene != null) {
							Scene.currentScene = Scene.newScene;
							Scene.newScene = null;
						}

					if(activity.isDemo){
						activity.demoTimeCount++;

						if(activity.demoTimeCount>=activity.demoTimeTotal){
							if(Scene.demoOverScene==null){
								Scene.demoOverScene=new DemoOverScene();
							}
							Scene.currentScene.changeScene(Scene.demoOverScene);
							// The large count keeps the stored value above any demo limit. The
							// save must come before isDemo is cleared, because saveDemoCount
							// writes only while isDemo is true.
							activity.demoTimeCount=999999999;
							saveDemoCount();
							activity.isDemo=false;
						}

					}
						if (Scene.currentScene != null) {
							if(Scene.scriptEngine!=null){
								Scene.scriptEngine.doScript();
							}
							
							Scene.currentScene.actionUpdate();
							Scene.currentScene.logicUpdate();
							g.setClip(0, 0, Scene.width, Scene.height);
							g.setColor(0);
							g.setFontSize(16);
							g.fillRect(0, 0, Scene.width, Scene.height);

							Scene.currentScene.draw(g);
							g.setFontSize(16);
							
							for (Image image : ScriptEngine.images.values()) {
					            image.draw(g);
					        }
							Scene.currentScene.itemsUpdate(g);
						}
						if(activity.showFPS){
							g.setColor(0xff000000);
							g.drawString(showFPS+"", 20, 20, 20);
							g.setColor(0xffffff00);
							g.drawString(showFPS+"", 21, 21, 20);
						}
						

						// Scaling by size maps the logical bitmap back to screen pixels, for
						// example 480 units times 1.5 gives 720 px.
						matrix = new Matrix();

						matrix.setTranslate(0, 0);
						matrix.postScale(size, size);
						canvas.drawBitmap(g.getBitmap(), matrix, paint);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The canvas is posted and the keys are cleared only for frames that actually got
				// a canvas, so key state is reset once per drawn frame.
				if (canvas != null) {
					holder.unlockCanvasAndPost(canvas);
					Control.clearKey();
				}
			}
			

			
			long a = System.currentTimeMillis();
			
			try {
				long t = a - time;
				// This sleeps for the rest of the frame period: with sleepTime 40 and 15 ms of
				// work it sleeps 25 ms. Overlong frames still sleep 10 ms.
				if (t < sleepTime) {
					Thread.sleep(sleepTime - t);
				} else {
					Thread.sleep(10);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Measured over the whole iteration including the sleep, so 40 ms gives 25.
			showFPS = (int) (1000 / (System.currentTimeMillis() - time));
		}
		System.out.println("quit");
		saveDemoCount();
		Sound.clearAll();
		activity.saveExitState();
		activity.finish();
		System.exit(0);
	}

	public static void showInput() {
		input.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);//显示输入法
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Holds the frame lock so Control's touch state changes only between frames.
		synchronized (holder) {
			switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				Control.touchDown(e);
				break;
			case MotionEvent.ACTION_UP:
				Control.touchUp(e);
				break;
			case MotionEvent.ACTION_MOVE:
				Control.touchMove(e);
				break;
			}

			return true;
		}
	}

	public static int getSleepTime() {
		return sleepTime;
	}

	public static int getFps() {
		return FPS;
	}

	class ControlListener implements SensorListener {


		public void onAccuracyChanged(int sensor, int accuracy) {
			synchronized (holder) {

			}
		}

		public void onSensorChanged(int sensor, float[] values) {

			synchronized (holder) {

				switch (sensor) {
					case SensorManager.SENSOR_ORIENTATION:
						System.out.println("sensor ORIENTATION change");
						break;
					case SensorManager.SENSOR_MAGNETIC_FIELD:
						System.out.println("sensor MAGNETIC_FIELD change");
						break;
					// Control receives the array passed in, not a copy.
					case SensorManager.SENSOR_ACCELEROMETER:
						// Only accelerometer readings feed Control; the other cases just log.
						Control.values = values;

						break;
				}
			}
		}
	}
	/**
	 * Writes the frame count to the same preferences onCreate reads, and does nothing once the
	 * demo has ended or when no demo is set.
	 */
	public static void saveDemoCount() {
		if (activity.isDemo) {
			SharedPreferences savedData = activity.getSharedPreferences(
					"demosave", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = savedData.edit();

			editor.putLong("demoCount", activity.demoTimeCount);

			editor.commit();
		}

	}



	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
        // A true result from the gesture detector stops the View from calling onTouchEvent, so the
        // Control touch handlers see only events the detector leaves unconsumed.
        return gd.onTouchEvent(arg1);
	}
}
