package com.SOLRIVIA.TOOLS;

/**
 * Shown when the trial time set with GameActivity.setDemoTime has run out. Its one button
 * quits the game.
 */
public class DemoOverScene extends Scene {
	Button quit = new Button(halfWidth - 60, halfHeight + 20, 120, 50);

	public DemoOverScene() {
		quit.addOnClickListener(new ItemActionListener() {
			@Override
			public void action(Item item) {
				Scene.finishGame();
			}
		});
		addItem(quit);
	}

	@Override
	public void draw(Graphics g) {
		g.setColor(0xffffff);
		g.setFontSize(28);
		g.drawString("试玩时间已到", halfWidth, halfHeight - 40, 3);
		g.setColor(0x2d6cc0);
		g.fillRect(quit.x, quit.y, quit.w, quit.h);
		g.setColor(0xffffff);
		g.drawString("退出", halfWidth, quit.y + quit.h / 2, 3);
	}

	@Override
	public void logicUpdate() {
	}

	@Override
	public void actionUpdate() {
	}
}
