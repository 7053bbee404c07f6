/*
 * Holds the game's progress in static fields shared by every scene: the chosen season and mission,
 * the missions opened per season, and the best score for each mission. saveStatus and loadStatus
 * copy these, together with the key count, to and from private shared preferences.
 */
package com.SOLRIVIA.DDL;

import android.content.Context;
import android.content.SharedPreferences;

import com.SOLRIVIA.TOOLS.GameActivity;
import com.SOLRIVIA.TOOLS.GameSurfaceView;

/**
 * 游戏进度：四个季节，每季15关
 */
public class Status implements Constant {
    public static int stage;//当前季节
    public static int mission;//当前关卡
    /**
     * Holds the number of missions playable in each season; it becomes MISSION_NUM once every
     * mission is cleared.
     */
    public static int[] missionOpen = new int[STAGE_NUM];//每季已开启的最高关卡，全部通过后为15
    public static int[][] totalScore = new int[STAGE_NUM][MISSION_NUM];//每关最高分
    public static String[] backgrounds = {"bg_spring", "bg_summer", "bg_autumn", "bg_winter"};

    public static int getStageScore(int stage) {
        int sum = 0;
        for (int s : totalScore[stage]) {
            sum += s;
        }
        return sum;
    }

    static SharedPreferences preferences() {
        return GameSurfaceView.activity.getSharedPreferences("status", Context.MODE_PRIVATE);
    }

    public static void saveStatus() {
        SharedPreferences.Editor editor = preferences().edit();
        for (int i = 0; i < STAGE_NUM; i++) {
            // Keys take the form "open" plus the season, and "score" plus the season and mission
            // joined by an underscore; loadStatus must use the same names.
            editor.putInt("open" + i, missionOpen[i]);
            for (int j = 0; j < MISSION_NUM; j++) {
                editor.putInt("score" + i + "_" + j, totalScore[i][j]);
            }
        }
        editor.putInt("keys", GameActivity.KEY_NUM);
        // commit writes synchronously before returning, so the save is finished when this call
        // ends.
        editor.commit();
    }

    public static void loadStatus() {
        SharedPreferences saved = preferences();
        for (int i = 0; i < STAGE_NUM; i++) {
            // The default of 0 leaves only the first mission open on a fresh install.
            missionOpen[i] = saved.getInt("open" + i, 0);
            for (int j = 0; j < MISSION_NUM; j++) {
                totalScore[i][j] = saved.getInt("score" + i + "_" + j, 0);
            }
        }
        GameActivity.KEY_NUM = saved.getInt("keys", 0);
    }
}
