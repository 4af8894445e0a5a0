/*
 * Plays the third mission bar, whose rule is to kill one marked foe against a 60 s clock with the
 * hero banned. One test checks the mark, the ban and the ending; the other lets the clock run out
 * and follows the screens back to the title.
 */
package core.war.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import core.persona.cons.Persona_const.CW_state;
import core.persona.model.Dummy;
import core.war.cons.Mis_const.MIS_ending;
import core.war.cons.Mis_const.VIC_condi;
import core.war.model.Mission;

import java.awt.event.KeyEvent;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class Mission_SUDDEN_DEATH_test {

	@AfterEach
	void back_to_title() {
		// Leaves the war after each test, so the next War_start.start begins from the title.
		War_start.leave();
	}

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
		// 60 s, less the first update's 70 ms
		assertEquals(59930, data.get_time_CD());
		assertEquals(List.of(-32, 117), War_start.item_sids(data.get_team_ply()));
		// With the hero banned, the combo key leaves the lead standing by.
		War_start.key(KeyEvent.VK_1);
		assertEquals(CW_state.STDBING, data.get_team_ply().get_lead().get_cw_state());
		// another foe's death does not end it, the marked one's wins
		War_start.kill(War_start.member(data.get_team_foe(), 4));
		War_start.cycle(40);
		assertEquals(MIS_ending.UNDEFINED, data.get_mis_ending());
		War_start.kill(War_start.member(data.get_team_foe(), 19));
		War_start.cycle(25);
		assertEquals(MIS_ending.NORM_VIC, data.get_mis_ending());
	}

	@Test
	void time_runs_out() throws InterruptedException {
		War_start.start(3);
		War_data data = War_data.get_instance();
		// 60 s of 70 ms updates
		War_start.cycle(857);
		assertTrue(War_start.gaming());
		War_start.cycle(10);
		assertEquals(0, data.get_time_CD());
		// Over 20000 pixels of this colour show that the time-up screen is drawn.
		assertTrue(War_start.pixels(0x5A5A6E) > 20000);
		War_start.cycle_to_title(200);
		assertFalse(War_start.gaming());
	}
}
