/*
 * Shows fixed lines of text over a background with a back button that returns to whichever scene
 * opened it. HelpScene reuses it with other text.
 */
package com.SOLRIVIA.DDL;

import com.SOLRIVIA.TOOLS.Button;
import com.SOLRIVIA.TOOLS.Graphics;
import com.SOLRIVIA.TOOLS.Image;
import com.SOLRIVIA.TOOLS.Item;
import com.SOLRIVIA.TOOLS.ItemActionListener;
import com.SOLRIVIA.TOOLS.Scene;

/**
 * 关于游戏；返回打开它的界面
 */
public class AboutScene extends Scene {
    String[] text = {
            "叠叠乐",
            "春夏秋冬四个季节，每季15关。",
            "把方块一块块叠高，叠到关卡要求的数量就过关。",
    };
    /**
     * This is read while the scene is built, before changeScene takes effect at the next frame, so
     * it still holds the scene that opened this one.
     */
    Scene from = currentScene;
    Button back = new Button(30, height-78, Image.getImage("fh02"));

    public AboutScene() {
        back.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                changeScene(from);
            }
        });
        addItem(back);
    }

    @Override
    public void draw(Graphics g) {
        g.drawImage(Image.getImage("bg_winter"), halfWidth, halfHeight, 3);
        g.setColor(0x202020);
        g.setFontSize(24);
        for (int i = 0; i < text.length; i++) {
            // Each line is centred on the screen, 50 units below the one before, starting at y
            // 100.
            g.drawString(text[i], halfWidth, 100 + i*50, 3);
        }
    }

    @Override
    public void logicUpdate() {

    }

    @Override
    public void actionUpdate() {

    }
}
