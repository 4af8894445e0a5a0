/*
 * Lazily created singleton that draws onto an Oni_Graphics. Images are fetched from the image
 * store by group and image id, or taken ready-made. It also fills the screen and renders simple
 * menu items. Text drawing is handed to the Letter_Printer singleton.
 */
package core.sys.util;

import core.anime.util.Img_store;
import core.general.gen_model.Dual;
import core.general.util.Debug_tracker;
import core.menu.cons.Menu_const;
import core.menu.model.MenuSimpleItem;
import core.render.model.Oni_RDATA;

import java.awt.Color;
import java.awt.Paint;
import java.util.ArrayList;

import pc.cons.PC_const;
import pc.model.Image;
import pc.util.Oni_Graphics;

public class Display_engine
{
	private static Display_engine _instance = null;
	private Img_store _img_store = null;
	private Debug_tracker _t = Debug_tracker.get_instance();
	private Letter_Printer _letter_printer;

	/**
	 * The instance is created on the first call and reused after that.
	 */
	public static Display_engine get_instance()
	{
		if (_instance == null)
			_instance = new Display_engine();
		return _instance;
	}

	private Display_engine()
	{
		init_tools();
	}

	public void init_tools()
	{
		_img_store = Img_store.get_instance();
		_letter_printer = Letter_Printer.get_instance();
	}

	/**
	 * The image is found by store and self id and drawn at the Dual position with the given
	 * transform and no paint.
	 */
	public void g_display_image(Oni_Graphics g, int store_id, int self_id,Dual draw_POS, int trans_type)
	{
		Image img = _img_store.get_image(store_id,self_id);
		g.drawRegion(img, draw_POS.get_x(), draw_POS.get_y(), trans_type, null);
	}
	
	/**
	 * The fus id of the render data serves as the image group.
	 */
	public void g_DISPLAY(Oni_Graphics g, Oni_RDATA onir)
	{
		Image img = _img_store.get_image(onir.get_fus_id(), onir.get_img_id());
		g.drawRegion(img,
				onir.get_draw_pos().get_x(), onir.get_draw_pos().get_y(),
				onir.get_trans(), null);
	}
	
	/**
	 * Entries are drawn in list order, so later ones paint over earlier ones.
	 */
	public void g_PACKED_display(Oni_Graphics g, ArrayList<Oni_RDATA> onir_s)
	{
		for (Oni_RDATA osolo : onir_s)
		{
			g_DISPLAY(g, osolo);
		}
	}

	public void g_display_image(Oni_Graphics g, int grp_id, int img_id, int x,
			int y, int trans, Paint paint)
	{
		Image img = _img_store.get_image(grp_id, img_id);
		g.drawRegion(img, x, y, trans, paint);
	}

	public void g_display_image_simple(Oni_Graphics g, Image img, Dual pos)
	{
		g.drawImage(img, pos.get_x(), pos.get_y());
	}

	public void gen_display_image(Oni_Graphics g, Image img, int x, int y,
			int trans)
	{
		g.drawRegion(img, x, y, trans, null);

	}

	public void g_fill_screen(Oni_Graphics g, int color)
	{
		g.setColor(color);
		// This always fills the 480 by 800 game area whatever the target size. g_screen_BLACKOUT
		// takes the size instead.
		g.fillRect(0, 0, PC_const.INT_ANDROID_SRC_WIDTH, PC_const.INT_ANDROID_SRC_HEIGHT);
	}

	/**
	 * Unlike g_fill_screen, the colour here is always black.
	 */
	public void g_screen_BLACKOUT(Oni_Graphics g, Dual size)
	{
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, size.get_x(), size.get_y());
	}

	/**
	 * The item position is shifted by dis when it is non-null. For example, an item at (10,20)
	 * with dis (5,-5) draws at (15,15). Types other than PORTRAIT, LETTER and RECT draw nothing.
	 */
	public void draw_menu_simple(Oni_Graphics g, MenuSimpleItem msi , Dual dis , Paint paint)
	{
		Menu_const.MENU_ELM_TYPE type = msi.get_type();

		int x = msi.get_x();
		int y = msi.get_y();
		if (dis != null)
		{
			x += dis.get_x();
			y += dis.get_y();
		}

		switch (type)
		{
		case PORTRAIT:
			// draw the portrait IMG;
			int grp_id = msi.get_img_grp_id();
			int img_id = msi.get_img_id();

			// A negative group or image id means there is no portrait, so nothing is drawn.
			if (grp_id > -1 && img_id > -1)
			{

				// get_anchor is used as an ANCHOR ordinal. A value outside the enum throws
				// ArrayIndexOutOfBoundsException.
				g.drawImage_anchor(_img_store.get_image(grp_id, img_id), x, y,
						Oni_Graphics.ANCHOR.values()[msi.get_anchor()], msi.get_trans(),paint);
			}
			break;

		case LETTER:
			// The anchor field is reused as an Align ordinal. Any value other than LEFT goes
			// through the overload that shifts y by the string height, and LEFT uses the plain
			// one.
			if (msi.get_anchor() !=  PC_const.Align.LEFT.ordinal())
			{
				_letter_printer.draw_str(g, msi.get_str(), x, y, msi.get_font(), PC_const.Align.values()[msi.get_anchor()]);
			}
			else
			{
				_letter_printer.draw_str(g, msi.get_str(), x, y, msi.get_font());
			}
			break;

		// The rectangle comes from the item itself, so the x and y offset worked out above is not
		// applied.
		case RECT:
			g.setColor(msi.get_color());
			g.fillRect(msi.get_rect());
			break;

		default:
			break;
		}
	}

	/**
	 * Draws with transform 0 and no paint.
	 */
	public void draw_img(Oni_Graphics g, int grp_id, int img_id, int x, int y, Oni_Graphics.ANCHOR anchor)
	{
		g.drawImage_anchor(_img_store.get_image(grp_id, img_id), x, y, anchor,0,null);
	}
}
