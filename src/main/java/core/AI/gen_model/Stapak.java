/*
 * Bundles a CW_fact, CW_act and CW_state triple with an optional text tag, and each of these can
 * be replaced through its setter. toString prints the triple as F=...; A=...; S=...; and leaves
 * the tag out.
 */
package core.AI.gen_model;

import core.persona.cons.Persona_const.CW_act;
import core.persona.cons.Persona_const.CW_fact;
import core.persona.cons.Persona_const.CW_state;

public class Stapak {

	
	private CW_fact _fact;
	private CW_state _state;
	private CW_act _act;
	
	/**
	 * Null until set_tag is called, since the constructor does not set it.
	 */
	private String _tag;
	
	
	//=============================================================================================
		// [ CONSTRUCTOR ] 
	//=============================================================================================
	
	public Stapak(CW_fact fact, CW_act act, CW_state state) {
		this._fact = fact;
		this._act = act;
		this._state = state;
		set_state(state);
	}
	
	
	
	//=============================================================================================
		// [ GETTER ] 
	//=============================================================================================

	public CW_fact get_fact() {
		return _fact;
	}


	public CW_state get_state() {
		return _state;
	}


	public CW_act get_act() {
		return _act;
	}
	
	//=============================================================================================
		// [ SETTER ] 
	//=============================================================================================

	public void set_fact(CW_fact fact) {
		this._fact = fact;
	}
	
	
	public void set_act(CW_act act) {
		this._act = act;
	}
	
	
	public void set_state(CW_state state) {
		this._state = state;
	}
	
	
	
	public String get_tag() {
		return _tag;
	}

	
	
	//=============================================================================================
		// [ UTIL ] 
	//=============================================================================================

	
	public String toString() {
		String msg = "";
		msg += "F="+_fact+"; ";
		msg += "A="+_act+"; ";
		msg += "S="+_state+";";
		return msg;
	}



	public void set_tag(String tag) {
		this._tag = tag;
	}
	
	
	
}
