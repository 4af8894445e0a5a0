/*
 * Keeps the battle field's grid of Block cells and answers questions about it: cell lookups,
 * neighbours, who stands where, which cells may be entered or lit, and which screen point falls in
 * which cell. The grid is a TreeMap from NINE_LINE to a list in which index i holds cell i+1.
 * gen_FULL_nineblock_t builds that grid and get_block reads it, and almost every other method goes
 * through that pair. Positions are Duals with x as the line number (A=1 to E=5) and y as the cell
 * number (1 to 10). Shared state lives in the War_data singleton: the live grid, the dynos, the
 * picked dummy and the per-kind enabled lists that update_ENA writes and contain_IN_ENA reads. A
 * block holds three separate facts: its territory side (get_fside), its member id and member side,
 * and a sub slot for a dyno or mine id, with GM_cons.INVALID_MID marking an unset slot.
 */
package core.war.util;

import android.graphics.Matrix;

import constants.Pos_const;
import constants.Pos_const.NINE_GRID;
import constants.Pos_const.NINE_LINE;
import constants.Pos_const.SPENINE_typ;

import core.AI.cons.AI_cons;
import core.AI.cons.AI_cons.WAR_behav;
import core.AI.gen_model.Stapak;
import core.anime.cons.Spe_anime_const;
import core.anime.model.Summon;
import core.general.gen_model.Dual;
import core.general.gen_model.Id_pak;
import core.general.gen_model.Zone;
import core.general.util.Debug_tracker;
import core.general.util.Pos_mana;
import core.new_item.model.Dyno;
import core.new_item.model.Proxy_STO;
import core.persona.cons.Persona_const;
import core.persona.cons.Persona_const.CW_act;
import core.persona.cons.Persona_const.CW_fact;
import core.persona.cons.Persona_const.CW_state;
import core.persona.cons.Persona_const.Field_role;
import core.persona.cons.Persona_const.VITAL_sta;
import core.persona.gen_model.Anime_pak;
import core.persona.model.Dummy;
import core.persona.model.Team;
import core.render.util.Render_mana;
import core.war.cons.GM_cons;
import core.war.cons.War_const.DIR_key;
import core.war.cons.War_const.LIT_typ;
import core.war.cons.War_const.WAREN_typ;
import core.war.cons.War_const.WAR_DUMMY_type;
import core.war.model.Block;

import java.util.ArrayList;
import java.util.TreeMap;

public class Block_mana
{
	private Debug_tracker 	_t;
	private Pos_mana 		_mana_pos;
	private Render_mana 	_mana_render;
	
	private War_data 		_data_war;
	private static Block_mana _instance;
	
	public 		Block_mana()				{ _t 			= null;
													  _mana_pos 	= null;
													  _mana_render  = null;
													  
													  init_tools();			}
	/**
	 * Created on the first call and reused after that. The constructor fetches the War_data,
	 * Pos_mana, Render_mana and Debug_tracker singletons once, so they must be obtainable by then.
	 */
	public static Block_mana get_instance()	{
		if (_instance == null)	_instance = new Block_mana();
		return 					_instance;						}
	
	private void 	init_tools()		{
		_t					= Debug_tracker.get_instance();
		_mana_pos 			= Pos_mana.get_instance();
		_data_war 			= War_data.get_instance();
		_mana_render		= Render_mana.get_instance();
		
									}
	
	public ArrayList<Dual> gen_ringed_nine_s(final Dummy ai_dummy)	{
		Dual 			upper_lower 		= get_ringed_col(ai_dummy);
		Dual			left_right			= get_ringed_line(ai_dummy);
		Dual			self_ninepos		= ai_dummy.get_NINESOME().get_nine_pos();
		ArrayList<Dual> 	ringed_nine_s		= new ArrayList<Dual>();
		ArrayList<Integer>	col_s				= new ArrayList<Integer>();
		ArrayList<Integer>	line_s				= new ArrayList<Integer>();
		col_s 								= convert_any_GRID(left_right);
		line_s								= convert_any_GRID(upper_lower);
		for (Integer x : col_s)	{
			for (Integer y : line_s)	{
				if (self_ninepos.self_checking_IDEN(x, y))	continue;
				ringed_nine_s.add(new Dual(x, y));
										}
								}
		
		return ringed_nine_s;
												}
	/**
	 * Registers each dyno with War_data and writes its mid into the sub slot of the block it
	 * stands on. That slot is what detect_empty_blocks and the move filters check. If War_data has
	 * a proxy for the dyno's SID, the dyno then gets a summon anchored to that block. The grid
	 * passed in must already hold a block for every dyno's ninesome.
	 */
	public void push_PRE_INIT_dyno_s(final ArrayList<Dyno> dyno_s	, TreeMap<NINE_LINE, 
					ArrayList<Block>> nineblocks_t)	{
		Block				fblock;
		Proxy_STO			psto;
		
		for (Dyno dysolo : dyno_s)	{
			_data_war.push_DYNO(dysolo);
			fblock 				= get_block(nineblocks_t, dysolo.get_ninesome());
			fblock.set_sub_MID(dysolo.get_mid());
							
			psto	= _data_war.load_proxy_STO(dysolo.get_SID());
			// Suite anime id 52 and STDBING are fixed here for every dyno set up this way.
			// setup_DYNO_summ does nothing when the proxy lookup gives null.
			setup_DYNO_summ(psto, dysolo, 52, Persona_const.CW_state.STDBING, fblock);
													}

														}
	/**
	 * The touch point is first mapped through the view matrix into game coordinates, unlike
	 * find_TOUCHED_dummy_FRAME, which uses the point as given. Dynos without a compo, and those
	 * whose compo is SOLO or PART, are never hit. For the rest, a dyno whose 54 x 72 zone contains
	 * the point is returned only if it is in STDBING; otherwise the search goes on to later dynos.
	 */
	public Dyno	find_TOUCHED_dyno_TRIVIAL(final Dual touched_pt, Matrix current_matrix)	{	
		NINE_GRID					 ninesome;
		Dual							in_game_tp					= _mana_pos.get_INGAME_touch_pos(touched_pt, current_matrix);
		
		for (Dyno dysolo : _data_war.get_dyno_s())		{
			if (dysolo.get_compo() == null)	continue;
			switch (dysolo.get_compo())	{
				case SOLO:
				case PART: continue;
				default: 				;
													}
													
			ninesome				= dysolo.get_ninesome();
			
			// the touch zone sits on the block one line below the dyno
			Dual						ninepos						= ninesome.get_nine_pos();
			Dual						transform_nine_pos			= new Dual(ninepos.get_x() + 1, ninepos.get_y());
			NINE_GRID					transform_ninesome			= convert_ninepos_2_NINE(transform_nine_pos);
			Block						bsolo						= get_block(_data_war.get_nineblocks_t(), transform_ninesome);
						
			Zone	checking_zone = new Zone(bsolo.get_spe_ninepos(), new Dual(54, 72));
			if (_mana_pos.contain(in_game_tp, checking_zone ) )
				switch (dysolo.get_state())
					{
						case STDBING:	return dysolo;
						default: continue;
					}
					
										}
											

		return null;
												}

	/**
	 * Builds the animation id from the proxy's SID, a zero middle value and the given suite id. It
	 * forces fact DYNO and act JUSTIN with the requested state, then sets the dyno's battle
	 * position from the target block's screen position. Nothing changes when the proxy is null.
	 */
	public void 	setup_DYNO_summ(final Proxy_STO psto	, final Dyno dyno	, final int suite_anime_id, final CW_state to_state
				, final Block tag_block)
			{ 
		Id_pak						anime_info;
		Stapak						stapak;
		Dual							bat_pos;
		
		if (psto == null)	return;
		anime_info				= new Id_pak(psto.get_SID(), 0, suite_anime_id);
		stapak				= new Stapak(CW_fact.DYNO, CW_act.JUSTIN, to_state);
		ovrid_DYNO_summ(dyno, psto.get_anipak(), anime_info, stapak);
		bat_pos				= _mana_pos.gen_BATTLE_pos(tag_block.get_spe_ninepos());
		dyno.get_bpak().set_battle_pos(bat_pos);
												}
	/**
	 * Replaces the dyno's battle summon with one that Render_mana generates from the animation
	 * package and id, then applies the state pack through override_stapak.
	 */
	public void ovrid_DYNO_summ(final Dyno dyno, final Anime_pak anipak, final Id_pak anime_info, final Stapak stapak)	{
		Summon						summ;
			summ 				= _mana_render.gen_C_SUMMON_from_ANIPAK(anipak, anime_info);
			dyno.kickin_bat_SUMM(summ);
		override_stapak(dyno, stapak);
													}
	/**
	 * Each null field of the pack leaves the dyno's matching value as it was. A pack can therefore
	 * change just the state, just the act, or any mix of the three.
	 */
	public void override_stapak(final Dyno dyno, final Stapak stapak)
	{
		if (stapak.get_act() != null)
			dyno.set_act(stapak.get_act());
		if (stapak.get_fact() != null)
			dyno.set_fact(stapak.get_fact());
		if (stapak.get_state() != null)
			dyno.set_state(stapak.get_state());
	}
	
	/**
	 * Logs the cell names of the enabled list stored for this kind, separated by commas. The last
	 * two characters, the trailing comma and space, are cut only when the list has entries, so an
	 * empty list logs nothing after the kind.
	 */
	public void debug_OCU_simple(final WAREN_typ 	waren)	{
		String		s 			= "";
		ArrayList<Block> 	en_s	= _data_war.get_EN(waren);
										
		for (Block bsolo : en_s)	s += bsolo.get_ninesome() + ", ";
		if (!en_s.isEmpty()	)	s	= (String) s.subSequence(0, s.length() - 2);
		
		_t.echo_lupo(this, "DG " + waren + ", " + s);
							}
	/**
	 * For each moving dummy, reports who holds its destination block. An empty block is written as
	 * ETY. Otherwise the occupant is looked up by member id, in party for OWN or in ops for FOE,
	 * and its name is written. Each entry reads name'ocu=X; with X as ETY or the occupant's name.
	 */
	public void debug_OCU_blocks(final ArrayList<Dummy> mv_dummy_s, final TreeMap<NINE_LINE, 
					ArrayList<Block>> nineblocks_t	, final Team party, final Team ops)	{
		String			s 			= "DG_OCU: ";
		Dummy			ocu 		= null;
		for (Dummy dsolo	: mv_dummy_s)
			{
			s += dsolo.get_name() + "'ocu=";
			Block 	bsolo 	= get_block(nineblocks_t, dsolo.get_wpak().get_desti_NINE());
			if (bsolo.check_self_empty())	{ s+= "ETY"	;
											  s+= "; ";
											  continue	;
											}
										
			switch (bsolo.get_member_fside())	{
				case OWN:	ocu 		=party.get_member_MID(bsolo.get_mid());
							break;
				case FOE:	ocu 		=ops.get_member_MID(bsolo.get_mid());
							break;
				default:				;
											}
			s += ocu.get_name();
			s += "; ";
									}
							
		_t.echo_lupo(this, s);
										}
	/**
	 * Writes one LUPO row per line, listing every cell name and adding ->name where an occupant is
	 * found. A summary of both teams from get_member_info follows. Rows come out in the TreeMap's
	 * key order.
	 */
	public void	debug_blocks_HEAVY(final TreeMap<NINE_LINE, ArrayList<Block>> 	nineblocks_t, 
				final Team party, final Team ops_party)	{
		
		String		s 		= "";
		Dummy dsolo = null;
			for (NINE_LINE key_line : nineblocks_t.keySet())	{
				s 				+= "\nLUPO ";
				for (Block bsolo : nineblocks_t.get(key_line))	{
					s				+= bsolo.get_ninesome();
					if (bsolo.check_self_empty()) {s+= ","; 
												continue		;
												  }
					
					switch (bsolo.get_member_fside())	{
						case OWN:	dsolo	=party.get_member_MID(bsolo.get_mid());
									break;
						case FOE:	dsolo 	=ops_party.get_member_MID(bsolo.get_mid());
									break;
						default:			;
															}
					if (dsolo == null) continue;							
							
					s				+= "->" 				+ 
											   dsolo.get_name() + ",";
																}
																 	}		

			s						+= "\nLUPO party.size="		+ 
										   party.get_members().size() 					+ 
										   ":" 												+
										   get_member_info(party);
			s						+= "\nLUPO ops_party.size="	+ 
												 ops_party.get_members().size() 		+
												 ":"												+
												 get_member_info(ops_party);

			_t.echo_lupo(this, "DEBUG block_s=" + s);	
			
													}
	
	/**
	 * One entry per member, written as name_ninesome_memberid_hp and ending with a semicolon. An
	 * empty team gives an empty string.
	 */
	public String 	get_member_info(final Team party)		{
		String		s 		= "";
		for (Dummy dsolo : party.get_members())
			s 				+= dsolo.get_name() 			+ "_" + 
							   dsolo.get_NINESOME() 		+ "_" + 
							   dsolo.get_MEMBER_id() 		+ "_" + 
							   dsolo.get_cpak().get_hp() 	+ ";";

		return 		s;
		
															}
/**
 * Logs the given label, the list size and each cell name, keeping the trailing separator.
 */
public void 		debug_blocks_simple(final ArrayList<Block> block_s, final String name)	
	{
		String			s 			= name + " DG: ";

		s				+= "size="	+ block_s.size() + "; ";
		for (Block bsolo : block_s)
			s 				+= bsolo.get_ninesome() + ", ";
		
		_t.echo_lupo(this, s);
															}
	
	/**
	 * OWN attacks the next cell and FOE the previous one. A FOE on cell 1 has no cell to its left,
	 * and an OWN on cell 10 none to its right.
	 * The result is null when the target block's territory matches the attacker's side, or when
	 * the block is empty, not held by an ops member, or holds a mine.
	 */
	public Dummy 		searching_MELEE_targ(final TreeMap<NINE_LINE, ArrayList<Block>> nineblocks_t, 
				final Dummy atk_dummy, final Team ops_team)	{
		Block					bsolo			= null;
		
		switch (atk_dummy.get_fside())	{
			case OWN:	if (atk_dummy.get_NINESOME().get_POS_CELL() == Pos_const.NINE_MAX_CELL)	return null;
						bsolo 	= get_FOE_ATK_ADJ_block(nineblocks_t, atk_dummy.get_NINESOME(), Field_role.OWN);
						break;
			case FOE:	if (atk_dummy.get_NINESOME().get_POS_CELL() == Pos_const.NINE_FIRST_CELL)	return null;
						bsolo 	= get_FOE_ATK_ADJ_block(nineblocks_t, atk_dummy.get_NINESOME(), Field_role.FOE);
						break;
			default:	break;
											}
		// check_side compares the attacker's war-pack side with the block's territory side, not
		// with who stands there. A foe standing on the attacker's own territory is therefore not
		// returned.
		if (check_side(atk_dummy, bsolo))		return null;
		if (bsolo.check_self_empty())			return null;
		
		Dummy					intruder		= ops_team.get_member_MID(bsolo.get_mid());
		if (intruder == null)					return null;
		
		// mines are never a melee target
		switch (intruder.get_wpak().get_war_dummy_type())	{
			case MINE:		return null;
			default:		return intruder;
																}
														}
	/**
	 * Steps one cell forward on the same line for the given side: OWN toward higher cells, FOE
	 * toward lower ones. Example: OWN on (2, 4) looks at (2, 5). The position is converted by
	 * Pos_mana rather than convert_ninepos_2_NINE. Any other side leaves the target null, and
	 * get_block then returns null.
	 */
	public Block 		get_FOE_ATK_ADJ_block(final TreeMap<NINE_LINE, ArrayList<Block>> nineblocks_t, 
				final NINE_GRID ninesome, final Field_role fside)	{
		Dual					ninepos			= ninesome.get_nine_pos();
		NINE_GRID				targ_nine		= null;
		
		switch (fside)	{
			case OWN:	targ_nine 	= _mana_pos.convert_dual_to_grid(new Dual(ninepos.get_x(), ninepos.get_y() + 1));
						break;
			case FOE:	targ_nine 	= _mana_pos.convert_dual_to_grid(new Dual(ninepos.get_x(), ninepos.get_y() - 1));
						break;
			default:	break;
						}
		return 					get_block(nineblocks_t, targ_nine);
														}
	/**
	 * Keeps the input order. A null grid yields a null entry, because get_block returns null for
	 * it.
	 */
	public ArrayList<Block> 	convert_ninesome_s(final ArrayList<NINE_GRID> ninesome_s, 
				final TreeMap<NINE_LINE, ArrayList<Block>> nineblocks_t)	{
		ArrayList<Block>		blocks			= new ArrayList<Block>();
		for (NINE_GRID nsolo : ninesome_s)
			blocks.add(get_block(nineblocks_t, nsolo));
		return 					blocks;
														}
	
	/**
	 * The AI rule for stepping onto an occupied cell. The occupant must be alive and must pass
	 * check_AI_switch, which refuses allies that are busy acting.
	 */
	private boolean 	check_acc_SIMPLE (final Dummy mv_dummy		, final Dummy ocu_dummy		)	{
		if (!check_VITAL_acc(ocu_dummy))				return false;
		if (check_AI_switch(mv_dummy, ocu_dummy))		return true ;
		return 									false;
																			}
	/**
	 * The player rule. The occupant must be alive and must pass check_PLAYER_switch, which refuses
	 * fewer states than the AI rule.
	 */
	private boolean 	check_acc_SWITCH_PLAYER(final Dummy dsolo, 
												final Dummy bsolo		)	{
		
		if (!check_VITAL_acc(bsolo))				return false;
											
		if (check_PLAYER_switch(dsolo, bsolo))		return true ;
		return 									false;					}
	/**
	 * Only ALIVE counts. A null occupant, S_OUT, DEAD and DYING all give false, and the final
	 * return also covers any other status value.
	 */
	public boolean 	check_VITAL_acc (final Dummy ocu_dummy)	{
		if (ocu_dummy == null)						return false;
		
		VITAL_sta									vivo = ocu_dummy.check_VITAL();
		switch(vivo)	{
			case ALIVE:		return true ;
		case S_OUT:
		case DEAD :
		case DYING:		return false;
							}

		
		return 									false;						}
	/**
	 * The result depends only on the occupant's war dummy type: true for MINE, false for every
	 * other type.
	 */
	private boolean 	check_mine(final Dummy dsolo, final Dummy bsolo		)	{
		WAR_DUMMY_type		ocu_type 			= bsolo.get_wpak().get_war_dummy_type();
		switch (ocu_type)	{
			case MINE:									return true ;
			default:	
		}
																
		return 										false;				}
	/**
	 * True only when the mover is its team's lead, the block's territory is the mover's side and
	 * the occupant type is TURRET. The checks run in that order.
	 */
	private boolean 	check_turret(final Dummy mv_dummy, final Block bsolo, 
				final WAR_DUMMY_type ocu_type	)	{
		
		if (!mv_dummy.get_wpak().check_LEAD())	return false;
		if (!check_side   (mv_dummy, bsolo))	return false;
		switch(ocu_type)	{
			case TURRET:								return true ;
			default: 	break;
			}
		return 											false;				}
	/**
	 * The mover may swap only with a same-side occupant that is not move-locked and is not in one
	 * of the listed busy states: attacking, impacting, hurting, recovering, summoning in or out,
	 * or moving. Example: an ally in HURTING blocks the AI rule but not the player rule.
	 */
	private boolean 	check_AI_switch(final Dummy dsolo, final Dummy bsolo		)	{
		
		CW_state 			state					= bsolo.get_cw_state();
		
		if (!dsolo.check_F_SIDE(bsolo))				return false;
		if (bsolo.get_wpak().check_MV_locked())		return false;
		switch (state)	{
		case ATKING:	
		case IMPACTING:	
		case HURTING:	
		case RECOVERING:
		case SUMM_IN:		
		case SUMM_OUT:	
		case MOVING:									return false;
			default : break;
						}
		return 									true ;				}
	/**
	 * Has the same side and lock gates as check_AI_switch but refuses only SUMM_IN, SUMM_OUT and
	 * MOVING. A player can therefore swap with an ally that is attacking or recovering.
	 */
	private boolean 	check_PLAYER_switch(final Dummy dsolo, final Dummy bsolo 
				)	{

		if (!dsolo.check_F_SIDE(bsolo))				return false;
		if (bsolo.get_wpak().check_MV_locked())		return false;
		switch (bsolo.get_cw_state())	{
			case SUMM_IN:
			case SUMM_OUT:
			case MOVING:								return false;
			default:
											}
		return 									true ;					}
	/**
	 * Compares the mover's war-pack side with the block's territory side. Who stands on the block
	 * is not considered.
	 */
	private boolean 	check_side(final Dummy mv_dummy, final Block bsolo		)		{
		
		if (mv_dummy.get_wpak().get_fside() == bsolo.get_fside())
														return true ;
																
		return 										false;				}
	/**
	 * Empty blocks, and member sides other than OWN and FOE, give null. OWN members are read from
	 * party and FOE members from ops_party.
	 */
	public Dummy 		get_dummy_from_block(final Block block, final Team party, final Team ops_party)	{
		Dummy					dsolo = null;
	
		if (block.check_self_empty())		return null;
		
		switch (block.get_member_fside())	{
			case OWN:	dsolo 	=party.get_member_MID(block.get_mid());
						return 	dsolo;
			case FOE:	return ops_party.get_member_MID(block.get_mid());
											}
		return 									null;
														}

	/**
	 * Builds or extends a per-line list of zero-based cell indexes for insert_OBST. A null base is
	 * replaced by a map with an empty list for every NINE_LINE. Each Dual gives a line number in x
	 * and an index in y, and a y of -1 adds all indexes 0 to 9. Example: (3, -1) fills line C with
	 * 0 through 9.
	 */
	private TreeMap<NINE_LINE, ArrayList<Integer>> 	fill_OBS_solo (TreeMap<NINE_LINE, ArrayList<Integer>> base, 
				final ArrayList<Dual> obs_s			)	{
											
		NINE_LINE 					the_nineline;
		ArrayList<Integer>			line;
		int							obs_index;
											
		
		if (base 	== null)				{
			base 				= new TreeMap<NINE_LINE, ArrayList<Integer>>();
			for (NINE_LINE key : NINE_LINE.values())	{
				base.put(key, new ArrayList<Integer>());
											}
											}
		
		for (Dual d_solo : obs_s)	{
			the_nineline 			= convert_int_LINE(d_solo.get_x());
			line 					= base.get(the_nineline);
			obs_index 					= d_solo.get_y();
			// -1 marks a whole obstacle line
			if (obs_index != -1)	line.add(d_solo.get_y());
			else	{
				for (int i =0; i < 10; i ++) 	line.add(i);
					}

					}
														
												
		return 									base;
														}
	/**
	 * Removes one index per Dual from that Dual's line list. The inner loop looks for the entry
	 * equal to y, and ct counts the non-matching entries before it, which is the entry's position.
	 * remove is called with an int, so Java removes by position, not by value. Example: on [0..9],
	 * y 0 removes position 0 and leaves [1..9]. y 1 then sits at position 0 and goes next.
	 */
	private TreeMap<NINE_LINE, ArrayList<Integer>> 	insert_NON_OBS_solo(final TreeMap<NINE_LINE, ArrayList<Integer>> base, 
				final ArrayList<Dual> non_obs_s		)	{
			
		int							del_index			= -1;
		NINE_LINE 					the_nineline;
		ArrayList<Integer>			line;										
		
		
		for (Dual d_solo : non_obs_s)	{
			the_nineline 			= convert_int_LINE(d_solo.get_x());
			line 					= base.get(the_nineline);
											
			int							ct 					= 0;
			for (Integer index_solo : line)	{
				if (d_solo.get_y() == index_solo)	del_index	= ct;
				else															ct++;
																}
			line.remove(del_index);			
										}
		return								base;
														}
	
	public void 		track_MV_bug(final TreeMap<NINE_LINE, 
				ArrayList<Block>>	nineblocks_t, final Team ops		)	{
		ops.get_member_count();
		int			occu_size			= 0;
														
		for (NINE_LINE nsolo : nineblocks_t.keySet())	{
					for (Block bsolo : nineblocks_t.get(nsolo))	{
						if (bsolo.get_member_fside() == Field_role.FOE)		occu_size ++;
																	}
													}
													
															}
	/**
	 * Produces a sample obstacle map. Lines A and C are first filled with every index, then
	 * indexes 0, 1 and 2 are taken out of each. Both keep 3 to 9, which is cells 4 to 10, and the
	 * other lines stay empty.
	 */
	public TreeMap<NINE_LINE, ArrayList<Integer>> 	generate_DEBUG_OBS_t()	{
			
		TreeMap<NINE_LINE, ArrayList<Integer>> 
													base	 	= null;
		ArrayList<Dual>				obs_s				= new ArrayList<Dual>();
		ArrayList<Dual>				non_obs_s			= new ArrayList<Dual>();
	
		obs_s.add(new Dual(1, -1));
		obs_s.add(new Dual(3, -1));
		base				= fill_OBS_solo(base, obs_s);
		
		
		non_obs_s.add(new Dual(1, 0));
		non_obs_s.add(new Dual(1, 1));
		non_obs_s.add(new Dual(1, 2));
		
		non_obs_s.add(new Dual(3, 0));
		non_obs_s.add(new Dual(3, 1));
		non_obs_s.add(new Dual(3, 2));
		
		base				= insert_NON_OBS_solo(base, non_obs_s);
		
		return 								base;
																	}	
	
	/**
	 * Sets the territory of each listed block to OBSTACLE. The indexes are positions in the line
	 * list, so index 0 is cell 1. The grid is changed in place, and the same map is returned.
	 */
	public TreeMap<NINE_LINE, ArrayList<Block>> insert_OBST(final 	TreeMap<NINE_LINE, 
			ArrayList<Integer>> sample_obs_t	, 
			final TreeMap<NINE_LINE, ArrayList<Block>> nineblocks_t
			)	{
			
		ArrayList<Integer>	obs_s			= null;
		ArrayList<Block>	line_tempo		= null;

		for (NINE_LINE key_obs : sample_obs_t.keySet())		{
			obs_s 					= sample_obs_t.get(key_obs);
			line_tempo 				= nineblocks_t.get(key_obs);
			for (Integer index_obs : obs_s)	
				line_tempo.get(index_obs).set_fside(Field_role.OBSTACLE);
		}
		
		return 					nineblocks_t;
	}
	/**
	 * Checks members in team order and returns the first whose zone holds the touch point. Each
	 * zone starts at the screen position of the member's block and takes its size from the
	 * member's own checking size. The point is used without any matrix transform.
	 */
	public Dummy find_TOUCHED_dummy_FRAME(final Dual touched_pt, final Team team
				, final TreeMap<NINE_LINE, ArrayList<Block>> nineblocks_t)	{
	  	Block							bsolo;
	  	Zone								zone;
		for (Dummy dsolo : team.get_members())	{
															bsolo 	= get_block(nineblocks_t, dsolo.get_NINESOME());
													zone	= new Zone(bsolo.get_spe_ninepos(), dsolo.get_cpak().get_checking_SIZE());
				if (_mana_pos.contain(touched_pt, zone) )	return dsolo;
													
											}
		return 								null;							}
	
	/**
	 * Creates a fresh grid: for each NINE_LINE, a list of ten blocks for cells 1 to 10, each with
	 * its grid value and screen position. Index i holding cell i+1 is the layout get_block depends
	 * on.
	 */
	public TreeMap<NINE_LINE, ArrayList<Block>> gen_FULL_nineblock_t()	{
		NINE_GRID 							nine_solo 		= null;
		Block block_tempo	= null;
		ArrayList<Block> 								line_tempo 		= null;
		int	line_int			= -32;
		Dual									ninepos_tempo 	= null;

		TreeMap<NINE_LINE, ArrayList<Block>> 
							nineblock_t = new TreeMap<NINE_LINE, ArrayList<Block>>();  

		for (NINE_LINE key : NINE_LINE.values())	{
			line_int			= convert_line_int(key);
			line_tempo		= new ArrayList<Block>(11);
			for (int i = 1; i < 11; i ++ )	{
				ninepos_tempo 	= new Dual(line_int, i);
				nine_solo 		= convert_ninepos_2_NINE(ninepos_tempo);
				block_tempo		= new Block(nine_solo, gen_NINESOME_SPE_pos(nine_solo)  );
				line_tempo.add(block_tempo);
											}																
			nineblock_t.put(key, line_tempo);
			
				}

		return 	nineblock_t;   
														} 

	/**
	 * Maps lines A to E onto 1 to 5, the x value used in grid positions. Any other line gives
	 * -137.
	 */
	private int convert_line_int(final NINE_LINE line)
	{
		switch (line)
		{
		case A: return 1;
		case B: return 2;
		case C: return 3;
		case D: return 4;
		case E: return 5;
		default: break;
		}
		return -137;	
	}
	
	/**
	 * The inverse of convert_line_int. Numbers outside 1 to 5 give null, which get_touched_nine
	 * tests to reject touches off the field.
	 */
	private NINE_LINE convert_int_LINE(final int i)	{			
		switch (i)	{
		case 1: return NINE_LINE.A;
		case 2: return NINE_LINE.B;
		case 3: return NINE_LINE.C;
		case 4: return NINE_LINE.D;
		case 5: return NINE_LINE.E;
		default: break;
					}
		return null;
					}
	/**
	 * A linear search through every grid value, comparing positions with equals. A position that
	 * no grid value holds gives null, and get_block turns that null into a null block.
	 */
	public NINE_GRID convert_ninepos_2_NINE(final Dual ninepos) 
	{
		for (NINE_GRID nine : NINE_GRID.values())	{
																if (nine.get_nine_pos().equals(ninepos))
																	return nine;
																}
		return null;
															}
	
	/**
	 * Logs an error-level header, then one log call per NINE_LINE, writing NULL for missing
	 * blocks.
	 */
	public void debug_nineblocks_t(final TreeMap<NINE_LINE, ArrayList<Block>> 
				nineblocks_t												 )	{
		
		String s =							"";
		_t.echo_lupo_err(this, "DEBUG nineblocks ");
		
		for (NINE_LINE line : nineblocks_t.keySet())	{
			s 			+= line.name() + ": "; 
			
			for (Block block : nineblocks_t.get(line))	{
				
				if (block == null)	{ s += "NULL,"; 	}
				else
					s+= block.get_ninesome().name() 	+ 
													", ";
												
												} 
			_t.echo_lupo(this, s);
		
													}
																						
																					}
	
	/**
	 * Looks up the line list by the grid's line and indexes it with the cell number minus one.
	 * Example: line C cell 5 reads index 4 of line C's list. A null grid or a cell number below 1
	 * gives null instead of an exception.
	 */
	public Block 	get_block(final TreeMap<NINE_LINE, ArrayList<Block>> nineblocks_t, 
				NINE_GRID ninesome)
	{
		if (ninesome == null)							return null;
		int cell_position  			= ninesome.get_POS_CELL() - 1;
		if (cell_position < 0)							return null;
		
		return nineblocks_t.get(ninesome.get_line()).get(cell_position);
	}
	
	/**
	 * Returns the empty blocks on every line whose territory matches the dummy's war-pack side.
	 * Sub slots are not checked here, unlike in detect_empty_blocks.
	 */
	public ArrayList<Block> get_empty_blocks(final Dummy any_dummy, final 
			TreeMap<NINE_LINE, ArrayList<Block>> nineblock_t) 
	{
		ArrayList<Block> 	empty_block_s 		= new ArrayList<Block>();

		for (NINE_LINE line_key : nineblock_t.keySet())
			
			for (Block  block : nineblock_t.get(line_key))
				if (block.check_self_empty())
				if (block.get_fside() == any_dummy.get_wpak().get_fside())
					empty_block_s.add(block);

		return 								empty_block_s;
	}
	
	// lines are stacked bottom-up on screen: 43 px offset, 27 px per line
	private NINE_LINE get_touched_line(final Dual touch_pos)	{																
		int line_power 							= (touch_pos.get_x() - 43 ) / 27;
		int line_value							= 5 - line_power;
		return convert_int_LINE(line_value);
		
																								}
	// cells: 20 px offset, 36 px per cell
	private NINE_GRID get_touched_nine(final Dual touch_pos)	{	
		NINE_LINE line =	get_touched_line(touch_pos);		
																if (line == null) return null;
		// Example: y 92 gives (92 - 20) / 36 = 2, which is cell 3. Because division truncates
		// toward zero, a y slightly below 20 still gives 0 and lands in cell 1. Results below 0 or
		// above 9 are rejected.
		int cell_power							= (touch_pos.get_y() - 20) / 36 ;
				if (cell_power < 0 		) return null;
		if (cell_power > 9) return null;
		int line_value							= convert_line_int(line);
		Dual ninepos 						= new Dual(line_value, cell_power + 1);
		return convert_ninepos_2_NINE(ninepos);

																								}
	/**
	 * Turns a touch position, in the coordinates gen_NINESOME_SPE_pos produces, into its block. A
	 * touch outside the field gives null through get_touched_nine and get_block.
	 */
	public Block 	convert_TOUCH_to_Block(final Dual touch_pos, final TreeMap<NINE_LINE, 
			ArrayList<Block>> nineblocks_t)					{

		
		int touch_pos_x				= touch_pos.get_x();
		int								touch_pos_y				= touch_pos.get_y();
		Block 												solo  	= null;

		
		NINE_GRID 					ninesome 				= get_touched_nine(touch_pos);							

		return 													get_block(nineblocks_t, ninesome);

	}
	
	/**
	 * Collects the blocks whose occupying flag is set; occupy_block is what turns that flag on.
	 */
	public ArrayList<Block>  get_occupying_block(final TreeMap<NINE_LINE, ArrayList<Block>> nineblock_t)
	{
		ArrayList<Block> block_s  = new ArrayList<Block>();
		for (NINE_LINE line_key : nineblock_t.keySet())
			for (Block block : nineblock_t.get(line_key))
				if ( block.check_occupying() )
					block_s.add(block);
		return block_s;
	}


	/**
	 * The inverse of the touch mapping: line A lies farthest along x and line E sits at 43, while
	 * cells step 36 along y from 20. Example: line A cell 1 gives x = 43 + (5 - 0 - 1) * 27 = 151
	 * and y = 20. Line E cell 10 gives x = 43 and y = 20 + 9 * 36 = 344.
	 */
	public Dual gen_NINESOME_SPE_pos(NINE_GRID ninesome)
	{
		int line 					= ninesome.get_nine_pos().get_x() - 1;
		int cell						= ninesome.get_POS_CELL() - 1;

		int x 							= 43 + 
										  ((5 - line - 1) * 27);
		int y 							=  20 	+ 
										   (cell * 36);

		return new Dual(x, y);
	}
	
	/**
	 * Claims a block for the mover's side. When War_data's ETY flag is on, the block's light is
	 * set to NORM and the summon gets no anime info. Otherwise the summon gets the side's occupy
	 * symbol. In every case the indicator is set up and stored on the mover's war pack. The
	 * block's territory and member side become the mover's side, and its occupying flag is set.
	 * The member id is not written here.
	 */
	public void occupy_block(Block block, Dummy mv_dummy)
	{
		Summon summ				= new Summon();
		Field_role fside			= mv_dummy.get_wpak().get_fside();
		
		switch (fside)	{
		case OWN: if (_data_war.check_ETY_on())	block.set_lit_TYP(LIT_typ.NORM);
					else				{
					summ.set_anime_info(Spe_anime_const.ANIME_SYM_PLY_OCP);
										}
				break;
		case FOE: if (_data_war.check_ETY_on())	block.set_lit_TYP(LIT_typ.NORM);
					else				{
										summ.set_anime_info(Spe_anime_const.ANIME_SYM_FOE_OCP);
										}
				break;
		default: 						break;
		}
		summ.init_indicator();
		mv_dummy.get_wpak().set_bs(summ);
		
		block.set_fside(fside);
		block.set_member_fside(fside);
		block.active_occupying();
	}
	
	/**
	 * Returns only non-empty blocks whose member side is OWN; FOE and any other side are skipped.
	 * update_ENA stores this list under OCU.
	 */
	public ArrayList<Block> gather_occupied_block_s(final TreeMap<NINE_LINE, 
				ArrayList<Block>> nineblocks_t		)	{
			 ArrayList<Block> 	occupied_s 			= new ArrayList<Block>();
		for (NINE_LINE line_key : nineblocks_t.keySet())
			for (Block bsolo 	: nineblocks_t.get(line_key))	{
				if (bsolo.check_self_empty())	continue	;
				
				switch (bsolo.get_member_fside())	{
					case OWN:		break;
					default:	continue;
										}
				occupied_s.add(bsolo);
																}
		return 							occupied_s;
																		}
	/**
	 * Writes a dummy into the block at its current ninesome. A MINE goes into the sub slot and
	 * leaves the member fields alone, so a mine and a member can share a cell. Any other type sets
	 * the member id and member side.
	 */
	public Block		charge_block(final 	TreeMap<NINE_LINE, 
				ArrayList<Block>>	nineblocks_t, 
				Dummy dsolo)	{
			Block									bsolo				= get_block(nineblocks_t, dsolo.get_NINESOME());
			
			switch (dsolo.get_wpak().get_war_dummy_type())	{
				case MINE:
															bsolo.set_sub_MID(dsolo.get_MEMBER_id());
															return bsolo;
				default:
														bsolo.set_member_id(dsolo.get_MEMBER_id());
														bsolo.set_member_fside(dsolo.get_fside());
														return bsolo;
												}
		}
	
	/**
	 * Besides writing the id and side, this clears the block's reservation. compute_mov_blocks
	 * skips reserved blocks, so after this the occupied cell can be a move candidate again.
	 */
	public void push_member_into_block(Dummy dummy, Block bsolo)
	{
		bsolo.set_member_id(dummy.get_MEMBER_id());
		bsolo.set_member_fside(dummy.get_fside());
		bsolo.shut_reservation();
	}
	
	/**
	 * True when the block's sub slot holds any id other than INVALID_MID.
	 */
	public boolean check_sub_block(Block bsolo)	{
		int						sub_mid			= bsolo.get_sub_MID();
		

		if (sub_mid 	== GM_cons.INVALID_MID	)	return false;
		return 											true;
										}
	/**
	 * Loads the dyno by mid from War_data and asks whether it acts as an obstacle.
	 */
	private boolean	 					check_dyno_OBST(final int dyno_mid)	{
					Dyno						dyno			= _data_war.load_DYNO(dyno_mid);
			if (dyno.check_obst())	return true;
																
	return false;
																						}
	/**
	 * A block without a sub is never a dyno obstacle, so War_data is queried only when the slot is
	 * set.
	 */
	private boolean check_BLOCK_dyno_OBST(final Block block){
		if (block.get_sub_MID() 	== GM_cons.INVALID_MID)	return false;
		return 							check_dyno_OBST(block.get_sub_MID());
																			}

	/**
	 * Clears only the member fields. Territory, sub slot, reservation and light stay as they were,
	 * so a dyno in the sub slot remains when its cell is vacated.
	 */
	public void 		empty_the_block(final Block bsolo)		{
		bsolo.set_member_id(GM_cons.INVALID_MID);
		bsolo.set_member_fside(Field_role.NEUTRE);
															}
	
		
	/**
	 * Grid values are enum constants, so == identifies the same cell.
	 */
	public boolean 				match_block(final ArrayList<NINE_GRID> 	nine_s 		, final Block block	)	{
		
		
		for (NINE_GRID nsolo	: nine_s	)	{
			if (block.get_ninesome() == nsolo)
				return 					true;
										}
		return 						false;
																	}
	/**
	 * Resets the light of every listed block except the one on the_one_LOC, which keeps whatever
	 * light it has.
	 */
	public void 	update_BLOCKs_4_the_one(final ArrayList<Block> block_s, final NINE_GRID the_one_LOC)	{
		for (Block bsolo : block_s)	{
			if (bsolo.get_ninesome() != the_one_LOC)
				bsolo.reset_lit_TYP();
									}
															
														}
	/**
	 * Makes the player team's lead the picked dummy, stores its move list under MV, marks its own
	 * block SLT and clears War_data's quit flag. Unlike light_RT_MV, it does not turn off existing
	 * lights first.
	 */
	public void 	forced_MV_update()															{
		Dummy							hero			= _data_war.get_team_ply().get_lead();
						
		
		_data_war.set_picked_dummy(hero);
		
		update_ENA(WAREN_typ.MV, hero, 
			 _data_war.get_nineblocks_t(), _data_war.get_team_ply(), _data_war.get_team_foe());
		
		
		Block hero_block = get_block(_data_war.get_nineblocks_t(), hero.get_NINESOME());
		hero_block.set_lit_TYP(LIT_typ.SLT);
		_data_war.shut_quited();
																	}
	/**
	 * A set quit flag or no current pick falls back to the lead through forced_MV_update.
	 * Otherwise the current pick's move list is recomputed with all lights reset.
	 */
	public void auto_choose_MV_update()	{
		Dummy							picked				= _data_war.get_picked_dummy();
		
						

		if (_data_war.check_QUITTER())			forced_MV_update();
		else {
			if (picked == null)									forced_MV_update();
			else																light_RT_MV()			;
				}
			}
	/**
	 * Order matters here. All lights are reset first, then the MV list is recomputed, and only
	 * then is the picked block set to SLT, so turnoff_all cannot wipe the selection mark. The MV
	 * list is only stored; lit_EN must be called to highlight it.
	 */
	public void 	light_RT_MV					()												{
		Dummy							picked			= _data_war.get_picked_dummy();
			if (picked == null)	{
				picked	= _data_war.get_team_ply().get_lead();
				_data_war.set_picked_dummy(picked);
								}
		
		turnoff_all(_data_war.get_nineblocks_t());
		
		update_ENA(WAREN_typ.MV, picked, 
			 _data_war.get_nineblocks_t(), _data_war.get_team_ply(), _data_war.get_team_foe());
		
		Block picked_dummy_BLOCK  = get_block(_data_war.get_nineblocks_t(), picked.get_NINESOME());
		picked_dummy_BLOCK.set_lit_TYP(LIT_typ.SLT);
																	}
	
	/**
	 * Recomputes one kind of enabled list and stores it in War_data. OCU holds own occupied
	 * blocks, ETY holds empty blocks on own territory, and MV holds the player move area of dsolo.
	 * Any other kind stores null. dsolo, party and ops are read only for MV.
	 */
	public void 	update_ENA(final WAREN_typ wen, final Dummy dsolo	, final TreeMap<NINE_LINE, 
			ArrayList<Block>> nineblocks_t		, final Team party, final Team ops	)	{
		ArrayList<Block>	tempo		= null;
		
		switch (wen)	{
			case OCU:	tempo = gather_occupied_block_s(nineblocks_t);
						break;
			case ETY:	tempo = detect_empty_blocks(Field_role.OWN, nineblocks_t);
						break;
			case MV:	tempo = gen_move_area_PLAYER(dsolo, nineblocks_t, party , ops);
						break;
			default:		;
												}
		_data_war.set_EN(wen, tempo);
													}
	
	public void turn_off_BLOCK(final Block bsolo)					{		
		bsolo.set_lit_TYP(LIT_typ.NORM);
																	}
	
	public void reset_LIT_STATE(final ArrayList<Block> block_s, final LIT_typ lit_state)					{
		for (Block bsolo : block_s)		bsolo.set_lit_TYP(lit_state);
																	}
	/**
	 * Resets only highlighted blocks, so an SLT selection survives. turnoff_all, further down,
	 * resets every block.
	 */
	public void turnoff_ALL(final TreeMap<NINE_LINE, ArrayList<Block>> nineblocks_t)	{
				for (NINE_LINE key : nineblocks_t.keySet())
					for (Block bsolo : nineblocks_t.get(key))
						switch (bsolo.get_lit_TYP())
							{
							case HLIT: bsolo.reset_lit_TYP(); break;
							default: break;
							}
																			}

	
	private int	abs(final int value) 	{
														if (value < 0)		return value * -1; 
														return value;
														}
	/**
	 * True only when both cells are on one line and two is exactly one cell after one. Example:
	 * cells 3 and 4 on line B give true, while 4 and 3 give false.
	 */
	public boolean check_FACED(final NINE_GRID nine_one, final NINE_GRID nine_two){
		Dual				pos_one			= nine_one.get_nine_pos();
		Dual				pos_two			= nine_two.get_nine_pos();
		
		if (pos_one.get_x()		!= pos_two.get_x())		return false;
		if (pos_two.get_y()	- pos_one.get_y() == 1)	return true ;
		return 								false;
														}
	
	
	/**
	 * Highlights every listed block with HLIT except those already SLT, so the selected cell keeps
	 * its mark even when it appears in the list.
	 */
	public void lit_EN(final ArrayList<Block> some_EN_list)	{
		for (Block bsolo : some_EN_list)	{
			switch (bsolo.get_lit_TYP())
				{
				case SLT: break;
				default:  bsolo.set_lit_TYP(LIT_typ.HLIT);
				}
									}
															}

	
	/**
	 * Returns the first SLT block in list order, or null.
	 */
	public Block 			find_the_ONE_minor(final ArrayList<Block> block_s)		{
		for (Block bsolo : block_s)	{
			switch (bsolo.get_lit_TYP())	{
				case SLT:			{											
																return bsolo;
															}
				default:   	 break;
										}										
										}
		return 					null	;	
																			}
	/**
	 * Checks membership by grid value. A null last choice is never valid.
	 */
	public boolean 			check_valide_block(final Block last_valide, final ArrayList<Block> block_s)	{
		if (last_valide == null)	return false;
		for (Block bsolo : block_s)	{
			if (last_valide.get_ninesome() ==
				bsolo.get_ninesome()		)	return 			true;
																	}
		return 									false;
																						}
	/**
	 * Scans lines in the TreeMap's key order and cells in list order, returning the first SLT
	 * block or null. turnoff_the_ONE uses it to find the selection to reset.
	 */
	public Block 			find_the_ONE_POWERFUL(final TreeMap<NINE_LINE, 
				ArrayList<Block>> nineblocks_t	)	
		{
		for (NINE_LINE key : nineblocks_t.keySet())	{
			for(Block bsolo : nineblocks_t.get(key))	{
				switch (bsolo.get_lit_TYP())	{
					case SLT:		{														
						return bsolo;
										}
					default:   	 break;
										}
														}	
												  }
		return 							null	;	
																			}
	
	public void 		turnoff_the_ONE(final 		TreeMap<NINE_LINE, 
				ArrayList<Block>> nineblocks_t)			 	{
		Block				block_the_one 	= find_the_ONE_POWERFUL(nineblocks_t);
		
		if (block_the_one == null)	return;

		
		block_the_one.reset_lit_TYP();
															
															}
	public void 		turnoff_all(final 		TreeMap<NINE_LINE, 
				ArrayList<Block>> nineblocks_t)			 	{
		for (NINE_LINE key : nineblocks_t.keySet())		for (Block bsolo : nineblocks_t.get(key))	{
															
			bsolo.reset_lit_TYP();
												}
															
															}
	/**
	 * True as soon as any block is HLIT; SLT blocks alone do not count.
	 */
	public boolean			check_LITING(final 	TreeMap<NINE_LINE, 
	ArrayList<Block>> nineblocks_t)			 	{
		for (NINE_LINE key : nineblocks_t.keySet())	for (Block bsolo : nineblocks_t.get(key))	{
															
		
				switch (bsolo.get_lit_TYP())	{
			case HLIT: 				return true;
			default:																
														}
																	}	
		return 		false;
	}
	/**
	 * Counts blocks that have a member id. Sub-slot contents such as mines and dynos are not
	 * counted.
	 */
	public int					compute_OCU_blocks(final 	TreeMap<NINE_LINE, 
	ArrayList<Block>> nineblocks_t)			 	{
		int				ct 		= 0;
		for (NINE_LINE line : nineblocks_t.keySet())	for (Block bsolo : nineblocks_t.get(line))	{
															
																		if (bsolo.get_mid() != GM_cons.INVALID_MID) ct ++;
																						}
		return 		ct;
															}
	
	/**
	 * A block qualifies only when its territory is fside, its sub slot is free and it reports
	 * itself empty. Cells carrying a mine or a dyno are therefore left out.
	 */
	public ArrayList<Block> detect_empty_blocks(final Field_role fside
				, final 			TreeMap<NINE_LINE, 
				ArrayList<Block>> nineblocks_t			)			 	{
		ArrayList<Block> 						empty_block_s 		= new ArrayList<Block>();
		for (NINE_LINE line_key : nineblocks_t.keySet())
			for(Block  solo : nineblocks_t.get(line_key))
			if (solo.get_fside() == fside)	
			if (solo.get_sub_MID() == GM_cons.INVALID_MID)
			if (solo.check_self_empty() )	
				empty_block_s.add(solo);
		return 						empty_block_s;
																					
	}
	
	public ArrayList<NINE_GRID> 	convert_block_s(final ArrayList<Block> block_s)	{
		ArrayList<NINE_GRID>			ninesome_s				= new ArrayList<NINE_GRID>();
		for (Block solo : block_s)
			ninesome_s.add(solo.get_ninesome());
		return 								ninesome_s;
																								}	
	
	
	/**
	 * For each moved dummy, reads the block at its current ninesome and, if a member id is set
	 * there, resolves that member in party. A TURRET occupant is reported only when the mover is
	 * its team's lead. Blocks without a member are skipped before the lookup.
	 */
	public ArrayList<Dummy> 					search_PASSIVE_mved_target (final TreeMap<NINE_LINE, ArrayList<Block>> 
				nineblocks_t, final ArrayList<Dummy> mv_dummy_s, final Team	party	)	{
		
		ArrayList<Dummy>					detected					= new ArrayList<Dummy>();
		NINE_GRID						ninesome;
		Block							btarg;
		Dummy								ocu_dummy;
		boolean								lead_talking;
		
		for (Dummy mvd : mv_dummy_s)	{
			ninesome							= mvd.get_NINESOME();
			btarg								= get_block(nineblocks_t, ninesome);
			if (mvd.get_wpak().check_LEAD())			lead_talking	= true ;
			else																lead_talking	= false;
			if (btarg.get_mid() == GM_cons.INVALID_MID)		continue;
			ocu_dummy						= party.get_member_MID(btarg.get_mid());
			switch (ocu_dummy.get_wpak().get_war_dummy_type())	{
				case TURRET:
								if (lead_talking)	detected.add(ocu_dummy);
								break;				
				default:
																	}
						}
		
		
		return 				detected;
		
																					}
	/**
	 * Completes a move. The dummy is written into its destination block and, unless switching, its
	 * old block is emptied. The old block must be fetched before set_NINESOME, because after that
	 * call get_NINESOME returns the destination. With switching true, the origin block is left as
	 * it is. Afterwards the destination is cleared, the moving marker is raised and PRE_NINE is
	 * set to the new cell.
	 */
	public void 			reset_DESTI_ORI_ninesome(final Dummy dummy, final TreeMap<NINE_LINE, ArrayList<Block>>nineblocks_t	
				, final boolean switching)	{
		
		NINE_GRID							desti;
		Block 								bdes;
		Block								bori;
			
		desti							= dummy.get_wpak().get_desti_NINE();
		bdes							= get_block(nineblocks_t, desti);
		push_member_into_block(dummy, bdes);
		if (!switching)	{
		bori							= get_block(nineblocks_t, dummy.get_NINESOME());
		empty_the_block(bori);
						}

		dummy.set_NINESOME(desti);
		dummy.get_wpak().reset_desti();
		dummy.get_wpak().activ_MVING_marker();
		
		dummy.set_PRE_NINE(dummy.get_NINESOME());
		
																										}
	/**
	 * The AI variant. It writes the dummy into its destination and releases its move lock, but it
	 * never empties the origin and leaves PRE_NINE alone. Origins can be cleared afterwards with
	 * filter_ori.
	 */
	public void 			update_AI_dummy_NINE(final Dummy dummy, final TreeMap<NINE_LINE, ArrayList<Block>>nineblocks_t)	{
		NINE_GRID							desti_nine;
		Block 								bdes;
		desti_nine						= dummy.get_wpak().get_desti_NINE();
		bdes							= get_block(nineblocks_t, desti_nine);
		push_member_into_block(dummy, bdes);
		dummy.set_NINESOME(desti_nine);
		dummy.get_wpak().reset_desti();
		dummy.get_wpak().activ_MVING_marker(); 
		dummy.get_wpak().shut_MV_lock();
																											}
	/**
	 * Removes every destination from the origin list, changing the caller's list, then empties the
	 * remaining origin blocks. A cell that one dummy leaves and another enters is therefore not
	 * cleared. ArrayList.remove(Object) drops only the first equal entry, so an origin listed
	 * twice needs two matching destinations to be kept.
	 */
	public void 			filter_ori(final ArrayList<NINE_GRID> desti_nine_s, final ArrayList<NINE_GRID> 	ori_nine_s
				, final TreeMap<NINE_LINE, ArrayList<Block>> 	nineblocks_t )	{
		for (NINE_GRID nsolo 	: desti_nine_s)
				ori_nine_s.remove(nsolo);
																			
		if (ori_nine_s.isEmpty())	return 	;
		for (NINE_GRID nine_ori	: ori_nine_s)	{
			Block bsolo					= get_block(nineblocks_t, nine_ori);
			empty_the_block(bsolo);
				}
											}
	/**
	 * Looks only at the member id. A cell holding just a dyno or mine in its sub slot counts as
	 * empty.
	 */
	public 	boolean			is_empty(final TreeMap<NINE_LINE, ArrayList<Block>>nineblocks_t, final NINE_GRID ninesome)	{
		Block b	= get_block(nineblocks_t, ninesome);
		if (b.get_mid()		== GM_cons.INVALID_MID)							return true ;
		
		return 									false;
									}
	/**
	 * Writes every member of both teams into the block at that member's ninesome. Blocks that no
	 * member stands on are not cleared here.
	 */
	public void update_nineblocks_with_teams(Team party, Team ops_party,TreeMap<NINE_LINE, ArrayList<Block>>
					nineblocks_t) {
			update_nine_solo(party,nineblocks_t);
			update_nine_solo(ops_party,nineblocks_t);
			
			}
			
	private void update_nine_solo(Team any_party,TreeMap<NINE_LINE, ArrayList<Block>> nineblocks_t)	{
		Block bsolo = null;
		for (Dummy solo : any_party.get_members())	{
			bsolo	= get_block(nineblocks_t,solo.get_NINESOME());
			bsolo.set_member_id(solo.get_MEMBER_id());
			bsolo.set_member_fside(solo.get_fside());
			
													}
	}

	/**
	 * Skips destinations that are null or lead to an empty block; the rest keep their order.
	 */
	public ArrayList<Block> collect_OCU_block(final ArrayList<NINE_GRID> side_desti_s
			, final TreeMap<NINE_LINE, ArrayList<Block>>nineblocks_t)	{
		ArrayList<Block>			ocu_block_s				= new ArrayList<Block>();
		
		for (NINE_GRID ninesome : side_desti_s)	{
			if (ninesome == null)		continue;
			Block						bsolo					= get_block(nineblocks_t, ninesome);
			if (bsolo.check_self_empty())		{						continue;}
			ocu_block_s.add(bsolo);
												}
		
		return 					ocu_block_s;
					                                                    }     
		
	public ArrayList<NINE_GRID> collect_desti	(final ArrayList<Dummy> side_dummy_s)	{
		ArrayList<NINE_GRID>	desti_s		= new ArrayList<NINE_GRID>();
		for (Dummy dsolo : side_dummy_s)	{
											desti_s.add(dsolo.get_wpak().get_desti_NINE());
											}
			
		return desti_s;																	}	
	
	
	/**
	 * UP and DOWN change the line number x, LEFT and RIGHT change the cell number y, and the
	 * diagonals change both. EAST adds a cell and WEST removes one. Example: from line C cell 5,
	 * UP_EAST gives line B cell 6. A step off the field finds no grid value, and the result is
	 * null.
	 */
	public Block 		get_adj_block(final Block ori, final DIR_key 	key,
				final TreeMap<NINE_LINE, ArrayList<Block>> nineblocks_t)	
			{
		Dual								new_ninepos				= ori.get_ninesome().get_nine_pos().clone();
		NINE_GRID 							new_ninesome;

		switch (key)
			{
			case UP:	new_ninepos.set_x	(   new_ninepos.get_x() - 1);
					break;
			case UP_EAST:	new_ninepos		= new Dual
								(
								   new_ninepos.get_x() 		- 1, 
									new_ninepos.get_y() 			+ 1
								);
							break;
			case UP_WEST: 	new_ninepos		= new Dual
								(
								   new_ninepos.get_x() 		- 1, 
								   new_ninepos.get_y() 			- 1
								);
							break;
			case DOWN: 	new_ninepos.set_x	(   new_ninepos.get_x() + 1);
					break;

			case DOWN_EAST:	new_ninepos		= new Dual
								(
								   new_ninepos.get_x() 		+ 1, 
									new_ninepos.get_y() 			+ 1
								);
							break;
			case DOWN_WEST: 	new_ninepos		= new Dual
								(
								   new_ninepos.get_x() 		+ 1, 
								   new_ninepos.get_y() 			- 1
								);
							break;
			case LEFT: 	new_ninepos.set_y(   new_ninepos.get_y() - 1);
						break;
			case RIGHT: new_ninepos.set_y(   new_ninepos.get_y() + 1);
						break;

			}
		new_ninesome = 	convert_ninepos_2_NINE(new_ninepos);
		return 					get_block(nineblocks_t, new_ninesome);
										
								}
	
	/**
	 * A touched block is valid only when it is in the stored ETY list, the empty cells on own
	 * territory. A null block is invalid.
	 */
	public boolean	check_Block_TOUCHED_valid(final Block bt)	{
		if (bt == null)		return false;
		if (!contain_IN_ENA(bt, WAREN_typ.ETY )	)
							{
											return false;
							}

		return 								true;
										}
	public boolean			contain_IN_ENA(final Block	btouch, final WAREN_typ waren)	{
		ArrayList<Block>					tempo					= _data_war.get_EN(waren);
											
											
		return 								contain_block(btouch, tempo);
														}
	
	/**
	 * For SQUARE_4, returns the three other cells of the 2 x 2 square whose top-left is ori:
	 * right, below and below-right, without ori itself. Positions that no grid value holds become
	 * null entries. Other types give an empty list.
	 */
	public ArrayList<NINE_GRID> 		gen_spe_NINE_group(final SPENINE_typ  spe_typ, final NINE_GRID ori)	{
		Dual								neo_ninepos			= null;
		ArrayList<NINE_GRID>				spenine_s			= new ArrayList<NINE_GRID>();
		Dual								ninepos				= ori.get_nine_pos();
		switch (spe_typ)	{
		case SQUARE_4:
					neo_ninepos = new Dual(ninepos.get_x(), ninepos.get_y() + 1);
					spenine_s.add(convert_ninepos_2_NINE(neo_ninepos));
				
					neo_ninepos = new Dual(ninepos.get_x() + 1, ninepos.get_y());
					spenine_s.add(convert_ninepos_2_NINE(neo_ninepos));
				
					neo_ninepos = new Dual(ninepos.get_x() + 1, ninepos.get_y() + 1);
					spenine_s.add(convert_ninepos_2_NINE(neo_ninepos));
					break;
		default:		;
													}
		return 				spenine_s;
										}
	
	/**
	 * Compares by grid value, so two distinct Block objects for the same cell match.
	 */
	public boolean				contain_block(final Block bsolo, final ArrayList<Block> ena_s)
	{
		if(ena_s.isEmpty())								return false;
		
		
		for (Block en_solo: ena_s)	{
			if (bsolo.get_ninesome() == en_solo.get_ninesome())	return true;
								}

		return 										false;
	}
	
	/**
	 * The AI move area: the neighbouring blocks, filtered with the AI occupant rule.
	 */
	public ArrayList<Block>		gen_move_area(final Dummy mv_dummy, final 
						TreeMap<NINE_LINE, ArrayList<Block>> nineblocks_t
						,  final Team party, final Team ops_party)	{
		ArrayList<Block> ringed_blocks	;
		ArrayList<Block> mv_blocks;
		
		if (mv_dummy == null)		_t.echo_lupo(this, "PICKED dummy is NULL");
		ringed_blocks = gen_ringed_nine_blocks(mv_dummy.get_NINESOME(), nineblocks_t)		;
		
		
		mv_blocks = compute_mov_blocks(mv_dummy	, ringed_blocks, party, ops_party, false);
		
		return 					mv_blocks;
																										}
	/**
	 * The player move area: the same neighbours, but cells held by allies are judged by the player
	 * switching rule.
	 */
	public ArrayList<Block>		gen_move_area_PLAYER(final Dummy mv_dummy, final 
						TreeMap<NINE_LINE, ArrayList<Block>> nineblocks_t
						,  final Team party, final Team ops_party)	{
		ArrayList<Block> ringed_blocks	;
		ArrayList<Block> mv_blocks;
		
		ringed_blocks	= gen_ringed_nine_blocks(mv_dummy.get_NINESOME(), nineblocks_t)		;
		
		
		mv_blocks 		= compute_mov_blocks(mv_dummy	, ringed_blocks, party, ops_party, true);
		
		return 					mv_blocks;
																										}
	
	/**
	 * Collects the up to eight blocks around a cell, clamping the 3 x 3 window to the field and
	 * skipping the centre. The order is line by line, then by cell. Example: line A cell 1 gives
	 * its right neighbour plus line B cells 1 and 2, three blocks in all. An inner cell gives
	 * eight.
	 */
	public ArrayList<Block> 	gen_ringed_nine_blocks(final NINE_GRID ninesome, final 
							TreeMap<NINE_LINE, 
								ArrayList<Block>> 	nineblocks_t)			{
		ArrayList<Block> 	ringed 					= new ArrayList<Block>();
		ArrayList<Block> 	line_tempo 				= null;
		int line_key;
		int cell_index;

			int 	min_line 						= ninesome.get_nine_pos().get_x() - 1;
			int 	min_cell						= ninesome.get_nine_pos().get_y() - 1;
			int 	max_line 						= ninesome.get_nine_pos().get_x() + 1;
			int 	max_cell						= ninesome.get_nine_pos().get_y() + 1;
			
			// clamp to the 5 lines x 10 cells field
			if (min_line < Pos_const.NINE_FIRST_LINE) 			min_line 	= Pos_const.NINE_FIRST_LINE;
			if (min_cell < Pos_const.NINE_FIRST_CELL)  		min_cell 	= Pos_const.NINE_FIRST_CELL;
			
			if  (max_line > Pos_const.NINE_MAX_LINE)			max_line 	= Pos_const.NINE_MAX_LINE ;
			if  (max_cell > Pos_const.NINE_MAX_CELL)			max_cell 	= Pos_const.NINE_MAX_CELL ;


		for (line_key = min_line; line_key < max_line + 1; line_key ++)
		{
			line_tempo						= nineblocks_t.get(convert_int_LINE(line_key));
			for (cell_index = min_cell; cell_index < max_cell + 1; cell_index ++)
				{
				if (ninesome.get_nine_pos().self_checking_IDEN(line_key, cell_index))	continue;
				// cell_index counts from 1, while the list counts from 0.
				ringed.add(line_tempo.get(cell_index - 1));
												}
		}


		return 									ringed;
																	}

	/**
	 * Expands a Dual range into the numbers it covers. With a valid x, the numbers start at x: (4,
	 * 6) gives 4, 5, 6 and (9, marker) gives 9, 10. With x as the marker, the numbers are y - 1
	 * and y, so (marker, 2) gives 1, 2.
	 */
	private ArrayList<Integer> convert_any_GRID(Dual any_grid)	{
		ArrayList<Integer>					any_grid_s			= new ArrayList<Integer>();
		if (any_grid.get_x() != AI_cons.MARKER_NINESOME_INVA)	{
			// an upper marker leaves out the third
			for (int i =0; i < (any_grid.get_y() == AI_cons.MARKER_NINESOME_INVA ? 2 : 3); i ++)
				any_grid_s.add(any_grid.get_x() + i );
			return 				any_grid_s;			}
		else	{		
			any_grid_s.add(any_grid.get_y() - 1);
			any_grid_s.add(any_grid.get_y())	;				}
		
		return 							any_grid_s;
	}
	/**
	 * Returns the line numbers one above and one below as (x, y). The side beyond the field is
	 * replaced by the marker that convert_any_GRID understands.
	 */
	private Dual get_ringed_line(final Dummy ai_dummy)	{
		Dual							upper_lower			= null;
		int									line				= ai_dummy.get_NINESOME().get_nine_pos().get_x();
		upper_lower			= new Dual(line - 1 , line + 1);
		switch (ai_dummy.get_NINESOME().get_line())	{
			// On line A the lower bound is replaced by the marker, so convert_any_GRID yields only
			// the dummy's line and the one after; on line E, the one before and the dummy's line.
			case A:	upper_lower.set_x(AI_cons.MARKER_NINESOME_INVA);
					break;
			case E:	upper_lower.set_y(AI_cons.MARKER_NINESOME_INVA);
					break;
			default:			;
											 }

		
		return 		upper_lower;																	} 
	/**
	 * Returns the grid of the cell the AI dummy faces, but only when that cell is in the given
	 * move list. It gives null when the dummy faces off the field or the cell is not in that list.
	 */
	public NINE_GRID	find_face_NINE(final Dummy ai_dummy, final ArrayList<Block> mv_nine_s
			, final TreeMap<NINE_LINE, ArrayList<Block>> 	nineblocks_t)	{
			Block									face_block				= get_faced_block(ai_dummy, nineblocks_t);
			if (face_block == null)		return null;
			
			for (Block bsolo : mv_nine_s)	{
													if (bsolo.get_ninesome() == face_block.get_ninesome())	return face_block.get_ninesome();
												
											}
			return null;
													
												}
	private Dual get_ringed_col(final Dummy ai_dummy)	{
		Dual							nine_pos			= ai_dummy.get_NINESOME().get_nine_pos();
		Dual							left_right			= new Dual();

		left_right			= new Dual(nine_pos.get_y() - 1 , nine_pos.get_y() + 1);
		switch (nine_pos.get_y())	{
			// Cell 1 has no left neighbour, so convert_any_GRID yields only cells 1 and 2, and cell
			// 10 only cells 9 and 10. Example: cell 5 gives 4, 5, 6.
			case 1:	left_right.set_x(AI_cons.MARKER_NINESOME_INVA);
						break;
			case 10:	left_right.set_y(AI_cons.MARKER_NINESOME_INVA);
						break;
			default:			;
											 }

		
		return 		left_right;
																							}

	/**
	 * Logs the origin cell followed by the names of its ringed cells.
	 */
	public void 			debug_ringed_nine(final ArrayList<Block> 	ringed_nine, 
			final NINE_GRID ori_nine)	
								{
		String							s = " NINE=";
		for (Block bsolo : ringed_nine)		
			s += bsolo.get_ninesome() + ",";
											
		_t.echo_lupo(this, "DEBUG: LUPO: " + "ORI@" 			+ 
										   ori_nine 		+ 
										   s					 );
									}
	/**
	 * Only the cell difference, target minus origin, is tested against the inclusive range (x, y);
	 * lines are ignored. Example: with range (1, 3) and origin cell 2, target cell 5 passes with
	 * 3, while target cell 1 fails with -1.
	 */
	public boolean check_range_SOLO(final Dual ori_pos, final Dual targ_pos, final Dual range)	{
		int						y_diff				= targ_pos.get_y() - ori_pos.get_y();
		if (y_diff	<	range.get_x())					return false;
		if (y_diff	>	range.get_y())					return false;
		return 				true		;
									}
	/**
	 * Marks as SLT each listed block within range for a SHOOTER or SNIPER; other behaviours mark
	 * none. The origin block is always marked SLT as well, and it is looked up in War_data's grid
	 * rather than in a grid passed in.
	 */
	public void 				lit_GUNNER(final NINE_GRID ori_nine, final ArrayList<Block> block_s
			, WAR_behav behav)	{
		Block				ori_block;
		for (Block bsolo : block_s)			{
											
										switch (behav) {
										case SHOOTER:
											if (check_range_SOLO(ori_nine.get_nine_pos(), bsolo.get_ninesome().get_nine_pos(), AI_cons.RG_SHOOTER))	
												bsolo.set_lit_TYP(LIT_typ.SLT);
											break;
										case SNIPER:
											if (check_range_SOLO(ori_nine.get_nine_pos(), bsolo.get_ninesome().get_nine_pos(), AI_cons.RG_SNIPER))	
												bsolo.set_lit_TYP(LIT_typ.SLT);
											break;
										default:											break;
											
											}
										}
									
										
		  ori_block 		= get_block(_data_war.get_nineblocks_t(), ori_nine);
		  ori_block.set_lit_TYP(LIT_typ.SLT);
								}
	/**
	 * Applies the same range test as lit_GUNNER to a single target. Behaviours other than SHOOTER
	 * and SNIPER are never in range.
	 */
	public boolean				check_GUNNER_range(NINE_GRID ori, NINE_GRID targ, WAR_behav behav)	{
								switch (behav)							{
								case SHOOTER: return check_range_SOLO(ori.get_nine_pos(), targ.get_nine_pos(), AI_cons.RG_SHOOTER);
								case SNIPER: return check_range_SOLO(ori.get_nine_pos(), targ.get_nine_pos(), AI_cons.RG_SNIPER);
								default: 			return false;
									
								}
								}
	public ArrayList<Block> 		gath_blocks_from_dummy_s(final ArrayList<Dummy> 	dummy_s)	{
		ArrayList<Block> 				block_s 			= new ArrayList<Block>();

		for (Dummy dummy: dummy_s)		{
			block_s.add
							 (
								get_block(_data_war.get_nineblocks_t(), dummy.get_NINESOME())	
							 );
											}
		return 			block_s;
	}
	/**
	 * Returns every block on the dummy's line with a higher cell number, in cell order, whatever
	 * the dummy's side.
	 */
	public ArrayList<Block>			gath_face_BLOCKS(final Dummy ori)	{
		ArrayList<Block>			faced_s		= new ArrayList<Block>();
		NINE_LINE					line_key	= convert_int_LINE(ori.get_NINESOME().get_nine_pos().get_x());		
		for (Block bsolo : _data_war.get_nineblocks_t().get(line_key)) {
			NINE_GRID					nsolo = bsolo.get_ninesome();
			if ( ori.get_NINESOME().get_nine_pos().get_y() <
				nsolo.get_nine_pos().get_y() )									faced_s.add(bsolo);
											}
		return faced_s;
												}
	/**
	 * Sets the HLIT and SLT blocks of War_data's grid straight to NORM and leaves other light
	 * types as they are.
	 */
	public void					reset_LIT_all()	{
		for (NINE_LINE line_key : _data_war.get_nineblocks_t().keySet())
			for (Block bsolo : _data_war.get_nineblocks_t().get(line_key))	{
				switch (bsolo.get_lit_TYP())	{
													case HLIT:
													case SLT:	bsolo.set_lit_TYP(LIT_typ.NORM);break;
													default:											;
													
													}
												}
	}
	
	/**
	 * Returns null when the faced cell is off the field or the side is neither OWN nor FOE.
	 */
	public Block 			get_faced_block(final Dummy dsolo, final TreeMap<NINE_LINE, 
			ArrayList<Block>> nineblocks_t )			{
		Block block;
		NINE_GRID faced_nine = get_FACED_nine_ONE(dsolo);
		block = get_block(nineblocks_t, faced_nine);
		

		return 	  	       		block;
											}
	
	/**
	 * Filters the ringed neighbours in a fixed order. Reserved blocks, obstacle territory and
	 * blocks whose dyno is an obstacle are dropped. Empty blocks are accepted at once, and blocks
	 * held by the other side are dropped. A remaining block holds a member, who is looked up in
	 * the team matching its member side. The block is accepted only if the switching rule chosen
	 * by is_player_switching allows swapping with that member.
	 */
	public  ArrayList<Block>		compute_mov_blocks(final Dummy mv_dummy	, final 
				ArrayList<Block> ringed_blocks				
						,  final Team party, final Team ops_party, 
						final boolean is_player_switching)				{
					
		ArrayList<Block> mv_block_s 						= new ArrayList<Block>();
			  			   	Dummy						ocu_occuped;
		   	   	      		Team						content_TEAM;

        for (Block bsolo : ringed_blocks)	{
        	if (bsolo.check_reservation())				continue;
        	if (bsolo.get_fside() == Field_role.OBSTACLE)	{ continue;}
        	
        	if 	(check_BLOCK_dyno_OBST(bsolo))				continue;
		if (bsolo.check_self_empty())				{
		   mv_block_s.add(bsolo);
		   continue					;
										}
        // Member sides other than OWN and FOE fall through to the occupant lookup.
        switch (bsolo.get_member_fside())        {
			case OWN:
            case FOE:
				if (mv_dummy.get_fside()	!= bsolo.get_member_fside())
					continue			    ;
        }
                	
		content_TEAM 					= get_CONTENT_team(party, ops_party, bsolo);
		ocu_occuped						= content_TEAM.get_member_MID(bsolo.get_mid());
		
		if (is_player_switching)	{
										 if (check_acc_SWITCH_PLAYER	(mv_dummy, ocu_occuped))	mv_block_s.add(bsolo);
										 continue;
									}
			
		 if (check_acc_SIMPLE(mv_dummy, ocu_occuped))	mv_block_s.add(bsolo);

				}
		return 										mv_block_s;
                                                                                                            }

	                              private Team 		get_SELF_team(final Team party, final Team ops_party, final Dummy dsolo)	{

		if (party.get_fside()	== dsolo.get_fside())		return party;
                return 										ops_party;
    	                                                }
	/**
	 * Chooses party when its side equals the block's member side and ops_party otherwise, so any
	 * other member side is looked up in ops_party.
	 */
	private Team 		get_CONTENT_team(final Team party, final Team ops_party, 
				final Block bsolo					)	{
                if (party.get_fside()  		== bsolo.get_member_fside())    return party;
                return 										ops_party;

                                                    	}
    /**
     * The 2 x 2 square with cur_nine at its top-left: cur_nine first, then the cells to its right,
     * below and below-right.
     */
    private ArrayList<NINE_GRID> 		get_FOUR_nine(final NINE_GRID cur_nine)	{
        ArrayList<NINE_GRID>				four_nine		= new ArrayList<NINE_GRID>();
        NINE_GRID							nine;
        Dual								ninepos			= cur_nine.get_nine_pos();
		four_nine.add(cur_nine);
		nine	= convert_ninepos_2_NINE(new Dual(ninepos.get_x(), ninepos.get_y() + 1));
		four_nine.add(nine);
		nine	= convert_ninepos_2_NINE(new Dual(ninepos.get_x() + 1, ninepos.get_y()));
		four_nine.add(nine);
		nine	= convert_ninepos_2_NINE(new Dual(ninepos.get_x() + 1, ninepos.get_y() + 1));
		four_nine.add(nine);
        return 				four_nine;
                                                                            }
    /**
     * All four cells of the 2 x 2 square must have no obstacle territory, no member and no sub.
     * The first failure is logged and stops the check.
     */
    public boolean 				check_free_area_FOUR(final NINE_GRID cur_nine)				{
        ArrayList<NINE_GRID>				four_nine = get_FOUR_nine(cur_nine);
        Block 								bsolo;
		for (NINE_GRID nine : four_nine)	{
								bsolo	= get_block(_data_war.get_nineblocks_t(), nine);
								switch (bsolo.get_fside())	{
									case OBSTACLE:	
										_t.echo_lupo_err(this, "OBST, no MC")	;
										return false					;
									
									default:
											if (bsolo.get_mid() 	   				!= GM_cons.INVALID_MID)	{
												_t.echo_lupo_err(this, "SOMEONE on BLOCK, no MC");
												return 				false			;
																		}				
						
											if (bsolo.get_sub_MID() 				!= GM_cons.INVALID_MID)	{
												_t.echo_lupo_err(this, "SOME SUB on BLOCK, no MC");
												return 				false			;
																		}
									
														}
												}

        return 				true;
                                                                                }
	public boolean 				check_LAST_line_denie(final NINE_GRID cur_nine)				{

		switch 		 (cur_nine.get_line())	{
			case E: return 			true;
			default: 			return false;
											}
	}
	
	/**
	 * True when the dummy stands on the edge its side attacks toward: the last cell for OWN and
	 * the first cell for FOE. These are the same cases searching_MELEE_targ exits on early. Here
	 * the side comes from the war pack.
	 */
	public boolean 				check_BORDER(final Dummy dsolo)				{
		switch (dsolo.get_wpak().get_fside())	{
			case OWN:
					if (dsolo.get_NINESOME().get_POS_CELL() == Pos_const.NINE_MAX_CELL)	return true;
					break;
			case FOE:
					if (dsolo.get_NINESOME().get_POS_CELL() == Pos_const.NINE_FIRST_CELL)	return 			true;
					break;
			default:			;
											}
		
		return false;

	}
	
	/**
	 * Returns the three blocks of the 2 x 2 square beyond bsolo, read from War_data's grid. bsolo
	 * itself is not included, unlike in get_FOUR_nine.
	 */
	public  ArrayList<Block> 	get_area_FOUR(final Block  bsolo)			{
		ArrayList<Block>					area_s				=	new ArrayList<Block>();
        ArrayList<NINE_GRID> 				next_nine_s			= new ArrayList<NINE_GRID>();
        Dual                                ori_ninepos			= bsolo.get_ninesome().get_nine_pos();
		
		next_nine_s.add(convert_ninepos_2_NINE(new Dual(ori_ninepos.get_x(), ori_ninepos.get_y() + 1)));
		next_nine_s.add(convert_ninepos_2_NINE(new Dual(ori_ninepos.get_x() + 1, ori_ninepos.get_y() )));
		next_nine_s.add(convert_ninepos_2_NINE(new Dual(ori_ninepos.get_x() + 1, ori_ninepos.get_y() + 1 )));
		
		for (NINE_GRID nine : next_nine_s)	
			
			area_s.add(get_block(_data_war.get_nineblocks_t(),nine));

        return 										area_s;
                                                    }

		/**
		 * OWN faces the next cell and FOE the previous one on the same line. Other sides, and
		 * faced cells with no grid value, give null.
		 */
		public 	NINE_GRID			get_FACED_nine_ONE(Dummy dsolo)	{
			NINE_GRID							ninesome					= dsolo.get_NINESOME();
			
			switch (dsolo.get_fside())	{
				case 			OWN:	return 	convert_ninepos_2_NINE(new Dual(ninesome.get_POS_LINE(), 
																ninesome.get_POS_CELL() + 1));
				case 			FOE:	return 	convert_ninepos_2_NINE(new Dual(ninesome.get_POS_LINE(), 
																ninesome.get_POS_CELL() - 1));
										}
			
			
										return 			null;
		}
		/**
		 * True when any non-empty block has a territory side other than self. Empty blocks are
		 * ignored, and the member side is not read.
		 */
		public boolean			check_foe_line_blocks( 	final ArrayList<Block> line_block_s, 
		final  Field_role self )	{
        for (Block bsolo : line_block_s)	{
				if (bsolo.check_self_empty()) continue;
												
			if (bsolo.get_fside() 	!= self ){
				return 	true;
			}
                                                    }
		return 			false;
                                                                                                }
	
	/**
	 * Compares cell numbers only: true when one lies at a higher cell than two, whatever their
	 * lines.
	 */
	public boolean 				sup_LINED_NINE				(final NINE_GRID 	one, final NINE_GRID 	two)	{
		Dual								one_pos		= one.get_nine_pos()	;
		Dual								two_pos		= two.get_nine_pos()	;
		
		if (one_pos.get_y() 	>	two_pos.get_y())			return true ; 
		else																			return false;
									
																		}
	
	private Pos_const.NINE_LINE 			next_line(final NINE_GRID ninesome )			{
		int								line_num			= ninesome.get_POS_LINE();
		
		line_num ++;
		return 		convert_int_LINE(line_num);
	} 
	
	// INVALID_MID marks a free member / sub slot
	public boolean 						check_DOUBLE_dyno(final Block block)			{
		// Applies the same test as check_sub_block: any id in the sub slot means the block already
		// carries a dyno or mine.
		if (block.get_sub_MID() 		== GM_cons.INVALID_MID)				return false;
		
		return 							true;
										}
	
	/**
	 * Frees the sub slot of the block under each listed dyno. The dyno list in War_data is not
	 * changed here.
	 */
	public void 						remove_dynos_from_block(final TreeMap<NINE_LINE, 
				ArrayList<Block>> nineblocks_t, 
				final ArrayList<Dyno> to_remove)				{
		Block										bsolo;
		
		for (Dyno dyno : to_remove)			{
											bsolo	 	= get_block(nineblocks_t, dyno.get_ninesome());
											reset_DYNO(bsolo);
											}
		
		
														}
	
	private void reset_DYNO(final Block 	bsolo)	{
		bsolo.set_sub_MID(GM_cons.INVALID_MID);
	}

}
