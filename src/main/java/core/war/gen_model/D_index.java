/*
 * Packs a battle member id and its side into one signed int, so one value can serve as a Dummy
 * table key and be sorted. For example, mid 3 on FOE becomes -(3+1) = -4; get_mid gives abs(-4)-1
 * = 3, and get_fside sees -4 <= 0 and returns FOE.
 */
package core.war.gen_model;

import core.persona.cons.Persona_const.Field_role;
import core.persona.model.Dummy;

/**
 * 	Battle Dummy table's index: member id + 1, negated for FOE side.
 * 
 * */
public class D_index implements Comparable<D_index> {

	
	private int _index;
		
	public D_index(int mid, Field_role fside){
		// The +1 keeps mid 0 away from zero, so negation still marks FOE; every side other than
		// FOE keeps the positive value.
		_index=mid+1;
		switch(fside){
		default: break;
		case FOE: 
			this._index=this._index*-1; 
			break;
		}
	}
	public D_index(Dummy dummy){
		this(dummy.get_MEMBER_id(),dummy.get_fside());
	}
	
	
	public int get_mid(){return abs(this._index)-1; } 
	public int get_din(){return this._index;}
	public void set_index(int index){this._index=index;}
	
	public Field_role get_fside(){
		if(this._index>0) return Field_role.OWN;
		else return Field_role.FOE; 
	}
	
	/**
	 * Absolute value of an int
	 * @param value
	 * @return
	 */
	private int abs(int value){
		if (value > 0) return value;
		else return value*-1;
	}
	
	@Override
	public int compareTo(D_index another) {
		// The subtraction orders FOE indexes, which are negative, before OWN ones.
		return this._index - another.get_din();
	}
	
	
}
