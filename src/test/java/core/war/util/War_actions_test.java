/*
 * Plays missions 510 and BOOMA through War_start's tap, key and cycle helpers and reads cells, lit
 * blocks, fund, cards and items back from the shared War_data. NINE_GRID names a line letter A..E
 * and a cell number, so tap_cell(4, 2) is D_TWO. Each test starts its own bar, and leave()
 * afterwards returns to the title.
 */
package core.war.util;

import static core.war.util.War_start.block;
import static core.war.util.War_start.cycle;
import static core.war.util.War_start.key;
import static core.war.util.War_start.member;
import static core.war.util.War_start.tap;
import static core.war.util.War_start.tap_cell;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import constants.Pos_const.NINE_GRID;
import core.new_item.model.Dyno;
import core.persona.cons.Persona_const.CW_state;
import core.persona.cons.Persona_const.Field_role;
import core.persona.model.Dummy;
import core.sys.data.Game_data;
import core.war.cons.GM_cons.GAME_sta;
import core.war.cons.War_const.LIT_typ;
import core.war.cons.War_const.PORTAL_gen;

import java.awt.event.KeyEvent;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The player's actions in mission 510, as the window sends clicks and keys to Gate_cwars. */
class War_actions_test {

	private final War_data _w = War_data.get_instance();

	@AfterEach
	void back_to_title() {
		War_start.leave();
	}

	private Dummy hero() {
		return _w.get_team_ply().get_lead();
	}

	/**
	 * Gives the first placed item with this SID whose compo is not PART, or null, which the tests
	 * read as the item having left the board.
	 */
	private Dyno dyno(int sid) {
		for (Dyno d : _w.get_dyno_s())
			if (d.get_SID() == sid && d.get_compo() != core.new_item.cons.Dyno_const.Dyno_compo.PART)
				return d;
		return null;
	}

	@Test
	void pick_move_swap_and_take_foe_ground() throws InterruptedException {
		War_start.start(1);
		// Soldier 11 starts at D_TWO; W moves it up one line to C_TWO.
		Dummy tbf = member(_w.get_team_ply(), 11);
		tap_cell(4, 2);
		assertEquals(tbf, _w.get_picked_dummy());
		assertEquals(LIT_typ.SLT, block(4, 2).get_lit_TYP());
		key(KeyEvent.VK_W);
		cycle(20);
		assertEquals(NINE_GRID.C_TWO, tbf.get_NINESOME());
		// the hero steps onto the soldier's cell: they swap
		tap_cell(3, 3);
		assertEquals(hero(), _w.get_picked_dummy());
		// A moves the hero from C_THREE left into C_TWO, and the soldier takes C_THREE.
		key(KeyEvent.VK_A);
		cycle(30);
		assertEquals(NINE_GRID.C_TWO, hero().get_NINESOME());
		assertEquals(NINE_GRID.C_THREE, tbf.get_NINESOME());
		// right along its line onto foe ground, waiting for foes that stand in the way
		for (int i = 0; i < 60 && hero().get_NINESOME().get_POS_CELL() < 6; i++) {
			key(KeyEvent.VK_D);
			cycle(20);
		}
		NINE_GRID taken = hero().get_NINESOME();
		assertTrue(taken.get_POS_CELL() >= 6);
		assertEquals(Field_role.OWN, block(taken.get_POS_LINE(), taken.get_POS_CELL()).get_fside());
	}

	@Test
	void cards_cost_their_price_and_disarm() throws InterruptedException {
		War_start.start(1);
		// F1 arms the first card, and its legal cells, such as (5, 1), light as HLIT.
		key(KeyEvent.VK_F1);
		assertEquals(PORTAL_gen.PRESUMM, _w.get_portal_gen());
		assertEquals(LIT_typ.HLIT, block(5, 1).get_lit_TYP());
		tap_cell(5, 1);
		cycle(10);
		// The new unit joins as third member at E_ONE, and the fund drops from 400 to 300, so this
		// card costs 100.
		assertEquals(NINE_GRID.E_ONE, _w.get_team_ply().get_members().get(2).get_NINESOME());
		assertEquals(300, _w.get_team_ply().get_war_fund());
		// 500 is more than the fund: the card does nothing
		key(KeyEvent.VK_F3);
		assertFalse(_w.get_SIM_s().get(2).is_enable());
		assertEquals(PORTAL_gen.NONO, _w.get_portal_gen());
		// armed, then pressed again: a click on a free cell places nothing
		key(KeyEvent.VK_F1);
		key(KeyEvent.VK_F1);
		assertEquals(PORTAL_gen.NONO, _w.get_portal_gen());
		tap_cell(5, 2);
		cycle(10);
		assertEquals(3, _w.get_team_ply().get_member_count());
		// the shooter's card by click (second card), placed on the top line, shows its range
		tap(456, 143);
		tap_cell(1, 1);
		cycle(10);
		// 300 to 0, so this card costs 300.
		assertEquals(0, _w.get_team_ply().get_war_fund());
		tap_cell(1, 1);
		// A second tap on the same cell picks the placed unit, id 8, and lights (1, 3) in its
		// range as SLT.
		assertEquals(8, _w.get_picked_dummy().get_cpak().get_DUMMY_id());
		assertEquals(LIT_typ.SLT, block(1, 3).get_lit_TYP());
	}

	@Test
	void hero_combo_by_key_and_by_button() throws InterruptedException {
		War_start.start(1);
		// Key 1 starts the first combo at once: the hero is ATKING and has a combat screw before
		// any cycle runs.
		key(KeyEvent.VK_1);
		assertEquals(CW_state.ATKING, hero().get_cw_state());
		assertNotNull(hero().get_wpak().get_combat_screw());
		cycle(40);
		assertEquals(CW_state.STDBING, hero().get_cw_state());
		// the first combo button, at game (299, 674)
		tap(310, 690);
		assertEquals(CW_state.ATKING, hero().get_cw_state());
	}

	@Test
	void fast_items_heal_and_mine() throws InterruptedException {
		War_start.start(1);
		Dummy hero = hero();
		// MED-RAY heals 200
		hero.get_cpak().hp_decre(300);
		key(KeyEvent.VK_SHIFT);
		cycle(40);
		assertEquals(800, hero.get_cpak().get_hp_cur());
		assertEquals(1, hero.get_soldierpak().get_fi_s().get(0).get_stock().get_x());
		// the HUNTER mine in front of the hero, and the hero stops on it
		key(KeyEvent.VK_SPACE);
		cycle(40);
		assertEquals(NINE_GRID.C_FOUR, dyno(92).get_ninesome());
		assertEquals(1, hero.get_soldierpak().get_fi_s().get(1).get_stock().get_x());
		// D walks the hero from C_THREE onto the mine at C_FOUR, which takes at least 150 HP and
		// is gone 40 cycles later.
		key(KeyEvent.VK_D);
		cycle(30);
		assertTrue(800 - hero.get_cpak().get_hp_cur() >= 150);
		cycle(40);
		assertEquals(null, dyno(92));
	}

	@Test
	void cannon_fires_when_clicked_twice_at_most() throws InterruptedException {
		War_start.start(1);
		// ALT places the cannon from the third slot at C_FOUR.
		key(KeyEvent.VK_ALT);
		cycle(40);
		Dyno mc = dyno(117);
		assertEquals(NINE_GRID.C_FOUR, mc.get_ninesome());
		assertEquals(1, hero().get_soldierpak().get_fi_s().get(2).get_stock().get_x());
		// A tap on the cannon's cell fires it; the loop then waits up to 300 cycles for it to
		// stand by.
		tap_cell(3, 4);
		assertTrue(mc.get_state() != CW_state.STDBING);
		for (int i = 0; i < 300 && mc.get_state() != CW_state.STDBING; i++)
			cycle(1);
		tap_cell(3, 4);
		// After the second shot it turns BROKEN; a third tap changes nothing and its usage is
		// spent.
		for (int i = 0; i < 300 && mc.get_state() != CW_state.BROKEN; i++)
			cycle(1);
		tap_cell(3, 4);
		cycle(10);
		assertFalse(mc.check_usage());
		assertEquals(CW_state.BROKEN, mc.get_state());
	}

	@Test
	void pause_resume_and_return_to_a_fresh_war() throws InterruptedException {
		War_start.start(2);
		// (50, 50) toggles pause; 100 cycles while paused leave every unit's cell as it was.
		tap(50, 50);
		assertTrue(_w.check_game_PAUSED());
		List<NINE_GRID> before = cells();
		cycle(100);
		assertEquals(before, cells());
		tap(50, 50);
		assertFalse(_w.check_game_PAUSED());
		// paused again, then back to the title
		tap(50, 50);
		tap(430, 750);
		assertEquals(GAME_sta.CWARS_TITLE, Game_data.get_instance().get_game_sta());
		// Bar 1 started after bar 2 has none of bar 2's dynos and its own foes back, so nothing
		// carries over between wars.
		War_start.start(1);
		assertFalse(_w.check_game_PAUSED());
		assertEquals(0, _w.get_dyno_s().size());
		assertEquals(List.of(4, 12, 19), War_start.ids(_w.get_team_foe()));
		List<NINE_GRID> now = cells();
		cycle(20);
		assertEquals(NINE_GRID.C_THREE, hero().get_NINESOME());
		assertTrue(now.size() == 5);
	}

	/**
	 * Collects player cells first, then foe cells, each in member order, so two calls compare
	 * element by element.
	 */
	private List<NINE_GRID> cells() {
		List<NINE_GRID> cell_s = new java.util.ArrayList<>();
		for (Dummy d : _w.get_team_ply().get_members())
			cell_s.add(d.get_NINESOME());
		for (Dummy d : _w.get_team_foe().get_members())
			cell_s.add(d.get_NINESOME());
		return cell_s;
	}
}
