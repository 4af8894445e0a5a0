/*
 * Drives the game from a test the way the window does, through shared statics that gate() fills
 * once. Every other helper uses those statics, so gate() or start() must run before cycle, tap,
 * key or pixels. start walks the title, mission and hero screens and waits for the war. tap and
 * key each add one update-and-draw cycle, so the image always shows the state after the input. The
 * rest read war state back.
 */
package core.war.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import core.persona.model.Dummy;
import core.persona.model.Team;
import core.sys.data.Game_data;
import core.war.cons.GM_cons.GAME_sta;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;

import pc.util.Gate_cwars;
import pc.util.Oni_Graphics;

/**
 * Test helper: plays as the window does, through one Gate_cwars for the JVM (the game is made of
 * singletons and its loader answers the first Gate), on the generated files.
 */
class War_start {

	/** game x of mission bars 1..3 (Ts_const), all at game y 65..735 */
	private static final int[] BAR_X = { 0, 360, 250, 130 };
	/**
	 * Created once and kept for the JVM; null until gate() runs.
	 */
	private static Gate_cwars _gate;
	private static Oni_Graphics _g;
	/**
	 * Every cycle draws into this one image through _g, so pixels() reads the last frame drawn.
	 */
	private static BufferedImage _img;

	static Gate_cwars gate() {
		if (_gate == null) {
			_gate = new Gate_cwars();
			_img = new BufferedImage(800, 480, BufferedImage.TYPE_INT_RGB);
			Graphics2D g2d = _img.createGraphics();
			// Turns the portrait game onto the landscape window: game (x, y) lands at window (y,
			// 480 - x), so game (240, 400) is drawn at window (400, 240).
			g2d.setTransform(new AffineTransform(0, -1, 1, 0, 0, 480));
			_g = new Oni_Graphics(g2d, 800, 480);
		}
		return _gate;
	}

	/** From the title through mission select and the hero screen to the loaded war. */
	static Gate_cwars start(int mission) throws InterruptedException {
		Gate_cwars gate = gate();
		// start needs the title on screen, so a test that leaves a war running must call leave()
		// first.
		assertEquals(GAME_sta.CWARS_TITLE, Game_data.get_instance().get_game_sta());
		gate.on_down(new Point(240, 400));
		gate.on_down(new Point(BAR_X[mission], 400));
		// the hero screen's confirm button
		gate.on_down(new Point(30, 745));
		// the loader may be done already
		assertTrue(Game_data.get_instance().get_game_sta() != GAME_sta.CHARA_SELECT);
		// Polls at most 300 times 100 ms, about 30 seconds, while the loader works.
		for (int i = 0; i < 300 && Game_data.get_instance().get_game_sta() != GAME_sta.GAMING; i++)
			Thread.sleep(100);
		if (Game_data.get_instance().get_game_sta() != GAME_sta.GAMING)
			fail("mission " + mission + " did not load");
		cycle(1);
		return gate;
	}

	/** n game cycles as the window runs them: update, then draw. */
	static void cycle(int n) {
		for (int i = 0; i < n; i++) {
			_gate.data_update();
			_gate.draw(_g);
		}
	}

	/** A click at game (x, y), then a cycle. */
	static void tap(int x, int y) {
		_gate.on_down(new Point(x, y));
		cycle(1);
	}

	static void key(int key_code) {
		_gate.key_pressed(key_code);
		cycle(1);
	}

	/** The game point in the middle of map cell (line, cell). */
	static Point cell(int line, int cell) {
		return new Point(2 * (43 + (5 - line) * 27) + 27, 2 * (20 + (cell - 1) * 36) + 36);
	}

	static void tap_cell(int line, int cell) {
		Point p = cell(line, cell);
		tap(p.x, p.y);
	}

	/** how many window pixels were last drawn in the colour */
	static int pixels(int rgb) {
		int n = 0;
		for (int x = 0; x < 800; x++)
			for (int y = 0; y < 480; y++)
				if ((_img.getRGB(x, y) & 0xFFFFFF) == rgb)
					n++;
		return n;
	}

	static boolean gaming() {
		return Game_data.get_instance().get_game_sta() == GAME_sta.GAMING;
	}

	/** Cycles until the war is over and the title shows, at most n. */
	static void cycle_to_title(int n) {
		// Stops as soon as the state leaves GAMING, so n only caps the wait.
		for (int i = 0; i < n && gaming(); i++)
			cycle(1);
	}

	/** Back to the title by the return zone, if a war is on. */
	static void leave() {
		if (gaming())
			tap(430, 750);
	}

	/** Takes all of a dummy's HP, as a hit does, and lets the war carry on. */
	static void kill(Dummy d) {
		// Decreases HP by exactly its current value, so it reaches zero whatever it was.
		d.get_cpak().hp_decre(d.get_cpak().get_hp_cur());
		core.persona.util.Dummy_mana.get_instance().update_VITAL(d);
	}

	static core.war.model.Block block(int line, int cell) {
		War_data w = War_data.get_instance();
		// line is 1-based and a line beyond NINE_LINE throws; a cell not on the line gives null.
		for (core.war.model.Block b : w.get_nineblocks_t().get(constants.Pos_const.NINE_LINE.values()[line - 1]))
			if (b.get_ninesome().get_POS_CELL() == cell)
				return b;
		return null;
	}

	/** the team's dummy ids, sorted */
	static ArrayList<Integer> ids(Team team) {
		ArrayList<Integer> id_s = new ArrayList<>();
		for (Dummy d : team.get_members())
			id_s.add(d.get_cpak().get_DUMMY_id());
		// Sorted ascending so tests can compare ids whatever the member order.
		Collections.sort(id_s);
		return id_s;
	}

	static Dummy member(Team team, int id) {
		for (Dummy d : team.get_members())
			if (d.get_cpak().get_DUMMY_id() == id)
				return d;
		return null;
	}

	/** the SIDs of the hero's fast items, in slot order */
	static ArrayList<Integer> item_sids(Team team) {
		ArrayList<Integer> sid_s = new ArrayList<>();
		for (core.new_item.model.Ref_item item : team.get_lead().get_soldierpak().get_fi_s())
			sid_s.add(item.get_SID());
		return sid_s;
	}
}
