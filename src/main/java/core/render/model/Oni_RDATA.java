/*
 * Holds one render entry: a fus id, an image id, a draw position and a byte trans value. The
 * constructor sets all four, and the class has no setters.
 */
package core.render.model;

import core.general.gen_model.Dual;

public class Oni_RDATA {
	// -- PRIVATE ATTRIBUTES 
	private int _fus_id;
	private int _img_id;
	/**
	 * Keeps the caller's Dual object itself, not a copy, so later changes to that object show
	 * through get_draw_pos.
	 */
	private Dual _draw_pos;
	private byte _trans;
	
	// -- CONSTRUCTOR --
	public Oni_RDATA(int fus_id, int img_id, Dual draw_pos, byte trans){
		_fus_id = fus_id;
		_img_id = img_id;
		_draw_pos = draw_pos;
		_trans = trans;
	}

	// ----------------------
	// -- GETTER --
	public int get_fus_id() {
		return _fus_id;
	}

	public int get_img_id() {
		return _img_id;
	}

	public Dual get_draw_pos() {
		return _draw_pos;
	}

	public byte get_trans() {
		return _trans;
	}
	
	
}
