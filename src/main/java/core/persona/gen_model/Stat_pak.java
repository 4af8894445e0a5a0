/*
 * Identifies one stat entry by a damage type, a buff type, a purebrand id and a part id. The
 * constructor sets both types to NONO and both ids to -1 until the setters fill them.
 * get_dmg_brand_id and debug_light read the brand id from the damage enum.
 */
package core.persona.gen_model;

import core.persona.cons.Persona_const;

public class Stat_pak {

	// ids
	Persona_const.DUMMY_dmg _dmg_typ;
	Persona_const.DUMMY_buff  _buff_typ;
	int _purebrand_id, _part_id;
	
	
	public Stat_pak(){
		_dmg_typ = Persona_const.DUMMY_dmg.NONO;
		_buff_typ = Persona_const.DUMMY_buff.NONO;
		_purebrand_id = - 1;
		_part_id = - 1;
	}

	public Persona_const.DUMMY_dmg get_dmg() {
		return _dmg_typ;
	}

	public int get_part_id() {
		return _part_id;
	}
	
	public int get_dmg_brand_id() {
		return _dmg_typ.get_brand_id();
	}
	
	public int get_purebrand_id() {
		return _purebrand_id;
	}

	public void set_dmg(Persona_const.DUMMY_dmg _dmg_typ) {
		this._dmg_typ = _dmg_typ;
	}
	
	public void set_purebrand_id(int purebrand_id) {
		_purebrand_id = purebrand_id;
	}

	public void set_part_id(int part_id) {
		_part_id = part_id;
	}
	
	public String debug_light(){
		String s = "";

		// Reads the brand id through _dmg_typ, so a null set through set_dmg makes this throw.
		s += _dmg_typ + ", brand_id=" + _dmg_typ.get_brand_id() + "; ";
		s += ", part_id=" + _part_id;
		
		return s;
	}
	
}
