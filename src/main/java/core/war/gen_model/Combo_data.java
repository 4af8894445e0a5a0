package core.war.gen_model;

import core.general.gen_model.Dual;
import core.general.gen_model.Id_pak;
import core.persona.cons.Cryspak_const.COMBO_lv;
import core.persona.cons.Cryspak_const.COMBO_typ;
import core.persona.cons.Cryspak_const.METACOMBO_typ;

/**
 * 	Combo data for one's CTYPE CID - 
 * **/
public class Combo_data {
	
	private int _cid;
	private COMBO_typ _ctype;
	private COMBO_lv _clv;		// combo level
	
	private Id_pak _img_info;		// image group (proxy) & icon id (self)
	
	// Cool-down 
	private Dual _cd;
	
	/**
	 * Data built by this constructor has no image info or cool-down, so get_fus_id, get_img_id,
	 * get_cool_down, reset_cooldown and is_cooldown throw NullPointerException on it.
	 */
	public Combo_data(int cid, COMBO_typ ctype, COMBO_lv clv){
		this._cid=cid;
		this._ctype=ctype;
		this._clv=clv;
	}
	// The cool_down is a property of the combo itself. 
	public Combo_data(int cid, int img_grp, int icon_id, 
			COMBO_typ ctype, COMBO_lv clv, int combo_cd){
		this._cid=cid;
		this._ctype=ctype;
		this._clv=clv;
		
		this._img_info=new Id_pak();
		this._img_info.set_proxy_id(img_grp);
		this._img_info.set_self_id(icon_id);
		
		// Both values start at combo_cd. reset_cooldown zeroes only the first value, so the second
		// keeps combo_cd.
		this._cd=new Dual(combo_cd, combo_cd);
	}
	

	
	
	
	/**
	 * Getter & Setter
	 */
	public int get_cid(){return this._cid;}
	public COMBO_typ get_ctype(){return this._ctype;}
	public COMBO_lv get_clv(){return this._clv;}
	
	public int get_fus_id(){return this._img_info.get_proxy_id();}
	public int get_img_id(){return this._img_info.get_self_id();}
	
	/**
	 * Want get; 
	 */
	public METACOMBO_typ get_meta(){return this._ctype.get_meta_type();}
	
	/**
	 * Want set
	 */
	public void set_clv(COMBO_lv _clv) {this._clv=_clv;}
	/**
	 * The meta type is read from the ctype on each call and is not stored, so this also changes
	 * get_meta.
	 */
	public void set_ctype(COMBO_typ _ctype) {this._ctype=_ctype;}
	
	@Override
	public String toString(){
		String s = "CID=" + this._cid;
		s += "; CTYPE="+ this._ctype;
		// Throws NullPointerException if the ctype is null.
		s += "; META=" + this._ctype.get_meta_type();
		return s;
	}
	
	/**
	 * Someone wanna get cool-down status
	 * @return
	 */
	public Dual get_cool_down(){return this._cd;}
	/**
	 * Someone use a combo, clear all cool-down; 
	 */
	public void reset_cooldown(){this._cd.set_x(0);}
	/**
	 * Anyone check combo availability;
	 * @return
	 */
	public boolean is_cooldown(){return this._cd.check_full_or_over();}
}
