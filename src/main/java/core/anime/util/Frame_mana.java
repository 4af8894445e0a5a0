/*
 * Computes a frame's picking rectangle: find_min_XY takes the smallest x and y displacement among
 * the frame's frags as the top-left corner, and gen_frame_rect hands that corner and the frame's
 * size to Pos_mana.
 */
package core.anime.util;

import core.anime.model.Frag;
import core.anime.model.Frame;
import core.general.gen_model.Dual;
import core.general.util.Debug_tracker;
import core.general.util.Pos_mana;

import model.anime.Rect;

public class Frame_mana {

	private static Frame_mana _instance = null;

	private Pos_mana _mana_pos;
	private Debug_tracker _t;

	public static Frame_mana get_instance() {
		if (_instance == null) {
			_instance = new Frame_mana();
		}
		return _instance;
	}

	/*******************************/
	/*
	 * constructors
	 */
	private Frame_mana() {
		init_tools();
	}

	private void init_tools() {
		_t = Debug_tracker.get_instance();
		_mana_pos = Pos_mana.get_instance();
	}

	/* end constructors */

	/******************************/

	/*
	 * this section is involved with generating the picking rect for frame
	 */
	
	
	private Dual find_min_XY(Frame frame) {
		// Both minimums start at 1000, so a frame with no frags, or with every frag at 1000 or
		// beyond, gives the corner (1000, 1000).
		int min_x = 1000;
		int min_y = 1000;
		for (Frag solo : frame.get_frag_s()) {
			if (solo.get_dis_x() < min_x) {
				min_x = solo.get_dis_x();
			}
			if (solo.get_dis_y() < min_y) {
				min_y = solo.get_dis_y();
			}
		}
		return new Dual(min_x, min_y);
	}

	public Rect gen_frame_rect(Frame frame) {
		Dual head = find_min_XY(frame);
		return _mana_pos.gen_rect(head, frame.get_size());
	}

}
