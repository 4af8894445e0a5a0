/*
 * Integer and byte constants for the image layer: a dense run of image IDs from 0 to 134 with
 * IMG_COUNT one past the last, a NO_IMAGE marker outside that run, a further block of IDs all set
 * to 0, and a few size and flag values. Nothing here is computed. Every value is a compile-time
 * constant, so Java copies it into each class that reads it, and a changed value reaches those
 * classes only when they are recompiled.
 */
package core.anime.cons;

public class Image_Const
{
	/**
	 * Group length of 16, so a group counted from 0 covers indexes 0 to 15.
	 */
	public static final int GROUP_SIZE=16;
	/**
	 * Both start markers are negative bytes, -1 and -2, so neither can equal a byte value from 0
	 * to 127, and they differ from each other. FLAG_IMG_START has the same numeric value as
	 * NO_IMAGE, -1, though one is a byte and the other an int.
	 */
	public static final byte FLAG_IMG_START=-1;
	public static final byte FLAG_CLIP_START=-2;
	/**
	 * These widths match Java's own sizes, Byte.BYTES and Integer.BYTES, so, for example, three
	 * ints span 3 * 4 = 12 bytes and one marker byte spans 1.
	 */
	public static final int SIZE_OF_BYTE=1;
	public static final int SIZE_OF_INT=4;
	
	/**
	 * IDs run from 0 here to 134 at IMGID_ZMI_VAL with no gaps or repeats, and the values are
	 * assigned in the sorted order of the names. To keep both the sort and the dense numbering,
	 * inserting a name in the middle shifts every later ID up by one, and IMG_COUNT with them.
	 */
	public static final int	IMGID_ALFSCN	= 0;
	public static final int	IMGID_AR	= 1;
	public static final int	IMGID_BATNUM	= 2;
	public static final int	IMGID_BRITM	= 3;
	public static final int	IMGID_BUST_FEN	= 4;
	public static final int	IMGID_CH_APC	= 5;
	public static final int	IMGID_CH_BGL	= 6;
	public static final int	IMGID_CH_BGR	= 7;
	public static final int	IMGID_CH_BSP	= 8;
	public static final int	IMGID_CH_CKR	= 9;
	public static final int	IMGID_CH_CLD	= 10;
	public static final int	IMGID_CH_CRE	= 11;
	public static final int	IMGID_CH_CREG	= 12;
	public static final int	IMGID_CH_CRES	= 13;
	public static final int	IMGID_CH_CYW	= 14;
	public static final int	IMGID_CH_FEN	= 15;
	public static final int	IMGID_CH_HISHI	= 16;
	public static final int	IMGID_CH_LDF	= 17;	
	public static final int	IMGID_CH_LUPO	= 18;
	public static final int	IMGID_CH_MFA	= 19;
	public static final int	IMGID_CH_MNE	= 20;	
	public static final int	IMGID_CH_MNE_BANAPL	= 21;	
	public static final int	IMGID_CH_MPC	= 22;
	public static final int	IMGID_CH_NOVA	= 23;
	public static final int	IMGID_CH_OBST	= 24;
	public static final int	IMGID_CH_PAT	= 25;
	public static final int	IMGID_CH_ROQ	= 26;
	public static final int	IMGID_CH_SAR	= 27;
	public static final int	IMGID_CH_SDX	= 28;
	public static final int	IMGID_CH_SPC	= 29;
	public static final int	IMGID_CH_SSP	= 30;
	public static final int	IMGID_CH_SST	= 31;
	public static final int	IMGID_CH_TB	= 32;
	public static final int	IMGID_CH_TCM	= 33;
	public static final int	IMGID_CH_TIELA	= 34;	
	public static final int	IMGID_CH_TYR	= 35;
	public static final int	IMGID_CH_VAL	= 36;
	public static final int	IMGID_CH_WEP	= 37;
	public static final int	IMGID_CH_WIL	= 38;
	public static final int	IMGID_CH_ZMB	= 39;
	public static final int	IMGID_CML	= 40;
	public static final int	IMGID_COMBOX	= 41;
	public static final int	IMGID_COMIC_FENL1S1P1	= 42;
	public static final int	IMGID_COMIC_FENL1S1P2	= 43;
	public static final int	IMGID_COMIC_FENL1S1P3	= 44;
	public static final int	IMGID_COMIC_FENL1S1P4	= 45;	
	public static final int	IMGID_COMIC_FENL1S1P5	= 46;	
	public static final int	IMGID_COMIC_FENL1S1P6	= 47;	
	public static final int	IMGID_COMIC_FENL1S2P1	= 48;	
	public static final int	IMGID_COMIC_FENL1S2P2	= 49;	
	public static final int	IMGID_COMIC_FENL1S2P3	= 50;	
	public static final int	IMGID_COMIC_FENL1S2P4	= 51;	
	public static final int	IMGID_COMIC_VALL1S1P1	= 52;	
	public static final int	IMGID_COMIC_VALL1S1P2	= 53;	
	public static final int	IMGID_COMIC_VALL1S1P3	= 54;	
	public static final int	IMGID_COMIC_VALL1S1P4	= 55;	
	public static final int	IMGID_CWAVT	= 56;
	public static final int	IMGID_CWBT	= 57;
	public static final int	IMGID_DDG	= 58;
	public static final int	IMGID_DLTMAP	= 59;
	public static final int	IMGID_DLTSCN	= 60;
	public static final int	IMGID_EF_BLOD	= 61;
	public static final int	IMGID_EF_EPL	= 62;
	public static final int	IMGID_EF_SCOPE	= 63;
	public static final int	IMGID_EF_SPARK	= 64;
	public static final int	IMGID_EF_SYMBAT	= 65;
	public static final int	IMGID_EF_WP	= 66;
	public static final int	IMGID_EXD	= 67;
	public static final int	IMGID_GEN_CC_DILO	= 68;	
	public static final int	IMGID_GL	= 69;
	public static final int	IMGID_GPR	= 70;
	public static final int	IMGID_HCN	= 71;
	public static final int	IMGID_HG	= 72;
	public static final int	IMGID_HMG	= 73;
	public static final int	IMGID_ICOAVT	= 74;
	public static final int	IMGID_ICO_BOX	= 75;
	public static final int	IMGID_ICO_ITM	= 76;
	public static final int	IMGID_ICO_LGO	= 77;
	public static final int	IMGID_ICO_WP	= 78;
	public static final int	IMGID_ITM_ATK	= 79;
	public static final int	IMGID_ITM_BGR	= 80;
	public static final int	IMGID_ITM_BUF	= 81;
	public static final int	IMGID_ITM_RESTO	= 82;
	public static final int	IMGID_ITM_SUPPLY	= 83;
	public static final int	IMGID_ITM_TUR	= 84;
	public static final int	IMGID_KNF	= 85;
	public static final int	IMGID_LC	= 86;
	public static final int	IMGID_LDF	= 87;
	public static final int	IMGID_LDF_0HEAD_ORI	= 88;	
	public static final int	IMGID_LMG	= 89;
	public static final int	IMGID_LS	= 90;
	public static final int	IMGID_LTR	= 91;
	public static final int	IMGID_MAP_CHM	= 92;
	public static final int	IMGID_MAP_EF	= 93;
	public static final int	IMGID_MNE	= 94;
	public static final int	IMGID_MNE_0ONE_HNTR	= 95;	
	public static final int	IMGID_RBL	= 96;
	public static final int	IMGID_RKL	= 97;
	public static final int	IMGID_ROQ	= 98;
	public static final int	IMGID_ROQ_0BODY_ORI	= 99;	
	public static final int	IMGID_SG	= 100;
	public static final int	IMGID_SIM	= 101;
	public static final int	IMGID_SLD	= 102;
	public static final int	IMGID_SL_FLM_EFT	= 103;
	public static final int	IMGID_SMG	= 104;
	public static final int	IMGID_SNIP_BUIDVAL	= 105;
	public static final int	IMGID_SPC	= 106;
	public static final int	IMGID_SPC_0HEAD_BRN	= 107;	
	public static final int	IMGID_SPR	= 108;
	public static final int	IMGID_SR	= 109;
	public static final int	IMGID_SSP	= 110;
	public static final int	IMGID_SSP_0HEAD_ORI	= 111;	
	public static final int	IMGID_SYMBOL	= 112;
	public static final int	IMGID_TB	= 113;
	public static final int	IMGID_TB_0HEAD_BRN	= 114;	
	public static final int	IMGID_TCM	= 115;
	public static final int	IMGID_TCM_0HEAD_AMY	= 116;	
	public static final int	IMGID_TILE	= 117;
	public static final int	IMGID_TUR	= 118;
	public static final int	IMGID_TUR_0ONE_SNG	= 119;	
	public static final int	IMGID_UI_CC	= 120;
	public static final int	IMGID_UI_CWARS	= 121;
	public static final int	IMGID_UI_CWARS_TEST	= 122;	
	public static final int	IMGID_UI_DIAL	= 123;
	public static final int	IMGID_UI_DILO	= 124;
	public static final int	IMGID_UI_LOADING	= 125;
	public static final int	IMGID_UI_MAP	= 126;
	public static final int	IMGID_UI_TITLE	= 127;
	public static final int	IMGID_UI_VS	= 128;
	public static final int	IMGID_VSLT	= 129;
	public static final int	IMGID_WARBOX	= 130;
	public static final int	IMGID_WP_ITM	= 131;
	public static final int	IMGID_XTP	= 132;
	public static final int	IMGID_ZMI_FEN	= 133;	
	public static final int	IMGID_ZMI_VAL	= 134;
	
	/**
	 * One more than the highest ID: 134 + 1 = 135, so an array of this length has exactly one slot
	 * for each ID from 0 to 134.
	 */
	public static final int	IMG_COUNT	= 135;
	/**
	 * -1 lies below the first ID, 0, so it cannot collide with any ID in the counted run, and the
	 * test id >= 0 && id < IMG_COUNT separates every real ID from it.
	 */
	public static final int NO_IMAGE=-1;
	
	/**
	 * Holds 0, the same value as IMGID_ALFSCN, and lies outside the run counted by IMG_COUNT.
	 */
	public static final int IMGID_UIENTRY=0;
	
	/**
	 * Each of these holds 0 as well, so any table indexed by image ID sends all of them to the
	 * same slot as IMGID_ALFSCN.
	 */
	public static final int IMGID_ACC=0;
	public static final int IMGID_AMMO=0;
	public static final int IMGID_DRUG=0;
	public static final int IMGID_WPICONSML=0;	
	public static final int IMGID_GRENADE=0;
	public static final int IMGID_WPICONBIG=0;
	public static final int IMGID_BLT=0;
	public static final int IMGID_TRAP=0;
	public static final int IMGID_UIMAPS=0;
}
