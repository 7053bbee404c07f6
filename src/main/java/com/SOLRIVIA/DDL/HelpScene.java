/*
 * Reuses AboutScene's drawing and back button, replacing its text after the superclass constructor
 * has run.
 */
package com.SOLRIVIA.DDL;

/**
 * 游戏帮助；从主界面或暂停界面打开，返回原处
 */
public class HelpScene extends AboutScene {

    public HelpScene() {
        text = new String[] {
                "玩法",
                "方块在上方左右移动，点击屏幕让它落下。",
                "方块中心落在下面的方块上才能站住，对得越准分越高。",
                "方块掉下去就失败，可以用一把关卡钥匙直接过关。",
        };
    }
}
