package core.war.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import core.persona.model.Dummy;
import core.persona.model.Team;
import core.sys.data.Game_data;
import core.war.cons.GM_cons.GAME_sta;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;

import pc.util.Gate_cwars;

/** Test helper: starts a mission as a player does, through Gate_cwars, on the generated files. */
class War_start {

	/** game x of mission bars 1..3 (Ts_const), all at game y 65..735 */
	private static final int[] BAR_X = { 0, 360, 250, 130 };

	static Gate_cwars start(int mission) throws InterruptedException {
		Gate_cwars gate = new Gate_cwars();
		gate.on_down(new Point(240, 400));
		gate.on_down(new Point(BAR_X[mission], 400));
		// the hero screen's confirm button
		gate.on_down(new Point(30, 745));
		assertEquals(GAME_sta.LOADING, Game_data.get_instance().get_game_sta());
		for (int i = 0; i < 300 && Game_data.get_instance().get_game_sta() != GAME_sta.GAMING; i++)
			Thread.sleep(100);
		if (Game_data.get_instance().get_game_sta() != GAME_sta.GAMING)
			fail("mission " + mission + " did not load");
		return gate;
	}

	/** the team's dummy ids, sorted */
	static ArrayList<Integer> ids(Team team) {
		ArrayList<Integer> id_s = new ArrayList<>();
		for (Dummy d : team.get_members())
			id_s.add(d.get_cpak().get_DUMMY_id());
		Collections.sort(id_s);
		return id_s;
	}

	/** the SIDs of the hero's fast items, in slot order */
	static ArrayList<Integer> item_sids(Team team) {
		ArrayList<Integer> sid_s = new ArrayList<>();
		for (core.new_item.model.Ref_item item : team.get_lead().get_soldierpak().get_fi_s())
			sid_s.add(item.get_SID());
		return sid_s;
	}
}
