/*
 * Groups a named list of Screw objects under an Id_pak whose parent id is the store id and whose
 * self id is the crys anime id. Its combat accessors all read the first screw, and clone
 * deep-copies each screw.
 */
package core.anime.model;

import core.general.gen_model.Id_pak;

import java.util.ArrayList;

public class Crysa {
	private String _name;

	private Id_pak _id_pak;

	private ArrayList<Screw> _screw_s;

	/**
	 * The screw list stays null until set_screw_s is called, and every method that reads it needs
	 * it set first.
	 */
	public Crysa(int store_id, int crys_anime_id) {
		this._id_pak = new Id_pak();
		this._id_pak.set_parent_id(store_id);
		this._id_pak.set_self_id(crys_anime_id);
	}

	public int get_crys_pak_id() {
		return this._id_pak.get_self_id();
	}

	public String get_name() {
		return _name;
	}

	/**
	 * The argument is used directly as a list position, so it must lie between 0 and get_size() -
	 * 1.
	 */
	public Screw get_screw_INDEX(int screw_id) {
		return this._screw_s.get(screw_id);
	}

	public ArrayList<Screw> get_screw_s() {
		return _screw_s;
	}

	public int get_size() {
		return this._screw_s.size();
	}

	public int get_store_id() {
		return this._id_pak.get_parent_id();
	}

	/**
	 * Needs at least one screw holding at least one summon; it returns summon 0 of screw 0.
	 */
	public Summon get_CWARS_combat_summon() {
		Screw screw = this._screw_s.get(0);
		return screw.get_summon_at(0);
	}

	public ArrayList<Summon> get_CWARS_all_SUMM() {
		return this._screw_s.get(0).get_summon_s();
	}

	public Screw get_C_combat_SCREW() {
		return this._screw_s.get(0);
	}

	public void set_name(String _name) {
		this._name = _name;
	}

	public void set_screw_s(ArrayList<Screw> screw_s) {
		this._screw_s = screw_s;
	}

	@Override
	public String toString() {
		return "name:" + _name
				+ " store id:" + this.get_store_id()
				+ " crys_id:" + this.get_crys_pak_id()
				+ " screw count:" + this._screw_s.size();
	}

	public String debug_NAME_ID() {
		return "name:" + _name
				+ " store id:" + this.get_store_id()
				+ ", crys_ANIME_id:" + this.get_crys_pak_id()
				+ ", screw count:" + this._screw_s.size();
	}

	@Override
	public Crysa clone() {
		// new String(_name) needs a name to have been set, since a null name throws here.
		Crysa new_c_pak = new Crysa(this.get_store_id(), this.get_crys_pak_id());

		new_c_pak._name = new String(_name);

		ArrayList<Screw> screw_s = new ArrayList<Screw>(this._screw_s.size());

		for (Screw screw : this._screw_s) {
			Screw clone = screw.clone();
			screw_s.add(clone);
		}

		new_c_pak._screw_s = screw_s;
		return new_c_pak;
	}

}
