/*
 * Runs one battle on the PC build as a single shared portal object: load_mission fills the shared
 * War_data with teams, mission, blocks, cards and buttons. game_update then advances the battle
 * once per tick, AI layer first and then the state-machine layers, followed by end-of-mission
 * detection. paint draws the state back to front, and the mouse and key handlers route input
 * through the portal state (NONO/TACMOV, PRESUMM, TUTORIAL) held in War_data. Most state lives in
 * War_data and the manager singletons. This object keeps the end-of-mission animation, chest,
 * member-id counters and touch-button zones. get_instance must precede everything, and
 * load_mission must precede game_update and paint, which read its teams and mission. release_data
 * drops the instance so the next get_instance rebuilds it.
 */
package core.war.util;

import android.graphics.Matrix;

import constants.Pos_const;

import core.AI.gen_model.Stapak;
import core.AI.util.AI_mana;
import core.CC.cons.Button_Const;
import core.CC.util.Oni_Button_Mana;
import core.anime.cons.Spe_anime_const;
import core.anime.model.Crysa;
import core.anime.model.Screw;
import core.anime.model.Summon;
import core.anime.util.Anime_Fac;
import core.anime.util.Image_factory;
import core.anime.util.Summon_mana;
import core.general.gen_model.Dual;
import core.general.util.Debug_tracker;
import core.general.util.Pos_mana;
import core.new_item.cons.Dyno_const;
import core.new_item.model.Dyno;
import core.new_item.model.Ref_item;
import core.new_item.util.Dyno_mana;
import core.new_item.util.Item_mana;
import core.persona.cons.Persona_const;
import core.persona.gen_model.Shadow_pak;
import core.persona.model.Dummy;
import core.persona.model.Team;
import core.persona.util.Dummy_mana;
import core.persona.util.Team_mana;
import core.render.model.Oni_RDATA;
import core.render.util.Echo_mana;
import core.render.util.Render_mana;
import core.sys.cons.Ts_const;
import core.sys.data.Game_data;
import core.sys.model.Oni_Button;
import core.sys.model.Ts_butt;
import core.sys.util.Display_engine;
import core.sys.util.Exe_mana;
import core.sys.util.Letter_Printer;
import core.war.cons.GM_cons;
import core.war.cons.Mis_const;
import core.war.cons.Simcard_const;
import core.war.cons.War_const;
import core.war.gen_model.Combo_data;
import core.war.gen_model.Perso_data;
import core.war.model.Block;
import core.war.model.Layer_unit;
import core.war.model.Mission;
import core.war.model.Simcard;
import core.war.ui.War_UI;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Random;
import java.util.TreeMap;

import model.anime.Rect;

import pc.cons.PC_const;
import pc.model.Image;
import pc.util.Oni_Graphics;
import pc.util.PC_key_port;

/**
 * Lazily created singleton; every collaborator is another singleton cached by init_tools, so this
 * class mostly sequences calls between them.
 */
public class War_Portal_PC {
	private Render_mana _mana_render;
	private AI_mana _mana_AI;
	private SM_mana _mana_SM;
	private Oni_Button_Mana _mana_butt;
	
	private Summon_mana _mana_summ;
	private Mis_mana _mana_mis;
	
	private Item_mana _mana_item;
	private Hero_mana _mana_hero;
	private Echo_mana _mana_echo;
	
	private Display_engine _eng_dis;
	private Team_mana _mana_team;
	private Sim_mana _mana_sim;
	private Pos_mana _mana_pos;
	private Dyno_mana _mana_dyno;
	
	private Block_mana _mana_block;
	private Exe_mana _mana_exe;
	private Anime_Fac _fac_anim;
	private Image_factory _fac_img;
	private PC_key_port _port_kpc;
	
	private Letter_Printer _t_letter_printer;
	private War_UI _t_ui_war;
	private Dummy_mana _mana_dummy;
	
	private War_data _data_war;
	private Game_data _data_game;
	private Debug_tracker _t;
	
	/**
	 * Scaled 2x in init_data, the same factor paint applies with g.scale(2); touch points go
	 * through it to become in-game map coordinates.
	 */
	private Matrix _g_matrix;
	
	private Oni_Button _chest_butt;
	/**
	 * Its y is set from War_const.CHEST_SECTION_Y for the current chest level in chest_lv_chg.
	 */
	private Dual _chest_val;
	private int _chest_lv;
	private boolean _chest_is_open;
	private Image _img_stage;
	private Random _r;
	/**
	 * Chosen by check_EOM; draw_PRE_RENDER maps it to one of the three end animations registered
	 * in init_SPE_SUMM.
	 */
	private War_const.EOM_typ _EOM_res;
	/**
	 * Set by check_EOM; while true, game_update advances the end animation and paint draws it.
	 */
	private boolean _EOM_playing;
	
	/**
	 * Frame index of the end animation in x with limit 20; advanced by fin_EOM_anim_play and
	 * rewound to 0 in reset_data.
	 */
	private Dual _EOM_pulse;
	private int _tuto_index;
	private Image _img_tuto;
	/**
	 * Highest member id handed out so far; load_mission seeds it from the team size and
	 * setup_MAXI_mid increments it per summon.
	 */
	private int _ply_MID_record;//player summons
	private int _foe_MID_record; //foe summons
	
	/**
	 * The four sample waves concatenated in order by init_total_summon_waves.
	 */
	private ArrayList<Integer> _summon_all_wave;
	private int _summon_ct;
	private int _wave_ct;
	private int _no_empty_ct;
	
	//TS buttons
	private Ts_butt _pause_butt;
	private Ts_butt _return_butt;
	private ArrayList<Ts_butt> _fast_item_b_s;
	
	private Dual _repaint_size;
	
	//local data
	private Block _last_valid_block;
	private Dual _touched_pt;
	private int _local_cycle_ct=0;
	
	//static data
	private static War_Portal_PC _instance=null;
	/**
	 * Not cleared by reset_data, so a partial count left from one end animation carries into the
	 * next; only fin_EOM_anim_play resets it, when full.
	 */
	public Dual _EOM_tick_ct=new Dual(0,2);//ticks counted before EOM_pulse advances by 1
	
	/**
	 * After release_data sets _instance to null, the next call builds a new portal and reruns
	 * init_tools and init_data.
	 */
	public static War_Portal_PC get_instance(){
		if(_instance==null){
			_instance=new War_Portal_PC();
		}
		return _instance;
	}
	
	/**
	 * init_tools must come before init_data, because init_data already calls _mana_render and
	 * _mana_exe.
	 */
	private War_Portal_PC(){
		_r=new Random();
		_EOM_res=War_const.EOM_typ.NONO;
		_EOM_pulse=new Dual(0, 20);
		_ply_MID_record=0;
		_foe_MID_record=0;
		_summon_ct=0;
		_wave_ct=0;
		_no_empty_ct=0;
		init_tools();
		init_data();
	}
	
	public Dual get_repaint_size() {
		return _repaint_size;
	}

	public void set_repaint_size(Dual _repaint_size) {
		this._repaint_size = _repaint_size;
	}


	
	/**
	 * Cleared by tacmov_reset so a stale block is not reused by the next move selection.
	 */
	private void reset_last_valid_block() {
		_last_valid_block=null;

	}


	
	/**
	 * Looks at the attacker's crystal pack and considers only those summons of its first screw
	 * that are not already in the attacker's effect list, that start at the screw's current play
	 * count, that carry a grid offset and whose store id differs from the attacker's. It returns
	 * at once when the attacker has no crystal pack.
	 */
	private void check_summ_add(Dummy atk_dummy){
		ArrayList<Dummy> targ_dummy_s=new ArrayList<Dummy>();
		TreeMap<Dummy, Dual> eff_pos_t=new TreeMap<Dummy, Dual>();
		Dual eff_pos = null;
		Crysa crys_pak = null;
		
		crys_pak=_data_war.get_crys_pak(atk_dummy);
		if(crys_pak==null){
			return;
		}
		// Only screw index 0 is examined.
		Screw screw=crys_pak.get_screw_INDEX(0);
		ArrayList<Summon> summon_s=screw.get_summon_s();
		ArrayList<Summon> es_s=atk_dummy.get_wpak().get_eff_summ_s();
		
		for(Summon summ: summon_s){
			if(es_s.contains(summ)){
				continue;
			}
			// A summon is handled only on the play count it starts at, so it is not added again on
			// later counts.
			if(summ.get_start_index()!=screw.get_play_CT()){
				continue;
			}
			int sid=summ.get_STORE_id();
			Dual grid_offset=summ.get_EFF_AFFECT_block();
			
			if(sid==atk_dummy.get_STORE_id() || grid_offset==null){
				continue;
			}

			switch(atk_dummy.get_aipk().get_actpak().get_OFN_deci()){
				case NONO:
					for(Dummy def_dummy: targ_dummy_s){
						eff_pos=eff_pos_t.get(def_dummy);
						summ.set_CSOS(eff_pos);
					}
					continue;
				default:
					continue;
			}
			

		}
		

	}



	
	/**
	 * Rebuilds the chest button image for the level, with the level passed as the image index.
	 * new_lv also indexes CHEST_SECTION_Y, so it must be a valid index there.
	 */
	private void chest_lv_chg(int new_lv) {
		_chest_lv=new_lv;
		_chest_butt=_mana_butt.gen_button_by_img(Button_Const.BUTT_data.WAR_CHEST, new int[]{75}, new int[]{new_lv}, new Dual[]{new Dual()});
		_chest_butt.set_draw_pos(War_const.CHEST_POS);
		_chest_val.set_y(War_const.CHEST_SECTION_Y[new_lv]);
		_t_ui_war.update_chest_val(_chest_val);
		_t_ui_war.update_chest_lv(new_lv);
	}
	
	/**
	 * _chest_val is replaced before chest_lv_chg because that call writes into it; with a null
	 * value the y update would fail.
	 */
	private void chest_reset(){
		_chest_val=new Dual();
		_t_ui_war.update_chest_val(_chest_val);
		chest_lv_chg(0);//always start from LV0
	}
	
	
	/**
	 * Synchronized on the portal instance. The order matters: the money refresh comes first, the
	 * pause gate second, the countdown third and the tutorial gate fourth. After those come the AI
	 * layers, then the state machine (crystals, battle, deaths, rendering, next-cycle screws),
	 * then occupancy, end-of-mission detection and the UI.
	 */
	public synchronized void game_update(){
		Team player_team;
		Team foe_team;
		boolean foe_lead_moved=false;
		boolean foe_lead_acting=false;
		
		player_team=_data_war.get_team_ply();
		foe_team=_data_war.get_team_foe();
		
		//step to-1
		if(_data_war.check_UI_money_change_marker()){//check one, execute one
			_data_war.get_t_ui_war().update_money(_data_war.get_team_ply().get_war_fund());
			_mana_sim.update_enable(_data_war.get_SIM_s(), _data_war.get_team_ply().get_war_fund());
			_data_war.shut_UI_money_change_marker();
		}
		
		//step-1, generic check
		if(_data_war.check_game_PAUSED()){
			return;
		}
		// INVALID_TCD marks a mission with no time limit, so no countdown runs.
		if(_data_war.get_time_CD()!=Mis_const.INVALID_TCD){
			_data_war.decre_TCD(1, 70);
		}
		// In tutorial state nothing past the countdown runs, so units stay frozen until
		// next_tutorial leaves that state.
		if(_data_war.get_portal_gen()==War_const.PORTAL_gen.TUTORIAL){
			return;
		}
		
		
		// The && short-circuits, so the animation advances only while _EOM_playing is set;
		// reset_to_TITLE is called and the rest of this tick still runs.
		if(_EOM_playing && fin_EOM_anim_play()){//ending animation has finished playing
			reset_to_TITLE();
		}

		//**AI layer
		_mana_AI.inject_AI_both_team(_data_war.get_nineblocks_t());
		_mana_AI.refine_AI_AIO(player_team, foe_team);//ALWAYS RUN this before SM_mana

		//AI+SM layer
		_mana_SM.load_CRYSA_AIO(player_team, foe_team);
		_mana_SM.war_SM(player_team, foe_team, _data_war.get_nineblocks_t());
		_mana_SM.proc_DEATH_AIO(player_team, foe_team, _data_war.get_nineblocks_t());

		//pixel
		_mana_SM.render_EFF_summ_AIO(player_team, foe_team);
		_mana_SM.render_ADDI_summ_AIO(player_team, foe_team);
		
		//next CYC's AI
		_mana_SM.tick_COMBAT_SCREW_AIO(player_team, foe_team);
		proc_range_display();
		
		// Runs after the state machine so moves finished this tick refresh occupancy at once.
		update_OCU(player_team, foe_team);

		
		//step4 every object knows where it is now, now check movements

			check_EOM();
			update_UI(player_team, foe_team);
	}
	
	/**
	 * While a card is armed its free cells stay lit. Otherwise, with nothing picked, all lit
	 * blocks are cleared. Only shooters and snipers show a range; other behaviours leave the
	 * lighting as it is.
	 */
	private void proc_range_display(){
		if(_data_war.check_ETY_on()){
			return;
		}
		if(_data_war.check_PICKED_acc()==false){
			_mana_block.reset_LIT_all();
			return;
		}
		
		Dummy picked=_data_war.get_picked_dummy();
		switch(picked.get_wpak().get_wbehav()){
			case SHOOTER://same logic
			case SNIPER:
				_mana_block.reset_LIT_all();
				// All lighting was cleared just above, so the previous range does not linger when
				// the picked unit turns or moves.
				ArrayList<Block> liting_block_s=_mana_block.gath_face_BLOCKS(_data_war.get_picked_dummy());
				_mana_block.lit_GUNNER(picked.get_NINESOME(), liting_block_s, _data_war.get_picked_dummy().get_wpak().get_wbehav());
				return;
			default:
				return;
			
		}
		
	}


	/**
	 * Pushes both leaders to the UI every tick.
	 */
	private void update_UI(Team party, Team ops_party){
		_t_ui_war.update_ply(party.get_lead());
		_t_ui_war.update_foe(ops_party.get_lead());
	}
	
	
	
	private void berz_proc(boolean foe_lead_moved, boolean foe_lead_acting){
		switch(_data_war.get_team_foe().get_lead().get_wpak().get_cur_BERZ()){
			default:
				break;
		}
	}
	
	/**
	 * Appends in order ONE, TWO, THREE, FOUR; duplicate values are kept.
	 */
	private void init_total_summon_waves(){
		_summon_all_wave=new ArrayList<Integer>();
		update_total_wave(War_const.SAMPLE_WAVE_ONE);
		update_total_wave(War_const.SAMPLE_WAVE_TWO);
		update_total_wave(War_const.SAMPLE_WAVE_THREE);
		update_total_wave(War_const.SAMPLE_WAVE_FOUR);
	}
	
	private void update_total_wave(ArrayList<Integer> input_wave){
		for(Integer solo:input_wave){
			_summon_all_wave.add(solo);
		}
	}
	

	
	
	/**
	 * Each call advances the tick counter; when it fills, the pulse gains one frame and the
	 * counter restarts. It returns whether the pulse reached its limit, so it must be called only
	 * once per tick.
	 */
	private boolean fin_EOM_anim_play(){

		_EOM_tick_ct.incre_x(1);
		if(_EOM_tick_ct.check_full()){
			_EOM_pulse.incre_x(1);
			_EOM_tick_ct.reset_self();	
		}
		return _EOM_pulse.check_full();
	}
	
	/**
	 * Computes the picked unit's move area from both teams' positions, then highlights that area.
	 */
	private void lit_MV_blocks(Dummy picked){
		
		_mana_block.update_ENA(War_const.WAREN_typ.MV, picked, _data_war.get_nineblocks_t(), _data_war.get_team_ply(), _data_war.get_team_foe());
		highlight_enarea_SOLO(War_const.EN_typ.MV);


	}
	
	/**
	 * Only MV and ETY are handled; any other type changes no lighting.
	 */
	private void highlight_enarea_SOLO(War_const.EN_typ ent){
		switch(ent){
			case MV:
				_mana_block.reset_LIT_STATE(_data_war.get_EN(War_const.WAREN_typ.MV), War_const.LIT_typ.HLIT);
				return;
			case ETY:
				_mana_block.reset_LIT_STATE(_data_war.get_EN(War_const.WAREN_typ.ETY), War_const.LIT_typ.HLIT);
				return;
	
		}

	}
	
	
	/**
	 * A countdown at zero wins over a normal ending in the same tick, so the result is TIMEUP even
	 * if the mission also reports victory or defeat.
	 */
	private void check_EOM(){//can call repetitively
		//time up
		if(_data_war.get_time_CD()==0){
			_EOM_res=War_const.EOM_typ.TIMEUP;
			_EOM_playing=true;
			return;
		}
		//normal ending
		switch(_data_war.get_mis_ending()){

			case NORM_DEFEAT:
				_EOM_res=War_const.EOM_typ.DEFE;
				_EOM_playing=true;
				break;
			case NORM_VIC:
				_EOM_res=War_const.EOM_typ.VICT;
				_EOM_playing=true;
				break;
			default:
				break;
		}
	}
	
	
	/**
	 * Player members come first, then foe members; the list is presized to the total.
	 */
	private ArrayList<Dummy> get_all_dummy(Team team_ply, Team team_foe){
		ArrayList<Dummy> list=new ArrayList<Dummy>(team_ply.get_member_count()+team_foe.get_member_count());
		
		list.addAll(team_ply.get_members());
		list.addAll(team_foe.get_members());
		return list;
	}
	
	
	
	/**
	 * Draws the unit's current battle summon at its battle position.
	 */
	private void draw_dummy_solo(Oni_Graphics g, Dummy dummy){
		Dual pos=dummy.get_batpos();
		Summon summ=dummy.get_bat_SUMM();
		_mana_render.draw_onib_without_update(summ, g, pos);

	}
	
	
	/**
	 * Units without a shadow are skipped, as are null entries from the layer list.
	 */
	private void draw_shadow_solo(Oni_Graphics g, Dummy dummy){
		if(dummy==null){
			return;
		}
		Shadow_pak shadow=dummy.get_bpak().get_shadow();
		if(shadow==null){
			return;
		}
		_eng_dis.g_display_image(g, 64,  shadow.get_img_id(), shadow.get_pos(), 0);

		
	}
	
	/**
	 * Run-out items still advance the slot counter, so each remaining item keeps its slot. For
	 * example, if the first item is empty the second is drawn at (10,660). Items whose SID is not
	 * one of the three cases draw nothing.
	 */
	private void draw_item_TEMPO(Oni_Graphics g){
		int counter=0;
		Dual display_pos=null;
		Dummy hero=_data_war.get_team_ply().get_lead();
		
		for(Ref_item fast_item:hero.get_soldierpak().get_fi_s()){
			if(fast_item.get_stock().check_runout()){
				counter++;
				continue;
			}
			switch(counter){
				case 0:
					display_pos=new Dual(15, 580);
					break;
				case 1:
					display_pos=new Dual(10, 660);
					break;
				case 2:
					display_pos=new Dual(10, 740);
					break;
			}
			switch(fast_item.get_SID()){
				case 117:
					_eng_dis.g_display_image(g, 79, 9, display_pos, 0);
					break;
				case -32:
					_eng_dis.g_display_image(g, 82, 0, display_pos, 0);
					break;
				case 92:
					_eng_dis.g_display_image(g, 79, 2, display_pos, 0);
					break;
			}
			counter++;
		}

		
	}
	
	
	/**
	 * The result selects the animation id registered in init_SPE_SUMM (VICT 254, DEFE 255, TIMEUP
	 * 256), and the pulse's x picks the frame; a null frame list draws nothing.
	 */
	private void draw_PRE_RENDER(Oni_Graphics g){
		int spe_anime_index=0;
		ArrayList<Oni_RDATA> onir_s=null;
		
		if(_EOM_playing==false){
			return;
		}
		
		switch(_EOM_res){
			case VICT:

				spe_anime_index=254;
				break;
			case DEFE:

				spe_anime_index=255;
				break;
			case TIMEUP:

				spe_anime_index=256;
				break;
		
		}
		
		onir_s=_data_war.load_ONIR_common(spe_anime_index, _EOM_pulse.get_x());
		if(onir_s==null){
			return;
		}
		_eng_dis.g_PACKED_display(g, onir_s);
	}
	
	

	

	/**
	 * Draw order comes from the layer table built from both teams and the block table, so nearer
	 * units cover farther ones.
	 */
	private void draw_dummy_s(Oni_Graphics g){
		ArrayList<Dummy> all_dummy_s=new ArrayList<Dummy>();
		Team player_team;
		Team foe_team;
		int total_member;
		
		player_team=_data_war.get_team_ply();
		foe_team=_data_war.get_team_foe();
		
		//calculate layers
		TreeMap<Dual, ArrayList<Layer_unit>> layer_t=_mana_team.gen_CW_layer(player_team, foe_team, _data_war.get_nineblocks_t());
		all_dummy_s=_mana_team.convert_LAYER_AIO(layer_t, player_team, foe_team);
		
		//check just in case
		total_member=player_team.get_member_count()+foe_team.get_member_count();
		// A mismatch is only logged; drawing goes on with the layered list.
		if(total_member!=all_dummy_s.size()){
			_t.echo_lupo_err(this, "TOTAL.size="+total_member+", LAYER.size="+all_dummy_s.size());
		}
		//draw
		for(Dummy dummy: all_dummy_s){
			draw_shadow_solo(g, dummy);
		}
		for(Dummy dummy: all_dummy_s){
			draw_dummy_solo(g, dummy);
		}
		

	}//end of draw_dummy_s


	
	/**
	 * Hidden dynos and PART components are skipped; paint calls this once per state to stack dynos
	 * in layers around the units.
	 */
	private void draw_DYNO_normal(Oni_Graphics g, Persona_const.CW_state tag){
		for(Dyno dyno:_data_war.get_dyno_s()){
			if(_data_war.check_HIDING(dyno)){
				continue;
			}
			if(dyno.get_compo()==Dyno_const.Dyno_compo.PART){
				continue;
			}
			
			
			if(dyno.get_state()==tag){
				draw_DYNO_solo(g, dyno);
				continue;
			}
		}

	}

	
	private void draw_DYNO_solo(Oni_Graphics g, Dyno dyno){
		Summon summ=dyno.get_bpak().get_bat_summon();
		_mana_render.draw_onib_without_update(summ, g, dyno.get_bpak().get_batpos());
	}
	
	
	/**
	 * Walks every line of the nine-block table; obstacle blocks get no floor image.
	 */
	private void draw_block_s(Oni_Graphics g){
		//floor
		Dual spe_ninepos;
		for(Pos_const.NINE_LINE line_key: _data_war.get_nineblocks_t().keySet()){
			for(Block solo:_data_war.get_nineblocks_t().get(line_key)){
				spe_ninepos=solo.get_spe_ninepos();
				
				switch(solo.get_fside()){
					case OBSTACLE:
						continue;
				}
				_eng_dis.g_display_image(g, 117,  solo.get_fimg_id(), spe_ninepos, 0);
			}
		}
	}
	

	
	/**
	 * init_SPE_SUMM must run before any draw_PRE_RENDER, because it registers the end animations.
	 */
	private void init_data(){
		_g_matrix=new Matrix();
		_g_matrix.scale(2.0f, 2.0f);
		init_SPE_SUMM();
		init_total_summon_waves();
		init_TS_data();
	}
	
	/**
	 * The third number of each push_C_ONIR_into_data call is the id draw_PRE_RENDER later asks
	 * for.
	 */
	private void init_SPE_SUMM(){
		_mana_render.push_SOLO_ONIA_into_data(Spe_anime_const.SUMM_IN);
		_mana_render.push_SOLO_ONIA_into_data(Spe_anime_const.SUMM_OUT);
		_mana_render.push_SOLO_ONIA_into_data(Spe_anime_const.WRD_SML_KO);
		
		_mana_render.push_C_ONIR_into_data(Spe_anime_const.WAR_MIS_FIN, 64, 198, 254, new Dual(78, 168));
		_mana_render.push_C_ONIR_into_data(Spe_anime_const.WAR_MIS_FIN, 64, 199, 255, new Dual(78, 168));
		_mana_render.push_C_ONIR_into_data(Spe_anime_const.WAR_MIS_FIN, 64, 213, 256, new Dual(78, 168));

	}
	
	
	/**
	 * The normal image comes from the combo's fusion and image ids, the selected image is fixed,
	 * and the hit rect is sized from the normal image.
	 */
	private Oni_Button gen_cqc_butt(Combo_data combo_data, Dual pos){
		Summon std_summ=_mana_render.gen_summ_by_img(new int[]{combo_data.get_fus_id()}, new int[]{combo_data.get_img_id()}, new Dual[]{new Dual()});
		Summon sel_summ=_mana_render.gen_summ_by_img(new int[]{57}, new int[]{3}, new Dual[]{new Dual()});
		
		Rect rect=_mana_summ.gen_summ_size(std_summ);
		return new Oni_Button(Button_Const.BUTT_data.WAR_CQC, std_summ, sel_summ, rect, pos);
		
	}
	
	/**
	 * Builds one row with one position per combo, starting at POS_COMBO_START and spaced by
	 * POS_COMBO_SP_X. Button i is tied to combo i through its ax id; with three combos, positions
	 * 0..2 pair with cdata_s 0..2.
	 */
	private ArrayList<Oni_Button> init_HERO_C_butts(Dummy hero){
		ArrayList<Oni_Button> combo_ob_s=new ArrayList<Oni_Button>();
		Oni_Button cbutt;
		ArrayList<Combo_data> cdata_s;
		int ct=0;
		
		cdata_s=hero.get_wpak().get_COMBO_s();
		ArrayList<Dual> butt_pos_s=_mana_pos.gen_grid_pos(cdata_s.size(), 1, War_const.POS_COMBO_START_X, War_const.POS_COMBO_START_Y, War_const.POS_COMBO_SP_X, 0);

		for(Dual bp_solo:butt_pos_s){
			Combo_data cdata=cdata_s.get(ct);
			cbutt=gen_cqc_butt(cdata, bp_solo);
			cbutt.set_ax_ID(cdata.get_cid());
			
			combo_ob_s.add(cbutt);
			ct++;
		}
		
		return combo_ob_s;
	}
	
	
	
	//setup NINESOME related objects
	private void init_sub_MISSION(Mission mis){
		_data_war.set_nineblocks_t(_mana_block.gen_FULL_nineblock_t());
		_mana_mis.update_nineblocks_ZONE(mis, _data_war.get_nineblocks_t());
		_mana_block.update_nineblocks_with_teams(_data_war.get_team_ply(), _data_war.get_team_foe(), _data_war.get_nineblocks_t());
		
	}
	
	/**
	 * Caches every singleton this class uses; the constructor runs it before init_data.
	 */
	private void init_tools(){
		//tools
		_t=Debug_tracker.get_instance();
		_mana_render=Render_mana.get_instance();
		_mana_SM=SM_mana.get_instance();
		_mana_AI=AI_mana.get_instance();
		_t_letter_printer=Letter_Printer.get_instance();
		_eng_dis=Display_engine.get_instance();
		_mana_summ=Summon_mana.get_instance();
		_mana_pos=Pos_mana.get_instance();
		_mana_sim=Sim_mana.get_instance();
		_mana_butt=Oni_Button_Mana.get_instance();
		
		_t_ui_war=War_UI.get_instance();
		_fac_anim=Anime_Fac.get_instance();
		
		//managers
		_mana_dummy=Dummy_mana.get_instance();
		_mana_block=Block_mana.get_instance();
		_mana_team=Team_mana.get_instance();
		_mana_mis=Mis_mana.get_instance();

		_mana_item=Item_mana.get_instance();
		_mana_exe=Exe_mana.get_instance();
		_mana_echo=Echo_mana.get_instance();
		
		_mana_dyno=Dyno_mana.get_instance();
		_mana_hero=Hero_mana.get_instance();
		
		_port_kpc=PC_key_port.get_instance();
		
		_fac_img=Image_factory.get_instance();

		//data
		_data_war=War_data.get_instance();
		_data_game=Game_data.get_instance();
	}//end of init_tools
	
	
	/**
	 * Builds the unit from the current sim card's data, gives it the next member id and switches
	 * its summon to the SUMM_IN entry animation.
	 */
	private Dummy gen_SIM_dummy(Team team){
		Perso_data pdata;

		pdata=_mana_sim.get_perso_data(_data_war.get_CUR_SIM());
		Dummy reinforce=_mana_dummy.load_dummy_VOID_OWN(pdata);
		setup_MAXI_mid(reinforce);
		_mana_dummy.ovrid_COMMON_summ(reinforce, Spe_anime_const.SUMM_IN, new Stapak(null,null,Persona_const.CW_state.SUMM_IN));
		
		return reinforce;
	}
	
	/**
	 * Clears the portal state, card selection and sim suite, so no card stays armed.
	 */
	private void reset_SIM_SUMM(){
		_data_war.reset_portal_GEN();
		reset_simcard_s();
		_data_war.reset_SIM_suite();
	}
	
	/**
	 * Returns false and cancels the summon when the touched block fails validation or a foe is
	 * heading to it; the caller then turns off the ETY area. On success the unit is placed, joins
	 * the team and is paid for, and the lead becomes the picked unit.
	 */
	private boolean proc_SIM(Dual touch_pt){
		Dummy sim_dummy;
		Team player_team=_data_war.get_team_ply();
		Team foe_team=_data_war.get_team_foe();
		
		Block btouch=get_touched_block(touch_pt);
		if(_mana_block.check_Block_TOUCHED_valid(btouch)==false){
			reset_SIM_SUMM();
			return false;
		}
		if(_mana_team.check_DESTI_conflit(foe_team, btouch)){
			reset_SIM_SUMM();
			return false;
		}
		sim_dummy=gen_SIM_dummy(player_team);
		inject_SIM_LOCATION(sim_dummy, btouch);
		player_team.add_member(sim_dummy);
		debit_money();
		
		// Occupancy is recomputed again now that the new member is in the player team.
		_mana_block.update_ENA(War_const.WAREN_typ.OCU, null, _data_war.get_nineblocks_t(), player_team, foe_team);

		reset_SIM_SUMM();
		// Re-selecting the lead keeps a picked unit after the summon.
		_data_war.set_picked_dummy(_data_war.get_team_ply().get_lead());
		return true;
	}
	

	
	/**
	 * Converts the screen point through _g_matrix before looking up the block; the result still
	 * has to pass check_Block_TOUCHED_valid.
	 */
	private Block get_touched_block(Dual touched_pt){
		Dual ig_touch=_mana_pos.get_INGAME_touch_pos(touched_pt, _g_matrix);
		
		return _mana_block.convert_TOUCH_to_Block(ig_touch, _data_war.get_nineblocks_t());
	}
	
	
	//side effect: stores the picked dummy
	private War_const.PORTAL_gen pre_TACMOV(Dual touched_pt){
		Dummy picked=null;
		
		// Only player units are searched; on JUMP the earlier picked unit is left as it was.
		Dual in_game_tp=_mana_pos.get_INGAME_touch_pos(touched_pt, _g_matrix);
		picked=_mana_block.find_TOUCHED_dummy_FRAME(in_game_tp, _data_war.get_team_ply(), _data_war.get_nineblocks_t());
		
		if(picked==null){
			return War_const.PORTAL_gen.JUMP;
		}
		//updating IMPORTANT variable
		_data_war.set_picked_dummy(picked);
		
		return War_const.PORTAL_gen.TACMOV;
	}
	
	/**
	 * The battle position is derived from the block's nine-position, and NINESOME is set before
	 * the unit is pushed into the block.
	 */
	private void inject_SIM_LOCATION(Dummy dummy, Block bt){

		Dual bat_pos=_mana_pos.gen_BATTLE_pos(bt.get_spe_ninepos());
		dummy.set_batpos(bat_pos);//init pos
		dummy.set_NINESOME(bt.get_ninesome());//init
		_mana_block.push_member_into_block(dummy, bt);
		
		//reset once
		_mana_block.update_ENA(War_const.WAREN_typ.OCU, null, _data_war.get_nineblocks_t(), _data_war.get_team_ply(), _data_war.get_team_foe());
	}
	
	
	
	/**
	 * stouch can be null when no card was hit; Sim_mana decides the resulting portal state.
	 */
	private War_const.PORTAL_gen proc_simcard_lupo(Dual touched_pt){
		Simcard stouch=_mana_sim.get_touched_SIM(_data_war.get_SIM_s(), touched_pt);

		
		return _mana_sim.proc_simcard_by_preact(stouch);
	}
	
	/**
	 * Turns off the move area and clears the last valid block, the portal state and the picked
	 * unit, so the next touch starts with no selection.
	 */
	private void tacmov_reset(){
		_data_war.turn_off_ENA(War_const.WAREN_typ.MV);
		reset_last_valid_block();//important
		_data_war.reset_portal_GEN();
		_data_war.reset_picked_dummy();

	}
	
	
	public void on_release(Dual touched_pt){
		get_touched_block(touched_pt);
	}
	
	public void on_MOVE(Dual touch_pt){
	}
	
	

	
	/**
	 * Marks one block with the SLT lighting type.
	 */
	private void mark_the_ONE(Block bsolo){
		bsolo.set_lit_TYP(War_const.LIT_typ.SLT);
	}
	
	/**
	 * The touched button's index in _fast_item_b_s is used as the fast-item index; a touch in the
	 * ITEM_2 zone gives counter 1 and get_FI_from_dummy(hero, 1). Screen coordinates are compared
	 * directly, without _g_matrix.
	 */
	private void check_fast_items(Dual touched_pt){
		int counter=0;
		Dummy hero=_data_war.get_team_ply().get_lead();
		
		// A lead that is attacking, impacting, healing or setting a mine cannot use items.
		switch(hero.get_cw_state()){
			case ATKING:
			case IMPACTING:
			case HEALING:
			case SETUP_MINE:
				_t.echo_lupo(this, "HEY, you don't have right to do it now! BREAK!");
				return;
			default:
				break;
		}

		
		for(Ts_butt tssolo:_fast_item_b_s){
			if(tssolo.get_zone().contains(touched_pt.get_x(), touched_pt.get_y())){

				Ref_item ref_item=_mana_item.get_FI_from_dummy(hero, counter);
				
				if(ref_item!=null){
					_mana_SM.load_ITEM(hero, ref_item, _data_war.get_nineblocks_t());
				}
				break;//only one fast_item is possible

			}//TOUCHED inspection
			counter++;
		}
	}
	
	/**
	 * Drops the stage image so the next paint reloads it, marks the war as quit and switches the
	 * game to the title state.
	 */
	private void reset_to_TITLE(){
		_data_war.reset_nine_SUB(_data_war.get_nineblocks_t());
		_data_war.reset_picked_dummy();
		_data_war.active_quited();
		_img_stage=null;
		_data_game.set_game_sta(GM_cons.GAME_sta.CWARS_TITLE);
		_t.echo_lupo(this,"the QUITER is "+_data_war.check_QUITTER());
	}
	
	/**
	 * Checks run in a fixed order: fast items, pause, return, hero combos, dyno fire, then the
	 * portal state. Because fast items come first, a touch in an item zone still loads the item
	 * even if it also hits another button.
	 */
	public void on_down_MOUSE(Dual touched_pt){
		Dyno t_dyno;
		boolean pro_sim_res=false;
		
		this._touched_pt=touched_pt;
		War_const.PORTAL_gen gen_state;
		
		
		check_fast_items(touched_pt);
		
		
		if(_data_war.check_OB_PAUSE(touched_pt, _pause_butt)){
			return;
		}
		
		if(_data_war.check_BUTT_click(touched_pt, _return_butt)){
			_t.echo_lupo(this, "RESET title, will set QUITER active!");
			reset_to_TITLE();
			return;
		}

		
		// Combos are ignored when the mission bans the hero; a dying or dead lead uses up the
		// touch with no combo.
		if(_data_war.get_cur_mission().check_hero_BAN()==false && _mana_hero.check_hero_COMBO(touched_pt)){
			switch(_data_war.get_team_ply().get_lead().check_VITAL()){
				case DYING:
				case DEAD:
					return;
				default:
					break;
			}
			_mana_hero.proc_HERO_combo(_data_war.get_team_ply(), _data_war.get_team_foe());
			return;
		}
		
		// Firing a dyno does not end handling; the same touch goes on into card and unit handling.
		t_dyno = _mana_block.find_TOUCHED_dyno_TRIVIAL(touched_pt, _g_matrix);
		if(t_dyno!=null){
			if(t_dyno.check_usage()){
				t_dyno.use_MC_fire();
				_mana_SM.fire_MC(t_dyno);
			}
		}
		
		switch(_data_war.get_portal_gen()){
			// In idle or move state, a card touch that yields PRESUMM arms the summon; otherwise
			// the touch tries to pick a player unit, and JUMP leaves the state unchanged.
			case TACMOV:
			case NONO:
				gen_state=proc_simcard_lupo(touched_pt);
				switch(gen_state){
					case PRESUMM:
						_data_war.set_portal_gen(gen_state);
						return;
					default:
						break;
				}
				gen_state=pre_TACMOV(touched_pt);
				switch (gen_state){
					case JUMP:
						return;
					case TACMOV://successful TACMOV
						_mana_block.light_RT_MV();
						_data_war.set_portal_gen(gen_state);
						break;
					default:
						return;
				}

				return;
			// While a summon is armed, touching a card keeps PRESUMM. Any other touch is taken as
			// the destination block.
			case PRESUMM:
				gen_state=proc_simcard_lupo(touched_pt);
				switch(gen_state){
					case PRESUMM://double click
						_data_war.set_portal_gen(gen_state);
						return;
					default:
						break;
				}
				pro_sim_res=proc_SIM(touched_pt);
				
				if(pro_sim_res==false){
					_data_war.turn_off_ENA(War_const.WAREN_typ.ETY);
				}
				
				return;

			// In the tutorial, any click advances to the next tutorial index.
			case TUTORIAL:
				next_tutorial(_tuto_index+1);
				break;
		}//end of switch
	}
	
	private void debit_money(){
		// The cost is negated so incre_money debits it; a cost of 30 becomes incre_money(-30).
		int cost=_data_war.get_CUR_SIM().get_cost()*-1;//debit
		incre_money(_data_war.get_team_ply(), cost);

	}
	
	/**
	 * Deselects every selected card, then clears the remembered previous card.
	 */
	private void reset_simcard_s(){
		for(Simcard card:_data_war.get_SIM_s()){
			if(card.check_selected()){
				card.shut_selected();
			}
			
			
		}
		_data_war.reset_prev_sim();
	}
	
	/**
	 * Each card is drawn first, then a grey overlay if disabled and a selection overlay if
	 * selected. Cost text is drawn at offset (-2,+8) for all but EMPTY cards.
	 */
	private void draw_simcard(Oni_Graphics g){
		Dual pos;
		
		for(Simcard sim_card:_data_war.get_SIM_s()){
			pos=sim_card.get_draw_pos();
			_mana_render.draw_onib_without_update(sim_card.get_summon(), g, pos);
			
			if(sim_card.is_enable()==false){//grey 
				_eng_dis.draw_img(g, 101, 15, pos.get_x(), pos.get_y(), Oni_Graphics.ANCHOR.TOP_LEFT);
			}
			if(sim_card.check_selected()){
				_eng_dis.draw_img(g, 101, 14, pos.get_x(), pos.get_y(), Oni_Graphics.ANCHOR.TOP_LEFT);
			}
			
			
			if(sim_card.get_type()!=Simcard_const.SIM_type.EMPTY){
				_t_letter_printer.draw_str(g, ""+sim_card.get_cost(), pos.get_x()-2, pos.get_y()+8, Letter_Printer.FONT.DGI_BLU);
			}
			
		}

	}
	
	/**
	 * Nothing is drawn while the chest is open.
	 */
	private void draw_TB(Oni_Graphics g){
		if(_chest_is_open){
			return;
		}

		_mana_render.draw_onib_without_update(_chest_butt.get_summ(), g, _chest_butt.get_draw_pos());
		g.restore();
	}
	
	
	private void draw_HERO_combos(Oni_Graphics g){
		for(Oni_Button combo_ob:_data_war.get_hero_COB_s()){
			_mana_render.draw_onib_without_update(combo_ob.get_summ(), g, combo_ob.get_draw_pos());
		}
	}
	
	//draws each member's 2x-scaled effects; while paused the previous frame is redrawn
	private void draw_TEAM_EFF_summ(Oni_Graphics g, Team any_team){
		ArrayList<ArrayList<Oni_RDATA>> render_data_c;
		boolean game_paused=_data_war.check_game_PAUSED();
		
		g.save();
		g.scale(2);
		for(Dummy dsolo:any_team.get_members()){
			render_data_c=dsolo.get_wpak().get_one_turn_2X();
			// Members with neither current nor previous 2x effects are skipped.
			if(render_data_c.isEmpty()==true && dsolo.get_wpak().get_2X_prev().isEmpty()==true){
				continue;
			}
			// While paused, the previous batch is redrawn and the current one is kept for after
			// the pause.
			if(game_paused){
				for(ArrayList<Oni_RDATA> onir_s:dsolo.get_wpak().get_2X_prev()){
					_eng_dis.g_PACKED_display(g, onir_s);
				}
				continue;
			}
			for(ArrayList<Oni_RDATA> onir_s:render_data_c){
				_eng_dis.g_PACKED_display(g, onir_s);
			}
			
			// After drawing, the batch becomes the previous one and is cleared, so each batch is
			// shown once live and then only repeated during a pause.
			dsolo.get_wpak().set_2X_prev(render_data_c);
			dsolo.get_wpak().reset_one_turn_2X();
			
		}
		g.restore();
	}
	
	/**
	 * Unlike the 2x path, a pause keeps the current 1x list, so the same effects are redrawn each
	 * paused frame and cleared on the first unpaused one.
	 */
	private void draw_TEAM_1x_eff(Oni_Graphics g, Team any){
		for(Dummy dsolo:any.get_members()){
			ArrayList<ArrayList<Oni_RDATA>> rdata_s=dsolo.get_wpak().get_one_turn_1X();
			if(rdata_s.isEmpty()){
				continue;
			}
			for(ArrayList<Oni_RDATA> onir_s:rdata_s){
				_eng_dis.g_PACKED_display(g, onir_s);
			}
			if(_data_war.check_game_PAUSED()==true){
				continue;
			}
			dsolo.get_wpak().reset_one_turn_1X();
		}
		
	}
	

	/**
	 * Layers run back to front: background, then the 2x-scaled map (floor, dynos by state, units,
	 * end animation), then unscaled overlays (effects, UI, cards, combos, countdown, items,
	 * tutorial image).
	 */
	public void paint(Oni_Graphics g){
		Team player_team;
		Team foe_team;
		String bg_path="img/"+"war_bg/"+_data_war.get_cur_mission().get_bg_file_name();
		
		
		player_team=_data_war.get_team_ply();
		foe_team=_data_war.get_team_foe();
		
		//______MAIN_WAR_MAP______
		
		if(_img_stage==null){
			_img_stage=_fac_img.load_img_by_path(bg_path);
		}
		
		_eng_dis.g_display_image_simple(g, _img_stage, new Dual());

		
		
		g.save();
		g.scale(2);

		draw_block_s(g);

		
		draw_DYNO_normal(g, Persona_const.CW_state.STDBING);//bottom
		draw_DYNO_normal(g, Persona_const.CW_state.CHARGING);//1st-top
		draw_DYNO_normal(g, Persona_const.CW_state.BROKEN);//2nd-top
		
		draw_dummy_s(g);//this included shadow and dummy
		draw_DYNO_normal(g, Persona_const.CW_state.DYING_STA);//3-rd top
		
		draw_DYNO_normal(g, Persona_const.CW_state.ATKING);// 1-st top
		draw_DYNO_normal(g, Persona_const.CW_state.IMPACTING);// 2-st top

		draw_PRE_RENDER(g);//the most top one
		g.restore();
		
		////////___MAIN MAP SEPARATE LINE______________
		//the following items are at fixed-positions
		draw_TEAM_EFF_summ(g, player_team);
		draw_TEAM_EFF_summ(g, foe_team);
		draw_TEAM_1x_eff(g, player_team);
		draw_TEAM_1x_eff(g, foe_team);
		_t_ui_war.paint(g);
		draw_simcard(g);
		if(!_data_war.get_cur_mission().check_hero_BAN()){
			draw_HERO_combos(g);
		}

		
		
		if(_data_war.get_time_CD()!=Mis_const.INVALID_TCD){
			display_STRING(g, _mana_echo.make_TCD_echo(_data_war.get_time_CD()));
		}
		draw_item_TEMPO(g);
		display_ITEM_SLOT(g);
		
		//tutorial
		if(_data_war.get_portal_gen()==War_const.PORTAL_gen.TUTORIAL){
			_eng_dis.g_display_image_simple(g, _img_tuto, new Dual());
		}

				
	}//end of paint

	//test
	private void debug_TOUCHED_PT_on_SCR(Oni_Graphics g, Dual touch_pt){
		// Uses an identity matrix so the text is placed in raw screen coordinates, whatever
		// scaling is in effect.
		Matrix m=new Matrix();
		int x=330;
		int y=150;
		g.save();
		g.set_matrix(m);
		
		g.set_text_size(20);
		g.setColor(Color.GREEN);
		g.drawString(touch_pt.toString(), x, y, PC_const.Align.LEFT);
		
		g.restore();
	}

	/**
	 * Drawn with an identity matrix at a fixed screen point, so the countdown text ignores the
	 * map's 2x scale.
	 */
	private void display_STRING(Oni_Graphics g, String s){
		Matrix m=new Matrix();
		Dual display_pt=new Dual(328, 464);
		g.save();
		g.set_matrix(m);
		
		g.set_text_size(30);
		g.setColor(Color.GREEN);
		g.drawString(s, display_pt.get_x(), display_pt.get_y(), PC_const.Align.LEFT);
		
		g.restore();
	}

	/**
	 * Run-out items keep their slot but draw no count, matching the slot rule in draw_item_TEMPO;
	 * each count is the stock's x value.
	 */
	private void display_ITEM_SLOT(Oni_Graphics g){
		Dual pos=null;
		int count=0;
		Matrix m=new Matrix();
		g.save();
		g.set_matrix(m);
		
		g.set_text_size(20);
		g.setColor(Color.GREEN);
	
		Dummy hero=_data_war.get_team_ply().get_lead();
		ArrayList<Ref_item> fast_item_s=hero.get_soldierpak().get_fi_s();
		
		for(Ref_item fitem: fast_item_s){
			if(fitem.get_stock().check_lastone()){
				count++;
				continue;
			}

			switch (count) {
				case 0:
					pos=new Dual(622, 460);
					break;
				case 1:				
					pos=new Dual(702, 460);
					break;
				case 2:
					pos=new Dual(782, 460);
					break;
			}
			g.drawString(""+fitem.get_stock().get_x(), pos, PC_const.Align.LEFT);
			count++;
		}

		g.restore();
	
	}
	//test 
	private void debug_TOUCHED_ts_BUTT(Oni_Graphics g, String ts_butt_proxy){
		Matrix m=new Matrix();
		int x=330;
		int y=120;
		g.save();
		g.set_matrix(m);
		
		g.set_text_size(20);
		g.setColor(Color.WHITE);
		g.drawString(ts_butt_proxy, x, y, PC_const.Align.LEFT);
		
		g.restore();
	}
	

	
	private void draw_cooldown_rect(Oni_Graphics g, Oni_Button butt, Dual cooldown_val){
		int distance=4;
		// The bar height is proportional to x/y, multiplied before the integer division: a rect of
		// height 60 with cooldown (1,4) gives 15. A y of zero throws ArithmeticException.
		int h=butt.get_rect().get_h()*cooldown_val.get_x()/cooldown_val.get_y();
		int x=butt.get_draw_pos().get_x()-distance;
		int y=butt.get_draw_pos().get_y();
		
		g.setColor(Color.YELLOW);
		g.fillRect(x, y, distance, h);
				
	}
	

	/**
	 * Every member is reinitialised at its own block's position and its shadow recomputed, so the
	 * block table must already be built.
	 */
	private void reset_team(Team team){
		Block bc;
		ArrayList<Dummy> mem_s=team.get_members();
		for (Dummy dummy: mem_s){
			bc=_mana_block.get_block(_data_war.get_nineblocks_t(), dummy.get_NINESOME());
			_mana_dummy.init_dummy_solo(dummy, bc.get_spe_ninepos());
			_mana_dummy.update_shadow(dummy);
		}
		
	}//end of reset_team
	
	
	private void update_OCU(Team party, Team ops_party){
		boolean res=false;
		
		// The || short-circuits: if the player team reports a finished move, the foe team is not
		// checked this tick, and its markers stay set and trigger next tick's refresh.
		res=check_MV_alarm(party) || check_MV_alarm(ops_party);
		if(res==true){
			_mana_block.update_ENA(War_const.WAREN_typ.OCU, null, _data_war.get_nineblocks_t(), _data_war.get_team_ply(), _data_war.get_team_foe());
		}
	}
	
	/**
	 * Clears every finished-move marker it finds and returns true if there was at least one.
	 */
	private boolean check_MV_alarm(Team any_party){
		boolean res=false;
		for(Dummy dsolo:any_party.get_members()){
			if(dsolo.get_wpak().check_FIN_MV_marker()){
				dsolo.get_wpak().shut_FIN_MV();								
				if(res==false){
					res=true;
				}
			}
		}

		return res;
	}
	
	

	/**
	 * A negative index loads the tutorial image from that path. Any other index leaves the
	 * tutorial: it clears the image, resets the portal state and refreshes occupancy. load_mission
	 * passes 1, which takes the second branch.
	 */
	private void next_tutorial(int tuto_index){
		if(tuto_index<0){
			_tuto_index=tuto_index;
			_img_tuto=_fac_img.load_img_by_path("img/tutorial/"+tuto_index);
			
		}
		else{
			_img_tuto=null;
			_data_war.reset_portal_GEN();
			_mana_block.update_ENA(War_const.WAREN_typ.OCU, null, _data_war.get_nineblocks_t(), _data_war.get_team_ply(), _data_war.get_team_foe());
		}
	}
	
	/**
	 * A negative income debits the team, and card enablement is recomputed against the new fund.
	 */
	private void incre_money(Team team, int income){
		team.incre_war_fund(income);
		_data_war.get_t_ui_war().update_money(team.get_war_fund());
		_mana_sim.update_enable(_data_war.get_SIM_s(), team.get_war_fund());
		
		

	}
	


	
	/**
	 * Teams and mission must be set before reset_data, which builds the block table from the
	 * current mission and places the teams in it.
	 */
	public void load_mission(Team team_ply, Team team_foe, Mission mis){
		_t.echo_lupo_err(this, "LOAD game [you should see this only ONCE per MISSION]");
		
		_data_war.set_team_ply(team_ply);
		_data_war.set_team_foe(team_foe);
		
		_data_war.set_cur_mission(mis);
		reset_data();
		
		//prepare
		ArrayList<Dyno> pre_dyno_s=_mana_dyno.convert_Dyno_s_from_MD_s(mis.get_dyno_MD_s());
		_mana_block.push_PRE_INIT_dyno_s(pre_dyno_s, _data_war.get_nineblocks_t());
		
		//mission time limit in ms, INVALID_TCD means none
		if(mis.get_tcd_mis()>0){
			// Seconds become milliseconds, so a 90-second mission counts down from 90000.
			_data_war.set_time_CD(mis.get_tcd_mis()*1000);
		}
		else{
			_data_war.set_time_CD(Mis_const.INVALID_TCD);
		}
		
		Dummy hero=_data_war.get_team_ply().get_lead();
		reset_team(_data_war.get_team_ply());
		reset_team(_data_war.get_team_foe());
		// Records the highest member id in use, so with four members the record is 3 and the first
		// summon gets 4.
		_ply_MID_record=_data_war.get_team_ply().get_member_count()-1;
		_foe_MID_record=_data_war.get_team_foe().get_member_count()-1;

		_data_war.set_portal_gen(War_const.PORTAL_gen.TUTORIAL);
		next_tutorial(1);
		
		_data_war.set_SIM_s(_mana_sim.init_sim_card_s(hero));
		
		
		_t_ui_war.update_foe(team_foe.get_lead());
		_t_ui_war.update_ply(hero);

		// Starting funds are added after the cards exist, so their enablement is computed against
		// the opening money.
		incre_money(_data_war.get_team_ply(), _data_war.get_cur_mission().get_mission_war_fund());
		
		
		init_HERO_related_butts(hero);
		
	}
	
	/**
	 * Stores the hero's combo buttons in War_data, where paint reads them.
	 */
	private void init_HERO_related_butts(Dummy hero){
		_data_war.set_hero_COB_s(init_HERO_C_butts(hero));
		
	}
	
	private void reset_data(){
		// a war left paused or quit does not carry into the next one
		if(_data_war.check_game_PAUSED()){
			_data_war.active_the_pause();
		}
		_data_war.shut_quited();
		_EOM_playing=false;
		_EOM_pulse.set_x(0);
		_data_war.reset_EOM();
		
		//restore SUB
		init_sub_MISSION(_data_war.get_cur_mission());
		chest_reset();
		_EOM_res=War_const.EOM_typ.NONO;
	}
	
	
	
	/**
	 * Player and foe ids are counted separately; any side other than OWN or FOE gets member id 0.
	 */
	private void setup_MAXI_mid(Dummy dsolo){
		int max_mid=0;
		//remember the last member_id
		switch(dsolo.get_fside()){
			case OWN:
				max_mid=_ply_MID_record+1;
				_ply_MID_record=max_mid;
				break;
			case FOE:
				max_mid=_foe_MID_record+1;
				_foe_MID_record=max_mid;
				break;
		}
		dsolo.get_wpak().set_member_id(max_mid);
	}
	
	
	/**
	 * The order of the three item zones fixes the fast-item index used by check_fast_items; pause
	 * and return zones use size 100, item zones 70.
	 */
	private void init_TS_data(){
		Rect pause_zone=_mana_exe.convert_RECT(Ts_const.PAUSE_POS, 100);
		Rect return_zone=_mana_exe.convert_RECT(Ts_const.RETURN_POS, 100);
		_pause_butt=new Ts_butt(pause_zone, Ts_const.BUTT_typ.PAUSE, -1);
		_return_butt=new Ts_butt(return_zone, Ts_const.BUTT_typ.RETURN_MAIN, -1);
		
		_fast_item_b_s=new ArrayList<Ts_butt>();
		Rect item_one=_mana_exe.convert_RECT(Ts_const.ITEM_1_POS, 70);
		Rect item_two=_mana_exe.convert_RECT(Ts_const.ITEM_2_POS, 70);
		Rect item_three=_mana_exe.convert_RECT(Ts_const.ITEM_3_POS, 70);
		_fast_item_b_s.add(new Ts_butt(item_one, Ts_const.BUTT_typ.FAST_ITEM, -1));
		_fast_item_b_s.add(new Ts_butt(item_two, Ts_const.BUTT_typ.FAST_ITEM, -1));
		_fast_item_b_s.add(new Ts_butt(item_three, Ts_const.BUTT_typ.FAST_ITEM, -1));


	}//end of init_TS_data
	
	
	/**
	 * Deselects every card, whether selected or not.
	 */
	private void shut_SIM_s(){
		for(Simcard ssolo:_data_war.get_SIM_s()){
			ssolo.shut_selected();
		}
	}
	
	/**
	 * Clears shared battle data, recycles the stage image and releases all animations. It then
	 * nulls the singleton so the next get_instance builds a fresh portal.
	 */
	public void release_data(){
		_t.echo_lupo_err(this, "RESET data. [ONCE per game (hey, per game, not per lanuch)]");
		
		_data_war.release_data();
		_data_war.get_nineblocks_t().clear();
		if(_data_war.get_hero_COB_s()!=null){
			_data_war.get_hero_COB_s().clear();
		}
		_data_war.set_team_ply(null);
		_data_war.set_team_foe(null);
		
		_chest_butt=null;
		_chest_val=null;
		
		if(_img_stage!=null){
			_img_stage.recycle();
		}
		_img_stage=null;
		
		_EOM_pulse=new Dual(0, 20);

		
		_fac_anim.release_all();
		_instance=null;
	}

	/**
	 * In the tutorial any key advances the tutorial, and the key is still forwarded to the key
	 * port afterwards.
	 */
	public void on_down_KEY(int key_code){
		switch(_data_war.get_portal_gen()){
			case TUTORIAL:
				next_tutorial(_tuto_index+1);
				break;
			
		}
		
		_port_kpc.on_DOWN_pc_KEY(key_code);
	}
	
	/**
	 * Uses the same busy-state rule as check_fast_items but returns silently; counter is the
	 * fast-item index.
	 */
	private void fast_item_key_pressed(int counter){
		Dummy hero=_data_war.get_team_ply().get_lead();
		
		switch(hero.get_cw_state()){
			case ATKING:
			case IMPACTING:
			case HEALING:
			case SETUP_MINE:
				return;
			default:
				break;
		}


				Ref_item ref_item=_mana_item.get_FI_from_dummy(hero, counter);
				
				if(ref_item!=null){
					_t.echo_lupo(this, "FAST_ITEM TEST: "+ref_item.toString());
					_mana_SM.load_ITEM(hero, ref_item, _data_war.get_nineblocks_t());
				}
	}
	
	
	
}//end of class
