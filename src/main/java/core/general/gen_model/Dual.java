/*
 * Holds a mutable pair of int values, read as a point, a size, or a counter x against a limit y,
 * with dist and gen_pos fields carried alongside. Constructors and clone copy only x and y, and
 * compareTo orders pairs by x and then by y.
 */
package core.general.gen_model;

/**
 * This class is used for represent any X-Y 2-D array.
 */
public class Dual implements Comparable<Dual> {

	
	//below are custom attributes for particular type of info
	private int _dist;
	/**
	 * Neither this nor _dist is copied by the copy constructor or by clone, so both start at 0 in
	 * any new Dual.
	 */
	private int _gen_pos;

	private int _x;
	private int _y;

	public Dual() {
		this._x = 0;
		this._y = 0;
	}

	public Dual(int spx, int spy) {

		this._x = spx;
		this._y = spy;
	}

	public Dual(Dual posi) {

		this._x = posi.get_x();
		this._y = posi.get_y();
	}

	public Dual(float[] pts) {
		// Casting truncates toward zero, so 2.9 becomes 2 and -1.5 becomes -1; only the first two
		// entries of the array are read.
		this._x = (int) pts[0];
		this._y = (int) pts[1];
	}

	public Dual(float x, float y) {

		this._x = (int) x;
		this._y = (int) y;
	}

	public Dual(Dual inte, Dual dis) {
		this._x = inte.get_x() + dis.get_x();
		this._y = inte.get_y() + dis.get_y();
	}

	public void incre_x(int v) {
		this._x += v;
	}
	
	public void decre_x(int value){
		// At 0 this returns early even for a negative value; otherwise a result below zero clamps
		// to 0, e.g. 3 minus 5 gives 0.
		if(this._x == 0){
			return;
		}
		this._x -= value;
		if(this._x < 0){
			this._x = 0;
		}
	}
	
	public boolean check_runout(){
		if(this._x == 0){
			return true;
		}
		return false;
	}
	
	public boolean check_lastone(){
		// Also true for a negative x, not only for 0 or 1.
		if(this._x < 2){
			return true;
		}
		return false;
	}

	public void incre_y(int v) {
		this._y += v;
	}

	public int get_x() {
		return _x;
	}

	public int get_y() {
		return _y;
	}

	public void set_x(int _x) {
		this._x = _x;
	}

	public void set_y(int _y) {
		this._y = _y;
	}

	/**
	 * Overloads rather than overrides Object.equals, so hashed or list lookups that call
	 * equals(Object) still compare identity.
	 */
	public boolean equals(Dual two) {
		if (this._x == two.get_x() && this._y == two.get_y()) {
			return true;
		}
		return false;
	}

	public String toString() {
		return "(" + _x + "," + _y + ")";
	}

	public String toString_size() {
		return this._x + "*" + this._y;
	}

	public Dual clone() {
		return new Dual(this._x, this._y);
	}

	public int get_dist() {
		return _dist;
	}

	public int get_gen_pos() {
		return _gen_pos;
	}

	public void set_dist(int _dist) {
		this._dist = _dist;
	}

	public void set_gen_pos(int _gen_pos) {
		this._gen_pos = _gen_pos;
	}
	public void set_gen_pos(Dual one){
		this._gen_pos = one.get_gen_pos();
	}

	public int get_ORI_H() {
		return this._y;
	}

	public int get_ORI_W() {
		return this._x;
	}

	public void incre_XY(int incX, int incY) {
		this._x += incX;
		this._y += incY;
	}

	public boolean check_full() {
		if (this._x == this._y) {
			return true;
		}
		return false;
	}

	public void reset_self() {
		this._x = 0;
	}

	public boolean check_OVER() {
		// With check_full this treats y as a cap on x, e.g. 5/5 is full and 6/5 is over.
		if (this._x > this._y) {
			return true;
		}
		return false;
	}

	public boolean check_full_or_over() {
		if (!check_full() && !check_OVER()) {
			return false;
		}
		return true;
	}

	public boolean self_checking_IDEN(int out_x, int out_y) {
		if (this._x == out_x && this._y == out_y) {
			return true;
		}
		return false;
	}

	public String debug_HP() {
		return this._x + "/"+this._y;
	}

	/**
	 * Orders by X first, then by Y.
	 * 
	 */
	@Override
	public int compareTo(Dual another) {
		if (get_x() == another.get_x()) {
			// then compare the y positions
			if (get_y() > another.get_y()) {
				return 1;
			} else if (get_y() < another.get_y()) {
				return -1;
			} else {
				return 0;
			}
		} else { 
			if (get_x() > another.get_x()){
				return 1;
			}else{
				return -1;
			}
		}

	}

}
