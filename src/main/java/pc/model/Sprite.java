/*
 * Keeps one shared table of eight affine 3x3 matrices, picked by transform code, that flip or turn
 * a sprite about its origin.
 */
package pc.model;

/**
 * Row-major 3x3 matrices, one per transform code 0..7, as Oni_Graphics.gen_matrix reads them:
 * 1 mirrors x, 2 mirrors y, 3 turns half a turn, and 4..7 swap width and height (4 and 7 mirror
 * across a diagonal, 5 and 6 turn a quarter), as Doll_Pak.get_dis offsets them.
 */
public class Sprite {

	/**
	 * Entries 2 and 5 are 0 in every matrix, so none of them translates.
	 */
	public static final float[][] TRANS_MATRIX = {
		{ 1, 0, 0, 0, 1, 0, 0, 0, 1 },
		{ -1, 0, 0, 0, 1, 0, 0, 0, 1 },
		{ 1, 0, 0, 0, -1, 0, 0, 0, 1 },
		{ -1, 0, 0, 0, -1, 0, 0, 0, 1 },
		{ 0, -1, 0, -1, 0, 0, 0, 0, 1 },
		{ 0, -1, 0, 1, 0, 0, 0, 0, 1 },
		{ 0, 1, 0, -1, 0, 0, 0, 0, 1 },
		{ 0, 1, 0, 1, 0, 0, 0, 0, 1 },
	};
}
