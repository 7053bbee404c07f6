/*
 * Hosts the game in a full-screen, lock-screen-dismissing activity whose content is a
 * GameSurfaceView stacked over a hidden layout holding a shared EditText. Most game state is
 * static, so onCreate runs the subclass's initActivity, the sensor setup and the saved-state
 * loading only while no scene exists yet. Lifecycle callbacks pause the render loop through
 * GameSurfaceView.paused, stop and restore music, and register or drop the accelerometer listener.
 * Key events reach Control while holding the surface holder's lock, so they never interleave with
 * a frame. Billing results come back through a static Handler and go on to ShopScene.
 */
package com.SOLRIVIA.TOOLS;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.SOLRIVIA.DDL.ShopScene;

import billing.Billing;

public abstract class GameActivity extends Activity implements GestureDetector.OnGestureListener{
	

	/**
	 *竖屏 
	 */
	protected static final byte SCREEN_ORIENTATION_PORTRAIT = 1;
	/**
	 *横屏 
	 */
	protected static final byte SCREEN_ORIENTATION_LANDSCAPE = 0;

	/**
	 * Created only when hasSensor was set during initActivity, so it stays null otherwise and
	 * every use is guarded by hasSensor.
	 */
	GameSurfaceView.ControlListener controlListener;

	SensorManager sensorManager;

	public static EditText editText;

    private FrameLayout frameLayout;
    private AbsoluteLayout absoluteLayout;

    public static GameSurfaceView gameSurfaceView;


	public static Activity thisActivity;
	Handler handler = new Handler();
	public static int KEY_NUM = 0;
	boolean showFPS = false;
	private boolean hasSensor=false;
	long demoTimeCount=0,demoTimeTotal;
	/**
	 * demoSave false makes onCreate discard the stored demo frame count, so the demo restarts from
	 * zero on each launch.
	 */
	boolean isDemo=false,demoSave=true;
	/**
	 * Records whether music was playing at onPause, so onResume turns it back on only in that
	 * case.
	 */
	static boolean hasMusic;
	public GameActivity() {
	}

	@Override
	public void onCreate(Bundle b) {

		InputField.handler=new Handler();
		thisActivity = this;
        frameLayout = new FrameLayout(this);
        editText = new EditText(this);
        absoluteLayout = new AbsoluteLayout(this);
        // Must be built before setContentView, because its constructor calls requestWindowFeature
        // and sets window flags on this activity; it also sets GameSurfaceView.activity, which the
        // preferences read below depends on.
        gameSurfaceView = new GameSurfaceView(this);
        frameLayout.addView(gameSurfaceView);
        absoluteLayout.setVisibility(View.INVISIBLE);
        absoluteLayout.addView(editText);
        frameLayout.addView(absoluteLayout);
		// Statics outlive a recreated activity, so setup and the saved-state load run only while
		// no scene has been set.
		if (Scene.currentScene == null) {
			// Subclasses call the setters here (hasSensor, setFPS, setLandType, setDemoTime,
			// setCurrentScene), so their values must be in place before the checks that follow.
			initActivity();

			if (hasSensor) {
				sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
				controlListener = gameSurfaceView.new ControlListener();
			}
			loadExitState();
			SharedPreferences savedData= GameSurfaceView.activity.getSharedPreferences("demosave", Context.MODE_PRIVATE);
			if (savedData != null) {
				demoTimeCount=savedData.getLong("demoCount", 0);
			}
			if(!demoSave){
				demoTimeCount=0;
			}
		}

		if (GameSurfaceView.orientationType == SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(frameLayout);


		setUnlocked();
		super.onCreate(b);
	}

	abstract public void initActivity();

	private void setUnlocked() {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		winParams.flags |= (WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		winParams.flags |= (WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		winParams.flags |= (WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		win.setAttributes(winParams);
	}

	/**
	 * The first scene set wins; later calls are ignored once a current scene exists.
	 */
	public void setCurrentScene(Scene s) {
		if (Scene.currentScene == null) {
			Scene.currentScene = s;
		}
	}

	public void setExitScene(Scene s) {
		Scene.exitScene = s;
	}

	public void setDemoOverScene(Scene s){
		Scene.demoOverScene=s;
	}
	public void showFPS(boolean b) {
		this.showFPS = b;
	}

	/**
	 * The frame period is 1000 / fps in milliseconds, for example 25 gives 40; an fps of 0 throws
	 * ArithmeticException.
	 */
	public void setFPS(int fps) {
		GameSurfaceView.FPS = fps;
		GameSurfaceView.sleepTime = 1000 / fps;
	}

	public void hasSensor(boolean bool) {
		this.hasSensor = bool;
	}

	public void setLandType(int type) {
		GameSurfaceView.orientationType = type;
	}

	abstract public void loadExitState();

	abstract public void saveExitState();

	@Override
	protected void onPause() {
		System.out.println("on pause");
		super.onPause();
		GameSurfaceView.paused = true;

		// The music state is read before switching it off; reading it afterwards would always
		// record false.
		hasMusic = Sound.hasMusic();
		Sound.setMusicOff();
		System.out.println("pause has music "+GameActivity.hasMusic);
	}

	@Override
	protected void onResume() {
		System.out.println("on resume");
		super.onResume();

		// register listener
		if (hasSensor) {
			// Uses sensorManager and controlListener, which exist only because onCreate built them
			// under the same hasSensor condition.
			sensorManager.registerListener(controlListener,
					SensorManager.SENSOR_ACCELEROMETER,
					SensorManager.SENSOR_DELAY_GAME);
		}



		GameSurfaceView.paused = false;
		System.out.println("onResume has music "+GameActivity.hasMusic);

		if (hasMusic) {
			System.out.println("set music on");
			Sound.setMusicOn();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		System.out.println("on stop");
		super.onStop();
		// listener off
		if (hasSensor) {
			sensorManager.unregisterListener(controlListener);
		}
		Sound.setMusicOff();

		System.out.println("on stop has music "+GameActivity.hasMusic);
	}

	/**
	 * On back, the exit scene returns to backScene and any other scene shows the exit scene; every
	 * key then goes to Control, and false lets the system handle the event too.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		synchronized (gameSurfaceView.holder) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (Scene.currentScene == Scene.exitScene) {
					Scene.currentScene.changeScene(Scene.backScene);
				} else {
					Scene.showExitScene();
				}
			}

			Control.keyPressed(keyCode);
		}
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		synchronized (gameSurfaceView.holder) {
			Control.keyReleased(keyCode);
		}
		return false;
	}
	public void setDemoTime(int second,boolean pass){
		isDemo=true;
		// The demo limit is counted in rendered frames: frames per second is 1000 / sleepTime in
		// integer arithmetic, so sleepTime 40 and 60 seconds give 25 * 60 = 1500 frames. It uses
		// the sleep time in effect at this call, so setFPS should come first.
		float s=1000/GameSurfaceView.getSleepTime();
		demoTimeTotal=(long)(second*s);
		demoSave=pass;
	}

	public static void payCallBack(int num){
		System.out.println("showwwww");
		Message mes=new Message();
		// The handler below casts obj to Integer, so the value returned by pay must be a non-null
		// Integer.
		mes.obj = Billing.pay(num);
		mHandlerIn.sendMessage(mes);
		System.out.println("showPay dialog");
	}

	public static void CallBack(int num)
	{
		ShopScene.payCallBack(num);
		System.out.println("show type.....");
	}
	public static Handler mHandlerIn = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				int result = ((Integer) msg.obj).intValue();
				CallBack(result);
				System.out.println("init dialog");
				return true;
			}
	});
	static AlertDialog exitDialog;
	/**
	 * The first back press, without repeats, builds a confirmation dialog whose confirm button
	 * ends the game through Scene.finishGame; the event still goes to super, which delivers it to
	 * onKeyDown.
	 */
	public boolean dispatchKeyEvent(KeyEvent event){
		if(event.getKeyCode()==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN&&event.getRepeatCount()==0){
			exitDialog=new AlertDialog.Builder(GameSurfaceView.activity)
			.setMessage("退出游戏?")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
                public void onClick(DialogInterface arg0, int arg1) {  
        			Scene.finishGame();
                }  
            })
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {  
                public void onClick(DialogInterface dialog, int which) {  
                
                }  
            })
            .create(); 
		}
		
		return super.dispatchKeyEvent(event);

	}

}
