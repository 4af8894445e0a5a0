/*
 * Holds one touch zone: a Rect, its Ts_const button type and the id given to the constructor, plus
 * an index and a name that only setters fill in.
 */
package core.sys.model;

import core.sys.cons.Ts_const;

import model.anime.Rect;

/**
 * - {@code Ts_butt} - touch zone button  
 *
 */
public class Ts_butt {

	
	/**
	 * The fields are package-private, so classes in core.sys.model can read them without the
	 * getters.
	 */
	Rect _zone;
	Ts_const.BUTT_typ _btype;
	/**
	 * _index stays 0 and _butt_name stays null until their setters are called.
	 */
	int _index;
	int _id;
	String _butt_name;
	
	public Ts_butt(Rect zone, Ts_const.BUTT_typ btype, int butt_id){
		_zone = zone;
		_btype = btype;
		_id = butt_id;
	}
	
	// =========================================================================
	// -- GETTER --
	public Rect get_zone() {
		return _zone;
	}

	public Ts_const.BUTT_typ get_btype() {
		return _btype;
	}

	public int get_index() {
		return _index;
	}

	public int get_id() {
		return _id;
	}
	
	// ----------------
	public String get_butt_name() {
		return _butt_name;
	}

	public void set_butt_name(String _butt_name) {
		this._butt_name = _butt_name;
	}
	public void set_id(int _id) {
		this._id = _id;
	}

	public void set_index(int _index) {
		this._index = _index;
	}

	public void set_zone(Rect _zone) {
		this._zone = _zone;
	}

	public void set_btype(Ts_const.BUTT_typ _btype) {
		this._btype = _btype;
	}

}
