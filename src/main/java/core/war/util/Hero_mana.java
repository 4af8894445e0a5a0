/*
 * Turns the hero's combo presses, whether from a touch or a key, into a combo action for the state
 * machine, and limits fast-item use by the hero's combat state. check_hero_COMBO or proc_combo_KEY
 * stores the chosen button in the shared War_data. proc_HERO_combo then reads it back, looks up
 * its Combo_data, lets AI_mana pick a target on the nine-block table, and loads the hero into
 * SM_mana. The managers are fetched once, when the lazily created singleton is built.
 */
package core.war.util;

import core.AI.util.AI_mana;
import core.CC.util.Oni_Button_Mana;
import core.anime.model.Screw;
import core.general.gen_model.Dual;
import core.general.util.Debug_tracker;
import core.new_item.model.Ref_item;
import core.new_item.util.Item_mana;
import core.persona.model.Dummy;
import core.persona.model.Team;
import core.persona.util.Dummy_mana;
import core.sys.model.Oni_Button;
import core.war.cons.War_const;
import core.war.gen_model.Combo_data;

import pc.cons.PC_const;

public class Hero_mana {
	private static Hero_mana _instance = null;

	private Debug_tracker _t;

	private Dummy_mana _mana_dummy;
	private AI_mana _mana_AI;
	private SM_mana _mana_SM;
	private Oni_Button_Mana _mana_OB;
	private Block_mana _mana_block;
	private Item_mana _mana_item;

	private War_data _data_war;

	public static Hero_mana get_instance() {
		if (_instance == null) {
			_instance = new Hero_mana();
		}
		return _instance;
	}

	private Hero_mana() {
		init_tools();
	}

	private void init_tools() {
		_t = Debug_tracker.get_instance();
		
		_mana_dummy = Dummy_mana.get_instance();
		_mana_AI = AI_mana.get_instance();
		_mana_SM = SM_mana.get_instance();
		_mana_OB = Oni_Button_Mana.get_instance();
		_mana_block = Block_mana.get_instance();
		_mana_item = Item_mana.get_instance();

		_data_war = War_data.get_instance();
	}

	/* --------------------------                         ------------------------------
	 * --------------------------	  combo system  		  ------------------------------
	 *  --------------------------                         ------------------------------ */
	public void proc_HERO_combo(Team party, Team ops) {
		/* 1. find the state: 
		 * 2. jump to AI */
		Dummy hero = party.get_lead();
		// A clicked combo must already be stored in War_data. The hero is the party lead, and the
		// whole press is dropped while a combat screw is running.
		if (!valid_hero_COMBO_click(hero)) {
			return;
		}
		/* 1' check the click */
		Oni_Button clicked_combo = _data_war.get_clicked_COMBO();
		/* 3' convert the butt to actions */
		Combo_data cdata = _mana_dummy.find_CDATA(hero, clicked_combo.get_ax_ID());
		/* 4' set up AI with target dummy */
		_mana_AI.hero_PICKING_target(hero, _data_war.get_nineblocks_t(), party, ops);
		/* 5' set up dummy with cdata */
		hero.get_actpak().set_cdata(cdata);
		/* 6' send to state machine */
		_mana_SM.load_crysa_SOLO(hero);
	}
	
	/**
	 * A press counts only when get_combat_screw returns null; any running screw rejects it.
	 */
	private boolean valid_hero_COMBO_click(Dummy hero) {
		/* valid only while no combat screw is running */
		Screw combat_screw = hero.get_wpak().get_combat_screw();
		if (combat_screw == null) {
			return true;
		}
		return false;
	}
	
	public boolean check_hero_COMBO(Dual touched_pt) {
		/* 0. check if you have the right state */
		Dummy hero = _data_war.get_team_ply().get_lead();
		// HEALING and SETUP_MINE refuse combos before any button is tested.
		switch (hero.get_cw_state()) {
			case HEALING:
			case SETUP_MINE:
				return false;
			default:
				// Buttons are tested in list order and the first hit wins; its button is stored
				// for proc_HERO_combo. A false result means the state refused the press or no
				// button contained the point.
				for (Oni_Button obsolo : _data_war.get_hero_COB_s()) {
					if (_mana_OB.check_butt_solo(obsolo, touched_pt)) {
						/* PASS TO PROCESSING THE COMBO DATA */
						_data_war.set_clicked_COMBO(obsolo);
						return true;
					}
				}
		}
		return false;
	}
	
	/**
	 * Precondition: pk is COMBO_0, COMBO_1 or COMBO_2, giving index 0 to 2; any other key yields
	 * Byte.MIN_VALUE (-128).
	 */
	private int conv_selt_COMBO_to_index(PC_const.PC_key pk) {
		/* map the combo key to its button index */
		switch (pk) {
		case COMBO_0:
			return 0;
		case COMBO_1:
			return 1;
		case COMBO_2:
			return 2;
		}
		return Byte.MIN_VALUE;
	}
	
	public void proc_combo_KEY(PC_const.PC_key act, Dummy hero) {
		_t.echo_lupo(this, "PROCing combo keypressing, state=" + hero.get_cw_state());
		// As on the touch path, HEALING and SETUP_MINE refuse combos.
		switch (hero.get_cw_state()) {
			case HEALING:
			case SETUP_MINE:
				return;
			default:
				break;
		}
		// The key's index picks from the same button list the touch path scans, so key and touch
		// presses both end in proc_HERO_combo, which still applies the combat screw check.
		int sci = conv_selt_COMBO_to_index(act);
		Oni_Button cc = _data_war.get_hero_COB_s().get(sci);
		_data_war.set_clicked_COMBO(cc);
		proc_HERO_combo(_data_war.get_team_ply(), _data_war.get_team_foe());
	}
	
	/* --------------------------                         ------------------------------
	 * --------------------------	  shutting down system   ------------------------------
	 *  --------------------------                         ------------------------------ */
	public void turn_OFF_MV() {
		/* end the MV + block obsolo */
		_data_war.turn_off_ENA(War_const.WAREN_typ.MV);
		// After MV is switched off in War_data, the block manager's turnoff_the_ONE runs on the
		// same nine-block table.
		_mana_block.turnoff_the_ONE(_data_war.get_nineblocks_t());
	}
	
	/* --------------------------                         ------------------------------
	 * --------------------------	   invetory system       ------------------------------
	 *  --------------------------                         ------------------------------ */
	public void fast_item_key_LOUP_ver(int index) {
		/* 1. check hero state */
		Dummy hero = _data_war.get_team_ply().get_lead();
		// Attacking, impacting, healing and setting up a mine all refuse fast items.
		switch (hero.get_cw_state()) {
			case ATKING:
			case IMPACTING:
			case HEALING:
			case SETUP_MINE:
				return ;
			default:
				/* 2. find the items */
				Ref_item ref_item = _mana_item.get_FI_from_dummy(hero, index);
				// A null from get_FI_from_dummy does nothing; otherwise the item goes to the state
				// machine together with the nine-block table.
				if (ref_item != null) {
					_t.echo_lupo(this, "FAST_ITEM TEST: " + ref_item.toString());
					_mana_SM.load_ITEM(hero, ref_item, _data_war.get_nineblocks_t());
				}
		}
	}
	
	

}
