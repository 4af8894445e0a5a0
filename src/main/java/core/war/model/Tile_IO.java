/*
 * Holds the settings of one map tile: a position as a Dual, three byte codes, a dynamic-obstacle
 * flag, a hero/villain flag and an HP override. The constructor fills every field, and setters
 * change each of them except the HP override. toString joins all seven values into one line.
 */
package core.war.model;

import core.general.gen_model.Dual;

public class Tile_IO {
	public Tile_IO(Dual ninepos, byte fside_value, byte ctyp_value, byte did,
			boolean dyno_obst, boolean is_hero_villain, short max_hp) {
		_ninepos = ninepos;
		this._fside_value = fside_value;
		this._ctyp_value = ctyp_value;
		this._did = did;
		this._dyno_obst = dyno_obst;
		this._is_hero_villain = is_hero_villain;
		// The constructor's max_hp argument is kept as the override HP, and it is set only here
		// because no setter exists for it.
		this._override_HP = max_hp;

	}

	private Dual _ninepos;
	private byte _fside_value;
	private byte _ctyp_value;
	private byte _did;
	/**
	 * The false default never survives construction, since the constructor always assigns this
	 * field.
	 */
	private boolean _dyno_obst = false;
	private boolean _is_hero_villain;
	private short _override_HP;

	public Dual get_ninepos() {
		return _ninepos;
	}

	public byte get_fside_value() {
		return _fside_value;
	}

	public byte get_ctyp_value() {
		return _ctyp_value;
	}

	public byte get_did() {
		return _did;
	}

	public boolean check_hero_villain() {
		return _is_hero_villain;
	}

	public short get_override_HP() {
		return _override_HP;
	}

	public boolean check_dyno_obst() {
		return _dyno_obst;
	}

	public void set_dyno_obst(boolean _dyno_obst) {
		this._dyno_obst = _dyno_obst;
	}

	public void set_ninepos(Dual _ninepos) {
		this._ninepos = _ninepos;
	}

	public void set_ctyp_value(byte _ctyp_value) {
		this._ctyp_value = _ctyp_value;
	}

	public void set_fside_value(byte _fside_value) {
		this._fside_value = _fside_value;
	}

	public void set_did(byte _did) {
		this._did = _did;
	}

	public void set_is_hero_villain(boolean _is_hero_villain) {
		this._is_hero_villain = _is_hero_villain;
	}

	@Override
	public String toString() {
		// Builds a comma-separated line in field order that ends in "; ". Only the content type
		// and the obstacle flag carry labels, for example "Content_type=3, ... Dyno_obst=false,
		// ...".
		String s = "";
		
		s += _ninepos  + ", ";
		s += _fside_value  +  ", ";
		s += "Content_type=" + _ctyp_value  + ", ";
		s += _did  + ", ";
		s += "Dyno_obst=" + _dyno_obst  + ", ";
		s += _is_hero_villain  +  ", ";
		s += _override_HP  + "; ";

		return s;
	}

}
