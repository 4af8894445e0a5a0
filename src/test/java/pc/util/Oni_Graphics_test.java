/*
 * Checks the matrices Oni_Graphics builds and uses: every transform code places an image on its
 * box and turns a doll's offset as Doll_Pak does, Matrix post-operations apply after what is
 * already set, turns are in degrees, and Game_Canvas paints relative to the graphics it is handed.
 */
package pc.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import android.graphics.Matrix;

import core.anime.cons.Render_const;
import core.anime.model.Doll_Pak;
import core.general.gen_model.Dual;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import pc.view.Game_Canvas;

/** The eight transform codes as drawn (Sprite.TRANS_MATRIX) against the doll offsets and sizes. */
class Oni_Graphics_test {

	@Test
	void each_transform_lands_on_its_box_and_turns_as_dolls_do() {
		Oni_Graphics g = new Oni_Graphics(null, 800, 480);
		for (byte t = 0; t < 8; t++) {
			Matrix m = g.gen_matrix(10, 20, 30, 40, t);
			// the 30x40 image covers (10, 20) on, its sides swapped for codes 4..7
			Rectangle2D box = m.createTransformedShape(new Rectangle2D.Double(0, 0, 30, 40)).getBounds2D();
			assertEquals(new Rectangle2D.Double(10, 20, t < 4 ? 30 : 40, t < 4 ? 40 : 30), box, "code " + t);
			// a doll's offset turns the same way as the image
			Doll_Pak doll = new Doll_Pak(0, Render_const.DOLL_typ.FRAG_DOLL, 3, 5, 3, 5);
			// deltaTransform leaves out the (10, 20) move, so only the turn is compared; the int
			// cast truncates toward zero to match the int offsets.
			Point2D turned = m.deltaTransform(new Point2D.Double(3, 5), null);
			Dual dis = doll.get_dis(t);
			assertEquals(dis.get_x(), (int) turned.getX(), "code " + t);
			assertEquals(dis.get_y(), (int) turned.getY(), "code " + t);
		}
	}

	@Test
	void posts_come_after_values_read_back_and_turns_are_in_degrees() {
		Matrix m = new Matrix();
		m.setTranslate(10, 0);
		// then doubled about (5, 5): (0, 0) goes to (10, 0), then to (15, -5)
		m.postScale(2, 2, 5, 5);
		assertEquals(new Point2D.Double(15, -5), m.transform(new Point2D.Double(0, 0), null));
		// then turned a quarter, to (5, 15), and moved by 1
		m.postConcat(new Matrix(AffineTransform.getQuadrantRotateInstance(1)));
		m.postTranslate(1, 0);
		assertEquals(new Point2D.Double(6, 15), m.transform(new Point2D.Double(0, 0), null));
		float[] values = new float[9];
		// The last of the nine values stays 1, and setValues with the same nine rebuilds an equal
		// matrix.
		m.getValues(values);
		Matrix copy = new Matrix();
		copy.setValues(values);
		assertEquals(m, copy);
		assertEquals(1, values[8]);
		Oni_Graphics g = new Oni_Graphics(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics(), 800, 480);
		// 90 means degrees, not radians: (1, 0) turns to (0, 1) about the origin.
		g.rotate(90, 0, 0);
		Point2D turned = g.get_matrix().transform(new Point2D.Double(1, 0), null);
		assertEquals(0, turned.getX(), 1e-9);
		assertEquals(1, turned.getY(), 1e-9);
	}

	@Test
	void the_canvas_draws_where_its_graphics_are_moved_to() {
		Game_Canvas canvas = new Game_Canvas();
		canvas.setSize(800, 480);
		// the lower half of a double-height image
		BufferedImage img = new BufferedImage(800, 960, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = img.createGraphics();
		g2d.translate(0, 480);
		canvas.paint(g2d);
		int upper = 0, lower = 0;
		// Samples every 8th pixel each way, 6000 samples per half; a new ARGB image starts as all
		// 0, so any nonzero sample was painted.
		for (int y = 0; y < 960; y += 8)
			for (int x = 0; x < 800; x += 8)
				if (img.getRGB(x, y) != 0) {
					if (y < 480)
						upper++;
					else
						lower++;
				}
		assertEquals(0, upper);
		// More than a sixth of the lower samples painted, with none above, shows the canvas
		// followed the translate.
		assertTrue(lower > 1000);
	}
}
