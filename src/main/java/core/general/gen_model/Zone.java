/*
 * Pairs a Dual position with a Dual size and prints the size as x*y; both are stored by reference,
 * so outside changes to them show here.
 */
package core.general.gen_model;

public class Zone {

	
	private Dual _pos;
	
	private Dual _size;
	
	public Zone(Dual pos, Dual size){
		this._pos = pos;
		this._size = size;
	}

	public Dual get_pos() {
		return _pos;
	}

	public Dual get_size() {
		return _size;
	}

	public void set_pos(Dual _pos) {
		this._pos = _pos;
	}

	public void set_size(Dual _size) {
		this._size = _size;
	}
	
	public String toString(){
		String s = "";
		s += "pos=" + this._pos.toString() + "; size=" + this._size.toString_size();
		return s;
	}
	

}
