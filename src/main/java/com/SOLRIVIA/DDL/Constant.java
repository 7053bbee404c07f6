package com.SOLRIVIA.DDL;

/**
 * 游戏共用的常量
 */
public interface Constant {
    int STAGE_NUM = 4;//季节数
    int MISSION_NUM = 15;//每个季节的关卡数
}
