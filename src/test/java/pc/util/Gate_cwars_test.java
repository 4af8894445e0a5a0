/*
 * Checks the screens before the war on a fresh Gate_cwars: the title fades in, a tap on the title
 * moves to mission select, a tap between bars is ignored, and a tap on a bar moves to the hero
 * screen.
 */
package pc.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import core.sys.data.Game_data;
import core.war.cons.GM_cons.GAME_sta;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** The screens before the war, through Gate_cwars as the window drives it, on the generated files. */
class Gate_cwars_test {

	/**
	 * Draws one frame into a new image and reads window pixel (wx, wy); window (400, 200) is game
	 * (280, 400).
	 */
	private static int window_rgb(Gate_cwars gate, int wx, int wy) {
		BufferedImage img = new BufferedImage(800, 480, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2d = img.createGraphics();
		g2d.setTransform(new AffineTransform(0, -1, 1, 0, 0, 480));
		gate.draw(new Oni_Graphics(g2d, 800, 480));
		return img.getRGB(wx, wy) & 0xFFFFFF;
	}

	@Test
	void title_fades_in_then_taps_lead_to_the_hero_screen() {
		Gate_cwars gate = new Gate_cwars();
		Game_data data = Game_data.get_instance();
		assertEquals(GAME_sta.CWARS_TITLE, data.get_game_sta());
		// the title starts under a black veil, which is gone after 13 updates
		int veiled = window_rgb(gate, 400, 200);
		for (int i = 0; i < 13; i++)
			gate.data_update();
		// veiled was read before the updates, so the first frame there is black.
		assertEquals(0, veiled);
		assertEquals(0x3C5A8C, window_rgb(gate, 400, 200));

		gate.on_down(new Point(240, 400));
		assertEquals(GAME_sta.MISSION_SELECT, data.get_game_sta());
		// between the first and second bars (game x 298..317)
		gate.on_down(new Point(305, 400));
		assertEquals(GAME_sta.MISSION_SELECT, data.get_game_sta());
		gate.on_down(new Point(360, 400));
		assertEquals(GAME_sta.CHARA_SELECT, data.get_game_sta());
	}
}
