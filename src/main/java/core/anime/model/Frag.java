/*
 * Places one image fragment: a Pos_pak keeps its offset, an Id_pak names its fus and image ids,
 * and a transform code, an optional Doll_Pak and a body part tag go with it. clone deep-copies
 * every part, including the doll when one is attached.
 */
package core.anime.model;

import core.general.gen_model.Dual;
import core.general.gen_model.Id_pak;
import core.general.gen_model.Pos_pak;
import core.persona.cons.Persona_const;

public class Frag {

	private Pos_pak _pos_pak;

	// proxy_id is the FUS_id, self_id is the IMG_id
	private Id_pak _img_info;

	private Doll_Pak _dpak = null;

	private Persona_const.BODY_part _part = Persona_const.BODY_part.UNDEFINE;

	private byte _trans;

	/**
	 * Leaves both paks null; clone relies on this constructor and sets them itself.
	 */
	public Frag() {
	}

	/**
	 * Stores the offset through the Pos_pak's dis; the abs getters read that same Pos_pak's FRAG
	 * abs value.
	 */
	public Frag(int fus_id, int frag_id, Dual abs_dis, byte trans) {
		init_paks();

		set_FUS_id(fus_id);
		set_IMG_id(frag_id);

		set_dis(abs_dis);
		this._trans = trans;
	}

	private void init_paks() {
		this._pos_pak = new Pos_pak();
		this._img_info = new Id_pak();
	}

	public int get_FUS_id() {
		return this._img_info.get_proxy_id();
	}

	public int get_IMG_id() {
		return this._img_info.get_self_id();
	}

	public Dual get_dis() {
		return this._pos_pak.get_dis();
	}

	public int get_abs_x() {
		return this._pos_pak.get_FRAG_abs().get_x();
	}

	public int get_abs_y() {
		return this._pos_pak.get_FRAG_abs().get_y();
	}

	public int get_dis_x() {
		return this._pos_pak.get_dis().get_x();
	}

	public int get_dis_y() {
		return this._pos_pak.get_dis().get_y();
	}

	public byte get_trans() {
		return this._trans;
	}

	public Doll_Pak get_dpak() {
		return this._dpak;
	}

	public Id_pak get_img_info() {
		return this._img_info;
	}

	public void set_FUS_id(int fus_id) {
		this._img_info.set_proxy_id(fus_id);
	}

	public void set_IMG_id(int frag_id) {
		this._img_info.set_self_id(frag_id);
	}

	public void set_dis(Dual abs_dis) {
		this._pos_pak.set_dis(abs_dis);
	}

	public void set_doll(Doll_Pak doll) {
		this._dpak = doll;
	}

	@Override
	protected Frag clone() {
		Frag frag = new Frag();
		frag._part = this._part;
		// The doll is optional, so a null one stays null in the copy instead of being cloned.
		if (this._dpak != null) {
			frag._dpak = this._dpak.clone();
		}
		frag._img_info = this._img_info.clone();
		frag._pos_pak = this._pos_pak.clone();
		frag._trans = this._trans;
		return frag;
	}

	public String debug_2_ipaks() {
		return "IMG_PAK: " + this._img_info;
	}

	@Override
	public String toString() {
		return this.debug_2_ipaks() + " pos:" + this._pos_pak.get_FRAG_abs();
	}

	public Persona_const.BODY_part get_part() {
		return _part;
	}

	public void set_part(Persona_const.BODY_part part) {
		this._part = part;
	}
}
