package com.SOLRIVIA.TOOLS;

import java.util.List;

/**
 * One entry of a ListPanel, drawn from its images.
 */
public class ListItem {
	int w, h;
	List<ItemBean> beans;

	public ListItem(int w, int h, List<ItemBean> beans) {
		this.w = w;
		this.h = h;
		this.beans = beans;
	}

	void draw(Graphics g, int x, int y) {
		for (ItemBean b : beans) {
			g.drawImage(b.image, x + b.x, y + b.y, b.anchor);
		}
	}
}
