/*
 * Checks that the image, doll-part and anime stores give null for an id they cannot load, and that
 * doll stores keep their store ids and frag clones keep their part.
 */
package core.anime.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import core.anime.cons.Render_const.DOLL_typ;
import core.anime.util.Crysa_Fac;
import core.anime.util.Doll_Factory;
import core.anime.util.Doll_mana;
import core.anime.util.Img_store;
import core.general.gen_model.Dual;
import core.persona.cons.Persona_const.BODY_part;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** How the anime, doll and image stores meet files that are not there, and what they copy. */
class Anime_store_test {

	@Test
	void a_missing_file_gives_nothing_each_time_it_is_asked_for() {
		// Asked twice, so a second lookup of the same missing id must also give null rather than
		// some leftover entry.
		for (int i = 0; i < 2; i++) {
			assertNull(Img_store.get_instance().get_image(999, 0));
			assertNull(Doll_Factory.get_instance().load_part(999, 0));
			assertNull(Crysa_Fac.get_instance().get_CRYS_anime(999, 0, false, "none"));
		}
	}

	@Test
	void doll_stores_and_clones_keep_their_ids() {
		// two stores whose dolls share part 7
		ArrayList<Doll_Pak> dpak_s = new ArrayList<>();
		for (int store = 1; store <= 2; store++) {
			Doll_Pak dpak = new Doll_Pak(0, DOLL_typ.FRAG_DOLL, 3, 5, 3, 5);
			dpak.set_STORE_id(store);
			dpak.set_PART_id(7);
			dpak_s.add(dpak);
		}
		// Both stores survive though their dolls share part 7, keyed by store id in the order 1,
		// 2.
		assertEquals(List.of(1, 2), new ArrayList<>(Doll_mana.get_instance().gen_FINAL_store(dpak_s).keySet()));
		Frag frag = new Frag(0, 0, new Dual(0, 0), (byte) 0);
		// A part set before cloning must carry over to the clone.
		frag.set_part(BODY_part.values()[1]);
		assertEquals(BODY_part.values()[1], frag.clone().get_part());
	}
}
