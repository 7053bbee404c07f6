/*
 * Runs one stacking mission as a per-frame state machine. A block slides left and right until a
 * touch drops it. If its centre lands within the half-width of whatever is below, it joins the
 * stack and scores. Otherwise it tips and falls, and the mission is lost. Reaching the goal
 * records the best score and opens the next mission through Status. The end panel's buttons lead
 * to the next mission, a retry, the mission list, or a key purchase.
 */
package com.SOLRIVIA.DDL;

import android.graphics.Bitmap;

import com.SOLRIVIA.TOOLS.Button;
import com.SOLRIVIA.TOOLS.Control;
import com.SOLRIVIA.TOOLS.GameActivity;
import com.SOLRIVIA.TOOLS.Graphics;
import com.SOLRIVIA.TOOLS.Image;
import com.SOLRIVIA.TOOLS.Item;
import com.SOLRIVIA.TOOLS.ItemActionListener;
import com.SOLRIVIA.TOOLS.Scene;

import java.util.Vector;

/**
 * 游戏场景：方块在上方左右移动，点击落下叠在下面的方块上
 */
public class GameScene extends Scene implements Constant {
    /**
     * Static, so it outlives this scene. It is set when a mission is lost and cleared by the retry
     * or key buttons.
     */
    public static boolean IS_STATE_PAY = false;//失败后等待付钥匙过关

    /**
     * draw relies on this order: states below WON still draw the moving block, and states from WON
     * on draw the end panel.
     */
    static final int SLIDE = 0, DROP = 1, TIP = 2, WON = 3, LOST = 4;
    int state = SLIDE;
    /**
     * Integer division: mission 0 gives 3 blocks, mission 7 gives 5, and mission 14 gives 7.
     */
    int goal = 3 + Status.mission/3;//本关要叠的方块数
    /**
     * Float division keeps half steps. For example, mission 7 in stage 1 gives 3 + 3.5 + 2 = 8.5
     * units per frame.
     */
    float speed = 3 + Status.mission/2f + Status.stage*2;//方块左右移动的速度
    int direction = 1;
    int score;
    Bitmap blockBitmap = Image.getImage("block").bitmap;
    Bitmap platformBitmap = Image.getImage("platform").bitmap;
    MyPlatform platform = new MyPlatform(halfWidth, height-40, 0, platformBitmap);
    Vector<MyBlock> stack = new Vector<MyBlock>();
    MyBlock block;
    /**
     * Positions are centres, so the platform's top edge is its y minus half its height. This value
     * moves up by one block height per landed block.
     */
    float top = platform.getY() - platformBitmap.getHeight()/2;//叠起部分的顶边
    float belowX = platform.getX();//下面方块或基座的中心
    float belowHalf = platformBitmap.getWidth()/2;//下面方块或基座的半宽

    Button pause = new Button(width-74, 10, Image.getImage("gfx/pause"));
    Button next = new Button(halfWidth-84, halfHeight+20, Image.getImage("gfx/next"));
    Button key = new Button(halfWidth-136, halfHeight+20, Image.getImage("gfx/key"));
    Button retry = new Button(halfWidth-32, halfHeight+20, Image.getImage("gfx/fh01"));
    Button missions = new Button(halfWidth+72, halfHeight+20, Image.getImage("gfx/cw01"));
    Button[] wonButtons = {next, missions};
    Button[] lostButtons = {key, retry, missions};
    Button[] noButtons = {};

    public GameScene() {
        // Inside the listeners, `this` would be the listener, so the scene is captured here for
        // PauseScene to return to.
        final Scene game = this;
        pause.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                PauseScene.backScene = game;
                changeScene(new PauseScene());
            }
        });
        addItem(pause);
        next.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                // After the last mission there is no next one, so the player goes back to the
                // mission list instead.
                if (Status.mission + 1 < MISSION_NUM) {
                    Status.mission++;
                    changeScene(new GameScene());
                } else {
                    changeScene(new MissionScene());
                }
            }
        });
        key.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                // A key skips the mission and opens the next one without recording a score. With
                // no keys left, the player is sent to the shop.
                if (GameActivity.KEY_NUM > 0) {//用一把钥匙过关，不计分
                    GameActivity.KEY_NUM--;
                    IS_STATE_PAY = false;
                    openNext();
                    changeScene(new MissionScene());
                } else {
                    changeScene(new ShopScene());
                }
            }
        });
        retry.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                IS_STATE_PAY = false;
                changeScene(new GameScene());
            }
        });
        missions.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                changeScene(new MissionScene());
            }
        });
        // The first block exists before the first frame because logicUpdate reads it
        // unconditionally.
        newBlock();
    }

    void newBlock() {
        block = new MyBlock(halfWidth, 60, 0, blockBitmap);
    }

    static void openNext() {
        // Only raises the opened count, so replaying an earlier mission never closes later ones.
        // Progress is saved each time this is called.
        if (Status.missionOpen[Status.stage] <= Status.mission) {
            Status.missionOpen[Status.stage] = Status.mission + 1;
        }
        Status.saveStatus();
    }

    @Override
    public void actionUpdate() {
        // A release anywhere except on the pause button starts the drop. The pause button itself
        // is handled as a scene item.
        if (state == SLIDE && Control.released && !pause.contains(Control.x, Control.y)) {
            state = DROP;
        }
        // The panel buttons are never added as scene items, so they receive input only here and
        // only while the panel is shown.
        for (Button b : panel()) {
            b.action();
        }
    }

    Button[] panel() {//结束面板上的按钮
        return state == WON ? wonButtons : state == LOST ? lostButtons : noButtons;
    }

    @Override
    public void logicUpdate() {
        float half = block.getW()/2;
        switch (state) {
            case SLIDE:
                block.setX(block.getX() + direction*speed);
                // Reverses direction once the block's centre is less than half a block from either
                // edge.
                if (block.getX() < half || block.getX() > width - half) {
                    direction = -direction;
                }
                break;
            case DROP:
                block.setY(block.getY() + 12);
                // Once the block's bottom reaches the stack top, it is snapped so that it rests
                // exactly on it.
                if (block.getY() + block.getH()/2 >= top) {
                    block.setY(top - block.getH()/2);
                    float off = Math.abs(block.getX() - belowX);
                    // For example, with a half-width of 100 below, an offset of 101 tips the
                    // block; the fall direction follows the side it overhangs.
                    if (off > belowHalf) {//中心不在下面的方块上，翻倒
                        direction = block.getX() > belowX ? 1 : -1;
                        state = TIP;
                        break;
                    }
                    block.state = MyBlock.STAND;
                    stack.add(block);
                    // Alignment score: an offset of 25 over a half-width of 100 gives 75 points,
                    // and a dead-centre landing gives 100.
                    score += (int) (100*(1 - off/belowHalf));//对得越准分越高
                    top -= block.getH();
                    belowX = block.getX();
                    // From now on the next block must land its centre within this block's width,
                    // not the platform's.
                    belowHalf = half;
                    if (stack.size() >= goal) {
                        state = WON;
                        // Only a better score replaces the stored best for this mission.
                        if (score > Status.totalScore[Status.stage][Status.mission]) {
                            Status.totalScore[Status.stage][Status.mission] = score;
                        }
                        openNext();
                    } else {
                        state = SLIDE;
                        newBlock();
                    }
                }
                break;
            case TIP:
                block.setAngle(block.getAngle() + direction*6);
                block.setX(block.getX() + direction*3);
                block.setY(block.getY() + 10);
                // The mission is lost once the block's centre is more than one block height below
                // the bottom of the screen.
                if (block.getY() - block.getH() > height) {
                    state = LOST;
                    IS_STATE_PAY = true;
                }
                break;
        }
    }

    @Override
    public void draw(Graphics g) {
        g.drawImage(Image.getImage(Status.backgrounds[Status.stage]), halfWidth, halfHeight, 3);
        platform.drawShape(g);
        for (MyBlock b : stack) {
            b.drawShape(g);
        }
        if (state < WON) {
            block.drawShape(g);
        }
        g.setFontSize(24);
        g.setColor(0x202020);
        g.drawString("第" + (Status.mission + 1) + "关  " + stack.size() + "/" + goal + "  得分 " + score, 20, 20, 20);
        if (state >= WON) {
            g.setColor(0x303030);
            g.fillRect(halfWidth - 200, halfHeight - 90, 400, 200);
            g.setColor(0xffffff);
            g.drawString(state == WON ? "过关！得分 " + score : "失败！用一把钥匙过关？（剩" + GameActivity.KEY_NUM + "把）",
                    halfWidth, halfHeight - 50, 3);
            for (Button b : panel()) {
                b.draw(g);
            }
        }
    }
}
