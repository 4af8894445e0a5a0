/*
 * Pairs a SHADOW_type with a position Dual and gives out the image id of that type.
 */
package core.persona.gen_model;

import core.CC.cons.Combat_const;
import core.general.gen_model.Dual;

public class Shadow_pak {

	private Combat_const.SHADOW_type _type = Combat_const.SHADOW_type.SHADOW_0;
	private Dual _pos = new Dual();
	
	/**
	 * Writes into the existing position Dual, so a Dual passed to the constructor is changed in
	 * place.
	 */
	public void set(Combat_const.SHADOW_type match_shadow, int x, int y){
		_type = match_shadow;
		_pos.set_x(x);
		_pos.set_y(y);
	}
	
	public Shadow_pak(Combat_const.SHADOW_type matched_type, Dual pos) {
		super();
		_type = matched_type;
		_pos = pos;
	}
	
	public Dual get_pos(){
		return _pos;
	}

	public int get_img_id() {
		return _type.get_img_id();
	}
}
