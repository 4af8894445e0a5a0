/*
 * Holds a fighter's combat stats (attack, speed, strength, skill, armor) and a list of weapons
 * with the index of the one in use. The constructor builds the lists before the setters store the
 * stats. get_wp_op reads the weapon at _op_WP_index from the current list. _fi_s holds Ref_item
 * entries that set_fi_s can replace.
 */
package core.persona.gen_model;

import core.general.gen_model.Id_pak;
import core.item.gen_model.Simp_WP_pak;
import core.new_item.model.Ref_item;
import core.persona.cons.Persona_const;

import java.util.ArrayList;

public class Soldier_pak {

	private int _atk;
	private int _spd;
	
	// combat :
	private int _stg;
	private int _skl;
	
	private int _armor;

	
	private ArrayList<Simp_WP_pak> _simp_wp_s;
	private ArrayList<Id_pak> _tempo_wp_IDP;
	/**
	 * Defaults to 0. set_op_WP_index must keep it inside the weapon list, or get_wp_op throws
	 * IndexOutOfBoundsException, as it also does when the list is empty.
	 */
	private int _op_WP_index;
	private ArrayList<Ref_item> _fi_s;

	
	public Soldier_pak(int atk, int spd, int sht, int skl,
			int amr,
			int en_max){
		init_paks();
		init_wp_paks();
		
		set_atk(atk);
		set_spd(spd);
		// The sht argument becomes the strength stat, and toString prints it under the label _sht.
		set_stg(sht);
		set_skl(skl);
		set_amr(amr);
		
	}
	
	private void init_paks() {
		_fi_s = new ArrayList<Ref_item>();
	}

	private void init_wp_paks(){
		_simp_wp_s = new ArrayList<Simp_WP_pak>();
		
		// WP_EQUIP_MAXI sets only the starting capacity; the list starts empty and can grow past
		// it.
		_tempo_wp_IDP = new ArrayList<Id_pak>(Persona_const.WP_EQUIP_MAXI);

	}
	
	public void kickin_simp_wp(Simp_WP_pak simp_wpak){
		_simp_wp_s.add(simp_wpak);		
	}

	public void clear_weapon_s() {
		_simp_wp_s.clear();
		_simp_wp_s = null;
		// Installs a new list, so a list obtained earlier from get_simp_wp_s ends up empty and no
		// longer gets weapons added through kickin_simp_wp.
		_simp_wp_s = new ArrayList<Simp_WP_pak>();
	}
	// GETTER -----------------------------------
	
	
	public ArrayList<Simp_WP_pak> get_simp_wp_s() {return _simp_wp_s;}

	public int get_amr() {
		return _armor;
	}

	
	public int get_stg() {return _stg;}
	
	public int get_spd() {
		return _spd;
	}

	
	public int get_atk() {return _atk;}
		

	public int get_skl() {return _skl;}


	public ArrayList<Id_pak> get_tempo_wp_IDP() {
		return _tempo_wp_IDP;
	}

	public int get_op_WP_index() {
		return _op_WP_index;
	}
	
	public Simp_WP_pak get_wp_op() {
		return  _simp_wp_s.get(_op_WP_index);
	}

	public ArrayList<Ref_item> get_fi_s() {
		return _fi_s;
	}
	
	// SETTER -----------------------------------
			
	public void set_fi_s(ArrayList<Ref_item> _fi_s) {
		this._fi_s = _fi_s;
	}

	public void set_amr(int _amr) {
		this._armor = _amr;
	}
	
	public void set_skl(int _skl) {
		this._skl = _skl;
	}

	public void set_stg(int stg){
		this._stg = stg;		
	}
	
	public void set_spd(int _spd) {
		this._spd = _spd;
	}
	public void set_atk(int atk){
		this._atk = atk;
	}

	public void set_tempo_WP_IDP(ArrayList<Id_pak> _tempo_wp_IDP) {
		this._tempo_wp_IDP = _tempo_wp_IDP;
	}

	public void set_op_WP_index(int _op_WP_index) {
		this._op_WP_index = _op_WP_index;
	}

	@Override public String toString() {
		String val = "";
		val += "_atk:" + _atk + " " ;
		val += "_spd:" + _spd + " " ;
		val += "_sht:" + _stg + " ";
		val += "_skl:" + _skl + " ";
		val += "_armor:" + _armor + " ";
		return val;
	}

}
