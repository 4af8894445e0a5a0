/*
 * Turns desktop key presses into battle actions. Each AWT key code is first mapped to a custom PC
 * key, then on_DOWN_pc_KEY sends it down one of four paths. F1–F3 arm or disarm a sim card as the
 * portal generator. Shift, Space, Alt and Meta use quick items. Keys 1–3 fire combos for the team
 * lead, and arrow, WASD and QEZC keys move the picked dummy one block. The single instance fetches
 * the shared war data and the singleton managers once in its constructor, and every later call
 * reads and writes through them.
 */
package pc.util;

import java.awt.event.KeyEvent;

import core.anime.util.Summon_mana;
import core.general.util.Debug_tracker;
import core.persona.model.Dummy;
import core.persona.util.Dummy_mana;
import core.war.cons.War_const;
import core.war.model.Block;
import core.war.model.Simcard;
import core.war.util.Block_mana;
import core.war.util.Hero_mana;
import core.war.util.Sim_mana;
import core.war.util.War_data;

import pc.cons.PC_const;

/**
 * PC control/operation center.
 * 
 * */
public class PC_key_port
{
	/******************** INSTANCE UNIT */

	/** default instance*/
	private static PC_key_port _instance=null;


	/** return default instance */
	public static PC_key_port get_instance()
	{
		if(_instance==null) {_instance=new PC_key_port();}
		return _instance;
	}


	/** init**/
	private PC_key_port(){init_tools();}

	/******************** _tool unit */

	/** tools **/
	private War_data _data_war;
	private Sim_mana _mana_sim;
	private Hero_mana _mana_hero;
	private Debug_tracker _t;
	private Block_mana _mana_block;
	private Dummy_mana _mana_dummy;
	private Summon_mana _mana_summ;


	/** init tools */
	private void init_tools()
	{
		// Each tool is a singleton fetched once here and kept for the life of this instance, so
		// every handler works on the same war state.
		_t=Debug_tracker.get_instance();
		_data_war=War_data.get_instance();
		_mana_sim=Sim_mana.get_instance();
		_mana_hero=Hero_mana.get_instance();
		_mana_block=Block_mana.get_instance();
		_mana_dummy=Dummy_mana.get_instance();
		_mana_summ=Summon_mana.get_instance();
	}
	/******************** FUNC UNIT */


	/** convert from pc key input to index*/
	private int convert_CARD_SELECT_TO_index(PC_const.PC_key pk)
	{
		switch(pk)
		{
		case CARD_SELE_0:return 0;
		case CARD_SELE_1:return 1;
		case CARD_SELE_2:return 2;
		default:break;}
		// Any key other than the three card keys yields -128; on_DOWN_pc_KEY only calls this for
		// card keys, so that value is not reached from there.
		return -128;
	}


	/** convert from pc key input to index*/
	private int convert_ITEM_SELECT_TO_index(PC_const.PC_key pk)
	{
		switch (pk)
		{
		case ITEM_USE_0:return 0;
		case ITEM_USE_1:return 1;
		case ITEM_USE_2:return 2;
		default:break;}
		return -128;
	}


	/** convert from actual Awt/Swing key code to PC_key which I customized*/
	private PC_const.PC_key conv_kc_2_PCKEY(int key_code)
	{
		// Several physical keys can share one PC key, e.g. VK_LEFT and VK_A both give LEFT. Item
		// slots follow Shift=0, Space=1, Alt or Meta=2.
		switch(key_code)
		{
		case KeyEvent.VK_LEFT:
		case KeyEvent.VK_A:return PC_const.PC_key.LEFT;

		case KeyEvent.VK_RIGHT:
		case KeyEvent.VK_D:return PC_const.PC_key.RIGHT;

		case KeyEvent.VK_UP:
		case KeyEvent.VK_W:return PC_const.PC_key.UP;

		case KeyEvent.VK_DOWN:
		case KeyEvent.VK_S:return PC_const.PC_key.DOWN;

		case KeyEvent.VK_Q:return PC_const.PC_key.UP_WEST;
		case KeyEvent.VK_E:return PC_const.PC_key.UP_EAST;

		case KeyEvent.VK_C:return PC_const.PC_key.DOWN_EAST;
		case KeyEvent.VK_Z:return PC_const.PC_key.DOWN_WEST;

		case KeyEvent.VK_1:return PC_const.PC_key.COMBO_0;
		case KeyEvent.VK_2:return PC_const.PC_key.COMBO_1;
		case KeyEvent.VK_3:return PC_const.PC_key.COMBO_2;

		case KeyEvent.VK_SHIFT:return PC_const.PC_key.ITEM_USE_0;

		case KeyEvent.VK_ALT:
		case KeyEvent.VK_META:return PC_const.PC_key.ITEM_USE_2;

		case KeyEvent.VK_SPACE: return PC_const.PC_key.ITEM_USE_1;

		case KeyEvent.VK_F1:return PC_const.PC_key.CARD_SELE_0;
		case KeyEvent.VK_F2:return PC_const.PC_key.CARD_SELE_1;
		case KeyEvent.VK_F3:return PC_const.PC_key.CARD_SELE_2;}

		// Unmapped codes give null, which on_DOWN_pc_KEY treats as a key to ignore.
		return null;
	}


	/** PC keyboard input parser*/
	public void on_DOWN_pc_KEY(int key_code)
	{
		int ssi=-1, isi=-1;

		PC_const.PC_key input=conv_kc_2_PCKEY(key_code);
		if(input==null)	return;

		switch(input)
		{
		case CARD_SELE_0:
		case CARD_SELE_1:
		case CARD_SELE_2:
			ssi=convert_CARD_SELECT_TO_index(input);
			// The index picks a sim card by position, e.g. F2 gives CARD_SELE_1, index 1, the
			// second card in the list.
			Simcard stouch=_data_war.get_SIM_s().get(ssi);
			War_const.PORTAL_gen gen_state=_mana_sim.proc_simcard_by_preact(stouch);
			// A PRESUMM result arms the card; any other result (the armed card pressed again, a card
			// that can't be paid) leaves no card armed.
			switch(gen_state)
			{
			case PRESUMM:_data_war.set_portal_gen(gen_state);break;
			default:if(_data_war.get_portal_gen()==War_const.PORTAL_gen.PRESUMM)_data_war.reset_portal_GEN();break;
			}
			return;

		case ITEM_USE_0:
		case ITEM_USE_1:
		case ITEM_USE_2:
			isi=convert_ITEM_SELECT_TO_index(input);
			// E.g. Space gives ITEM_USE_1, so the quick item in slot 1 is used.
			_mana_hero.fast_item_key_LOUP_ver(isi);
			return;

		case COMBO_0:
		case COMBO_1:
		case COMBO_2:
			// A mission with the hero ban set skips combos entirely. Otherwise movement is turned
			// off after the attempt, whether or not the combo check passed.
			if(!_data_war.get_cur_mission().check_hero_BAN())
			{
				Dummy hero=_data_war.get_team_ply().get_lead();
				if(check_combo_ACC(hero))
					_mana_hero.proc_combo_KEY(input, _data_war.get_team_ply().get_lead());
				_mana_hero.turn_OFF_MV();
			} return;

		case UP:
		case DOWN:
		case LEFT:
		case RIGHT:
		case UP_EAST:
		case UP_WEST:
		case DOWN_EAST:
		// The auto move choice is updated before key_MOVE runs, and the move goes to the picked
		// dummy rather than the team lead that combos use.
		case DOWN_WEST:_mana_block.auto_choose_MV_update();
		key_MOVE(input, _data_war.get_picked_dummy());return;
		default:return;
		}
	}


	/** check if combo clearance*/
	private boolean check_combo_ACC(Dummy hero)
	{
		// A combo is allowed only when the hero is neither dying nor dead and is neither attacking
		// nor moving.
		switch(hero.check_VITAL())
		{
		case DYING:
		case DEAD:return false;
		default:switch(hero.get_cw_state())
		{
		case ATKING:
		case MOVING: return false;
		default: return true;}}
	}


	/** simple movement, used by PC desktop */
	private void key_MOVE(PC_const.PC_key input, Dummy dsolo)
	{
		War_const.DIR_key dkey=null;
		_mana_block.light_RT_MV();
		switch(input)
		{
		case UP: dkey=War_const.DIR_key.UP;break;
		case RIGHT:dkey=War_const.DIR_key.RIGHT;break;
		case DOWN: dkey=War_const.DIR_key.DOWN;break;
		case LEFT:dkey=War_const.DIR_key.LEFT;break;

		case UP_EAST: dkey=War_const.DIR_key.UP_EAST;break;
		case UP_WEST: dkey=War_const.DIR_key.UP_WEST;break;
		case DOWN_EAST: dkey=War_const.DIR_key.DOWN_EAST;break;
		case DOWN_WEST: dkey=War_const.DIR_key.DOWN_WEST;break;

		default:break;
		}

		// The start block comes from the dummy's nine-grid position. The target is the adjacent
		// block in the key's direction, and it must pass the validity check against the move
		// energy, otherwise nothing changes.
		Block ori= _mana_block.get_block(_data_war.get_nineblocks_t(), dsolo.get_NINESOME());
		Block desti_block=_mana_block.get_adj_block(ori, dkey, _data_war.get_nineblocks_t());
		if(!_mana_block.check_valide_block(desti_block, _data_war.get_EN(War_const.WAREN_typ.MV)))
			return;

		_mana_dummy.inject_TACMOV_DESTI(_data_war.get_picked_dummy(), desti_block);

		//moving cancels the current combat screw
		if(dsolo.get_wpak().get_combat_screw()!=null)
		{
			// The screw is read from the weapon pack and handed to the summon manager before the
			// pack's combat data is reset.
			_mana_summ.reset_SCREW(dsolo.get_wpak().get_combat_screw());
			dsolo.get_wpak().reset_C_Combat_data();
		}
	}
}
