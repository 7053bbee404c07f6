package com.SOLRIVIA.TOOLS;

/**
 * Something a scene shows and the player can touch. x and y are its top-left corner.
 */
public abstract class Item {
	public int x, y, w, h;
	int id;

	public void setID(int id) {
		this.id = id;
	}

	public int getID() {
		return id;
	}

	public boolean contains(int px, int py) {
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	/**
	 * Takes the frame's input.
	 */
	public abstract void action();

	public abstract void draw(Graphics g);
}
