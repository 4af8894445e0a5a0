/*
 * Describes one combo: an Id_pak with its store id and cid, an ordered list of CUTPAD_TYP entries
 * as its schema, an AI marker and a meta type. The first constructor fills the ids and schema and
 * sets the marker and meta type to NONO values. The second keeps only an AI marker. The id
 * accessors all delegate to _combo_info.
 */
package core.persona.gen_model;

import core.AI.cons.AI_cons;
import core.CC.cons.Cutpad_Const;
import core.general.gen_model.Id_pak;
import core.persona.cons.Cryspak_const;

import java.util.ArrayList;

public class Combo_pak {
	private Id_pak _combo_info;

	private ArrayList<Cutpad_Const.CUTPAD_TYP> _schema;
	private AI_cons.AI_marker _ai_marker;
	private Cryspak_const.METACOMBO_typ _meta_typ;

	public Combo_pak(int store_id, int crys_pak_id,
			ArrayList<Cutpad_Const.CUTPAD_TYP> schema) {
		_combo_info = new Id_pak();
		set_STORE_id(store_id);
		set_cid(crys_pak_id);
		_schema = schema;
		
		_ai_marker = AI_cons.AI_marker.NONO_MARKER;
		_meta_typ = Cryspak_const.METACOMBO_typ.NONO;
	}

	/**
	 * Leaves _combo_info and _schema null, so the id getters and setters, set_combo_info, toString
	 * and get_combo_size throw NullPointerException on objects built here.
	 */
	public Combo_pak(AI_cons.AI_marker ai_marker){
		_combo_info = null;
		_ai_marker = ai_marker;
		_meta_typ = Cryspak_const.METACOMBO_typ.NONO;
	}
	
	public ArrayList<Cutpad_Const.CUTPAD_TYP> get_schema() {
		return _schema;
	}

	public int get_STORE_id() {
		return _combo_info.get_STORE();
	}

	public int get_cid() {
		return _combo_info.get_self_id();
	}
	
	public int get_combo_size() {
		// Size of the schema list as it is now; the list is the caller's own, so edits made
		// outside show up here.
		return _schema.size();
	}

	public AI_cons.AI_marker get_ai_marker() {
		return _ai_marker;
	}

	public Cryspak_const.METACOMBO_typ get_meta_typ() {
		return _meta_typ;
	}
	
	public Id_pak get_combo_info(){
		return _combo_info;
	}
	
	public void set_meta_typ(Cryspak_const.METACOMBO_typ _meta_typ) {
		this._meta_typ = _meta_typ;
	}
	
	public void set_schema(ArrayList<Cutpad_Const.CUTPAD_TYP> _schema) {
		this._schema = _schema;
	}

	public void set_STORE_id(int store_id) {
		this._combo_info.set_STORE(store_id);
	}

	public void set_cid(int crys_id) {
		this._combo_info.set_self_id(crys_id);
	}
	
	public void set_ai_marker(AI_cons.AI_marker _ai_marker) {
		this._ai_marker = _ai_marker;
	}
	
	@Override public String toString() {
		return "store:" + this.get_STORE_id() + " crys_id:" + this.get_cid();		
	}

	public void set_combo_info(int STORE_id, int cid) {
		// remember always to activate this one !!!!
		set_STORE_id(STORE_id);
		// Writes both ids into the existing Id_pak; it never creates a new one.
		set_cid(cid);
	}
}
