/*
 * Base of every menu item: an id, visibility, a type, an optional parent frame and an array of
 * associate ids.
 */
package core.menu.model;

import core.menu.cons.Menu_const;

public abstract class MenuItem
{	
	private int _id;
	private boolean _visible;
	private Menu_const.MENU_ELM_TYPE _type;

	private MenuFrame _parent;
	private int[] _associate_s;
	
	public MenuItem(int _id, boolean _visible, int _type)
	{
		set_id(_id);
		set_visible(_visible);
		// The number indexes MENU_ELM_TYPE.values(): 5 gives JUMPER, and a value outside the enum
		// throws ArrayIndexOutOfBoundsException.
		set_type(Menu_const.MENU_ELM_TYPE.values() [_type ]);
	}

	public boolean isJumper()
	{
		// JUMPER, CURSOR and RECT, ordinals 5 and up, all count as jumpers.
		if(get_type(). ordinal() >= Menu_const.MENU_ELM_TYPE.JUMPER. ordinal())
			return true;
		return false;
	}
	
	@Override
	public String toString()
	{
		String res="id: "+get_id()+" type: "+get_type();
		return res;
	}
	
	/////////////////getters/setters////////////////
	public int[] get_associate_s() {
		return _associate_s;
	}

	public int get_id() {
		return _id;
	}

	public MenuFrame get_parent() {
		return _parent;
	}

	public Menu_const.MENU_ELM_TYPE get_type() {
		return _type;
	}

	public boolean is_visible() {
		return _visible;
	}

	public void set_associate_s(int[] _associate_s) {
		this._associate_s = _associate_s;
	}
	/**
	 * Alias of set_associate_s.
	 */
	public void set_associates(int[] ass) {
		set_associate_s(ass);
	}
	public void set_id(int _id) {
		this._id = _id;
	}

	public void set_parent(MenuFrame _parent) {
		this._parent = _parent;
	}

	public void set_type(Menu_const.MENU_ELM_TYPE _type) {
		this._type = _type;
	}

	public void set_visible(boolean _visible) {
		this._visible = _visible;
	}

}
