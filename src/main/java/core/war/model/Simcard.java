/*
 * Holds one card's id, type, brand id and cost, plus UI state: draw position, hit rectangle,
 * summon, enabled flag and selected flag. Cards start disabled and unselected. Callers switch them
 * with set_enable, active_selected and shut_selected.
 */
package core.war.model;

import core.anime.model.Summon;
import core.general.gen_model.Dual;
import core.war.cons.Simcard_const.SIM_type;

import model.anime.Rect;

/**
 * 	Simcard class
 * 
 */
public class Simcard {
	/**
	 * The summon, draw position and rect stay null until their setters run, so readers must expect
	 * null before setup.
	 */
	private Summon _summon;
	private Dual _draw_pos;
	private Rect _rect;
	private SIM_type _type;
	private int _cost;
	private int _brand_id;
	private int _DID_id;
	private boolean _is_selected=false;
	private boolean _enable;
		
	/**
	 * card_id is kept as the DID that get_DID returns and that toString prints.
	 */
	public Simcard(int card_id,SIM_type _type,int brand_id,
			int cost){
		this._DID_id=card_id;
		this._type=_type;
		this._cost=cost;
		this._brand_id=brand_id;
		// start with disable status
		this._enable=false;
	}

	
	// getter
	public int get_cost() {return _cost;}
	public Dual get_draw_pos(){return this._draw_pos;}
	public Rect get_rect(){return this._rect;}
	public Summon get_summon(){return this._summon;}
	public SIM_type get_type() {return _type;}
	public int get_brand_id() {return _brand_id;}
	public int get_DID() {return _DID_id;}
	public boolean check_selected(){return this._is_selected;}
	public boolean is_enable() {return _enable;}
	
	// setter
	public void set_cost(int _cost) {this._cost = _cost;}
	public void set_draw_pos(Dual _draw_pos) {this._draw_pos=_draw_pos;}
	public void set_summon(Summon _summon) {this._summon = _summon;}
	public void set_type(SIM_type _type) {this._type = _type;}
	public void set_rect(Rect rect) {this._rect=rect;}
	
	public void set_enable(boolean _enable) {this._enable=_enable;}
	public void shut_selected(){this._is_selected=false;}
	public void active_selected(){this._is_selected=true;}
	
	@Override
	public String toString(){
		String s = "";
		s += "Card ID="+this._DID_id;
		return s;
	}
}
