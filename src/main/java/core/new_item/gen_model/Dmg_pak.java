/*
 * Holds a damage range as a Dual: x is the minimum, y the top, and extra damage is y minus x, so
 * (3,8) gives 5.
 */
package core.new_item.gen_model;

import core.general.gen_model.Dual;

public class Dmg_pak 
{
	private Dual _dmg_v;
	
	public Dmg_pak(Dual dmg_v){
		_dmg_v = dmg_v;
	}

	public Dual get_dmg_v() {return _dmg_v;}
	public int get_restro_v() {return _dmg_v.get_y();}
	
	public void set_dmg_v(Dual _dmg_v) {this._dmg_v = _dmg_v;}
	
	public int get_min_DMG(){return _dmg_v.get_x();}
	public int get_extra_DMG(){return _dmg_v.get_y() - _dmg_v.get_x();}

	@Override
	public String toString()
	{
		String s = "";
		
		s += _dmg_v;
		
		return s;
	}
	
}
