/*
 * Drives frame playback for Summon animation cursors and builds new summons from animes loaded
 * through the anime factory. It is a lazily created singleton. Its constructor prebuilds two lists
 * of 18 bag summons, one per direction, and gen_THROW_ELEM later reads these lists by anime id.
 * auto_play, play_summon and tick_summon step a summon's indicator forward with a pulse counter
 * that holds each frame for its onib's repeat count. The debug helpers print anime names through
 * the tracker, most of them only for the dummy whose id matches.
 */
package core.anime.util;

import constants.general.model.Game_enums;

import core.anime.cons.Render_const;
import core.anime.cons.Store_const;
import core.anime.model.Anime;
import core.anime.model.Crysa;
import core.anime.model.Frame;
import core.anime.model.Onib;
import core.anime.model.Screw;
import core.anime.model.Summon;
import core.general.cons.Compute_cons;
import core.general.gen_model.Dual;
import core.general.gen_model.Id_pak;
import core.general.gen_model.Pos_pak;
import core.general.util.Debug_tracker;
import core.general.util.Pos_mana;
import core.new_item.model.Dyno;
import core.persona.cons.Persona_const;
import core.persona.model.Dummy;

import java.util.ArrayList;

import model.anime.Rect;

public class Summon_mana {

	private static Summon_mana _instance 			= null;
	
	private Debug_tracker _t;
	private Anime_Fac _fac_anime;
	
	private Pos_mana _mana_pos;
	
	/**
	 * Only read and written through check_bag_rendered and set_bag_rendered; nothing else in this
	 * class changes it.
	 */
	private boolean _bag_rendered 	= false;
	
	/**
	 * Each list holds 18 summons indexed by anime id 0 to 17 and is filled once by the
	 * constructor.
	 */
	private ArrayList<Summon> _bag_18_suite_RIGHT 	= null;
	private ArrayList<Summon> _bag_18_suite_LEFT 	= null;
	
	
	
	/**
	 * The first call builds the instance, which loads all 36 bag animes through the factory.
	 */
	public static Summon_mana get_instance(){
		if(_instance == null){
			_instance = new Summon_mana();			
		}
		return _instance;
	}

	
	private Summon_mana() {
		init_tools();
		init_paks();
	}

	
	private void init_tools(){
		_t 				= Debug_tracker.get_instance();
		_fac_anime 		= Anime_Fac.get_instance();
		_mana_pos 		= Pos_mana.get_instance();
	}

	
	private void init_paks(){	
		// Each call returns early if its list already exists, so repeated calls do not rebuild the
		// bags.
		gen_BAG_18_SUITE(Compute_cons.DIR_typ.LEFT);
		gen_BAG_18_SUITE(Compute_cons.DIR_typ.RIGHT);
	}
	
	
	public void debug_SUMM_with_NAME(Summon summ, String note){		
		Anime anime = _fac_anime.load_anime(summ.get_anime_info());
		_t.echo_lupo(this, note + "ANIME=" + anime.get_name());
	}
	
	
	public void debug_SUMMON_name(int pro_auth, Summon summ, Dummy dsolo){
		
		// Filters output so that only the dummy whose id equals pro_auth gets logged.
		if(pro_auth != dsolo.get_DUMMY_id()){
			return;
		}
		
		_t.echo_lupo(this, "SUMMON' anime=" + get_SUMM_name(summ) +
							", ONIB_size=" + summ.get_onib_SIZE());
		
	}
	
	
	public void debug_SCREW_simple(int did_auth, Screw screw, Dummy dsolo){
		
		if(did_auth != dsolo.get_DUMMY_id()){
			return;
		}
		
		_t.echo_lupo(this, screw.get_crysa_name() + 
					", summon_s.size=" + screw.get_summon_s().size() + 
					", 1st_summ.onib_size=" + screw.get_first_SUMMON().get_onib_SIZE());
		
	}

	
	public void debug_SUMM_condi_simple(int did_auth, Summon summ, Dummy dsolo, String head_note){
		
		if(did_auth != dsolo.get_DUMMY_id()){
			return;
		}
		
		_t.echo_lupo(this, head_note + get_SUMM_name(summ) +
							", ONIB_size=" + summ.get_onib_SIZE());
		
	}
	
	
	public String get_SUMM_name(Summon summ){
		
		Anime anime = _fac_anime.load_anime(summ.get_anime_info());
		return anime.get_name();
		
	}

	
	public String get_ANIME_name(Id_pak anime_info){
		
		if(anime_info == null){
			return "info nUll!!";
		}
		
		Anime anime = _fac_anime.load_anime(anime_info);
		if(anime == null){
			return "anime nUll!!";
		}
		
		return anime.get_name();
		
	}
	
	
	/**
	 * The EOA flag is written on every call: true once auto_play reports the end, and false
	 * otherwise, so it reads false while the animation is still playing.
	 */
	public void auto_play_DUMMY(Dummy dummy){
		
		boolean end = false;
		
		end = auto_play(dummy.get_bat_SUMM());
		if(end){
			dummy.get_bpak().set_EOA(true);
			return;
		}
		dummy.get_bpak().set_EOA(false);
		
	}
	
	
	/**
	 * PART compos are never advanced. Unlike auto_play_DUMMY, this method only ever sets EOA to
	 * true and never clears it.
	 */
	public void auto_play_Dyno(Dyno dyno){
		
		boolean end = false;
		
		switch (dyno.get_compo()) {
		case PART:
			return;

		default:
			end = auto_play(dyno.get_bat_SUMM());
			if(end){
				dyno.get_bpak().set_EOA(true);
				return;
			}
			dyno_MC_SPE_patch(dyno);
			break;
		}
		
	}
	
	
	private void dyno_MC_SPE_patch(Dyno dyno){
		
		switch (dyno.get_state()) {
		case ATKING:
			// the impact frame of the attack is reached
			if(dyno.get_bat_SUMM().get_indicator_ORI() == 3){
				dyno.set_state(Persona_const.CW_state.IMPACTING);
			}
			break;

		default:
			break;
		}
		
	}
	

	
// {{================================= [Summon playing support] ====================================
	
	public boolean auto_play(Summon summ){
		
		// Returns true when the animation has ended. The indicator is moved to a new onib only
		// when the pulse is rising; otherwise only the counters tick.
		boolean pulse_rising = false;
		
		// A one-frame anime ends at once. Bag summons are built with size 1, so they always end
		// here.
		if(summ.get_REAL_size() == 1){
			return true;
		}
		
		pulse_rising = check_pulse_rising(summ);
		
		int indica_ori = summ.get_indicator_ORI();
		
		if(pulse_rising){
			
			// On the last onib the method returns true without advancing, so the summon rests on
			// its final frame. For example, with an onib size of 4 and the indicator at 3, it
			// returns true.
			if(indica_ori == summ.get_onib_SIZE() - 1){
				return true;
			}
			else {
				// Moves to the next onib and loads that onib's repeat count into the pulse. For
				// example, indicator 1 becomes 2, and the pulse is set from onib 2's repeat.
				summ.incre_indicator_BOTH();
				indica_ori = summ.get_indicator_ORI();
				Onib onib_solo = summ.get_onib_AT(indica_ori);
				summ.set_PULSE(onib_solo.get_repeat());
				return false;
			}
			
		}
		else {
			// While the pulse is not rising, the pulse count and the NC indicator advance but the
			// original indicator does not.
			summ.incre_pulse_CT();
			summ.incre_indicator_NC();
			return false;
		}
		
	}

	
	/**
	 * Rising means the pulse's y is 0 or its x has caught up with y.
	 */
	public boolean check_pulse_rising(Summon summ){
		
		Dual pulse 		= summ.get_pulse();
		
		if(pulse.get_y() == 0){
			return true;
		}
		
		if(pulse.get_x() == pulse.get_y()){
			return true;
		}
		
		return false;
	}
	

	/**
	 * Loops the animation: when the end is reached it resets the indicator and returns true, so
	 * the next call starts over.
	 */
	public boolean play_summon(Summon summ){
		
		summ.incre_pulse_CT();
		
		if(summ.get_pulse_CT() > summ.get_pulse_LIMIT()){
			
			summ.incre_indicator_BOTH();
			if(summ.check_end()){
				summ.init_indicator();
				return true;
			}
			else {	
				
				Onib onib_op = summ.get_onib_op();
				summ.set_PULSE(onib_op.get_repeat());
				return false;
			}
		}
		else {
			summ.incre_indicator_NC();
			return false;
		}
	}

	

	
	/**
	 * Same steps as play_summon, but at the end the indicator is not reset, so callers must check
	 * or reset it themselves.
	 */
	public void tick_summon(Summon summ){
		
		summ.incre_pulse_CT();
		
		if(summ.get_pulse_CT() > summ.get_pulse_LIMIT()){
			
			summ.incre_indicator_BOTH();
			
			if(summ.check_end()){
				return;
			}
			else {	
				
				Onib onib_op = summ.get_onib_op();
				summ.set_PULSE(onib_op.get_repeat());
				return;
			}
		}
		else {
			summ.incre_indicator_NC();
			return;
		}
		
		
		
	}
	
//}}================================= [Summon playing support] ====================================


	
	
	
	
	public void inject_ATK_SUMMS_into_DUMMY(Crysa crysa, Dummy dummy){
		
		// Every summon except the first in the crysa's CWARS list becomes a combat effect summon.
		// An empty or one-element list yields an empty list.
		ArrayList<Summon> crysa_summ_s = new ArrayList<Summon>();
		int ct = 0;
		// every summon except the first one
		for(Summon ssolo: crysa.get_CWARS_all_SUMM()){
			
			if(ct == 0){
				ct++;
				continue;
			}
			crysa_summ_s.add(ssolo);
			ct++;
		}
		dummy.get_wpak().set_combat_EFF_SUMM_s(crysa_summ_s);
		
	}
	
	
	/**
	 * anime_id indexes the bag lists, so it must be between 0 and 17. Returns null when the anime
	 * fails to load. A direction other than LEFT or RIGHT leaves the csos null.
	 */
	public Summon gen_THROW_ELEM(int store_id, int anime_id, Compute_cons.DIR_typ dir){
		
		Summon summ_solo 	= null;
		Dual tempo_dis			= null;
		
		Id_pak anime_info 	= new Id_pak(store_id, 0, anime_id);
		Anime anime 		= _fac_anime.load_anime(anime_info);
		if(anime == null){
			return null;
		}
		
		summ_solo = new Summon(Render_const.NO_START_INDEX, anime.get_size(), 0, 0);
		Frame frame_solo 	= anime.get_frame_s().get(0);

		
		switch (dir) {
		case LEFT:
			tempo_dis = _mana_pos.adding(frame_solo.get_CSOS(), _bag_18_suite_LEFT.get(anime_id).get_18_suite_ABS(), Game_enums.COM_typ.NEGA);
			break;

		case RIGHT:
			tempo_dis = _mana_pos.adding(frame_solo.get_CSOS(), _bag_18_suite_RIGHT.get(anime_id).get_18_suite_ABS(), Game_enums.COM_typ.NEGA);
			break;
			
		default:
			break;
		}
		
		
		Pos_pak ppak = new Pos_pak();
		ppak.set_csos(tempo_dis);
		summ_solo.set_ppak(ppak);
		
		summ_solo.set_anime_info(anime_info);
		
		return summ_solo;
		
	}



	
	public Summon gen_SUITE_summon(Id_pak anime_info){
		
		Summon summ = null;
		Anime anime 		= _fac_anime.load_anime(anime_info);
		if(anime == null){
			return null;
		}
		
		summ 				= new Summon(Render_const.NO_START_INDEX, anime.get_size(), 0, 0);
		
		summ.set_anime_info(anime_info);
		
		return summ;		
	}



	public void load_ANIME_RAM(Id_pak anime_info){
		_fac_anime.load_anime(anime_info);
	}


	
	/**
	 * Returns exactly 18 entries; an entry is null wherever its anime failed to load.
	 */
	public ArrayList<Summon> gen_18_SUITE_per_store(int store_id, Compute_cons.DIR_typ dir){
		
		ArrayList<Summon> res = new ArrayList<Summon>();
		for(int i = 0; i < 18; i++){
			res.add(gen_THROW_ELEM(store_id, i, dir));
		}
		return res;	
	}

	
	public void gen_BAG_18_SUITE(Compute_cons.DIR_typ dir){	
		
		// Keeps -1024 only when the direction is neither LEFT nor RIGHT, and in that case the
		// built list is not kept.
		int _the_bag_anime_id		= -1024;
		
		switch (dir) {
		case LEFT:
			_the_bag_anime_id		= Store_const.SID_BGL;
			if(_bag_18_suite_LEFT != null){
				return;
			}

			
			break;

		case RIGHT:
			_the_bag_anime_id		= Store_const.SID_BGR;
			if(_bag_18_suite_RIGHT != null){
				return;
			}
			break;
			
		default:
			break;
		}

		ArrayList<Summon> bag_suite = new ArrayList<Summon>();
		
		for(int i = 0; i < 18; i++){
			
			// Size 1 makes auto_play report the end immediately.
			Summon summ_solo = new Summon(Render_const.NO_START_INDEX, 1, 0, 0);
			
			Id_pak anime_info = new Id_pak(_the_bag_anime_id, 0, i);
			
			Anime anime_solo = _fac_anime.load_anime(anime_info);
			Dual bag_abs = anime_solo.get_frame_s().get(0).get_ABS();
			
			Pos_pak ppak = new Pos_pak();
			ppak.set_BAG_abs(bag_abs);
			// The frame-0 ABS is stored as-is and is also combined with the editor CSOS position
			// under NEGA to give the summon's csos.
			ppak.set_csos(_mana_pos.adding(Render_const.CSOS_POS_FROM_EDITOR, bag_abs, Game_enums.COM_typ.NEGA));
			
			summ_solo.set_ppak(ppak);
			summ_solo.set_anime_info(anime_info);
			
			bag_suite.add(summ_solo);
		}
		
		switch (dir) {
		case LEFT:
			_bag_18_suite_LEFT = bag_suite;
			break;

		case RIGHT:
			_bag_18_suite_RIGHT = bag_suite;
			break;
			
		default:
			
			break;
		}
	}

	
	/**
	 * Each call counts one play of the combat screw. When the screw reports its end, the screw and
	 * all of its summons are reset and the dummy's combat data is cleared.
	 */
	public void tick_C_screw(Dummy dummy){
		
		dummy.get_wpak().get_combat_screw().incre_PLAY_ct();
		
		if(dummy.get_wpak().get_combat_screw().check_end()){

			reset_SCREW(dummy.get_wpak().get_combat_screw());
			dummy.get_wpak().reset_C_Combat_data();
		
		}
		
	}
	
	
	/**
	 * Resets the screw itself first, then rewinds each summon's indicator.
	 */
	public void reset_SCREW(Screw ssolo){
		
		ssolo.reset_SELF();
		for(Summon sum: ssolo.get_summon_s()){
			sum.init_indicator();
		}
		
	}
	
	
	public void init_SUMM(Summon summ){
		summ.init_indicator();
	}
	
	
	public void debug_CRYSA(Crysa crysa){
		
		String s = "DEBUG CRYSA: ";
		s += crysa.get_name() + "\n";
		
		Screw head_screw = crysa.get_screw_INDEX(0);
		for(Summon ssolo: head_screw.get_summon_s()){
			s += "SID= " + ssolo.get_STORE_id() + ", SIZE=" + ssolo.get_anime_id() + "\n";
		}
		
		_t.echo_lupo(this, s);
		
	}
	
		
	/**
	 * Builds the bounding box of all onibs: the min of each CSOS and the max of CSOS plus rect
	 * right and bottom. For example, (2,3) with size (10,5) and (-4,1) with size (6,6) give
	 * Rect(-4,1,16,7). At least one onib is needed.
	 */
	public Rect gen_summ_size(Summon summ){
		ArrayList<Onib> onib_s = summ.get_onia().get_onib_s();
		Onib onib = onib_s.get(0);
		Dual pos = onib.get_CSOS();
		Dual size = new Dual(onib.get_rect().get_right(),
				onib.get_rect().get_bottom());
		
		int min_x = pos.get_x();
		int min_y = pos.get_y();
		int max_x = min_x + size.get_x();
		int max_y = min_y + size.get_y();
		
		for(int i = 1; i < onib_s.size(); i++){
			onib = onib_s.get(i);
			pos = onib.get_CSOS();
			size 			= new Dual(onib.get_rect().get_right(),
									onib.get_rect().get_bottom());
			min_x = Math.min(min_x, pos.get_x());
			min_y = Math.min(min_y, pos.get_y());
			max_x = Math.max(max_x, pos.get_x() + size.get_x());
			max_y = Math.max(max_y, pos.get_y() + size.get_y());
		}
		
		return new Rect(min_x, min_y, (max_x - min_x), (max_y - min_y));
	}

	
	public boolean check_summ_end(Summon summ){
		
		// Reports the end only when the pulse is full and the indicator sits on the last onib.
		if(summ.get_pulse().check_full()){
			
			if(summ.get_indicator_ORI() == summ.get_onib_SIZE() - 1){
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}

		
	}


	public boolean check_bag_rendered(){
		
		return _bag_rendered;
		
	}

	public void set_bag_rendered(boolean _bag_rendered){
		this._bag_rendered 		= _bag_rendered;
	}

}
