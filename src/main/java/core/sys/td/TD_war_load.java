/*
 * Background thread that loads one war mission per pass of an endless loop. Each pass takes a
 * mission id from the game data, reads that mission's tile data into a Mission, and builds the
 * player and foe teams from it. It then gathers the item proxies both teams and the mission use
 * into one map and preloads them, and loads dummies for the player lead's sim list. Finally it
 * passes teams and mission to the war portal. The handler gets -1 when a load starts and 4 when it
 * ends, and all the managers are singletons fetched once at construction.
 */
package core.sys.td;

import core.general.util.Debug_tracker;
import core.new_item.model.Proxy_STO;
import core.new_item.util.Item_mana;
import core.persona.model.Team;
import core.persona.util.Dummy_mana;
import core.persona.util.Team_mana;
import core.sys.data.Game_data;
import core.war.gen_model.Perso_data;
import core.war.model.Mission;
import core.war.model.Tile_IO;
import core.war.util.Mis_fac;
import core.war.util.Mis_mana;
import core.war.util.War_Portal_PC;

import java.util.ArrayList;
import java.util.TreeMap;

import pc.util.Gate_cwars;

public class TD_war_load extends Thread
{
	private Gate_cwars _handler;
	private Team_mana _mana_team;
	private Dummy_mana _mana_dummy;
	private Mis_mana _mana_mis;
	private Item_mana _mana_item;
	private Mis_fac _fac_mis;
	private War_Portal_PC _portal_war;
	private Game_data _data_game;



	/**
	 * The thread is named after the class so it shows up by that name. The singletons are fetched
	 * before run can touch them.
	 */
	public TD_war_load(Gate_cwars handler)
	{
		setName(this.getClass().getSimpleName());
		init_tools();

		_handler = handler;
	}

	private void init_tools()
	{
		_mana_team = Team_mana.get_instance();
		_mana_dummy = Dummy_mana.get_instance();
		_mana_mis = Mis_mana.get_instance();
		_mana_item = Item_mana.get_instance();
		_fac_mis = Mis_fac.get_instance();
		_portal_war = War_Portal_PC.get_instance();
		_data_game = Game_data.get_instance();
	}

	private void send_message(int msg_value)
	{
		_handler.send_msg(msg_value);
	}

	@Override
	public void run()
	{
		Debug_tracker _t = Debug_tracker.get_instance();

		TreeMap<Integer,  Proxy_STO> psto_collector = null;
		Team player;
		Team foe;

		// The loop has no exit, so one thread keeps serving mission ids until the process ends.
		while (true)
		{
			int mis_id = _data_game.load_mis_ID_catchy();

			// Sent before any loading work. It pairs with the 4 sent only after the portal holds
			// the new mission.
			send_message( -1);

			String mis_path = _fac_mis.gen_MIS_data_path(mis_id);
			Mission mis = new Mission();

			// The tiles are read first and then folded into the same Mission, whose returned value
			// replaces the local.
			ArrayList<Tile_IO> tile_io_s = _fac_mis.read_tile_IO(mis_path, mis);
			mis = _fac_mis.convert_TILEs_2_Mission(tile_io_s, mis);

			// Timing starts after the mission file is read, so the logged time covers team
			// building, preloading, dummies and the portal load.
			long time = System.currentTimeMillis();

			player = _mana_team.gen_war_TEAM(_mana_mis.load_PD(mis.get_own_md_s()),
					mis);
			foe = _mana_team.gen_war_TEAM(_mana_mis.load_PD(mis.get_foe_md_s()),
					mis);
			
			// collect all items used in the mission and preload them together
			
			psto_collector = new TreeMap< >();
			// Each call gets the map returned by the previous one, so the player, the foe and the
			// mission all add to a single map before one preload.
			psto_collector = _mana_item.collect_FI_PSTO(player, psto_collector);
			psto_collector = _mana_item.collect_FI_PSTO(foe, psto_collector);
			psto_collector = _mana_item.collect_MIS_PSTO(mis, psto_collector);
			_t.echo_lupo(this, "WILL preload proxy_item, size=" + psto_collector.size() + ", KEYS=" + psto_collector.keySet());
			_mana_item.preload_PROXY_STO(psto_collector);
			
			// Sim dummies are loaded only for the player's lead, never for the foe team.
			ArrayList<Integer> sim_did_s = player.get_lead().get_heropak().get_sim_list();
			ArrayList<Perso_data> simcard_PD_s = _mana_mis.load_SIM_PD(sim_did_s);
			
			for (Perso_data data : simcard_PD_s)
			{
				_mana_dummy.load_dummy_VOID_OWN(data);
			}

			_portal_war.load_mission(player, foe, mis);
			time = System.currentTimeMillis() - time;
			

			
			_t.echo_lupo_err(this, "LOADING war team =" + time + " ms");

			send_message(4);
		}	
	}

}
