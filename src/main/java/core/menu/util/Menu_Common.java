/*
 * Shared helpers for a menu's item list, which every caller passes in, so the single instance
 * holds only the display engine and debug tracker. Index setters reach simple items through
 * get_msi, and gen_the_font turns a value ratio into a colour font. paint draws each visible item
 * shifted by an offset, set_item_visible spreads a flag through associated indexes, and
 * release_image frees the image groups the list uses.
 */
package core.menu.util;

import core.anime.cons.Image_Const;
import core.anime.model.Frag;
import core.anime.util.Img_store;
import core.general.gen_model.Dual;
import core.general.util.Debug_tracker;
import core.menu.model.MenuElement;
import core.menu.model.MenuItem;
import core.menu.model.MenuSimpleItem;
import core.sys.util.Display_engine;
import core.sys.util.Letter_Printer.FONT;

import java.awt.Paint;
import java.util.ArrayList;

import pc.util.Oni_Graphics;

public class Menu_Common {
	private static Menu_Common _instance;
	public static Menu_Common get_instance() {
		if(_instance == null) {
			_instance= new Menu_Common();
		}
		return _instance;
	}
	
	/*----------------members----------------*/
	//system
	private Display_engine _dsp_eng=Display_engine.get_instance();
	private Debug_tracker _t = Debug_tracker.get_instance();
	
	/*----------------methods----------------*/
	//constructors
	private Menu_Common() {}

	/**
	 * Returns the item at index cast to MenuSimpleItem, or null when that entry is another kind of
	 * MenuItem; an index outside the list throws from ArrayList.get.
	 */
	public MenuSimpleItem get_msi(int index, ArrayList<MenuItem> item_s) {
		MenuItem item=item_s.get(index);
		if(item instanceof MenuSimpleItem) {
			return (MenuSimpleItem)item;
		}else {
			return null;
		}
	}
	public MenuSimpleItem set_simp_string(int index, String val,ArrayList<MenuItem> item_s) {
		MenuSimpleItem msi=get_msi(index, item_s);
		msi.set_str(val);
		return msi;
	}
	public  MenuSimpleItem set_simp_img(int index, int grp_id,int img_id,ArrayList<MenuItem> item_s) {
		MenuSimpleItem msi=get_msi(index, item_s);
		msi.set_img_info(grp_id, img_id);
		return msi;
	}
	public  MenuSimpleItem set_simp_font(int index,FONT font,ArrayList<MenuItem> item_s) {
		MenuSimpleItem item=get_msi(index, item_s);
		item.set_font(font);
		return item;
		
	}
	/**
	 * Picks a font by the integer percentage cur_val*100/max_val: above 60 green, above 30 yellow,
	 * otherwise red, so 61 of 100 gives DGI_GRN, 50 of 100 DGI_YEL and 30 of 100 DGI_RED. A
	 * max_val of zero or less skips the division and keeps DGI_GRN.
	 */
	public  FONT gen_the_font(int cur_val,int max_val) {
		FONT font=FONT.DGI_GRN;
		if(max_val>0) {
			int fac=cur_val*100/max_val;
			if(fac>60) {
				font=FONT.DGI_GRN;
			}else if(fac>30){
				font=FONT.DGI_YEL;
			}else {
				font=FONT.DGI_RED;
			}
		}
		return font;
	}
	public void paint(Oni_Graphics g, ArrayList<MenuItem> item_s) {
		this.paint(g, item_s, null,null);
	}


	/**
	 * Elements draw their frag image at the frag offset plus dis, while simple items pass dis on
	 * to the display engine.
	 */
	public void paint(Oni_Graphics g, ArrayList<MenuItem> item_s, Dual dis, Paint paint) {
		// A null offset is replaced by a new Dual so the additions below always have an object to
		// read.
		if(dis==null) {
			dis=new Dual();
		}
		MenuElement me;
		for(MenuItem item:item_s) {
			if(!item.is_visible()) {
				continue;
			}
			if(item instanceof MenuElement) {
				me=(MenuElement)item;
				Frag frag=me.get_frag();
				Dual pos=frag.get_dis();
				int x,y;
				x= pos.get_x()+dis.get_x();
				y= pos.get_y()+dis.get_y();
				_dsp_eng.g_display_image(g, frag.get_FUS_id(), frag.get_IMG_id(), x, y, frag.get_trans(),paint);
				continue;
			}
			if(item instanceof MenuSimpleItem) {
				MenuSimpleItem msi=(MenuSimpleItem)item;
				_dsp_eng.draw_menu_simple(g, msi,dis,paint);
			}
		}
	}
	public  void update_rect_height(int index,ArrayList<MenuItem> item_s,int cur_val,int max_val) {
		MenuSimpleItem item=get_msi(index, item_s);
		item.update_height(cur_val, max_val);
	}

	/*设置指定下标的菜单项以及其子项的可见属性*/
	public  void set_item_visible(int index,boolean visible,ArrayList<MenuItem> item_s) {
		MenuItem item=item_s.get(index);
		item.set_visible(visible);
		
		// Each associated index gets the same flag and then its own associates in turn, so hiding
		// one item hides its whole associated chain.
		int[] associate_s=item.get_associate_s();
		if(associate_s==null) {
			return;
		}
		
		for(int ass_id:associate_s) { 				//遍历相关的menuElement,进行同样处理
			set_item_visible(ass_id, visible,item_s);
		}
	}
	
	/**
	 * Gathers each image group once. For simple items the group id is the x of img_info. The
	 * removal below passes Integer.valueOf so it removes by value, not by index.
	 */
	public  void release_image(ArrayList<MenuItem> item_s) {
		Img_store t_img_store=Img_store.get_instance();
		//获取menu中的图像组
		ArrayList<Integer> fus_id_s=new ArrayList<Integer>();
		for(MenuItem item:item_s) {
			if(item instanceof MenuElement) {
				Frag frag=((MenuElement)item).get_frag();
				int fus_id=frag.get_FUS_id();
				if(!fus_id_s.contains(fus_id)) {
					fus_id_s.add(fus_id);
				}
				continue;
			}
			if(item instanceof MenuSimpleItem) {
				Dual img_info=((MenuSimpleItem)item).get_img_info();
				// A simple item without image info uses no image group and adds nothing.
				if(img_info==null) {
					continue;
				}
				int fus_id=img_info.get_x();
				if(!fus_id_s.contains(fus_id)) {
					fus_id_s.add(fus_id);
				}
			}
		}
		
		//keep the shared letter image group, release the others
		fus_id_s.remove(Integer.valueOf(Image_Const.IMGID_LTR));
		for(Integer img_grp_id:fus_id_s) {
			t_img_store.remove_img_group(img_grp_id);
		}
	}

}
