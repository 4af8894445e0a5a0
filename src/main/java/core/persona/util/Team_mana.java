/*
 * A single shared manager for pairs of teams in combat. It builds a war team from Perso_data,
 * finds members by position, id or locked cell, and gathers impacting, hurt, just-moved and keeper
 * members for each side. Impact work runs through three side-keyed id trees held in fields:
 * encap_whole_tree fills one, gather_impact_dummy_s fills the other two, and gather_regu_keepers
 * reads all three, so it must run after both. The layering code puts members of each nine-grid
 * cell into DEAD_PEOPLE, BACK or FRONT units and flattens them in that order. Stamina restore,
 * target cleanup and debug echoes use the same team lists.
 */
package core.persona.util;

import constants.Pos_const.NINE_GRID;
import constants.Pos_const.NINE_LINE;

import core.general.gen_model.Dual;
import core.general.util.Debug_tracker;
import core.new_item.model.Dyno;
import core.persona.cons.Persona_const;
import core.persona.cons.Persona_const.Field_role;
import core.persona.model.Dummy;
import core.persona.model.Team;
import core.war.cons.GM_cons;
import core.war.cons.War_const.LAYER_micro;
import core.war.gen_model.D_index;
import core.war.gen_model.Perso_data;
import core.war.model.Block;
import core.war.model.Layer_unit;
import core.war.model.Mission;
import core.war.util.Block_mana;

import java.util.ArrayList;
import java.util.Random;
import java.util.TreeMap;

public class Team_mana {

	/**
	 * Created on the first get_instance call and then returned on every call.
	 */
	private static Team_mana _instance =null;
	
	private Debug_tracker _t;
	
	private Dummy_mana _mana_dummy;
	private Block_mana _mana_block;
	
	/**
	 * Used only by gen_war_TEAM, to vary the move cooldown of foe members.
	 */
	private Random _r;
	
	
	/**
	 * Side-keyed member id trees. They stay null until encap_whole_tree and encap_IMPACT_t run,
	 * and each call replaces the tree instead of merging into it.
	 */
	TreeMap<Field_role, ArrayList<Integer>> _whole_t = null;
	TreeMap<Field_role, ArrayList<Integer>> _victim_t =null;
	TreeMap<Field_role, ArrayList<Integer>> _impact_t =null;
	
	
	public static Team_mana get_instance(){
		if(_instance==null){
			_instance = new Team_mana();
		}
		return _instance;
	}
	
	/**
	 * init_tools fetches the tracker and the Dummy_mana and Block_mana singletons that the other
	 * methods use.
	 */
	private Team_mana(){
		init_tools();
	}


	/**
	 * Writes name, an apostrophe, maximum HP and a semicolon for each member, so members A(100)
	 * and B(80) give "A'100;B'80;". An empty team gives an empty string.
	 */
	public String gen_TEAM_hp_report(Team any){
		String s="";
		for(Dummy dsolo : any.get_members()){
			s+=dsolo.get_name()+"'"+dsolo.get_cpak().get_hp_maxi()+";";
		}
		return s;
	}


	/**
	 * Keeps non-OWN members whose row equals the Dyno's row or sits one below it. With the Dyno on
	 * row 3, members on rows 3 and 2 are kept.
	 */
	public ArrayList<Dummy> collect_vic_for_MC( Team ops, Dyno mc_dyno){
		ArrayList<Dummy> vic_s = new ArrayList<Dummy>();
		
		Dual ninepos = mc_dyno.get_ninesome().get_nine_pos();
		
		for(Dummy dsolo : ops.get_members()){
			
			
			switch(dsolo.get_fside()){
			// Inside the for loop, this continue skips to the next member, so OWN members are
			// never collected.
			case OWN:continue;
			default: 
				int basic_line = dsolo.get_NINESOME().get_nine_pos().get_y();
				if(ninepos.get_y() ==basic_line || ninepos.get_y() ==basic_line+1){
					vic_s.add(dsolo);
				}
			}
		}
		
		
		return vic_s;
	}
	
	/**
	 * Loads one Dummy per entry in input order, and the loop counter ct becomes its member index.
	 * Empty input logs an error and returns null. The team lead is read with
	 * members.get(lead_index), so at least one entry must report check_lead. If several do, the
	 * last one wins.
	 */
	public Team gen_war_TEAM(ArrayList<Perso_data> perso_data_s,
			Mission mis ){
		
		Team team =null;
		int ct=0;
		ArrayList<Dummy> members = new ArrayList<Dummy>();
		int random_nega = 0;
		int random_MV = 0;
		int lead_index =-1;
		
		if(perso_data_s.isEmpty()){
			_t.echo_lupo_err(this,"GEN TEAM : EMPTY!");
			return null;
		}
		
		// Only logs the side of the first entry and has no effect on the build.
		switch(perso_data_s.get(0).get_fside()){
		case FOE:_t.echo_lupo_err(this,"GEN TEAM : FOE");break;
		case OWN:_t.echo_lupo_err(this,"GEN TEAM : OWN");break;
		default:break;
		}
		
		
		for(Perso_data pdata : perso_data_s){
			Dummy dummy = _mana_dummy.load_dummy_and_ANIME(pdata);
			if(pdata.check_TARG_the_one()){
				dummy.get_cpak().activ_targ_the_one();
			}
			
			dummy.set_NINESOME(pdata.get_tempo_NINE());
			
			// DFT_DUMMY_HP_MARKR means no HP override
			if(pdata.get_ovr_HP()!=GM_cons.DFT_DUMMY_HP_MARKR){
				dummy.override_HP(pdata.get_ovr_HP());
			}
			
			switch(pdata.get_fside()){
			case FOE:
				if (_r.nextBoolean()){
					random_nega=1;
				}else{
					random_nega=-1;
				}
				// nextInt(13) gives 0 to 12 and random_nega gives the sign, so the cooldown falls
				// in 28 to 52. For example, true with 5 gives 45 and false with 5 gives 35.
				random_MV = 40+ _r.nextInt(13)*random_nega;
				dummy.get_wpak().set_TEAM_p_MEM_ids(Persona_const.DFT_FOE_TEAM_ID, ct );
				dummy.get_wpak().set_move_cd_max(random_MV);
				break;
			
			case OWN:
				dummy.get_wpak().set_TEAM_p_MEM_ids(Persona_const.DFT_PLAY_TEAM_ID, ct);
				// Player members get a fixed move cooldown maximum of 1, unlike the randomised foe
				// value.
				dummy.get_wpak().set_move_cd_max(1);
				
				// Only a lead on the OWN side gets the cpak lead flag and the mission's fast
				// items. The wpak lead flag below is set for a lead on either side.
				if(pdata.check_lead()){
					_t.echo_lupo(this,dummy.get_name()+"=LEAD; ");
					_t.echo_lupo(this,"MIS fast_item_size="+mis.get_fast_item_s().size());
					dummy.get_cpak().set_LEAD( pdata.check_lead() );
					dummy.get_soldierpak().set_fi_s( mis.get_fast_item_s() );
				}
				
				break;
			default:
				break;
			}
			
			if(pdata.check_lead()){
				lead_index=ct;
				dummy.get_wpak().active_LEAD();
			}
			members.add(dummy);
			ct++;
		}
		
		
		team = new Team();
		team.set_members(members);
		// Throws if no entry had the lead flag, because lead_index is still -1.
		team.set_lead(  members.get(lead_index) );
		
		// The team side comes from the first member only.
		team.set_fside( members.get(0).get_fside() );
		
		return team;
	}



	/**
	 * Returns the list position of the first dummy whose member id equals ai_dummy's target id.
	 * For example, a target id matching the third entry returns 2.
	 */
	public int detect_OLD_fellow(Dummy ai_dummy, ArrayList <Dummy> lined_foe_s) {
		
		int ct =0;
		for(Dummy dsolo : lined_foe_s){
			if(ai_dummy.get_TARG_id()==dsolo.get_MEMBER_id()){
				return ct;
			}
			ct++;
		}
		// not found
		return -16;
	}

	/**
	 * True as soon as any ops member's destination is the same object (==) as the block's
	 * ninesome, without checking the rest.
	 */
	public boolean check_DESTI_conflit(Team ops, Block sim_block) {
		for(Dummy dsolo : ops.get_members()){
			if(dsolo.get_wpak().get_desti_NINE() == sim_block.get_ninesome()){
				return true;
			}
		}
		
		return false;
	}

	
	
	/**
	 * Linear scan by store id that returns the first match or null.
	 */
	public Dummy find_people_in_team(Team team, int sid) {
		for(Dummy solo : team.get_members()){
			if(solo.get_STORE_id()==sid)
				return solo;
		}
		return null;
	}

	
	/**
	 * Matches cells by == and returns the first occupant found, or null.
	 */
	public Dummy get_dummy_with_NINESOME(Team team, NINE_GRID nine_pos) {
		for(Dummy solo : team.get_members()){
			if(solo.get_NINESOME() == nine_pos)
				return solo;
		}
		return null;
	}



	/**
	 * Returns null both when the fighter has no locked cell and when no member of target_team
	 * stands on it.
	 */
	public Dummy get_locked_target(Dummy fighter, Team target_team) {
		NINE_GRID locked_NINESOME = fighter.get_bpak().get_locked_NINESOME();
		if(locked_NINESOME !=null){
			for(Dummy solo : target_team.get_members()){
				if(solo.get_NINESOME()==locked_NINESOME) return solo;
			}
			return null;
		}else{
			return null;
		}

	}

	
	private void init_tools() {
		_t = Debug_tracker.get_instance();
		_r = new Random();
		
		_mana_dummy = Dummy_mana.get_instance();
		_mana_block = Block_mana.get_instance();
	}
	
	
	public void override_creature_HP(Dummy creature, int hp){
		// Passes hp as both arguments of set_hp.
		creature.get_cpak().set_hp(hp, hp);
	}

	public void restore_stamina(Team atk_team, Team def_team)
	{
		restore_stamina_solo(atk_team);
		restore_stamina_solo(def_team);
	}

	/**
	 * A null team or a null member is skipped. Only ALIVE members get full stamina, and all other
	 * vital states are left unchanged.
	 */
	private void restore_stamina_solo(Team team) {
		if(team==null)
			return;
		
		for(Dummy solo: team.get_members()){
			if(solo==null)
				continue;
			
			switch(solo.check_VITAL()){
			case ALIVE:
				solo.get_cpak().stami_full();
				break;
			default:
				
			}
		}
	}


	/**
	 * Call once per step. Each call adds 1 to the indicator's x and moves cur_dis to the target
	 * scaled by x/y. With target (10,6) and indicator (1,4), cur_dis becomes (2,1), because the
	 * code multiplies before the integer division. Once the indicator reports full, cur_dis is set
	 * to the exact target and the call returns true.
	 */
	public boolean team_project(Dual cur_dis,
			Dual targ_dis, Dual indicator) {
		int x =targ_dis.get_x(), y=targ_dis.get_y();
		indicator.incre_x(1);
		if(indicator.check_full()){
			cur_dis.set_x(x);
			cur_dis.set_y(y);
			
			return true;
		}else{
			cur_dis.set_x(x*indicator.get_x()/indicator.get_y());
			cur_dis.set_y(y*indicator.get_x()/indicator.get_y());
			return false;
		}
	}


	public void reset_impact_res_team(Team any_party) {
		for(Dummy solo: any_party.get_members()){
			solo.get_bpak().reset_impact_res();
		}
	}



	/**
	 * Replaces _impact_t with the member ids of IMPACTING members on each side.
	 */
	public void encap_IMPACT_t(Team party, Team ops_party ){
		TreeMap<Field_role, ArrayList<Integer>> impact_dummy_id_t = new TreeMap<Field_role, ArrayList<Integer>>();
		impact_dummy_id_t.put(Field_role.OWN, this.gather_IMPACT_id_s(party));
		impact_dummy_id_t.put(Field_role.FOE, this.gather_IMPACT_id_s(ops_party));
		_impact_t = impact_dummy_id_t;
		// Each side's victims are the ids that the other side's impactors hit.
		_victim_t = new TreeMap<Field_role, ArrayList<Integer>>();
		_victim_t.put(Field_role.OWN, gather_VICTIM_id_s(ops_party));
		_victim_t.put(Field_role.FOE, gather_VICTIM_id_s(party));
	}

	/**
	 * Takes the victim id of each impacting member without filtering it, so a -64 value, which
	 * find_HURT_s skips, is kept here as it is.
	 */
	private ArrayList<Integer> gather_VICTIM_id_s(Team any_party) {
		ArrayList<Integer> victim_id_s = new ArrayList<Integer>();
		for(Dummy isolo: find_IMPACT_s(any_party)){
			victim_id_s.add( isolo.get_vic_id() );
		}
		return victim_id_s;
	}

	/**
	 * find_IMPACT_s returns a new list, so appending the ops impactors does not change any team.
	 * The first ArrayList is discarded.
	 */
	public ArrayList<Dummy> collect_impact_s(Team party, Team ops_party){
		ArrayList<Dummy> impact_s = new ArrayList<Dummy>();
		impact_s = find_IMPACT_s(party);
		impact_s.addAll( find_IMPACT_s(ops_party));
		return impact_s;
	}
	
	/**
	 * Returns party members hit by ops impactors, followed by ops members hit by party impactors.
	 */
	public ArrayList<Dummy> collect_hurt_s(Team party, Team ops_party, 
			ArrayList<Dummy> impact_s ){
		ArrayList<Dummy> hurt_s = new ArrayList<Dummy>();
		hurt_s = find_HURT_s(party, impact_s);
		hurt_s.addAll( find_HURT_s(ops_party, impact_s));
		return hurt_s;
	}

	/**
	 * Impactors on ops' own side are skipped, so only hits from the other side count. A victim hit
	 * by two impactors is added twice.
	 */
	private ArrayList<Dummy> find_HURT_s(Team ops,
			ArrayList<Dummy> impact_s) {
		ArrayList<Dummy> hurt_s = new ArrayList<Dummy>();
		int victim_mid;
		for(Dummy isolo: impact_s){
			if(isolo.get_fside() == ops.get_fside())
				continue;
			
			victim_mid = isolo.get_vic_id();
			if(victim_mid==-64)
				continue;
			
			hurt_s.add( ops.get_member_MID(victim_mid) );
		}
		
		return hurt_s;
	}

	/**
	 * Returns members whose combat state is IMPACTING, in team order.
	 */
	private ArrayList<Dummy> find_IMPACT_s(Team any_party) {
		ArrayList<Dummy> impact_s = new ArrayList<Dummy>();
		for(Dummy dsolo: any_party.get_members()){
			switch(dsolo.get_cw_state()){
			case IMPACTING:
				impact_s.add(dsolo);
				break;
			default:
			}
		}
		
		return impact_s;
	}


	/**
	 * Same filter as find_IMPACT_s, but it collects member ids instead of Dummy objects.
	 */
	private ArrayList<Integer> gather_IMPACT_id_s(Team any_party) {
		ArrayList<Integer> party_id_s = new ArrayList<Integer>();
		for(Dummy solo : any_party.get_members()){
			switch(solo.get_cw_state()){
			case IMPACTING: 
				party_id_s.add( solo.get_MEMBER_id() );
				break;
			default://nothing
			}
		}
		
		return party_id_s;
	}
	
	/**
	 * For each side, the target of each impactor on the opposing team gets the impactor's member
	 * id added to its hostile list. When the target lookup gives null, the push is skipped.
	 */
	private void push_atker_to_targ_hostile_list(Team party, Team enemy_party, TreeMap<Field_role, ArrayList<Integer>> impact_dummy_id_s){
		Team atk_team=null, targ_team=null;
		Dummy atkr, targ;
		
		for(Field_role fsolo: impact_dummy_id_s.keySet()){
			ArrayList<Integer> impact_s = impact_dummy_id_s.get(fsolo);
			switch(fsolo){
			case OWN:
				atk_team = party; targ_team=enemy_party;
					break;
				case FOE:
					atk_team = enemy_party; targ_team=party;
					break;
				default://nothing
			}
			
			for(Integer mid: impact_s ){
				atkr = atk_team.get_member_MID( mid );
				// The attacker is not null-checked, so each id in the tree must exist in atk_team.
				targ = targ_team.get_member_MID( atkr.get_TARG_id() );
				
				if(targ!=null)
					targ.get_wpak().push_hostile_id( mid );
			}
		}
	}


	/**
	 * Resolves ids to Dummy objects side by side in the tree's key order. OWN ids are looked up in
	 * party and FOE ids in enemy_party.
	 */
	public ArrayList<Dummy> exchange_dummy(TreeMap<Field_role, ArrayList<Integer>> any_dmid_tree,
			Team party, Team enemy_party) {
		ArrayList<Dummy> dummy_s =new ArrayList<Dummy>();
		ArrayList<Integer> any_dmid_s = new ArrayList<Integer>();
		for(Field_role side: any_dmid_tree.keySet()){
			any_dmid_s = any_dmid_tree.get(side);
			switch (side){
			case OWN:
				for( Integer player_dmid: any_dmid_s){
					dummy_s.add( party.get_member_MID( player_dmid ));
				}
				break;
			case FOE:
				for( Integer player_dmid: any_dmid_s){
					dummy_s.add( enemy_party.get_member_MID( player_dmid ));
				}
				break;
				default:
			}
		}
		
		return dummy_s;
	}


	/**
	 * Merges the just-moved members of both teams, party first. The capacity hint 3 only sets the
	 * starting size.
	 */
	public ArrayList<Dummy> collect_BOTH_just_move(Team party, Team ops_party) {
		ArrayList<Dummy> just_moved = new ArrayList<Dummy>(3);
		just_moved.addAll( gather_JUST_move(party) );
		just_moved.addAll( gather_JUST_move(ops_party));
		return just_moved;
	}


	private ArrayList<Dummy> gather_JUST_move(Team party) {
		ArrayList<Dummy> just_moved = new ArrayList<Dummy>(1);
		
		for(Dummy dsolo: party.get_members()){
			if ( dsolo.get_bpak().check_mov_ON() ){
				// Clearing the flag means each move is reported once, so a second call returns
				// nothing until the flag is set again.
				dsolo.get_bpak().shut_mov_ON();
				just_moved.add(dsolo);
			}
		}
		return just_moved;
	}


	/**
	 * The order matters: encap_IMPACT_t must fill _impact_t before the hostile push and the id
	 * mapping read it. The call also replaces _victim_t for gather_regu_keepers.
	 */
	public ArrayList<Dummy> gather_impact_dummy_s(Team party, Team ops_party) {
		encap_IMPACT_t(party, ops_party);
		push_atker_to_targ_hostile_list(party, ops_party, _impact_t);
		return exchange_dummy(_impact_t, party, ops_party);
	}


	public ArrayList<Dummy> gather_regu_keepers(Team party, Team ops_party) {
		// All three trees must already be filled: _whole_t by encap_whole_tree, and _impact_t and
		// _victim_t by gather_impact_dummy_s.
		TreeMap<Field_role, ArrayList<Integer>> regu_keeper_t = 
				encap_regular_KEEPER_t(_impact_t, _victim_t, _whole_t);
		return exchange_dummy(regu_keeper_t, party, ops_party);
	}


	/**
	 * Returns -1 for a team with no members.
	 */
	public int get_max_MID(Team party) {
		int max_mid=-1;
		for(Dummy dsolo: party.get_members()){
			if(dsolo.get_MEMBER_id()> max_mid){
				max_mid= dsolo.get_MEMBER_id();
			}
		}
		
		return max_mid;
	}


	/**
	 * Stores every member id of each team, in team order, under OWN for party and FOE for
	 * enemy_party.
	 */
	public void encap_whole_tree(Team party, Team enemy_party) {
		TreeMap<Field_role, ArrayList<Integer>>  whole_tree=new TreeMap<Field_role, ArrayList<Integer>>();
		ArrayList<Integer> tempo_list = new ArrayList<Integer>();
		for(Dummy solo: party.get_members()){
			tempo_list.add( solo.get_MEMBER_id());
		}
		whole_tree.put(Field_role.OWN, tempo_list);
		tempo_list = new ArrayList<Integer>();
		for(Dummy solo: enemy_party.get_members()){
			tempo_list.add( solo.get_MEMBER_id());
		}
		whole_tree.put(Field_role.FOE, tempo_list);
		
		_whole_t = whole_tree;
	}


	/**
	 * For each side in whole_tree, keeps the ids that are neither impacting nor listed as victims
	 * for that side. For example, OWN whole [0,1,2], impact [1] and victim [2] give keepers [0].
	 * impact_tree and victim_tree must hold every side key of whole_tree, or contains is called on
	 * null.
	 */
	public TreeMap<Field_role, ArrayList<Integer>> 
	encap_regular_KEEPER_t(TreeMap<Field_role, ArrayList<Integer>> impact_tree, 
							TreeMap<Field_role, ArrayList<Integer>> victim_tree,
							TreeMap<Field_role, ArrayList<Integer>> whole_tree) {
		
		TreeMap<Field_role, ArrayList<Integer>> keeper_tree = new TreeMap<Field_role, ArrayList<Integer>>();
		
		for(Field_role side : whole_tree.keySet()){
			ArrayList<Integer> keeper_s =new ArrayList<Integer>();
			ArrayList<Integer> any_party_id_s = whole_tree.get(side);
			for(Integer id : any_party_id_s){
				ArrayList<Integer> impact_s = impact_tree.get(side);
				ArrayList<Integer> new_victim_s = victim_tree.get(side);
				
				if( !impact_s.contains(id) 
						&& !new_victim_s.contains(id) ){
					keeper_s.add(id);
				}
			}
			keeper_tree.put(side, keeper_s);
		}
		
		return keeper_tree;
	}


	/**
	 * Summoning in or out makes a target unpickable in find_leftright_foe.
	 */
	private boolean special_be_PICKED_state_JUMP(Dummy dummy) {
		switch(dummy.get_cw_state()){
		case SUMM_IN:
		case SUMM_OUT: return true;
		default:return false;
		}
	}


	/**
	 * Returns the first target in the same column that is vital, engageable, not behind ai_dummy
	 * and exactly one row ahead. Ahead is y+1 for OWN and y-1 for FOE, so an OWN dummy at (2,3)
	 * picks a target at (2,4). Returns null if none qualifies.
	 */
	public Dummy find_leftright_foe(ArrayList<Dummy> targ_s, Dummy ai_dummy) {
		Dual tnine;
		Dual npos = ai_dummy.get_NINESOME().get_nine_pos();
		
		for(Dummy targ : targ_s){
			if( special_be_PICKED_state_JUMP(targ) || 
					!_mana_block.check_VITAL_acc(targ)){
				continue;
			}
			
			tnine= targ.get_NINESOME().get_nine_pos();
			if( tnine.get_x()== npos.get_x() 
					&& ! _mana_dummy.check_backward_foe( ai_dummy, tnine)
					&& _mana_dummy.check_dummy_can_engaged(targ)   ){
				switch(ai_dummy.get_wpak().get_fside()){
					case OWN:
						if ( tnine.get_y()== npos.get_y()+1 )
							return targ;
						break;
					case FOE: if ( tnine.get_y()== npos.get_y()-1 )
						return targ;
						break;
					default: 
				}
			}
		}
		
		
		return null;
	}


	/**
	 * True when any IMPACTING ops member's victim id equals this dummy's wpak member id.
	 */
	public boolean find_targeting_me(Dummy ai_dummy,
			Team ops_team) {
		int self_mem_id = ai_dummy.get_wpak().get_member_id();
		ArrayList<Integer> impact_s = this.gather_IMPACT_id_s(ops_team);
		Dummy foe;
		for(Integer mid : impact_s){
			foe = ops_team.get_member_MID(mid);
			if(foe.get_vic_id()==self_mem_id)
				return true;
		}
		return false;
	}


	/**
	 * Decides only by member id 0 and does not read the lead flag.
	 */
	public boolean is_leader(Dummy dummy) {
		if(dummy.get_wpak().get_member_id()== 0 ){
			return true;
		}
		return false;
	}


	/**
	 * Collects live ops members whose member id matches the action pack's target id. DEAD and
	 * DYING members are skipped, and an empty list means no live match.
	 */
	public ArrayList<Dummy> get_target_dummy(Dummy act_dummy, Team ops_team) {
		ArrayList<Dummy> targ_dummy_s = new ArrayList<Dummy>();
		int real_targ_id =  act_dummy.get_aipk().get_actpak().get_target_id();
		for(Dummy foe :ops_team.get_members() ){
			switch( foe.check_VITAL()){
			case DEAD: case DYING:continue;
			default://nothing
				if( real_targ_id == foe.get_MEMBER_id()  ){
					targ_dummy_s.add(foe);
				}
			}
		}
		return targ_dummy_s;
	}


	/**
	 * Members whose target id passes check_MID_valid are left alone. For the others,
	 * clean_up_TARG_id gets the ops member found at that id.
	 */
	public void clean_TARG(Team party, Team ops) {
		Dummy asolo, targ;
		for(Dummy dsolo: party.get_members()){
			if( _mana_dummy.check_MID_valid(dsolo.get_TARG_id()) ) 
				continue;

			
			asolo = dsolo;
			targ = ops.get_member_MID(dsolo.get_TARG_id());
			_mana_dummy.clean_up_TARG_id(asolo, targ);
		}
	}

	/**
	 * First unlinks every adversary targeting dsolo, then clears the aggro of dsolo's own target.
	 * reset_aggr reads dsolo's target id, so it has to run before reset_TARG_id clears it.
	 */
	public void break_TARG_all_battle_relationship(Team adver,
					Dummy dsolo){
		
		for(Dummy possible_ennemy : adver.get_members()){
			if(check_being_targeted(possible_ennemy, dsolo)){
				_mana_dummy.reset_BOTH_mid(possible_ennemy, dsolo);
			}
		}
		reset_aggr(adver, dsolo);
		
		dsolo.reset_TARG_id();
	}

	/**
	 * A target id of -64 returns early and skips the aggro reset.
	 */
	private void reset_aggr(Team adver, Dummy dsolo) {
		int targ_id = dsolo.get_TARG_id();
		if(targ_id==-64)
			return;
		
		
		Dummy targ =  adver.get_member_MID( dsolo.get_TARG_id());
		targ.get_actpak().reset_aggre_id();
	}


	/**
	 * An empty block gives null. Otherwise the OWN-side team is set as the player, and the block
	 * member's side picks the team that holds its mid.
	 */
	public Dummy get_dummy_from_ANY_team(Block bsolo, Team party, Team ops_party) {
		if(bsolo.check_self_empty())
			return null;
		
		Team the_player, the_foe;
		if(party.get_fside()==Field_role.OWN){
			the_player=party; the_foe=ops_party;
		}else{
			the_player=ops_party; the_foe=party;
		}
		
		Team self_team = this.get_ANY_team(the_player, the_foe, bsolo.get_member_fside(), Field_role.OWN);
		
		return self_team.get_member_MID( bsolo.get_mid() ); 
	}


	/**
	 * Resolves a team relative to self_side. For example, FOE with wanted OWN returns ops_party,
	 * and OWN with wanted FOE also returns ops_party. Any other combination returns null.
	 */
	public Team get_ANY_team(Team party, Team ops_party,
			Field_role self_side, Field_role wanted) {
		switch(self_side){
		case FOE:
			switch(wanted){
				case OWN: return ops_party;
				case FOE: return party;
				default://nothing
			}
			break;
		case OWN:
			switch(wanted){
				case OWN: return party;
				case FOE: return ops_party;
				default://nothing
			}
			break;
		default://nothing
		}
		return null;
	}
	
	private boolean check_being_targeted(Dummy suspect, Dummy targ){
		if( suspect.get_TARG_id() == targ.get_MEMBER_id() )
			return true;
		else
			return false;
	}


	/**
	 * Decided by the first member whose side is OWN or FOE. An empty team gives false.
	 */
	public boolean detect_OPS_party(Team any_party) {
		for(Dummy dsolo: any_party.get_members()){
			switch(dsolo.get_wpak().get_fside()){
			case OWN: return false;
			case FOE: return true;
			default:
			}
		}
		return false;
	}


	/**
	 * Dead members of both teams go in first. push_OWN returns the foes facing an attacking player
	 * member, and push_FOE needs that list, so it must run second.
	 */
	public TreeMap<Dual, ArrayList<Layer_unit>> gen_CW_layer(Team party, Team ops,
			TreeMap<NINE_LINE, ArrayList<Block>> nineblocks_t) {
		TreeMap<Dual, ArrayList<Layer_unit>> layer_t = new TreeMap<Dual, ArrayList<Layer_unit>>();
		
		
		this.push_DEAD_PEOPLE( party , layer_t );
		this.push_DEAD_PEOPLE( ops , layer_t );
		
		
		ArrayList<Dummy> paired = 
				push_OWN(party , ops , layer_t, nineblocks_t);
		
		
		push_FOE(party , ops , layer_t , paired );
		
		 
		return layer_t;
	}

	private void push_DEAD_PEOPLE(Team any , TreeMap<Dual, ArrayList<Layer_unit>> layer_t ) {
		for(Dummy dsolo: any.get_members()){
			switch(dsolo.check_VITAL()){
			case DYING: case DEAD: 
			case S_OUT: kickin_Layer_UNIT(LAYER_micro.DEAD_PEOPLE , dsolo , layer_t );
				break;
			default: 
			}
		}
	}

	/**
	 * Skips non-living foes. A paired foe goes to BACK. Other foes go to FRONT while attacking or
	 * impacting, and to BACK otherwise.
	 */
	private void push_FOE(Team party, Team ops, 
			TreeMap<Dual, ArrayList<Layer_unit>> layer_t,
			ArrayList<Dummy> paired) {
		for(Dummy dsolo: ops.get_members()){
			switch(dsolo.check_VITAL()){
			case DYING: case DEAD: case S_OUT:continue;
			default://nothing
			}
			
			if(_mana_dummy.check_DUMMY_in_list(dsolo, paired)){
				kickin_Layer_UNIT(LAYER_micro.BACK , dsolo , layer_t);
				continue;
			}
			
			switch(dsolo.get_cw_state()){
			case ATKING: case IMPACTING:
				kickin_Layer_UNIT(LAYER_micro.FRONT , dsolo , layer_t);
				break;
			default: 
				kickin_Layer_UNIT(LAYER_micro.BACK , dsolo , layer_t);
				break;
				
			}
		}
		
	}

	/**
	 * Attacking or impacting members always go to FRONT, and their target joins the paired list
	 * only when check_FACED holds. Other members go to FRONT at the border, when the faced block
	 * is empty or when it holds an OWN member. They go to BACK only when the foe in the faced
	 * block is attacking or impacting.
	 */
	private ArrayList<Dummy> push_OWN(Team party, Team ops,
			TreeMap<Dual, ArrayList<Layer_unit>> layer_t, TreeMap<NINE_LINE, ArrayList<Block>> nineblocks_t) {
		ArrayList<Dummy> paired_foe=new ArrayList<Dummy>();
		
		for(Dummy own_solo: party.get_members()){
			switch(own_solo.check_VITAL()){
			case DYING: case DEAD: case S_OUT:continue;
			default://nothing
			}
			
			int vic_id = own_solo.get_TARG_id();
			
			switch(own_solo.get_cw_state()){
			case ATKING: case IMPACTING:
				if( vic_id==-64){
					kickin_Layer_UNIT(LAYER_micro.FRONT , own_solo , layer_t);
					continue;
				}
				
				// This lookup runs only after the -64 check above, so a member with no target
				// never reaches it.
				Dummy vic = ops.get_member_MID( own_solo.get_TARG_id());
				if(_mana_block.check_FACED( own_solo.get_NINESOME() ,
						vic.get_NINESOME()  ) ){
					
					kickin_Layer_UNIT(LAYER_micro.FRONT , own_solo , layer_t);
					paired_foe.add(vic);
				}else{
					kickin_Layer_UNIT(LAYER_micro.FRONT , own_solo , layer_t);
				}
				break;
				
				
			default://nothing
				if( _mana_block.check_BORDER(own_solo) ){
					kickin_Layer_UNIT(LAYER_micro.FRONT , own_solo , layer_t);
					continue;
				}
				
				Block fblock = _mana_block.get_faced_block(own_solo, nineblocks_t);
				
				if(fblock.check_self_empty()){
					
					kickin_Layer_UNIT(LAYER_micro.FRONT , own_solo , layer_t);
					continue;
				}
				
				if(fblock.get_member_fside() == Field_role.OWN){
					kickin_Layer_UNIT(LAYER_micro.FRONT , own_solo , layer_t);
					continue;
				}
				
				Dummy faced_foe = ops.get_member_MID(fblock.get_mid());
				switch(faced_foe.get_cw_state()){
				case ATKING: case IMPACTING:
					kickin_Layer_UNIT(LAYER_micro.BACK , own_solo , layer_t);
					break;
				default: 
					kickin_Layer_UNIT(LAYER_micro.FRONT , own_solo , layer_t);
					break;
				}
				
				break;
			}
		}
		
		return paired_foe;
	}

	/**
	 * Scans the cells in key order and keeps the D_index of each unit with the given micro layer.
	 */
	private ArrayList<D_index> get_LAYER(LAYER_micro micro, TreeMap<Dual, ArrayList<Layer_unit>> layer_t ){
		ArrayList<D_index> layer_index=new ArrayList<D_index>();
		for(Dual ninepos: layer_t.keySet()){
			for(Layer_unit l_unit: layer_t.get(ninepos)){
				if(l_unit.get_layer_micro()==micro){
					layer_index.add(l_unit.get_din());
				}
			}
		}
		
		return layer_index;
	}

	public ArrayList<Dummy> convert_LAYER_AIO(TreeMap<Dual, ArrayList<Layer_unit>> layer_t, Team party, Team ops){
		ArrayList<D_index> all_layer_DIN_s = gather_all_layer_DIN(layer_t);
		return convert_LAYER_DIN_2_DUMMY(party, ops, all_layer_DIN_s);
	}

	/**
	 * Puts DEAD_PEOPLE first, then BACK, then FRONT, so front units end up last in the flattened
	 * list.
	 */
	private ArrayList<D_index> gather_all_layer_DIN(TreeMap<Dual, ArrayList<Layer_unit>> layer_t) {
		ArrayList<D_index> all_LAYER_s=new ArrayList<D_index>();
		all_LAYER_s = this.get_LAYER(LAYER_micro.DEAD_PEOPLE, layer_t);
		all_LAYER_s.addAll( this.get_LAYER(LAYER_micro.BACK, layer_t) );
		all_LAYER_s.addAll( this.get_LAYER(LAYER_micro.FRONT, layer_t) );
		
		return all_LAYER_s;
	}

	
	/**
	 * OWN indexes resolve in party and FOE indexes in ops. Other sides are dropped.
	 */
	private ArrayList<Dummy> convert_LAYER_DIN_2_DUMMY(Team party, Team ops, ArrayList<D_index> all_layer_DIN_s) {
		ArrayList<Dummy> all_dummy_s=new ArrayList<Dummy>();
		for(D_index din: all_layer_DIN_s){
			switch(din.get_fside()){
			case OWN: all_dummy_s.add( party.get_member_MID(din.get_mid() ));
				break;
			case FOE: all_dummy_s.add( ops.get_member_MID(din.get_mid() ));
				break;
			default:
			}
		}
		return all_dummy_s;
	}

	
	

	/**
	 * Appends a unit to the list for the dummy's cell and creates that list the first time the
	 * cell is used. Several units can share a cell.
	 */
	private void kickin_Layer_UNIT(LAYER_micro micro, Dummy dsolo, 
			TreeMap<Dual, ArrayList<Layer_unit>> layer_t) {
		Dual ninepos = dsolo.get_NINESOME().get_nine_pos();
		ArrayList<Layer_unit> csolo = layer_t.get(ninepos);
		if( csolo==null){
			csolo = new ArrayList<Layer_unit>();
			csolo.add( new Layer_unit(micro , new D_index(dsolo)));
			layer_t.put( ninepos, csolo);
		}else{
			csolo.add( new Layer_unit(micro , new D_index(dsolo)));
		}
	}


	public ArrayList<Dummy> convert_TEAM_to_dummy_s(Team party, Team ops) {
		ArrayList<Dummy> all_staff=new ArrayList<Dummy>();
		all_staff.addAll(party.get_members());
		all_staff.addAll(ops.get_members());
		return all_staff;
	}

/**
 * Groups each team by cell and returns all FOE members before all OWN members.
 */
public ArrayList<Dummy>	gen_LAYER_list(Team party, Team ops, 
			TreeMap<NINE_LINE, ArrayList<Block>> nineblocks_t)
	{
		TreeMap<Dual, ArrayList<Dummy>> layer_OWN_t = new TreeMap<Dual, ArrayList<Dummy>>();
		TreeMap<Dual, ArrayList<Dummy>> layer_FOE_t = new TreeMap<Dual, ArrayList<Dummy>>();
		ArrayList<Dummy> dummy_s = new ArrayList<Dummy>();
		
		push_team_into_layer(layer_OWN_t, party);
		push_team_into_layer(layer_FOE_t, ops);
		
		dummy_s.addAll(convert_LAYER(layer_FOE_t, "FOE"));
		dummy_s.addAll(convert_LAYER(layer_OWN_t, "OWN"));
		
		return dummy_s;
	}
	


/**
 * Builds a cell-to-members map for one team, keeping team order inside each cell.
 */
private void push_team_into_layer(TreeMap<Dual, ArrayList<Dummy>> layer_t, Team any){
	ArrayList<Dummy> csolo=null;
	for(Dummy dsolo : any.get_members()){
		Dual ninepos = dsolo.get_NINESOME().get_nine_pos();
		csolo = layer_t.get(ninepos);
		if( csolo==null ){
			csolo= new ArrayList<Dummy>();
			layer_t.put(ninepos, csolo);
		}
		csolo.add(dsolo);
	}
}

// on shared cells, non-alive dummies come first, alive ones after
private ArrayList<Dummy> convert_LAYER(TreeMap<Dual, ArrayList<Dummy>> layer_t, String team_label) {
	// A cell with one member is added as it is, and not_dying is only created for cells with more
	// than one. For example, a cell holding [alive A, dead B] gives B then A.
	ArrayList<Dummy> dummy_s = new ArrayList<Dummy>();
	ArrayList<Dummy> not_dying = null;
	for(Dual key : layer_t.keySet()){
		ArrayList<Dummy> csolo = layer_t.get(key);
		int csize = csolo.size();
		if(csize>1){
			not_dying = new ArrayList<Dummy>();
		}
		
		for(Dummy dsolo : csolo){
			if(csize>1){
				switch(dsolo.check_VITAL()){
				case ALIVE: not_dying.add(dsolo); continue;
				default: 
				}
			}
			
			dummy_s.add(dsolo);
		}
		
		if(csize>1){
			dummy_s.addAll(not_dying);
		}
	}
	
	// Logs the flattened count for the given side label.
	_t.echo_lupo(this, team_label+" CONVERTED dummy_s size ="+dummy_s.size());

	return dummy_s;
}







	
	/**
	 * Echoes the state, target and any combat screw indicator of each member whose dummy id equals
	 * did.
	 */
	public void debug_SPECIAL_dummy(Team party, int did ){
		String s = "SPE: ";
		for(Dummy dsolo: party.get_members()){
			if( dsolo.get_DUMMY_id()== did ){
				s+= dsolo.debug_cw_state_simple();
				s+=", TARG="+dsolo.get_TARG_id();
				if( dsolo.get_wpak().get_combat_screw()!=null){
					s+=", SCREW: "+dsolo.get_wpak().get_combat_screw().get_INDICATOR();
				}
				s+="\n";
				_t.echo_lupo(this,s);
			}
		}
	}
	
	/**
	 * With cap_only set, only the lead's war state is echoed.
	 */
	public void debug_team(Team party, boolean cap_only){
		if(cap_only){
			_t.echo_lupo(this, party.get_lead().debug_war_state());
		}else{
			for(Dummy solo: party.get_members() ){
			_t.echo_lupo(this, solo.debug_war_state());
			}
		}
	}
	
	/**
	 * Echoes every member's destination debug line in one block.
	 */
	public void debug_team_desti(Team party){
		String s="";
		for(Dummy dsolo : party.get_members()){
			s+="LUPO "+dsolo.debug_DESTI_ORI()+"\n";
		}
		
		_t.echo_lupo(this,"LUPO DEBUG TEAM \n"+s);
	}

	/**
	 * Clears the aggro id of every ops member whose aggro points at the removed dummy's member id.
	 */
	public void clean_VICTIM_s_memory(Team ops_team, Dummy rip_dummy)
	{

		for(Dummy foe : ops_team.get_members()){
			if(foe.get_aipk().get_actpak().get_aggre_id() == rip_dummy.get_MEMBER_id()){
				foe.get_aipk().get_actpak().reset_aggre_id();
			}
		}
		
		
	}

}
