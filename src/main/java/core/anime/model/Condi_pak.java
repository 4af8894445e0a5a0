/*
 * Pairs a condition type with one integer argument and an Id_pak whose proxy id is read and
 * written through this class.
 */
package core.anime.model;

import core.general.gen_model.Id_pak;
import core.persona.cons.Cryspak_const;

public class Condi_pak {
	
	public Cryspak_const.SCREW_CONDI_TYPE _type;
	
	public int _arg;
	
	private Id_pak _id_pak;
	
	public Condi_pak(){
		_id_pak = new Id_pak();
	}
	
	public Cryspak_const.SCREW_CONDI_TYPE get_type() {
		return _type;
	}
	
	public void set_type(Cryspak_const.SCREW_CONDI_TYPE _type) {
		this._type = _type;
	}
	
	public Id_pak get_id_pak() {
		return _id_pak;
	}
	
	public void set_id_pak(Id_pak _id_pak) {
		this._id_pak = _id_pak;
	}
	
	public int get_arg() {
		return _arg;
	}
	
	public void set_arg(
			int _arg) {
		this._arg = _arg;
	}

	public int get_proxy_id() {
		return this._id_pak.get_proxy_id();
	}

	public void set_proxy_id(int id) {
		this._id_pak.set_proxy_id(id);
	}

	/**
	 * Parses val as a decimal int, so text that is not a number throws NumberFormatException and
	 * leaves _arg unchanged.
	 */
	public void xml_set_arg(String val) {
		this._arg = Integer.parseInt(val);
	}
	
	
}
