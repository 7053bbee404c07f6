/*
 * Shows the level grid for the currently selected stage (Status.stage). Each of the MISSION_NUM
 * slots gets a stage-themed button. Slots whose index is at most Status.missionOpen for that stage
 * show their level image and score, and the rest show a lock. The buttons are kept in an array
 * instead of being registered with addItem, so draw paints them and actionUpdate polls them
 * itself. Clicking an open slot stores its index in Status.mission and moves to a new GameScene.
 */
package com.SOLRIVIA.DDL;

import com.SOLRIVIA.TOOLS.Button;
import com.SOLRIVIA.TOOLS.GameActivity;
import com.SOLRIVIA.TOOLS.Graphics;
import com.SOLRIVIA.TOOLS.Image;
import com.SOLRIVIA.TOOLS.Item;
import com.SOLRIVIA.TOOLS.ItemActionListener;
import com.SOLRIVIA.TOOLS.Numbers;
import com.SOLRIVIA.TOOLS.Scene;

/**
 * 关卡选择场景
 */
public class MissionScene extends Scene implements Constant{
    Image backImage;
    Image[] buttons_back = new Image[MISSION_NUM];
    Button[] buttons = new Button[MISSION_NUM];
    int w = 130;
    int h = 100;
    /**
     * Sets the grid origin: five columns of 130-pixel cells starting 260 pixels left of centre,
     * with rows 100 pixels apart starting at y 110.
     */
    int x0 = halfWidth - w*2;
    int y0 = 110;
    int size = 77;
    Button back = new Button(30, height-78, Image.getImage("fh02"));
    Button upload;

    int x,y;
    long score;
    Image buttonImage;



    MissionScene(){
        back.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                changeScene(new StageScene());
            }
        });
        addItem(back);
        for (int i = 0; i < MISSION_NUM; i++) {
            if(i<=Status.missionOpen[Status.stage]){
                buttons_back[i] = Image.getImage("l"+(i+1));
            }else{
                buttons_back[i] = Image.getImage("suo");
            }
            // Gives the top-left of a 77-pixel cell. Because size/2 is the integer 38, slot 7
            // (column 2, row 1) lands at x = halfWidth-260+260-38 = halfWidth-38 and y =
            // 110+100-38 = 172.
            x = x0 + (i%5)*w-size/2;
            y = y0 + (i/5)*h-size/2;
            switch (Status.stage) {
                case 0:
                    buttonImage = Image.getImage("surface/chun");
                    break;
                case 1:
                    buttonImage = Image.getImage("surface/xia");
                    break;
                case 2:
                    buttonImage = Image.getImage("surface/qiu");
                    break;
                case 3:
                    buttonImage = Image.getImage("surface/dong");
                    break;
            }
            buttons[i] = new Button(x+5, y-20, buttonImage);
            buttons[i].setID(i);
            buttons[i].setType((byte)0);
            buttons[i].addOnClickListener(new ItemActionListener() {
                @Override
                public void action(Item item) {
                    // The lock state is checked again at click time against the live Status
                    // values, so clicking a locked slot's button does nothing.
                    if(item.getID()<=Status.missionOpen[Status.stage]){
                        Status.mission = item.getID();
                        changeScene(new GameScene());
                        GameScene.IS_STATE_PAY = false;
                    }
                }
            });

            score = Status.getStageScore(Status.stage);
        }
        Numbers.setName("shop/num");
    }

    @Override
    public void draw(Graphics g) {


        g.drawImage(Image.getImage(Status.backgrounds[Status.stage]), halfWidth, halfHeight, 3);
        g.setFontSize(30);
        g.setColor(0xf96200);
        g.drawString("当前关卡总分："+score,halfWidth, height-100, 3);
        g.setFontSize(16);
        g.setColor(0xffff99);
        for (int i = 0; i < MISSION_NUM; i++) {
            x = x0 + (i%5)*w-size/2;
            y = y0 + (i/5)*h-size/2;
            buttons[i].draw(g);
            if(i<=Status.missionOpen[Status.stage]){
                // The level image and score are centred horizontally on the cell's midpoint
                // (x+38). The image is centred at y+38 and the score line sits 20 pixels lower, at
                // y+58.
                g.drawImage("l"+(i+1), x+size/2, y+size/2, 3);
                g.drawString(""+Status.totalScore[Status.stage][i], x+size/2, y+58, 3);
            }else{
                g.drawImage("suo", x+size/2, y+size/2, 3);
            }
        }
        g.drawImage("shop/yssl", width/3*2, height-50, 6);
        Numbers.drawNumbers(g, width/3*2+15, height-45, GameActivity.KEY_NUM, 6);
    }

    @Override
    public void logicUpdate() {

    }

    @Override
    public void actionUpdate() {
        for (int i = 0; i < MISSION_NUM; i++) {
            buttons[i].action();
        }
    }

}
