/*
 * Starts the first mission bar through War_start and checks what the shared War_data then holds:
 * victory rule, members by id, leads, zone sizes, item slots, hero ban, fund and countdown.
 */
package core.war.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import core.war.cons.Mis_const.VIC_condi;
import core.war.model.Mission;

import java.util.List;

import org.junit.jupiter.api.Test;

class Mission_510_test {

	@Test
	void first_bar_loads_510() throws InterruptedException {
		War_start.start(1);
		War_data data = War_data.get_instance();
		Mission mis = data.get_cur_mission();
		assertEquals(VIC_condi.KILL_ALL, mis.get_vic_condi());
		// The first player id, 1, is also the lead's.
		assertEquals(List.of(1, 11), War_start.ids(data.get_team_ply()));
		assertEquals(List.of(4, 12, 19), War_start.ids(data.get_team_foe()));
		assertEquals(1, data.get_team_ply().get_lead().get_cpak().get_DUMMY_id());
		assertEquals(12, data.get_team_foe().get_lead().get_cpak().get_DUMMY_id());
		assertEquals(25, mis.get_party_ZONE().size());
		assertEquals(25, mis.get_ops_ZONE().size());
		// MED-RAY, HUNTER mine and MC cannon, in slot order
		assertEquals(List.of(-32, 92, 117), War_start.item_sids(data.get_team_ply()));
		assertFalse(mis.check_hero_BAN());
		assertEquals(400, data.get_team_ply().get_war_fund());
		assertEquals(-8, data.get_time_CD());
	}
}
