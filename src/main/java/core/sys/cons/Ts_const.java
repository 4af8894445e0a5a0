package core.sys.cons;

import core.general.gen_model.Dual;

public class Ts_const {

	// =========================================================================
	// ATTRIBUTES //
	// =========================================================================

	// -- TS zones and other TS related stats
	
	// basic zone 
	public static int [] PAUSE_TS_ZONE = {0,0,200,200};
	/**
	 * PAUSE_TS_ZONE above is not final, so any class can replace its values at runtime.
	 */
	public static final Dual PAUSE_POS = new Dual(0,0);
	public static final int PAUSE_BOX_SIDE = 100;
	public static final Dual RETURN_POS = new Dual(380,700);

	// -- BUTTONS
	public enum BUTT_typ{
		/**
		 * Declaration order fixes each ordinal(); inserting a constant shifts the ordinals of the
		 * ones after it.
		 */
		PAUSE,
		RETURN_MAIN,
		RESUME,
		FAST_ITEM,
		CREDITS, 
		MISSION;
	}
	
	// -- fast item 
	public static final Dual ITEM_1_POS = new Dual (0,550);
	/**
	 * Fast item slots step 100 down in y from 550; with 70-unit boxes this leaves a 30-unit gap
	 * between slots.
	 */
	public static final Dual ITEM_2_POS = new Dual (0,650);
	public static final Dual ITEM_3_POS = new Dual (0,750);
	public static final int ITEM_UNIV_SIDE = 70; // size of item TS box 
	
	// -- credits
	public static final Dual CREDITS_POS = new Dual (0,610);
	public static final int CREDITS_SIDE = 120; // size of credit TS box
	public static final int CREDITS_ID = 0;
	
	// -- mission box 
	public static final Dual TRAINEE_POS = new Dual (317,65);
	public static final Dual MIS_BAR_SIZE = new Dual(96, 670);
	public static final Dual BOOM_POS = new Dual (202,65);
	public static final Dual ONESHOT_POS = new Dual (88,65);
	public static final int MIS_SIDE = 100; // side of mission icon 
	
	/**
	 * Not final either, so its four values can be changed at runtime like PAUSE_TS_ZONE.
	 */
	public static int [] ITEM_ONE_ZONE = {40,80,600,560}; 
	
}
