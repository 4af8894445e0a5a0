/*
 * Holds an animation as an ordered list of Frame objects plus a cursor, _op_index, naming the
 * frame now in play. incre_op_index steps the cursor and wraps it to the start, and get_op_frame
 * reads the frame under it. clone builds a deep copy of the id and every frame.
 */
package core.anime.model;

import core.general.gen_model.Dual;
import core.general.gen_model.Id_pak;

import java.util.ArrayList;

public class Anime {

	private int _real_size; 
	private int _key_index; 
	private Id_pak _id_pak;
	
	private String _name;
	private int _op_index;
	private ArrayList<Frame> _frame_s;
	
	/**
	 * Leaves the frame list and id pak null; clone relies on this constructor and then fills both
	 * itself.
	 */
	public Anime(){
		
	}
	
	public Anime(int a_id){
		this.init_all();
		this.set_self_id(a_id);
	}
	
	private void init_all(){
		this.init_elements();
		this.init_paks();
	}
	
	private void init_elements(){
		this._frame_s = new ArrayList<Frame>();
		this._op_index = 0;
	}
	
	private void init_paks(){
		this._id_pak = new Id_pak();
	}


	/**
	 * Returns null when index is at or past the end, e.g. index 3 on a 3-frame list; a negative
	 * index is not checked and throws.
	 */
	public Frame get_frame_at(int index) {
		if(index+1>_frame_s.size())
			return null;
		return _frame_s.get(index);
	}
	
	@Override
	public String toString() {
		return "anime_id=" + this.get_self_id();
	}
	
	// advances to the next frame, wrapping around to the first
	public void incre_op_index(){
		this._op_index++;
		// With 3 frames the cursor runs 0, 1, 2, 0; it resets only when it exactly equals the
		// size.
		if(this._op_index == this._frame_s.size()){
			this._op_index = 0;
		}
	}

	public int get_op_index() {
		return _op_index;
	}

	public ArrayList<Frame> get_frame_s() {
		return _frame_s;
	}

	public int get_self_id() {
		return _id_pak.get_self_id();
	}

	public Frame get_op_frame(){
		return this._frame_s.get(this._op_index);
	}

	public Dual get_anime_abs(){
		return this._frame_s.get(0).get_ABS();
	}
	
	public int get_size() {
		return this._frame_s.size();
	}

	public String get_name() {
		return _name;
	}

	public void set_name(String _name) {
		this._name = _name;
	}

	public void set_self_id(int a_id) {
		this._id_pak.set_self_id(a_id);
	}

	public void set_frame_s(ArrayList<Frame> frame_s) {
		this._frame_s = frame_s;
	}

	public void set_op_index(int i) {
		this._op_index = i;
	}
	
	@Override
	public Anime clone() {
		
		// The copy carries only the id and the cloned frames; name, cursor, key index and real
		// size keep their defaults of null or 0.
		Anime new_anime = new Anime();

		new_anime._id_pak = this._id_pak.clone();
		
		ArrayList<Frame> frame_s = new ArrayList<Frame>(this._frame_s.size());
		
		for (Frame frame : this._frame_s) {
			Frame new_frame = frame.clone();
			frame_s.add(new_frame);
		}
		
		new_anime._frame_s = frame_s;
		
		return new_anime;
	}


	public void set_key_index(int key_index) {
		this._key_index = key_index;
	}

	public int get_key_index() {
		return this._key_index;
	}

	public int get_real_size() {
		return this._real_size;
	}

	public void set_real_size(int _real_size) {
		this._real_size = _real_size;
	}
	
}
