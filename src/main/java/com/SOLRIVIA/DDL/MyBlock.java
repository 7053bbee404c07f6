/*
 * Draws a block from a 2×2 sprite sheet. The constructor cuts the sheet into four quadrant frames.
 * Each drawShape call picks a frame from the state and an animation counter, draws it rotated
 * about (x, y), then advances the counter.
 */
package com.SOLRIVIA.DDL;

import android.graphics.Bitmap;

import com.SOLRIVIA.TOOLS.Graphics;

/**
 * 方块类
 */
public class MyBlock{
    static final int MOVE = 0;
    static final int STAND = 1;

    public byte state;
    private float x;
    private float y;
    private int w;
    private int h;
    private float angle;//旋转角度

    private Bitmap[] bitmaps = new Bitmap[4];//分别对应4种不同视觉的状态

    private int count = 0;

    /**
     * 构造方块
     */
    public MyBlock(float x, float y, int type, Bitmap bitmap) {
        this.x = x;
        this.y = y;
        // w and h are half the sheet size, which is one frame. The quadrants are 0 top-left, 1
        // top-right, 2 bottom-left and 3 bottom-right.
        w = bitmap.getWidth()/2;
        h = bitmap.getHeight()/2;
        bitmaps[0] = Bitmap.createBitmap(bitmap, 0, 0, w, h);
        bitmaps[1] = Bitmap.createBitmap(bitmap, w, 0, w, h);
        bitmaps[2] = Bitmap.createBitmap(bitmap, 0, h, w, h);
        bitmaps[3] = Bitmap.createBitmap(bitmap, w, h, w, h);
        this.state = MOVE;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    /**
     * 画出方块
     */
    public void drawShape(Graphics g) {
        g.canvas.save();
        // Frames 0 and 1 alternate while the block is MOVE, and frames 2 and 3 while it is STAND;
        // a state other than these two keeps frame 0. count runs from 0 to 128, so the first frame
        // of a pair shows for 64 calls and the second for 65, since 128/64 is 2, not 0.
        int i = 0;
        switch(state){
            case MOVE://如果方块处于运动状态
                /**画出方块对应的视觉*/
                if(count/ 64==0){
                    i = 0;
                }else{
                    i = 1;
                }
                break;
            case STAND://如果方块处于静止状态
                /**画出方块对应的视觉*/
                if(count/ 64==0){
                    i = 2;
                }else{
                    i = 3;
                }
                break;
        }

        g.canvas.rotate(angle, x, y);
        g.canvas.drawBitmap(bitmaps[i], x-w/2, y-h/2, g.paint);
        g.canvas.restore();
        if(count<128){
            count++;
        }else{
            count  = 0;
        }
    }
}
