/*
 * Plays missions through the real render loop, driving scenes by tapping their items and reading
 * the shared static state in Status, GameScene and GameActivity. play walks from a fresh start
 * through menu, season and mission to the game scene, and drop times a tap against the sliding
 * block's distance from the top of the stack. The tests check that a won mission opens the next
 * one and stays open after a restart, and that a lost one either spends a key or leads to the
 * shop.
 */
package com.SOLRIVIA.DDL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.SOLRIVIA.TOOLS.GameActivity;
import com.SOLRIVIA.TOOLS.Scene;
import com.SOLRIVIA.TOOLS.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

    /** From the start: menu, start, a season; then a tap on that season's mission. */
    static GameScene play(int stage, int mission) {
        Screen.start(MainActivity.class);
        Screen.tap(((MenuScene) Scene.currentScene).startButton);
        Screen.tap(((StageScene) Scene.currentScene).stages[stage]);
        Screen.tap(((MissionScene) Scene.currentScene).buttons[mission]);
        return (GameScene) Scene.currentScene;
    }

    /** Taps when the sliding block is over (or far from) the top of the stack, and waits for it to land or fall. */
    static void drop(GameScene game, boolean over) {
        // Waits until the block is sliding and lies within 8 units of belowX when over is true, or
        // more than 150 away when it is false; when over is true the second condition, a distance
        // above -1, always holds.
        Screen.waitFor(() -> game.state == GameScene.SLIDE && (Math.abs(game.block.getX() - game.belowX) < 8) == over
                && Math.abs(game.block.getX() - game.belowX) > (over ? -1 : 150));
        Screen.tap(Scene.halfWidth, Scene.halfHeight);
        // Returns only once the drop and any tip have finished, so the caller sees the state they
        // led to.
        Screen.waitFor(() -> game.state != GameScene.DROP && game.state != GameScene.TIP);
    }

    @Test
    public void wonMissionOpensTheNextAfterARestartToo() throws Exception {
        GameScene game = play(1, 0);
        while (game.state != GameScene.WON) {
            drop(game, true);
        }
        Screen.save("won");
        int score = Status.totalScore[1][0];
        assertTrue(score > 0);
        assertEquals(score, Status.getStageScore(1));
        // Winning mission 0 of season 1 leaves missionOpen at 1, so mission 1 can be played and
        // mission 2 is still locked.
        assertEquals(1, Status.missionOpen[1]);

        Screen.start(MainActivity.class);
        assertEquals(score, Status.totalScore[1][0]);
        assertEquals(1, Status.missionOpen[1]);
        Screen.tap(((MenuScene) Scene.currentScene).startButton);
        Screen.tap(((StageScene) Scene.currentScene).stages[1]);
        MissionScene missions = (MissionScene) Scene.currentScene;
        Screen.tap(missions.buttons[2]);
        assertSame("a locked mission does nothing", missions, Scene.currentScene);
        Screen.tap(missions.buttons[1]);
        assertEquals(1, Status.mission);
        assertTrue(Scene.currentScene instanceof GameScene);
    }

    @Test
    public void lostMissionSpendsAKeyOrLeadsToTheShop() throws Exception {
        GameScene game = play(0, 0);
        GameActivity.KEY_NUM = 1;
        drop(game, false);
        assertEquals(GameScene.LOST, game.state);
        assertTrue(GameScene.IS_STATE_PAY);
        Screen.save("lost");
        Screen.tap(game.key);
        assertEquals(0, GameActivity.KEY_NUM);
        assertEquals(1, Status.missionOpen[0]);
        assertEquals(0, Status.totalScore[0][0]);
        assertFalse(GameScene.IS_STATE_PAY);

        Screen.tap(((MissionScene) Scene.currentScene).buttons[1]);
        game = (GameScene) Scene.currentScene;
        drop(game, false);
        Screen.tap(game.key);
        assertTrue(Scene.currentScene instanceof ShopScene);
        assertEquals(1, Status.missionOpen[0]);
    }
}
