/*
 * Models one combatant as a bundle of separate data packs: civilian data such as name, ids, HP and
 * vital status; soldier and level data; a battle pack holding runtime position, grid cell, combos,
 * summon and death info; a war pack holding field side, member id and combat state; and an AI pack
 * holding the action target and decision. Most accessors do no work of their own and pass straight
 * through to one of these packs. The constructor creates only the battle and anime packs. The
 * civilian, soldier, level, war and AI packs stay null until their setters run, so any getter that
 * goes through one of them throws NullPointerException if called earlier.
 */
package core.persona.model;

import constants.Pos_const;

import core.AI.cons.AI_cons;
import core.AI.gen_model.AI_pak;
import core.AI.gen_model.Actpak;
import core.CC.gen_model.Simpak;
import core.anime.model.Summon;
import core.general.gen_model.Dual;
import core.persona.cons.Persona_const;
import core.persona.gen_model.Anime_pak;
import core.persona.gen_model.Battle_pak;
import core.persona.gen_model.Civ_pak;
import core.persona.gen_model.Combo_pak;
import core.persona.gen_model.Hero_pak;
import core.persona.gen_model.Lev_pak;
import core.persona.gen_model.Soldier_pak;
import core.persona.gen_model.War_pak;

import java.util.ArrayList;

public class Dummy
{
	/** pak */
	private Civ_pak _civ_pak;
	private Soldier_pak _soldier_pak;
	private Lev_pak _level_pak;
	
	/** contains paks for runtime use */
	private Battle_pak _bat_pak;
	
	/** ref */
	private War_pak _wpak;
	private AI_pak _apak;
	private Anime_pak _anipak;
	private Hero_pak _heropak;
	
	public Dummy() 
	{
		// Only the runtime packs are created here; the packs that come from outside are left for
		// the setters.
		init_RT_pak();
	}
	private void init_RT_pak()
	{
		_bat_pak= new Battle_pak();
		_anipak= new Anime_pak();
		// Hero data is optional. It stays null until init_heropak or set_heropak runs, so callers
		// of get_heropak must handle null.
		_heropak= null;
	}
	/** I - GET */
	public Civ_pak get_cpak()
	{
		return _civ_pak;
	}// get_cpak()
	public Soldier_pak get_spak()
	{
		return _soldier_pak;
	}// get_spak()
	public Battle_pak get_bpak()
	{
		return _bat_pak;
	}// get_bpak()
	public Simpak get_simpak()
	{
		// The sim pack has no field on this class. It lives inside the battle pack, so replacing
		// the battle pack would also lose it.
		return _bat_pak.get_tempo_simpak(); 
	}// get_simpak()
	public AI_pak get_aipk()
	{
		return _apak;
	}// get_aipk()
	public Soldier_pak get_soldierpak()
	{
		return _soldier_pak;
	}// get_soldierpak()
	public Hero_pak get_heropak() 
	{
		return _heropak;
	}// get_heropak()
	public Lev_pak get_level_pak()
	{
		return _level_pak;
	}// get_level_pak()
	public String get_name()
	{
		return _civ_pak.get_name();
	}// get_name()
	public String debug_name()
	{
		String s= ""; 
		s+= "[" +_civ_pak.get_name()+ "]"; 
		return s;
	}// debug_name()
	public Persona_const.VITAL_sta check_VITAL()
	{		
		return _civ_pak.get_vital_status();
	}// check_VITAL()	
	/** ARR */
	public ArrayList<Combo_pak> get_combo_s()
	{
		return _bat_pak.get_combo_s();
	}// get_combo_s()
	public Dual get_batpos()
	{
		return _bat_pak.get_batpos();
	}// get_batpos()
	public int get_STORE_id()
	{
		return _civ_pak.get_STORE_id();
	}// get_STORE_id()
	public Pos_const.NINE_GRID get_NINESOME()
	{
		return get_bpak().get_ninesome();
	}// get_NINESOME()
	/**
	 * The current grid cell and the previous one are kept in different packs: the current cell in
	 * the battle pack, the previous cell in the war pack.
	 */
	public Pos_const.NINE_GRID get_PRE_NINE()
	{
		return get_wpak().get_prev_NINE();
	}// get_PRE_NINE()
	public int get_ANIME_id()
	{
		// Goes through the summon loaded by kickin_bat_SUMM and then its anime info, so it needs
		// that summon to be in place.
		return _bat_pak.get_bat_summon().get_anime_info().get_ANIME_id();
	}// get_ANIME_id()
	public int get_DUMMY_id()
	{
		return _civ_pak.get_DUMMY_id();
	}// get_DUMMY_id()
	public Summon get_bat_SUMM()
	{		
		return _bat_pak.get_bat_summon();
	}// get_bat_SUMM()
	public War_pak get_wpak()
	{
		return _wpak;
	}// get_wpak()
	/**
	 * The act, fact and state getters all read the war pack's state pack, so set_wpak must have
	 * run first.
	 */
	public Persona_const.CW_act get_cw_act()
	{
		return _wpak.get_stapak().get_act();
	}// get_cw_act()
	public Persona_const.CW_fact get_cw_fact()
	{
		return _wpak.get_stapak().get_fact();
	}// get_cw_fact()
	public Persona_const.CW_state get_cw_state()
	{
		return _wpak.get_stapak().get_state();
	}// get_cw_state()
	/**
	 * This reads the same actpak target id as get_TARG_id, so the two always return equal values.
	 */
	public int get_vic_id()
	{
		return _apak.get_actpak().get_target_id();
	}// get_vic_id()
	public int get_MEMBER_id()
	{
		return _wpak.get_member_id();
	}// get_MEMBER_id()
	public int get_TARG_id()
	{
		return _apak.get_actpak().get_target_id();
	}// get_TARG_id()
	public AI_cons.AI_OFS_deci get_offense_decision()
	{
		return _apak.get_actpak().get_OFN_deci();
	}// get_offense_decision()
	public Persona_const.Field_role get_fside()
	{
		return _wpak.get_fside();
	}// get_fside()
	public Actpak get_actpak()
	{
		return _apak.get_actpak();
	}// get_actpak()
	public Anime_pak get_anipak()
	{
		return _anipak;
	}// get_anipak()
	/** II - SET */
	public void set_apak(AI_pak apak) 
	{
		_apak= apak;
	}// set_apak()
	public void set_simpak(Simpak msimpak)
	{
		_bat_pak.set_tempo_simpak(msimpak);
	}// set_simpak()
	public void set_civ_pak(Civ_pak cpak)
	{
		_civ_pak= cpak;
	}// set_civ_pak()
	public void set_soldier_pak(Soldier_pak soldierpak)
	{
		_soldier_pak= soldierpak;
	}// set_soldier_pak()
	public void set_level_pak(Lev_pak m_level_pak)
	{
		_level_pak= m_level_pak;
	}// set_level_pak()
	public void set_NINESOME(Pos_const.NINE_GRID ninesome)
	{
		get_bpak().set_ninesome(ninesome);
	}// set_NINESOME()
	public void set_PRE_NINE(Pos_const.NINE_GRID nine)
	{
		get_wpak().set_prev_NINE(nine);
	}// set_PRE_NINE()
	public void set_DEATH_show(Persona_const.DEATH_show mshow)
	{
		_bat_pak.set_death_show(mshow);
	}// set_DEATH_show()
	public void set_VITAL(Persona_const.VITAL_sta vital)
	{
		_civ_pak.set_vital_status(vital);
	}// set_VITAL()
	public void set_wpak(War_pak wpak)
	{
		_wpak= wpak;
	}// set_wpak()
	public void set_batpos(Dual pos)
	{
		_bat_pak.set_battle_pos(pos);
	}// set_batpos()
	public void set_cw_act(Persona_const.CW_act mact)
	{
		_wpak.get_stapak().set_act(mact);
	}// set_cw_act()
	public void set_cw_fact(Persona_const.CW_fact fact)
	{
		_wpak.get_stapak().set_fact(fact);
	}// set_cw_fact()
	public void set_cw_state(Persona_const.CW_state state)
	{
		_wpak.get_stapak().set_state(state);
	}// set_cw_state()
	public void reset_CW_ACT()
	{
		// Clears only the act. Fact and state keep their values.
		_wpak.get_stapak().set_act(Persona_const.CW_act.NA);
	}// reset_CW_ACT()
	public void reset_TARG_id()
	{
		_apak.get_actpak().reset_target_id();
	}// reset_TARG_id()
	public void reset_PRE_NINE()
	{
		// Sets the previous cell to null directly. reset_NINE instead leaves the reset of the
		// current cell to the battle pack's own method.
		_wpak.set_prev_NINE(null);
	}// reset_PRE_NINE()
	public void reset_NINE()
	{
		_bat_pak.reset_NINESOME();
	}// reset_NINE()
	/** II-B LOAD */
	public void kickin_bat_SUMM(Summon bat_summ)
	{
		_bat_pak.set_bat_summon(bat_summ);
		// Resets the EOA state every time a summon is loaded, so nothing from the summon that was
		// there before carries over.
		_bat_pak.reset_EOA();
	}// kickin_bat_SUMM()
	/** sets both current and max HP */
	public void override_HP(int m_hp)
	{
		// Current and max HP get the same value. For example, override_HP(120) leaves HP at 120
		// out of 120.
		get_cpak().set_hp(m_hp, m_hp);
	}// override_HP()
	public void init_heropak()
	{
		_heropak= new Hero_pak();
	}// init_heropak()
	public void set_heropak(Hero_pak m_heropak)
	{
		_heropak= m_heropak;
	}// set_heropak()
	/** III - DEBUG */
	public String debug_civ()
	{
		String s= "";
		s+= _civ_pak.get_name()+ ", ";
		s+= _civ_pak.get_STORE_id();
		return s;
	}// debug_civ()
	
	public String debug_war_state()
	{
		String s= "";
		s+= _civ_pak.get_name()+ "_" +get_MEMBER_id()+ ", ";
		s+= get_NINESOME()+ ", ";
		s+= "F="+get_cw_fact()+ ",A=" +get_cw_act()+ ",S="+ get_cw_state();
		s+= ",Targ=" +get_aipk().get_actpak().get_target_id();
		s+= ",Aggre=" +get_aipk().get_actpak().get_aggre_id();
		return s;
	}// debug_war_state()
	
	public String debug_cw_state_simple()
	{
		String s= "";
		s+= _civ_pak.get_name()+ "_" +get_MEMBER_id()+ ", ";
		s+= "F="+get_cw_fact()+ ",A=" +get_cw_act()+ ",S="+ get_cw_state();
		return s;
	}// debug_cw_state_simple()
	
	public String debug_move_area()
	{
		String s= "";
		s+= get_name()+ ",";
		s+= get_wpak().get_fside()+ ",";
		s+= get_MEMBER_id()+ ",";
				
		return s;
	}// debug_move_area()
	
	public String debug_BLOCK(boolean check_desti)
	{
		String s= "";
		if(check_desti)
		{
			// When check_desti is true, the destination entry and the current-cell entry are
			// joined with no separator, for example "A@X" followed straight by "A@Y".
			s+= get_name()+ "@"+ get_wpak().get_desti_NINE();
		}// if_desti
		s+= get_name()+ "@" +get_NINESOME();
		return s;
	}// debug_BLOCK()
	
	public String debug_DESTI_ORI()
	{
		String s= get_name()+ "->";
		s+= "DESTI=" +get_wpak().get_desti_NINE();
		s+= "; ORI=" +get_NINESOME();
		return s;
	}// debug_DESTI_ORI()
	
	public String debug_PIXEL()
	{
		String s= "";
		s+= "BPOS=" +get_batpos()+ "; ";
		// Needs a battle summon to be loaded, because it reads that summon's onib_op.
		s+= "ONIB_CSOS=" +get_bat_SUMM().get_onib_op().get_CSOS()+ "; ";
		return s;
	}// debug_PIXEL()
	
	public String debug_DEATH()
	{
		String s= "";
		s+= "VITAL=" +check_VITAL()+ "; ";
		s+= "PLAN=" +_bat_pak.get_death_plan()+ "; ";
		s+= "SHOW=" +_bat_pak.get_death_show();
		return s;
	}// debug_DEATH()
	
	/** same field side and same member id */
	public boolean equals(Dummy two)
	{
		// This overloads equals(Object) rather than overriding it, so collections such as
		// ArrayList and hash-based containers still compare Dummy objects by identity. Two dummies
		// count as equal when their field side and member id both match. The civilian data is
		// never compared.
		if(two== null)
			return(false);
		else				
		if(get_fside() != two.get_fside())
			return(false);
		else
		if(get_MEMBER_id() != two.get_MEMBER_id())
			return(false);
		else
			return(true);
	}// equals()
	
	public String debug_simple_DEATH()
	{
		String s= "SIMPLE DEATH:";
		s+= get_name()+ "; ";
		s+= "VITAL=" +check_VITAL();
		return s;
	}// debug_simple_DEATH()
	
	public String debug_WAR()
	{
		String s= "";
		s+= _civ_pak.get_name()+ "; ";
		s+= "anime_id=" +get_bat_SUMM().get_anime_id()+ "; ";
		s+= "indicator=" +get_bat_SUMM().get_indicator();
		return s;
	}// debug_WAR()
	
	public String debug_CW_state()
	{
		String s= "";
		s+= get_name()+ ".[" +get_cw_state()+ "]";
		return s;
	}// debug_CW_state()
	
	@Override
	public String toString()
	{
		String s= "";
		s+= _civ_pak.get_name()+ ";" +get_cw_fact()+
		";" +get_cw_act()+ ";" +get_cw_state()+
		";HP=" +_civ_pak.get_hp_cur();
		return s;
	}// toString()
	
	public boolean is_really_dead()
	{
		// Only DEAD returns true; every other vital status returns false. A null status makes the
		// switch throw NullPointerException.
		switch(_civ_pak.get_vital_status())
		{
		case DEAD: 
			return(true);
		default: 
			return(false);
		}// switch
	}// is_really_dead()
	
	public boolean check_F_SIDE(Dummy another)
	{
		// Compares the field-side enum values by reference. Unlike equals, this does not check for
		// null, so passing null throws.
		if(get_fside() == another.get_fside())
			return(true);
		return(false);
	}// check_F_SIDE()
		
}// Dummy
