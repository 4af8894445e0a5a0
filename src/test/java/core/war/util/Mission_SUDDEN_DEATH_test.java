package core.war.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import core.persona.model.Dummy;
import core.war.cons.Mis_const.VIC_condi;
import core.war.model.Mission;

import java.util.List;

import org.junit.jupiter.api.Test;

class Mission_SUDDEN_DEATH_test {

	@Test
	void third_bar_loads_SUDDEN_DEATH() throws InterruptedException {
		War_start.start(3);
		War_data data = War_data.get_instance();
		Mission mis = data.get_cur_mission();
		assertEquals(VIC_condi.KILL_MONO, mis.get_vic_condi());
		assertEquals(List.of(4, 5, 12, 19), War_start.ids(data.get_team_foe()));
		// only the foe on line 3, cell 9 is marked
		for (Dummy d : data.get_team_foe().get_members())
			assertEquals(d.get_cpak().get_DUMMY_id() == 19, d.get_cpak().check_targ_the_one());
		assertTrue(mis.check_hero_BAN());
		assertEquals(60000, data.get_time_CD());
		assertEquals(List.of(-32, 117), War_start.item_sids(data.get_team_ply()));
	}
}
