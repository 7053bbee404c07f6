/*
 * Builds the main menu: constructing it starts the looping background music and registers six
 * buttons, each of which replaces the current scene with a freshly built target scene (stage
 * selection, about, help, options, achievements or shop) when clicked. Drawing only paints the
 * full-screen background, because the buttons are handed to the scene through addItem rather than
 * drawn here. Both per-frame update hooks are left empty.
 */
package com.SOLRIVIA.DDL;

import com.SOLRIVIA.TOOLS.Button;
import com.SOLRIVIA.TOOLS.Graphics;
import com.SOLRIVIA.TOOLS.Image;
import com.SOLRIVIA.TOOLS.Item;
import com.SOLRIVIA.TOOLS.ItemActionListener;
import com.SOLRIVIA.TOOLS.Scene;
import com.SOLRIVIA.TOOLS.Sound;

/**
 * 主界面
 */
public class MenuScene extends Scene {


    Button tuijianButton;
    Button settingButton;
    Button startButton;//载入游戏
    Button aboutButton;// 关于游戏
    Button helpButton;//帮助介绍
    Button optionButton;//设置，看声音
    Button quanquanButton;
    Button achievementButton;//成就
    Button moreButton;
    Button shopButton;//进入商店


    public MenuScene(){
        // Music starts as soon as the menu is constructed, so every return to this scene through
        // new MenuScene() calls playMusicLoop again.
        Sound.playMusicLoop(R.raw.music);
        // Each button takes a position plus three image names. The start button sits alone on the
        // upper row at y 290, above the row of smaller buttons.
        startButton = new Button(halfWidth+100, 290, "surface/start","surface/main_menu_start","surface/main_menu_start_press");
        startButton.setType((byte) 0);
        startButton.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                changeScene(new StageScene());
            }
        });
        addItem(startButton);

        // The lower row at y 410 steps 160 pixels per button: options at halfWidth-380, help at
        // -220, about at -60, achievements at +100 and shop at +260. All five share the same
        // normal and pressed frame images.
        aboutButton = new Button(halfWidth-60, 410, "surface/bout","surface/main_menu","surface/main_menu_0_press");
        aboutButton.setType((byte)0);
        aboutButton.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                changeScene(new AboutScene());
            }
        });
        addItem(aboutButton);
        helpButton = new Button(halfWidth-220, 410, "surface/help","surface/main_menu","surface/main_menu_0_press");
        helpButton.setType((byte)0);
        helpButton.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                changeScene(new HelpScene());
            }
        });
        addItem(helpButton);
        optionButton = new Button(halfWidth-380, 410, "surface/option","surface/main_menu","surface/main_menu_0_press");
        optionButton.setType((byte)0);
        optionButton.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                changeScene(new OptionsScene());
            }
        });
        addItem(optionButton);
        achievementButton = new Button(halfWidth+100, 410, "surface/achievement","surface/main_menu","surface/main_menu_0_press");
        achievementButton.setType((byte)0);
        achievementButton.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                changeScene(new AchieveScene());
            }
        });
        addItem(achievementButton);
        shopButton = new Button(halfWidth+260, 410, "surface/sd","surface/main_menu","surface/main_menu_0_press");
        shopButton.setType((byte)0);
        shopButton.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                changeScene(new ShopScene());
            }
        });
        addItem(shopButton);
    }

    @Override
    public void draw(Graphics g) {
        g.drawImage(Image.getImage("menubackG"), halfWidth, halfHeight, 3);
    }
    @Override
    public void logicUpdate() {

    }
    @Override
    public void actionUpdate() {

    }
}
