/*
 * Menu item with the same key-to-target lookup as MenuElement but no image; MenuItem's parent
 * field points to one of these.
 */
package core.menu.model;

public class MenuFrame extends MenuItem
{
	public int[] _act_key_s;
	private int[] _target_s;
	
	public MenuFrame(int id, boolean visible, byte type, int[] associate_s, int[]key_s, int[]targ_s)
	{
		super(id, visible, type);
		
		set_associate_s(associate_s);
		_act_key_s=key_s; 
		_target_s=targ_s;
	}
	
//monolitone, pas recursive
	public int getTargetByKeyVal(int val)
	{
		int index=indexOfActionKey(val);
		if(index>-1)
		{
			// Relies on the target array being at least as long as the key array.
			return _target_s[index];
		}
		return -1;
	}
	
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
	
}
