package core.war.model;

import constants.Pos_const.NINE_GRID;

import core.general.gen_model.Dual;
import core.persona.cons.Persona_const.Field_role;
import core.war.cons.GM_cons;
import core.war.cons.War_const;
import core.war.cons.War_const.LIT_typ;

/**
 * 	Class for block landscape design, adding landscape info for each grid;
 * */
public class Block implements Comparable<Block>{
	/**
	 * NINE_GRID value of the block;
	 * FSIDE is the owner of block;
	 */
	private NINE_GRID _ninesome=null;
	private Field_role _fside=Field_role.NEUTRE;
	/**
	 * Occupation and reservation are separate flags. Neither is tied to the member id, so each
	 * must be kept in step by its caller.
	 */
	private boolean _occupying=false;
	
	private boolean _reservated=false;
	
	/**
	 *  Grid image id, looked up from _fside & _lit_typ
	 */
	private int _fimg_id=-32;
	/**
	 * _fimg_id stays -32 until set_fside, set_lit_TYP or reset_lit_TYP runs, because the
	 * constructor does not compute it.
	 */
	private LIT_typ _lit_typ=LIT_typ.NORM;

	private Dual _spe_ninepos=null;
	/**
	 * INVALID_MID marks "no member". check_self_empty and reset_SUB rely on this same value.
	 */
	private int _member_id=GM_cons.INVALID_MID;
	private int _sub_MID=GM_cons.INVALID_MID;
	private Field_role _member_fside=Field_role.NEUTRE;
	
	public Block(NINE_GRID nine,Dual spe_ninepos){
		this._ninesome=nine;
		this._spe_ninepos=spe_ninepos;
	}
	
	/**
	 * Getter & Setter 
	 */
	public NINE_GRID get_ninesome(){return this._ninesome;}
	public Field_role get_fside(){return this._fside;}
	public boolean check_occupying(){return this._occupying;}
	public int get_fimg_id(){return this._fimg_id;}
	public LIT_typ get_lit_TYP(){return this._lit_typ;}
	public Dual get_spe_ninepos(){return this._spe_ninepos;}
	public int get_mid(){return this._member_id;}
	public Field_role get_member_fside(){return this._member_fside;}
	public int get_sub_MID(){return this._sub_MID;}
	public boolean check_reservation(){return this._reservated;}
	
	public void active_occupying(){
		this._occupying=true;
	}
	
	public void active_reservation(){this._reservated=true;}
	public void shut_occupying(){this._occupying=false;}
	public void shut_reservation(){this._reservated=false;}
	public void set_sub_MID(int _sub_MID) {this._sub_MID=_sub_MID;}
	
	public void set_member_fside(Field_role _member_fside) {
		this._member_fside = _member_fside;
	}
	public void set_ninesome(NINE_GRID _ninesome) {
		this._ninesome = _ninesome;
	}
	public void set_member_id(int _member_id) {
		this._member_id = _member_id;
	}
	public void set_fside(Field_role fside){
		this._fside=fside;
		this.update_img_id();
	}
	
	public void set_lit_TYP(LIT_typ bstate){
		this._lit_typ=bstate;
		this.update_img_id();
	}
	
	public void reset_lit_TYP(){
		// this will reset to BASIC for current lit status
		this._lit_typ=LIT_typ.NORM;
		this.update_img_id();
		}
	/**
	 * Void sub-MID;
	 */
	public void reset_SUB(){
		this._sub_MID=GM_cons.INVALID_MID;
	}
	/**
	 * Return TRUE if this block is empty
	 * @return
	 */
	public boolean check_self_empty(){
		// Only the member id decides emptiness. The occupying flag is not consulted.
		if(this._member_id==GM_cons.INVALID_MID) return true;
		return false;
	}
	
	/**
	 * Return a certain debug conditions for any block; 
	 */
	public String debug(){
		String s = "";
		s += "F:"+this._fside+",";
		s += "MF:"+this._member_fside+",";
		s += "MID:"+this._member_id;
		return s;
	}
	
	@Override
	public String toString(){
		String s = "";
		s += this._ninesome + "; ";
		s += "ocu:"+this._occupying+"; ";
		s += "FS=" + this._fside + "; ";
		s += "B=" + this._lit_typ;
		return s;
	}
	/**
	 * Update img ID from FSIDE & LIT_TYP; 
	 */
	public void update_img_id(){
		// TREE_GRID_IMG_ID needs an array for every Field_role the block can take, with one entry
		// per LIT_typ value. Reordering LIT_typ changes which image each state picks, because it
		// indexes by ordinal.
		int[] img_index_s = War_const.TREE_GRID_IMG_ID.get(this._fside);
		this._fimg_id=img_index_s[this._lit_typ.ordinal()];
	}
	
	@Override
	public int compareTo(Block another) {
		// Orders by the x and then the y of the NINE_GRID position, ignoring _spe_ninepos. Both
		// blocks need a non-null ninesome.
		Dual fst_ninepos = this.get_ninesome().get_nine_pos();
		Dual snd_ninepos = another.get_ninesome().get_nine_pos();
		if(fst_ninepos.get_x()>snd_ninepos.get_x()) return 1;
		else if(fst_ninepos.get_x()<snd_ninepos.get_x()) return -1;
		else if(fst_ninepos.get_y()>snd_ninepos.get_y()) return 1;
		else if(fst_ninepos.get_y()<snd_ninepos.get_y()) return -1;
		else return 0;
	}
	
}//class
