/*
 * Holds only static constants and enums; of the enums, BERZ_micro alone carries data, which is a
 * slot index for each value.
 */
package core.AI.cons;

/**
 * Berserk and micro-action constants of the AI.
 */
public class Micro_cons {

	/**
	 * The move cooldown is cut into this many parts to give the lambda limit.
	 */
	public static final int LAMBDA_DFT_PORTION = 3;

	/**
	 * Berserk state; the index is the slot in War_pak's berserk list, TOTAL the slot count.
	 */
	public static enum BERZ_micro {
		OFF(0),
		ON(1),
		TOTAL(2);

		/**
		 * Set once by the constructor; TOTAL's 2 equals the count of the real states before it.
		 */
		private int _index;

		BERZ_micro(int index) {
			_index = index;
		}

		public int get_index() {
			return _index;
		}
	}

	public static enum MICRO_typ {
		NONO
	}

	public static enum MICRO_act {
		MOV,
		LOCK,
		ATK
	}
}
