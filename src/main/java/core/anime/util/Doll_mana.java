package core.anime.util;

import core.anime.cons.Render_const;
import core.anime.model.Doll_Pak;
import core.anime.model.Doll_Part;
import core.anime.model.Frag;
import core.anime.model.Frame;
import core.general.gen_model.Id_pak;
import core.general.util.Debug_tracker;
import core.persona.cons.Persona_const;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Singleton helper that groups a frame's doll paks by store, part and brand id, and swaps dolls
 * for proxies loaded through the doll factory.
 */
public class Doll_mana {

	private static Doll_mana _instance;
	private Debug_tracker _t;
	private Doll_Factory _fact_doll;

	/*******************************/
	/*
	 * getters
	 */
	public static Doll_mana get_instance() {
		// Lazy creation with no locking, so the first call should come from a single thread.
		if (_instance == null) {
			_instance = new Doll_mana();
		}
		return _instance;
	}

	/*
	 * constructers
	 */
	private Doll_mana() {
		init_tools();
	}

	private void init_tools() {
		_t = Debug_tracker.get_instance();
		_fact_doll = Doll_Factory.get_instance();
	}

	/*
	 * equal to check to see if the naked doll matched with the currently
	 * assigned doll pak
	 */
	public boolean equals_dpak_ipak_DUAL(Doll_Pak dpak, Id_pak ipak) {
		// Returns false only when the store id differs from the parent id and the brand id also
		// differs from the proxy id; a match on either one counts as equal.
		if (dpak.get_STORE_id() != ipak.get_parent_id()
				&& dpak.get_BRAND_id() != ipak.get_proxy_id()) {
			return false;
		}
		return true;
	}

	/*
	 * dbg to show the number of dolls in a frame
	 */
	public void debug_DPAK_in_frame(Frame frame) {
		ArrayList<Doll_Pak> dpak_s = gather_dpak_s(frame);
		_t.echo_gen(this, "frame=" + frame.get_self_id() + ", doll_size="
				+ dpak_s.size());
	}

	/*
	 * this dbg is used only to see the sorting a particular item of dpak
	 */
	public void debug_dpaks_SORTINGID(ArrayList<Doll_Pak> dpak_s) {
		for (Doll_Pak dpak : dpak_s) {
			_t.echo_gen(this, "dpak.sorting=" + dpak.get_SORTING_id());
		}
	}

	/*
	 * the following section is used to generate all the three parts actors for
	 * doll see core.anime.model.Doll_Part for more about how doll is generated
	 */

	/*
	 * push the individual dpak to the group and assign it to the container
	 * treemap
	 */
	public void push_dpak(Doll_Part doll_g, Doll_Pak dpak) {
		// Dpaks are bucketed by brand id and keep the order they were pushed in; a brand not seen
		// before gets a new list.
		TreeMap<Integer, ArrayList<Doll_Pak>> dpak_t = doll_g.get_dpak_t();
		int brand_id = dpak.get_BRAND_id();
		if (dpak_t.containsKey(brand_id)) {
			ArrayList<Doll_Pak> dpak_s_brand = dpak_t
					.get(dpak.get_BRAND_id());
			dpak_s_brand.add(dpak);
		} else {
			ArrayList<Doll_Pak> dpak_s_brand = new ArrayList<Doll_Pak>();
			dpak_s_brand.add(dpak);
			dpak_t.put(brand_id, dpak_s_brand);
		}
	}

	/*
	 * this is used to gather all the distinctive store_id, part_id or brand_id
	 * from the whole dpak_s arrayList
	 */
	public ArrayList<Integer> gather_all_PART_STORE_id(
			ArrayList<Doll_Pak> dpak_s, Render_const.RENDER_cmd cmd) {
		// The tree map drops repeated ids and also sorts them, so the result is distinct and
		// ascending, e.g. store ids 5, 2, 5 give [2, 5].
		TreeMap<Integer, Integer> tempo = new TreeMap<Integer, Integer>();
		ArrayList<Integer> res = new ArrayList<Integer>();
		int vfi_key = -124;
		for (Doll_Pak dpak : dpak_s) {

			switch (cmd) {
			case GATHER_STORE:
				vfi_key = dpak.get_STORE_id();
				break;
			case GATHER_PART:
				vfi_key = dpak.get_PART_id();
				break;
			case GATHER_BRAND:
				vfi_key = dpak.get_BRAND_id();
				break;
			default:
				break;
			}
			if (tempo.containsKey(vfi_key))
				continue;
			tempo.put(vfi_key, 0);
		}
		res.addAll(tempo.keySet());
		return res;
	}

	/**
	 * Returns, in input order, the dpaks whose store, part or brand id (chosen by cmd) equals id;
	 * the list is empty if none match.
	 */
	public ArrayList<Doll_Pak> gather_D_PAKS(ArrayList<Doll_Pak> dpak_s, int id,
			Render_const.RENDER_cmd cmd) {
		ArrayList<Doll_Pak> res = new ArrayList<Doll_Pak>();
		int to_compare = -124;
		for (Doll_Pak dpak : dpak_s) {

			switch (cmd) {
			case GATHER_STORE:
				to_compare = dpak.get_STORE_id();
				break;
			case GATHER_PART:
				to_compare = dpak.get_PART_id();
				break;
			case GATHER_BRAND:
				to_compare = dpak.get_BRAND_id();
				break;
			default:
				break;
			}

			if (to_compare == id) {
				res.add(dpak);
			}
		}
		return res;
	}

	/**
	 * Maps each distinct id of the kind chosen by cmd to the dpaks carrying it, with keys
	 * ascending; each dpak lands in exactly one list.
	 */
	public TreeMap<Integer, ArrayList<Doll_Pak>> gen_D_TREE(
			ArrayList<Doll_Pak> dpak_s, Render_const.RENDER_cmd cmd) {
		ArrayList<Integer> id_s = null;
		Render_const.RENDER_cmd cmd_execute = null;
		switch (cmd) {
		case GATHER_STORE:
			cmd_execute = Render_const.RENDER_cmd.GATHER_STORE;
			break;
		case GATHER_PART:
			cmd_execute = Render_const.RENDER_cmd.GATHER_PART;
			break;
		case GATHER_BRAND:
			cmd_execute = Render_const.RENDER_cmd.GATHER_BRAND;
			break;
		default:
			break;
		}
		id_s = gather_all_PART_STORE_id(dpak_s, cmd_execute);
		TreeMap<Integer, ArrayList<Doll_Pak>> raw = new TreeMap<Integer, ArrayList<Doll_Pak>>();
		for (Integer key_id : id_s) {
			raw.put(key_id, gather_D_PAKS(dpak_s, key_id, cmd_execute));
		}
		return raw;
	}

	public TreeMap<Integer, TreeMap<Integer, ArrayList<Doll_Pak>>> gen_LV2_raw_Tree(
			TreeMap<Integer, ArrayList<Doll_Pak>> raw_lv_one) {
		TreeMap<Integer, TreeMap<Integer, ArrayList<Doll_Pak>>> raw_lv_two;
		ArrayList<Doll_Pak> lv_one_solo;
		/* initialize the raw treemap */
		raw_lv_two = new TreeMap<Integer, TreeMap<Integer, ArrayList<Doll_Pak>>>();
		lv_one_solo = null;
		/* assign the lv2 raw value */
		for (Integer store_id : raw_lv_one.keySet()) {
			lv_one_solo = raw_lv_one.get(store_id);
			// A group with no dpaks is skipped.
			if (lv_one_solo.isEmpty())
				continue;
			// The key is the group's store id, and the value splits that group again by part id.
			raw_lv_two.put(store_id,
					gen_D_TREE(lv_one_solo, Render_const.RENDER_cmd.GATHER_PART));
		}
		return raw_lv_two;
	}

	/*
	 * Assuming the caller won't call the fetch sample for non existing treemap
	 * group
	 */
	public Doll_Pak get_sample(Doll_Part group) {
		TreeMap<Integer, ArrayList<Doll_Pak>> dpak_t;
		ArrayList<Doll_Pak> sample_list;
		dpak_t = group.get_dpak_t();
		for (Integer brand_key : dpak_t.keySet()) {
			sample_list = group.get_dpak_t().get(brand_key);
			if (sample_list.isEmpty())
				continue;
			return sample_list.get(0);
		}
		return null;
	}

	/**
	 * Builds three levels: the store id, then the part id, then a
	 * Doll_Part whose map groups that part's dpaks by brand id.
	 */
	public TreeMap<Integer, TreeMap<Integer, Doll_Part>> gen_FINAL_store(
			ArrayList<Doll_Pak> dpak_s) {
		TreeMap<Integer, TreeMap<Integer, Doll_Part>> store = new TreeMap<Integer, TreeMap<Integer, Doll_Part>>();
		TreeMap<Integer, TreeMap<Integer, ArrayList<Doll_Pak>>> lv_2_raw = null;
		TreeMap<Integer, ArrayList<Doll_Pak>> lv_1_raw = null;
		TreeMap<Integer, ArrayList<Doll_Pak>> lv2_solo = null;
		ArrayList<Doll_Pak> lv3_solo = null;
		TreeMap<Integer, ArrayList<Doll_Pak>> lv4_solo = null;
		TreeMap<Integer, Doll_Part> new_lv2_solo = null;
		Doll_Part lv3_GROUP_FORM = null;
		/* gen lv1 raw, lv2 raw and others */
		lv_1_raw = gen_D_TREE(dpak_s, Render_const.RENDER_cmd.GATHER_STORE);
		lv_2_raw = gen_LV2_raw_Tree(lv_1_raw);

		/* start building the main store */
		for (Integer store_key : lv_2_raw.keySet()) {
			lv2_solo = lv_2_raw.get(store_key);
			new_lv2_solo = new TreeMap<Integer, Doll_Part>();
			for (Integer part_key : lv2_solo.keySet()) {
				lv3_solo = lv2_solo.get(part_key);
				lv4_solo = gen_D_TREE(lv3_solo, Render_const.RENDER_cmd.GATHER_BRAND);
				lv3_GROUP_FORM = new Doll_Part(part_key);
				lv3_GROUP_FORM.set_dpak_t(lv4_solo);
				new_lv2_solo.put(part_key, lv3_GROUP_FORM);
			}
			store.put(store_key, new_lv2_solo);
		}

		return store;
	}

	/* end generating final form store */

	public ArrayList<Doll_Pak> gather_dpak_s(Frame frame) {
		ArrayList<Doll_Pak> dpak_s;
		dpak_s = new ArrayList<Doll_Pak>();
		// Frags without a dpak are skipped, so the result may be shorter than the frag list, or
		// empty.
		for (Frag frag : frame.get_frag_s()) {
			if (frag.get_dpak() != null) {
				dpak_s.add(frag.get_dpak());
			}
		}
		return dpak_s;
	}

	/**
	 * Returns one Id_pak per distinct (store, part, brand) triple, using store as the parent id,
	 * part as the proxy id and brand as the self id.
	 */
	public ArrayList<Id_pak> collect_idp_s(Frame frame) {
		ArrayList<Id_pak> idp_s;
		ArrayList<Doll_Pak> dpak_s;
		TreeMap<Id_pak, Integer> tempo;

		idp_s = new ArrayList<Id_pak>();
		tempo = new TreeMap<Id_pak, Integer>();
		dpak_s = gather_dpak_s(frame);

		for (Doll_Pak solo : dpak_s) {
			// check to see if this idp exist or not
			Id_pak idp = new Id_pak();
			idp.set_parent_id(solo.get_STORE_id());
			idp.set_proxy_id(solo.get_PART_id());
			idp.set_self_id(solo.get_BRAND_id());
			// Duplicates are judged by Id_pak's ordering, because a TreeMap without a comparator
			// needs Id_pak to be Comparable.
			if (tempo.containsKey(idp) == false) {
				tempo.put(idp, null);
			}
		}
		idp_s.addAll(tempo.keySet());
		return idp_s;
	}

	/**
	 * Returns the distinct part ids in ascending order.
	 */
	private ArrayList<Integer> collect_part_IDs(ArrayList<Doll_Pak> dpaks) {
		ArrayList<Integer> part_ID_s;
		TreeMap<Integer, Integer> tempo;

		part_ID_s = new ArrayList<Integer>();
		tempo = new TreeMap<Integer, Integer>();

		for (Doll_Pak solo : dpaks) {
			if (tempo.containsKey(solo.get_PART_id()) == false) {
				tempo.put(solo.get_PART_id(), solo.get_PART_id());
			}
		}
		part_ID_s.addAll(tempo.keySet());
		return part_ID_s;
	}

	/*
	 * Collect the ids of all dolls of the pure brands (7, 8 and 9)
	 */
	public ArrayList<Id_pak> collec_PUREBRAND_ids(ArrayList<Doll_Pak> dpaks) {
		ArrayList<Id_pak> purebrand_s = new ArrayList<Id_pak>();
		// Duplicates are kept and the order follows dpaks; dpaks of any other brand are left out.
		for (Doll_Pak solo : dpaks) {
			switch (solo.get_BRAND_id()) {
			case 7:
			case 8:
			case 9:
				Id_pak idp = new Id_pak();
				idp.set_parent_id(solo.get_STORE_id());
				idp.set_proxy_id(solo.get_PART_id());
				idp.set_self_id(solo.get_BRAND_id());
				purebrand_s.add(idp);
				break;
			default:
				break;
			}
		}
		return purebrand_s;
	}

	public ArrayList<Integer> collect_DOLL_PART_ID_of_FRAME(Frame frame) {
		// collect dpaks from all frag
		ArrayList<Doll_Pak> dpaks = gather_dpak_s(frame);
		// collect the distinct id of each part from dpaks
		return collect_part_IDs(dpaks);
	}

	/*
	 * the following section checks the dolls inside a particular frame to see
	 * if there is a matched doll
	 */

	/*
	 * identify_DOLL matches by doll parent, identify_DOLL_WP matches by store
	 */
	public boolean identify_DOLL(Id_pak real_doll_IDP, ArrayList<Id_pak> frame_A_IDP) {
		for (Id_pak ori : frame_A_IDP) {
			if (ori.is_doll_parent(real_doll_IDP)){
				return true;
			}
		}
		return false;
	}

	public boolean identify_DOLL_WP(Id_pak real_doll_IDP,
			ArrayList<Id_pak> frame_A_IDP) {
		for (Id_pak ori : frame_A_IDP) {
			if (ori.get_STORE() == real_doll_IDP.get_STORE()) {
				return true;
			}
		}
		return false;
	}

	/*
	 * replace the dpaks matching each typed idp with the proxy doll loaded for
	 * that idp
	 */
	public void replace_Dpaks(ArrayList<Doll_Pak> all_dpaks,
			ArrayList<Id_pak> typed_idp_s, Persona_const.IDP_typ typ) {
		for (Id_pak idp : typed_idp_s) {
			replace_Dpaks_SOLO(all_dpaks, idp, typ);
		}
	}

	/**
	 * Matching is by store id alone, so every dpak of that store is overridden, whatever its part
	 * or brand.
	 */
	public void replace_Dpaks_SOLO(ArrayList<Doll_Pak> all_dpaks, Id_pak idp,
			Persona_const.IDP_typ typ) {
		Doll_Pak proxy = null;
		for (Doll_Pak solo : all_dpaks) {
			/* we compare id index from store */
			if (solo.get_STORE_id() != idp.get_parent_id())
				continue;
			/* if the doll is actually found, then decide the brand */
			switch (typ) {
			// DMG_IDP and PUREBRAND_IDP take the brand from get_BRAND, while WP_IDP takes it from
			// get_WP_BRAND.
			case DMG_IDP:
			case PUREBRAND_IDP:
				proxy = _fact_doll.load_dpak(solo, idp.get_BRAND());
				break;
			case WP_IDP:
				proxy = _fact_doll.load_dpak(solo, idp.get_WP_BRAND());
				break;
			default:
				break;
			}
			/* then override that doll */
			override_DOLL(solo, proxy);
		}
	}

	public void debug_doll_pak(Doll_Pak dpak) {
		_t.echo_gen(this, "FUS_IS=" + dpak.get_FUS_id());
	}

	/* copy the proxy's brand, fus, image and displacement onto the original doll */
	public void override_DOLL(Doll_Pak ori, Doll_Pak proxy) {
		ori.set_BRAND_id(proxy.get_BRAND_id());
		ori.set_FUS_id(proxy.get_FUS_id());
		ori.set_DOLL_IMG_id(proxy.get_DOLL_IMG_ID());
		ori.set_dis(proxy.get_ori_dis(), proxy.get_trans_dis());
	}

}
