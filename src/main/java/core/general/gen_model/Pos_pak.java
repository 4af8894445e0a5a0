package core.general.gen_model;

/**
 * Used to record position of a junk in given resolution. By now, screen,
 * terminal, bag/lock.... Whatever object that needs a position concept. <br>
 * <br>
 * Notice: this class NOT used for represent direction situation. <br>
 * <br>
 * Packed three Points: <br>
 * abs : Absolute position in the context <br>
 * dis : Beneath coordinate, then aside. <br>
 * free : Free position. <br>
 */
public class Pos_pak {

	/**
	 * ONIB, FRAME, FRAG and CSOS accessors all share this one Dual.
	 */
	private Dual _csos;

	/**
	 * BAG abs and dis are the same field; setting one overwrites the other.
	 */
	private Dual _dis;

	private Dual _free;

	public Pos_pak() {
		reset_pos_all();
	}

	public void reset_pos_all() {
		this._csos = new Dual();
		this._dis = new Dual();
		this._free = new Dual();
	}

	/**
	 * Setters store a copy, so later changes to the caller's Dual do not reach this pack.
	 */
	public void set_ONIB_abs(Dual abs) {
		this._csos = new Dual(abs);
	}
	
	public void set_FRAME_abs(Dual abs){
		this._csos = new Dual(abs);
	}

	public void set_dis(Dual dis) {
		this._dis = new Dual(dis);
	}

	public void set_free(Dual lead_pos) {
		this._free = new Dual(lead_pos);
	}
	
	public void set_BAG_abs(Dual abs){
		this._dis = new Dual(abs);
	}
	
	public void set_csos(Dual csos){
		this._csos = new Dual(csos);
	}
	
	
	// ============================================= [ Getters ]
	
	public Dual get_BAG_abs(){
		return this._dis;
	}

	public Dual get_dis() {
		return this._dis;
	}

	public Dual get_CSOS(){
		return this._csos;
	}
	
	public Dual get_FRAG_abs(){
		return this._csos;
	}
	
	public Dual get_FRAME_abs(){
		return this._csos;
	}
	
	public Dual get_ONIB_abs(){
		return this._csos;
	}
	
	public Dual get_free(){
		return this._free;
	}

	// ================================================= [ system ]

	public Pos_pak clone() {
		Pos_pak pak = new Pos_pak();
		pak._csos = this._csos.clone();

		pak._dis = this._dis.clone();
		pak._free = this._free.clone();
		return pak;
	}

	public String toString() {
		String s = "";

		s += "abs=" + this._csos + "; ";
		s += "dis=" + this._dis + "; ";
		s += "free=" + this._free + "; ";
		return s;
	}

	/**
	 * Leaves out the free position.
	 */
	public String debug_msg() {
		String s = "";
		s += "abs=" + this._csos + "; ";
		s += "dis=" + this._dis + "; ";
		return s;
	}

	public String light_ppak_debug() {
		String s = "";
		s += "abs=" + this._csos + "; ";
		s += "dis=" + this._dis + "; ";
		return s;
	}

}
