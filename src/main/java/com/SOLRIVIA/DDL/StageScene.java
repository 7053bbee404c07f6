/*
 * Season picker. It builds one image button per season, stores the season index in the button's
 * ID, and sets Status.stage from that ID before opening the mission list.
 */
package com.SOLRIVIA.DDL;

import com.SOLRIVIA.TOOLS.Button;
import com.SOLRIVIA.TOOLS.Graphics;
import com.SOLRIVIA.TOOLS.Image;
import com.SOLRIVIA.TOOLS.Item;
import com.SOLRIVIA.TOOLS.ItemActionListener;
import com.SOLRIVIA.TOOLS.Scene;

/**
 * 季节选择场景
 */
public class StageScene extends Scene implements Constant {
    /**
     * Index order matches IMAGES and Status.backgrounds. AchieveScene also reads these names.
     */
    static final String[] NAMES = {"春", "夏", "秋", "冬"};
    static final String[] IMAGES = {"surface/chun", "surface/xia", "surface/qiu", "surface/dong"};
    Button[] stages = new Button[STAGE_NUM];
    Button back = new Button(30, height-78, Image.getImage("fh02"));

    public StageScene() {
        back.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                changeScene(new MenuScene());
            }
        });
        addItem(back);
        for (int i = 0; i < STAGE_NUM; i++) {
            // Buttons start 180 units apart, at halfWidth − 308, −128, +52 and +232.
            stages[i] = new Button(halfWidth - 308 + i*180, halfHeight - 60, Image.getImage(IMAGES[i]));
            // The shared listener reads the season back from the ID, because the loop variable
            // cannot be captured.
            stages[i].setID(i);
            stages[i].addOnClickListener(new ItemActionListener() {
                @Override
                public void action(Item item) {
                    Status.stage = item.getID();
                    changeScene(new MissionScene());
                }
            });
            addItem(stages[i]);
        }
    }

    @Override
    public void draw(Graphics g) {
        g.drawImage(Image.getImage("menubackG"), halfWidth, halfHeight, 3);
        g.setFontSize(30);
        g.setColor(0x202020);
        for (int i = 0; i < STAGE_NUM; i++) {
            // The name is centred under its button, 30 units below the button's bottom edge.
            g.drawString(NAMES[i], stages[i].x + stages[i].w/2, stages[i].y + stages[i].h + 30, 3);
        }
    }

    @Override
    public void logicUpdate() {

    }

    @Override
    public void actionUpdate() {

    }
}
