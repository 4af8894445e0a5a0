package pc.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import android.graphics.Matrix;

import core.anime.cons.Render_const;
import core.anime.model.Doll_Pak;
import core.general.gen_model.Dual;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.junit.jupiter.api.Test;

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
			Point2D turned = m.deltaTransform(new Point2D.Double(3, 5), null);
			Dual dis = doll.get_dis(t);
			assertEquals(dis.get_x(), (int) turned.getX(), "code " + t);
			assertEquals(dis.get_y(), (int) turned.getY(), "code " + t);
		}
	}
}
