package com.SOLRIVIA.TOOLS;

/**
 * One image of a list item, placed relative to the item's corner.
 */
public class ItemBean {
	Image image;
	int x, y, anchor;

	public ItemBean(Image image, int x, int y, int anchor) {
		this.image = image;
		this.x = x;
		this.y = y;
		this.anchor = anchor;
	}
}
