/*
 * Game entry point. It sets the framework loop to 30 frames per second in landscape with the menu
 * as the first scene, and hooks saved progress into the framework's load and save calls. Every
 * gesture callback does nothing, so touches reach the game only through the surface view.
 */
package com.SOLRIVIA.DDL;

import android.view.MotionEvent;

import com.SOLRIVIA.TOOLS.GameActivity;

/**
 * 游戏入口
 */
public class MainActivity extends GameActivity {

    @Override
    public void initActivity() {
        setFPS(30);
        setLandType(SCREEN_ORIENTATION_LANDSCAPE);
        setCurrentScene(new MenuScene());
    }

    @Override
    public void loadExitState() {
        // Restores missions, scores and keys from the saved preferences.
        Status.loadStatus();
    }

    @Override
    public void saveExitState() {
        Status.saveStatus();
    }

    //手势都不处理，触摸交给GameSurfaceView.onTouchEvent
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
