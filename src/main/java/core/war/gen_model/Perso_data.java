/*
 * Keeps one persona's battle setup as plain mutable fields, set through the constructor or setters
 * and read back through getters with no checks. The lead flag, target flag, HP override and tempo
 * NINE grid are only set after construction. clone copies just the constructor values, so a clone
 * starts with lead and target false, HP override 0 and no tempo grid.
 */
package core.war.gen_model;

import constants.Pos_const.NINE_GRID;

import core.AI.cons.AI_cons.WAR_behav;
import core.persona.cons.Persona_const.CW_fact;
import core.persona.cons.Persona_const.Field_role;

/**
 * 	Simple data presentation of Persona in a battle;
 * 
 */
public class Perso_data {

	private int _dummy_id;
	
	private CW_fact _fact;
	private Field_role _fside;
	private WAR_behav _behav;
	
	private int _main_wid;
	private int _sub_wid;
	
	private int _atker_CD;
	
	// tempo NINE
	private NINE_GRID _tempo_NINE;
	
	// Simcard related
	private int _sim_ICON_brand_id=-1;
	private int _sim_cost;
	
	// Lead or foe altar
	private boolean _lead=false;		// if lead
	/**
	 * Only activ_targ sets this flag, and no method clears it again.
	 */
	private boolean _targ=false;		// foe altar, battle's target 
	
	// overwrite HP
	private int _ovr_HP;
	
	/**
	 * main and sub are stored as _main_wid and _sub_wid and are read back through get_wid and
	 * get_sub_wid.
	 */
	public Perso_data(
			int dummy_id, CW_fact fact, Field_role fside, WAR_behav behav, 
			int main, int sub, int atker_CD, int sim_ICON, int sim_cost){
		this._dummy_id=dummy_id;
		this._fact=fact;
		this._fside=fside;
		this._behav=behav;
		this._main_wid=main;
		this._sub_wid=sub;
		this._atker_CD=atker_CD;
		this._sim_ICON_brand_id=sim_ICON;
		this._sim_cost=sim_cost;
	}
	
	// getter 
	public int get_dummy_id(){return this._dummy_id;}
	public CW_fact get_fact(){return this._fact;}
	public Field_role get_fside(){return this._fside;}
	public WAR_behav get_behav(){return this._behav;}
	public int get_atker_CD(){return this._atker_CD;}
	public int get_wid(){return this._main_wid;}
	public int get_sub_wid(){return this._sub_wid;}
	/**
	 * Null until set_tempo_NINE is called, because the constructor does not set it.
	 */
	public NINE_GRID get_tempo_NINE(){return this._tempo_NINE;}
	public int get_sim_ICON_brand_id(){return this._sim_ICON_brand_id;}
	public int get_sim_cost(){return this._sim_cost;}
	/**
	 * Both set_lead(false) and shut_lead clear this flag.
	 */
	public boolean check_lead(){return this._lead;}
	/**
	 * Returns 0 unless set_ovr_HP was called, because the field has no initial value.
	 */
	public int get_ovr_HP(){return this._ovr_HP;}
	public boolean check_TARG_the_one(){return this._targ;}
	
	// other
	public void activ_targ(){this._targ=true;}
	
	// setter 
	public void set_ovr_HP(int _ovr_HP) {this._ovr_HP=_ovr_HP;}
	public void set_lead(boolean _lead) {this._lead=_lead;}
	public void set_sim_cost(int _sim_cost) {this._sim_cost=_sim_cost;}
	public void set_sim_ICON_brand_id(int _sim_ICON_brand_id) {
		this._sim_ICON_brand_id=_sim_ICON_brand_id;
	}
	public void set_tempo_NINE(NINE_GRID _tempo_NINE) {
		this._tempo_NINE=_tempo_NINE;
	}
	public void set_sub_wid(int _sub_wid) {this._sub_wid=_sub_wid;}
	public void set_wid(int _wid){this._main_wid=_wid;}
	public void set_atker_CD(int _atker_CD) {this._atker_CD=_atker_CD;}
	public void set_behav(WAR_behav _behav) {this._behav=_behav;}
	public void set_fside(Field_role _fside) {this._fside=_fside;}
	public void set_dummy_id(int _dummy_id) {this._dummy_id=_dummy_id;}
	
	public void shut_lead(){this._lead=false;}
	
	/**
	 * Copies the constructor fields only; _tempo_NINE, lead, target and
	 * HP overwrite are not copied.
	 */
	@Override
	public Perso_data clone(){
		Perso_data pd_new = new Perso_data(this._dummy_id,
				this._fact, this._fside, this._behav,
				this._main_wid, this._sub_wid, this._atker_CD,
				this._sim_ICON_brand_id, this._sim_cost);
		return pd_new;
	}
	
}//class
