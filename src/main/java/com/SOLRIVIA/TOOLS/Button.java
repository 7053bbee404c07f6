package com.SOLRIVIA.TOOLS;

/**
 * A touchable area with an image, or an image under a label with another image while pressed.
 * Type 0 clicks when the touch is let go over it, any other type as soon as it is touched.
 */
public class Button extends Item {
	Image image, pressedImage, label;
	byte type;
	ItemActionListener listener;

	public Button(int x, int y, String label, String image, String pressedImage) {
		this(x, y, Image.getImage(image));
		this.label = Image.getImage(label);
		this.pressedImage = Image.getImage(pressedImage);
	}

	public Button(int x, int y, Image image) {
		this(x, y, image.bitmap.getWidth(), image.bitmap.getHeight());
		this.image = image;
	}

	public Button(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public void addOnClickListener(ItemActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void action() {
		boolean click = type == 0 ? Control.released && contains(Control.downX, Control.downY) : Control.pressed;
		if (click && contains(Control.x, Control.y) && listener != null) {
			listener.action(this);
		}
	}

	@Override
	public void draw(Graphics g) {
		Image i = pressedImage != null && Control.down && contains(Control.x, Control.y) ? pressedImage : image;
		if (i != null) {
			g.drawImage(i, x, y, 20);
		}
		if (label != null) {
			g.drawImage(label, x + w / 2, y + h / 2, 3);
		}
	}
}
