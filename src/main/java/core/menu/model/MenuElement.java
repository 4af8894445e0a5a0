/*
 * Menu element that places a Frag image at x,y and holds parallel key and target arrays, so a
 * pressed key value maps to the target id at the same index.
 */
package core.menu.model;

import core.anime.model.Frag;
import core.general.gen_model.Dual;

public class MenuElement extends MenuItem
{
	//_act_key_s.length == _target_s.length --> évite bug.
	public int[] _target_s, _act_key_s;  
	private Frag _frag;
	
	public MenuElement(int id, boolean visible, byte type, int img_group_id, int img_id, int x, int y, 
						byte trans, int[] associate_s, int[] key_s, int[]targ_s)
	{
		super(id, visible, type);
		
		_frag=new Frag(img_group_id, img_id, new Dual(x,y), trans);
		
		set_associate_s(associate_s);
		
		_act_key_s=key_s; 
		_target_s=targ_s;
	}
	
	public int get_target(int index)
	{
		if(_target_s==null)return -1;
		// A null array or an index past the end gives -1; a negative index throws.
		if(index>=_target_s.length) return -1;
		return _target_s[index];
	}
//monolitone, pas recursive
	public int getTargetByKeyVal(int val)
	{
		// Returns the target for the first matching key, or -1 when no key matches; a target array
		// shorter than the key array can throw here.
		int index=indexOfActionKey(val);
		if(index>-1)
		{
			return _target_s[index];
		}
		return -1;
	}
	
	/**
	 * Linear scan; with duplicate keys the first index wins.
	 */
	private int indexOfActionKey(int val)
	{
		if(_act_key_s!=null)
		{
			int length= _act_key_s.length;
			for(int i=0;i<length;i++)
			{
				if(val==_act_key_s[i])return i;
			}
		} else 	{return -1;}
		
		return -1;
	}
	
//	GETTER/SETTER
	public void set_actionKeys(int[] _actionKeys) {		this._act_key_s = _actionKeys;	}
	public void set_targets(int[] targets) {		this._target_s = targets;	}
	
	public Frag get_frag() {		return _frag;	}	
	
	@Override
	public String toString()
	{
		String val="";
		// Example output: "grp_id:2 id:7 x:10 y:40".
		val+="grp_id:"+_frag.get_FUS_id(); val+=" id:"+_frag.get_IMG_id(); val+=" x:"+_frag.get_abs_x();  val+=" y:"+_frag.get_abs_y();
		return val;
	}
	
}
