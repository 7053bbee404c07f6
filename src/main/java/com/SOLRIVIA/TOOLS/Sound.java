package com.SOLRIVIA.TOOLS;

import android.media.MediaPlayer;

/**
 * The game's music: one looping track, volume 0 to 100.
 */
public class Sound {
	static MediaPlayer music;
	static int musicId, volume = 100;

	/**
	 * Starts the track, unless it is already the one loaded; then it stays as it is, on or off.
	 */
	public static void playMusicLoop(int rawId) {
		if (music != null && musicId == rawId) {
			return;
		}
		clearAll();
		musicId = rawId;
		music = MediaPlayer.create(GameSurfaceView.activity, rawId);
		if (music != null) {
			music.setLooping(true);
			setMusicVolume(volume);
			music.start();
		}
	}

	public static boolean hasMusic() {
		return music != null && music.isPlaying();
	}

	public static void setMusicOn() {
		if (music != null && !music.isPlaying()) {
			music.start();
		}
	}

	public static void setMusicOff() {
		if (hasMusic()) {
			music.pause();
		}
	}

	public static int getMusicVolume() {
		return volume;
	}

	public static void setMusicVolume(int v) {
		volume = v;
		if (music != null) {
			music.setVolume(v / 100f, v / 100f);
		}
	}

	public static void clearAll() {
		if (music != null) {
			music.release();
			music = null;
		}
	}
}
