/*
 * Builds and updates the nine-grid block map for a mission and turns stored character data into
 * per-mission Perso_data. Construction pushes a fixed table of Perso_data into the shared Mis_data
 * store; load_PD later looks up each placed dummy there and sets mission fields on a clone. It
 * also maps victory type ids to VIC_condi and marks the target dummy. Fast items are built from
 * item triples and registered in War_data, and touch buttons are hit-tested.
 */
package core.war.util;

import constants.Pos_const.NINE_GRID;
import constants.Pos_const.NINE_LINE;

import core.AI.cons.AI_cons.WAR_behav;
import core.general.gen_model.Dual;
import core.general.util.Debug_tracker;
import core.new_item.model.Ref_item;
import core.new_item.util.Item_mana;
import core.persona.cons.Persona_const.CW_fact;
import core.persona.cons.Persona_const.Field_role;
import core.sys.model.Ts_butt;
import core.war.cons.Mis_const.MIS_list;
import core.war.cons.Mis_const.VIC_condi;
import core.war.gen_model.Item_IO;
import core.war.gen_model.Perso_data;
import core.war.model.Block;
import core.war.model.Light_block;
import core.war.model.Mission;
import core.war.model.Mono_dummy;

import java.util.ArrayList;
import java.util.TreeMap;

public class Mis_mana {

private static Mis_mana _instance=null;
private Block_mana _mana_block=null;
private Mis_data _data_mis=null;
private Item_mana _mana_item=null;
private War_data _data_war=null;
private Debug_tracker _t;

	public static Mis_mana get_instance(){
		if(_instance==null){
			_instance=new Mis_mana();
		}
		return _instance;
		
	}
	
	/**
	 * init_paks runs with each construction, so the table is pushed into Mis_data once per
	 * Mis_mana instance.
	 */
	public Mis_mana(){
		init_tools();
		init_paks();
	}
	
	private void init_tools(){
		_mana_block=Block_mana.get_instance();
		_mana_item=Item_mana.get_instance();
		_data_war=War_data.get_instance();
		_data_mis=Mis_data.get_instance();
		_t=Debug_tracker.get_instance();
	}
	
	private void init_paks(){
		init_all_PD_t();
	}
	
	/**
	 * Only ALPHA_MIS changes the full map; other missions get it unchanged.
	 */
	public TreeMap<NINE_LINE,ArrayList<Block>> gen_mission_nine(MIS_list mission){
		ArrayList<Light_block> litb_s;
		TreeMap<NINE_LINE,ArrayList<Block>> nineblocks_t=_mana_block.gen_FULL_nineblock_t();
		switch(mission){
		case ALPHA_MIS:
			litb_s=generate_LITB_4_ALPHA_MIS();
			update_nineblock_with_LITB(nineblocks_t,litb_s);
			break;
		}
		return nineblocks_t;
	}
	
	/**
	 * The obstacle loop runs last, so a grid listed in both party and obstacle zones ends as
	 * OBSTACLE.
	 */
	public TreeMap<NINE_LINE,ArrayList<Block>> update_nineblocks_ZONE(Mission mis,TreeMap<NINE_LINE,ArrayList<Block>> nineblocks_t){
		Block bsolo;
		for(NINE_GRID nine : mis.get_party_ZONE()){
			bsolo=_mana_block.get_block(nineblocks_t, nine);
			bsolo.set_fside(Field_role.OWN);
		}
		for(NINE_GRID nine : mis.get_ops_ZONE()){
			bsolo=_mana_block.get_block(nineblocks_t, nine);
			bsolo.set_fside(Field_role.FOE);
		}
		for(NINE_GRID nine : mis.get_obst_ZONE()){
			bsolo=_mana_block.get_block(nineblocks_t, nine);
			bsolo.set_fside(Field_role.OBSTACLE);
		}
		return nineblocks_t;
	}
	
	// 3 lines of 6 cells: the first three cells are own side, the rest foe side
	private ArrayList<Light_block> generate_LITB_4_ALPHA_MIS(){
		// Both coordinates start at 1: m=2 gives cell 3, the last OWN cell, and m=3 gives cell 4,
		// the first FOE cell, for 18 blocks in all.
		Light_block lsolo;
		ArrayList<Light_block> litb_s=new ArrayList<Light_block>();
		for(int i=0;i<3;i++){
			for(int m=0;m<6;m++){
				if(m>2){
					lsolo=new Light_block( new Dual(i+1, m+1), Field_role.FOE);
				}else{
					lsolo=new Light_block( new Dual(i+1, m+1), Field_role.OWN);
				}
				litb_s.add(lsolo);
			}
		}
		return litb_s;
	}
	
	private void update_nineblock_with_LITB(TreeMap<NINE_LINE,ArrayList<Block>> nineblocks_t,
	ArrayList<Light_block> litb_s)
	{
		NINE_GRID nine;
		Block bsolo;
		for(Light_block lb : litb_s){
			nine=_mana_block.convert_ninepos_2_NINE(lb.get_ninepos());
			bsolo=_mana_block.get_block(nineblocks_t, nine);
			bsolo.set_fside(lb.get_fside());
		}
	}
	
	/**
	 * Entries come straight from Mis_data.load_PD, without the clone that load_PD(md_s) makes;
	 * load_SIM_PD does the same.
	 */
	public ArrayList<Perso_data> get_SIM_PD(ArrayList<Integer> sim_list){
		ArrayList<Perso_data> sim_pd=new ArrayList<Perso_data>();
		for(Integer did : sim_list){
			sim_pd.add(_data_mis.load_PD(did));
		}
		return sim_pd;
	}
	
	/**
	 * Returns the first button whose zone holds the point, in list order, or null if none does.
	 */
	public Ts_butt check_TS_butt_s(ArrayList<Ts_butt> ts_s,Dual touch_pt){
		for(Ts_butt tsolo : ts_s){
			if(tsolo.get_zone().contains(touch_pt.get_x(),touch_pt.get_y())){
				return tsolo;
			}
		}
		return null;
	}
	
	private void init_all_PD_t(){
		// Four OWN entries followed by five FOE entries.
		_data_mis.push_PD(new Perso_data(1,CW_fact.CC,Field_role.OWN,WAR_behav.TANK,60,10,20,-1,-1));
		_data_mis.push_PD(new Perso_data(11,CW_fact.CC,Field_role.OWN,WAR_behav.SOLDIER,1,-32,40,5,100));
		_data_mis.push_PD(new Perso_data(8,CW_fact.STG,Field_role.OWN,WAR_behav.SHOOTER,50,-32,70,13,300));
		_data_mis.push_PD(new Perso_data(3,CW_fact.STG,Field_role.OWN,WAR_behav.SNIPER,40,-32,100,8,500));
		_data_mis.push_PD(new Perso_data(12,CW_fact.CC,Field_role.FOE,WAR_behav.TANK,70,-32,40,-1,-1));
		_data_mis.push_PD(new Perso_data(19,CW_fact.CC,Field_role.FOE,WAR_behav.SOLDIER,80,-32,20,-1,-1));
		_data_mis.push_PD(new Perso_data(5,CW_fact.CC,Field_role.FOE,WAR_behav.TANK,31,-32,70,-1,1000));
		_data_mis.push_PD(new Perso_data(4,CW_fact.CC,Field_role.FOE,WAR_behav.SOLDIER,30,-32,30,-1,1000));
		_data_mis.push_PD(new Perso_data(18,CW_fact.CC,Field_role.FOE,WAR_behav.SOLDIER,90,-32,110,-1,-1));
		
	}
	
	/**
	 * Position, lead, HP override and target flag are set on the object clone() returns, not on
	 * the entry load_PD returns.
	 */
	public ArrayList<Perso_data> load_PD(ArrayList<Mono_dummy> md_s){
		ArrayList<Perso_data> pd_s=new ArrayList<Perso_data>();
		Perso_data pd_new;
		Perso_data pd_solo;
		for(Mono_dummy mdsolo : md_s){
			pd_solo=_data_mis.load_PD(mdsolo.get_mono_dummy_id());
			pd_new=pd_solo.clone();
			pd_new.set_tempo_NINE(mdsolo.get_ninesome());
			pd_new.set_lead(mdsolo.check_LEAD());
			pd_new.set_ovr_HP(mdsolo.get_ovr_hp());
			if(mdsolo.check_the_ONE()){
				pd_new.activ_targ();
			}
			pd_s.add(pd_new);
		}
		return pd_s;
	}
	
	public ArrayList<Perso_data> load_SIM_PD(ArrayList<Integer> did_s){
		ArrayList<Perso_data> pd_s=new ArrayList<Perso_data>();
		for(int did : did_s){
			pd_s.add(_data_mis.load_PD(did));
		}
		return pd_s;
	}
	
	/**
	 * Triples whose local ID is -1 are skipped. Each remaining one is registered in War_data and
	 * also returned, in input order.
	 */
	public ArrayList<Ref_item> gen_fi_s(ArrayList<Item_IO> item_io_s){
		ArrayList<Ref_item> fi_s=new ArrayList<Ref_item>();
		Ref_item ref_solo;
		for(Item_IO io : item_io_s){
			if(io.get_local_ID()==-1){
				continue;
			}
			ref_solo=_mana_item.gen_ref_item(io);
			_data_war.push_REF_item(ref_solo);
			fi_s.add(ref_solo);
		}
		return fi_s;
	}
	
	/**
	 * Only KILL_MONO marks a dummy: the one whose nine position equals the stored inject position.
	 * Example: inject pos (2,5) marks only the dummy at (2,5).
	 */
	public void mark_TARG_the_ONE(Mission mis,Mono_dummy md){
		switch(mis.get_vic_condi()){
		case KILL_MONO:
			if(md.get_ninesome().get_nine_pos().equals(mis.get_the_one_INJECT_pos())){
				md.set_is_THE_ONE(true);
			}
			break;
		case KILL_ALL:
		case DEFE_BOSS:
			break;
		}
	}
	
	/**
	 * Ids 0, 1 and 2 are mapped; any other id leaves the condition unchanged. vic_pos is stored
	 * only for id 2.
	 */
	public void push_VIC_in_mis(Mission mis,int type_id,Dual vic_pos){
		switch(type_id){
		case 0:
			mis.set_vic_condi(VIC_condi.KILL_ALL);
			break;
		case 1:
			mis.set_vic_condi(VIC_condi.DEFE_BOSS);
			break;
		case 2:
			mis.set_vic_condi(VIC_condi.KILL_MONO);
			mis.set_the_one_INJECT_pos(vic_pos);
			break;
		}
	}
	
}
