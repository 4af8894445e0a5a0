/*
 * Drives the title and character-select screens through Gate_cwars taps and reads the shared
 * Game_data state after each one: two taps open character select, the selected hero comes from its
 * files, and only a tap on confirm moves on to loading.
 */
package core.war.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import core.persona.model.Dummy;
import core.sys.data.Game_data;
import core.war.cons.GM_cons.GAME_sta;

import java.awt.Point;

import org.junit.jupiter.api.Test;

import pc.util.Gate_cwars;

class Chara_Select_test {

	@Test
	void picked_mission_shows_the_hero_then_confirm_loads() {
		Gate_cwars gate = new Gate_cwars();
		Game_data data = Game_data.get_instance();
		gate.on_down(new Point(240, 400));
		gate.on_down(new Point(250, 400));
		assertEquals(GAME_sta.CHARA_SELECT, data.get_game_sta());
		// the hero's values from its files
		Dummy hero = Chara_Select.get_instance().get_select_dummy();
		assertEquals("Fen", hero.get_name());
		assertEquals(900, hero.get_cpak().get_hp_maxi());
		assertEquals(60, hero.get_spak().get_atk());
		// off the confirm button (its area is game x 0..160, y 601..791)
		gate.on_down(new Point(240, 400));
		assertEquals(GAME_sta.CHARA_SELECT, data.get_game_sta());
		// This tap hits the confirm button, so the state becomes LOADING.
		gate.on_down(new Point(30, 745));
		assertEquals(GAME_sta.LOADING, data.get_game_sta());
	}
}
