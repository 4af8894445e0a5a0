package core.sys.cons;

/**
 * Contains exclusively <b><i>intrinsic settings</i></b> of the game, if any 
 *
 */
public class Game_const_THE_ONE {
	
	// =========================================================================
	// ATTRIBUTES CONST //
	// =========================================================================
	
	
	// time offset
	public static final int EXTRA_CHRONO = 400; // (milli)
	
	// ECHO
	public static final boolean LUPO_ECHO_NORM = true;
	/**
	 * These are compile-time constants, so classes using them must be recompiled after a change.
	 */
	public static final boolean LUPO_ECHO_ERR = true;
	public static final boolean ECHO_IMG_RAM = false;
	
}
