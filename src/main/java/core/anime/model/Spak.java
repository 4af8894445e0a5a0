/*
 * Plain value record of an index, a byte type and an int argument, exposed as public fields.
 */
package core.anime.model;

public class Spak
{
	public int		_index;
	public byte		_type;
	public int		_arg;
	
	public Spak(int index, byte type, int arg )
	{
		_index = index;
		_type = type;
		_arg = arg;
	}
	
	public String toString()
	{
		String val = "";
		val += "index: "+_index;
		val += " type: "+_type;
		val += " arg: "+_arg;
				
		return val;
	}
}
