package com.SOLRIVIA.TOOLS;

import java.util.Vector;

/**
 * A row (type 0) or column (any other type) of list items, shown inside the panel's area.
 * Dragging scrolls it; a tap calls the listener with the item's position. While items are
 * click-able, the one under the finger is shown highlighted.
 */
public class ListPanel extends Item {
	int type, scroll, lastTouch;
	boolean itemClickAble = true, dragging;
	Vector<ListItem> items;
	ListItemActionListener listener;

	public ListPanel(int x, int y, int w, int h, int type, Vector<ListItem> items) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.type = type;
		this.items = items;
	}

	public void setItemClickAble(boolean b) {
		itemClickAble = b;
	}

	public void addOnItemClickListener(ListItemActionListener listener) {
		this.listener = listener;
	}

	int along(int px, int py) {
		return type == 0 ? px - x : py - y;
	}

	int size(ListItem item) {
		return type == 0 ? item.w : item.h;
	}

	/**
	 * The position of the item at a point along the list, or -1.
	 */
	int itemAt(int at) {
		at -= scroll;
		for (int i = 0; i < items.size(); i++) {
			at -= size(items.get(i));
			if (at < 0) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void action() {
		int at = along(Control.x, Control.y);
		if (Control.down && contains(Control.downX, Control.downY)) {
			if (dragging) {
				int total = 0;
				for (ListItem item : items) {
					total += size(item);
				}
				scroll = Math.max(Math.min(0, (type == 0 ? w : h) - total), Math.min(0, scroll + at - lastTouch));
			}
			dragging = true;
			lastTouch = at;
		} else {
			dragging = false;
		}
		if (Control.released && contains(Control.downX, Control.downY) && contains(Control.x, Control.y)
				&& Math.abs(at - along(Control.downX, Control.downY)) < 10) {
			int i = itemAt(at);
			if (i >= 0 && listener != null) {
				listener.action(items.get(i), i);
			}
		}
	}

	@Override
	public void draw(Graphics g) {
		g.setClip(x, y, w, h);
		int at = scroll;
		int touched = itemClickAble && Control.down && contains(Control.x, Control.y) ? itemAt(along(Control.x, Control.y)) : -1;
		for (int i = 0; i < items.size(); i++) {
			ListItem item = items.get(i);
			int ix = type == 0 ? x + at : x, iy = type == 0 ? y : y + at;
			item.draw(g, ix, iy);
			if (i == touched) {
				g.setColor(0xffffff);
				g.paint.setAlpha(80);
				g.fillRect(ix, iy, item.w, item.h);
				g.paint.setAlpha(255);
			}
			at += size(item);
		}
		g.setClip(0, 0, Scene.width, Scene.height);
	}
}
