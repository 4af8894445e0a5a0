/*
 * Holds a level and an experience Dual read as x current and y maximum. The two-argument
 * constructor starts experience at 0 of exp_maxi. The default one leaves the level at 0 and the
 * Dual as its own constructor makes it.
 */
package core.persona.gen_model;

import core.general.gen_model.Dual;

public class Lev_pak {
	
	private Dual _exp;
	private int _level;
	
	public Lev_pak(){
		init_dual();
	}
	
	public Lev_pak(int level, int exp_maxi){
		init_dual();
		set_level(level);
		set_exp(0, exp_maxi);
	}

	private void init_dual(){
		_exp = new Dual();
	}

	
	
	public  int get_level(){
		return _level;
	}
	
	public int get_exp_cur(){
		return _exp.get_x();
	}

	public  int get_exp_max(){
		return _exp.get_y();
	}
	
	public void set_exp(int cur, int maxi){
		set_exp_cur(cur);
		set_exp_max(maxi);
	}
	
	public void set_level(int _level) {
		this._level = _level;
	}

	public void set_exp_cur(int exp_cur){
		_exp.set_x(exp_cur);
	}
	
	public void set_exp_max(int exp_max){
		_exp.set_y(exp_max);
	}

	@Override public String toString() {
		String val = "";
		val += "_level:" + _level + " ";
		val += "_exp:" + _exp;
		return val;
	}
	
	
}
