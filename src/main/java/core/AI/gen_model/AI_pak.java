/*
 * Holds one unit's AI settings: its type, basic mood, field of view, the two HP_estim detection
 * levels for friends and hostiles, and an optional Micro. It owns an Actpak, created new in the
 * constructor. Actpak.refresh_actpak and simple_target_update reach this Actpak through another
 * unit's get_aipk().get_actpak() to write the aggressor id.
 */
package core.AI.gen_model;

import core.AI.cons.AI_cons.AI_mood;
import core.AI.cons.AI_cons.AI_typ;
import core.AI.cons.AI_cons.HP_estim;

public class AI_pak {

	private Actpak _actpak;
	
	private AI_typ _AI_typ;
	private AI_mood _basic_mood;
	
	private int _field_view;
	private HP_estim _detec_min_friend;
	private HP_estim _detec_min_hostile;
	private Micro _micro;
	
	
	
	//=======================================================================================
		// [ CONSTRUCTOR ]
	//=======================================================================================
	
	public AI_pak(AI_typ aityp) {
		_AI_typ = aityp;
		_actpak = new Actpak();
	}
	

	
	
	//=======================================================================================
		// [ GETTER ]
	//=======================================================================================
	
	
	
	public AI_typ get_AI_typ() {
		return _AI_typ;
	}


	public AI_mood get_basic_mood() {
		return _basic_mood;
	}

	
	public int get_field_view() {
		return _field_view;
	}


	public HP_estim get_detec_min_friend() {
		return _detec_min_friend;
	}


	public HP_estim get_detec_min_hostile() {
		return _detec_min_hostile;
	}
	public Actpak get_actpak() {
		return _actpak;
	}

	

	public Micro get_micro() {
		return _micro;
	}

	
	
	//=======================================================================================
		// [ SETTER ]
	//=======================================================================================
	
	
	

	public void set_micro(Micro _micro) {
		this._micro = _micro;
	}



	public void set_AI_typ(AI_typ _AI_typ) {
		this._AI_typ = _AI_typ;
	}



	public void set_basic_mood(AI_mood _basic_mood) {
		this._basic_mood = _basic_mood;
	}


	public void set_field_view(int _field_view) {
		this._field_view = _field_view;
	}


	public void set_detec_min_friend(HP_estim _detec_min_friend) {
		this._detec_min_friend = _detec_min_friend;
	}


	public void set_detec_min_hostile(HP_estim _detec_min_hostile) {
		this._detec_min_hostile = _detec_min_hostile;
	}
	
	
	//=======================================================================================
		// [ ACTION ]
	//=======================================================================================
	
	
	public void destroy_actpak() {
		_actpak = null;
	}
	
}
