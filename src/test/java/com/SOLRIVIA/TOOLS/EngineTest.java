/*
 * Tests the drawing and input layer on its own, without an activity: Graphics drawing into a
 * Bitmap, Numbers cutting digits from a strip image, and Control turning touch events into
 * per-frame flags scaled by GameSurfaceView.size.
 */
package com.SOLRIVIA.TOOLS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineTest {

    static Image solid(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        return new Image(b);
    }

    @Test
    public void graphicsDrawsOpaqueColoursAtJ2meAnchorsInsideTheLastClip() {
        Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Graphics g = new Graphics(screen);
        g.setColor(0xf96200);
        g.fillRect(0, 0, 10, 10);
        assertEquals(0xfff96200, screen.getPixel(5, 5));

        Image image = solid(10, 10);
        // Anchor 3 centres the 10-pixel image on (50, 50), covering 45 to 54. Anchor 20 puts its
        // top left at (80, 80). Anchor 6 centres it vertically with its left edge at 20, covering
        // y 65 to 74.
        g.drawImage(image, 50, 50, 3);
        g.drawImage(image, 80, 80, 20);
        g.drawImage(image, 20, 70, 6);
        int[][] inside = {{45, 45}, {54, 54}, {80, 80}, {89, 89}, {20, 65}, {29, 74}};
        int[][] outside = {{44, 50}, {55, 50}, {79, 80}, {90, 80}, {20, 64}, {20, 75}};
        for (int i = 0; i < inside.length; i++) {
            assertEquals(Color.RED, screen.getPixel(inside[i][0], inside[i][1]));
            assertTrue(Color.RED != screen.getPixel(outside[i][0], outside[i][1]));
        }

        // setClip replaces the clip rather than narrowing it: the fill reaches (35, 5) inside the
        // second rectangle and leaves (5, 5), in the first, with its earlier colour.
        g.setClip(0, 0, 10, 10);
        g.setClip(30, 0, 10, 10);
        g.setColor(0x0000ff);
        g.fillRect(0, 0, 100, 10);
        assertEquals(0xff0000ff, screen.getPixel(35, 5));
        assertEquals(0xfff96200, screen.getPixel(5, 5));
    }

    @Test
    public void numbersCutTheirDigitsFromTheStrip() {
        Bitmap strip = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 10; y++) {
                // Each 10-pixel column band holds one digit, its red channel 20 times the digit.
                strip.setPixel(x, y, Color.rgb(x / 10 * 20, 0, 0));
            }
        }
        Numbers.strip = new Image(strip);
        Bitmap screen = Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888);
        // Draws 307 so that the three 10-pixel digits span x 35 to 64: x 36, 46 and 56 read digits
        // 3, 0 and 7 as red 60, 0 and 140, and x 65 is left untouched.
        Numbers.drawNumbers(new Graphics(screen), 50, 10, 307, 3);
        assertEquals(Color.rgb(60, 0, 0), screen.getPixel(36, 10));
        assertEquals(Color.rgb(0, 0, 0), screen.getPixel(46, 10));
        assertEquals(Color.rgb(140, 0, 0), screen.getPixel(56, 10));
        assertEquals(0, screen.getPixel(65, 10));
    }

    @Test
    public void controlTakesInTouchesInLogicalUnitsOncePerFrame() {
        GameSurfaceView.size = 2;
        try {
            // With size 2, a touch at (300, 100) arrives as logical (150, 50).
            Control.touchDown(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
            Control.touchUp(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 100, 0));
            Control.getKey();
            assertTrue(Control.pressed && Control.released && !Control.down);
            assertEquals(150, Control.x);
            assertEquals(50, Control.y);
            // a touch that comes while the frame is drawn waits for the next frame
            Control.touchDown(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            // clearKey drops the flags of the frame just ended, yet the touch-down queued before
            // it still shows at the next getKey.
            Control.clearKey();
            assertFalse(Control.pressed || Control.released);
            Control.getKey();
            assertTrue(Control.pressed && Control.down);
            Control.clearKey();
            Control.getKey();
            assertFalse(Control.pressed);
        } finally {
            // Restores the scale that Screen.touch multiplies by.
            GameSurfaceView.size = 1;
        }
    }
}
