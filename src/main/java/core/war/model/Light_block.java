/*
 * Records one mission tile's grid position and owning side. The tile content is attached
 * afterward.
 */
package core.war.model;

import core.general.gen_model.Dual;
import core.persona.cons.Persona_const.Field_role;
import core.war.cons.Mis_const.TILEMAP_content;

/**
 *	Light mission block: position, side & tile content
 * 
 */
public class Light_block {
	private Dual _ninepos;
	private Field_role _fside;
	
	/**
	 * Null until set_tcontent is called, because the constructor takes only the position and the
	 * side.
	 */
	private TILEMAP_content _tcontent;
	
	public Light_block(Dual ninepos,Field_role fside){
		this._ninepos=ninepos;
		this._fside=fside;
	}
	
	
	public Dual get_ninepos() {return _ninepos;}
	public Field_role get_fside() {return _fside;}
	public TILEMAP_content get_tcontent() {return _tcontent;}


	public void set_ninepos(Dual _ninepos) {this._ninepos = _ninepos;}
	public void set_fside(Field_role _fside) {this._fside = _fside;}
	public void set_tcontent(TILEMAP_content _tcontent) {
		this._tcontent = _tcontent;
	}
}//class
