/*
 * Runs mission 510 through War_start and checks what the war does by itself: foe moves, blows and
 * hit rolls, kill rewards and crisis berserk, victory and defeat, and helpers of Block_mana,
 * Team_mana and AI_mana. hunt() drives the hero: each round it sends one key, runs six cycles and
 * notes whether any foe shows damage numbers.
 */
package core.war.util;

import static core.war.util.War_start.cycle;
import static core.war.util.War_start.key;
import static core.war.util.War_start.member;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import constants.Pos_const.NINE_GRID;
import core.AI.cons.AI_cons.AI_OFS_deci;
import core.AI.cons.Micro_cons.BERZ_micro;
import core.AI.util.AI_mana;
import core.general.util.Generic_algo;
import core.persona.cons.Cryspak_const.COMBO_lv;
import core.persona.cons.Cryspak_const.COMBO_typ;
import core.persona.cons.Persona_const.Field_role;
import core.persona.cons.Persona_const.WAR_zone;
import core.persona.model.Dummy;
import core.persona.util.Dummy_mana;
import core.persona.util.Team_mana;
import core.war.cons.Mis_const.MIS_ending;
import core.war.gen_model.Combo_data;

import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** What the war does by itself in mission 510, and how it ends. */
class War_rules_test {

	private final War_data _w = War_data.get_instance();
	/**
	 * Set by hunt once any foe's num_SUMM list is non-empty; nothing sets it back to false during
	 * a test.
	 */
	private boolean _number_shown = false;

	@AfterEach
	void back_to_title() {
		War_start.leave();
	}

	private Dummy hero() {
		return _w.get_team_ply().get_lead();
	}

	/** The hero walks to the foe with the fewest HP and strikes it with its combos. */
	private void hunt(int rounds) {
		int[] keys = { KeyEvent.VK_1, KeyEvent.VK_2, KeyEvent.VK_3 };
		// Stops early when the war ends or no foe is left.
		for (int r = 0; r < rounds && War_start.gaming() && _w.get_team_foe().get_member_count() > 0; r++) {
			Dummy target = null;
			// Lowest current HP wins; on a tie the earlier member stays.
			for (Dummy d : _w.get_team_foe().get_members())
				if (target == null || d.get_cpak().get_hp_cur() < target.get_cpak().get_hp_cur())
					target = d;
			int line = hero().get_NINESOME().get_POS_LINE(), cell = hero().get_NINESOME().get_POS_CELL();
			int to_line = target.get_NINESOME().get_POS_LINE(), to_cell = target.get_NINESOME().get_POS_CELL();
			// On another line it steps up or down; on the same line it steps right if the target
			// is two or more cells ahead and left if behind; otherwise, adjacent or on the same
			// cell, it strikes with keys 1, 2, 3 in turn by r % 3.
			if (line != to_line)
				key(to_line < line ? KeyEvent.VK_W : KeyEvent.VK_S);
			else if (to_cell - cell > 1)
				key(KeyEvent.VK_D);
			else if (to_cell < cell)
				key(KeyEvent.VK_A);
			else
				key(keys[r % 3]);
			cycle(6);
			for (Dummy d : _w.get_team_foe().get_members())
				_number_shown |= !d.get_wpak().get_num_SUMM_s().isEmpty();
		}
	}

	@Test
	void foes_move_and_strike_back_and_the_hero_kills_with_combos() throws InterruptedException {
		War_start.start(1);
		// Cells are enum values, so != compares them directly.
		HashMap<Dummy, Object> start = new HashMap<>();
		for (Dummy d : _w.get_team_foe().get_members())
			start.put(d, d.get_NINESOME());
		// foes pick their steps at random: one of them has moved by 300 cycles
		boolean moved = false;
		for (int i = 0; i < 300 && !moved; i++) {
			cycle(1);
			for (Dummy d : _w.get_team_foe().get_members())
				moved |= start.get(d) != d.get_NINESOME();
		}
		assertTrue(moved);
		int fund = _w.get_team_ply().get_war_fund();
		// Up to 150 hunts of five rounds, stopping once the first foe dies.
		for (int i = 0; i < 150 && _w.get_team_foe().get_member_count() == 3; i++)
			hunt(5);
		// the foes hit back, the hero's blows show their numbers, and a dead foe leaves and pays
		assertTrue(hero().get_cpak().get_hp_cur() < 900);
		assertTrue(_number_shown);
		assertEquals(2, _w.get_team_foe().get_member_count());
		assertTrue(_w.get_team_ply().get_war_fund() > fund);
	}

	@Test
	void kills_pay_by_store_then_crisis_then_victory() throws InterruptedException {
		War_start.start(1);
		Dummy hishi = member(_w.get_team_foe(), 19), zmb = member(_w.get_team_foe(), 4);
		cycle(10);
		// Ten cycles in, with three foes, the foe lead is not berserk.
		assertEquals(BERZ_micro.OFF, _w.get_team_foe().get_lead().get_wpak().get_cur_BERZ());
		War_start.kill(hishi);
		cycle(60);
		assertEquals(List.of(4, 12), War_start.ids(_w.get_team_foe()));
		// Killing 19 raises the fund from 400 to 900, +500; killing zmb later adds 100.
		assertEquals(900, _w.get_team_ply().get_war_fund());
		// two foes left: the foe side is nearly beaten, and its lead goes berserk, not the hero
		assertEquals(BERZ_micro.ON, _w.get_team_foe().get_lead().get_wpak().get_cur_BERZ());
		assertEquals(BERZ_micro.OFF, hero().get_wpak().get_cur_BERZ());
		War_start.kill(zmb);
		cycle(60);
		assertEquals(1000, _w.get_team_ply().get_war_fund());
		assertFalse(_w.get_mis_ending() == MIS_ending.NORM_VIC);
		War_start.kill(_w.get_team_foe().get_lead());
		cycle(25);
		assertEquals(MIS_ending.NORM_VIC, _w.get_mis_ending());
		// the VICTORY banner, then the title
		assertTrue(War_start.pixels(0xFAD23C) > 20000);
		War_start.cycle_to_title(200);
		assertFalse(War_start.gaming());
	}

	@Test
	void a_melee_unit_ready_to_strike_faces_a_dying_buddy() throws InterruptedException {
		War_start.start(1);
		Dummy tbf = member(_w.get_team_ply(), 11);
		// a soldier from the first card, placed in front of the soldier at line 4 cell 2
		key(KeyEvent.VK_F1);
		// (4, 3) is D_THREE, right in front of soldier 11 at D_TWO, which is then ready to act.
		War_start.tap_cell(4, 3);
		cycle(60);
		Dummy front = _w.get_team_ply().get_members().get(2);
		assertEquals(NINE_GRID.D_THREE, front.get_NINESOME());
		assertTrue(Dummy_mana.get_instance().act_READY_checking(tbf));
		War_start.kill(front);
		// One cycle with the unit dying in front of it must not end the war.
		cycle(1);
		assertTrue(War_start.gaming());
	}

	@Test
	void the_hero_dies_defeat() throws InterruptedException {
		War_start.start(1);
		War_start.kill(hero());
		cycle(25);
		// The hero's death alone ends the war in NORM_DEFEAT after 25 cycles.
		assertEquals(MIS_ending.NORM_DEFEAT, _w.get_mis_ending());
		assertTrue(War_start.pixels(0x78141E) > 20000);
		War_start.cycle_to_title(200);
		assertFalse(War_start.gaming());
	}

	@Test
	void a_missed_blow_does_no_harm() throws Exception {
		War_start.start(1);
		// every impact roll of the war's blows comes out 97, a miss
		Field roll = SM_mana.class.getDeclaredField("_r");
		roll.setAccessible(true);
		roll.set(SM_mana.get_instance(), new Random() {
			@Override
			public int nextInt(int bound) {
				return Math.min(97, bound - 1);
			}
		});
		// Forty hunts of five rounds give combos and counter blows time to land.
		for (int i = 0; i < 40; i++)
			hunt(5);
		// the hero's combos and the foes striking back all miss
		assertTrue(_number_shown);
		assertEquals(900, hero().get_cpak().get_hp_cur());
		for (Dummy d : _w.get_team_foe().get_members())
			assertEquals(d.get_cpak().get_hp_maxi(), d.get_cpak().get_hp_cur());
	}

	@Test
	void rings_melee_targets_and_free_areas_keep_to_the_board() throws InterruptedException {
		War_start.start(1);
		Block_mana blocks = Block_mana.get_instance();
		Dummy tbf = member(_w.get_team_ply(), 11);
		// on the last line and cell only three neighbours lie on the board
		tbf.set_NINESOME(NINE_GRID.E_TEN);
		assertEquals("[(4,9), (4,10), (5,9)]", blocks.gen_ringed_nine_s(tbf).toString());
		tbf.set_NINESOME(NINE_GRID.C_FIVE);
		// A middle cell has all eight neighbours on the board.
		assertEquals(8, blocks.gen_ringed_nine_s(tbf).size());
		// nothing lies right of cell 10 to strike
		tbf.set_NINESOME(NINE_GRID.C_TEN);
		assertNull(blocks.searching_MELEE_targ(_w.get_nineblocks_t(), tbf, _w.get_team_foe()));
		// an obstacle makes a free square taken
		assertTrue(blocks.check_free_area_FOUR(NINE_GRID.A_ONE));
		// (2, 2) lies in A_ONE's square, so making it an obstacle turns the check false.
		War_start.block(2, 2).set_fside(Field_role.OBSTACLE);
		assertFalse(blocks.check_free_area_FOUR(NINE_GRID.A_ONE));
	}

	@Test
	void foes_pick_only_combos_of_the_decided_kind() throws InterruptedException {
		War_start.start(1);
		Dummy zmb = member(_w.get_team_foe(), 4);
		zmb.get_wpak().set_COMBO_s(new ArrayList<>(List.of(new Combo_data(0, COMBO_typ.MELEE_SINGLE, COMBO_lv.MID),
				new Combo_data(1, COMBO_typ.STG_SINGLE, COMBO_lv.MID), new Combo_data(2, COMBO_typ.MELEE_SINGLE, COMBO_lv.MID))));
		// ANY_MELEE is decided here, so 40 draws never return the STG_SINGLE combo in slot 1.
		zmb.get_aipk().get_actpak().refresh_actpak(zmb, hero(), AI_OFS_deci.ANY_MELEE);
		for (int i = 0; i < 40; i++)
			assertEquals(COMBO_typ.MELEE_SINGLE, AI_mana.get_instance().convert_decision_to_COMBO_gen(zmb).get_ctype());
	}

	@Test
	void zones_keepers_and_crisis_slots() throws InterruptedException {
		War_start.start(1);
		Dummy tbf = member(_w.get_team_ply(), 11);
		// the soldier at cell 2 stands in its base
		Dummy_mana.get_instance().update_WAR_zone(tbf);
		assertEquals(WAR_zone.BASE, tbf.get_wpak().get_wzone());
		// nobody strikes yet, so every member keeps its place
		Team_mana teams = Team_mana.get_instance();
		teams.encap_whole_tree(_w.get_team_ply(), _w.get_team_foe());
		teams.gather_impact_dummy_s(_w.get_team_ply(), _w.get_team_foe());
		// With no impact gathered, all five members, two players and three foes, count as keepers.
		assertEquals(_w.get_team_ply().get_member_count() + _w.get_team_foe().get_member_count(),
				teams.gather_regu_keepers(_w.get_team_ply(), _w.get_team_foe()).size());
		// a crisis reset leaves a slot for each berserk stage
		tbf.get_wpak().reset_crisis_alarm();
		assertEquals(BERZ_micro.TOTAL.get_index(), tbf.get_wpak().get_berz_s().size());
		// divide_by_n(7, 3) is 2, so the division drops the remainder.
		assertEquals(2, Generic_algo.get_instance().divide_by_n(7, 3));
	}
}
