package core.anime.cons;

import core.general.gen_model.Dual;

/*
 * This class provide constants used in rendering layer.
 */
public class Render_const
{
	// doll categories of a rendered instance.
	public static int NO_DOLL=-1;
	/**
	 * These are not final. FRAG and ANIME equal the ordinals of FRAG_DOLL and ANIME_DOLL.
	 */
	public static int FRAG=0;
	public static int ANIME=1;

	public static enum CONVERT_FRAG_typ {
		FRAG_SOLO,
		DPAK_SOLO
	}
	
	public static enum DOLL_typ {
		FRAG_DOLL,
		ANIME_DOLL
	}
	
	public static enum RENDER_cmd {
		GATHER_STORE,
		GATHER_PART,
		GATHER_BRAND
	}

	/**
	 * -128 is Byte.MIN_VALUE, so it still fits in a byte.
	 */
	public static int NO_ANIME_ID=-128;
	public static int NO_START_INDEX=-4;

	public static Dual CSOS_POS_FROM_EDITOR=new Dual(80, 100);
}
