/*
 * Records what one AI actor is doing in a fight: its own id, the ids of its target, grace,
 * aggressor and buddy units, its offense and move decisions, the current combo data and its meta
 * combo type. Targeting works both ways: refresh_actpak and simple_target_update set this pack's
 * target and also write this actor's id as aggressor into the victim's pack. reset_OF_data ends an
 * offense by keeping the combo's meta, dropping the combo data and clearing the offense decision.
 */
package core.AI.gen_model;

import core.AI.cons.AI_cons.AI_MV_deci;
import core.AI.cons.AI_cons.AI_OFS_deci;
import core.persona.cons.Cryspak_const.METACOMBO_typ;
import core.persona.model.Dummy;
import core.war.cons.GM_cons;
import core.war.gen_model.Combo_data;

public class Actpak {

	// INVALID_MID marks an unset id
	private int _actor_id = GM_cons.INVALID_MID;
	private int _target_id = GM_cons.INVALID_MID;
	private int _grace_id = GM_cons.INVALID_MID;
	private int _aggre_id = GM_cons.INVALID_MID;
	private int _boddy_id = GM_cons.INVALID_MID;
	private METACOMBO_typ _current_META = METACOMBO_typ.NONO;
	
	
	private AI_OFS_deci _ofn_deci = AI_OFS_deci.NONO;
	private AI_MV_deci _mv_deci = AI_MV_deci.STAY;

	/**
	 * Null until set_cdata is called. reset_OF_data reads it, so it must be set before that call.
	 */
	private Combo_data _cdata;
	
	//=======================================================================================
	// [ CONSTRUCTOR ]
	//=======================================================================================
	
	public Actpak() {
	}
	
	
	/**
	 * actor must be non-null. A null target leaves the target id at INVALID_MID. Unlike refresh_actpak(),
	 * this does not write the aggressor id on the target.
	 */
	public Actpak(Dummy actor, Dummy target, AI_OFS_deci ofn_deci) {
		_actor_id = actor.get_wpak().get_member_id();
		if(target != null) {
			_target_id = target.get_wpak().get_member_id();
		}else {
			_target_id = GM_cons.INVALID_MID;
		}
		_ofn_deci = ofn_deci;
	}
	
	
	public Combo_data get_cdata() {
		return _cdata;
	}

	public void set_cdata(Combo_data _cdata) {
		this._cdata = _cdata;
	}
	
	private void reset_cdata() {
		this._cdata = null;
	}
	
	public METACOMBO_typ  get_current_META() {
		return _current_META;
	}

	public void set_current_META(METACOMBO_typ  current_META) {
		this._current_META = current_META;
	}
	
	public void reset_META() {
		_current_META = METACOMBO_typ.NONO;
	}
	
	/**
	 * Both branches store deci. A null victim only clears the target id and touches no other pack.
	 * me is read in both branches, so it must be non-null.
	 */
	public void refresh_actpak(Dummy me, Dummy victim, AI_OFS_deci deci) {
		_actor_id = me.get_wpak().get_member_id();
		if(victim == null) {
			_target_id = GM_cons.INVALID_MID;
			_ofn_deci = deci;
		}else {
			set_target_id(victim.get_wpak().get_member_id());
			victim.get_aipk().get_actpak().set_aggre_id(me.get_MEMBER_id());
			_ofn_deci = deci;
		}
	}
	
	
	
	/**
	 * Works like refresh_actpak, but victim must be non-null and the offense decision is left
	 * unchanged.
	 */
	public void simple_target_update(Dummy me, Dummy victim) {
		set_target_id(victim.get_wpak().get_member_id());
		victim.get_aipk().get_actpak().set_aggre_id(me.get_MEMBER_id());
	}
	
	
	
	
	//========================================================
		// [ GETTER ]
	//========================================================
	
	
	public AI_OFS_deci get_OFN_deci() {
		return _ofn_deci;
	}


	public AI_MV_deci get_MV_deci() {
		return _mv_deci;
	}

	
	

	public int get_actor_id() {
		return _actor_id;
	}
	
	public int get_target_id() {
		return _target_id;
	}
	
	public int get_grace_id() {
		return _grace_id;
	}
	
	public int get_aggre_id() {
		return _aggre_id;
	}
	
	public int get_boddy_id() {
		return _boddy_id;
	}
	
	
	

	//========================================================
		// [ SETTER ]
	//========================================================
	


	public void set_aggre_id(int aggre_id) {
		_aggre_id = aggre_id;
	}
	
	public void set_boddy_id(int boddy_id) {
		_boddy_id = boddy_id;
	}
	
	public void set_grace_id(int grace_id) {
		_grace_id = grace_id;
	}
	
	public void set_actor_id(int actor_id) {
		_actor_id = actor_id;
	}


	public void set_target_id(int target_id) {
		_target_id = target_id;
	}
	
	
	public void set_OFN_deci(AI_OFS_deci ofn_deci) {
		_ofn_deci = ofn_deci;
	}
	
	
	public void set_MV_deci(AI_MV_deci mv_deci) {
		_mv_deci = mv_deci;
	}
	
	
	//========================================================
		// [ RESET ]
	//========================================================
	
	public void reset_target_id() {
		 _target_id = GM_cons.INVALID_MID;
	}
	
	public void reset_aggre_id() {
		 _aggre_id = GM_cons.INVALID_MID;
	}
	
	public void reset_boddy_id() {
		 _boddy_id = GM_cons.INVALID_MID;
	}
	
	public void reset_OFFENSE_deci() {
		_ofn_deci = AI_OFS_deci.NONO;
	}
	
	
	/**
	 * Sets NONO, while a new Actpak starts at STAY.
	 */
	public void reset_MV_deci() {
		_mv_deci = AI_MV_deci.NONO;
	}
	
	
	/**
	 * Order matters here: the meta is read from _cdata before reset_cdata nulls it. The call
	 * therefore throws if no combo data is set, and a second call in a row throws too.
	 */
	public void reset_OF_data() {
		set_current_META(_cdata.get_meta());
		reset_cdata();
		reset_OFFENSE_deci();
	}
	
	

	
	/**
	 * Returns the offense decision followed by " @ ", for example "NONO @ ".
	 */
	public String debug_war() {
		String msg = "";
		msg+=_ofn_deci+" @ ";
		return msg;
	}
	
	
	
}
