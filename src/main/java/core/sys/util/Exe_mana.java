/*
 * Lazily created singleton that builds a Rect at a Dual position, sized either by one side length
 * for a square or by a Dual size.
 */
package core.sys.util;

import core.general.gen_model.Dual;

import model.anime.Rect;

public class Exe_mana
{
	public static Exe_mana _instance = null;
	
	public static Exe_mana get_instance()
	{
		if (_instance == null)
			_instance = new Exe_mana();
		return _instance;
	}
	
	/**
	 * For example, pos (10,20) with side 5 gives Rect(10, 20, 5, 5).
	 */
	public Rect convert_RECT (Dual pos , int side)
	{
		return new Rect (pos.get_x() , pos.get_y() , side , side);
	}
	
	public Rect convert_RECT_rectangle (Dual pos , Dual size)
	{
		return new Rect (pos.get_x() , pos.get_y() , size.get_x() , size.get_y());
	}
}
