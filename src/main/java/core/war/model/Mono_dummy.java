/*
 * Describes one dummy placed by a mission. The constructor fixes its side, lead flag, id, grid
 * cell and an HP override. The target and dynamic flags start false and are set afterward.
 */
package core.war.model;

import constants.Pos_const.NINE_GRID;

import core.persona.cons.Persona_const.Field_role;

/**
 * 	Light individual dummy for set aside ally info pack;
 * 
 */
public class Mono_dummy {
	
	private Field_role _fside;
	private boolean _is_hero;
	private int _mono_dummy_id;
	
	private NINE_GRID _ninesome;
	private int _ovr_hp;
	
	// target & dyno info
	private boolean _is_TARG=false;
	private boolean _is_DYNO=false;
	private boolean _dyno_obst=false;
	
	
	public Mono_dummy(Field_role fside,boolean is_hero, 
			int mono_dummy_id, NINE_GRID ninesome, int ovr_hp){
		this._fside=fside;
		this._is_hero=is_hero;
		this._mono_dummy_id=mono_dummy_id;
		this._ninesome=ninesome;
		this._ovr_hp=ovr_hp;
	}
	
	/**
	 * Marks the dummy as dynamic and records whether it acts as an obstacle; no method clears the
	 * dynamic flag afterward.
	 */
	public void set_dyno_info(boolean dyno_obst){
		this._dyno_obst=dyno_obst;
		this._is_DYNO=true;
	}
	
	public int get_mono_dummy_id() {return _mono_dummy_id;}
	public NINE_GRID get_ninesome() {return _ninesome;}
	/**
	 * check_LEAD reads the same flag that set_is_hero writes.
	 */
	public boolean check_LEAD(){return this._is_hero;}
	public int get_ovr_hp(){return this._ovr_hp;}
	/**
	 * check_the_ONE reads the target flag written by set_is_THE_ONE.
	 */
	public boolean check_the_ONE(){return this._is_TARG;}
	public boolean check_DYNO(){return this._is_DYNO;}
	public boolean check_obst(){return this._dyno_obst;}
	
	public void set_is_THE_ONE(boolean _is_TARG) {this._is_TARG=_is_TARG;}
	public void set_is_hero(boolean _is_hero) {this._is_hero = _is_hero;}
	public void set_ninesome(NINE_GRID _ninesome) {this._ninesome = _ninesome;}
	public void set_mono_dummy_id(int _dummy_id) {this._mono_dummy_id=_dummy_id;}
}
