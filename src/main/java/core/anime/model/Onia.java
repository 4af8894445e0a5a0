package core.anime.model;

import core.general.gen_model.Id_pak;

import java.util.ArrayList;

/**
 * Collects Onib entries in a list, along with a reference anime Id_pak that starts null and a
 * suite size that starts at 0.
 */
public class Onia {
	private Id_pak _ref_anime_info;
	private ArrayList<Onib> _onib_s;
	private int _SUITE_real_size;
	
	public Onia(){
		this._onib_s = new ArrayList<Onib>();
		this._ref_anime_info = null;
	}

	/**
	 * Reads the list by position, so an index outside 0 to get_onib_size() - 1 throws
	 * IndexOutOfBoundsException.
	 */
	public Onib get_onib_INDEX(int index) {
		return this.get_onib_s().get(index);
	}
	
	public ArrayList<Onib> get_onib_s() {
		return _onib_s;
	}

	public int get_onib_size() {
		return this.get_onib_s().size();
	}

	public int get_SUITE_real_size() {
		return this._SUITE_real_size;
	}

	public Id_pak get_ref_anime_info() {
		return _ref_anime_info;
	}

	public void set_ref_anime_info(Id_pak ref_anime_info) {
		this._ref_anime_info = ref_anime_info;
	}

	/**
	 * The given list replaces the one made in the constructor rather than being copied.
	 */
	public void set_onib_s(ArrayList<Onib> onib_s) {
		this._onib_s = onib_s;
	}

	public void set_SUITE_real_size(int _SUITE_real_size) {
		this._SUITE_real_size = _SUITE_real_size;
	}

}
