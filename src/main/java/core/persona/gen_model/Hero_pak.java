/*
 * Wraps a list of integers that the constructor creates empty; set_sim_list replaces it and the
 * getter returns the live list.
 */
package core.persona.gen_model;

import java.util.ArrayList;

public class Hero_pak {

	ArrayList<Integer> _sim_list;
	
	public ArrayList<Integer> get_sim_list(){
		return _sim_list;
	}
	
	public void set_sim_list(ArrayList<Integer> _sim_list) {
		this._sim_list = _sim_list;
	}

	public Hero_pak(){
		init_paks();
	}
	
	private void init_paks(){
		_sim_list = new ArrayList<Integer>();
	}

	
}
