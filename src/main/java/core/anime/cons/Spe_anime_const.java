/*
 * Shared static final Id_pak triples for special animations, plus three plain index numbers. Every
 * triple has 2 as its middle number. Most begin with 37 and differ only in the third number; the
 * rest begin with 52, 82, 54 or 95.
 */
package core.anime.cons;

import core.general.gen_model.Id_pak;

// 特殊anime ID.
public class Spe_anime_const
{
	// 召唤的入场、离场动画.
	public static final Id_pak SUMM_IN=new Id_pak(37, 2, 37), SUMM_OUT=new Id_pak(37, 2, 38);
	
	// 任务失败或胜利的昏迷动画、终止态.
	public static final Id_pak WAR_MIS_FIN=new Id_pak(37, 2, 27);
	/**
	 * Three consecutive ints, 254 to 256, kept as plain numbers rather than Id_pak triples.
	 */
	public static final int VICTORY_ONIR_INDEX=254, DEFEAT_ONIR_INDEX=255, TIMEUP_ONIR_INDEX=256;
	public static final Id_pak WRD_SML_KO=new Id_pak(37, 2, 39);
	
	// 主角const.
	public static final Id_pak ANIME_COMBO_NAME=new Id_pak(37, 2, 19);
	public static final Id_pak ANIME_BLOCK=new Id_pak(37, 2, 20), ANIME_DODGE=new Id_pak(37, 2, 21), ANIME_TARG_DOWN=new Id_pak(37, 2, 22), ANIME_CRITICAL=new Id_pak(37, 2, 24);
	public static final Id_pak ANIME_CENTRI_LINE=new Id_pak(37, 2, 26), ANIME_PHASE_FLY=new Id_pak(37, 2, 28), ANIME_PHASE_FOE=new Id_pak(37, 2, 29);
	
	public static final Id_pak ANIME_DGI_DCR=new Id_pak(37, 2, 30), ANIME_WRD_SML_CRT=new Id_pak(37, 2, 40), ANIME_WRD_SML_DEF_UP=new Id_pak(37, 2, 41),
			ANIME_WRD_SML_ATK_UP=new Id_pak(37, 2, 42), ANIME_WRD_SML_STM_DW=new Id_pak(37, 2, 43), ANIME_DGI_ICR=new Id_pak(37, 2, 46);
	
	/**
	 * From here on the triples leave the 37 series and use other first numbers, while still
	 * keeping 2 in the middle.
	 */
	public static final Id_pak ANIME_CLN_APPEAR=new Id_pak(52, 2, 8);
	public static final Id_pak ANIME_SIM=new Id_pak(82, 2, 0), ANIME_AVT_NORM=new Id_pak(82, 2, 3), ANIME_AVT_HLT=new Id_pak(82, 2, 4);
	
	public static final Id_pak ANIME_SPK_DRG=new Id_pak(54, 2, 17);
	public static final Id_pak ANIME_SYM_PLY_OCP=new Id_pak(95, 2, 2), ANIME_SYM_FOE_OCP=new Id_pak(95, 2, 3);
}
