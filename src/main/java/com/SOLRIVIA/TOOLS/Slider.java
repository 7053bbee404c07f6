package com.SOLRIVIA.TOOLS;

/**
 * A horizontal bar with a knob, for a value from 0 to 100. Dragging on it moves the knob and
 * calls the listener. The offset keeps the knob's travel that far inside each end of the bar.
 */
public class Slider extends Item {
	Image bar, knob;
	float value;
	int offset;
	ItemActionListener listener;

	public Slider(int x, int y, String bar, String knob, byte type, int value) {
		this.bar = Image.getImage(bar);
		this.knob = Image.getImage(knob);
		this.x = x;
		this.y = y;
		w = this.bar.bitmap.getWidth();
		h = Math.max(this.bar.bitmap.getHeight(), this.knob.bitmap.getHeight());
		this.value = value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public float getValue() {
		return value;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void addActionListener(ItemActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void action() {
		if (Control.down && contains(Control.downX, Control.downY)) {
			float v = Math.max(0, Math.min(100, (Control.x - x - offset) * 100f / (w - 2 * offset)));
			if (v != value) {
				value = v;
				if (listener != null) {
					listener.action(this);
				}
			}
		}
	}

	@Override
	public void draw(Graphics g) {
		g.drawImage(bar, x, y + h / 2, 6);
		g.drawImage(knob, x + offset + value * (w - 2 * offset) / 100, y + h / 2, 3);
	}
}
