/*
 * Lists one row per season showing whether it is fully cleared, how many missions are open out of
 * MISSION_NUM, and the sum of its best scores. It only reads the progress kept in Status, and its
 * back button returns to the menu.
 */
package com.SOLRIVIA.DDL;

import com.SOLRIVIA.TOOLS.Button;
import com.SOLRIVIA.TOOLS.Graphics;
import com.SOLRIVIA.TOOLS.Image;
import com.SOLRIVIA.TOOLS.Item;
import com.SOLRIVIA.TOOLS.ItemActionListener;
import com.SOLRIVIA.TOOLS.Scene;

/**
 * 成就：每个季节15关全部通过即达成
 */
public class AchieveScene extends Scene implements Constant {
    Button back = new Button(30, height-78, Image.getImage("fh02"));

    public AchieveScene() {
        back.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                changeScene(new MenuScene());
            }
        });
        addItem(back);
    }

    /**
     * missionOpen only reaches MISSION_NUM once openNext runs for the last mission (index 14 sets
     * it to 15), so this is true only after all missions in the season are won or passed with a
     * key.
     */
    static boolean reached(int stage) {
        return Status.missionOpen[stage] >= MISSION_NUM;
    }

    @Override
    public void draw(Graphics g) {
        g.drawImage(Image.getImage("bg_winter"), halfWidth, halfHeight, 3);
        g.setFontSize(26);
        for (int i = 0; i < STAGE_NUM; i++) {
            g.setColor(reached(i) ? 0xc07000 : 0x707070);
            // Cleared rows are drawn in a warm colour and the others in grey, 70 units apart from
            // y 100.
            g.drawString(StageScene.NAMES[i] + "之王  " + (reached(i) ? "已达成" : "未达成") + "  "
                    + Status.missionOpen[i] + "/" + MISSION_NUM + "  总分 " + Status.getStageScore(i), halfWidth, 100 + i*70, 3);
        }
    }

    @Override
    public void logicUpdate() {

    }

    @Override
    public void actionUpdate() {

    }
}
