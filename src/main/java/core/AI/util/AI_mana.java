/*
 * Drives one decision pass of game AI for both teams on a grid of blocks grouped by line.
 * inject_AI_both_team runs inject_AI_team over the player team, then over the foe team. In each
 * pass, every member that is alive, accepted by acc_AI and not the player captain first gets a
 * cooldown-based gross decision. It then gets a reading of the block it faces, and from that an
 * offensive or move decision written into its actpak. Foe movers then get random destination
 * blocks with reservations and paired movement locks, and refine_AI_AIO later turns melee or
 * shooting decisions into a combo taken from each dummy's combo list; the foe captain also runs a
 * crisis check whose on/off state lives in two flags shared across calls.
 */
package core.AI.util;

import static core.AI.cons.AI_cons.MIN_BLOCK_TRIGGER;
import static core.AI.cons.AI_cons.MIN_MEMBER_TRIGGER;
import static core.persona.cons.Persona_const.CAP_CRISIS_ATK_CD;
import static core.persona.cons.Persona_const.CAP_CRISIS_MOVE_CD;

import constants.Pos_const.NINE_LINE;

import core.AI.cons.AI_cons.AI_GROSS_deci;
import core.AI.cons.AI_cons.AI_MELEE_deci;
import core.AI.cons.AI_cons.AI_MV_deci;
import core.AI.cons.AI_cons.AI_OFS_deci;
import core.AI.cons.AI_cons.AI_sight;
import core.AI.cons.AI_cons.HP_estim;
import core.AI.cons.AI_cons.WAR_behav;
import core.AI.cons.Micro_cons.BERZ_micro;
import core.AI.gen_model.Actpak;
import core.general.gen_model.Dual;
import core.general.util.Debug_tracker;
import core.persona.cons.Cryspak_const.METACOMBO_typ;
import core.persona.cons.Persona_const.Field_role;
import core.persona.model.Dummy;
import core.persona.model.Team;
import core.persona.util.Dummy_mana;
import core.persona.util.Team_mana;
import core.war.gen_model.Combo_data;
import core.war.model.Block;
import core.war.util.Block_mana;
import core.war.util.War_data;

import java.util.ArrayList;
import java.util.Random;
import java.util.TreeMap;

public class AI_mana
{
	/**
	 * Filled lazily by get_instance; every caller of get_instance shares this one object, so the
	 * crisis flags and the random generator below are shared too.
	 */
	public static AI_mana _instance = null;
	
	/**
	 * One generator serves every random pick here: hurt members, foes, destination blocks and
	 * combo indices.
	 */
	private Random _r;
	private Debug_tracker _t;
	
	private Team_mana _mana_team;
	private Dummy_mana _mana_dummy;
	private Block_mana _mana_block;
	
	private War_data _data_war;
	
	/**
	 * Crisis latch: set once the crisis alert has been injected, so crisis_proc does not inject it
	 * again until the crisis is undone.
	 */
	private boolean _echo_CAP_ON = false;
	/**
	 * Counterpart latch for leaving crisis; crisis_proc runs the undo only while this is false,
	 * then sets it and clears the ON latch.
	 */
	private boolean _echo_CAP_OFF = false;
	
	/**
	 * Creates the instance on the first call; later calls return the same object.
	 */
	public static AI_mana get_instance()
	{
		if(_instance == null)
			_instance = new AI_mana();
		return _instance;
	}
	
	public AI_mana()
	{
		init_tools();
	}

	/**
	 * Caches the random generator and the helper singletons; it runs from the constructor, so they
	 * are set before any other method is used.
	 */
	public void init_tools()
	{
		_r = new Random();
		_t = Debug_tracker.get_instance();
		_mana_team = Team_mana.get_instance();
		_mana_dummy =Dummy_mana.get_instance();
		_mana_block = Block_mana.get_instance();
		_data_war = War_data.get_instance();
	}
	
	/**
	 * Passes when the actual estimate level is at or below the threshold level, since lv < min+1
	 * equals lv <= min for ints; e.g. with a threshold level of 2, levels 0, 1 and 2 pass and 3
	 * fails.
	 */
	private boolean pass_detection(HP_estim estim_actual, HP_estim detection_min)
	{
		if(estim_actual.get_lv() < detection_min.get_lv()+1)
			return true;
		else
			return false;
	}
	
	/**
	 * Collects the indices of members whose HP estimate passes detection, then returns one of them
	 * uniformly at random, or null when none passes or the list is empty.
	 */
	public Dummy scan_hurts(ArrayList<Dummy> target_s, HP_estim detec_min)
	{
		ArrayList<Integer> hurt_s = new ArrayList<Integer>();
		
		int ct = 0;
		for(Dummy dummy:target_s)
		{
			if(pass_detection(dummy.get_wpak().get_hp_estim(), detec_min))
				hurt_s.add(ct);
			ct ++;
		}
		
		if(!hurt_s.isEmpty())
		{
			// The random value picks a position in hurt_s, and the entry stored there is the index
			// back into target_s.
			int lucky_guy = hurt_s.get(_r.nextInt(hurt_s.size()));
			return target_s.get(lucky_guy);
		}
		else
			return null;
	}
	
	/**
	 * Looks only at foes returned for the AI dummy's own line. Engageable foes that pass the
	 * dummy's hostile detection threshold form the pool, and a random one is returned; null comes
	 * back only when the line holds no foes at all.
	 */
	public Dummy pickup_lucky_foe(Team enemy_party, Dummy ai_dummy)
	{
		ArrayList<Dummy> lucky_s = new ArrayList<Dummy>();
		ArrayList<Dummy> lined_foeid_s = _mana_dummy.get_line_foe_s(enemy_party, ai_dummy.get_NINESOME().get_line(), ai_dummy.get_NINESOME());
		
		if(lined_foeid_s.isEmpty())
			return null;
		else
		{
			for(Dummy foe:lined_foeid_s)
			{
				if(!_mana_dummy.check_dummy_can_engaged(foe))
					continue;
				HP_estim tempo_hp_estim = foe.get_wpak().get_hp_estim();
				if(pass_detection(tempo_hp_estim, ai_dummy.get_aipk().get_detec_min_hostile()))
					lucky_s.add(foe);
			}
			// When no foe qualifies, any foe on the line may be picked, including ones that failed
			// the engage check.
			if(lucky_s.isEmpty())
			{
				return lined_foeid_s.get(_r.nextInt(lined_foeid_s.size()));
			}
			else
			{
				Dummy lucky_one = lucky_s.get(_r.nextInt(lucky_s.size()));
				_t.echo_gen(this, "atker="+ai_dummy.get_name()+"; luckies="+lucky_s.size()+"; lucky_one="+lucky_one);
				return lucky_one;
			}
		}
	}
	
	/**
	 * Scans the AI dummy's line for the foe with the smallest nine-position x, skipping foes
	 * behind it and foes that cannot be engaged, and returns that member from enemy_party, or
	 * null.
	 */
	public Dummy pickup_closest_foe(Team enemy_party, Dummy ai_dummy)
	{
		// 128 is the not-found marker tested at the end; any foe that wins replaces it with its
		// member id.
		int min_mid = 128;
		// Only x values below 32 can win; the strict comparison keeps the first foe seen on ties,
		// e.g. foes at x 3, 1, 1 give the first one at 1.
		Dual min_dual = new Dual(32, 0);
		
		//Default will be linear solo
		ArrayList<Dummy> lined_foeid_s = _mana_dummy.get_line_foe_s(enemy_party, ai_dummy.get_NINESOME().get_line(), ai_dummy.get_NINESOME());
		
		for(Dummy foe:lined_foeid_s)
		{
			Dual nine_pos_solo = foe.get_NINESOME().get_nine_pos();
			if(_mana_dummy.check_backward_foe(ai_dummy, nine_pos_solo))
				continue;
			if(!_mana_dummy.check_dummy_can_engaged(foe))
				continue;
			if(nine_pos_solo.get_x() < min_dual.get_x())
			{
				min_dual = nine_pos_solo;
				min_mid = foe.get_MEMBER_id();
			}
		}
		
		if(min_mid == 128)
			return null;
		else
			return enemy_party.get_member_MID(min_mid);
	}
	
	/**
	 * Looks for a party member whose HP estimate is at or below MID and, if one is found, returns
	 * a new medic action aimed at it; null means no member qualified.
	 */
	public Actpak gen_MILK_deci(Dummy ai_dummy, Team party)
	{
		Dummy milk_target = scan_hurts(party.get_members(), HP_estim.MID);
		//If we have target to heal
		if(milk_target != null)
			return new Actpak(ai_dummy, milk_target, AI_OFS_deci.ANY_MEDIC);
		else
			return null;
	}
	
	/**
	 * Any result from detect_OLD_fellow other than -16 keeps the actpak's current target and only
	 * switches its decision to shooting; -16 replaces the target with a random foe from the list.
	 */
	public void gen_SHOOTER_deci(Dummy ai_dummy, ArrayList<Dummy> lined_foe_s)
	{
		int lucky_index = _mana_team.detect_OLD_fellow(ai_dummy, lined_foe_s);
		if(lucky_index != -16)
			ai_dummy.get_aipk().get_actpak().set_OFN_deci(AI_OFS_deci.ANY_STG);
		else
		{
			Dummy lucky_foe = simple_picking_RANDOM_foe(lined_foe_s);
			ai_dummy.get_aipk().get_actpak().refresh_actpak(ai_dummy, lucky_foe, AI_OFS_deci.ANY_STG);
		}
	}
	
	/**
	 * Precondition: the list is not empty, since nextInt(0) throws; _ACT_proc checks this before
	 * calling. A single foe is returned without drawing.
	 */
	private Dummy simple_picking_RANDOM_foe(ArrayList<Dummy> lined_foe_s)
	{
		int size = lined_foe_s.size();
		switch(size)
		{
		case 1:
			return lined_foe_s.get(0);
		default:
			return lined_foe_s.get(_r.nextInt(size));
		}
	}
	
	//"Both" means AIO
	public void inject_AI_both_team(TreeMap<NINE_LINE,ArrayList<Block>> nineblocks_t)
	{
		// Player team first, with its returned list discarded; only the foe side goes on to
		// destination assignment.
		inject_AI_team(_data_war.get_team_ply(), _data_war.get_team_foe(), true, nineblocks_t);
		inject_FOE_AI(_data_war.get_team_ply(), _data_war.get_team_foe(), nineblocks_t);
	}
	
	//party is supposed to be player
	private void inject_FOE_AI(Team party, Team ops, TreeMap<NINE_LINE,ArrayList<Block>> nineblocks_t)
	{
		// Order matters: destinations and locks must exist before update_locked_passive_dummy
		// looks for locked members that still lack a destination.
		ArrayList<Dummy> foe_mv_s = inject_AI_team(party, ops, false, nineblocks_t);
		proc_ASSIGN_desti(foe_mv_s, party, ops, nineblocks_t);
		update_locked_passive_dummy(ops);
	}
	
	public void refine_AI_AIO(Team party, Team ops)
	{
		refine_AI(party);
		refine_AI(ops);
	}
	
	/**
	 * Finds members that hold a movement lock but no destination, such as occupiers locked by
	 * check_MV_lock. Each gets the current position of the member that match_dummy_with_DESTI
	 * returns for its square, plus a passive move decision.
	 */
	private void update_locked_passive_dummy(Team ops)
	{
		ArrayList<Dummy> passive_s = new ArrayList<Dummy>();
		//All dummys: their passive filed must be refreshed
		for(Dummy dsolo:ops.get_members())
		{
			//MV-locked, passive, desti-empty
			if(!dsolo.get_wpak().check_MV_locked() || dsolo.get_wpak().get_desti_NINE() != null)
				continue;
			passive_s.add(dsolo);
		}
		// Members are collected first and updated afterwards, so setting a destination here cannot
		// change which members the filter above selected.
		for(Dummy psolo:passive_s)
		{
			Dummy opener = _mana_dummy.match_dummy_with_DESTI(ops, psolo.get_NINESOME());
			psolo.get_wpak().set_desti_NINE(opener.get_NINESOME());
			psolo.get_actpak().set_MV_deci(AI_MV_deci.MOVE_PASSIVE);
		}
	}
	//"OPS exclusive"
	private void proc_ASSIGN_desti(ArrayList<Dummy> foe_MV_s, Team party, Team ops, TreeMap<NINE_LINE,ArrayList<Block>> nineblocks_t)
	{
		int mv_AI_size = 0;
		mv_AI_size = foe_MV_s.size();
		
		//All good-to-go dummys: assign code
		for(Dummy ai_dummy:foe_MV_s)
		{
			// Processed in list order; a dummy locked earlier in this loop makes a later dummy's
			// check_MV_lock fail if the later one picks its square.
			assign_DESTI(ai_dummy, party, ops, nineblocks_t);
		}
	}

	/**
	 * Builds one line per foe member with its position, lock state, destination and move decision,
	 * and logs them in a single call.
	 */
	@SuppressWarnings("unused")
	private void debug_ASSIGN(Team ops)
	{
		String s = "ASSIGNMENT: \n";
		String locked = "";
		
		for(Dummy dsolo:ops.get_members())
		{
			if(dsolo.get_wpak().check_MV_locked())
				locked  = "LOCKED";
			else
				locked = "FREE";
			s += dsolo.get_name() +" @"+dsolo.get_NINESOME() + " "+locked + ", D="+dsolo.get_wpak().get_desti_NINE()+", Deci="+dsolo.get_actpak().get_MV_deci()+"\n";
		}
		
		_t.echo_lupo(this, s+"\n");
	}
	
	public void debug_TEAM_AI(Team any_party)
	{
		String s = "AI_DG: ";
		for(Dummy dsolo:any_party.get_members())
		{
			Actpak act_pack = dsolo.get_aipk().get_actpak();
			s += dsolo.get_name() +"_"+act_pack.get_MV_deci() +"; ";
		}
		_t.echo_lupo(this, s);
	}
	
	//Check that at least one member has an AI decision
	public void check_AI(Team any_party)
	{
		// Only logs a warning when every member's actpak is null; no decision is changed.
		boolean at_least_one = false;
		for(Dummy dummy:any_party.get_members())
			if(dummy.get_aipk().get_actpak()!=null)
				at_least_one=true;
		if(!at_least_one)
			_t.echo_gen(this, "NO-ONE has AI decision???");
	}
	
	/**
	 * Only DYING and DEAD exclude a member; any other vital state lets the AI run.
	 */
	private boolean vital_AI_passed(Dummy member)
	{
		switch(member.check_VITAL())
		{
		case DYING:
		case DEAD:
			return false;
		default:
			return true;
		}
	}
	
	/**
	 * Always false for the foe team, so the foe captain is not skipped and can reach crisis_proc;
	 * on the player team, the member whose id equals lead_id is skipped.
	 */
	private boolean lead_checking(Dummy member, boolean is_player, int lead_id)
	{
		if(!is_player)
			return false;
		//We don't want Calptain
		if(member.get_wpak().get_member_id() == lead_id)
			return true;
		else
			return false;
	}
	
	private boolean foe_lead_checking(Dummy member, int foe_lead_id)
	{
		//We need Calptain to handle Crisis
		if(member.get_wpak().get_member_id() == foe_lead_id)
			return true;
		else
			return false;
	}
	
	/**
	 * States in which the dummy is mid-action; inject_AI_team skips the rest of its decision for
	 * these after _CD_proc has already run.
	 */
	private boolean special_state_JUMP(Dummy member)
	{
		switch(member.get_cw_state())
		{
		case ATKING:
		case IMPACTING:
		case HURTING:
		case RECOVERING:
		case SUMM_IN:
		case MOVING:
		case PRE_STG:
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * Turns crisis mode on when sensor_crisis fires and off when it clears, using the two latch
	 * fields so each transition's alert or undo is issued once rather than on every pass.
	 */
	private void crisis_proc(Team any_party, Team ops_party, Dummy dsolo, TreeMap<NINE_LINE,ArrayList<Block>> nineblocks_t)
	{
		boolean sensor = false;
		sensor = sensor_crisis(any_party, nineblocks_t);
		if(sensor)
		{
			if(!_echo_CAP_ON)
			{
				// !_echo_CAP_ON is always true inside this branch, so the alert is always sent
				// with echo set to true.
				inject_CRISIS_cap(any_party, ops_party, !_echo_CAP_ON);
				_echo_CAP_ON = true;
				_echo_CAP_OFF = false;
			}
		}
		else if(dsolo.get_wpak().get_cur_BERZ() != BERZ_micro.OFF)
		{
			// With no crisis sensed, berserk is switched OFF for this dummy so the undo step below
			// can be reached.
			dsolo.get_wpak().set_cur_BERZ(BERZ_micro.OFF);
		}
		
		// While berserk is still on, the undo step is skipped.
		if(dsolo.get_wpak().get_cur_BERZ() != BERZ_micro.OFF)
			return;
			
		if(!_echo_CAP_OFF)
		{
			_echo_CAP_OFF = true;
			_echo_CAP_ON = false;
			_mana_dummy.exe_UNDO_crisis(dsolo, _echo_CAP_OFF);
		}
	}
	
	/**
	 * Runs one decision pass over one team: party when is_player is true, else ops. It returns
	 * only the dummies whose move decision ended as MOVE_ANY or MOVE_BACK, for destination
	 * assignment.
	 */
	public ArrayList<Dummy> inject_AI_team(Team party, Team ops, boolean is_player,TreeMap<NINE_LINE,ArrayList<Block>> nineblocks_t)
	{
		// The lead id comes from the team being processed; it marks the captain to skip on the
		// player side and the member that runs the crisis handler on the foe side.
		int lead_id = (is_player ? party : ops).get_lead().get_wpak().get_member_id();
		
		//Fundamental data
        ArrayList<Dummy> members = null;
        ArrayList<Dummy> mv_dummy_s = new ArrayList<Dummy>();
        //Util variables
        AI_GROSS_deci gross_deci = null;
        boolean mv_ready = false;
        
        //Depending which type of AI team we're giving
        if(is_player)
			members = party.get_members();
		else
			members = ops.get_members();
		
        
        for(Dummy ai_dummy:members)
		{
			//Too bad, I guys are just dead
			if(!vital_AI_passed(ai_dummy))
				continue;
			//Skip captain
			if(lead_checking(ai_dummy, is_player, lead_id))
				continue;
			//Dormant
			if(!_mana_dummy.acc_AI(ai_dummy))
				continue;
						
			// Runs before the busy-state skip below, so cooldowns still advance for dummies that
			// are mid-action.
			gross_deci = _CD_proc(ai_dummy);
			
			//Double-check if AIO unit is in melee condition, AKA MeleeAware
			if(!is_player)
			{
				//Section 1: Pre-MV
				switch(gross_deci)
				{
				case MOVE_ANY:
					// A foe already caught in melee gives up its move; PASS then leaves the choice
					// to Section 2, based on its offensive decision.
					if(ai_dummy.get_wpak().check_victim_MELEE())
						gross_deci = AI_GROSS_deci.PASS;
					break;
				}
			}
			
			//Skip dummies in a busy combat state
			if(special_state_JUMP(ai_dummy))
				continue;
			
			// lead_id here belongs to the foe captain, so only that member runs crisis_proc, once
			// per pass.
			if(!is_player && foe_lead_checking(ai_dummy, lead_id))
				crisis_proc(ops, party, ai_dummy, nineblocks_t);
			
			// Computed before the decision switch, so _ACT_proc and pre_MV_AI_proc read the same
			// sight; it can also store a boddy id on the actpak.
			AI_sight face_sight = face_SIGHT_proc(ai_dummy, nineblocks_t, party, ops);
			
			//Generate AI decision: section 1, at least passed
			switch (gross_deci)
			{
			case MOVE_ANY:
				ai_dummy.get_aipk().get_actpak().set_MV_deci(AI_MV_deci.MOVE_ANY);
				mv_dummy_s.add(ai_dummy);
				// A mover whose move cooldown is ready skips Section 2 and mv_proc_deci; its
				// destination is chosen later.
				continue;
			case ACT_ANY:
				_ACT_proc(ai_dummy, party, ops, nineblocks_t, face_sight);
				break;
			}
			
			//Section 2:
			//Dummies without an offensive decision may move
			switch(ai_dummy.get_aipk().get_actpak().get_OFN_deci())
			{
			// Reached after PASS and after ACT_ANY; only a dummy left with no offensive decision
			// is considered for a move, and only if its move cooldown is ready.
			case NONO:
				//If we're goona move?
				mv_ready = _mana_dummy.mv_READY_checking(ai_dummy);
				if(!mv_ready)
					continue;
				//For members who are gonna move; passed, tough
				pre_MV_AI_proc(ai_dummy, party, ops, nineblocks_t, face_sight);
				// pre_MV_AI_proc does not write STAY, so the dummy is listed only if its actpak
				// holds MOVE_BACK or MOVE_ANY at this point.
				switch(ai_dummy.get_aipk().get_actpak().get_MV_deci())
				{
				case MOVE_BACK:
				case MOVE_ANY:
					mv_dummy_s.add(ai_dummy);
					break;
				}
			}
		}
        
        return mv_dummy_s;
	}
	
	/**
	 * Writes the computed decision only when it is a move; STAY leaves whatever move decision the
	 * actpak already held.
	 */
	private void pre_MV_AI_proc(Dummy ai_dummy, Team any_party, Team ops_party, TreeMap<NINE_LINE,ArrayList<Block>> nineblocks_t, AI_sight face_sight)
	{
		AI_MV_deci mv_deci = mv_proc_deci(ai_dummy, any_party, ops_party, nineblocks_t, face_sight);

		switch(mv_deci)
		{
		case MOVE_BACK:
		case MOVE_ANY:
			ai_dummy.get_aipk().get_actpak().set_MV_deci(mv_deci);
			break;
		}
	}
	
	/**
	 * Sets the offensive decision from sight and behaviour: soldiers and tanks attack the faced
	 * foe or reset to NONO, while shooters and snipers target a foe in sight. Returns false when
	 * nothing offensive was set (NEXT_STEP, or no foe in sight) and true otherwise; other
	 * behaviours return true and change nothing.
	 */
	private boolean _ACT_proc(Dummy dsolo, Team any_party, Team ops_party, TreeMap<NINE_LINE,ArrayList<Block>> nineblocks_t, AI_sight sight)
	{
		AI_MELEE_deci mel_deci = melee_proc_deci(dsolo, nineblocks_t, any_party, ops_party, sight);
		WAR_behav behav = dsolo.get_wpak().get_wbehav();
		
		switch(behav)
		{
		case SOLDIER:
		case TANK:
			// No melee decision (a dead body ahead) leaves the actpak untouched, as below.
			if(mel_deci == null)
				return true;
			switch(mel_deci)
			{
			case ATK_FACE:
				// The faced block is looked up again to resolve the foe standing on it.
				Block fblock = _mana_block.get_faced_block(dsolo, nineblocks_t);
				Dummy luckyfoe = _mana_team.get_dummy_from_ANY_team(fblock, any_party, ops_party);
				gen_SIMP_solider_tank_act(dsolo, luckyfoe);
				return true;
			case NEXT_STEP:
				dsolo.get_aipk().get_actpak().refresh_actpak(dsolo, null, AI_OFS_deci.NONO);
				return false;
			default:
				return true;
			}
		case SHOOTER:
		case SNIPER:
			ArrayList<Dummy> lined_foe_s = _mana_dummy.gather_SIGHT_foe(dsolo, ops_party, behav);
			// With no foe in sight, the actpak is left as it was.
			if(lined_foe_s.isEmpty())
				return false;
			else
				gen_SHOOTER_deci(dsolo, lined_foe_s);
			break;
		}
		
		return true;
	}
	
	//This procedure is only for SOLO dummy
	private AI_MV_deci mv_proc_deci(Dummy ai_dummy, Team party, Team ops_party, TreeMap<NINE_LINE,ArrayList<Block>> nineblocks_t, AI_sight face_sight)
	{
		//Members who can move only
		//Check if we're facing aggressor dummy
		int agg_id = ai_dummy.get_aipk().get_actpak().get_aggre_id();
		
		//Gate 1: Our side test
		switch(ai_dummy.get_wpak().get_fside())
		{
		// Any field side other than OWN falls through to the later gates.
		case OWN:
			return AI_MV_deci.STAY;
		}
		
		//Gate 2: Aggroing test
		if(_mana_dummy.check_MID_valid(agg_id))
		{
			// The aggressor is taken from the team in the FOE role relative to this dummy's field
			// side, which can differ from ops_party.
			Team real_ops = _mana_team.get_ANY_team(party, ops_party, ai_dummy.get_fside(), Field_role.FOE);
			
			Dummy agg_dummy = real_ops.get_member_MID(agg_id);
			switch(agg_dummy.get_cw_state())
			{
			//Step further
			case ATKING:
			case IMPACTING:
				// While the aggressor is attacking or landing a hit, the dummy holds its position.
				return AI_MV_deci.STAY;
			}
		}
		
		//Section 2: Sight test
		switch(face_sight)
		{
		// Facing the border sends the dummy back, and a foe or obstacle ahead keeps it in place;
		// ETY_SIGHT, UFO and DEAD_BODY are not matched here and reach the final MOVE_ANY.
		case BORDER:
			return AI_MV_deci.MOVE_BACK;
		case FOE:
			return AI_MV_deci.STAY;
		case OBSTACLE:
			return AI_MV_deci.STAY;
		case BODDIE:
			// Reads the boddy id that face_SIGHT_proc stored earlier in the same pass; the ally
			// ahead must be standing by for this dummy to move.
			Team real_party = _mana_team.get_ANY_team(party, ops_party, ai_dummy.get_fside(), Field_role.OWN);
			Dummy boddy = real_party.get_member_MID(ai_dummy.get_aipk().get_actpak().get_boddy_id());
			switch(boddy.get_cw_state())
			{
			case STDBING:
			case STDBING_STG:
				return AI_MV_deci.MOVE_ANY;
			default:
				return AI_MV_deci.STAY;
			}
		}
		
		//Section 3: Regular fellow
		return AI_MV_deci.MOVE_ANY;

	}
	
	/**
	 * Picks a random block from the dummy's move area, then tries to lock the move; on success it
	 * stores the destination and reserves the block, otherwise it clears the move decision.
	 */
	private void assign_DESTI(Dummy ai_dummy, Team party, Team ops_party, TreeMap<NINE_LINE,ArrayList<Block>> nineblocks_t)
	{
		//dummy's fundamental datas
		ArrayList<Block> mv_nines = _mana_block.gen_move_area(ai_dummy, nineblocks_t, party, ops_party);
		
		// The move area is built before this check, so it is computed even for locked dummies; a
		// dummy that is already locked, e.g. as an occupier, gets no new destination.
		if(ai_dummy.get_wpak().check_MV_locked())
		{
			ai_dummy.get_aipk().get_actpak().reset_MV_deci();
			return;
		}

		if(mv_nines.isEmpty())
		{
			ai_dummy.get_actpak().reset_MV_deci();
			return;
		}
		
		//real pick up block
		Block targ_block = mv_nines.get(_r.nextInt(mv_nines.size()));
		// The destination is looked up in nineblocks_t by the chosen ninesome, and that block, not
		// targ_block, is checked and reserved.
		Block desti_block = _mana_block.get_block(nineblocks_t,targ_block.get_ninesome());
		
		//We need to activate certain block and dummy in order to lock the detination of MV
		if(!check_MV_lock(ai_dummy, desti_block, ops_party))
		{
			ai_dummy.get_aipk().get_actpak().reset_MV_deci();
			return;
		}
		
		//dummy sets up its lock data
		ai_dummy.get_wpak().set_desti_NINE(targ_block.get_ninesome());
		desti_block.active_reservation();
	}
	
	//Utility
	private boolean check_MV_lock(Dummy ai_dummy, Block desti_block, Team self)
	{
		// An empty block needs no lock. An occupied block is refused if its occupier already holds
		// a lock; otherwise both mover and occupier are locked. Precondition: the occupier's mid
		// belongs to self, which is the foe team here.
		Dummy ocu_dummy = null;
		
		if(desti_block.check_self_empty())
			return true;
		
		ocu_dummy = self.get_member_MID(desti_block.get_mid());
		//Check whether occupier-dummy locks
		if(ocu_dummy.get_wpak().check_MV_locked())
			return false;
		
		//dummy and victim dummy set their own lock
		ai_dummy.get_wpak().activ_MV_lock();
		ocu_dummy.get_wpak().activ_MV_lock();
		return true;
	}
	
	//Master gate of Abnominal Cycle
	private AI_GROSS_deci _CD_proc(Dummy dsolo)
	{
		// Both readiness flags are read before any cooldown call, so the returned decision uses
		// their values on entry. ACT_ANY wins over MOVE_ANY when both are ready, and summoning
		// states return PASS without any cooldown.
		boolean act_ready = false;
		boolean mv_ready = false;
		
		act_ready = _mana_dummy.act_READY_checking(dsolo);
		mv_ready = _mana_dummy.mv_READY_checking(dsolo);
		
		switch(dsolo.get_cw_state())
		{
		case SUMM_IN:
		case SUMM_OUT:
			return AI_GROSS_deci.PASS;
		}
		
		switch(dsolo.get_cw_state())
		{
		case ATKING:
		case IMPACTING:
			break;
		// The action cooldown advances in every state except attacking and impacting, and only
		// while not ready.
		default:
			//We need the current CD not being ON (if cd_act != 0)
			if(!act_ready)
				_mana_dummy.cooling_down_ACT(dsolo);
		}
		
		switch(dsolo.get_cw_state())
		{
		case MOVING:
			break;
		// The move cooldown advances in every state except moving, and only while not ready.
		default:
			if(!mv_ready)
				_mana_dummy.cooling_down_MV(dsolo);
		}
		
		if(act_ready)
			return AI_GROSS_deci.ACT_ANY;
		else if(mv_ready)
			return AI_GROSS_deci.MOVE_ANY;
		else
			return AI_GROSS_deci.PASS;
	}
	
	/**
	 * Returns NEXT_STEP for sights with nothing to hit and for a foe that is dying, summoning or
	 * moving, ATK_FACE for any other foe, and null for DEAD_BODY or any sight not listed.
	 */
	private AI_MELEE_deci melee_proc_deci(Dummy dsolo, TreeMap<NINE_LINE,ArrayList<Block>> nineblocks_t, Team party, Team ops_party, AI_sight sight)
	{
		//dummy status: 1/2: Facing NONE block or obstacle, e.g. pretty much the Border
		switch(sight)
		{
		case BORDER:
		case OBSTACLE:
		case BODDIE:
		case ETY_SIGHT:
		case UFO:
			return AI_MELEE_deci.NEXT_STEP;
		}
		
		Dummy foe;
		Block fblock;
		switch(sight)
		{
		case FOE:
		{
			//dummy status: 2/2: Facing a dummy on the opponent team
			fblock = _mana_block.get_faced_block(dsolo, nineblocks_t);
			//Fiend may be dummy
			foe = _mana_team.get_dummy_from_ANY_team(fblock, party, ops_party);
			switch(foe.get_cw_state())
			{
			case DYING_STA:
			case SUMM_IN:
			case SUMM_OUT:
			case MOVING:
				return AI_MELEE_deci.NEXT_STEP;
			default:
				return AI_MELEE_deci.ATK_FACE;
			}
		}
		}
		
		return null;
	}
	
	/**
	 * Sets the hero's target only when it faces a foe; any other sight leaves the target
	 * unchanged.
	 */
	public void hero_PICKING_target(Dummy hero, TreeMap<NINE_LINE,ArrayList<Block>> nineblocks_t, Team party, Team ops)
	{
		AI_sight hero_sight = face_SIGHT_proc(hero, nineblocks_t, party, ops);
		switch(hero_sight)
		{
		case FOE:
		{
			Block fblock = _mana_block.get_faced_block(hero, nineblocks_t);
			Dummy targ = _mana_block.get_dummy_from_block(fblock, party, ops);
			_mana_dummy.set_BOTH_mid(hero, targ);
		}
		}
	}
	
	/**
	 * Classifies what lies in the block this dummy faces. The checks run in order, so a border
	 * wins over everything and an empty block wins over every occupant check.
	 */
	public AI_sight face_SIGHT_proc(Dummy dsolo, TreeMap<NINE_LINE,ArrayList<Block>> nineblocks_t, Team party, Team ops_party)
	{
		//Gate 1: Solo dummy check border
		if(_mana_block.check_BORDER(dsolo))
			return AI_sight.BORDER;
		
		//We need a faced block
		Block fblock = _mana_block.get_faced_block(dsolo, nineblocks_t);
		
		//Check Dyno
		if(_mana_block.check_sub_block(fblock))
		{
			// A sub block loads its DYNO entry first; if the block is empty after that, the sight
			// is empty.
			_data_war.load_DYNO(fblock.get_sub_MID());
			if(fblock.check_self_empty())
				return AI_sight.ETY_SIGHT;
		}
		//Check DUMMY
		if(fblock.check_self_empty())
			return AI_sight.ETY_SIGHT;
		
		Dummy ocu_dummy = _mana_team.get_dummy_from_ANY_team(fblock, party, ops_party);
		// An occupant found in neither team is reported as UFO.
		if(ocu_dummy == null)
			return AI_sight.UFO;
		
		if(!_mana_dummy.check_VITAL_acc_SIMPLE(ocu_dummy))
			return AI_sight.DEAD_BODY;
		
		//The fiend or boddy is mine, Good dummy
		switch(ocu_dummy.get_wpak().get_war_dummy_type())
		{
		// An occupant of type MINE is treated as open ground.
		case MINE:
			return AI_sight.ETY_SIGHT;
		}
		
		if(_mana_dummy.check_side_dummys(dsolo, ocu_dummy))
		{
			// The ally's member id is stored so that mv_proc_deci can check its state later in the
			// pass.
			dsolo.get_aipk().get_actpak().set_boddy_id(ocu_dummy.get_MEMBER_id());
			return AI_sight.BODDIE;
		}
		else
			return AI_sight.FOE;
	}

	/**
	 * Builds the captain's crisis cooldowns in attack-then-move order and passes them to
	 * exe_Crisis_alert.
	 */
	private void inject_CRISIS_cap(Team any_party, Team ops_party, boolean echo)
	{
		Dummy captain = any_party.get_lead();
		ArrayList<Integer> crisis_CD_s = new ArrayList<Integer>(3);
		crisis_CD_s.add(CAP_CRISIS_ATK_CD);
		crisis_CD_s.add(CAP_CRISIS_MOVE_CD);
		_mana_dummy.exe_Crisis_alert(captain, crisis_CD_s, echo);
	}
	
	//Debugging
	public void debug_dummy_AI_init(Dummy dummy)
	{
		// Checks the chain from the outside in and stops at the first null, so later getters are
		// never called on null.
		if(dummy == null)
		{
			_t.echo_gen(this, "Dummy is null");
			return;
		}
		if(dummy.get_aipk() == null)
		{
			_t.echo_gen(this, "Dummy's aPak is null");
			return;
		}
		if(dummy.get_aipk().get_actpak() == null)
			_t.echo_gen(this, "Dummy's aPak's actpak is null");
	}
	
	private void refine_AI(Team any)
	{
		for(Dummy dsolo:any.get_members())
			refine_AI_solo(dsolo);
	}
	
	@SuppressWarnings("unused")
	private void debug_DUMMY_deci(int did, Dummy dsolo)
	{
		if(dsolo.get_DUMMY_id()!=did)
			return;
		_t.echo_lupo_err(this,"REFINE: "+ dsolo.get_name()+", DECI="+dsolo.get_aipk().get_actpak().get_OFN_deci());
	}
	
	/**
	 * Only melee and shooting decisions get a combo; it can be null when the dummy has no combo of
	 * the matching type. Other decisions keep their existing combo data.
	 */
	private void refine_AI_solo(Dummy dummy)
	{
		//Plain data
		AI_OFS_deci deci = dummy.get_aipk().get_actpak().get_OFN_deci();
		//Convert decision
		switch(deci)
		{
		case ANY_MELEE:
		case ANY_STG:
			Combo_data combo_data = convert_decision_to_COMBO_gen(dummy);
			dummy.get_actpak().set_cdata(combo_data);
			break;
		}
	}
	
	//Only for ANY AIO/AI solo
	public Combo_data convert_decision_to_COMBO_gen(Dummy fighter)
	{
		//Raw data
        ArrayList<Combo_data> data_list = fighter.get_wpak().get_COMBO_s();
		
		return exchange_decision_solo(data_list, fighter);
	}
	
	/**
	 * Picks an index within the zone from refine_zone: 0 when the zone ends at 0, the zone end
	 * when check_full holds, otherwise a random index from first to last match, redrawn until it
	 * lands on a matching combo. Example: a melee decision with types STG, MELEE, STG, MELEE gives
	 * zone 1..3, and a draw of 2 is redrawn. Returns null when no combo matches.
	 */
	private Combo_data exchange_decision_solo(ArrayList<Combo_data> data_s, Dummy dummy)
	{
		//Fundamental data
		Dual zone = null;
		int r_index;
		
		AI_OFS_deci deci = dummy.get_aipk().get_actpak().get_OFN_deci();
		
		//range
		switch(deci)
		{
		case ANY_MELEE:
			zone = refine_zone(data_s, METACOMBO_typ.MELEE);
			break;
		case ANY_STG:
			zone = refine_zone(data_s, METACOMBO_typ.STG);
			break;
		}
		
		//Exe
		if(zone!=null)
		{
			if(zone.get_y() == 0)
				r_index = 0;
			else
			{
				if(zone.check_full())
					r_index = zone.get_y();
				else
					// Drawn again while it hits a combo of the other type lying inside the zone.
					do r_index = zone.get_x() + _r.nextInt(zone.get_y() - zone.get_x() + 1);
					// Each draw is tested by passing a one-element list to refine_zone, which
					// returns null when that entry is not of the wanted type; both ends of the
					// zone always match, so some draws succeed.
					while(refine_zone(new ArrayList<Combo_data>(data_s.subList(r_index, r_index + 1)),
							deci == AI_OFS_deci.ANY_MELEE ? METACOMBO_typ.MELEE : METACOMBO_typ.STG) == null);
			}
			
			return data_s.get(r_index);
		}
		else
			return null;
	}
	
	/**
	 * Returns a Dual with the first matching index in x and the last in y, or null when nothing
	 * matches; MELEE matches only MELEE_SINGLE and STG matches only STG_SINGLE.
	 */
	private Dual refine_zone(ArrayList<Combo_data> combo_data_s, METACOMBO_typ meta_typ)
	{
		int ct = 0;
		int limit = 0;
		Dual zone = null;
		
		//Gating class
        boolean in_already = false;
        boolean green_light = false;
        
        for(Combo_data cdata:combo_data_s)
		{
        	//Mission: check if we have assigned spell
        	switch(meta_typ)
        	{
        	case MELEE:
        		switch(cdata.get_ctype())
            	{
            	case MELEE_SINGLE:
            		green_light = true;
            		break;
            	}
        		break;
        	case STG:
        		switch(cdata.get_ctype())
            	{
            	case STG_SINGLE:
            		green_light = true;
            		break;
            	}
        		break;
    		}

        	//Already pass check; go straight to establish zone range data
        	if(green_light)
			{
				if(!in_already)
				{
					in_already = true;
					// y starts at 0 and is overwritten after the loop with the last match.
					zone = new Dual(ct, 0);
				}
				limit = ct;
			}
			
        	ct++;
        	
			//Reset each loop
			green_light = false;
		}
		
        //No matching combo leaves the zone empty
        if(zone != null)
        	zone.set_y(limit);
        
		return zone;
	}
	
	private void gen_SIMP_solider_tank_act(Dummy ai_dummy, Dummy luckyfoe)
	{
		ai_dummy.get_aipk().get_actpak().refresh_actpak(ai_dummy, luckyfoe, AI_OFS_deci.ANY_MELEE);
	}

	/**
	 * Signals crisis when the team has at most MIN_MEMBER_TRIGGER members, or when the empty
	 * blocks on the captain's side plus the members total at most MIN_BLOCK_TRIGGER; for ints, < X
	 * + 1 is the same as <= X.
	 */
	private boolean sensor_crisis(Team any_party, TreeMap<NINE_LINE,ArrayList<Block>> nineblocks_t)
	{
		int party_count = any_party.get_member_count();
		Dummy captain = any_party.get_lead();
		
		if (party_count < MIN_MEMBER_TRIGGER+1)
			return true;
		
		ArrayList<Block> empty_block_s = _mana_block.detect_empty_blocks(captain.get_wpak().get_fside(), nineblocks_t);
		if(empty_block_s.size()+party_count < MIN_BLOCK_TRIGGER +1)
			return true;
		return false;
	}
}
