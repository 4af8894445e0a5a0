/*
 * Global game constants: default screen size, sentinel and message codes, resource and state
 * indices, fade limits, and enums for block kinds, game phases and storage kinds.
 */
package core.war.cons;

public class GM_cons
{	
	public final static int DFT_SCREEN_W = 480;
	public final static int DFT_SCREEN_H = 800;
	public final static int DFT_WAR_DUMMY_MV_DIS = 2;
	public final static int DFT_NINE_LIMIT = 6;
	public final static int DFT_DUMMY_HP_MARKR = -8;
	/**
	 * Negative like the other markers here, so it stays apart from the zero-based DFT_LEAD_MID.
	 */
	public final static int INVALID_MID =-64;
	public final static int DFT_LEAD_MID = 0;
	public final static int DFT_TUTORIAL_START_INDEX = 1;

	public final static int MSG_LOAD_START = -1;
	public static final int MSG_MIS_LOAD_DONE = 4;
	public final static int	MARKER_FREE_TO_SHOOT = -16;

	public final static String MISS_S_FILE_NAME = "alpha_final_miss_s";
	public final static String CWARS_TITLE_FILE_NAME = "CW_title";

	public final static int CWAR_START_INDEX = 0;
	public final static int CREDITS_INDEX = 1;

	/**
	 * These int state codes are independent of GAME_sta, whose ordinals run from 0 to 4 in
	 * declaration order.
	 */
	public static final int STA_CWARS_TITLE = 2;
	public static final int STA_MISSION = 3;
	public static final int STA_CREDITS = 4;

	public static final int RES_INDEX_ONIPUNKS = 0 ;
	public static final int RES_INDEX_TITLE = 1 ;
	public static final int RES_INDEX_MAINMENU = 2 ;
	public static final int RES_INDEX_CREDITS = 3 ;

	public static final int ALPHA_SKIP = 20;
	/**
	 * 255 is the top value of an 8-bit alpha channel.
	 */
	public static final int MAX_COLOR_ALPHA = 255;

    public GM_cons(){}

	public enum BLOCK_typ
	{
		DUMMY_TYP,
		OBSTACLE_TYP
	}
	public enum GAME_sta
	{
		CWARS_TITLE,
		MISSION_SELECT,
		CHARA_SELECT,
		GAMING,
		LOADING
	}
	public enum STO_typ
	{
		ITEM_STO,
		OBST_STO,
		MC_STO,
		NONO
	}
}
