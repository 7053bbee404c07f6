/*
 * Runs the key shop. Six list entries, each layered from image beans, sit in a ListPanel, and
 * clicking one records its position in the static PAY_ID and hands it to GameActivity.payCallBack.
 * The static payCallBack later turns a result of type 1 into keys added to GameActivity.KEY_NUM
 * according to PAY_ID, shows a toast and saves Status. draw shows the backdrop, the panel and the
 * current key count, using the image set named by Numbers.setName.
 */
package com.SOLRIVIA.DDL;

import android.widget.Toast;

import com.SOLRIVIA.TOOLS.Button;
import com.SOLRIVIA.TOOLS.GameActivity;
import com.SOLRIVIA.TOOLS.Graphics;
import com.SOLRIVIA.TOOLS.Image;
import com.SOLRIVIA.TOOLS.Item;
import com.SOLRIVIA.TOOLS.ItemActionListener;
import com.SOLRIVIA.TOOLS.ItemBean;
import com.SOLRIVIA.TOOLS.ListItem;
import com.SOLRIVIA.TOOLS.ListItemActionListener;
import com.SOLRIVIA.TOOLS.ListPanel;
import com.SOLRIVIA.TOOLS.Numbers;
import com.SOLRIVIA.TOOLS.Scene;
import com.SOLRIVIA.TOOLS.TextArea;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ShopScene extends Scene {
	
	
	Image backImage;
	String state;
	String text = "";
	private ListPanel lp = null;

	public static TextArea key_num;
	/**
	 * Set from the clicked entry's position (0 to 5) and read later by the static payCallBack, so
	 * the purchase credited is the one clicked last.
	 */
	public static int PAY_ID=-1;//计费点标识符
	
	Button back = new Button(30, height-78, Image.getImage("fh02"));
	ShopScene(){
		back.addOnClickListener(new ItemActionListener() {
			@Override
			public void action(Item item) {
				changeScene(new MenuScene());
			}
		});
		addItem(back);

		Vector<ListItem> data = new Vector<ListItem>();

		for(int i=0;i<6;i++){//显示6个商品
			List<ItemBean> list = new ArrayList<ItemBean>();

			// Backgrounds alternate by parity: jm1 for entries 0, 2 and 4, and jm2 for 1, 3 and 5.
			// The other numbered layers pick their images by i+1, so entry 0 uses ys1, s1 and y1.
			if(i % 2 == 0){
				ItemBean beijingBean = new ItemBean(Image.getImage("shop/jm1"), 0, 30, 20);
				list.add(beijingBean);
			}else{
				ItemBean beijingBean = new ItemBean(Image.getImage("shop/jm2"), 0, 30, 20);
				list.add(beijingBean);
			}

			ItemBean yaoshiBean = new ItemBean(Image.getImage("shop/ys"+(i+1)), 0, 30, 20);
			list.add(yaoshiBean);

			ItemBean xBean = new ItemBean(Image.getImage("shop/fh"), 20, 135, 20);
			list.add(xBean);

			ItemBean numBean = new ItemBean(Image.getImage("shop/s"+(i+1)), 60, 135, 20);
			list.add(numBean);

			ItemBean buttonBean = new ItemBean(Image.getImage("shop/anjian"), 5, 175, 20);
			list.add(buttonBean);

			ItemBean YBean = new ItemBean(Image.getImage("shop/qian"), 15, 185, 20);
			list.add(YBean);

			ItemBean qianBean = new ItemBean(Image.getImage("shop/y"+(i+1)), 40, 185, 20);
			list.add(qianBean);

			ListItem li = new ListItem(120, 250, list);
			data.add(li);
		}
		lp = new ListPanel(halfWidth-250, 100, 510, 300, 0, data);
		lp.setItemClickAble(false);

		lp.addOnItemClickListener(new ListItemActionListener() {
			@Override
			public void action(ListItem listItem,int position) {
					System.out.println("啊洗吧点进来了"+position);
					PAY_ID=position;
					GameActivity.payCallBack(PAY_ID);
			}
		});
		addItem(lp);
		Numbers.setName("shop/num");
		
	}
	public void CallBack(int type){
		// Only type 1 is forwarded, and payCallBack checks the same condition again.
		if(type==1){
			payCallBack(type);
		}
	}

	public  static void payCallBack(int type){
		if(type==1){
			// Keys are credited by PAY_ID: 0 gives 1, 1 gives 4, 2 gives 9, 3 gives 19, 4 gives 40
			// and 5 gives 50. Any other value, including the initial -1, adds nothing, yet
			// Status.saveStatus still runs.
			switch (PAY_ID) {
				case 0:
					GameActivity.KEY_NUM+=1;
					Toast.makeText(GameActivity.thisActivity, "成功购买1个关卡钥匙", 1000).show();
					System.out.println("成功购买1个关卡钥匙");
					break;
				case 1:
					GameActivity.KEY_NUM+=4;
					Toast.makeText(GameActivity.thisActivity, "成功购买4个关卡钥匙", 1000).show();
					System.out.println("成功购买4个关卡钥匙");
					break;
				case 2:
					GameActivity.KEY_NUM+=9;
					Toast.makeText(GameActivity.thisActivity, "成功购买9个关卡钥匙", 1000).show();
					System.out.println("成功购买9个关卡钥匙");
					break;
				case 3:
					GameActivity.KEY_NUM+=19;
					Toast.makeText(GameActivity.thisActivity, "成功购买19个关卡钥匙", 1000).show();
					System.out.println("成功购买19个关卡钥匙");
					break;
				case 4:
					GameActivity.KEY_NUM+=40;
					Toast.makeText(GameActivity.thisActivity, "成功购买40个关卡钥匙", 1000).show();
					System.out.println("成功购买40个关卡钥匙");
					break;
				case 5:
					GameActivity.KEY_NUM+=50;
					Toast.makeText(GameActivity.thisActivity, "成功购买50个关卡钥匙", 1000).show();
					System.out.println("成功购买50个关卡钥匙");
					break;
				default:
					break;
			}

			Status.saveStatus();
		}
	}
	@Override
	public void actionUpdate() {

	}
	@Override
	public void draw(Graphics g) {
		g.drawImage(Image.getImage("bg_winter"), halfWidth, halfHeight, 3);
		g.drawImage("shop/back", halfWidth, halfHeight-30, 3);
		g.setColor(0xff000000);
		// Draws the key icon at two thirds of the screen width, with the count drawn 15 pixels to
		// its right using the digit images set in the constructor.
		g.drawImage("shop/yssl", width/3*2, height-50, 6);
		Numbers.drawNumbers(g, width/3*2+15, height-45, GameActivity.KEY_NUM, 6);

	}
	@Override
	public void logicUpdate() {
		
	}

}
