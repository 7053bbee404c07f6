/*
 * Checks the shop's offers against the billing service's paid flag, which the @After method resets
 * so no test leaves it paid. shop opens the shop from a fresh start. Tapping offers while unpaid
 * credits no keys. Paid taps credit each offer's keys, a drag brings the last offers into reach,
 * and the total survives a restart.
 */
package com.SOLRIVIA.DDL;

import static org.junit.Assert.assertEquals;

import com.SOLRIVIA.TOOLS.GameActivity;
import com.SOLRIVIA.TOOLS.Scene;
import com.SOLRIVIA.TOOLS.Screen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import billing.Billing;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTest {
    static final int Y = 200;

    static ShopScene shop() {
        Screen.start(MainActivity.class);
        Screen.tap(((MenuScene) Scene.currentScene).shopButton);
        return (ShopScene) Scene.currentScene;
    }

    @After
    public void unpaid() {
        Billing.setPaid(false);
    }

    @Test
    public void unpaidOffersCreditNothing() throws Exception {
        shop();
        Screen.save("shop");
        // Taps at x 160, 280, 400 and 520 along row Y.
        for (int x = 160; x < 640; x += 120) {
            Screen.tap(x, Y);
        }
        assertEquals(0, GameActivity.KEY_NUM);
    }

    @Test
    public void paidOffersCreditTheirKeysAndKeepThem() throws Exception {
        shop();
        Billing.setPaid(true);
        int[] keys = {1, 4, 9, 19};
        int total = 0;
        for (int i = 0; i < 4; i++) {
            Screen.tap(Scene.halfWidth - 200 + i * 120, Y);
            assertEquals(i, ShopScene.PAY_ID);
            assertEquals(total += keys[i], GameActivity.KEY_NUM);
        }
        Screen.drag(600, Y, 100, Y); // past the end: the last offer stops at the panel's right edge
        Screen.tap(Scene.halfWidth + 250, Y);
        assertEquals(total += 50, GameActivity.KEY_NUM);
        Screen.tap(Scene.halfWidth + 130, Y);
        assertEquals(total += 40, GameActivity.KEY_NUM);

        Screen.start(MainActivity.class);
        // 1 + 4 + 9 + 19 + 50 + 40 = 123 keys, reloaded after the restart.
        assertEquals(123, GameActivity.KEY_NUM);
    }
}
