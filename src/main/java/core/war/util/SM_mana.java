/*
 * Runs one battle turn on a grid of blocks between two teams of dummies, and handles the items,
 * mines and MC dynos placed on that grid. war_SM drives each turn. It clears targets, plans and
 * advances moves, applies mine, dyno and attack damage, turns that damage into death plans, then
 * plays anime and resolves end-of-anime states. The managers fetched in init_tools and the
 * War_data store are shared between all methods; War_data holds dynos, hiding dynos, reference
 * items, the block map and the mission result. Public methods such as load_ITEM, load_CRYSA_AIO,
 * the render methods and proc_DEATH_AIO are called from outside the turn to start actions, draw
 * summons and remove fallen dummies.
 */
package core.war.util;

import constants.Pos_const;
import constants.general.model.Game_enums;

import core.AI.cons.AI_cons;
import core.AI.gen_model.Stapak;
import core.AI.util.AI_mana;
import core.CC.gen_model.Simpak;
import core.anime.cons.Spe_anime_const;
import core.anime.model.Crysa;
import core.anime.model.Screw;
import core.anime.model.Summon;
import core.anime.util.Summon_mana;
import core.general.gen_model.Dual;
import core.general.gen_model.Id_pak;
import core.general.util.Debug_tracker;
import core.general.util.Pos_mana;
import core.item.util.Simp_WP_mana;
import core.new_item.cons.Dyno_const;
import core.new_item.gen_model.Dmg_pak;
import core.new_item.model.Dyno;
import core.new_item.model.Proxy_STO;
import core.new_item.model.Ref_item;
import core.new_item.util.Dyno_mana;
import core.persona.cons.Cryspak_const;
import core.persona.cons.Persona_const;
import core.persona.gen_model.War_pak;
import core.persona.model.Dummy;
import core.persona.model.Team;
import core.persona.util.Dummy_mana;
import core.persona.util.Team_mana;
import core.render.model.Oni_RDATA;
import core.render.util.Render_mana;
import core.sys.util.Letter_Printer;
import core.war.cons.GM_cons;
import core.war.cons.Mis_const;
import core.war.cons.War_const;
import core.war.gen_model.Combo_data;
import core.war.model.Block;
import core.war.model.Mission;

import java.util.ArrayList;
import java.util.Random;
import java.util.TreeMap;

/**
 * Singleton that holds the turn logic; every collaborator is another singleton fetched once, so
 * state changes made here are seen by other code holding the same managers.
 */
public class SM_mana {

	/**
	 * Created on the first get_instance call and then reused for every later call.
	 */
	private static SM_mana _instance = null;

	private Debug_tracker _t = null;

	/**
	 * One random source shared by mine damage, MC dyno damage and the hit, miss and critical roll.
	 */
	private Random _r;

	private Summon_mana _mana_summ = null;

	private Simp_WP_mana _mana_simp_WP = null;

	private Team_mana _mana_team = null;

	private Dummy_mana _mana_dummy = null;

	private Block_mana _mana_block = null;

	private Render_mana _mana_render = null;

	private Pos_mana _mana_pos = null;

	private War_data _data_war = null;

	private AI_mana _mana_ai = null;
	
	private Dyno_mana _mana_dyno = null;
	
	/**
	 * Counts calls to war_SM and is raised at the start of every turn.
	 */
	private int _ct_turn = 0;


	public static SM_mana get_instance() {
		if (_instance == null) {
			_instance = new SM_mana();
		}
		return _instance;
	}

	private SM_mana() {
		init_tools();
	}

	/**
	 * Runs once from the private constructor, so every other method can use these fields without
	 * checking them for null.
	 */
	private void init_tools() {
		_t = Debug_tracker.get_instance();
		_r = new Random();
		_mana_summ = Summon_mana.get_instance();
		_mana_simp_WP = Simp_WP_mana.get_instance();
		_mana_team = Team_mana.get_instance();
		_mana_dummy = Dummy_mana.get_instance();
		_mana_block = Block_mana.get_instance();
		_mana_render = Render_mana.get_instance();
		_mana_pos = Pos_mana.get_instance();
		_mana_ai = AI_mana.get_instance();
		_mana_dyno = Dyno_mana.get_instance();
		_data_war = War_data.get_instance();
	}
		
	public void update_BLOCK_LIT(TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t
			, Team party, Team ops
			, ArrayList<Dummy> mving_s) {
		// Refresh the lit entrance blocks once dummies have moved
		if (mving_s.isEmpty()) {
			return;
		}
		// Only the PRESUMM portal mode relights blocks: entrance availability is recomputed for
		// both teams, every block is turned off, and then only the ETY entrance blocks are lit
		// again. Every other mode leaves the lighting as it is.
		switch (_data_war.get_portal_gen()) {
		case PRESUMM:
			_mana_block.update_ENA(War_const.WAREN_typ.ETY, null, nineblocks_t, party, ops);
			_mana_block.turnoff_ALL(nineblocks_t);
			_mana_block.lit_EN(_data_war.get_EN(War_const.WAREN_typ.ETY));
			break;
		default:
			break;
		}
	}

	/**
	 * Steps run in a fixed order. Foe moves are planned before own moves, so foe movers can act as
	 * pioneers. Movement can set off mines. Mine and dyno deaths are collected before attack
	 * impacts, so all three dying lists can be merged and get their death anime in one pass. Anime
	 * playing and end-of-anime handling come last, so they see every state set earlier in the
	 * turn.
	 */
	public void war_SM(Team party, Team ops_party
			, TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t) {
		// Above are team related parameters. Below are block related parameters
		ArrayList<Dummy> pioneer_s = null;
		_ct_turn++;
		_mana_team.clean_TARG(party,ops_party);
		_mana_team.clean_TARG(ops_party,party);
		// The foe movers returned here are handed to pre_MOVE_OWN, where refine_with_pioneer_prio
		// orders the own movers against them.
		pioneer_s = pre_MOVE_FOE(party, ops_party, nineblocks_t);
		pre_MOVE_OWN(party, ops_party, nineblocks_t,pioneer_s);
		ArrayList<Dummy> mving_s = gather_MVING(party, ops_party);
		proc_MOVE(mving_s, nineblocks_t, party, ops_party);

		// This runs right after proc_MOVE because detonate_mine, called from there, is what can
		// push a dummy into a fresh DYING_STA state.
		ArrayList<Dummy> mine_victim_s = collect_DYING_MINE(party, ops_party);
		proc_MC_attack(ops_party);
		// Only ops_party is scanned here, matching proc_MC_attack, which takes its victims from
		// that team alone.
		ArrayList<Dummy> mc_victim_s = collect_DYNO_causing_death(ops_party, Cryspak_const.ENDING_mod.DEATH_FLY);
		
		// This does something only when mving_s, the list proc_MOVE just walked, is not empty.
		update_BLOCK_LIT(nineblocks_t, party, ops_party, mving_s);
		ArrayList<Dummy> impact_s = pre_IMPACT_AIO(party, ops_party, nineblocks_t);
		ArrayList<Dummy> dying_s = proc_IMPACT(impact_s, party, ops_party, nineblocks_t);
		
		// Now, merge two dying dummies
		dying_s.addAll(mine_victim_s);
		dying_s.addAll(mc_victim_s);
		
		// Each merged dummy gets the death anime picked by its plan; mine and dyno victims were
		// given DEATH_FLY, and impact victims got a plan from the attacker's simpak.
		dying_proc(dying_s);

		tick_NUM_summ_AIO(party, ops_party);
		_mana_dyno.charge_MC_dyno_s(_data_war.get_dyno_s());
		
		auto_play_AIO(party, ops_party);
		auto_play_DYNO(_data_war.get_dyno_s());
		// End-of-anime checks follow auto play, so an anime that finished on this tick is resolved
		// in the same turn.
		_EOA_war_total(party, ops_party);
		_EOA_dyno(_data_war.get_dyno_s(), nineblocks_t);
		// Shadows are handled last, after _EOA_war_total may have switched a dummy to SUMM_OUT,
		// which makes proc_shadow delete the shadow.
		proc_SHADOW_AIO(party, ops_party);
	}
	
	/**
	 * Both teams are scanned; every dummy found gets DEATH_FLY as its plan and is marked for a
	 * coup de grace.
	 */
	private ArrayList<Dummy> collect_DYING_MINE(Team party, Team ops) {
		// Collect the dummies of both teams that just entered the dying state
		// and give them a death plan
		ArrayList<Dummy> new_dying = new ArrayList<Dummy>();
		new_dying = collect_DYING_MINE_solo(party);
		new_dying.addAll(collect_DYING_MINE_solo(ops));
		for (Dummy dsolo: new_dying) {
			manually_making_death_plan(dsolo, Cryspak_const.ENDING_mod.DEATH_FLY);
		}
		return new_dying;
	}
	
	/**
	 * Same scan as collect_DYING_MINE but limited to one team, with the ending mode supplied by
	 * the caller.
	 */
	private ArrayList<Dummy> collect_DYNO_causing_death(Team ops, Cryspak_const.ENDING_mod death_mode) {
		// This method is used to collect dying information caused by dyno
		ArrayList<Dummy> new_dying = new ArrayList<Dummy>();
		new_dying = collect_DYING_MINE_solo(ops);
		for (Dummy dsolo: new_dying) {
			manually_making_death_plan(dsolo, death_mode);
		}
		return new_dying;
	}
	
	/**
	 * Picks dummies in DYING_STA whose act is still JUSTIN. auto_play_anime resets a JUSTIN act at
	 * the end of each turn, so only dummies that entered DYING_STA since the last auto play match.
	 * Their stapak is then overridden with act NA.
	 */
	private ArrayList<Dummy> collect_DYING_MINE_solo(Team any) {
		ArrayList<Dummy> new_dead = new ArrayList<Dummy>();
		for (Dummy dsolo: any.get_members()) {
			switch(dsolo.get_cw_state()) {
			case DYING_STA:
				switch(dsolo.get_cw_act()) {
				case JUSTIN:
					Stapak stapak = new Stapak(null, Persona_const.CW_act.NA, null);
					_mana_dummy.override_stapak(dsolo, stapak);
					new_dead.add(dsolo);
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		}
		return new_dead;		
	}
	
	/**
	 * Public entry that advances the combat screw of every dummy on both teams; dummies with no
	 * screw are skipped.
	 */
	public void tick_COMBAT_SCREW_AIO(Team party, Team ops) {
		// This method is used to tick the combat screw inside dummy
		tick_SCREW_team(party);
		tick_SCREW_team(ops);
	}
	
	
	private void tick_SCREW_team(Team any_team) {
		for (Dummy dsolo: any_team.get_members()) {
			if (dsolo.get_wpak().get_combat_screw() == null) {
				continue;
			}
			_mana_summ.tick_C_screw(dsolo);
		}
	}

	private void dying_proc(ArrayList<Dummy> newbi_DYING) {
		// Execute the death plan of each newly dying dummy
		for (Dummy dead : newbi_DYING) {
			exe_death_plan_WAR(dead);
		}
	}

	/**
	 * Picks members not already MOVING whose AI move decision is one of the four move kinds; the
	 * result is the foe mover list used by pre_MOVE_FOE.
	 */
	private ArrayList<Dummy> gather_pre_MV_FOE(Team self
			, TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t) {
		ArrayList<Dummy> pre_mv_dummy_s = new ArrayList<Dummy>();
		for (Dummy dsolo : self.get_members()) {
			switch (dsolo.get_cw_state()) {
			case MOVING: // MVING is different from PRE_MV
				break;
			default:
				switch (dsolo.get_actpak().get_MV_deci()) {
				case MOVE_BACK:
				case MOVE_AWAY_FACE:
				case MOVE_ANY:
				case MOVE_PASSIVE:
					pre_mv_dummy_s.add(dsolo);
					break;
				default:
					break;
				}
			}
		}
		return pre_mv_dummy_s;
	}

	/**
	 * Builds the list of dummies that start moving this turn. Dying, dead and summoned-out dummies
	 * are skipped, MOVING ones keep their current move, and HEALING or SETUP_MINE ones have their
	 * move cancelled. Own-side dummies move by their chosen destination, foe-side ones by their AI
	 * move decision.
	 */
	private ArrayList<Dummy> gather_start_MV(Team party,
			TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t) {
		ArrayList<Dummy> mv_dummy_s = new ArrayList<Dummy>();
		ArrayList<Dummy> passive_s = null;
		Dummy ocu_dummy = null;
		Block b_desti = null;

		for (Dummy solo : party.get_members()) {
			/**
			 * Skip dummies that are dying, dead or summoned out
			 */
			switch (solo.check_VITAL()) {
			case DYING:
			case DEAD:
			case S_OUT:
				continue;
			default:
				break;
			}
			switch (solo.get_cw_state()) {
			case MOVING: // Dummy who is now "MOVING" can not enjoy the "PRE_MV"
				continue;
			case HEALING:
			case SETUP_MINE:
				_mana_dummy.cancel_dummy_MV(solo);
				continue;
			default:
				switch (solo.get_fside()) {
				case OWN: // Owners and friends
					// An own dummy with no destination does not move. An empty destination block
					// lets it go. A block held by an accessible member of the same field side also
					// lets it go, and the two later swap in gather_paired_mv. A holder of another
					// side makes the dummy drop its destination.
					if (solo.get_wpak().get_desti_NINE() != null) {
						b_desti = _mana_block.get_block(nineblocks_t
								, solo.get_wpak().get_desti_NINE());
						if (b_desti.check_self_empty()) {
							mv_dummy_s.add(solo);
						} else {
							ocu_dummy = party
									.get_member_MID(b_desti.get_mid());
							// If no member of this party matches the block's id, the dummy neither
							// moves nor loses its destination.
							if (ocu_dummy != null) {
								if (_mana_block.check_VITAL_acc(ocu_dummy)) {
									if (ocu_dummy.get_wpak().get_fside()!= 
											solo.get_wpak().get_fside()) {
										solo.get_wpak().reset_desti(); // reset destination
									}
									else {
										mv_dummy_s.add(solo);
									}
								}
							}
						}
					}
					break;
				case FOE: // Enemy (from own team's prespective)
					switch (solo.get_aipk().get_actpak().get_MV_deci()) {
					case MOVE_BACK:
					case MOVE_AWAY_FACE:
					case MOVE_ANY:
					case MOVE_PASSIVE: // All follower will go
						mv_dummy_s.add(solo);
						break;
					default:
						break;
					}
					break;
				default:
					break;
				}
			}
		}

		/**
		 * Merge the passive follower into the mv dummy so that the party members
		 * in need (wait nearby dummy) will be picked up
		 */

		passive_s = _mana_block.search_PASSIVE_mved_target(nineblocks_t,
				mv_dummy_s, party);
		mv_dummy_s.addAll(passive_s);

		return mv_dummy_s;
	}

	/**
	 * Each foe mover is switched into its moving anime, and its ninesome is recorded before and
	 * after. Blocks that appear only in the before-list are emptied. Example: before-values [G1,
	 * G2] and after-values [G2, G3] leave [G1], so only G1 is emptied. A mover whose anime id is
	 * rejected records the same grid twice, so its block is kept.
	 */
	private ArrayList<Dummy> pre_MOVE_FOE(Team party, Team self
			, TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t) {
		ArrayList<Dummy> mv_s = new ArrayList<Dummy>();
		ArrayList<Pos_const.NINE_GRID> old_ORI_NINE_s = new ArrayList<Pos_const.NINE_GRID>();
		ArrayList<Pos_const.NINE_GRID> new_ORI_NINE_s = new ArrayList<Pos_const.NINE_GRID>();
		mv_s = gather_pre_MV_FOE(self, nineblocks_t);
		// The empty list itself is returned, so pre_MOVE_OWN always receives a non-null pioneer
		// list.
		if (mv_s.isEmpty()) {
			return mv_s;
		}
		for (Dummy msolo : mv_s) {
			old_ORI_NINE_s.add(msolo.get_NINESOME()); // dynamic recording the source part
			pre_MV_foe_solo(msolo, nineblocks_t, party);
			new_ORI_NINE_s.add(msolo.get_NINESOME()); // dynamic recording of the new part
		}
		old_ORI_NINE_s = remove_duplicated(old_ORI_NINE_s, new_ORI_NINE_s);
		for (Pos_const.NINE_GRID old_ninesome : old_ORI_NINE_s) {
			Block bsolo = _mana_block.get_block(nineblocks_t, old_ninesome);
			_mana_block.empty_the_block(bsolo);
		}
		return mv_s;
	}

	/**
	 * Removes from source, in place, every entry that also appears in outsiders and returns that
	 * same list. Enum constants compare by identity, and removeAll drops every repeat of a
	 * matching entry.
	 */
	private ArrayList<Pos_const.NINE_GRID> remove_duplicated(ArrayList<Pos_const.NINE_GRID> source
			, ArrayList<Pos_const.NINE_GRID> outsiders) {
		ArrayList<Pos_const.NINE_GRID> to_del = new ArrayList<Pos_const.NINE_GRID>();
		for (Pos_const.NINE_GRID nsolo: outsiders) {
			for (Pos_const.NINE_GRID src : source) {
				if (nsolo == src) {
					to_del.add(nsolo);
				}
			}
		}
		source.removeAll(to_del);
		return source;
	}
	
	/**
	 * Empties every non-empty block whose position matches no member of either team. A block is
	 * kept when it matches either list, so only the union of the two teams' positions matters.
	 */
	private void after_PRE_MV_FOE_cleaning(TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t
			, Team self, Team adver) {
		ArrayList<Pos_const.NINE_GRID> foe_OCU_block_s = new ArrayList<Pos_const.NINE_GRID>();
		ArrayList<Pos_const.NINE_GRID> own_OCU_block_s = new ArrayList<Pos_const.NINE_GRID>();

		for (Dummy dsolo : self.get_members()) {
			foe_OCU_block_s.add(dsolo.get_NINESOME());
		}
		for (Dummy dsolo : adver.get_members()) {
			own_OCU_block_s.add(dsolo.get_NINESOME());
		}
		
		for (Pos_const.NINE_LINE line_key: nineblocks_t.keySet()) {
			for (Block bsolo : nineblocks_t.get(line_key)) {
				if (bsolo.check_self_empty()) {
					continue;
				}
				if (!(_mana_block.match_block(foe_OCU_block_s, bsolo)
						|| _mana_block.match_block(own_OCU_block_s, bsolo))) {
					_mana_block.empty_the_block(bsolo);
				}
			}
		}
	}
	
	/**
	 * Same pass as after_PRE_MV_FOE_cleaning with the two lists filled from the other team. A
	 * block survives when it matches either list, so the outcome is the same for the same teams.
	 */
	private void after_PRE_MV_any_cleaning(TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t
			, Team self, Team adver) {
		ArrayList<Pos_const.NINE_GRID> foe_OCU_block_s = new ArrayList<Pos_const.NINE_GRID>();
		ArrayList<Pos_const.NINE_GRID> own_OCU_block_s = new ArrayList<Pos_const.NINE_GRID>();

		for (Dummy dsolo : self.get_members()) {
			own_OCU_block_s.add(dsolo.get_NINESOME());
		}
		for (Dummy dsolo : adver.get_members()) {
			foe_OCU_block_s.add(dsolo.get_NINESOME());
		}
		
		for (Pos_const.NINE_LINE line_key: nineblocks_t.keySet()) {
			for (Block bsolo : nineblocks_t.get(line_key)) {
				if (bsolo.check_self_empty()) {
					continue;
				}
				if (!(_mana_block.match_block(foe_OCU_block_s, bsolo)
						|| _mana_block.match_block(own_OCU_block_s, bsolo))) {
					_mana_block.empty_the_block(bsolo);
				}
			}
		}
	}

	/**
	 * Own movers go in two groups. Single movers use switching false; each swap pair then uses
	 * switching true, so reset_DESTI_ORI_ninesome can treat the exchanged blocks together. The
	 * first member of each pair is removed from the single list beforehand, so it is not moved
	 * twice.
	 */
	private void pre_MOVE_OWN(Team self, Team adver,
			TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t,
			ArrayList<Dummy> pioneer_s) {

		ArrayList<Dummy> mv_s = new ArrayList<Dummy>();
		ArrayList<Dual> paired_MV_s = new ArrayList<Dual>();
		mv_s = gather_start_MV(self, nineblocks_t);

		if (mv_s.isEmpty()) {
			return;
		}

		// The reordering against the foe pioneers happens before pairing, so both gather_paired_mv
		// and the single-move loop see the refined order.
		_mana_dummy.refine_with_pioneer_prio(mv_s, pioneer_s);
		paired_MV_s = gather_paired_mv(self, nineblocks_t, mv_s);
		mv_s = remove_passive_from_MV_dummy_s(self, paired_MV_s, mv_s);

		for (Dummy solo : mv_s) {
			pre_MV_own_solo(solo, nineblocks_t, adver, false);
		}

		for (Dual pair : paired_MV_s) {
			// x is the mover and y the dummy that held its destination; both are looked up again
			// by member id.
			pre_MV_own_solo(self.get_member_MID(pair.get_x()), nineblocks_t, adver, true);
			pre_MV_own_solo(self.get_member_MID(pair.get_y()), nineblocks_t, adver, true);
		}
	}
	
	/**
	 * For each mover whose destination block is held, an ALIVE holder is redirected to the mover's
	 * current block and the pair (mover id, holder id) is recorded. A DEAD or DYING holder is left
	 * alone. Example: mover M at G1 heads for G2, held by a live H; H's destination becomes G1 and
	 * the pair (M, H) is returned.
	 */
	private ArrayList<Dual> gather_paired_mv(Team party
			, TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t,ArrayList<Dummy> mv_dummy_s) {
		// Automatically record and modify the passive relationship
		ArrayList<Dual> paired_s = new ArrayList<Dual>();
		Dummy ocu_dummy = null;
		Block b_desti = null;
		for (Dummy msolo : mv_dummy_s) {
			b_desti = _mana_block.get_block(nineblocks_t, msolo.get_wpak()
					.get_desti_NINE());
			if (b_desti.check_self_empty()) {
				// if no "will be occupied" dummy nearby
				// then maintain the original PRE_MV_targ
			} else {
				ocu_dummy = party.get_member_MID(b_desti.get_mid());
				switch (ocu_dummy.check_VITAL()) {
				case DEAD:
				case DYING:
					break; // leave the dummy along
				case ALIVE:
					// the occupying dummy swaps into the mover's block
					ocu_dummy.get_wpak().set_desti_NINE(msolo.get_NINESOME());
					paired_s.add(new Dual(msolo.get_MEMBER_id(), ocu_dummy
							.get_MEMBER_id()));
					break;
				default:
					break;
				}
			}
		}
		return paired_s;
	}

	/**
	 * Only the x side of each pair, the mover, is removed; a holder that was also in the list
	 * stays there. The list passed in is changed and returned.
	 */
	private ArrayList<Dummy> remove_passive_from_MV_dummy_s(Team party,
			ArrayList<Dual> paired_s, ArrayList<Dummy> mv_dummy_s) {

		for (Dual psolo : paired_s) {
			mv_dummy_s.remove(party.get_member_MID(psolo.get_x()));
		}
		return mv_dummy_s;
	}

	/**
	 * Pick the moving anime id from the move direction and the field side;
	 * negative codes mean the dummy can not move
	 */
	private int detect_mv_dir(Dummy mv_dummy) {
		// The codes -30, -31 and -32 flag a null dummy, a null ninesome and a null destination;
		// valide_ANIME_id rejects exactly these three. Otherwise POS_CELL values are compared.
		// Current cell 3 and destination 5 count as left to right, giving 35 for OWN and 37 for
		// FOE. Equal cells count as not left to right. A side other than OWN or FOE keeps -1.
		boolean left_2_right = false;
		int anime_id = -1;

		if (mv_dummy == null) {
			_t.echo_lupo_err(this, "HEY! MVING dummy IS NULL");
			return -30;
		}
		if (mv_dummy.get_NINESOME() == null) {
			_t.echo_lupo_err(this, "HEY! NINESOME IS NULL");
			return -31;
		}
		if (mv_dummy.get_wpak().get_desti_NINE() == null) {
			// The null-destination error is logged only for store id 74, but every dummy with no
			// destination gets -32.
			switch(mv_dummy.get_STORE_id()) {
			case 74:
				_t.echo_lupo_err(this, "HEY! " + mv_dummy.get_name()
						+ "'s DESTI IS NULL");
				break;
			default:
				break;
			}
			return -32;
		}
		if (mv_dummy.get_NINESOME().get_POS_CELL() < 
				mv_dummy.get_wpak().get_desti_NINE().get_POS_CELL() ) {
			left_2_right = true;
		}
		switch (mv_dummy.get_wpak().get_fside()) {
		case OWN:
			if (left_2_right) {
				anime_id = 35;
			} else {
				anime_id = 37;
			}
			break;
		case FOE:
			if (left_2_right) {
				anime_id = 37;
			} else {
				anime_id = 35;
			}
			break;
		default:
			break;
		}
		return anime_id;
	}

	/**
	 * Modify the summon into a moving state
	 */
	private void pre_MV_foe_solo(Dummy mv_dummy
			, TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t
			, Team adver) {
		// Unlike pre_MV_own_solo, this refreshes the dummy's AI ninesome from the block map rather
		// than resetting destination and origin, and it leaves the combat screw untouched.
		int anime_id = -1;
		anime_id = detect_mv_dir(mv_dummy);
		if (!valide_ANIME_id(anime_id)) {
			return;
		}
		// The anime id goes into an Id_pak with the dummy's store id and type 0; the Stapak marks
		// a just-started MOVING state.
		Id_pak anime_info = new Id_pak(mv_dummy.get_STORE_id(), 0, anime_id);
		Stapak stapak = new Stapak(null,Persona_const.CW_act.JUSTIN	, Persona_const.CW_state.MOVING);
		_mana_dummy.override_SUITE_summ(mv_dummy, anime_info, stapak);

		Block desti_block = _mana_block.get_block(nineblocks_t
				, mv_dummy.get_wpak().get_desti_NINE());
		_mana_dummy.move_activating(mv_dummy, desti_block);
		_mana_block.update_AI_dummy_NINE(mv_dummy, nineblocks_t);
		// The mover is removed from every target relation with the adversary team.
		_mana_team.break_TARG_all_battle_relationship(adver, mv_dummy);
	}

	private boolean valide_ANIME_id(int anime_id) {
		switch (anime_id) {
		case -30:
		case -31:
		case -32:
			return false;
		default:
			return true;
		}
	}

	private void pre_MV_own_solo(Dummy mv_dummy
			, TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t
			, Team adver, boolean switching) {
		int anime_id = -1;
		anime_id = detect_mv_dir(mv_dummy);
		if (!valide_ANIME_id(anime_id)) {
			return;
		}
		Id_pak anime_info = new Id_pak(mv_dummy.get_STORE_id(), 0, anime_id);
		Stapak stapak = new Stapak(null,Persona_const.CW_act.JUSTIN	, Persona_const.CW_state.MOVING);
		_mana_dummy.override_SUITE_summ(mv_dummy, anime_info, stapak);

		Block desti_block = _mana_block.get_block(nineblocks_t
				, mv_dummy.get_wpak().get_desti_NINE());
		_mana_dummy.move_activating(mv_dummy, desti_block);
		// switching is true only for swap pairs from pre_MOVE_OWN, so the block manager can reset
		// origin and destination as an exchange rather than a plain move.
		_mana_block.reset_DESTI_ORI_ninesome(mv_dummy, nineblocks_t, switching);
		_mana_team.break_TARG_all_battle_relationship(adver, mv_dummy);
		// A move interrupts combat: the screw is reset and the combat data and current META are
		// cleared, so an attack in progress does not resume after the move.
		if (mv_dummy.get_wpak().get_combat_screw() != null) {
			_mana_summ.reset_SCREW(mv_dummy.get_wpak().get_combat_screw());
			mv_dummy.get_wpak().reset_C_Combat_data();
			mv_dummy.get_actpak().reset_META();
		}
	}

	/**
	 * Each team's effect summons are rendered with the other team passed in as the source of STG
	 * targets.
	 */
	public void render_EFF_summ_AIO(Team party, Team ops) {
		render_TEAM_EFF_summ(party, ops);
		render_TEAM_EFF_summ(ops, party);
	}
	
	public void render_ADDI_summ_AIO(Team party, Team ops) {
		render_ADDI_summ(party);
		render_ADDI_summ(ops);
	}
	
	/**
	 * Additional summons, such as the KO word queued by load_KO_summ, go to the 1X layer without a
	 * position and are ticked after rendering; ended ones are skipped but not removed here.
	 */
	private void render_ADDI_summ(Team any) {
		for (Dummy dsolo: any.get_members()) {
			for (Summon ssolo: dsolo.get_wpak().get_addi_SUMM_s()) {
				if (ssolo.check_end()) {
					continue;
				}
				ArrayList<Oni_RDATA> onir_summon_c = _mana_render
						.realtime_RENDER_onib_2_onir(ssolo, null);
				dsolo.get_wpak().push_ONIR_s_to_1X(onir_summon_c);
				_mana_summ.tick_summon(ssolo);
			}
		}
	}
	
	/**
	 * A dummy's shadow follows it unless it is summoning out; dying, dead and summoned-out dummies
	 * render no effects. An effect summon waits until the screw's play counter reaches its start
	 * index, is initialised at exactly that index, then renders and ticks on every call until it
	 * ends. Example: start index 3 is skipped at counters 0 to 2, initialised and drawn at 3, and
	 * drawn again at 4 and later.
	 */
	private void render_TEAM_EFF_summ(Team any_team, Team ops) {
		// Summons are timed by the "Combat_SCREW" play counter
		Screw sc;
		ArrayList<Oni_RDATA> onir_summon_c = null;
		for (Dummy dsolo: any_team.get_members()) {
			sc = dsolo.get_wpak().get_combat_screw();
			if (sc == null) {
				continue;
			}
			switch(dsolo.get_cw_state()) {
			case SUMM_OUT:
				break;
			default:
				_mana_dummy.update_shadow(dsolo);
				break;
			}
			
			switch (dsolo.check_VITAL()) {
			case DYING:
			case DEAD:
			case S_OUT:
				continue;
			default:
				break;
			}
			
			for (Summon summ: dsolo.get_wpak().get_combat_EFF_SUMM_s()) {
				if (summ.get_start_index() > sc.get_play_CT()) {
					continue; // not time yet
				}else if (summ.get_start_index() == sc.get_play_CT()) {
					_mana_summ.init_SUMM(summ); // new SUMM
				}
				if (summ.check_end()) {
					continue;
				}
				// Note: if the summon is related to STG, the onir should
				// be shown above "target" rather "attacker."
				
				if (summ.get_EFF_AFFECT_block() == null) {
					onir_summon_c = _mana_render.realtime_RENDER_onib_2_onir(
							summ, dsolo.get_batpos());
					dsolo.get_wpak().push_ONIR_s_to_2X(onir_summon_c);
					_mana_summ.tick_summon(summ);
				} else {
					int targ_id = dsolo.get_aipk().get_actpak().get_target_id();
					// INVALID_MID means no target. The summon still ticks so its timing stays aligned with
					// the screw.
					if (targ_id == GM_cons.INVALID_MID) {
						_mana_summ.tick_summon(summ);
						continue;
					}
					Dummy target = ops.get_member_MID(targ_id);
					// A target that fails acc_RUN_BLADE still ticks the summon, as in the
					// no-target case, so the summon stays in step with the screw.
					if (!_mana_dummy.acc_RUN_BLADE(target)) {
						_mana_summ.tick_summon(summ);
						continue;
					}
					switch (dsolo.get_actpak().get_current_META()) {
					case MELEE:
						onir_summon_c = _mana_render.realtime_RENDER_onib_2_onir(
								summ, dsolo.get_batpos());
						break;
					case STG:
						onir_summon_c = _mana_render.rt_RENDER_onib_for_STG(
								summ, target.get_batpos());
						break;
					default:
						break;
					}
					dsolo.get_wpak().push_ONIR_s_to_2X(onir_summon_c);
					_mana_summ.tick_summon(summ);
				}
			}
		}
	}

	/**
	 * The number is placed with x from the dummy's current position and y from its block's special
	 * nine position, then mapped through the 1X matrix. The value is drawn as its decimal string
	 * in the given font and queued on the dummy.
	 */
	private void add_num_SUMM(Dummy dummy, int num_value
			, Id_pak ori_anim, Letter_Printer.FONT font
			, TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblock_t) {
		Dual cur_pos = null;
		cur_pos = _mana_dummy.gen_dummy_cur_pos(dummy);
		Block bsolo = _mana_block.get_block(nineblock_t, dummy.get_NINESOME());
		int x = cur_pos.get_x();
		int y = bsolo.get_spe_ninepos().get_y();

		Dual final_pos = _mana_pos.map_point(_data_war.get_1x_matrix(), x, y);

		Summon num_SUMM = _mana_render.gen_str_anime_from_ori(ori_anim
				, final_pos, num_value + "", font);
		dummy.get_wpak().push_num_SUMM(num_SUMM);
	}

	/**
	 * The KO word is placed from the battle position with the offset (-18, 9) and mapped through
	 * the 1X matrix. It is queued as an additional summon, which render_ADDI_summ draws.
	 */
	private void load_KO_summ(Dummy dsolo) {
		Dual ko_final = _mana_pos.adding(dsolo.get_batpos()
				, new Dual(-18, 9), Game_enums.COM_typ.NORM);
		Summon ko_summ = _mana_render.gen_C_SUMM_from_DATA(Spe_anime_const.WRD_SML_KO);
		ko_summ.set_CSOS(_mana_pos.map_point(_data_war.get_1x_matrix()
				, ko_final.get_x(), ko_final.get_y()));
		dsolo.get_wpak().push_addi_SUMM(ko_summ);
	}
	
	/**
	 * Foe members are added first, so proc_MOVE steps ops_party movers before party movers.
	 */
	private ArrayList<Dummy> gather_MVING(Team party, Team ops_party) {
		// Extract all dummies that is in "MVING" state
		ArrayList<Dummy> moving_s = new ArrayList<Dummy>();
		moving_s.addAll(gather_MVING_solo(ops_party));
		moving_s.addAll(gather_MVING_solo(party));
		return moving_s;
	}

	/**
	 * Membership is decided by the MVING marker in the war pak, not by cw_state; proc_MOVE shuts
	 * the marker when the move ends.
	 */
	private ArrayList<Dummy> gather_MVING_solo(Team any_party) {
		ArrayList<Dummy> moving_s = new ArrayList<Dummy>();
		for (Dummy dsolo : any_party.get_members()) {
			if (dsolo.get_wpak().check_MVING_marker()) {
				moving_s.add(dsolo);
			}
		}
		return moving_s;
	}

	/**
	 * Advances every moving dummy one step. When its move ends, the arrival block is claimed if
	 * its field side differs from the dummy's. The move marker, cooldown, previous nine and move
	 * decision are then reset, and reset_CC_STG_STDBing is applied. A block holding a dyno id then
	 * fires that dyno unless it is an obstacle.
	 */
	private void proc_MOVE(ArrayList<Dummy> mving_s,
			TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t, Team party,
			Team ops_party) {

		for (Dummy dsolo : mving_s) {
			War_pak wpak = dsolo.get_wpak();
			_mana_dummy.move_DUMMY(dsolo);
			if (_mana_dummy.check_move_end(dsolo)) {
				Block bsolo = _mana_block.get_block(nineblocks_t, dsolo.get_NINESOME()); 
				if (bsolo.get_fside() != wpak.get_fside()) {
					_mana_block.occupy_block(bsolo, dsolo);
				}

				wpak.shut_MVING_marker();
				wpak.activ_FIN_MV();
				wpak.reset_mv_CD();
				dsolo.reset_PRE_NINE();
				dsolo.get_aipk().get_actpak().reset_MV_deci();
				_mana_dummy.reset_CC_STG_STDBing(dsolo, true);
				_mana_pos.gen_BATTLE_pos(bsolo.get_spe_ninepos());

				// Only the picked dummy's arrival refreshes the move highlight.
				if (dsolo.equals(_data_war.get_picked_dummy())) {
					_mana_block.light_RT_MV();
				}

				// INVALID_MID marks a block with no dyno. An obstacle dyno does not detonate when stepped
				// on.
				if (bsolo.get_sub_MID() != GM_cons.INVALID_MID) {
					Dyno dyno = _data_war.load_DYNO(bsolo.get_sub_MID());
					if (dyno.check_obst()) {
						// continue only ends this dummy's handling, because detonation is the last
						// step of the loop body.
						continue;
					}
					detonate_mine(dyno, dsolo, nineblocks_t);
				}
			}
		}
	}

	/**
	 * Loads the combo attack of every member on both teams; dummies with no combo data are left as
	 * they are.
	 */
	public void load_CRYSA_AIO(Team party, Team ops_party) {
		for (Dummy dummy: party.get_members()) {
			load_crysa_SOLO(dummy);
		}
		for (Dummy dummy: ops_party.get_members()) {
			load_crysa_SOLO(dummy);
		}
	}
	
	/**
	 * Builds an MC group: a LEAD dyno on the faced block plus part dynos on the SQUARE_4 group for
	 * that block. Every dyno is registered in War_data, and its block's sub id is set to the dyno
	 * id, which proc_MOVE and load_ITEM read. The lead is added first, so setup_MC can take it
	 * from index 0.
	 */
	public ArrayList<Dyno> inject_DYNO_gp(Ref_item ref_item, Block faced_block
			, TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t) {
		ArrayList<Dyno> dyno_s = new ArrayList<Dyno>();
		ArrayList<Pos_const.NINE_GRID> part_nine_s = new ArrayList<Pos_const.NINE_GRID>();
		Dyno lead = new Dyno(faced_block.get_ninesome(), ref_item.get_SID(),true);
		lead.set_compo(Dyno_const.Dyno_compo.LEAD);
		part_nine_s = _mana_block.gen_spe_NINE_group(Pos_const.SPENINE_typ.SQUARE_4, faced_block.get_ninesome());
		dyno_s.add(lead);
		dyno_s.addAll(_mana_dyno.gen_PART_dyno_s(ref_item.get_SID(), part_nine_s, true));
		for (Dyno dysolo: dyno_s) {
			_data_war.push_DYNO(dysolo);
			Block bsolo = _mana_block.get_block(nineblocks_t, dysolo.get_ninesome());
			bsolo.set_sub_MID(dysolo.get_mid());
		}
		return dyno_s;
	}
	
	/**
	 * A MINE becomes a non-obstacle SOLO dyno that can detonate; every other item type becomes an
	 * obstacle LEAD dyno. Either way the dyno is registered, and the faced block points to it
	 * through its sub id.
	 */
	public Dyno inject_DYNO(Ref_item ref_item, Block faced_block
			, TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t) {
		boolean obstacle = true;
		switch (ref_item.get_typ()) {
		case MINE:
			obstacle = false;
			_t.echo_lupo(this, "YEAH that's a MINE");
			break;
		default:
			break;
		}
		_t.echo_lupo(this, "YEAH that's not MINE");
		Dyno dyno = new Dyno(faced_block.get_ninesome(), ref_item.get_SID(),obstacle);
		if (obstacle) {
			dyno.set_compo(Dyno_const.Dyno_compo.LEAD);
		}
		if (!obstacle) {
			dyno.set_compo(Dyno_const.Dyno_compo.SOLO);
		}
		_data_war.push_DYNO(dyno);
		faced_block.set_sub_MID(dyno.get_mid());
		_t.echo_lupo(this, "DYNO MID=" + dyno.get_mid());
		return dyno;
	}
	
	/**
	 * Returns true only when RESTRO is loaded outside SETUP_MINE; every MINE and MC path returns
	 * false, a successful setup included. HEALING blocks a mine and SETUP_MINE blocks a restore,
	 * so a dummy cannot do both at once.
	 */
	public boolean load_ITEM(Dummy dsolo, Ref_item ref
			, TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t) {
		// This method is for activate item and exploit its effect
		switch(ref.get_typ()) {
		case RESTRO:
			switch(dsolo.get_cw_state()) {
			case SETUP_MINE:
				return false;
			default:
				load_restro_SOLO(dsolo, ref, nineblocks_t);
				return true;
			}
		case MINE:
			switch(dsolo.get_cw_state()) {
			case HEALING:
				return false;
			default:
				break;
			}
			if (_mana_block.check_BORDER(dsolo)) {
				return false;
			}
			// Stock x is the remaining count: zero refuses the mine, and a successful setup spends
			// one.
			if (ref.get_stock().get_x() == 0) {
				return false;
			}
			Block faced_block = _mana_block.get_faced_block(dsolo, nineblocks_t);
			// A block that already holds a dyno id refuses a new one, as does a block flagged by
			// check_DOUBLE_dyno.
			if (faced_block.get_sub_MID() != GM_cons.INVALID_MID) {
				// LINEN: this is considering only "occupying the single block"
				return false;
			}
			if (_mana_block.check_DOUBLE_dyno(faced_block)) {
				return false;
			}
			setup_MINE(dsolo, ref, faced_block, nineblocks_t);
			ref.get_stock().decre_x(1);
			return false;
		case MC:
			if (_mana_block.check_BORDER(dsolo)) {
				return false;
			}
			// An MC also refuses the last line and needs the four-block group for the faced block
			// to be free, since inject_DYNO_gp places parts over SQUARE_4.
			if (_mana_block.check_LAST_line_denie(dsolo.get_NINESOME())) {
				return false;
			}
			faced_block = _mana_block.get_faced_block(dsolo, nineblocks_t);
			if (!_mana_block.check_free_area_FOUR(faced_block.get_ninesome())) {
				return false;
			}
			if (ref.get_stock().get_x() == 0) {
				return false;
			}
			if (faced_block.get_sub_MID() != GM_cons.INVALID_MID) {
				// LINEN: this is considering only "occupying the single block"
				return false;
			}
			if (_mana_block.check_DOUBLE_dyno(faced_block)) {
				return false;
			}
			setup_MC(dsolo, ref, faced_block, nineblocks_t);
			ref.get_stock().decre_x(1);
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * The dummy plays anime 75 in SETUP_MINE, and the faced block is recorded as its hiding dyno
	 * position. The mine is injected, and both the item and the dyno are registered, the dyno as
	 * hiding. The dyno then starts anime 52 in STDBING. While the dyno is hiding, detonate_mine
	 * ignores it; auto_play_anime clears that when dummy id 1's setup anime reaches indicator 7.
	 */
	private void setup_MINE(Dummy dsolo, Ref_item ref, Block faced_block, 
			TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t) {
		//1. A specific setup mine summ
		Id_pak anime_info = new Id_pak(dsolo.get_STORE_id(), 0, 75);
		Stapak stapak = new Stapak(null,Persona_const.CW_act.JUSTIN	, Persona_const.CW_state.SETUP_MINE);
		_mana_dummy.override_SUITE_summ(dsolo,anime_info,stapak);

		//2. generate dyno
		dsolo.get_bpak().set_hiding_dyno_NINE(faced_block.get_ninesome());
		Dyno dyno = inject_DYNO(ref, faced_block, nineblocks_t);
		_data_war.push_REF_item(ref);
		_data_war.push_HIDING_dyno(dyno);

		//3. set summon
		Proxy_STO psto = _data_war.load_proxy_STO(ref.get_SID());
		_mana_block.setup_DYNO_summ(psto, dyno, 52, Persona_const.CW_state.STDBING, faced_block);
	}

	/**
	 * Same three steps as setup_MINE for an MC group; every dyno in the group is pushed as hiding,
	 * but only the lead at index 0 gets a summon.
	 */
	private void setup_MC(Dummy dsolo, Ref_item ref, Block faced_block
			, TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t) {
		//1. A specific setup mine summ
		Id_pak anime_info = new Id_pak(dsolo.get_STORE_id(), 0, 75);
		Stapak stapak = new Stapak(null,Persona_const.CW_act.JUSTIN	, Persona_const.CW_state.SETUP_MINE);
		_mana_dummy.override_SUITE_summ(dsolo,anime_info,stapak);

		//2. generate dyno
		dsolo.get_bpak().set_hiding_dyno_NINE(faced_block.get_ninesome());
		ArrayList<Dyno> dyno_s = inject_DYNO_gp(ref, faced_block, nineblocks_t);
		_data_war.push_REF_item(ref);
		for (Dyno dysolo: dyno_s) {
			_data_war.push_HIDING_dyno(dysolo);
		}

		//3. set summon
		Dyno lead = dyno_s.get(0);
		Proxy_STO psto = _data_war.load_proxy_STO(ref.get_SID());
		_mana_block.setup_DYNO_summ(psto, lead, 52, Persona_const.CW_state.STDBING, faced_block);
	}
	
	/**
	 * Switches an MC dyno to anime 77 in ATKING with fact DYNO; when that anime ends,
	 * _EOA_dyno_solo either breaks it or sends it to charge.
	 */
	public void fire_MC(Dyno dyno) {
		Proxy_STO psto = _data_war.load_proxy_STO(dyno.get_SID());
		_mana_block.ovrid_DYNO_summ(dyno, psto.get_anipak()
				, new Id_pak(psto.get_SID(),0, 77)
				, new Stapak(Persona_const.CW_fact.DYNO, Persona_const.CW_act.JUSTIN, Persona_const.CW_state.ATKING));
	}
	
	/**
	 * Puts a dyno back into anime 52 in STDBING on its current block and clears its end-of-anime
	 * flag.
	 */
	private void reset_DYNO_STDB(Dyno dyno) {
	Proxy_STO psto = _data_war.load_proxy_STO(dyno.get_SID());
		Block bcurrent = _mana_block.get_block(_data_war.get_nineblocks_t(), dyno.get_ninesome());
		_mana_block.setup_DYNO_summ(psto, dyno, 52, Persona_const.CW_state.STDBING, bcurrent);
		dyno.get_bpak().reset_EOA();
	}

	/**
	 * A dyno still in the hiding list is ignored. Otherwise it switches to anime 26 in DYING_STA,
	 * so _EOA_dyno removes it once that anime ends. Damage is drawn from [x, y) of the item's
	 * range: x 10 and y 20 give 10 to 19. Random.nextInt throws IllegalArgumentException unless y
	 * is greater than x.
	 */
	private void detonate_mine(Dyno dyno, Dummy dsolo
			, TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t) {
		// Detonate a MINE, when a dummy step on it!
		if (_data_war.check_HIDING(dyno)) {
			return;
		}
		Ref_item ref = _data_war.load_REF_item(dyno.get_SID());
		Proxy_STO psto = _data_war.load_proxy_STO(ref.get_SID());
		Id_pak anime_info = new Id_pak(psto.get_SID(),0, 26);
		Stapak stapak = new Stapak(Persona_const.CW_fact.DYNO, Persona_const.CW_act.JUSTIN, Persona_const.CW_state.DYING_STA);
		_mana_block.ovrid_DYNO_summ(dyno, psto.get_anipak(), anime_info, stapak);
		Dual dmg_v = ref.get_dmg_pak().get_dmg_v();
		int extra_range = dmg_v.get_y() - dmg_v.get_x();
		dsolo.get_cpak().add_tempo_DMG(_r.nextInt(extra_range) + dmg_v.get_x());
		// The tempo damage is replaced by what hp_decre returns, so the red number shows that
		// value rather than the rolled one.
		hit_targ_WITHOUT_simpak(dsolo);
		_mana_dummy.update_VITAL(dsolo);
		int real_dmg = dsolo.get_cpak().get_tempo_DMG();
		add_num_SUMM(dsolo, real_dmg, Spe_anime_const.ANIME_DGI_DCR, Letter_Printer.FONT.BATNUM_RED, nineblocks_t);
		dsolo.get_cpak().clear_tempo_DMG_EFF();
	}

	/**
	 * Zero stock restores nothing and sets no anime. Otherwise the dummy plays anime 70 in
	 * HEALING, proc_RESTRO_v applies the item's restore value, the returned amount is shown in
	 * green, and one stock is spent.
	 */
	private void load_restro_SOLO(Dummy dsolo, Ref_item fsolo
			, TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t) {
		Id_pak anime_info = null;
		Stapak stapak = null;
		if (fsolo.get_stock().get_x() == 0) {
			return ;
		}
		anime_info = new Id_pak(dsolo.get_STORE_id()
				, 0
				, 70);
		stapak = new Stapak(null
				,Persona_const.CW_act.JUSTIN
				, Persona_const.CW_state.HEALING);
		_mana_dummy.override_SUITE_summ(dsolo, anime_info, stapak);
		int dft_restro = fsolo.get_dmg_pak().get_restro_v();
		int real_restro = _mana_dummy.proc_RESTRO_v(dsolo, dft_restro);
		add_num_SUMM(dsolo, real_restro, Spe_anime_const.ANIME_DGI_ICR, Letter_Printer.FONT.BATNUM_GRN, nineblocks_t);
		fsolo.get_stock().decre_x(1);
	}

	/**
	 * MELEE and STG both load the crysa named by the combo id into the battle summon and combat
	 * screw. They give the screw the crysa's name if it has none, inject its attack summons and
	 * clear the OF data. They differ only in the stapak fact and a screw debug trace for MELEE.
	 * RSTO only sets an attacking stapak, and no combo data means no change.
	 */
	public void load_crysa_SOLO(Dummy dummy) {
		Combo_data cdata = dummy.get_actpak().get_cdata();
		if (cdata == null) {
			return;
		}
		switch(cdata.get_meta()) {
		case MELEE:
			_mana_dummy.override_stapak(dummy, new Stapak(Persona_const.CW_fact.CC
					, Persona_const.CW_act.JUSTIN,Persona_const.CW_state.ATKING));
			Crysa crysa_solo = dummy.get_wpak().load_local_crysa(cdata.get_cid());
			dummy.kickin_bat_SUMM(crysa_solo.get_CWARS_combat_summon());
			Screw screw_solo = crysa_solo.get_C_combat_SCREW();
			if (screw_solo.get_crysa_name() == null) {
				screw_solo.set_crysa_name(crysa_solo.get_name());
			}
			dummy.get_wpak().set_combat_screw(screw_solo);
			_mana_summ.inject_ATK_SUMMS_into_DUMMY(crysa_solo, dummy);
			_mana_summ.debug_SCREW_simple(11, dummy.get_wpak().get_combat_screw(), dummy);
			dummy.get_actpak().reset_OF_data();
			break;
		case STG:
			_mana_dummy.override_stapak(dummy, new Stapak(Persona_const.CW_fact.STG
					, Persona_const.CW_act.JUSTIN,Persona_const.CW_state.ATKING));
			crysa_solo = dummy.get_wpak().load_local_crysa(cdata.get_cid());
			dummy.kickin_bat_SUMM(crysa_solo.get_CWARS_combat_summon());
			screw_solo = crysa_solo.get_C_combat_SCREW();
			if (screw_solo.get_crysa_name() == null) {
				screw_solo.set_crysa_name(crysa_solo.get_name());
			}
			dummy.get_wpak().set_combat_screw(screw_solo);
			_mana_summ.inject_ATK_SUMMS_into_DUMMY(crysa_solo, dummy);
			dummy.get_actpak().reset_OF_data();
			break;
		case RSTO:
			_mana_dummy.override_stapak(dummy, new Stapak(Persona_const.CW_fact.CC
					, Persona_const.CW_act.JUSTIN,Persona_const.CW_state.ATKING));
			break;
		default:
			break;
		}
	}

	private void auto_play_AIO(Team party, Team ops) {
		auto_play_anime(party.get_members());
		auto_play_anime(ops.get_members());
	}
	
	private void proc_SHADOW_AIO(Team party, Team ops) {
		proc_shadow(party);
		proc_shadow(ops);
	}
	
	/**
	 * A dummy without a shadow is skipped; SUMM_OUT deletes the shadow, and every other state
	 * refreshes it.
	 */
	private void proc_shadow(Team any) {
		for (Dummy dsolo: any.get_members()) {
			if (dsolo.get_bpak().get_shadow() == null) {
				continue;
			}
			switch (dsolo.get_cw_state()) {
			case SUMM_OUT:
				dsolo.get_bpak().del_shadow();
				break;
			default:
				_mana_dummy.update_shadow(dsolo);
				break;
			}
		}
	}
	
	/**
	 * A JUSTIN act means the anime was set this turn: the act is reset and the anime is not
	 * advanced until the next call. Other dummies advance. For dummy id 1, a SETUP_MINE anime at
	 * indicator 7 takes the hiding dyno at its recorded position out of the hiding list, which
	 * lets detonate_mine fire it.
	 */
	private void auto_play_anime(ArrayList<Dummy> dummy_s) {
		for (Dummy dummy: dummy_s) {
			if (dummy.get_cw_act() == Persona_const.CW_act.JUSTIN) {
				dummy.reset_CW_ACT();
				continue;
			}
			_mana_summ.auto_play_DUMMY(dummy);
			if (dummy.get_DUMMY_id() != 1) {
				continue;
			}
			switch(dummy.get_cw_state()) {
			case SETUP_MINE:
				if (dummy.get_bat_SUMM().get_indicator_ORI() == 7) {
					_t.echo_lupo(this, "should remove DYNO!");
					_data_war.remove_HIDING_dyno(dummy.get_bpak().get_hiding_dyno_NINE());
					_t.echo_lupo(this, "hiding size =" + _data_war.get_hiding_dyno_size());
				}
				break;
			default:
				break;
			}
		}
	}
	
	private void auto_play_DYNO(ArrayList<Dyno> dyno_s) {
		for (Dyno dyno: dyno_s) {
			_mana_summ.auto_play_Dyno(dyno);
		}
	}

	
	/**
	 * Acts only when pre_HURT_state left the target in HURTING. The attacker's simpak picks anime
	 * 16 for UPPER and 17 for LOWER, which _EOA_4_suite later maps to recovering anime 22 and 23.
	 * Any other hurt kind keeps id -1.
	 */
	private void proc_HURT(Dummy targ, Dummy atker) {
		Id_pak anime_info = null;
		int touched_anime_id = -1;
		switch (targ.get_cw_state()) {
		case HURTING:

			Simpak simpak = atker.get_simpak();
			switch (simpak.get_hurt()) {
			case UPPER:
				touched_anime_id = 16;
				break;
			case LOWER:
				touched_anime_id = 17;
				break;
			default:
				break;
			}
			anime_info = new Id_pak(targ.get_STORE_id(), 0, touched_anime_id);
			Stapak stapak = new Stapak(null
					, Persona_const.CW_act.JUSTIN
					, Persona_const.CW_state.HURTING);
			_mana_dummy.override_SUITE_summ(targ,anime_info,stapak);
			break;
		default:
			break;

		}
	}

	/**
	 * Runs end-of-anime handling for every member of both teams; the second argument is only
	 * passed on to _EOA_war_solo.
	 */
	private void _EOA_war_total(Team party, Team hostile) {
		for (Dummy solo: party.get_members()) {
			_EOA_war_solo(solo, hostile);
		}
		for (Dummy solo: hostile.get_members()) {
			_EOA_war_solo(solo, hostile);
		}
	}

	private void reset_ANIME_indicator(Dummy solo) {
		solo.get_bat_SUMM().init_indicator();
	}

	/**
	 * STDBING, RECOVERING, HEALING and SETUP_MINE go through reset_CC_STG_STDBing. BROKEN and
	 * STDBING_STG stay as they are, and PRE_STG turns into STDBING_STG. Other states choose their
	 * next step from the finished anime id: 4, 5, 16 and 17 go to recovering anime 24, 25, 22 and
	 * 23. Ids 26 and 27, which exe_death_plan_WAR plays for dying dummies, set the dummy DEAD.
	 */
	private void _EOA_4_suite(Dummy solo) {
		Id_pak anime_info = null;
		Stapak stapak = null;
		
		switch (solo.get_cw_state()) {
		case STDBING:
		case RECOVERING:
		case HEALING:
		case SETUP_MINE:
			_mana_dummy.reset_CC_STG_STDBing(solo, false);
			return;
		case BROKEN:
			return;
		case MOVING:
			// A MOVING anime loops by resetting its indicator until proc_MOVE ends the move.
			reset_ANIME_indicator(solo);
			return;
		case PRE_STG:
			solo.set_cw_state(Persona_const.CW_state.STDBING_STG);
			return;
		case STDBING_STG:
			return;
		default:
			// Normal state change
			break;
		}

		// Pick the recovering anime from the finished anime
		switch (solo.get_bat_SUMM().get_anime_id()) {
		case 4:
			anime_info = new Id_pak(solo.get_STORE_id(), 0, 24);
			stapak = new Stapak(null
					, Persona_const.CW_act.JUSTIN
					, Persona_const.CW_state.RECOVERING);
			break;
		case 5:
			anime_info = new Id_pak(solo.get_STORE_id(), 0, 25);
			stapak = new Stapak(null
					, Persona_const.CW_act.JUSTIN
					, Persona_const.CW_state.RECOVERING);
			break;
		case 16:
			anime_info = new Id_pak(solo.get_STORE_id(), 0, 22);
			stapak = new Stapak(null
					, Persona_const.CW_act.JUSTIN
					, Persona_const.CW_state.RECOVERING);
			break;
		case 17:
			anime_info = new Id_pak(solo.get_STORE_id(), 0, 23);
			stapak = new Stapak(null
					, Persona_const.CW_act.JUSTIN
					, Persona_const.CW_state.RECOVERING);
			break;
		case 26:
		case 27:
			solo.set_VITAL(Persona_const.VITAL_sta.DEAD);
			return;
		default:
			break;
		}
		
		if (anime_info != null && stapak != null) {
			_mana_dummy.override_SUITE_summ(solo,anime_info,stapak);
		}
	}

	/**
	 * Only the CC and STG facts are handled. SUMM_IN refreshes the shadow and applies
	 * reset_CC_STG_STDBing. SUMM_OUT marks the dummy S_OUT and clears its battle summon, after
	 * which proc_DEATH drops it from its team. Every other state just applies
	 * reset_CC_STG_STDBing.
	 */
	private void _EOA_special(Dummy dsolo, Team ops_party) {
		switch (dsolo.get_cw_fact()) {
		case CC:
		case STG:
			switch(dsolo.get_cw_state()) {
			case SUMM_IN:
				_mana_dummy.update_shadow(dsolo);
				_mana_dummy.reset_CC_STG_STDBing(dsolo, false);
				break;
			case SUMM_OUT:
				dsolo.set_VITAL(Persona_const.VITAL_sta.S_OUT);
				dsolo.kickin_bat_SUMM(null);
				break;
			default:
				_mana_dummy.reset_CC_STG_STDBing(dsolo, false);
				break;
			}
			break;
		default:
			break;
		}		
	}
	
	/**
	 * Removal is gathered first and done after the loop, so the iterated list is not changed
	 * during iteration. Blocks drop their dyno references before War_data forgets the dynos.
	 */
	private synchronized void _EOA_dyno(ArrayList<Dyno> dyno_s, TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t) {
		// Dynos whose anime ended in DYING_STA get removed from the blocks
		// and from the war data
		ArrayList<Dyno> to_remove = new ArrayList<Dyno>();
		for (Dyno dyno: dyno_s) {
			if (_EOA_dyno_solo(dyno)) {
				to_remove.add(dyno);
			}
		}
		if (!to_remove.isEmpty()) {
			_mana_block.remove_dynos_from_block(nineblocks_t, to_remove);
			_data_war.remove_DYNO_s(to_remove);
		}
	}
	
	/**
	 * Acts only after the dyno's anime ended. ATKING and IMPACTING go to BROKEN anime 27 when
	 * check_usage is false, otherwise to CHARGING anime 26. STDBING and BROKEN replay their anime.
	 * CHARGING replays until check_charge_DONE, then moves to STDBING anime 52.
	 */
	private boolean _EOA_dyno_solo(Dyno dyno) {
		if (!dyno.get_bpak().is_EOA()) {
			return false;
		}
		// Otherwise it is EOA
		switch(dyno.get_state()) {
		case ATKING:
		case IMPACTING:
			if (!dyno.check_usage()) {
				reset_DYNO_MC_Destroy(dyno);
				return false;
			}
			reset_DYNO_MC_SLEEP(dyno);
			return false;
		case STDBING:
		case BROKEN:
			reset_same_ANIME(dyno);
			return false;
		case CHARGING:
			reset_same_ANIME(dyno);
			if (dyno.check_charge_DONE()) {
				reset_dyno_STDB(dyno);
			}
			return false;
		case DYING_STA:
			return true; // Let the high-level remove
		default: // Some state currently not supported
			return false;
		}
	}
	
	/**
	 * Both MC reset variants call activ_charge, set the new summon on the dyno's current block and
	 * clear the end-of-anime flag.
	 */
	public void reset_DYNO_MC_SLEEP(Dyno dyno) {
		Proxy_STO psto = _data_war.load_proxy_STO(dyno.get_SID());
		Block bcurrent = _mana_block.get_block(_data_war.get_nineblocks_t(), dyno.get_ninesome());
		dyno.activ_charge();
		_mana_block.setup_DYNO_summ(psto, dyno, 26, Persona_const.CW_state.CHARGING, bcurrent);
		dyno.get_bpak().reset_EOA();
	}
	
	public void reset_DYNO_MC_Destroy(Dyno dyno) {
		Proxy_STO psto = _data_war.load_proxy_STO(dyno.get_SID());
		Block bcurrent = _mana_block.get_block(_data_war.get_nineblocks_t(), dyno.get_ninesome());
		dyno.activ_charge();
		_mana_block.setup_DYNO_summ(psto, dyno, 27, Persona_const.CW_state.BROKEN, bcurrent);
		dyno.get_bpak().reset_EOA();
	}
	
	public void reset_dyno_STDB(Dyno dyno) {
		Proxy_STO psto = _data_war.load_proxy_STO(dyno.get_SID());
		Block bcurrent = _mana_block.get_block(_data_war.get_nineblocks_t(), dyno.get_ninesome());
		_mana_block.setup_DYNO_summ(psto, dyno, 52, Persona_const.CW_state.STDBING, bcurrent);
		dyno.get_bpak().reset_EOA();
	}
	
	/**
	 * Replays the current anime from its first indicator and clears the end-of-anime flag.
	 */
	public void reset_same_ANIME(Dyno dyno) {
		Summon bat_summ = dyno.get_bat_SUMM();
		bat_summ.init_indicator();
		dyno.get_bpak().reset_EOA();
	}

	/**
	 * Acts only once the anime ended and the dummy has not summoned out. A non-dying dummy is
	 * handled by anime type: SUITE and STG share _EOA_4_suite, and SPECIAL goes to _EOA_special.
	 */
	private void _EOA_war_solo(Dummy solo, Team ops_party) {
		// =====EOA Robot=====
		if (!solo.get_bpak().is_EOA()) { // shutdown marker
			return;
		}
		if (solo.check_VITAL() == Persona_const.VITAL_sta.S_OUT) {
			return; // Dummies which has summoned out has already been disappeared
		}

		switch (solo.check_VITAL()) {
		case DYING:
			/**
			 * A dying lead is set dead at once; any other dying dummy
			 * gets the summon-out anime
			 */
			if (solo.get_wpak().check_LEAD()) {
				solo.set_VITAL(Persona_const.VITAL_sta.DEAD);
				solo.set_cw_state(Persona_const.CW_state.SUMM_OUT);
				return;
			}
			load_SUMM_OUT(solo);
			return;
		default:
			break;
		}

		/* Only after filtering "dying", will come here */
		switch (solo.get_bat_SUMM().get_anime_type()) {
		case SUITE:
			_EOA_4_suite(solo);
			return;
		case STG:
			_EOA_4_suite(solo);
			return;
		case SPECIAL:
			_EOA_special(solo, ops_party);
			return;
		default:
			break;
		}
	}

	/**
	 * Death cleanup runs for each team in turn, with the other team as adversary.
	 */
	public void proc_DEATH_AIO(Team party, Team ops,TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t) {
		proc_DEATH(party, ops, nineblocks_t);
		proc_DEATH(ops, party, nineblocks_t);
	}

	/**
	 * Each DYING dummy is flushed only once, guarded by the flushed flag. Its block is emptied and
	 * the player's war fund grows by an amount chosen by store id, for example 500 for 71 and
	 * nothing for ids not listed. The money UI flag is raised even for zero, and mission end is
	 * checked. S_OUT dummies lose all target links and are removed after the loop, so the member
	 * list is not changed while iterated.
	 */
	private void proc_DEATH(Team any, Team adver
			, TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t) {
		ArrayList<Dummy> to_flush = new ArrayList<Dummy>();
		ArrayList<Dummy> to_remove = new ArrayList<Dummy>();
		for (Dummy dsolo : any.get_members()) {
			switch (dsolo.check_VITAL()) {
			case DYING:
				if (!dsolo.get_wpak().check_flushed()) {
					to_flush.add(dsolo);
					dsolo.get_wpak().active_flushed();
				} 
				break;
			case S_OUT:
				to_remove.add(dsolo);
				break;
			default:
				break;
			}
		}

		for (Dummy dsolo : to_flush) {
			// detect block
			Block block = _mana_block.get_block(nineblocks_t
					, dsolo.get_NINESOME());
			_mana_block.empty_the_block(block);
			switch (dsolo.get_STORE_id()) {
			case 71:
				_data_war.get_team_ply().incre_war_fund(500);
				break;
			case 29:
				_data_war.get_team_ply().incre_war_fund(100);
				break;
			case 30:
				_data_war.get_team_ply().incre_war_fund(200);
				break;
			case 73:
				_data_war.get_team_ply().incre_war_fund(400);
				break;
			case 74:
				_data_war.get_team_ply().incre_war_fund(600);
				break;
			default:
				break;
			}
			_data_war.active_UI_money_change_marker();
			detection_EOM(dsolo, _data_war.get_cur_mission());
		}
		for (Dummy dsolo : to_remove) {
			_mana_team.break_TARG_all_battle_relationship(adver, dsolo);
		}
		
		any.get_members().removeAll(to_remove);
	}

	/**
	 * In boss mode a dying OWN lead ends the mission in defeat and a FOE lead in victory;
	 * non-leads change nothing.
	 */
	private void update_EOM_BOSS_mode(Dummy hero) {
		if (!hero.get_wpak().check_LEAD()) {
			return;
		}
		switch (hero.get_wpak().get_fside()) {
		case OWN:
			_data_war.set_MIS_END(Mis_const.MIS_ending.NORM_DEFEAT); // Own lead get killed!
			break;
		case FOE:			
			_data_war.set_MIS_END(Mis_const.MIS_ending.NORM_VIC); // Foe lead get killed!
			break;
		default:
			break;
		}
	}

	/**
	 * Victory comes as soon as the dying dummy carries the target-the-one flag.
	 */
	private void update_EOM_THE_ONE_mode(Dummy dsolo) {
		if (!dsolo.get_cpak().check_targ_the_one()) {
			return;
		}
		_data_war.set_MIS_END(Mis_const.MIS_ending.NORM_VIC);
	}

	/**
	 * An OWN lead's death sets defeat and returns true, so detection_EOM stops there; a FOE lead
	 * or a non-lead returns false.
	 */
	private boolean hero_DIE_defeat_checking(Dummy cur_dummy) {
		if (!cur_dummy.get_cpak().is_LEAD()) {
			return false;
		}
		switch (cur_dummy.get_wpak().get_fside()) {
		case OWN:
			_data_war.set_MIS_END(Mis_const.MIS_ending.NORM_DEFEAT);
			return true;
		default:
			return false;
		}
	}

	/**
	 * True unless some member is ALIVE, so DYING counts as down and an empty team gives true.
	 */
	private boolean all_member_DEAD_checking(Team any) {
		for (Dummy dsolo: any.get_members()) {
			switch (dsolo.check_VITAL()) {
			case ALIVE:
				return false;
			default:
				break;
			}
		}
		return true;
	}
	
	/**
	 * Called for each flushed dummy from proc_DEATH. The own-lead defeat is checked first and
	 * takes precedence over any victory condition. KILL_ALL reads the foe team from War_data, not
	 * the team being cleaned.
	 */
	private void detection_EOM(Dummy cur_dummy, Mission mis) {

		// Only when the dead dummy is a lead
		if (hero_DIE_defeat_checking(cur_dummy) ) {
			return;
		}

		switch (mis.get_vic_condi()) {
		case DEFE_BOSS:
			update_EOM_BOSS_mode(cur_dummy);
			break;
		case KILL_ALL:
			if (all_member_DEAD_checking(_data_war.get_team_foe())) {
				_data_war.set_MIS_END(Mis_const.MIS_ending.NORM_VIC);
			}
			break;
		case KILL_MONO:
			update_EOM_THE_ONE_mode(cur_dummy);
			break;
		default:
			break;
		}
	}

	/**
	 * Jumps the current summon to its last indicator (size - 1) and pins batpos to the dummy's
	 * drawn position, so the SUMM_OUT common summon plays where the dummy stands. The dummy is
	 * then set DEAD, so _EOA_war_solo does not take the dying branch for it again.
	 */
	private void load_SUMM_OUT(Dummy dummy) {
		Summon ori_summ = dummy.get_bat_SUMM();
		ori_summ.set_indicator_ORI(ori_summ.get_onib_SIZE() - 1);
		Dual cur_pos = _mana_dummy.gen_dummy_cur_pos(dummy);
		dummy.set_batpos(cur_pos);
		_mana_dummy.ovrid_COMMON_summ(dummy
				,Spe_anime_const.SUMM_OUT
				,new Stapak(null	, null,	Persona_const.CW_state.SUMM_OUT));
		
		dummy.set_VITAL(Persona_const.VITAL_sta.DEAD);
	}

	/**
	 * Only STDBING, RECOVERING, PRE_STG and STDBING_STG are interrupted by a hit. Any other state
	 * keeps its anime, and proc_HURT then leaves it alone.
	 */
	private void pre_HURT_state(Dummy targ) {
		switch (targ.get_cw_state()) {
		case STDBING:
		case RECOVERING:
		case PRE_STG:
		case STDBING_STG:
			Stapak spak = new Stapak(null
					, Persona_const.CW_act.JUSTIN
					, Persona_const.CW_state.HURTING);
			_mana_dummy.override_stapak(targ, spak);
			break;
		default:
			break;
		}
	}

	/**
	 * Apply the pending tempo damage to the target's HP
	 */
	private void hit_targ_WITHOUT_simpak(Dummy targ) {
		// The stored tempo damage becomes hp_decre's return value, so callers read back the
		// applied amount.
		int dmg = targ.get_cpak().get_tempo_DMG();
		int real_dmg = targ.get_cpak().hp_decre(dmg);
		targ.get_cpak().set_tempo_DMG(real_dmg);
	}
	
	/**
	 * Damage is min plus or minus a random amount below extra: min 10 and extra 5 give nextInt 0
	 * to 4 with a random sign, so 6 to 14. A negative result becomes 1, while zero stays zero.
	 * extra must be positive for nextInt. The amount hp_decre returns is stored as tempo damage.
	 */
	private void hit_targ_DYNO_without_simpak(Dyno dyno, Dummy targ) {
		int dmg = Persona_const.ERROR_DMG;
		int random_nega = -1;
		Ref_item ref = _data_war.load_REF_item(dyno.get_SID());
		Dmg_pak dmg_pak = ref.get_dmg_pak();
		if (_r.nextBoolean()) {
			random_nega = 1;
		}
		dmg = dmg_pak.get_min_DMG() + _r.nextInt(dmg_pak.get_extra_DMG()) * random_nega;
		if (dmg < 0) {
			dmg = 1;
		}
		int real_dmg = targ.get_cpak().hp_decre(dmg);
		targ.get_cpak().set_tempo_DMG(real_dmg);
		_mana_dummy.update_VITAL(targ);
	}
	
	/**
	 * Records the fighter as the target's aggressor and rolls the hit result. The pow_given index
	 * becomes a base via translate_dmg_num, which gen_random_dmg_HUBI randomises. A critical
	 * scales by CRITICAL_RATE / GEN_RATE in integer math, and a miss returns before any HP change.
	 * A block divides by BLOCK_DMG_RATE with a floor of 1. The final value lowers HP and adds to
	 * tempo damage.
	 */
	private void hit_target_WAR(Dummy fighter, Dummy target) {
		int dmg = Persona_const.ERROR_DMG;
		int dmg_critical = 0;
		int given_DMG = 0;
		target.get_actpak().set_aggre_id(fighter.get_MEMBER_id());
		compute_IMPACT_value(fighter);

		given_DMG = this.translate_dmg_num(fighter.get_simpak().get_pow_given());
		dmg = _mana_simp_WP.gen_random_dmg_HUBI(given_DMG);

		switch (fighter.get_bpak().get_impact_res()) {
		case CRITICAL:
			dmg_critical = dmg * Persona_const.CRITICAL_RATE	
					/ Persona_const.GEN_RATE;
			dmg = dmg_critical;
			break;
		case MISS:
			// a miss does no damage
			return;
		case NORM:
		case NONO_IMPACT:
		default:
			break;
		}

		/**
		 * Note: the block must be put after so that it will not be suppressed
		 * by critical
		 */
		switch (target.get_cpak().get_impact_EFF()) {
		case BLOCKED_EFF:
			dmg = dmg / Persona_const.BLOCK_DMG_RATE;
			if (dmg == 0) {
				dmg = 1;
			}
			break;
		default:
			break;
		}
		
		target.get_cpak().hp_decre(dmg);
		target.get_cpak().add_tempo_DMG(dmg);
	}

	/**
	 * The roll is 0 to 99: 96 to 99 is a miss and 36 to 39 a critical. Example: 37 gives CRITICAL,
	 * 96 gives MISS and 40 gives NORM. The result is kept on the fighter's bpak for
	 * hit_target_WAR.
	 */
	public void compute_IMPACT_value(Dummy fighter) {
		// Based on random, generate a impact conclusion
		int hit_chance = _r.nextInt(100);
		Persona_const.IMPACT_res res = Persona_const.IMPACT_res.NONO_IMPACT;

		if (hit_chance > 95) { // MISS @ rate of 4%
			res = Persona_const.IMPACT_res.MISS;
		} else if (hit_chance > 35 && hit_chance<40) { // CRITICAL @ rate of 4%
			res = Persona_const.IMPACT_res.CRITICAL;
		} else {
			res = Persona_const.IMPACT_res.NORM;
		}

		fighter.get_bpak().set_impact_res(res);
	}
	
	/**
	 * Maps a power index to a base damage: index 2 gives 10, and any index outside 0 to 9 gives 0.
	 */
	private int translate_dmg_num(int dmg_index) {
		switch(dmg_index) {
		case 0:
			return 3;
		case 1:
			return 5;
		case 2:
			return 10;
		case 3:
			return 20;
		case 4:
			return 30;
		case 5:
			return 50;
		case 6:
			return 100;
		case 7:
			return 200;
		case 8:
			return 150;
		case 9:
			return 300;
		default:
			return 0;
		}
	}

	/**
	 * Only DEATH_FLY with anime 27 and DEATH_BITEN with anime 26 switch the dummy to a death anime
	 * in DYING_STA; any other plan value leaves the current anime.
	 */
	private void exe_death_plan_WAR(Dummy target) {
		Id_pak anime_info = new Id_pak(target.get_STORE_id()
				, -1
				, -128);
		switch (target.get_bpak().get_death_plan()) {
		case DEATH_FLY:
			anime_info.set_ANIME_typ_and_id(0, 27);
			_mana_dummy.override_SUITE_summ(target, anime_info
					, new Stapak(null
							, Persona_const.CW_act.JUSTIN
							, Persona_const.CW_state.DYING_STA));			
			break;
		case DEATH_BITEN:
			anime_info.set_ANIME_typ_and_id(0, 26);
			_mana_dummy.override_SUITE_summ(target, anime_info
					, new Stapak(null
							, Persona_const.CW_act.JUSTIN
							, Persona_const.CW_state.DYING_STA));
			break;
		default:
			break;
		}
	}
	
	/**
	 * Arms the death-plan flag that proc_IMPACT checks with check_DEATH_PLAN, so each dummy gets
	 * its plan once. HOLD only sets STAY, and LET_S_COMPUTE stores its plan with STAY. DEATH_FLY,
	 * DEATH_BITEN and DEATH_CUTOFF are stored with GO_AS_PLANNED.
	 */
	private void make_death_plan(Dummy target, Simpak simpak) {
		_t.echo_lupo(this, "making death plan with Ending_mode=" + simpak.get_ending_mod() + " when CW_state=" + target.get_cw_state());
		target.get_cpak().activ_DEATH_PLAN();
		switch(simpak.get_ending_mod()) {
		case HOLD:
			target.set_DEATH_show(Persona_const.DEATH_show.STAY);
			break;
		case LET_S_COMPUTE:
			target.set_DEATH_show(Persona_const.DEATH_show.STAY);
			target.get_bpak().set_death_plan(Cryspak_const.ENDING_mod.LET_S_COMPUTE);
			break;
		case DEATH_FLY:
		case DEATH_BITEN:
		case DEATH_CUTOFF:
			target.get_bpak().set_death_plan(simpak.get_ending_mod());
			target.set_DEATH_show(Persona_const.DEATH_show.GO_AS_PLANNED);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Used for mine and dyno deaths: the plan and GO_AS_PLANNED are set directly, and the coup de
	 * grace is marked.
	 */
	private void manually_making_death_plan(Dummy targ, Cryspak_const.ENDING_mod tag) {
		targ.get_bpak().set_death_plan(tag);
		targ.set_DEATH_show(Persona_const.DEATH_show.GO_AS_PLANNED);
		targ.get_wpak().active_taking_COUP_DE_GRACE();
	}
	
	/**
	 * Both teams are scanned, party first, each against the other.
	 */
	private ArrayList<Dummy> pre_IMPACT_AIO(Team party, Team ops
			, TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t) {
		ArrayList<Dummy> impact_s = new ArrayList<Dummy>();
		
		impact_s = pre_IMPACT_team(party, ops, nineblocks_t);
		impact_s.addAll(pre_IMPACT_team(ops, party, nineblocks_t));
		return impact_s;
	}

	/**
	 * The teams are ordered by the dummy's side, so face_SIGHT_proc gets its own team and the
	 * opposing one either way. When it reports FOE, the dummy in the faced block becomes the
	 * target.
	 */
	private void update_FACE_targ(Dummy dsolo, Team any_party, Team ops_party
			, TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t) {
		Team player = null;
		Team foe = null;
		switch (dsolo.get_fside()) {
		case OWN:
			player = any_party;
			foe = ops_party;
			break;
		case FOE:
			player = ops_party;
			foe = any_party;
			break;
		default:
			break;
		}		
		AI_cons.AI_sight face_sight = _mana_ai.face_SIGHT_proc(dsolo, nineblocks_t, player, foe);
		switch (face_sight) {
		case FOE:
			Block fblock = _mana_block.get_faced_block(dsolo, nineblocks_t);
			Dummy targ = _mana_block.get_dummy_from_block(fblock, player, foe);
			dsolo.get_actpak().set_target_id(targ.get_MEMBER_id());
			break;
		default:
			break;
		}
	}
	
	/**
	 * A null screw is logged and skipped. No op simpak keeps ATKING. Otherwise a missing target is
	 * looked for on the faced block. Still none keeps ATKING; with one, the dummy goes IMPACTING
	 * with the screw's simpak and is returned for proc_IMPACT.
	 */
	private ArrayList<Dummy> pre_IMPACT_team(Team any_party, Team ops
			, TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t) {
		Simpak sip = null;
		ArrayList<Dummy> impacting_s = new ArrayList<Dummy>();

		for (Dummy dsolo : any_party.get_members()) {
			switch (dsolo.get_cw_state()) {
			case ATKING:
			case IMPACTING:
				/**
				 * Checking whether the current CC is with action Simpak to load
				 */
				Screw sc = dsolo.get_wpak().get_combat_screw();
				if (sc == null) {
					_t.echo_lupo(this, "Hey! combo SCREW is null?? How is it possible? for " 
							+ dsolo.get_name() + "= " + dsolo.get_cw_state());
					continue;
				}
				sip = sc.get_op_simpak();
				
				if (sip == null) {
					_mana_dummy.change_ATKing_state(dsolo, Persona_const.CW_state.ATKING);
				} else {
					if (dsolo.get_actpak().get_target_id() == GM_cons.INVALID_MID) {
						update_FACE_targ(dsolo, any_party, ops, nineblocks_t);
					}
					if (dsolo.get_actpak().get_target_id() == GM_cons.INVALID_MID) {
						_mana_dummy.change_ATKing_state(dsolo, Persona_const.CW_state.ATKING);
					} else {
						_mana_dummy.change_ATKing_state(dsolo, Persona_const.CW_state.IMPACTING);
						dsolo.set_simpak(sip);
						impacting_s.add(dsolo);
					}
				}
				break;
			default:
				break;
			}
		}
		return impacting_s;
	}

	/**
	 * Each impacting MC dyno hits every victim found in foe_party, shows the damage in red and
	 * clears tempo damage. In war_SM, collect_DYNO_causing_death picks up the dying victims right
	 * after.
	 */
	private void proc_MC_attack(Team foe_party) {
		ArrayList<Dummy> line_victim_s = new ArrayList<Dummy>();
		ArrayList<Dyno> impt_mc = new ArrayList<Dyno>();
		impt_mc = _mana_dyno.find_IMPACTING_mc();
		for (Dyno dyno: impt_mc) {
			line_victim_s = _mana_dyno.gather_SINGLE_dyno_vic(dyno, foe_party);
			for (Dummy vic: line_victim_s) {
				hit_targ_DYNO_without_simpak(dyno, vic);
				int real_dmg = vic.get_cpak().get_tempo_DMG();
				add_num_SUMM(vic, real_dmg, Spe_anime_const.ANIME_DGI_DCR, Letter_Printer.FONT.BATNUM_RED, _data_war.get_nineblocks_t());
				vic.get_cpak().clear_tempo_DMG_EFF();
			}
		}
	}

	/**
	 * The foe team comes from the attacker's side. Attackers with no simpak or no target are
	 * skipped, as are targets failing acc_RUN_BLADE. A live target plays its hurt anime. A DYING
	 * target with no additional summons gets the KO word. Only a target without a death plan is
	 * added, so one hit by several attackers in a turn is listed once.
	 */
	private ArrayList<Dummy> proc_IMPACT(ArrayList<Dummy> impact_s
			, Team party, Team ops
			, TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t) {
		ArrayList<Dummy> dying_s = new ArrayList<Dummy>();
		Team foe_team;
		Dummy targ;
		int targ_id;
		Simpak simple_impak;
		int dmg_value = -1;
		for (Dummy dsolo : impact_s) {
			/**
			 * Decide its target team generate the interactive mate according to
			 * the current FIDELITY
			 */
			foe_team = _mana_team.get_ANY_team(party, ops, dsolo.get_fside(), Persona_const.Field_role.FOE);

			simple_impak = dsolo.get_simpak();
			if (simple_impak == null) {
				continue;
			} else {
				targ_id = dsolo.get_actpak().get_target_id();
				if (targ_id == GM_cons.INVALID_MID) {
					continue;
				}
				targ = foe_team.get_member_MID(dsolo.get_actpak().get_target_id());
				if (!_mana_dummy.acc_RUN_BLADE(targ)) {
					continue;
				}
				
				targ.get_cpak()
				.set_impact_EFF(Persona_const.IMPACT_EFFECT_typ.HIT_EFF);
				hit_target_WAR(dsolo, targ);
				_mana_dummy.update_VITAL(targ);
				dmg_value = targ.get_cpak().get_tempo_DMG();
				if (!targ.get_cpak().check_DEATH_PLAN()) {
					add_num_SUMM(targ, dmg_value, Spe_anime_const.ANIME_DGI_DCR
							, Letter_Printer.FONT.BATNUM_RED, nineblocks_t);
				}
				targ.get_cpak().clear_tempo_DMG_EFF();
				
				switch (targ.check_VITAL()) {
				case ALIVE:
					pre_HURT_state(targ); // Then the hurt ANIME
					proc_HURT(targ, dsolo);
					break;
				default:
					switch(targ.check_VITAL()) {
					case DYING:
						if (targ.get_wpak().get_addi_SUMM_s().isEmpty()) {
							load_KO_summ(targ);
						}
					default:
						break;
					}
					if (!targ.get_cpak().check_DEATH_PLAN()) {
						make_death_plan(targ, dsolo.get_simpak());
						targ.get_wpak().active_taking_COUP_DE_GRACE();
						dying_s.add(targ);
					}
					break;
				}
			}
		}
		return dying_s;
	}

	private void tick_NUM_summ_AIO(Team any, Team ops) {
		tick_NUM_SUMM_team(any);
		tick_NUM_SUMM_team(ops);
	}
	
	/**
	 * Number summons are drawn without a tick on their first call, then ticked on each call and
	 * dropped once ended. The dropped ones are gathered and removed after the loop.
	 */
	private void tick_NUM_SUMM_team(Team any_party) {
		for (Dummy dsolo : any_party.get_members()) {
			ArrayList<Summon> to_delete = new ArrayList<Summon>();
			for (Summon ssolo : dsolo.get_wpak().get_num_SUMM_s()) {
				// Note that no need to tick at the first round
				if (ssolo.check_new_SUMM()) {
					ssolo.shut_new_SUMM();
					ArrayList<Oni_RDATA> onir_summon_c = _mana_render
							.realtime_RENDER_onib_2_onir(ssolo, null);
					dsolo.get_wpak().push_ONIR_s_to_1X(onir_summon_c);
					continue;
				}
				// auto endup & show
				_mana_summ.tick_summon(ssolo);
				if (ssolo.check_end()) {
					to_delete.add(ssolo);
					continue;
				}
				ArrayList<Oni_RDATA> onir_summon_c = _mana_render
						.realtime_RENDER_onib_2_onir(ssolo, null);
				dsolo.get_wpak().push_ONIR_s_to_1X(onir_summon_c);
			}
			dsolo.get_wpak().get_num_SUMM_s().removeAll(to_delete);
		}

	}

	/**
	 * Logs the ninesome and batpos only for dummies with the given store id.
	 */
	private void debug_DUMMY_batpos(Dummy dsolo, int sid) {
		if (dsolo.get_STORE_id() == sid) { 
			_t.echo_lupo_err(this, dsolo.get_name() + ", NINE=" + dsolo.get_NINESOME() + ", BATPOS=" + dsolo.get_batpos());
		}
	}
}
