/*
 * Draws bitmap-font text as vertical columns. Characters stack downward, and each newline starts a
 * new column to the left. At construction the per-font character-to-image-index maps are read from
 * data/font_lib, and the letter image group is loaded. draw_str, get_str_height and gen_frag_s all
 * resolve characters through find_img_index. reload_img_s refreshes the images but leaves the maps
 * unchanged.
 */
package core.sys.util;

import core.anime.cons.Image_Const;
import core.anime.model.Frag;
import core.anime.model.IO_fac;
import core.anime.util.Img_store;
import core.general.gen_model.Dual;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import pc.cons.PC_const;
import pc.model.Image;
import pc.util.Oni_Graphics;

public class Letter_Printer
{
	private static Letter_Printer _instance;
	/**
	 * Kept apart from -1, which means no glyph. The byte stored in SPEC_LETTER_MAP widens back to
	 * -2.
	 */
	private static final int LINE_CHG = -2;
	
	/**
	 * Characters outside printable ASCII are looked up here, whatever the font.
	 */
	private static final HashMap<Character, Byte> SPEC_LETTER_MAP = new HashMap<Character, Byte>()
	{
		{
			put('\n', (byte)LINE_CHG);
			put('\u00b7', (byte)0);
			put('\u2665', (byte)1);
			put('\u2200', (byte)2);
		}
	};

	/**
	 * The height is how far a newline moves the column left. fix_h is added after each glyph, and
	 * only SUBT_GRN sets it (-3); all others keep 0.
	 */
	public static enum FONT
	{
		BATNUM_BLU(14), DGI_BLU(12), STD_BLU(22), WRD_BLU(19),
		BATNUM_GRN(14), DGI_GRN(12), STD_GRN(22), SUBT_GRN(14,-3),
		BIG_ITA(24),
		CYB_MID(23),BATNUM_RED(14), DGI_RED(12), STD_RED(22),
		EXPO_WHT(20), STD_WHT(22),
		BATNUM_YEL(14), DGI_YEL(12), STD_YEL(22);
		
		private int _height;
		private int _fix_h;
		
		FONT(int height)
		{
			_height = height;
		}
		
		FONT(int height , int fix_h)
		{
			_height = height;
			_fix_h = fix_h;
		}
		
		public int get_height()
		{
			return _height;
		}
		
		public int get_fix_h()
		{
			return _fix_h;
		}
	}

	private HashMap<FONT, HashMap<Character, Short>> _letter_map;
	
	private Image[] _img_s;
	
	public static Letter_Printer get_instance()
	{
		if (_instance == null)
		{
			_instance = new Letter_Printer();
		}
		return _instance;
	}

	private Letter_Printer()
	{
		init_map();
		_img_s = Img_store.get_instance().load_img_group(Image_Const.IMGID_LTR);
	}
	
	public void reload_img_s()
	{
		_img_s = Img_store.get_instance().load_img_group(Image_Const.IMGID_LTR);
	}

	/**
	 * The file is a run of shorts. The marker -1 followed by a font ordinal opens that font, and
	 * each later pair is a char code and an image index. For example, -1, 2, 65, 30 maps 'A' to
	 * image 30 in STD_BLU. The file must begin with a marker so that entries have a map to go
	 * into.
	 */
	private void init_map()
	{
		int val;
		HashMap<Character, Short> sub_tree = null;
		_letter_map = new HashMap<FONT, HashMap<Character, Short>>();

		DataInputStream dis = IO_fac.get_input_stream("data/font_lib");

		try
		{
			// Reads until the stream reports no bytes left.
			while (dis.available() > 0)
			{
				val = dis.readShort();
				// -1 marks the start of a new font, followed by its ordinal
				if (val == -1)
				{
					val = dis.readShort();
					sub_tree = new HashMap<Character, Short>();
					_letter_map.put(FONT.values()[val], sub_tree);
				}
				else
				{
					sub_tree.put((char) val, dis.readShort());
				}
			}
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
		finally
		{
			try
			{
				dis.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * CENTER moves y up by half the string height and RIGHT by the full height. For a height of
	 * 40, CENTER starts 20 higher. A null string is measured first, which returns -1, and then
	 * nothing is drawn.
	 */
	public void draw_str(Oni_Graphics g, String context, int x, int y, FONT font, PC_const.Align align)
	{
		if (align !=  PC_const.Align.LEFT)
		{
			int height = get_str_height(context, font);
			switch (align)
			{
			case CENTER:
				y -=  (height >> 1);
				break;
				
			case RIGHT:
				y -= height;
				break;

			default:
				break;
			}
		}

		if (context == null) // no string
			return;
		
		draw_str(g, context, x, y, font);
	}
	
	/**
	 * Each glyph's right edge sits at x and its top at draw_y. draw_y then grows by the glyph
	 * height plus fix_h. A newline resets draw_y to y and moves x left by the font height, for
	 * example 22 for STD_BLU.
	 */
	public void draw_str(Oni_Graphics g, String context, int x, int y, FONT font)
	{
		int index = -1;
		char[] char_s = context.toCharArray();
		
		HashMap<Character, Short> map = _letter_map.get(font);
		int fix_h = font.get_fix_h();
		int draw_y = y;
		
		for (char c : char_s)
		{
			index = find_img_index(map, c);
			if (index > -1)
			{
				Image img = _img_s[index];
				
				g.drawImage(img, x - img.getWidth(), draw_y);

				draw_y +=  ( img.getHeight() + fix_h);
			}
			else if (index == LINE_CHG)
			{
				draw_y = y;
				x -= font.get_height();
			}
		}
	}
	
	/**
	 * Printable ASCII is looked up in the font map and everything else in SPEC_LETTER_MAP. Every
	 * character passed needs an entry, since the null from a missing key cannot unbox to int.
	 */
	private int find_img_index(HashMap<Character, Short> map , char c)
	{
		int index = -1;
		if (c >= ' ' && c <= '~')
		{
			index = map.get(c);
		}
		else
		{
			index = SPEC_LETTER_MAP.get(c);
		}
		return index;
	}
	
	/**
	 * Returns the tallest column. For example, glyphs of heights 10+10 and then, after a newline,
	 * 10+10+10 give 30.
	 */
	private int get_str_height(String context , FONT font)
	{
		HashMap<Character, Short> map = _letter_map.get(font);
		int h = 0;
		int tmp_h = 0;
		int fix_h = font.get_fix_h();
		
		if (context == null)
			return -1;
		
		char[] char_s = context.toCharArray();
		for (char c : char_s)
		{
			int index = find_img_index(map, c);
			if (index > -1)
			{
				Image img = _img_s[index];
				tmp_h += img.getHeight() + fix_h;
			}
			else if (index == LINE_CHG)
			{
				h = Math.max(h, tmp_h);
				tmp_h = 0;
			}
		}
		h = Math.max(h, tmp_h);
		return h;
	}

	/**
	 * Same column layout as draw_str, but measured from (0,0) and without the font's fix_h. Each
	 * Frag records the glyph's image index and its top-left position.
	 */
	public ArrayList<Frag> gen_frag_s(String context , FONT font)
	{
		char[] char_s = context.toCharArray();
		ArrayList<Frag> frag_s = new ArrayList<Frag>(char_s.length);
		
		HashMap<Character, Short> map = _letter_map.get(font);
		int x = 0;
		int y = 0;
		
		int index = -1;
		
		for (char c : char_s)
		{
			index = find_img_index(map, c);
			if (index > -1)
			{
				Image img = _img_s[index];
				// create the frag
				Frag frag = new Frag(91, index, new Dual(x - img.getWidth(), y),(byte)0);
				frag_s.add(frag);
				
				y += img.getHeight();
			}
			else if (index == LINE_CHG)
			{
				y = 0;
				x -= font.get_height();
			}
		}
		return frag_s;
	}
}
