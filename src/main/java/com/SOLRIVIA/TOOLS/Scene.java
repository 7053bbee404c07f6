package com.SOLRIVIA.TOOLS;

import java.util.Vector;

/**
 * A screen of the game. The render loop calls actionUpdate, logicUpdate, draw and itemsUpdate
 * once a frame on the current scene.
 */
public abstract class Scene {
	public static Scene currentScene, newScene, exitScene, backScene, demoOverScene;
	public static ScriptEngine scriptEngine;
	public static int width, height, halfWidth, halfHeight;

	Vector<Item> items = new Vector<Item>();

	/**
	 * Shows the exit scene a game has set, keeping the current scene in backScene, or else the
	 * exit dialog.
	 */
	public static void showExitScene() {
		if (exitScene != null) {
			backScene = currentScene;
			currentScene.changeScene(exitScene);
		} else {
			GameActivity.exitDialog.show();
		}
	}

	/**
	 * Ends the render loop, which then saves and closes the game.
	 */
	public static void finishGame() {
		GameSurfaceView.quit = true;
	}

	/**
	 * The change takes effect at the start of the next frame.
	 */
	public void changeScene(Scene s) {
		newScene = s;
	}

	public void addItem(Item item) {
		items.add(item);
	}

	/**
	 * Lets each item take the frame's input, then draws it over the scene.
	 */
	public void itemsUpdate(Graphics g) {
		for (int i = 0; i < items.size(); i++) {
			items.get(i).action();
			items.get(i).draw(g);
		}
	}

	public abstract void draw(Graphics g);

	public abstract void logicUpdate();

	public abstract void actionUpdate();
}
