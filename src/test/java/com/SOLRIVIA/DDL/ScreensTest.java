/*
 * Checks the menu's side screens and the game's ways out against the real render loop, using
 * Screen's taps, drags, key events and pixel checks. The tests cover the options volume slider and
 * the music toggle after a pause and resume, and the about, help and achievement screens returning
 * to the menu. They also cover the pause menu's resume, restart and menu choices, the back key's
 * confirm dialog saving the key count before the game quits, and a demo that ends at once and
 * quits on a tap.
 */
package com.SOLRIVIA.DDL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.SOLRIVIA.TOOLS.DemoOverScene;
import com.SOLRIVIA.TOOLS.GameActivity;
import com.SOLRIVIA.TOOLS.Item;
import com.SOLRIVIA.TOOLS.Scene;
import com.SOLRIVIA.TOOLS.Screen;
import com.SOLRIVIA.TOOLS.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    @Test
    public void optionsSetTheVolumeAndTurnTheMusicOffAndOn() throws Exception {
        GameActivity game = Screen.start(MainActivity.class);
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(game);
        instrumentation.callActivityOnResume(game);
        MenuScene menu = (MenuScene) Scene.currentScene;
        Screen.tap(menu.optionButton);
        OptionsScene options = (OptionsScene) Scene.currentScene;
        Item slider = OptionsScene.music;
        // Drags from 5 units inside the slider's right end to its middle, so the music volume is
        // expected near 50, within 3.
        Screen.drag(slider.x + slider.w - 5, slider.y + slider.h / 2, slider.x + slider.w / 2, slider.y + slider.h / 2);
        assertEquals(50, Sound.getMusicVolume(), 3);
        Screen.tap(options.musicButton);
        // A centre key press after the toggle must leave the music off.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertFalse("off after a key too", Sound.hasMusic());
        // The toggle's look is read at a fixed point 230 units right of centre, within the colour
        // tolerance of Screen.shows.
        assertTrue("the off image", Screen.shows(Scene.halfWidth + 230, 200, 0x9e9e9e));
        Screen.tap(options.musicButton);
        assertTrue(Sound.hasMusic());
        assertTrue("the on image", Screen.shows(Scene.halfWidth + 230, 200, 0x43a047));
        Screen.tap(options.back);
        assertTrue(Scene.currentScene instanceof MenuScene);
    }

    @Test
    public void aboutHelpAndAchievementsGoBack() throws Exception {
        Screen.start(MainActivity.class);
        MenuScene menu = (MenuScene) Scene.currentScene;
        Screen.tap(menu.aboutButton);
        Screen.tap(((AboutScene) Scene.currentScene).back);
        assertSame(menu, Scene.currentScene);
        Screen.tap(menu.helpButton);
        Screen.tap(((HelpScene) Scene.currentScene).back);
        assertSame(menu, Scene.currentScene);

        // Opening missions in season 2 before the screen is built decides which rows the checks
        // below expect to be reached.
        Status.missionOpen[2] = 15;
        Screen.tap(menu.achievementButton);
        Screen.save("achievements");
        assertTrue("autumn reached", rowShows(240, 0xc07000));
        assertTrue("winter not reached", rowShows(310, 0x707070) && !rowShows(310, 0xc07000));
        Screen.tap(((AchieveScene) Scene.currentScene).back);
        assertTrue(Scene.currentScene instanceof MenuScene);
    }

    /**
     * Scans a whole row of the frame for any matching pixel, so the checks need no exact x.
     */
    static boolean rowShows(int y, int rgb) {
        for (int x = 0; x < Scene.width; x++) {
            if (Screen.shows(x, y, rgb)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pauseResumesRestartsListsAndHelps() throws Exception {
        GameScene game = PlayTest.play(0, 0);
        Screen.tap(game.pause);
        PauseScene pause = (PauseScene) Scene.currentScene;
        Screen.tap(pause.helpButton);
        Screen.tap(((HelpScene) Scene.currentScene).back);
        assertSame(pause, Scene.currentScene);
        Screen.tap(pause.back);
        assertSame(game, Scene.currentScene);

        Screen.tap(game.pause);
        Screen.tap(((PauseScene) Scene.currentScene).again1);
        // Restart builds a new game scene instead of resuming the old one.
        assertNotSame(game, Scene.currentScene);
        Screen.tap(((GameScene) Scene.currentScene).pause);
        Screen.tap(((PauseScene) Scene.currentScene).menu1);
        assertTrue(Scene.currentScene instanceof MissionScene);
    }

    @Test
    public void backKeyAsksBeforeTheGameSavesAndEnds() throws Exception {
        Screen.start(MainActivity.class);
        Screen.back();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Declining closes the dialog, and two frames later a second back press opens a fresh one.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screen.frames(2);

        GameActivity.KEY_NUM = 7;
        Screen.back();
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // quits holds back System.exit; the key count must then be in the "status" preferences
        // under "keys".
        assertTrue(Screen.quits(() -> exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()));
        assertEquals(7, GameActivity.thisActivity.getSharedPreferences("status", 0).getInt("keys", 0));
    }

    @Test
    public void trialTimeOverQuitsTheGame() throws Exception {
        GameActivity game = Screen.start(MainActivity.class);
        // A demo time of 0 lets the loop reach DemoOverScene without waiting out a real trial.
        game.setDemoTime(0, true);
        Screen.waitFor(() -> Scene.currentScene instanceof DemoOverScene);
        assertTrue(Screen.quits(() -> {
            // Raw touches are used instead of tap, whose wait for frames would run out once the
            // loop has ended.
            Screen.touch(MotionEvent.ACTION_DOWN, Scene.halfWidth, Scene.halfHeight + 45);
            Screen.touch(MotionEvent.ACTION_UP, Scene.halfWidth, Scene.halfHeight + 45);
        }));
    }
}
