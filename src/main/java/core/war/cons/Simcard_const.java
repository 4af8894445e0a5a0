/*
 * Image ids, per-index offsets and image groups for sim cards, plus SIM_type, where each constant
 * carries a brand id.
 */
package core.war.cons;

import core.general.gen_model.Dual;

public class Simcard_const
{
	public static final int SIM_ON_IMG_ID = 14;				
	public static final int SIM_DISABLE_IMG_ID = 15;

	
	public final static Dual[] OFFSET_S = new Dual[]
	{
		new Dual(),
		new Dual(7,7)
	};
	public final static int[] IMG_GRP_S = new int[]
	{
		101,
		101
	};	
	
	/**
	 * Brand ids differ from ordinals: COMBAT is ordinal 0 but brand 2.
	 */
	public enum SIM_type
	{
		COMBAT(2),
		SHOOT(0),
		SNIPE(1),
		EMPTY(3);

		private int _brand_id;

		SIM_type(int doll_id) 
		{
			_brand_id = doll_id;
		}

		public int get_brand_id() 
		{
			return _brand_id;
		}
	}



}
