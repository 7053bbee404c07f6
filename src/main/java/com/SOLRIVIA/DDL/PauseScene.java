/*
 * Builds the pause screen. It has the same music slider and invisible music toggle as the options
 * screen, a back button returning to the static backScene, and a row of three image buttons. Those
 * three open a new GameScene, a new MissionScene or a new HelpScene. draw paints the pause
 * background, the slider track and the current on or off music icon, and the update hooks are
 * empty.
 */
package com.SOLRIVIA.DDL;

import com.SOLRIVIA.TOOLS.Button;
import com.SOLRIVIA.TOOLS.Graphics;
import com.SOLRIVIA.TOOLS.Image;
import com.SOLRIVIA.TOOLS.Item;
import com.SOLRIVIA.TOOLS.ItemActionListener;
import com.SOLRIVIA.TOOLS.Scene;
import com.SOLRIVIA.TOOLS.Slider;
import com.SOLRIVIA.TOOLS.Sound;

/**
 * 暂停界面
 */
public class PauseScene extends Scene {
    /**
     * This is the scene the back button returns to. It is passed to changeScene unchanged when
     * clicked, so the code that opens this screen must assign it first.
     */
    public static Scene backScene = null;// 返回界面
    public static boolean isGameBack = false;

    static Slider music;

    /**
     * buttonSize sets the spacing of the three-button row, and buttonHSpace sets how far the row
     * sits below the screen centre.
     */
    int buttonSize = 64,buttonSpace=5,buttonHSpace=30;

    Button back;
    Button musicButton;
    Button again1;
    Button menu1;
    Button helpButton;

    public PauseScene() {
        music = new Slider(halfWidth-230, 180, "surface/kaiguan2","surface/kaiguan0", ( byte ) 0,Sound.getMusicVolume());
        music.setValue(Sound.getMusicVolume());
        music.addActionListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                float v = ((Slider) item).getValue();
                Sound.setMusicVolume((int) v);
            }
        });
        music.setOffset(3);
        addItem(music);

        back = new Button(30, height-78, Image.getImage("fh02"));
        back.setType((byte)0);
        back.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                changeScene(backScene);
            }
        });
        addItem(back);

        // This is the same invisible toggle as on the options screen. The music icon drawn at
        // (halfWidth+230, 185) sits at the centre of this 60×60 box.
        musicButton = new Button(halfWidth+200, 155, 60, 60);
        musicButton.setType((byte)0);
        musicButton.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                if(Sound.hasMusic()){
                    Sound.setMusicOff();
                }else{
                    Sound.setMusicOn();
                }
            }
        });
        addItem(musicButton);

        // The row sits at y halfHeight+30. The GameScene button is at halfWidth-128, the
        // MissionScene button at halfWidth-32 and the help button at halfWidth+64, so each button
        // starts 96 pixels after the previous one.
        again1 = new Button(halfWidth-buttonSize*2, halfHeight+buttonHSpace, Image.getImage("gfx/fh01"));
        again1.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                changeScene(new  GameScene());
            }
        });
        addItem(again1);

        menu1 = new Button(halfWidth-buttonSize/2, halfHeight+buttonHSpace, Image.getImage("gfx/cw01"));
        menu1.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                changeScene(new MissionScene());
            }
        });
        addItem(menu1);
        helpButton = new Button(halfWidth+buttonSize, halfHeight+buttonHSpace, Image.getImage("gfx/hp01"));
        helpButton.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                changeScene(new HelpScene());
            }
        });
        addItem(helpButton);
    }

    @Override
    public void draw(Graphics g) {
        g.drawImage(Image.getImage("jiemian"), halfWidth, halfHeight, 3);
        g.drawImage("surface/button_slider2", halfWidth, halfHeight-30, 3);
        if(Sound.hasMusic()){
            g.drawImage("surface/button_music_on", halfWidth+230, 185.0F, 3);
        }else{
            g.drawImage("surface/button_music_off", halfWidth+230, 185.0F, 3);
        }

    }

    @Override
    public void logicUpdate() {

    }

    @Override
    public void actionUpdate() {

    }
}
