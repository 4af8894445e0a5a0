/*
 * Acts as a mutable container for one battle's setup: the empty constructor runs first, then
 * setters fill it, and getters read it back. Lists are stored by reference, so later changes to a
 * list passed in show through the getters. Only the item list builds itself: push_item creates it
 * on first use, while every other list stays null until its setter is called.
 */
package core.war.model;

import constants.Pos_const.NINE_GRID;

import core.general.gen_model.Dual;
import core.new_item.model.Ref_item;
import core.war.cons.Mis_const.DEFE_condi;
import core.war.cons.Mis_const.VIC_condi;
import core.war.gen_model.Item_IO;

import java.util.ArrayList;

/**
 * 	Supplementary condition package for battle;
 *
 */
public class Mission {
	/**
	 * VIC condi used to determine whether the battle complete or not 
	 */
	private VIC_condi _vic_condi=VIC_condi.NONO;
	/**
	 * 	Turn count-down condition
	 */
	private int _tcd_mis=-1;
	/**
	 * 	THE ONE injection position
	 */
	private Dual _the_one_INJECT_pos;
	/**
	 * DEFE condition
	 */
	private DEFE_condi _defe_condi=DEFE_condi.HERO_DIE;  
	/**
	 * DYNO info 
	 */
	private ArrayList<Mono_dummy> _dyno_MD_s;
	/**
	 * Mono D 's for both sides
	 */
	private ArrayList<Mono_dummy> _party_md_s;
	/**
	 * Foe-side dummies; the party list and this one are read through get_own_md_s and
	 * get_foe_md_s.
	 */
	private ArrayList<Mono_dummy> _ops_md_s;
	/**
	 * Zones of each side & obstacles; 
	 */
	private ArrayList<NINE_GRID> _party_ZONE;
	private ArrayList<NINE_GRID> _ops_ZONE;
	/**
	 * Obstacle grids are kept apart from the two side zones and stay null until set_obst_ZONE.
	 */
	private ArrayList<NINE_GRID> _obst_ZONE;
	
	
	/**
	 * FAST_ITEM list
	 */
	private ArrayList<Ref_item> _fast_item_s=null;
	
	/**
	 * LEAD BAN 
	 */
	private boolean _hero_BAN;
	
	/**
	 * Items of the mission
	 */
	private ArrayList<Item_IO> _item_io_s=null;
	
	// bg 's file name, for UI usage 
	private String _bg_file_name=null;
	
	// mission money amount
	private int _mission_war_fund;

	public Mission(){
	}
	
	
	
	/**
	 * Own side maps to the party list and foe side to the ops list.
	 */
	public ArrayList<Mono_dummy> get_own_md_s(){return this._party_md_s;}
	public ArrayList<Mono_dummy> get_foe_md_s(){return this._ops_md_s;}
	public ArrayList<NINE_GRID> get_party_ZONE(){return this._party_ZONE;}
	public ArrayList<NINE_GRID> get_ops_ZONE(){return this._ops_ZONE;}
	/**
	 * Returns NONO unless set_vic_condi replaced it.
	 */
	public VIC_condi get_vic_condi(){return this._vic_condi;}
	/**
	 * Defaults to HERO_DIE when no defeat condition was set.
	 */
	public DEFE_condi get_defe_condi(){return this._defe_condi;}
	public ArrayList<Ref_item> get_fast_item_s() {return this._fast_item_s;}
	public boolean check_hero_BAN() {return _hero_BAN;}
	public Dual get_the_one_INJECT_pos() {return _the_one_INJECT_pos;}
	/**
	 * Null until the first push_item call.
	 */
	public ArrayList<Item_IO> get_item_io_s() {return _item_io_s;}
	public String get_bg_file_name() {return _bg_file_name;}
	public int get_mission_war_fund() {return _mission_war_fund;}
	public ArrayList<NINE_GRID> get_obst_ZONE() {return _obst_ZONE;}
	public ArrayList<Mono_dummy> get_dyno_MD_s() {return _dyno_MD_s;}
	/**
	 * Stays -1 unless set_tcd_mis is called.
	 */
	public int get_tcd_mis() {return _tcd_mis;}
	
	public void set_tcd_mis(int _tcd_mis) {this._tcd_mis=_tcd_mis;}
	public void set_dyno_MD_s(ArrayList<Mono_dummy> _dyno_s) {
		this._dyno_MD_s = _dyno_s;
	}
	public void set_obst_ZONE(ArrayList<NINE_GRID> _obst_ZONE) {
		this._obst_ZONE = _obst_ZONE;
	}
	public void set_mission_war_fund(int _mission_war_fund) {
		this._mission_war_fund = _mission_war_fund;
	}
	public void set_bg_file_name(String _bg_file_name) {
		this._bg_file_name = _bg_file_name;
	}
	public void set_the_one_INJECT_pos(Dual _the_one_INJECT_pos) {
		this._the_one_INJECT_pos = _the_one_INJECT_pos;
	}
	public void set_hero_BAN(boolean _hero_BAN) {this._hero_BAN=_hero_BAN;}
	public void set_fast_item_s(ArrayList<Ref_item> _fast_item_s) {
		this._fast_item_s = _fast_item_s;
	}
	public void set_defe_condi(DEFE_condi _defe_condi) {
		this._defe_condi = _defe_condi;
	}
	public void set_vic_condi(VIC_condi _vic_condi) {
		this._vic_condi = _vic_condi;
	}
	public void set_party_ZONE(ArrayList<NINE_GRID> _party_ZONE) {
		this._party_ZONE = _party_ZONE;
	}
	public void set_ops_ZONE(ArrayList<NINE_GRID> _ops_ZONE) {
		this._ops_ZONE = _ops_ZONE;
	}
	public void set_party_md_s(ArrayList<Mono_dummy> party_md_s) {
		this._party_md_s = party_md_s;
	}
	public void set_ops_md_s(ArrayList<Mono_dummy> ops_md_s) {
		this._ops_md_s = ops_md_s;
	}



	public void push_item(Item_IO item){
		// The list is created on the first push, so a mission with no items keeps it null.
		if(this._item_io_s==null) this._item_io_s=new ArrayList<>();
		this._item_io_s.add(item);
	}
	
}
