/*
 * Bundles a button's type, touch Rect, draw position and two Summon images, one for the normal
 * state and one for the selected state. The flag set by set_is_select decides which Summon
 * get_summ returns. compareTo sorts buttons by draw position, x first and then y.
 */
package core.sys.model;

import core.CC.cons.Button_Const;
import core.anime.model.Summon;
import core.general.gen_model.Dual;

import model.anime.Rect;

/**
 * - {@code Oni_Button} - brand new(ish) way of implementing buttons 
 *
 */
public class Oni_Button implements Comparable<Oni_Button>{

	// -- PRIVATE zone --
	private Button_Const.BUTT_data _type; // button type
	private Summon _std_summ; // unchanged state
	private Summon _select_summ; // when selected
	private Rect _rect; // touch zone
	/**
	 * Starts false, so a new button shows its standard Summon.
	 */
	private boolean _is_select;
	private Dual _draw_pos;
	/**
	 * Stays 0 until set_ax_ID is called.
	 */
	private int _ax_ID;
	
	// -- CONSTRUCTOR --
	public Oni_Button(Button_Const.BUTT_data type, Summon std_summ, Summon select_summ, Rect rect, Dual pos){
		_type = type;
		_std_summ = std_summ;
		_select_summ = select_summ;
		_rect = rect;
		// A null position becomes a new Dual, so compareTo never meets a null position coming from
		// the constructor.
		if (pos == null) {
			_draw_pos = new Dual();
		}else{
			_draw_pos = pos;
		}
	}
	
	// -- GETTER (and setters) --
	public boolean is_select() {
		return _is_select;
	}
	public void set_is_select(boolean b) {
		this._is_select = b;
	}
	
	public Summon get_summ() {
		// Example: after set_is_select(true) this returns the selected Summon; after
		// set_is_select(false), the standard one.
		if (_is_select) {
			return _select_summ;
		}
		return _std_summ;
	}
	
	public Summon get_select_summ() {
		return _select_summ;
	}
	public Rect get_rect() {
		return _rect;
	}
	public Button_Const.BUTT_data get_type() {
		return _type;
	}
	public Dual get_draw_pos() {
		return _draw_pos;
	}
	public int get_ax_ID() {
		return _ax_ID;
	}
	public void set_ax_ID(int _ax_ID) {
		this._ax_ID = _ax_ID;
	}
	public void set_type(Button_Const.BUTT_data _type) {
		this._type = _type;
	}
	public void set_draw_pos(Dual dual) {
		this._draw_pos = dual;
	}
	
	@Override 
	public String toString(){
		return _type.name()+" "+_is_select; 
	}

	@Override
	public int compareTo(Oni_Button another) {
		// Negative when this button lies left of the other: an x of 10 against 30 gives -20. When
		// x is equal, y decides, so (5,2) against (5,7) gives -5.
		int val = _draw_pos.get_x()-another.get_draw_pos().get_x();
		if (val == 0){
			val = _draw_pos.get_y()-another.get_draw_pos().get_y();
		}
		return val;
	}

	public void set_rect(Rect rect) {
		this._rect = rect;
	}
	
}
