/*
 * Holds fixed ids, display names and numeric limits for dyno objects, and Dyno_compo with its
 * SOLO, LEAD and PART values.
 */
package core.new_item.cons;

public class Dyno_const {

	/*----------------oubstcal----------------*/
	public static final int	IO_DYNO_OBST_OILBR		=0;
	/*----------------mine----------------*/
	public static final int IO_DYNO_MINE_HUNTER  	=1;
	/*----------------name*----------------*/
	public static final String INVALID_NAME_DYNO	="INVALID_DYNO_NAME";
	public static final String NAME_DYNO_OBST_OILBR	="OIL_BARREL";
	public static final String NAME_DYNO_MINE_HUNTER="HUNTER";

	/*----------------Practical Canon----------------*/
	public static final int	MPC_SURF				=4;
	public static final int	MC_CHARGE_MAX			=140;
	public static final int	MC_USAGE_MAX			=2;
	
	public static enum Dyno_compo{
		SOLO,
		LEAD,
		PART,
	}
}
