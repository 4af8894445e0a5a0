/*
 * Fixed KO offset pair: x of -18 and y of 9.
 */
package core.anime.cons;

public class OFS_const
{
	public static final int	KO_X=-18;
	public static final int	KO_Y=9;
}
