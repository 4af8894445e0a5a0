/*
 * Holds fixed layout data for a character selection screen: slot indices, pixel positions and
 * spacings, label strings and small id tables. All of it is static, so other classes read it
 * without making an instance.
 */
package core.war.cons;

import core.general.gen_model.Dual;

import java.util.TreeMap;

public class Chara_Sele_Const
{
	public Chara_Sele_Const()
	{}
		
	public final static int INDEX_BUST = 1;
	public final static int INDEX_CHAR_NAME = 3;
	/**
	 * If each of the seven STR_ATTR_NAME_S labels takes one slot from here, they fill 11 to 17 and
	 * end just before INDEX_ATTR_VALUE_START.
	 */
	public final static int INDEX_ATTR_NAME_START = 11;
	public final static int INDEX_ATTR_VALUE_START = 18;
	/**
	 * In the same way, the five STR_SUB_TITLE_S labels span 33 to 37, which leaves 38 for
	 * INDEX_TITLE.
	 */
	public final static int INDEX_SUB_TITLE_START = 33;
	public final static int INDEX_TITLE = 38;
	public static final int INDEX_WP1 = 25;
	public static final int INDEX_WP2	= 26;
	public static final int INDEX_ACC1	= 27;
	public static final int INDEX_ACC2	= 28;
	public static final int INDEX_ACC3	= 29;
	public static final int INDEX_ITEM1	= 30;
	public static final int INDEX_ITEM2	= 31;
	public static final int INDEX_ITEM3	= 32;
	
	
	public static final int	POS_AVT_X	= 370;
	public static final int	POS_AVT_Y	= 12;
	public static final int	SP_AVAT	= 88;

	public final static Dual POS_CARD = new Dual(60,285);
	public final static int SP_CARD = 40;
	public final static Dual POS_CHARA_SUMM = new Dual(13,4);
	public final static String [] STR_ATTR_NAME_S = {"HP","ATK","DEF","SHT","SPD","SKL","LV"};
	public final static String [] STR_SUB_TITLE_S = {"STATUS","WEAPON","EQUIPMENT","ITEM","SUPPORT"};
	public final static String STR_TITLE = "YOUR HERO";



	public static final int SUMM_SCALE_FAC = 3;	
	public static final int[] AVT_BRAND_ID_S = new int[] {0,1};
	public static final int[] SEL_DUMMY_ID_S = new int[] {1};

	/**
	 * Filled by a double-brace initializer when the class loads; get returns null for any key
	 * other than 1 and 2.
	 */
	public static final TreeMap<Integer,Integer> TREE_BUST_ID = new TreeMap<Integer, Integer>()
	{{
		put(1,0);
		put(2,1);
	}};
	
		
}
