/*
 * Holds a platform's position, angle and bitmap, and draws the bitmap centred on (x, y), rotated
 * about that point by angle degrees. save and restore keep the rotation from affecting later
 * drawing on the shared canvas.
 */
package com.SOLRIVIA.DDL;

import android.graphics.Bitmap;

import com.SOLRIVIA.TOOLS.Graphics;

/**
 * 基座类
 */
public class MyPlatform {

    private float x;//横坐标
    private float y;//纵坐标
    private float w;//宽
    private float h;//高
    private int type;
    private Bitmap bitmap;
    private float angle;

    /**
     * 构造板
     */
    public MyPlatform(float x, float y, int type, Bitmap bitmap) {
        this.x = x;
        this.y = y;
        this.type = type;
        this.bitmap = bitmap;
        // These are the full bitmap size, stored as floats so w/2 and h/2 keep their fractional
        // half.
        w = bitmap.getWidth();
        h = bitmap.getHeight();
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

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
    public void drawShape(Graphics g) {
        g.canvas.save();
        g.canvas.rotate(angle, x, y);
        g.canvas.drawBitmap(bitmap, x-w/2, y-h/2, g.paint);
        g.canvas.restore();
    }
}
