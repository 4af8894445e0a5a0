/*
 * Holds one combatant's battle state: team and member ids, attack, medic and move cooldowns,
 * berserk micro slots, known hostile ids, grid destination and previous cell, and per-turn effect
 * and summon lists. Each cooldown is a Dual whose x is reset to 0 and advanced by increments, and
 * whose y is set as the cap. init_ori_CD_s must run before reset_lambda, and before
 * restore_norm_CD_s can do anything, because both read the snapshot it takes. Once
 * override_BERZ_cds has run, push_crisis_CD_s and restore_norm_CD_s leave the cooldowns untouched
 * for the rest of this object's life.
 */
package core.persona.gen_model;

import static core.AI.cons.Micro_cons.LAMBDA_DFT_PORTION;
import static core.persona.cons.Persona_const.PERSO_cd.ATK;
import static core.persona.cons.Persona_const.PERSO_cd.MOV;

import constants.Pos_const.NINE_GRID;

import core.AI.cons.AI_cons.CD_typ;
import core.AI.cons.AI_cons.HP_estim;
import core.AI.cons.AI_cons.WAR_behav;
import core.AI.cons.Micro_cons.BERZ_micro;
import core.AI.gen_model.Micro;
import core.AI.gen_model.Stapak;
import core.anime.model.Crysa;
import core.anime.model.Screw;
import core.anime.model.Summon;
import core.general.gen_model.Dual;
import core.general.gen_model.Id_pak;
import core.persona.cons.Persona_const.CW_act;
import core.persona.cons.Persona_const.CW_state;
import core.persona.cons.Persona_const.Field_role;
import core.persona.cons.Persona_const.WAR_zone;
import core.render.model.Oni_RDATA;
import core.war.cons.War_const.WAR_DUMMY_type;
import core.war.gen_model.Combo_data;

import java.util.ArrayList;
import java.util.TreeMap;

public class War_pak {

	private Id_pak _idpak = null;	// team id / member id

	private BERZ_micro 					_cur_berz = BERZ_micro.OFF;
	/**
	 * One slot per BERZ_micro index up to TOTAL, created on demand by get_berz_s or
	 * reset_crisis_alarm and filled with nulls until callers store Micro objects.
	 */
	private ArrayList<Micro> 			_berz_micro = null;
	private boolean 					_berz_inited = false;
	private WAR_zone 					_wzone = WAR_zone.NONO_ZONE;
	private HP_estim 					_hp_estim = HP_estim.FULL;
	/**
	 * Kept free of duplicates by push_hostile_id; take_random_hostile_id picks from it by
	 * position.
	 */
	private ArrayList<Integer> 			_cur_hostile_id_s;
	/**
	 * _atk_CD is the cap that set_gen_CD gives the general cooldown for attacks; set_atk_CD, the
	 * crisis and berserk overrides and restore_norm_CD_s all rewrite it.
	 */
	private int _atk_CD;	private int _medic_CD;
	private int _atker_INCRE;	private int _medic_INCRE;	// CD param
	private Dual 						_gen_CD;			// CD param
	private Dual 						_move_CD;	private Stapak _stapak;	// CD param
	private boolean 					_engagable = true;
	private Field_role 					_fside = Field_role.NEUTRE;	// Frame param 
	private WAR_behav 			_wrole = WAR_behav.NONO_ROLE;		// Frame param 
	private ArrayList<Combo_data> 		_combo_s;		// Action param
	/**
	 * Snapshot of the cooldowns: the attack cooldown first, then the move cap. It is read back
	 * through the ATK and MOV indices, so those indices must match this insertion order.
	 */
	private ArrayList<Integer>			_ori_CD_s = null;
	private Dual 						_lambda = null;
	private boolean 					_ori_CD_inited = false;
	/**
	 * Latch set by override_BERZ_cds and never cleared here; while it is true, crisis and normal
	 * cooldown changes are ignored.
	 */
	private boolean						_final_BERZ = false;
	/**
	 * Cleared to null by reset_desti; null means no destination is pending.
	 */
	private NINE_GRID 					_desti_NINE = null;
	private NINE_GRID 					_prev_NINE = null;
	private Summon 						_bs = null;
	private ArrayList<Summon>			_eff_summ_s = new ArrayList<>();
	private boolean 					_flushed = false;
	private TreeMap<Integer, Crysa> 	_crysa_t;
	private Screw						_combat_screw = null;

	private WAR_DUMMY_type				_war_dummy_type;
	private boolean						_MV_locked  = false;	// disable movement
	private ArrayList<Summon>			_combat_EFF_SUMM_s;		// main manifest/counter effect from damage/heal/etc.
	private ArrayList<Summon> 			_num_SUMM_s = null;		// int number image summon
	private ArrayList<ArrayList<Oni_RDATA>> 	_one_turn_2X_EFF_s = null;	// counting effect like curing / depleting barrier / new status
	private ArrayList<ArrayList<Oni_RDATA>> 	_2X_prev = null;		// counting effect like curing / depleting barrier / new status
	private ArrayList<ArrayList<Oni_RDATA>> 	_one_turn_1X_EFF_s = null;	// counting effect like curing / depleting barrier / new status
	private boolean						_taking_COUP_DE_GRACE = false;
	private boolean						_victim_MELEE = false;	// MELEE target attacked by Phys / Gun / Magic
	private ArrayList<Summon>			_addi_SUMM_s = null;
	private boolean 					_MVING_marker = false;	// temp move filter
	private boolean 					_FIN_MV_marker = false;	// apply movement effect at finish MV

	/******************************** with default ********************************/
	public War_pak() {
		init_paks();
	}
	/******************************** return ********************************/
	public 		int 				get_atker_INCRE() 	{ return 		_atker_INCRE;	}
	public ArrayList<Combo_data> 	get_COMBO_s() 		{ return 		_combo_s;		}
	public 		Field_role     		get_fside() 		{ return 		_fside;			}
	public 		Dual 				get_gen_CD() 		{ return 		_gen_CD;		}
	public ArrayList<Integer> 		get_hostile_s()		{ return  		_cur_hostile_id_s; }
	public 		HP_estim 			get_hp_estim() 		{ return 		_hp_estim; 		}
	/******************************** get member_id ********************************/
	public int 						get_member_id() 	{ return 		_idpak.get_self_id(); }
	public 		Dual 				get_mv_CD() 		{ return 		_move_CD;		}
	public 		Stapak 				get_stapak() 		{ return 		_stapak;		}
	/******************************** get team_id ********************************/
	public int 						get_team_id() 		{ return 		_idpak.get_parent_id(); }
	public 		WAR_DUMMY_type		get_war_dummy_type() { return 		_war_dummy_type; 	}
	public 		WAR_behav 			get_wbehav() 		{ return 		_wrole; 		}
	public 		WAR_zone 			get_wzone() 		{ return 		_wzone; 		}
	/******************************** boolean ********************************/
	public 		boolean 			check_engagability() { return 		_engagable; 	}
	/**
	 * The move cooldown counts as ready when the Dual reports its progress at or over its cap.
	 */
	public 		boolean 			check_move_CD() 	{ return 		_move_CD.check_full_or_over(); }
	public ArrayList<Integer> 		get_ori_CD_s() 		{ return 		_ori_CD_s;		}
	public 		BERZ_micro 			get_cur_BERZ() 		{ return 		_cur_berz;		}
	public 		Dual 				get_lambda() 		{ return 		_lambda; 		}
	public 		NINE_GRID 			get_desti_NINE()	{ return 		_desti_NINE; 	}
	public 		Summon 				get_bs() 			{ return 		_bs; 			}
	public ArrayList<Summon> 		get_eff_summ_s()	{ return 		_eff_summ_s; 	}
	public 		NINE_GRID 			get_prev_NINE()	{ return _prev_NINE; }
	public 		boolean 			check_flushed()		{ return 		_flushed; 		}
	/**
	 * Crysa objects are keyed by their pack id, so pushing a second one with the same id replaces
	 * the first in the TreeMap.
	 */
	public void push_crysa(Crysa crysa) { _crysa_t.put(crysa.get_crys_pak_id(), crysa); }
	/******************************** LEAD ********************************/
	public boolean 					check_LEAD() 			{ return 		_is_LEAD; 			}
	public void 					active_LEAD() 			{ 				_is_LEAD = true; 	}
	public boolean 					check_victim_MELEE() 	{ return 		_victim_MELEE;		}
	public void 					active_victim_MELEE() 	{ 				_victim_MELEE = true;	}
	public void						shut_victim_MELEE()		{ 				_victim_MELEE = false; 	}
	public boolean 					check_taking_COUP_DE_GRACE() { return _taking_COUP_DE_GRACE;	}
	public void 					active_taking_COUP_DE_GRACE(){ _taking_COUP_DE_GRACE = true;	}
	public  void 					shut_taking_COUP_DE_GRACE() { _taking_COUP_DE_GRACE = false;	}
	public boolean 					check_MV_locked() 	{ return _MV_locked;	}
	public void 					activ_MV_lock() 	{ _MV_locked = true;	}
	public void 					shut_MV_lock() 		{ _MV_locked = false;	}
	public ArrayList<Summon> 		get_combat_EFF_SUMM_s()	{ return 	_combat_EFF_SUMM_s; 	}
	public void set_combat_EFF_SUMM_s(ArrayList<Summon> _combat_EFF_SUMM_s) {
		this._combat_EFF_SUMM_s = _combat_EFF_SUMM_s;
	}
	public Screw get_combat_screw() { return _combat_screw; }
	public void set_combat_screw(Screw _combat_screw) {
		this._combat_screw = _combat_screw;
	}
	/**
	 * Expects a combat screw to be set, since it calls reset_SELF on it before dropping it. It
	 * then starts a fresh effect list and zeroes the general cooldown's progress, keeping its cap.
	 */
	public void reset_C_Combat_data() {
		_combat_screw.reset_SELF(); 	_combat_screw = null;
		_combat_EFF_SUMM_s = new ArrayList<>();
		reset_gen_CD();
  	}
	public ArrayList<Summon> get_num_SUMM_s() 			{ return 		_num_SUMM_s; 	}
	public void 	set_num_SUMM_s(ArrayList<Summon> num_SUMM_s) {
		_num_SUMM_s = num_SUMM_s;
	}
	public void 	push_num_SUMM(Summon summ) 			{
		_num_SUMM_s.add(summ);			
	}
	public ArrayList<Summon> get_addi_SUMM_s()  		{ return 		_addi_SUMM_s; 	}
	public void 		set_addi_SUMM_s(ArrayList<Summon> addi_SUMM_s) {
		_addi_SUMM_s = addi_SUMM_s;
	}
	public void 		push_addi_SUMM(Summon summ) 	{
		_addi_SUMM_s.add(summ);			
	}
	public boolean 	check_MVING_marker() { return _MVING_marker; }
	public void 	activ_MVING_marker()  { _MVING_marker = true; 	}
	public void 	shut_MVING_marker()  { 	_MVING_marker = false; 	}
	public boolean check_FIN_MV_marker() { return _FIN_MV_marker; }
	public void 	activ_FIN_MV()  { _FIN_MV_marker = true; 	}
	public void 	shut_FIN_MV()  { 	_FIN_MV_marker = false; 	}
	/******************************** crysa ********************************/
	public Crysa load_local_crysa(int crysa_id) 		{ return _crysa_t.get(crysa_id); }
	/******************************** set ********************************/
	public void 	set_prev_NINE(NINE_GRID prev_loc) 	{ _prev_NINE = prev_loc; 		}
	public void 	set_eff_summ_s(ArrayList<Summon> summ_s) 		{ _eff_summ_s = summ_s; }
	public void 	set_bs(Summon _block_effect) 	{ _bs = _block_effect; 			}
	public void 	set_desti_NINE(NINE_GRID desti) 	{ _desti_NINE = desti; 		}
	public void 	set_cur_BERZ(BERZ_micro berz_typ) 	{ _cur_berz = berz_typ; 	}
	/**
	 * Only the progress is zeroed; the cap stays, so the move cooldown has to recharge fully.
	 */
	public void 	reset_mv_CD() 						{ _move_CD.set_x(0); 				}
	public void 	reset_es_s() { _eff_summ_s = new ArrayList<>();				}
	public void 	set_COMBO_s(ArrayList<Combo_data> _auto_combo_s) { _combo_s = _auto_combo_s; }
	public void 	set_fside(Field_role _fside) 		{ this._fside = _fside; 	}
	public void 	set_hp_estim(HP_estim _hp_estim) 	{ this._hp_estim = _hp_estim; 		}
	/******************************** set member_id ********************************/
	public void 	set_member_id(int member_id) 	{ _idpak.set_self_id(member_id);		}
	public void 	set_move_cd_max(int cd_max) 		{ _move_CD.set_y(cd_max);			}
	/******************************** set team_id ********************************/
	public void 	set_stapak(Stapak _stapak) 			{ this._stapak = _stapak; 		}
	public void 	set_team_id(int team_id) 			{ _idpak.set_parent_id(team_id);			}
	public void 	set_engagable(boolean engagable) 	{ _engagable = engagable; 		}
	public void 	set_wbehav(WAR_behav _wrole) 	{ this._wrole = _wrole; 			}
	public void 	set_wzone(WAR_zone _wzone) 			{ this._wzone = _wzone; 		}
	public void 	set_atk_CD(int value)		{ _atk_CD = value; }
	public void 	active_flushed() { _flushed = true; }
	public void 	shut_flushed() { _flushed = false; }
	/******************************** reset ********************************/
	public void 	reset_desti() 						{ _desti_NINE = null; 				}
	/**
	 * One-shot berserk override: sets the attack cooldown and the move cap, restarts move
	 * progress, then sets the latch so that later calls, and all crisis or restore calls, return
	 * at once.
	 */
	public void 	override_BERZ_cds(int atk, int mv) {
		if(_final_BERZ) { return; } _atk_CD = atk;
		_move_CD.set_y(mv);	_move_CD.set_x(0);	
		_final_BERZ = true;
	}
	/**
	 * The list is indexed by ATK and MOV like the snapshot. Move progress restarts at 0, so a
	 * shorter crisis cap does not count progress made under the old one.
	 */
	public void 	push_crisis_CD_s(ArrayList<Integer> crisis_CD_s) {
		if(_final_BERZ) { return; }
		_atk_CD = crisis_CD_s.get(ATK.get_index());
		_move_CD.set_y(crisis_CD_s.get(MOV.get_index())); 	_move_CD.set_x(0);	
	}
	/**
	 * Takes the snapshot only on the first call, so values from later crisis changes never
	 * overwrite the normal cooldowns.
	 */
	public void 	init_ori_CD_s() {
		if(!_ori_CD_inited) {
			_ori_CD_s = new ArrayList<Integer>(3);
			_ori_CD_s.add(_atk_CD);	_ori_CD_s.add(_move_CD.get_y());
			_ori_CD_inited = true;
		}
	}
	/**
	 * The lambda cap is the original move cap integer-divided by LAMBDA_DFT_PORTION, with progress
	 * 0; for example, a cap of 10 and a portion of 4 give a limit of 2. It needs init_ori_CD_s
	 * first, or _ori_CD_s is null.
	 */
	public void 	reset_lambda() {
		int ori_mv = ((int) _ori_CD_s.get(MOV.get_index()));
		final int limit = ori_mv / LAMBDA_DFT_PORTION;
		_lambda = new Dual(0, limit);
	}
	/**
	 * Adding nulls up to TOTAL makes the list's size equal its index range, so callers can use
	 * set(index, micro) rather than add.
	 */
	public void 	init_berz_micro()	{
		_berz_micro = new ArrayList<Micro>(BERZ_micro.TOTAL.get_index());
		for(int i = 0; i < BERZ_micro.TOTAL.get_index(); ++i) { _berz_micro.add(null); 	}
		_berz_inited = true;
	}
	public ArrayList<Micro>			get_berz_s()	{
		if(_berz_micro == null)			init_berz_micro();
		return _berz_micro;
	}
	/**
	 * Does nothing before the snapshot exists or after the berserk latch. Otherwise it puts back
	 * the snapshot's attack cooldown and move cap and restarts move progress.
	 */
	public void		restore_norm_CD_s()	{
		if(!_ori_CD_inited) { return;} if(_final_BERZ) { return; }
		_atk_CD = _ori_CD_s.get(ATK.get_index());
		_move_CD.set_y(_ori_CD_s.get(MOV.get_index()));
		_move_CD.set_x(0);
	}
	/**
	 * Turns berserk off and always ends with a freshly built all-null slot list, so any Micro
	 * stored before is discarded.
	 */
	public void		reset_crisis_alarm()	{
		if(!_berz_inited) { init_berz_micro(); }
		_cur_berz = BERZ_micro.OFF;
		init_berz_micro();
	}
	/**
	 * Attack and medic each add their own increment to the shared general cooldown, 1 by default
	 * from init_paks; any other CD_typ leaves it unchanged.
	 */
	public void			incre_gen_CD(CD_typ cd_typ) {
		switch(cd_typ) {
			case ATK: { _gen_CD.incre_x(_atker_INCRE); break; }
			case MEDIC: { _gen_CD.incre_x(_medic_INCRE); break; }
			default:{} }
	}
	public void			incre_MV_CD(int incre_value) {
		_move_CD.incre_x(incre_value);
	}
	/**
	 * Sets up all defaults used by the constructor: an empty id pack, a standby Stapak, increments
	 * of 1, a default general Dual, a move Dual built with (1, 1), the NORM dummy type and empty
	 * crysa, summon and effect containers.
	 */
	private void init_paks() {
		 _idpak = new Id_pak();
		 _cur_hostile_id_s = new ArrayList<>();
		 _stapak = new Stapak(null, CW_act.NA, CW_state.STDBING);
		 _atker_INCRE = 1;	_medic_INCRE = 1;
		 _gen_CD = new Dual();	_move_CD = new Dual(1, 1);
		 _war_dummy_type = WAR_DUMMY_type.NORM;
		 _crysa_t = new TreeMap<Integer, Crysa>();
		 _num_SUMM_s = new ArrayList<>();
		 _addi_SUMM_s = new ArrayList<>();
		 _one_turn_2X_EFF_s = new ArrayList<ArrayList<Oni_RDATA>>();
		 _2X_prev = new ArrayList<ArrayList<Oni_RDATA>>();
		 _one_turn_1X_EFF_s = new ArrayList<ArrayList<Oni_RDATA>>();
	}
	/**
	 * The modulo maps any non-negative random value into the list; with 3 hostiles a value of 7
	 * gives index 1. An empty list makes % divide by zero and throw, and a negative value gives a
	 * negative index.
	 */
	public int take_random_hostile_id(int random_val) {
		return _cur_hostile_id_s.get(random_val % _cur_hostile_id_s.size());
	}
	/**
	 * contains compares the boxed ids by equals, so the same id is never stored twice and the
	 * first position it got is kept.
	 */
	public void push_hostile_id(int hostile_id) {
		if(!_cur_hostile_id_s.contains(hostile_id))	 _cur_hostile_id_s.add(hostile_id);
	}
	/**
	 * Each push stores a whole batch of render data for the current turn; the 1X list below works
	 * the same way.
	 */
	public void push_ONIR_s_to_2X(ArrayList<Oni_RDATA> onir_s) { _one_turn_2X_EFF_s.add(onir_s); 	}
	/**
	 * The reset swaps in a new list rather than clearing the old one, so a list already taken
	 * through get_one_turn_2X or passed to set_2X_prev keeps its contents.
	 */
	public void reset_one_turn_2X() { _one_turn_2X_EFF_s = new ArrayList<ArrayList<Oni_RDATA>>(); 	}
	public ArrayList<ArrayList<Oni_RDATA>> get_one_turn_2X() { return _one_turn_2X_EFF_s; 	}
	public ArrayList<ArrayList<Oni_RDATA>> get_2X_prev() { return _2X_prev; }
	public void set_2X_prev(ArrayList<ArrayList<Oni_RDATA>> _2x_prev) { _2X_prev = _2x_prev; }
	public void reset_2X_prev() { _2X_prev = new ArrayList<ArrayList<Oni_RDATA>>();	}
	public void push_ONIR_s_to_1X(ArrayList<Oni_RDATA> onir_s) { _one_turn_1X_EFF_s.add(onir_s); 	}
	public void reset_one_turn_1X() { _one_turn_1X_EFF_s = new ArrayList<ArrayList<Oni_RDATA>>();	}
	public ArrayList<ArrayList<Oni_RDATA>> get_one_turn_1X() { return _one_turn_1X_EFF_s; 	}
	/**
	 * Writes the team id as the id pack's parent id and the member id as its self id.
	 */
	public void 	set_TEAM_p_MEM_ids(int team_id, int self_id) {
		set_team_id(team_id);	set_member_id(self_id);
	}
	public void set_war_dummy_type(WAR_DUMMY_type type) { _war_dummy_type = type;
		// TURRET and MINE have no break and fall through to BLOCK, so all three end up with a
		// freshly built Dual() as their move cooldown; NORM and any other type return with the
		// move cooldown untouched.
		switch(type) {
		case TURRET:{ }
		case MINE:{ }
		case BLOCK:{ _move_CD = new Dual(); }	// non-moving dummies get an empty move CD
		case NORM: default:{ return; } }
	}
	public void reset_gen_CD() { _gen_CD.set_x(0); }
	/**
	 * Full charge gives a Dual whose progress equals the cap, and otherwise progress starts at 0;
	 * with _atk_CD at 4, full charge gives (4, 4) and no charge gives (0, 4). Types other than ATK
	 * and MEDIC leave _gen_CD as it was.
	 */
	public void set_gen_CD(CD_typ cd_typ, boolean full_charge) {
		switch(cd_typ) {
		case ATK:{ if (full_charge) {
				_gen_CD = new Dual(_atk_CD, _atk_CD); return; }
					_gen_CD = new Dual(0, _atk_CD); break;	}
		case MEDIC:{ if (full_charge) {
				_gen_CD = new Dual(_medic_CD, _medic_CD); return; }
					_gen_CD = new Dual(0, _medic_CD); break;	}
		default: }
	}
	/**
	 * Set only through active_LEAD; nothing in this class sets it back to false.
	 */
	private boolean						_is_LEAD = false;
}
