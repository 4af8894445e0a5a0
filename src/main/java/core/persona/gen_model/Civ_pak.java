/*
 * Holds the changing state of one character: base stats, hit points, stamina and the _sm Dual,
 * status enums, flags, and lists of damage stat packs and id packs. The argument constructor runs
 * init_paks, then the setters, then init_duals and reset_sm, so each container exists before
 * something writes into it. Hit points and stamina are Duals read as x current and y maximum.
 * hp_decre, hp_incre and the stami_ methods clamp x back into range. List getters return the live
 * lists, so a caller that edits them changes this object.
 */
package core.persona.gen_model;

import core.general.gen_model.Dual;
import core.general.gen_model.Id_pak;
import core.persona.cons.Persona_const;

import java.util.ArrayList;

/** one life.*/
public class Civ_pak {

	private int _def, _ap, _org;
	/**
	 * Starts at -64, and reset_dyno_aggr restores that same value, so change both together.
	 */
	private int _DYNO_aggr = -64;
	/**
	 * _tempo_DMG grows through add_tempo_DMG until set_tempo_DMG or clear_tempo_DMG_EFF overwrites
	 * it.
	 */
	private int _blood_typ, _tempo_DMG;
	private String _name;
	private Persona_const.IMPACT_EFFECT_typ _impact_EFF;
	private Persona_const.HURT_sta _hurt_status = Persona_const.HURT_sta.NONO;
	private Persona_const.NOVA_SPE_sta _nova_spe_sta = Persona_const.NOVA_SPE_sta.NONO_NOT_NOVA;
	private Persona_const.VITAL_sta _vital_status = Persona_const.VITAL_sta.ALIVE;
	private Persona_const.CTRL_mode _ctrl_mode = Persona_const.CTRL_mode.NONO;
	/**
	 * _stm_pulse is a counter whose x advances once per pulse call; it stays null until
	 * set_stm_pulse is called, which both pulse methods need first.
	 */
	private Dual _hp, _sm, _stm, _stm_pulse;
	private boolean _reviving, _targ_the_one, _LEAD, _DEATH_PLAN;
	private Dual _checking_SIZE;
	
	/**
	 * _civ_info keeps the store id as its parent id, the dummy id as its self id, and a proxy id.
	 */
	private Id_pak _avatar_ipak, _civ_info;
	private ArrayList<Id_pak> _tempo_dmg_IDP, _tempo_purebr_IDP;
	private ArrayList<Stat_pak> _dmg_s, _buff_s, _purebr_s;
	
	public Civ_pak(){
		// no content..
		init_paks();
		// This constructor never calls set_hp, so every hit point method needs set_hp before use.
		init_duals();
	}
	
	public void init_duals(){
		_stm = new Dual(100, 100);
		_sm = new Dual(); // remember to SET it !
	}
	
	public Civ_pak(int def, int ap, int hp_max,
				   int org, int avatar_id, String name){
		// Must run before set_avatar_self_id, which writes into the Id_pak that init_paks creates.
		init_paks();
		set_def(def);
		set_ap(ap);
		set_hp(hp_max, hp_max);
		set_org(org);
		set_name(name);
		set_avatar_self_id(avatar_id);
		
		// Creates _sm, which reset_sm below writes into, and sets stamina to 100 of 100.
		init_duals();
		// remember to forge STM !
		
		reset_sm(Persona_const.SM_DFT_MAXI);

	}

	private void init_paks(){
		_avatar_ipak = new Id_pak();
		_avatar_ipak.set_parent_id(74);
		// Self id stays -1 until set_avatar_self_id writes the real one.
		_avatar_ipak.set_self_id(-1); // set before find identifi !
		
		_civ_info = new Id_pak(); 
		
		_dmg_s = new ArrayList<Stat_pak>();
		_buff_s = new ArrayList<Stat_pak>();
		_purebr_s = new ArrayList<Stat_pak>();
		
		_tempo_dmg_IDP = new ArrayList<Id_pak>();
	}

	// END constructors -----------------------------------
	
	public void kickin_dmg(Stat_pak dmg){
		// Appends to whichever list get_dummy_DMG_s returns, including one installed by
		// set_dummy_DMG_s.
		_dmg_s.add(dmg);		
	}

	// GETTER -----------------------------------

	public int get_def() {return _def;}
	public int get_ap() {return _ap;}
	public int get_org() {return _org;}

	public Id_pak get_avatar_id() {
		return _avatar_ipak;
	}
	public String get_name() {
		return _name;
	}
	public int get_avatar_self_id() {
		return _avatar_ipak.get_self_id();
	}
	public Dual get_hp(){return _hp;}
	public int get_hp_cur(){return _hp.get_x();}
	public int get_stm(){return _stm.get_x();}
	public int get_stm_max(){return _stm.get_y();}
	
	public int get_stm_cur() {return _stm.get_x();}
	
	public Id_pak get_CIV_info(){
		return _civ_info;
	}
	public int get_STORE_id(){
		return _civ_info.get_parent_id();
		
	}


	public ArrayList<Id_pak> get_tempo_dmg_IDP() {return _tempo_dmg_IDP;}
	public ArrayList<Id_pak> get_tempo_purebr_IDP() {return _tempo_purebr_IDP;}
	public ArrayList<Stat_pak> get_dummy_DMG_s() {return _dmg_s;}
	public ArrayList<Stat_pak> get_dummy_PUREBRAND_s() {return _purebr_s;}
	
	public Persona_const.VITAL_sta get_vital_status(){
		return _vital_status;
	}

	public int get_blood_typ(){
		return _blood_typ;
	}

	public Persona_const.HURT_sta get_hurt_status() {
		return _hurt_status;
	}
	
	public int get_DUMMY_id() {
		return _civ_info.get_self_id();
	}
	
	public Persona_const.CTRL_mode get_ctrl_mode() {
		return _ctrl_mode;
	}

	public Persona_const.NOVA_SPE_sta get_nova_spe_sta() {
		return _nova_spe_sta;
	}
	public boolean is_reviving() {
		return _reviving;
	}
	
	public int get_tempo_DMG(){
		return _tempo_DMG;
	}
	public Persona_const.IMPACT_EFFECT_typ get_impact_EFF(){
		return _impact_EFF;
	}
	
	public boolean check_targ_the_one() {
		return _targ_the_one;
	}
	
	public Dual get_checking_SIZE() {
		return _checking_SIZE;
	}
	public int get_DYNO_aggr() {
		return _DYNO_aggr;
	}

	public boolean is_LEAD() {
		return _LEAD;
	}
	public boolean check_DEATH_PLAN() {
		return _DEATH_PLAN;
	}
	// SETTER -----------------------------------

	public void activ_DEATH_PLAN(){
		_DEATH_PLAN = true;
	}
	public void shut_DEATH_PLAN(){
		_DEATH_PLAN = false;
	}

	
	public void set_LEAD(boolean lead) {
		_LEAD = lead;
	}

	public void set_DYNO_aggr(int _DYNO_aggr) {
		this._DYNO_aggr = _DYNO_aggr;
	}
	public void set_checking_SIZE(Dual _checking_SIZE) {
		this._checking_SIZE = _checking_SIZE;
	}

	public void activ_targ_the_one() {
		_targ_the_one = true;
	}
	
	public void add_tempo_DMG(int tempo_DMG) {
		_tempo_DMG += tempo_DMG;
	}

	public void set_tempo_DMG(int real_DMG){
		_tempo_DMG = real_DMG;
	}

	public void set_def(int _def) {
		this._def = _def;
	}
	
	public void set_ap(int _mov) {
		this._ap = _mov;
	}
	public void set_hp(int hp_min, int hp_max) {
		this._hp = new Dual(hp_min, hp_max);
	}
	public void set_sm_max(int sm_max) {
		// Changes only the maximum of the existing _sm and leaves its current value alone.
		this._sm.set_y(sm_max);
	}

	public void set_STORE_id(int store_id) {
		this._civ_info.set_parent_id(store_id);
	}
	
	public void set_tempo_purebr_IDP(ArrayList<Id_pak> _tempo_purebr_IDP) {
		this._tempo_purebr_IDP = _tempo_purebr_IDP;
	}

	
	public void set_dummy_PUREBRAND_s(ArrayList<Stat_pak> _purebr_s) {
		this._purebr_s = _purebr_s;
	}
	
	public void set_org(int _org) {
		this._org = _org;
	}
	public void set_avatar_ipak(Id_pak avatar_ipak) {
		this._avatar_ipak = avatar_ipak;
	}
	public void set_avatar_self_id(int avatar_id){
		this._avatar_ipak.set_self_id(avatar_id);
	}

	public void set_name(String _name) {
		this._name = _name;
	}

	public void set_proxy_id(int proxy_id){
		this._civ_info.set_proxy_id(proxy_id);		
	}
	
	public void set_dummy_DMG_s(ArrayList<Stat_pak> war_dmg_s){
		_dmg_s = war_dmg_s;
	}
	
	public void set_tempo_dmg_IDP(
			ArrayList<Id_pak> _tempo_dmg_IDP) {
		
		this._tempo_dmg_IDP = _tempo_dmg_IDP;
	}

	public void reinit_tempo_dmg_IDP(){
		// Empties the list in place, so any reference obtained earlier from get_tempo_dmg_IDP sees
		// it emptied too.
		_tempo_dmg_IDP.clear();
	}

	
	public void set_vital_status(Persona_const.VITAL_sta vital_sta){
		_vital_status = vital_sta;
	}

	public void set_blood_typ(int _blood_typ) {
		this._blood_typ = _blood_typ;
	}

	public void set_hurt_status(Persona_const.HURT_sta _hurt_status) {
		this._hurt_status = _hurt_status;
	}

	public void set_DUMMY_id(int dummy_id) {
	    this._civ_info.set_self_id(dummy_id);
	}

	public void set_ctrl_mode(Persona_const.CTRL_mode _ctrl_mode) {
		this._ctrl_mode = _ctrl_mode;
	}
	
	public void set_stm_pulse(Dual stm_pulse){
		_stm_pulse = stm_pulse;
	}
	
	public void set_stm(int stm){
		// Replaces stamina with a new Dual that is full, so set_stm(80) gives 80 of 80.
		// set_stm_cur and set_stm_max edit the existing Dual instead.
		_stm = new Dual(stm, stm);
	}
	
	public void set_stm_max(int stm_max){
		_stm.set_y(stm_max);
	}
	
	public void set_stm_cur(int stm) {
		_stm.set_x(stm);
	}

	public void set_nova_spe_sta(Persona_const.NOVA_SPE_sta _nova_spe_sta) {
		this._nova_spe_sta = _nova_spe_sta;
	}
	
	public void activ_reviving(){
		_reviving = true;
	}
	public void shut_reviving(){
		_reviving = false;
	}
	public void set_impact_EFF(Persona_const.IMPACT_EFFECT_typ _impact_EFF) {
		this._impact_EFF = _impact_EFF;
	}
	
	public void reset_dyno_aggr() {
		this._DYNO_aggr = -64;		
	}

	public void clear_tempo_DMG_EFF(){
		_tempo_DMG = 0;
		_impact_EFF = Persona_const.IMPACT_EFFECT_typ.NONO_EFFECT;
	}
	
	public boolean stami_barrier() {
		// True when current stamina is at or above the maximum: 100 of 100 gives true, 99 of 100
		// gives false.
		if(_stm.get_x() < _stm.get_y()) return false;
		else return true;
	}
	public void stami_decre_SIMPLE(int sta_down){
		
		// A zero drop returns at once. A drop past zero floors at 0, so 3 minus 5 gives 0.
		if(sta_down == 0) return;
		
		_stm.decre_x(sta_down);
		if (_stm.get_x() < 0){
			_stm.set_x(0);
		}
	}
	public void stami_decre_PULSE(int value){
		if(_stm.check_full()) return;
		
		// Each call advances the pulse counter. Stamina changes only when the pulse Dual reports
		// full, after the counter is reset to 0, so value applies once per pulse cycle and not on
		// every call.
		_stm_pulse.incre_x(1);
		if (! _stm_pulse.check_full()) return;
		else {
			_stm_pulse.set_x(0);
			_stm.decre_x(value);
			if (_stm.get_x() < 0){
				_stm.set_x(0);
			}
		}
	}
	public void stami_incre_SIMPLE(int value){
		if(_stm.check_full()) return;
		
		_stm.incre_x(value);
		// x > y - 1 means x has reached y. With a maximum of 100, 95 plus 10 gives 105, which is
		// clamped to 100.
		if ( _stm.get_x()  > _stm.get_y() - 1){
			_stm.set_x(_stm.get_y());
		}
	}
	public void stami_full(){
		_stm.set_x(_stm.get_y());
	}
	public void stami_incre_PULSE(int value){
		if(_stm.check_full()) return;

		// Same pulse cycle as stami_decre_PULSE: stamina rises by value once per cycle, then is
		// clamped to the maximum.
		_stm_pulse.incre_x(1);
		if (! _stm_pulse.check_full()) return;
		else {
			_stm_pulse.set_x(0);
			_stm.incre_x(value);
			if ( _stm.get_x() > _stm.get_y() - 1){
				_stm.set_x(_stm.get_y());
			}
		}
	}

	
	public int hp_decre(int hp_down){
		// Returns the hit points actually removed. With 30 left, a hit of 50 sets 0 and returns
		// 30; a hit of 20 leaves 10 and returns 20.
		if (_hp.get_x() < hp_down) {
			int real_decre = _hp.get_x();
			_hp.set_x(0);
			return real_decre;
		}
		else {
			_hp.set_x(_hp.get_x() - hp_down);
			return hp_down;
		}		

	}
	
	
	public void hp_incre(int hp_up){
		// Adds first, then snaps x back to the maximum when the Dual's check_OVER reports it.
		_hp.set_x(_hp.get_x() + hp_up);
		if(_hp.check_OVER()){
			_hp.set_x(_hp.get_y());
		}
	}
	
	public void reset_sm(int sm_max){
		_sm.set_y(0);
		_sm.set_y(sm_max);
		
	}
	
	/**
	 * Prints only the main stats, _sm, _hp, the avatar pack and the name; stamina, statuses and
	 * lists are left out.
	 */
	@Override public String toString() {
		String val = "";
		val += "_def:" + _def + " ";
		val += "_ap:" + _ap + " " ;
		val += "_sm:" + _sm + " ";
		val += "_hp:" + _hp + " ";
		val += "_org:" + _org + " ";
		val += "_avatar_ipak:" + _avatar_ipak + " ";
		val += "_name:" + _name ;
		return val;
	}
	public int get_hp_maxi() {
		return _hp.get_y();
	}
	public Dual get_sm() {
		return _sm;
	}
	
}
