/*
 * Declares a plain left/right direction enum with no data or behaviour.
 */
package core.general.cons;

public class Compute_cons {

	public static enum DIR_typ {
		LEFT,
		RIGHT
	}
}
