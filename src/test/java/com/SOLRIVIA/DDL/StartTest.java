/*
 * Starts the game and checks the first frame: the start button and the five other menu buttons
 * each show their expected colour a few units inside their top left corner, and the music is on.
 */
package com.SOLRIVIA.DDL;

import static org.junit.Assert.assertTrue;

import com.SOLRIVIA.TOOLS.Button;
import com.SOLRIVIA.TOOLS.Scene;
import com.SOLRIVIA.TOOLS.Screen;
import com.SOLRIVIA.TOOLS.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** The start: the menu with its six buttons, and the music playing. Saves target/menu.png. */
    @Test
    public void startShowsTheMenuWithMusic() throws Exception {
        Screen.start(MainActivity.class);
        MenuScene menu = (MenuScene) Scene.currentScene;
        Screen.save("menu");
        assertTrue(Screen.shows(menu.startButton.x + 5, menu.startButton.y + 50, 0x2e9e44));
        for (Button b : new Button[] {menu.aboutButton, menu.helpButton, menu.optionButton, menu.achievementButton, menu.shopButton}) {
            // All five other buttons share one colour, checked 30 units down instead of 50.
            assertTrue(Screen.shows(b.x + 5, b.y + 30, 0x2d6cc0));
        }
        assertTrue(Sound.hasMusic());
    }
}
