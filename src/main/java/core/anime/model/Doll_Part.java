/*
 * Names a doll part by an Id_pak, with the store id as parent and the part id as self. It also
 * holds an empty Doll_Pak list and a map from integer keys to Doll_Pak lists.
 */
package core.anime.model;

import core.general.gen_model.Id_pak;

import java.util.ArrayList;
import java.util.TreeMap;

public class Doll_Part {
	private Id_pak _id_pak;
	ArrayList<Doll_Pak> _tempo_s;
	/**
	 * Stays null until set_dpak_t supplies it; as a TreeMap its keys iterate in ascending order.
	 */
	TreeMap<Integer, ArrayList<Doll_Pak>> _dpak_t;

	public Doll_Part() {
		init();
	}

	public Doll_Part(int part_id) {
		init();
		this._id_pak.set_self_id(part_id);
	}

	private void init() {
		init_id_pak();
		init_tempo();
	}

	private void init_id_pak() {
		_id_pak = new Id_pak();
	}

	private void init_tempo() {
		this._tempo_s = new ArrayList<Doll_Pak>();
	}

	public TreeMap<Integer, ArrayList<Doll_Pak>> get_dpak_t() {
		return _dpak_t;
	}

	public void set_dpak_t(TreeMap<Integer, ArrayList<Doll_Pak>> _dpak_t) {
		this._dpak_t = _dpak_t;
	}

	public void set_part_id(int part_id) {
		this._id_pak.set_self_id(part_id);
	}

	public void set_store_id(int store_id) {
		this._id_pak.set_parent_id(store_id);
	}

	public int get_store_id() {
		return this._id_pak.get_parent_id();
	}

	public int get_part_id() {
		return this._id_pak.get_self_id();
	}
	
}
