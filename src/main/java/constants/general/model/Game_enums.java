/*
 * Declares a two-valued enum that callers use to choose the sign applied to a second operand.
 */
package constants.general.model;

public class Game_enums {

	/**
	 * NORM adds the second operand, NEGA subtracts it.
	 */
	public static enum COM_typ {
		NORM,
		NEGA
	}
}
