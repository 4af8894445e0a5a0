/*
 * Holds no game data and acts on Dummy combatants through manager and factory singletons it caches
 * once at construction. It loads a dummy in a fixed order: factory read, fact, cooldown init,
 * suite kick-in, combo pre-render, side, standby reset, checking size. Animation switches swap the
 * battle SUMM and then apply a Stapak through override_stapak, which update_VITAL and
 * change_ATKing_state also call. A move is started by move_activating, and each later move_DUMMY
 * call advances it one step and refreshes the shadow. The remaining methods answer rule questions
 * about vitality, side, view zone, cooldowns, destinations and line sight.
 */
package core.persona.util;

import constants.Pos_const.NINE_GRID;
import constants.Pos_const.NINE_LINE;
import constants.general.model.Game_enums.COM_typ;

import core.AI.cons.AI_cons;
import core.AI.cons.AI_cons.CD_typ;
import core.AI.cons.AI_cons.HP_estim;
import core.AI.cons.AI_cons.VIEW_zone;
import core.AI.cons.AI_cons.WAR_behav;
import core.AI.cons.Micro_cons.BERZ_micro;
import core.AI.gen_model.Actpak;
import core.AI.gen_model.Stapak;
import core.CC.cons.Combat_const.SHADOW_type;
import core.anime.cons.Anime_const;
import core.anime.cons.Anime_const.ANIME_tag;
import core.anime.model.Crysa;
import core.anime.model.Onia;
import core.anime.model.Onib;
import core.anime.model.Screw;
import core.anime.model.Summon;
import core.anime.util.Crysa_Fac;
import core.anime.util.Onia_mana;
import core.anime.util.Summon_mana;
import core.general.gen_model.Dual;
import core.general.gen_model.Id_pak;
import core.general.util.Debug_tracker;
import core.general.util.Pos_mana;
import core.item.util.Simp_WP_mana;
import core.persona.cons.Persona_const;
import core.persona.cons.Persona_const.CW_act;
import core.persona.cons.Persona_const.CW_state;
import core.persona.cons.Persona_const.Field_role;
import core.persona.cons.Persona_const.HURT_sta;
import core.persona.cons.Persona_const.VITAL_sta;
import core.persona.cons.Persona_const.WAR_zone;
import core.persona.gen_model.Anime_pak;
import core.persona.gen_model.Battle_pak;
import core.persona.gen_model.Civ_pak;
import core.persona.gen_model.Shadow_pak;
import core.persona.gen_model.War_pak;
import core.persona.model.Dummy;
import core.persona.model.Team;
import core.render.util.Render_mana;
import core.war.cons.War_const.EN_typ;
import core.war.cons.War_const.WAREN_typ;
import core.war.gen_model.Combo_data;
import core.war.gen_model.Perso_data;
import core.war.model.Block;
import core.war.util.Block_mana;
import core.war.util.War_data;

import java.util.ArrayList;
import java.util.TreeMap;

import model.anime.Rect;

/** - no read/write data
 * - for all DUMMY instances, everyone should use THIS_CLASS to do sth on it
 * specially those instances which are related to states/actions --> */
public class Dummy_mana {
/**
 * Created lazily by the first get_instance call; the constructor is private, so this is the only
 * instance.
 */
private static Dummy_mana _instance = null;
private Debug_tracker _t = null;
private Summon_mana _mana_summ = null;
private Render_mana _mana_render = null;
private Simp_WP_mana _mana_simp_WP = null;
private Pos_mana _mana_pos = null;
private Onia_mana _mana_onia = null;
private Block_mana _mana_block = null;
private Crysa_Fac _fac_crysanime = null;
private Dummy_Factory _fac_dummy = null;
private War_data _data_war = null;

public static Dummy_mana get_instance()
{ if (_instance == null) _instance = new Dummy_mana(); return _instance; };

private Dummy_mana(){ init_tools(); };
/**
 * Caches each collaborating singleton once; every public method reads these fields, and they are
 * set before get_instance returns.
 */
private void init_tools()
{
	_t = Debug_tracker.get_instance();
	_mana_simp_WP = Simp_WP_mana.get_instance();
	_mana_summ = Summon_mana.get_instance();
	_mana_render = Render_mana.get_instance();
	_mana_pos = Pos_mana.get_instance();
	_mana_onia = Onia_mana.get_instance();
	_mana_block = Block_mana.get_instance();
	_fac_crysanime = Crysa_Fac.get_instance();
	_fac_dummy = Dummy_Factory.get_instance(); 
	_data_war = War_data.get_instance();
};

// ------ Animation Function ----------------------------------------------
/** NOTE:
 * since STG_anime will be extract from SIMPLE_war Obj, which means it's DYNAMIC,we need to generate per anime_id in real time, even the pure STG suite lonely
 * CC_anime, on the other side, is STATIC from creation, no matter what kinds/number of crysa inside.
**/

public void init_dummy_solo(Dummy dummy, Dual special_ninepos)
{
	// Only ALIVE dummies get a battle position; any other vital status leaves batpos untouched.
	if (dummy.check_VITAL() != VITAL_sta.ALIVE) return;
	// The nine-grid cell is turned into battle coordinates by the same conversion that
	// move_activating uses for a move goal.
	Dual bat_pos = _mana_pos.gen_BATTLE_pos(special_ninepos);
	dummy.set_batpos(bat_pos);
};


/** - detecting dying status, if so, change acts
 * - applies when hp drops below 1  */
public void update_VITAL(Dummy dummy)
{
	Civ_pak civpak = dummy.get_cpak();
	// The check is hp below 1, so zero and negative hp both count.
	if (civpak.get_hp_cur() < 1){
		// Only ALIVE becomes DYING here, so repeated calls switch the state once; DYING and DEAD
		// return without change.
		switch (civpak.get_vital_status()){
		case ALIVE:
			civpak.set_vital_status(VITAL_sta.DYING);
			// A null fact keeps the current fact, while act becomes JUSTIN and state becomes
			// DYING_STA.
			Stapak stapak = new Stapak(null, CW_act.JUSTIN, CW_state.DYING_STA);
			override_stapak(dummy, stapak);
			break;
		case DYING: ; case DEAD: ; // do nothing
			return;
		default:
			break;
		};
	};
};

/** --- reset TARG if the target is missing or dying  */
public void clean_up_TARG_id(Dummy atker, Dummy targ)
{
	// A null target also clears the attacker's target id, so the result of find_target can be
	// passed in directly.
	if (targ == null){ atker.reset_TARG_id(); return; };
	// Only a DYING target clears the id; any other vital status keeps it.
	switch (targ.check_VITAL()){
	case DYING: atker.reset_TARG_id(); 
		break;
	default:
		break;
	};
};


public void change_ATKing_state(Dummy dsolo, CW_state replacing_state)
{
	Stapak stapak = null;
	// ATKING may only become IMPACTING, and IMPACTING may only become ATKING; any other pair
	// leaves the dummy unchanged.
	switch (dsolo.get_cw_state()){
	case ATKING:
		switch (replacing_state){
		case IMPACTING:
			stapak = new Stapak(null, null, replacing_state);
			override_stapak(dsolo, stapak);
			break;
		default:
			break;
		};
		break;
	case IMPACTING:
		switch (replacing_state){
		case ATKING: //NULL means NOT change act and fact
			stapak = new Stapak(null, null, replacing_state);
			override_stapak(dsolo, stapak);
			break;
		default:
			break;
		};
		break;
	default:
		return;
	};
};

public void update_HP_estimate(Dummy dummy)
{
	Civ_pak civpak = dummy.get_cpak();
	War_pak wpak = dummy.get_wpak();
	HP_estim estim = HP_estim.NONO_INFO;

	// Multiplying before dividing keeps the integer percent exact. For example, 43 of 50 gives
	// 4300/50 = 86, which is HIGH. Exactly 85 gives MID, and exactly 50 gives LOW, because both
	// bounds are strict.
	int hp_percent = (civpak.get_hp_cur() * 100) / civpak.get_hp_maxi();
	if (hp_percent > 85) estim = HP_estim.HIGH;
	else if (hp_percent > 50) estim = HP_estim.MID;
	else estim = HP_estim.LOW;
	wpak.set_hp_estim(estim);
};

/**
 * Keeps enemies on the given line at or beyond the given POS_CELL and skips DYING, DEAD and S_OUT
 * ones. Order follows the member list, and the result is empty rather than null when none match.
 */
public ArrayList<Dummy> get_line_foe_s(Team enemy_party, NINE_LINE line, NINE_GRID ninesome)
{
	ArrayList<Dummy> dummy_s = new ArrayList<>();
	for (Dummy fsolo : enemy_party.get_members()){
		if (fsolo.get_NINESOME().get_line() == line){
		if (fsolo.get_NINESOME().get_POS_CELL() >= ninesome.get_POS_CELL()){ 
			switch (fsolo.check_VITAL()){
			case DYING: ; case DEAD: ; case S_OUT: ;
				continue;
			default:
				dummy_s.add(fsolo);
			};
		}};
	};
	return dummy_s;
};

/**
 * Compares rows only. An OWN dummy at y 4 with a target at y 2 gets true; FOE is mirrored, so a
 * larger y is behind it. Equal rows and other sides return false.
 */
public boolean check_backward_foe(Dummy ai_dummy, Dual targ_nine)
{
	switch (ai_dummy.get_wpak().get_fside()){
	case OWN: if (ai_dummy.get_NINESOME().get_nine_pos().get_y() > targ_nine.get_y()) return true;
		break;
	case FOE: if (ai_dummy.get_NINESOME().get_nine_pos().get_y() < targ_nine.get_y()) return true;
	break;
	default: ; return false;
	};
	return false;
};

public boolean check_side_dummys(Dummy one, Dummy two)
{
	if (one.get_wpak().get_fside() == two.get_wpak().get_fside()) return true; 
	return false;
};


public boolean check_side_dummy_w_side(Dummy dummy, Field_role fside)
{
	if (dummy.get_wpak().get_fside() == fside) return true;
	return false;
};


/** --- internal use only */
private ArrayList<Dual> get_all_mem_pos(Team any_party)
{
	ArrayList<Dual> pos_s = new ArrayList<>();
	for (Dummy dummy : any_party.get_members()){
		pos_s.add(dummy.get_NINESOME().get_nine_pos());
	};
	return pos_s;
};

/** --- general helper, gathers the party members standing on the ringed positions  */
public ArrayList<Dummy> gather_dummy_in_ringed(Team any_party, ArrayList<Dual> ringed_nine_s)
{
	ArrayList<Dummy> targ_s = new ArrayList<>();
	ArrayList<Dual> pos_s = get_all_mem_pos(any_party); // e.g. a queue of NINE_pos
	// Output follows the ring order. indexOf uses Dual.equals and finds the first member at a
	// cell; ring cells with no member are skipped.
	for (Dual dual : ringed_nine_s){
		int index = pos_s.indexOf(dual);
		if (index != -1){
			Dummy mem = any_party.get_member_INDEX(index);
			targ_s.add(mem);
		}; 
	};
	return targ_s;
};

public void update_hurt_status(Dummy dummy, int all_suite_anime_id)
{
	Civ_pak civ = dummy.get_cpak();
	// Four suite anime ids map to hurt statuses; any other id leaves the hurt status unchanged.
	switch (all_suite_anime_id){
	case 16: civ.set_hurt_status(HURT_sta.HURT_UP); break;
	case 17: civ.set_hurt_status(HURT_sta.HURT_DW); break;
	case 22: civ.set_hurt_status(HURT_sta.RESTORE_UP); break;
	case 23: civ.set_hurt_status(HURT_sta.RESTORE_DW); break;
	default: break;
	};
};


/** - dummy's combo_data_s is source of infos
 * - always refill crysa with raw default CSOS (value of CSOS within summ can be edited later without prob)
 * - doNOT override the state applied to crysa yet */
public void war_pre_render_combos(Dummy dummy)
{
	// Builds all crysa first, one per combo data in COMBO_s order. Each is then rendered, given
	// its screw CSOS and pushed into the war pak in that order.
	int sid = dummy.get_STORE_id();
	ArrayList<Crysa> crys_s = new ArrayList<>();
	ArrayList<Combo_data> combo_s = dummy.get_wpak().get_COMBO_s();
	for (Combo_data cdata : combo_s){
		crys_s.add(_fac_crysanime.get_CRYS_anime(sid, cdata.get_cid(), false, dummy.get_name()));
	};
	for (Crysa csolo : crys_s){ 
		render_CRYSA_dummy(dummy, csolo);
		//by default, 1st summon's CSOS becomes the screw's CSOS. havenot override CW_state
		Screw sc = csolo.get_C_combat_SCREW();
		// The screw CSOS is taken from its first summon only; the dummy's CW state is not touched.
		sc.set_SCREW_CSOS(sc.get_first_SUMMON().get_CSOS());
		dummy.get_wpak().push_crysa(csolo); 
	};
};


// ------ Combat Function ----------------------------------------------
public void set_BOTH_mid(Dummy atker, Dummy targ)
{
	// The attacker's target id and the target's aggressor id are set to each other's member id;
	// reset_BOTH_mid undoes both.
	atker.get_actpak().set_target_id(targ.get_MEMBER_id());
	targ.get_actpak().set_aggre_id(atker.get_MEMBER_id());
};

public void reset_BOTH_mid(Dummy atker, Dummy targ)
{
	atker.get_actpak().reset_target_id();
	// The attacker's target is cleared even when targ is null; only the aggressor reset needs a
	// target.
	if (targ == null) return;
	targ.get_actpak().reset_aggre_id();
};

/**
 * Linear scan that returns the first combo with a matching cid, or null.
 */
public Combo_data find_CDATA(Dummy dsolo, int cid)
{
	for (Combo_data csolo : dsolo.get_wpak().get_COMBO_s()){
		if (csolo.get_cid() == cid) return csolo;
	};
	return null;
};


// ------ Internal Logic Function ----------------------------------------------
private void render_CRYSA_dummy(Dummy dummy, Crysa crys)
{
	// The render manager loads the onia of every summon in every screw for this dummy.
	for (Screw screw : crys.get_screw_s()){
		for (Summon summ : screw.get_summon_s()){
			summ = _mana_render.load_ONIA_to_SUMM(dummy, summ);
		};
	};
};

private void debug_missing_anime(ANIME_tag tag, String dummy_name, TreeMap<Integer, Integer> missing_anime_id_t)
{
	// Builds a label from the dummy name, the tag name and the missing ids. For STG with keys 3
	// and 7, the id part reads "_STG_IDs (3,7,)".
	String tag_string = dummy_name + "_";
	ArrayList<Integer> missing_id_s = new ArrayList<>();
	switch (tag){
	case CC: tag_string += "CC"; break;
	case DEF: tag_string += "DEF"; break;
	case STG: tag_string += "STG"; break;
	case SUITE_18: tag_string += "18_SUITE"; break;
	default: break;
	};
	tag_string +="_IDs (";
	for (Integer anime_id : missing_anime_id_t.keySet()){
		switch (tag){
		case CC: ; case DEF: ; 
		case STG: ; case SUITE_18: missing_id_s.add(anime_id);
		default: break;
		};
	};
	
	for (Integer id: missing_id_s){
		tag_string += id + ",";
	};
	tag_string +=")";

	// Nothing is logged when no id was collected. SUITE_18 goes to the error channel and the other
	// three tags go to the normal one.
	if (missing_id_s.isEmpty()) return;
	switch (tag){
	case CC: ; case DEF: ; case STG: _t.echo_lupo(this, "MISSING: " + tag_string);
		break;
	case SUITE_18: _t.echo_lupo_err(this, "MISSING: " + tag_string);
	default:
		break;
	};
};

/** - this is no longer static singleton list, be attention! */
private ArrayList<Id_pak> copy_const_list(ArrayList<Id_pak> ori_pak_s)
{
	// Returns a new list that holds the same Id_pak objects. Adding entries leaves the constant
	// list unchanged, but changes to an element show through both lists.
	ArrayList<Id_pak> new_list = new ArrayList<>();
	for (Id_pak asolo : ori_pak_s){
		new_list.add(asolo);
	};
	return new_list;
};

private void kickin_anim(Dummy dummy, ANIME_tag tag)
{
	int store_id = dummy.get_STORE_id();
	// GEN starts from a copy so that dummy id 1 can append the HERO suites. DEF uses the constant
	// list directly, and STG uses the list the weapon manager derives from the dummy's simple
	// weapons.
	ArrayList<Id_pak> anime_info_s = null;
	switch (tag){
	case GEN: anime_info_s = copy_const_list(Anime_const.GEN_SUITE_S);
		switch (dummy.get_DUMMY_id()){ // specific chara type, like this HERO
		case 1: anime_info_s.addAll(Anime_const.HERO_SUITE_S);
			break;
		default:
			break;
		};
		break;
	case DEF: anime_info_s = Anime_const.DEF_SUITE_S;
		break;
	case STG: anime_info_s = _mana_simp_WP.detect_weapon_typ(dummy.get_spak().get_simp_wp_s());
	default: break;
	};
	// Each id pak is stamped with the store id before both the summon manager's RAM load and the
	// render manager's kick-in read it.
	for (Id_pak asolo : anime_info_s){
		asolo.set_STORE(store_id);
		_mana_summ.load_ANIME_RAM(asolo);
		_mana_render.kickin_ONIA(dummy, asolo);
	};
};

// --- Zone: Animation
/** - DEF and GEN suites always, STG suite for STG fact only */
public void render_3_suites(Dummy dummy)
{
	kickin_anim(dummy, ANIME_tag.DEF);
	kickin_anim(dummy, ANIME_tag.GEN);
	switch (dummy.get_cw_fact()){
	case STG: kickin_anim(dummy, ANIME_tag.STG);
		break;
	default:
		break;
	};
};

// ---  Zone: Load DUMMY
/** - loads a dummy and its anime, then assigns the default player team */
public Dummy load_dummy_VOID_OWN(Perso_data pdata)
{
	// Runs the full loading path, then sets the team id to the default player team.
	Dummy dsolo = load_dummy_and_ANIME(pdata);
	dsolo.get_wpak().set_team_id(Persona_const.DFT_PLAY_TEAM_ID); 
	return dsolo;
};

/** - *** INIT FIRST, states LAST */
public Dummy load_dummy_and_ANIME(Perso_data pdata)
{
	Dummy dsolo = _fac_dummy.read_war_dummy(pdata);
	// The fact is set before render_3_suites, because both the STG suite choice and the standby
	// reset read cw_fact.
	dsolo.set_cw_fact(pdata.get_fact());
	// Sets the general cooldown for the dummy's behaviour and resets the move cooldown before any
	// animation work.
	init_dummy_gen_CD(dsolo);
	dsolo.get_wpak().reset_mv_CD();
	// Suites are kicked in before the combos are pre-rendered and before the standby reset builds
	// the bat SUMM from the anime pak.
	render_3_suites(dsolo);
	war_pre_render_combos(dsolo);
	dsolo.get_wpak().set_fside(pdata.get_fside());
	// Passing true keeps an STG standby SUMM from being moved to its last frame.
	reset_CC_STG_STDBing(dsolo, true);
	
	//add CHECKING size from the first frame of the current bat SUMM
	Onia onia = dsolo.get_bat_SUMM().get_onia();
	Rect frame_rect_STDB = onia.get_onib_INDEX(0).get_rect();
	dsolo.get_cpak().set_checking_SIZE(new Dual(frame_rect_STDB.get_right(), frame_rect_STDB.get_bottom()));
	
	return dsolo;
};

public void pack_TYP_ANIME_ID(Id_pak anime_info, int anime_typ, int anime_id)
{
	anime_info.set_ANIME_TYP_id(anime_typ);
	anime_info.set_ANIME_id(anime_id);
};

public void update_WAR_zone(Dummy dummy)
{
	WAR_zone wzone = WAR_zone.NONO_ZONE;
	War_pak wpak = dummy.get_wpak();
	Dual nine_pos = dummy.get_NINESOME().get_nine_pos();
	// For OWN, rows below 3 are BASE, row 3 is FRONT and higher rows are OVER. FOE is mirrored
	// around row 4. Any other side gets NONO_ZONE.
	switch (wpak.get_fside()){
	case OWN:
		if (nine_pos.get_y() < 3) wzone = WAR_zone.BASE;
		else if (nine_pos.get_y() == 3) wzone = WAR_zone.FRONT;
		else if (nine_pos.get_y() > 3) wzone = WAR_zone.OVER;
		break;
	case FOE:
		if (nine_pos.get_y() > 4) wzone = WAR_zone.BASE;
		else if (nine_pos.get_y() == 4) wzone = WAR_zone.FRONT;
		else if (nine_pos.get_y() < 4) wzone = WAR_zone.OVER;
		break;
	default:
		break;
	};
	wpak.set_wzone(wzone);
};

/**
 * Returns the first dummy whose nine position equals the given one under Dual.equals, or null.
 */
public Dummy get_dummy_from_ninepos(ArrayList<Dummy> dummy_s, Dual nine_pos)
{
	for (Dummy solo : dummy_s){
		if (nine_pos.equals(solo.get_NINESOME().get_nine_pos())) return solo;
	};
	return null;
};


// ------ Zone: AI-ACT
public void cooling_down_ACT(Dummy dummy)
{
	// The ATK cooldown advances for SOLDIER, SHOOTER, TANK and SNIPER, and the MEDIC cooldown for
	// MILK_MAMMY. Other behaviours are not advanced here.
	switch (dummy.get_wpak().get_wbehav()){
	case SOLDIER : ; case SHOOTER : ; 
	case TANK: ; case SNIPER:
		dummy.get_wpak().incre_gen_CD(CD_typ.ATK);
		break;
	case MILK_MAMMY: 
		dummy.get_wpak().incre_gen_CD(CD_typ.MEDIC);
		break;
	default:
		break;
	};
};

public void cooling_down_MV(Dummy dummy)
{
	// The move cooldown advances by the same default step for every behaviour.
	dummy.get_wpak().incre_MV_CD(AI_cons.DFT_MV_INCRE);
}; 

// ------ Zone: Checking ACT_forward_decider & CONFIRM on D_decision
/** - pre determine checking: is the general CD full
 * - this is MID_level checking. real act level checking, like "if movable...", will be done later */
public boolean act_READY_checking(Dummy dummy)
{
	War_pak wpak = dummy.get_wpak();
	// Readiness only asks the position manager whether the general cooldown reads full.
	return _mana_pos.check_CD_full(wpak.get_gen_CD());
};

// ------ Zone: DEBUG
private void debug_CD_s(Dummy ai_dummy)
{
	_t.echo_lupo(this, "ACT_CD 4 " + ai_dummy.get_name() + "=" + ai_dummy.get_wpak().get_gen_CD());
	_t.echo_lupo(this, "MV_CD 4 " + ai_dummy.get_name() + "=" + ai_dummy.get_wpak().get_mv_CD());
};


public boolean mv_READY_checking(Dummy dummy)
{
	return _mana_pos.check_CD_full(dummy.get_wpak().get_mv_CD());
};

public boolean check_selected_side(Dummy solo, Field_role selected_side)
{
	// Reads the dummy's own get_fside, while check_side_dummys and check_side_dummy_w_side read
	// the war pak's side.
	if (solo.get_fside() == selected_side) return true;
	return false;
};

public void init_dummy_gen_CD(Dummy dsolo)
{
	War_pak wpak = dsolo.get_wpak();
	// Chooses the general cooldown type by behaviour: ATK for the six attacking ones, including
	// ASSASIN and THE_ONE, and MEDIC for MILK_MAMMY. Other behaviours get none.
	switch (wpak.get_wbehav()){
	case SOLDIER: ; case SHOOTER: ;
	case TANK: ; case SNIPER: ;
	case ASSASIN: ; case THE_ONE:
		wpak.set_gen_CD(CD_typ.ATK, true);
		break;
	case MILK_MAMMY: wpak.set_gen_CD(CD_typ.MEDIC, true);
		break;
	default: break;
	};
};

public boolean check_dummy_AVA(Dummy dummy)
{
	CW_state state = dummy.get_cw_state();
	// A dummy is unavailable while dying, summoning in or out, or moving; ATKING and IMPACTING
	// count as available.
	switch(state){
	case DYING_STA: ; case SUMM_IN: ;
	case SUMM_OUT: ; case MOVING:
		return false;
	default:
		return true;
	}
};

/** --- only available for one-dual input, USE for line-straight analysis */
public VIEW_zone compute_view_zone(Dummy ai_dummy, Dual view_dual)
{
	// Compares rows only. An OWN dummy at y 3 sees y 5 as FRONT, y 1 as BACKWARD and y 3 as
	// UP_DOWN; FOE negates the sign, so y 5 becomes BACKWARD.
	Dual nine_pos = ai_dummy.get_NINESOME().get_nine_pos();
	
	int res = -128;
	if (nine_pos.get_y() < view_dual.get_y()) res = 1;
	else if (nine_pos.get_y() > view_dual.get_y()) res = -1;
	else res = 0;
	
	switch (ai_dummy.get_wpak().get_fside()){
	case FOE: res *= -1; break;
	default: break;
	};

	switch (res){
	case 1:	return VIEW_zone.FRONT;
	case -1: return VIEW_zone.BACKWARD;
	case 0: return VIEW_zone.UP_DOWN;
	};
	return null;
};


public ArrayList<Dummy> gather_special_vzone_from_dummy(ArrayList<Dummy> dummy_s, 
														VIEW_zone spe_view,
														Dummy ai_dummy)
{
	ArrayList<Dummy> dummy_spe_zone_s = new ArrayList<>();
	// Keeps dummies in the requested view zone of ai_dummy in input order, and returns an empty
	// list when none match.
	for (Dummy solo : dummy_s){
		if (spe_view == compute_view_zone(ai_dummy, solo.get_NINESOME().get_nine_pos())) dummy_spe_zone_s.add(solo);
	};
	return dummy_spe_zone_s;
};

public ArrayList<Dual> gather_special_view_zone(ArrayList<Dual> ringed_nine,
												Dummy ai_dummy,
												VIEW_zone special_view)
{
	ArrayList<Dual> special_zone_s = new ArrayList<>();
	VIEW_zone view_solo = null;
	for (Dual ring_solo : ringed_nine){
		view_solo = compute_view_zone(ai_dummy, ring_solo);
		if (view_solo == special_view) special_zone_s.add(ring_solo);
	};
	// Returns null rather than an empty list when no ring cell matches, so callers must check for
	// null.
	if (special_zone_s.isEmpty()) return null;
	return special_zone_s;
};

/**
 * - call to override to other SUMM anime when needed (e.g: from ATKING to IMPACTING)
 * - ACT, dummy states may also be CHANGED
 * */
public void override_SUITE_summ(Dummy dummy, Id_pak anime_info, Stapak stapak)
{
	// Builds the SUMM from the dummy's own anime pak, swaps it in, then applies the stapak.
	// reset_STG relies on the new SUMM being in place before it calls set_to_last.
	Summon summ = load_SUITE_summ(dummy, anime_info);
	dummy.kickin_bat_SUMM(summ);
	override_stapak(dummy, stapak);
};

/** --- DUMMY anime switcher Chassis: COMMON type SUMM */
public void ovrid_COMMON_summ(Dummy dsolo, Id_pak anime_info, Stapak stapak)
{
	// Builds the common SUMM from the render manager's data instead of the dummy's anime pak.
	Summon summ = _mana_render.gen_C_SUMM_from_DATA(anime_info);
	dsolo.kickin_bat_SUMM(summ);
	override_stapak(dsolo, stapak);
};

/** --- stapak may be changed separately from dummy's anime switching; null fields are left unchanged */
public void override_stapak(Dummy dummy, Stapak stapak)
{
	// Each field is applied on its own, so a Stapak that carries only a state changes just the
	// state.
	if (stapak.get_act() != null) dummy.set_cw_act(stapak.get_act());
	if (stapak.get_fact() != null) dummy.set_cw_fact(stapak.get_fact());
	if (stapak.get_state() != null) dummy.set_cw_state(stapak.get_state());
};

/** --- judges */
public boolean aiming_each_other(Dummy party_dummy, Dummy foe_dummy)
{
	Actpak party_actpak = party_dummy.get_aipk().get_actpak();
	Actpak foe_actpak = foe_dummy.get_aipk().get_actpak();
	// True only when each side targets the other's member id; one-sided aiming returns false.
	if (party_actpak.get_target_id() == foe_dummy.get_MEMBER_id()
			&& foe_actpak.get_target_id() == party_dummy.get_MEMBER_id()) return true;
	return false;
};

// ----- Zone: Internal Logic 
/** --- builds a SUITE SUMM from the dummy's anime pak
 * - set REAL_size from the onia's suite size  */
private Summon load_SUITE_summ(Dummy dummy, Id_pak anime_info)
{
	Summon gen_summ = new Summon();
	Anime_pak anipak = dummy.get_anipak();
	// Looks up the onia from the dummy's anime pak, then initialises the indicator before setting
	// the anime info and the real size.
	Onia onia = _mana_onia.get_ONIA_from_ANIPAK(anipak, anime_info);

	gen_summ.set_onia(onia);
	gen_summ.init_indicator();
	gen_summ.set_anime_info(anime_info);
	gen_summ.set_real_size(onia.get_SUITE_real_size());
	
	return gen_summ;
};


/** --- restoro is capped by the current damage, so hp never overflows
 * - self kickin version: v will be added directly to dsolo.hp_incre() */
public int proc_RESTRO_v(Dummy dsolo, int restro)
{
	int final_restro = -1;
	// Caps the restore at the missing hp. With max 100 and current 70 the damage is 30, so a
	// restore of 50 adds 30 and a restore of 20 adds 20; the amount added is returned.
	int cur_dmg = dsolo.get_cpak().get_hp_maxi() - dsolo.get_cpak().get_hp_cur();
	if (cur_dmg > restro) final_restro = restro;
	else final_restro = cur_dmg;
	dsolo.get_cpak().hp_incre(final_restro);
	return final_restro;
};

private void debug_SUITE_SUMM_loading(int did_auth, Dummy dsolo, Id_pak anime_info, Onia onia)
{
	// Logs only for the dummy whose DUMMY id equals did_auth.
	if (did_auth != dsolo.get_DUMMY_id()) return;
	_t.echo_lupo(this, dsolo.get_name() + " LOADING SUITE: " + _mana_summ.get_ANIME_name(anime_info)
			+ ", ONIB_size=" + onia.get_onib_size());
};


// ----- Zone: MOVE
/** - generate goal_POS, then set depart/goal positions and init the move */
public void move_activating(Dummy dummy, Block desti_block)
{
	// The goal is the battle position of the block's special nine cell, and the current batpos
	// becomes the depart point. init_MV prepares the indicator that move_DUMMY advances.
	Dual goal_pos = _mana_pos.gen_BATTLE_pos(desti_block.get_spe_ninepos());
	dummy.get_bpak().set_DEPART_GOAL_batpos(dummy.get_batpos(), goal_pos);
	dummy.get_bpak().init_MV();
};

/** --- unique characters by STORE_id */
public boolean check_UNIQUE(Dummy dummy)
{
	// Four store ids count as unique; every other id returns false.
	switch (dummy.get_STORE_id()){
	case 18: ; case 71: ; 
	case 73: ; case 74:
		return true;
	default: return false;
	}
};

/** --- formula: (x/y) * target distance, indicator is dual(step/total) */
public void move_DUMMY(Dummy dummy)
{
	Dual indicator = dummy.get_bpak().get_mov_indica();
	Battle_pak bpak = dummy.get_bpak();
	Dual targ_pos = bpak.get_GOAL_pos();
	Dual cur_dis = bpak.get_MV_DIS();
	Dual ori_pos = bpak.get_DEPART_batpos();
	Dual targ_dis = _mana_pos.adding(targ_pos, ori_pos, COM_typ.NEGA);
	// Each call adds one step and places the dummy at depart plus the scaled offset. Example:
	// depart (100,200), goal (160,170), indicator (3,10) after the increment; the offset (60,-30)
	// scales to (18,-9) by integer division. Once the indicator is full or over, the exact offset
	// is used, so truncation cannot leave the dummy short.
	indicator.incre_x(1);
	if (indicator.check_full_or_over()){
		cur_dis.set_x(targ_dis.get_x());
		cur_dis.set_y(targ_dis.get_y());
	}else{
		cur_dis.set_x((targ_dis.get_x() * indicator.get_x())/indicator.get_y());
		cur_dis.set_y((targ_dis.get_y() * indicator.get_x())/indicator.get_y());
	};
	dummy.set_batpos(_mana_pos.adding(ori_pos, cur_dis, COM_typ.NORM));		
	// The shadow is refreshed last because update_shadow reads the new batpos.
	update_shadow(dummy);
};

/** - cancels moves whose destination is already taken by a pioneer  */
public void refine_with_pioneer_prio(ArrayList<Dummy> mv_ds, ArrayList<Dummy> pioneer_s)
{
	// Cancelled dummies are collected first and removed after the loop, because removing from
	// mv_ds while iterating it would throw ConcurrentModificationException.
	ArrayList<Dummy> to_delete = new ArrayList<>();
	for (Dummy msolo : mv_ds){
		if (check_new_DESTI_n_new_NINE_match(msolo, pioneer_s)){ cancel_dummy_MV(msolo); to_delete.add(msolo); };
	};
	if (!to_delete.isEmpty()) mv_ds.removeAll(to_delete);
};


public void cancel_dummy_MV(Dummy cancel_dummy)
{
	// Cancelling clears both the AI move decision and the war pak destination.
	cancel_dummy.get_aipk().get_actpak().reset_MV_deci();
	cancel_dummy.get_wpak().reset_desti();
};

/** --- true once the move indicator is full  */
public boolean check_move_end(Dummy dummy) 
{
	Dual indicator = dummy.get_bpak().get_mov_indica();
	if (indicator.check_full_or_over()) return true;
	return false;
};


public boolean check_dummy_can_engaged(Dummy dummy)
{
	// Engagability is checked first. After that, only an ALIVE dummy whose stapak state is neither
	// DYING_STA nor MOVING qualifies.
	if (!dummy.get_wpak().check_engagability()) return false;
	
	switch (dummy.check_VITAL()){
	case ALIVE:
		switch (dummy.get_wpak().get_stapak().get_state()){
		case DYING_STA: ; case MOVING: return false;
		default: return true;
		}
	default: return false;
	}
};


public boolean check_MID_valid(int mid)
{
	// Accepts every member id except -64; find_target returns null for that same value.
	if (mid != -64) return true;
	return false;
};


public void exe_Crisis_alert(Dummy dummy, ArrayList<Integer> crisis_CD_s, boolean echo)
{
	// Captures the original cooldowns before pushing the crisis list and switching the BERZ micro
	// on. exe_UNDO_crisis restores the normal cooldowns and resets the alarm.
	dummy.get_wpak().init_ori_CD_s();
	dummy.get_wpak().push_crisis_CD_s(crisis_CD_s);
	dummy.get_wpak().set_cur_BERZ(BERZ_micro.ON);
};

public void exe_UNDO_crisis(Dummy dummy, boolean echo)
{
	dummy.get_wpak().restore_norm_CD_s();
	dummy.get_wpak().reset_crisis_alarm();
};

// MID deduce Dummy Zone
public ArrayList<Dummy> get_bs_dummy_s(Team party, Team ops_party, ArrayList<Block> occupying_BS)
{
	// OWN-side dummies from party come first, then FOE-side ones from ops_party.
	ArrayList<Dummy> dummy_s = new ArrayList<>();
	dummy_s.addAll(exchange_block_to_dummy(party, occupying_BS, Field_role.OWN));
	dummy_s.addAll(exchange_block_to_dummy(ops_party, occupying_BS, Field_role.FOE));
	return dummy_s;
};

public Dummy exchange_dummy(Team party, Team ops_party, Block block)
{
	// The block's side decides which team resolves the member id; any other side gives null.
	switch (block.get_fside()){
	case OWN: return party.get_member_MID(block.get_mid());
	case FOE: return ops_party.get_member_MID(block.get_mid());
	default:
		break;
	};
	return null;
};

private ArrayList<Dummy> exchange_block_to_dummy(Team party, ArrayList<Block> occupying_block_s, Field_role fside)
{
	ArrayList<Dummy> dummy_s = new ArrayList<>();
	for (Block block : occupying_block_s){
		if (block.get_member_fside() == fside) { 
			dummy_s.add(party.get_member_MID(block.get_mid()));
		};
	};
	return dummy_s;
};

/** - shadow placed from the dummy's current position and size  */
public void update_shadow(Dummy dummy)
{
	// x comes from batpos and y from the current drawn position. The shadow type is matched from
	// the size's first component, and x is moved back by half of the shadow's get_h.
	int x = dummy.get_batpos().get_x();
	int y = gen_dummy_cur_pos(dummy).get_y();
	Dual size = get_dummy_cur_size(dummy);
	SHADOW_type match_shadow = SHADOW_type.match_shadow(size.get_x());
	x = x - (match_shadow.get_h()/2);
	// y is shifted by half of the difference between the shadow's get_w and the size, only when
	// that size component is positive.
	if (size.get_x() > 0) y = y - (match_shadow.get_w() - size.get_x()) / 2;
	Shadow_pak shadow = new Shadow_pak(match_shadow, new Dual(x, y));
	dummy.get_bpak().set_shadow(shadow);
}; 

/** --- batpos plus SUMM CSOS, plus op onib CSOS when present */
public Dual gen_dummy_cur_pos(Dummy dummy)
{
	// The drawn position is batpos plus the SUMM's CSOS, plus the op onib's CSOS when one exists.
	Dual cur_pos = _mana_pos.adding(dummy.get_batpos(), dummy.get_bat_SUMM().get_CSOS(), COM_typ.NORM);
	Onib op_onib = dummy.get_bat_SUMM().get_onib_op();
	if (op_onib != null){ cur_pos = _mana_pos.adding(cur_pos, op_onib.get_CSOS(), COM_typ.NORM); };
	return cur_pos;
};

/** --- size from the current op onib's rect, empty dual if missing  */
public Dual get_dummy_cur_size(Dummy dummy)
{
	Summon summ = dummy.get_bat_SUMM();
	Onib onib_op = summ.get_onib_op();
	// A missing op onib is logged as an error and gives an empty Dual; a missing rect also gives
	// an empty Dual, without a log.
	if (onib_op == null){
		_t.echo_lupo_err(this, "op onib null. " + summ + " size:" + summ.get_onib_SIZE() +
				" op:" + summ.get_indicator_ORI());
		return new Dual();
	};
	Rect rect = onib_op.get_rect();
	Dual dual = null;
	if (rect != null){
		// The first component is bottom minus y, and the second is right minus x.
		dual = new Dual(rect.get_bottom() - rect.get_y(), rect.get_right() - rect.get_x());
	}else dual = new Dual();
	return dual;
};


/** --- alternative for CONTAIN task */
public boolean check_DUMMY_in_list(Dummy one, ArrayList<Dummy> dummy_s)
{
	// Compares member ids, so a different object with the same id counts as contained.
	for (Dummy dsolo : dummy_s){
		if (one.get_MEMBER_id() == dsolo.get_MEMBER_id()) return true;
	};
	return false;
};


public boolean check_VITAL_acc_SIMPLE(Dummy ocu_dummy)
{
	// Null counts as not alive; only ALIVE returns true.
	if (ocu_dummy == null) return false;
	switch (ocu_dummy.check_VITAL()){
	case ALIVE: return true;
	case DYING: ; case DEAD: ; case S_OUT: return false;
	default: return false;
	}
};

public Dummy match_dummy_with_DESTI(Team any_team, NINE_GRID desti_nine)
{
	for (Dummy dsolo : any_team.get_members()){
		// Returns the first member whose destination cell equals desti_nine, or null.
		if (dsolo.get_wpak().get_desti_NINE() == desti_nine) return dsolo;
	};
	return null;
};


// ----- Zone: DEATH
/** - void cross-party operator  */
public void justin_death_cleanup(ArrayList<Dummy> dummy_s, Team party, Team ops_party)
{
	ArrayList<Dummy> aiming_foe_s = null;
	for (Dummy dying : dummy_s){
		// For each dying dummy, the war pak is flushed, every opposing member targeting it has its
		// target reset, and its own target is reset too.
		dying.get_wpak().active_flushed();
		
		// --- cleanup foes aiming at the dying dummy
		aiming_foe_s = findout_targeting_foes(dying, ops_party);
		cleanup_aiming_foes(aiming_foe_s);
		dying.reset_TARG_id(); //TARG_id cleanup for itself
	};
};

public int compute_LAYER_dummys(TreeMap<NINE_LINE, ArrayList<Dummy>> layer_tree)
{
	int ct = 0;
	// Adds up the list sizes of every line; an empty tree gives 0.
	for (NINE_LINE line : layer_tree.keySet()){
		ct+= layer_tree.get(line).size();
	};
	return ct;
};

/** --- FOE side internal call  */
private ArrayList<Dummy> findout_targeting_foes(Dummy dummy, Team ops_party)
{
	int dummy_mid = dummy.get_MEMBER_id();
	ArrayList<Dummy> aiming_foe_s = new ArrayList<>();
	for (Dummy foe : ops_party.get_members()){
		// Keeps opposing members whose AI target id equals this dummy's member id.
		if (foe.get_aipk().get_actpak().get_target_id() == dummy_mid) aiming_foe_s.add(foe);
	};
	return aiming_foe_s;
};

private void cleanup_aiming_foes(ArrayList<Dummy> aiming_foe_s)
{
	for (Dummy aiming : aiming_foe_s){
		aiming.reset_TARG_id();
		_t.echo_lupo(this, "AIMED by " + aiming.get_name() + ", CLEANED");
	};
};

/** --- check a Dummy whether it's SUMM_OUT */
public boolean check_SUMM_OUT(Dummy dummy)
{
	switch (dummy.get_cw_state()){
	case SUMM_OUT: return true;
	default: return false;
	}
};


// ----- Zone: DEBUG Only

public void debug_dummys_simple_death(ArrayList<Dummy> dummy_s)
{
	String s = "LUPO ";
	for (Dummy dsolo : dummy_s){
		s += dsolo.debug_simple_DEATH() + "; ";
	};
	// An empty list logs "LUPO EMPTY".
	if (dummy_s.isEmpty()) s += "EMPTY";
	_t.echo_lupo(this, s);
};

/** --- universal ACC judge table for UI event  */
public boolean acc_AI(Dummy dsolo)
{
	// Refuses during attack, impact, summon in or out, and move. This is stricter than
	// check_dummy_AVA, which allows ATKING and IMPACTING.
	switch (dsolo.get_cw_state()){
	case ATKING: ; case IMPACTING: ; case SUMM_IN: ;
	case SUMM_OUT: ; case MOVING: return false;
	default: return true;
	}
};

/** --- false while the target is MOVING   */
public boolean acc_RUN_BLADE(Dummy targ)
{
	switch (targ.get_cw_state()){
	case MOVING: return false;
	default: return true;
	}
};

/** --- OWN side attackers mark the victim as MELEE engaged, except in STG or RSTO mode */
public void magnetic_IMPACT(Dummy atker, Dummy victim)
{
	// FOE attackers never mark the victim. For other sides, the STG and RSTO metas are skipped,
	// and the melee flag is set only if it is not already active.
	switch (atker.get_fside()){
	case FOE: break;
	default: 
		switch (atker.get_actpak().get_current_META()){
		case STG: ;
		case RSTO: break;
		default: 
			if (victim.get_wpak().check_victim_MELEE()) break;
			victim.get_wpak().active_victim_MELEE();
		};
		break;
	};
};

public void debug_dummys(ArrayList<Dummy> dummy_s)
{
	String s = "DG: ";
	boolean side_chg = false;
	Field_role fside = Field_role.NEUTRE;
	if (dummy_s.isEmpty()) return;
	fside = dummy_s.get(0).get_fside();
	for (Dummy dsolo : dummy_s){
		if (!side_chg){
		if (dsolo.get_fside() != fside){
			side_chg = true;
			s += dsolo.get_name() + ";";}; 
		s += dsolo.get_name() + ",";};
		s += dsolo.get_name() + ",";
	};
	if (!side_chg) s += ";";
	_t.echo_lupo(this, s);
};

/** --- currently exclusive for move */
public boolean jump_MV_special(Dummy dummy)
{
	switch (dummy.get_cw_state()){
	case MOVING: return true;
	default: return false;
	}
};

public Id_pak get_STG_anime_idpak(Dummy dummy, int specific_index)
{
	ArrayList<Id_pak> suite_ipaks = _mana_simp_WP.detect_weapon_typ(dummy.get_spak().get_simp_wp_s());
	// An index outside the weapon-derived list throws IndexOutOfBoundsException from
	// ArrayList.get; reset_STG always asks for index 0.
	return suite_ipaks.get(specific_index);
};

public void debug_MV_ORI(ArrayList<Dummy> mv_dummy_s)
{
	String s = "DG_ORI: ";
	for (Dummy dsolo : mv_dummy_s){
		s+= dsolo.get_name() + "'c=" + dsolo.get_NINESOME() + "; ";
	};
	_t.echo_lupo(this, s);
};

public void debug_MV_DESTI(ArrayList<Dummy> mv_dummy_s, String msg)
{
	String s = "DG_DES: " + msg + "\n";
	for (Dummy dsolo : mv_dummy_s){
		s+= dsolo.get_name() + "'d=" + dsolo.get_wpak().get_desti_NINE() + "\n";
	};
	s += "\n";
	_t.echo_lupo(this, s);
};

public void debug_MV_PASSIV(ArrayList<Dummy> mv_dummy_s)
{
	String s = "DG_PSI: ";
	for (Dummy dsolo : mv_dummy_s){
		s+= dsolo.get_name() + "'c=" + dsolo.get_NINESOME() + ", "
				+ "'d=" + dsolo.get_wpak().get_desti_NINE() + ", "
				+ "'mv_deci=" + dsolo.get_aipk().get_actpak().get_MV_deci() + "; ";
	};
	s += "\n";
	_t.echo_lupo(this, s);
};

public void debug_ALL_dummy_s(Team any_party)
{
	String s = "DG_ALL: ";
	for (Dummy dsolo : any_party.get_members()){
		s+= dsolo.get_name() + "'c=" + dsolo.get_NINESOME() + "; ";
	};
	_t.echo_lupo(this, s);
};

public void debug_DUMMY_s_NAME(ArrayList<Dummy> ds, String addon)
{
	String s = addon + ": ";
	for (Dummy dsolo : ds){
		s += dsolo.get_name() + "," + dsolo.get_MEMBER_id() + "; ";
	};
	_t.echo_lupo(this, s);
};

public Dummy find_desti_match(Dummy passive, ArrayList<Dummy> mv_ds)
{
	NINE_GRID nine_dest = null;
	NINE_GRID nine_passive = null;
	for (Dummy msolo : mv_ds){
		nine_dest = msolo.get_wpak().get_desti_NINE();
		nine_passive = passive.get_NINESOME();
		// If the passive dummy's cell is null, no mover matches; otherwise the first mover whose
		// destination is that cell is returned.
		if (nine_passive == null) continue;
		if (nine_dest == nine_passive) return msolo;
	};
	return null;
};


public boolean check_new_DESTI_n_new_NINE_match(Dummy mv_dummy, ArrayList<Dummy> pioneer_s)
{
	for (Dummy psolo : pioneer_s){
		// Returns true as soon as the mover's destination equals a pioneer's current cell, and
		// logs both names and destinations.
		if (mv_dummy.get_wpak().get_desti_NINE() == psolo.get_NINESOME()){
			_t.echo_lupo_err(this, "WARNING: " + mv_dummy.get_name() + " to " + mv_dummy.get_wpak().get_desti_NINE() + "; "
					+ psolo.get_name() + " to " + psolo.get_wpak().get_desti_NINE());
			return true;
		};
	};
	return false;
};


// ----- Zone: STDB-CC/STG reset --->
private void reset_STG(Dummy dsolo, boolean reset_PRE)
{
	Stapak stapak = null;
	Id_pak isolo = get_STG_anime_idpak(dsolo, 0);
	// The first STG suite becomes the standby SUMM with act JUSTIN and state PRE_STG; the fact is
	// unchanged.
	stapak = new Stapak(null, CW_act.JUSTIN, CW_state.PRE_STG);
	override_SUITE_summ(dsolo, isolo, stapak);
	// Runs after the swap, so it is the new SUMM that jumps to its last frame.
	if (!reset_PRE) dsolo.get_bat_SUMM().set_to_last();
};


public void reset_CC_STG_STDBing(Dummy dsolo, boolean reset_PRE)
{
	// CC resets to the standby suite and STG to the first STG suite; any other fact leaves the
	// SUMM and state as they are.
	switch (dsolo.get_cw_fact()){
	case CC: reset_STDBING_CC(dsolo);
		break;
	case STG: reset_STG(dsolo, reset_PRE);
	default:
		break;
	};
};

private void reset_STDBING_CC(Dummy dsolo)
{
	Id_pak anime_info = null;
	Stapak stapak = null;
	// The standby pak is built from the store id with fixed type and anime values; the state
	// becomes STDBING and the act JUSTIN.
	anime_info = new Id_pak(dsolo.get_STORE_id(), 0, 52);
	stapak = new Stapak(null, CW_act.JUSTIN, CW_state.STDBING);
	override_SUITE_summ(dsolo, anime_info, stapak);
};
// <-----  END OF STDB-CC/STG reset


public Dummy find_target(Dummy dsolo, Team ops)
{
	// -64 returns null without a lookup; any other id is resolved in the opposing team.
	if (dsolo.get_actpak().get_target_id() == -64) return null;
	return ops.get_member_MID(dsolo.get_actpak().get_target_id());
};

public void debug_CW_STATE(Dummy dsolo)
{
	_t.echo_lupo(this, "F=" + dsolo.get_cw_fact() + ", A=" + dsolo.get_cw_act() + ", S=" + dsolo.get_cw_state());
};

// ----- Zone: Role M MOVE

public EN_typ inject_TACMOV_DESTI(Dummy picked, Block tac_the_one)
{
	// Returns NONO when there is no block, the MV enable list is empty, or the block is not in
	// that list. Only then is the destination set and MV returned.
	if (tac_the_one == null) return EN_typ.NONO; 
	if (_data_war.get_EN(WAREN_typ.MV).isEmpty()) return EN_typ.NONO;
	if (!_mana_block.contain_IN_ENA(tac_the_one, WAREN_typ.MV)) return EN_typ.NONO;
	
	picked.get_wpak().set_desti_NINE(tac_the_one.get_ninesome());
	return EN_typ.MV;
};

// ------- Zone: Role who NEED A VISION

/** - AI's SIGHT gathering. will return clear-sighted foes in same line as "dsolo" currently seats */
public ArrayList<Dummy> gather_SIGHT_foe(Dummy dsolo,
													Team ops_party,
													WAR_behav behav)
{
	ArrayList<Dummy> foe_in_sight = new ArrayList<>();

	// --- then check if line has foes
	NINE_LINE line = dsolo.get_NINESOME().get_line();
	// Scans only the line the dummy stands on, and only when the block manager reports a foe
	// there; otherwise the result is an empty list, never null.
	ArrayList<Block> line_block_s = _data_war.get_nineblocks_t().get(line);
	boolean foe_exist = _mana_block.check_foe_line_blocks(line_block_s, dsolo.get_fside());
	if (foe_exist){
		foe_in_sight = get_AVA_foe_in_LINE(dsolo, 
								line_block_s,
								ops_party, 
								dsolo.get_fside(), 
								_data_war.get_nineblocks_t(),
								behav);
	};
	return foe_in_sight;
};
 
/** - collects the available foes of the line blocks that are within GUNNER range  */
public ArrayList<Dummy> get_AVA_foe_in_LINE(Dummy ai_dummy,
											ArrayList<Block> line_block_s,
									 		Team ops,
									 		Field_role self,
									 		TreeMap<NINE_LINE, ArrayList<Block>> nineblocks_t,
									 		WAR_behav behav)
{
	ArrayList<Dummy> line_dummy_s = new ArrayList<>();
	for (Block bsolo : line_block_s){
		// Empty blocks and blocks whose member is on the dummy's side are skipped first.
		if (bsolo.check_self_empty()) continue;
		if (check_side_dummy_w_side(ai_dummy, bsolo.get_member_fside())) continue; //we r same side
		// sup_LINED_NINE takes the dummy's cell first for OWN and second for FOE, so the check is
		// mirrored by side; a true result skips the block.
		switch (ai_dummy.get_fside()){//skip blocks the LINED check excludes per side
		case OWN:
			if (_mana_block.sup_LINED_NINE(ai_dummy.get_NINESOME(), bsolo.get_ninesome())) continue; break;
		case FOE: if (_mana_block.sup_LINED_NINE(bsolo.get_ninesome(), ai_dummy.get_NINESOME())) continue; break;
		default: break;
		};
		// The occupant is resolved by member id in ops and kept only if it is within gunner range
		// for the behaviour and available per check_dummy_AVA.
		Dummy dsolo = ops.get_member_MID(bsolo.get_mid());
		if (_mana_block.check_GUNNER_range(ai_dummy.get_NINESOME(), dsolo.get_NINESOME(), behav)
				&& check_dummy_AVA(dsolo)) line_dummy_s.add(dsolo); //get final true SIGHT available
	};
	return line_dummy_s;
};


}
