/*
 * Keeps one Perso_data per dummy id in a shared, lazily created map; push_PD replaces any earlier
 * entry with the same id.
 */
package core.war.util;

import core.war.gen_model.Perso_data;

import java.util.TreeMap;

public class Mis_data {
	private static Mis_data _instance = null;
	
	private TreeMap<Integer, Perso_data> _premier_PD_t;
	
	public static Mis_data get_instance() {
		if (_instance == null) {
			_instance = new Mis_data();
		}
		return _instance;
	}
	
	private Mis_data() {
		init_paks();
	}
	
	private void init_paks() {
		_premier_PD_t = new TreeMap<Integer, Perso_data>();
	}
	
	public void push_PD(Perso_data pd) {
		_premier_PD_t.put(pd.get_dummy_id(), pd);
	}
	
	public Perso_data load_PD(int dummy_id) {
		// Returns null for an id that was never pushed.
		return _premier_PD_t.get(dummy_id);
	}

}
