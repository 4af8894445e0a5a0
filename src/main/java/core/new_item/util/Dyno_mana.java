/*
 * Builds and updates dyno objects for a battle, using the war data store and the block, ID, item
 * and dummy managers fetched once as singletons. Mono_dummy entries are converted to dynos. Any
 * SID that requests an area becomes a LEAD, and each lead spawns obstacle parts on the blocks
 * around it. Lead dynos can then gather foe victims on their own line and the line below. On each
 * call they are charged while in the CHARGING state until their counter fills.
 */
package core.new_item.util;

import constants.Pos_const;

import core.general.gen_model.Dual;
import core.new_item.cons.Dyno_const;
import core.new_item.model.Dyno;
import core.persona.model.Dummy;
import core.persona.model.Team;
import core.persona.util.Dummy_mana;
import core.render.util.ID_mana;
import core.war.model.Block;
import core.war.model.Mono_dummy;
import core.war.util.Block_mana;
import core.war.util.War_data;

import java.util.ArrayList;

public class Dyno_mana 
{
	//--SINGLETON
		private static Dyno_mana _instance = null;
		/**
		 * Lazy singleton: the instance is created on the first call and reused afterwards.
		 */
		public static Dyno_mana get_instance(){if (_instance == null){_instance = new Dyno_mana();}return _instance;}
		
	//--USER-DEFINED TOOLS
		private War_data _data_war;
		private Block_mana _mana_block;
		private ID_mana _mana_id;
		private Item_mana _mana_item;
		
		private Dummy_mana _mana_dummy;
	
	//--CONSTRUCTOR
		//constructors
		private Dyno_mana(){init_tools();}
		//init
		public void init_tools(){
			_data_war = War_data.get_instance();
			_mana_block = Block_mana.get_instance();
			_mana_id = ID_mana.get_instance();
			_mana_item = Item_mana.get_instance();
			_mana_dummy = Dummy_mana.get_instance();
		}
		
	//--FIND DYNO(s)---------------------------------------------------------------------------
		public ArrayList<Dyno> find_IMPACTING_mc(){
			ArrayList<Dyno> impacting_mc_s = new ArrayList<Dyno>();
			
			for(Dyno dysolo : _data_war.get_dyno_s()){
				// Dynos without a composition, such as the parts made by find_PART_dyno_s, are
				// skipped here.
				if(dysolo.get_compo() == null){continue;}
				
				switch(dysolo.get_compo()){
					case LEAD:
						switch(dysolo.get_state()){
							case IMPACTING:
								impacting_mc_s.add(dysolo);
							break;
							
							default:break;
						}
					break;
					
					default:break;				
				}
			}
			return impacting_mc_s;
		}
		
		//---------------------------------------
		private ArrayList<Dyno> find_lead_Dyno_s(ArrayList<Dyno> dyno_s){
			ArrayList<Dyno> lead_s = new ArrayList<Dyno>();
			
			for(Dyno dysolo : dyno_s){
				// There is no null check here, so every dyno passed in must have a composition.
				// That holds in convert_Dyno_s_from_MD_s because this runs before parts are added.
				switch(dysolo.get_compo()){
					case LEAD:
						lead_s.add(dysolo);
					break;
					
					default:break;
				}
			}
			return lead_s;
		}
		
	//--VIC SNATCHING-------------------------------------------------------------------------------
		public ArrayList<Dummy> gather_SINGLE_dyno_vic(Dyno dyno, Team foe_party){
			ArrayList<Dummy> mc_vic_s = new ArrayList<Dummy>();

			Pos_const.NINE_GRID bottom_nine = _mana_block.convert_ninepos_2_NINE(new Dual(dyno.get_ninesome().get_POS_LINE() + 1, dyno.get_ninesome().get_POS_CELL()));
			
			//top
			mc_vic_s.addAll(_mana_dummy.get_line_foe_s(foe_party, dyno.get_ninesome().get_line(), dyno.get_ninesome()));
			//bottom
			mc_vic_s.addAll(_mana_dummy.get_line_foe_s(foe_party, bottom_nine.get_line(), dyno.get_ninesome()));
			
			
			// Passes this dyno's mid to each gathered foe's set_DYNO_aggr.
			for(Dummy dsolo : mc_vic_s){dsolo.get_cpak().set_DYNO_aggr(dyno.get_mid());}
			return mc_vic_s;
		}

		
	//--DYNO MC CHARGING--------------------------------------------------------------------------
		public void charge_MC_dyno_s(ArrayList<Dyno> dyno_s){
			//find mcdyno_s that has a 'CHARGING' state -> add 1 to CD(charging)N check if FULL -> if FULL, reset CD(charging) N activ.DONE
			ArrayList<Dyno> mcdyno_s = find_MC_dyno_s(dyno_s);
			
			for(Dyno mdyno : mcdyno_s){
				switch(mdyno.get_state()){
					case CHARGING:
						// Dynos that are already charged are left alone until activ_charge clears
						// the done flag.
						if(mdyno.check_charge_DONE()){continue;}
						mdyno.charge();
						// Once the counter fills, it is zeroed and the dyno is marked done, so the
						// next call skips it.
						if(mdyno.get_charge_CD().check_full()){
							mdyno.reset_charging();
						}
						
					break;
					
					default:break;
				}
			}
			
		}		
		
	//--SEARCH METHOD--------------------------------------------------------------------------
		public ArrayList<Dyno> find_MC_dyno_s(ArrayList<Dyno> dyno_s){
			ArrayList<Dyno> mc_dyno_s = new ArrayList<Dyno>();
			
			for(Dyno dysolo : dyno_s){
				if(dysolo.get_compo() == null){continue;}
				
				switch(dysolo.get_compo()){
					case LEAD:
						mc_dyno_s.add(dysolo);
					break;
					
					default:break;				
				}
			}
			return mc_dyno_s;
		}
	
	//--CHECK CONVERT METHOD-------------------------------------------------------------------------------
		public ArrayList<Dyno> convert_Dyno_s_from_MD_s(ArrayList<Mono_dummy> md_s){
			ArrayList<Dyno> dyno_s = new ArrayList<Dyno>();
			ArrayList<Dyno> lead_s = new ArrayList<Dyno>();
			
			for(Mono_dummy md : md_s){
				int sid = _mana_id.convert_SID_4_MD_dyno(md);
				Dyno dysolo = new Dyno(md.get_ninesome(), sid, md.check_obst());
				
				dysolo.set_name(_mana_id.convert_SID_to_name(sid));
				
				// Every dyno starts as SOLO. Only SIDs accepted by check_AREA_update_request
				// become LEAD, with an area bartered from their reference item.
				dysolo.set_compo(Dyno_const.Dyno_compo.SOLO);
				if(check_AREA_update_request(sid)){
					int area = _mana_item.barter_area(_data_war.load_REF_item(sid));
					dysolo.set_compo(Dyno_const.Dyno_compo.LEAD);
					dysolo.set_area(area);
				}
				
				dyno_s.add(dysolo);
			}
			//---------------------------------
			//identify dyno lead/solos, only the lead can add parts
			lead_s = find_lead_Dyno_s(dyno_s);
			//---------------------------------
			//add dyno parts
			dyno_s = find_PART_dyno_s(lead_s, dyno_s);
			
			return dyno_s;
		}
		
		//------------------------------------------------------------------------------------------------
		public boolean check_AREA_update_request(int sid){
			switch(sid){
				// Only SID 117 asks for an area update; any other SID returns false.
				case 117:return true;
				default:return false;
			}
		}
		
		//------------------------------------------------------------------------------------------------
		private ArrayList<Dyno> find_PART_dyno_s(ArrayList<Dyno> lead_s, ArrayList<Dyno> dyno_s){
			ArrayList<Block> part_block_s = new ArrayList<Block>();
			ArrayList<Dyno> to_add = new ArrayList<Dyno>();
			
			for(Dyno ldsolo : lead_s){
				// Looks up the block under each lead and collects the blocks that get_area_FOUR
				// returns for it.
				Block bsolo = _mana_block.get_block(_data_war.get_nineblocks_t(), ldsolo.get_ninesome());
				part_block_s.addAll(_mana_block.get_area_FOUR(bsolo));
			}
			//generate PART dyno
			for(Block pb_solo : part_block_s){
				// Parts get SID -16, the obstacle flag and no composition.
				Dyno part_dyno = new Dyno(pb_solo.get_ninesome(), -16, true);
				
				to_add.add(part_dyno);
			}

			// Parts are appended to the caller's list, and that same list is returned.
			dyno_s.addAll(to_add);
			return dyno_s;
		}
		
		//------------------------------------------------------------------------------------------------
		public ArrayList<Dyno> gen_PART_dyno_s(int sid, ArrayList<Pos_const.NINE_GRID> group_nine_s, boolean obst){
			ArrayList<Dyno> part_dyno_s = new ArrayList<Dyno>();
			
			for(Pos_const.NINE_GRID nsolo : group_nine_s){
				Dyno dysolo = new Dyno(nsolo, sid, obst);
				// Unlike find_PART_dyno_s, parts made here are tagged PART and take the given SID
				// and obstacle flag.
				dysolo.set_compo(Dyno_const.Dyno_compo.PART);
				part_dyno_s.add(dysolo);
			}
			
			return part_dyno_s;
		}
	
}
