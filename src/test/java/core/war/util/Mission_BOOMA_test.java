/*
 * Starts the second mission bar and checks its setup: a boss-kill rule, foe lead 12, two placed
 * items on two obstacle cells, and one cell fewer in each side zone than bar 1. It then kills foes
 * through War_start and runs cycles so the ending check can act.
 */
package core.war.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import core.war.cons.Mis_const.MIS_ending;
import core.war.cons.Mis_const.VIC_condi;
import core.war.model.Mission;

import java.util.List;

import org.junit.jupiter.api.Test;

class Mission_BOOMA_test {

	@Test
	void second_bar_loads_BOOMA() throws InterruptedException {
		War_start.start(2);
		War_data data = War_data.get_instance();
		Mission mis = data.get_cur_mission();
		assertEquals(VIC_condi.DEFE_BOSS, mis.get_vic_condi());
		assertEquals(List.of(1, 11), War_start.ids(data.get_team_ply()));
		assertEquals(List.of(5, 12, 18), War_start.ids(data.get_team_foe()));
		assertEquals(12, data.get_team_foe().get_lead().get_cpak().get_DUMMY_id());
		// an oil barrel and a mine, two obstacle cells
		assertEquals(2, data.get_dyno_s().size());
		assertEquals(2, mis.get_obst_ZONE().size());
		assertEquals(24, mis.get_party_ZONE().size());
		assertEquals(24, mis.get_ops_ZONE().size());
		// the empty third slot is dropped
		assertEquals(List.of(92, -32), War_start.item_sids(data.get_team_ply()));
		// only the foe lead's death wins
		War_start.kill(War_start.member(data.get_team_foe(), 5));
		War_start.cycle(40);
		assertEquals(MIS_ending.UNDEFINED, data.get_mis_ending());
		War_start.kill(data.get_team_foe().get_lead());
		War_start.cycle(25);
		assertEquals(MIS_ending.NORM_VIC, data.get_mis_ending());
	}
}
