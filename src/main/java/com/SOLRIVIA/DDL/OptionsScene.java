/*
 * Builds the sound settings screen. It has a slider whose value is written to Sound as the music
 * volume, an invisible 60×60 button that toggles music on and off, and a back button to a new
 * MenuScene. draw paints the background and the slider track, plus an on or off icon that follows
 * Sound.hasMusic() every frame.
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

/***
 * 声音调节场景
 */
public class OptionsScene extends Scene {

    static Slider music;
    Button back;
    Button musicButton;

    public OptionsScene() {
        // The slider starts from the stored volume, and each change is truncated to int before it
        // is passed to Sound.setMusicVolume.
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
        back.addOnClickListener(new ItemActionListener() {
            @Override
            public void action(Item item) {
                changeScene(new MenuScene());
            }
        });
        addItem(back);
        // This button is built from a size rather than an image, so nothing is drawn for it. The
        // icon drawn at (halfWidth+230, 185) is the midpoint of this box, which starts at
        // (halfWidth+200, 155).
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

    }

    @Override
    public void draw(Graphics g) {
        g.drawImage(Image.getImage("bg_winter"), halfWidth, halfHeight, 3);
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
