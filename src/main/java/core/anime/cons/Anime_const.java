/*
 * Holds the integer keys that name animations, plus a few enums and preset key lists built from
 * them, with one int-to-enum lookup as the only logic. Suite keys run from 0 to 77, weapon stage
 * keys from 0 to 191 in blocks of eight, and character keys from 0 to 6, so a bare number does not
 * say which set it comes from. The ANIME_TYPE_* values and ANIME_typ carry that choice. The static
 * lists pair each key with INVALID_STORE_ID and a 0 or 1, the same values as ANIME_TYPE_SUITE and
 * ANIME_TYPE_STG, and every caller shares them.
 */
package core.anime.cons;

import core.general.gen_model.Id_pak;

import java.util.ArrayList;

/**
 * Every member is a static constant or a nested enum, so the class holds no instance state and is
 * read only through its names.
 */
public class Anime_const
{
	//suite index
	public static final int SUITE_ETC_THROW_VERT = 0;
	/**
	 * Suite keys from 0 through 77 each appear once with no gaps, so a table indexed by them needs
	 * SUITE_CC_MEGA_BOOM + 1 = 78 slots, and a new key past 77 raises that bound.
	 */
	public static final int SUITE_ETC_THROW_ANTI_CI = 1;

	public static final int SUITE_ETC_AIR_OMEGA = 2;
	public static final int SUITE_ETC_AIR_CHUTE = 3;

	public static final int SUITE_ETC_GR_CRAWL = 4;
	public static final int SUITE_ETC_GR_LAIN = 5;
	/**
	 * The four lain keys at 10 to 13 sit exactly 4 above their crawl counterparts at 6 to 9, e.g.
	 * SUITE_ETC_DROP_CRAWL 6 and SUITE_ETC_DROP_LAIN 10. The plain ground pair at 4 and 5 and the
	 * getup pair at 24 and 25 are adjacent instead.
	 */
	public static final int SUITE_ETC_DROP_CRAWL = 6;
	public static final int SUITE_ETC_LANDING_CRAWL = 7;
	public static final int SUITE_ETC_GR_LEAP_CRAWL_OMEGA = 8;
	public static final int SUITE_ETC_GR_LEAP_CRAWL_V = 9;

	public static final int SUITE_ETC_DROP_LAIN = 10;
	public static final int SUITE_ETC_LANDING_LAIN = 11;
	public static final int SUITE_ETC_GR_LEAP_LAIN_OMEGA = 12;
	public static final int SUITE_ETC_GR_LEAP_LAIN_V = 13;

	public static final int SUITE_ETC_WALL_LEAP_CI = 14;
	public static final int SUITE_ETC_WALL_LEAP_CI_MID = 15;

    /**
     * 1 of key, for touched up
     */
	public static final int SUITE_ETC_TOUCHED_UP = 16;

    /**
     * 2 of key, for touched down
     */
	public static final int SUITE_ETC_TOUCHED_DW = 17;

	public static final int SUITE_ETC_BE_CNTED = 18;

	public static final int SUITE_ETC_BLK = 19;

	/**
	 * Dodge in and out are adjacent, 20 and 21, with out one above in.
	 */
	public static final int SUITE_ETC_DODGE_IN = 20;
	public static final int SUITE_ETC_DODGE_OUT = 21;

    /**
     * 1 of key, for restore up
     */
	public static final int SUITE_ETC_RESTORE_UP = 22;

    /**
     * 2 of key, for restore down
     */
	public static final int SUITE_ETC_RESTORE_DW = 23;

    //getup keys
	public static final int SUITE_ETC_GETUP_CRAWL = 24;
	public static final int SUITE_ETC_GETUP_LAIN = 25;

	//dead poses
	public static final int SUITE_ETC_DEAD_BITEN = 26;
	/**
	 * Dead keys fill 26 through 30 with no gap. SUITE_ETC_DEAD_BITEN and SUITE_ETC_DEAD_THROW are
	 * the only two the preset lists below use.
	 */
	public static final int SUITE_ETC_DEAD_THROW = 27;
	public static final int SUITE_ETC_DEAD_ARMBRK = 28;
	public static final int SUITE_ETC_DEAD_LEGBRK = 29;
	public static final int SUITE_ETC_DEAD_HEADSHOT = 30;


    /**
     * The ground escape jump is 31 but the air one is 54, so the two are not reachable from each
     * other by a fixed offset.
     */
    public static final int SUITE_ETC_ESCAPE_JUMP_GR = 31;
    public static final int SUITE_ETC_STDB = 32;

	/**
	 * The DF and CC item keys are far apart: drug is 33 here and 70 below, mine is 34 here and 75
	 * below.
	 */
	public static final int SUITE_ITM_DRUG_DF = 33;

	public static final int SUITE_ITM_MINE_DF = 34;

	/**
	 * Each start key is followed by its end key one above it: 35 to 36, and 37 to 38.
	 */
	public static final int SUITE_ETC_DGO = 35;
	public static final int SUITE_ETC_DGO_END = 36;

	public static final int SUITE_ETC_DBACK = 37;
	public static final int SUITE_ETC_DBACK_END = 38;

	/**
	 * The run keys 39 to 44 have no gaps.
	 */
	public static final int SUITE_ETC_RUN_BLK = 39;
	public static final int SUITE_ETC_RUN_PRE = 40;
	public static final int SUITE_ETC_RUN = 41;
	public static final int SUITE_ETC_RUN_UP = 42;
	public static final int SUITE_ETC_RUN_DW = 43;
	public static final int SUITE_ETC_RUN_BRAKE = 44;

	/**
	 * Each special run key is its plain one plus 5, e.g. SUITE_ETC_RUN 41 and SUITE_ETC_RUN_SPE
	 * 46. SUITE_ETC_RUN_BLK 39 has no special counterpart, so the special set starts at 45.
	 */
	public static final int SUITE_ETC_RUN_PRE_SPE = 45;
	public static final int SUITE_ETC_RUN_SPE = 46;
	public static final int SUITE_ETC_RUN_UP_SPE = 47;
	public static final int SUITE_ETC_RUN_DW_SPE = 48;
	public static final int SUITE_ETC_RUN_BRAKE_SPE = 49;


	public static final int SUITE_ETC_PROVOK = 50;
	public static final int SUITE_ETC_VICT = 51;
	public static final int SUITE_ETC_STDB_CC = 52;
	public static final int SUITE_ETC_WITDR = 53;
	public static final int SUITE_ETC_ESCAPE_JUMP_AIR = 54;

	//cc suite keys
	public static final int SUITE_CC_BURST = 55;
	/**
	 * The CC keys fill 55 through 77 and continue the same numbering as the keys above, so they
	 * cannot collide with them.
	 */
	public static final int SUITE_CC_CNT = 56;
	public static final int SUITE_CC_CNT_RUB = 57;
	public static final int SUITE_CC_KICKOUT = 58;
	public static final int SUITE_CC_KICKOUT_SPE = 59;
	public static final int SUITE_CC_GR_ATK = 60;
	public static final int SUITE_CC_GR_END = 61;
	public static final int SUITE_CC_GR_PRE = 62;


	/**
	 * Each punch key is its melee key plus 3, e.g. alpha 63 to 66 and gamma 65 to 68.
	 */
	public static final int SUITE_CC_MELEE_ALPHA = 63;
	public static final int SUITE_CC_MELEE_BETA = 64;
	public static final int SUITE_CC_MELEE_GAMMA = 65;
	public static final int SUITE_CC_PUNCH_ALPHA = 66;
	public static final int SUITE_CC_PUNCH_BETA = 67;
	public static final int SUITE_CC_PUNCH_GAMMA = 68;

	public static final int SUITE_CC_TAC_JUMP = 69;

	public static final int SUITE_ITM_DRUG_CC = 70;
	public static final int SUITE_ITM_GND_DIS = 71;
	public static final int SUITE_ITM_GND_CC = 72;
	public static final int SUITE_ITM_GND_CC_NG = 73;
	public static final int SUITE_ITM_GND_CC_SPE = 74;
	public static final int SUITE_ITM_MINE_CC = 75;
	public static final int SUITE_ITM_MINE_CC_SPE = 76;

	public static final int SUITE_CC_MEGA_BOOM  = 77;

	/**
	 * Equals the offset of every *_PRE key inside its eight-value block below.
	 */
	public static final int PRE_STG_INDEX = 0;
	/**
	 * Stage keys come in 24 blocks of eight consecutive values, each starting at a multiple of 8.
	 * Inside a block the offsets are PRE 0, STG 1, RL 2, HSTR 3, CHR 4, STG_BIG 5, HSTR_BIG 6 and
	 * WEAKEN 7. The blocks are not declared in numeric order but together cover 0 to 191 once.
	 * Example: the HG block starts at 48, so STG_HG_HSTR is 48 + 3 = 51, and 51 / 8 = 6 and 51 % 8
	 * = 3 recover the block and the offset.
	 */
	public static final int STG_SMG_PRE = 16;
	public static final int STG_SMG_STG = 17;
	public static final int STG_SMG_RL = 18;
	public static final int STG_SMG_HSTR = 19;
	public static final int STG_SMG_CHR = 20;
	public static final int STG_SMG_STG_BIG = 21;
	public static final int STG_SMG_HSTR_BIG = 22;
	public static final int STG_SMG_WEAKEN = 23;

	public static final int STG_CML_PRE = 176;
	public static final int STG_CML_STG = 177;
	public static final int STG_CML_RL = 178;
	public static final int STG_CML_HSTR = 179;
	public static final int STG_CML_CHR = 180;
	public static final int STG_CML_STG_BIG = 181;
	public static final int STG_CML_HSTR_BIG= 182;
	public static final int STG_CML_WEAKEN= 183;

	public static final int STG_SPR_PRE = 184;
	public static final int STG_SPR_STG = 185;
	public static final int STG_SPR_RL = 186;
	public static final int STG_SPR_HSTR = 187;
	public static final int STG_SPR_CHR = 188;
	public static final int STG_SPR_STG_BIG = 189;
	public static final int STG_SPR_HSTR_BIG= 190;
	public static final int STG_SPR_WEAKEN= 191;

	public static final int STG_SR_PRE = 88;
	public static final int STG_SR_STG = 89;
	public static final int STG_SR_RL = 90;
	public static final int STG_SR_HSTR = 91;
	public static final int STG_SR_CHR = 92;
	public static final int STG_SR_STG_BIG = 93;
	public static final int STG_SR_HSTR_BIG= 94;
	public static final int STG_SR_WEAKEN= 95;

	public static final int STG_AR_PRE = 24;
	public static final int STG_AR_STG = 25;
	public static final int STG_AR_RL = 26;
	public static final int STG_AR_HSTR = 27;
	public static final int STG_AR_CHR = 28;
	public static final int STG_AR_STG_BIG = 29;
	public static final int STG_AR_HSTR_BIG= 30;
	public static final int STG_AR_WEAKEN= 31;

	public static final int STG_SSR_PRE = 168;
	public static final int STG_SSR_STG = 169;
	public static final int STG_SSR_RL = 170;
	public static final int STG_SSR_HSTR = 171;
	public static final int STG_SSR_CHR = 172;
	public static final int STG_SSR_STG_BIG = 173;
	public static final int STG_SSR_HSTR_BIG= 174;
	public static final int STG_SSR_WEAKEN= 175;

	public static final int STG_DDG_PRE = 40;
	public static final int STG_DDG_STG = 41;
	public static final int STG_DDG_RL = 42;
	public static final int STG_DDG_HSTR = 43;
	public static final int STG_DDG_CHR = 44;
	public static final int STG_DDG_STG_BIG = 45;
	public static final int STG_DDG_HSTR_BIG= 46;
	public static final int STG_DDG_WEAKEN= 47;

	/**
	 * This block starts at 0, so STG_BHD_PRE shares the value 0 with SUITE_ETC_THROW_VERT,
	 * CM_STAND and ANIME_TYPE_SUITE. Only the type that goes with it tells them apart.
	 */
	public static final int STG_BHD_PRE = 0;
	public static final int STG_BHD_STG = 1;
	public static final int STG_BHD_RL = 2;
	public static final int STG_BHD_HSTR = 3;
	public static final int STG_BHD_CHR = 4;
	public static final int STG_BHD_STG_BIG = 5;
	public static final int STG_BHD_HSTR_BIG= 6;
	public static final int STG_BHD_WEAKEN= 7;

	public static final int STG_EXD_PRE = 160;
	public static final int STG_EXD_STG = 161;
	public static final int STG_EXD_RL = 162;
	public static final int STG_EXD_HSTR = 163;
	public static final int STG_EXD_CHR = 164;
	public static final int STG_EXD_STG_BIG = 165;
	public static final int STG_EXD_HSTR_BIG= 166;
	public static final int STG_EXD_WEAKEN= 167;

	public static final int STG_SLD_PRE = 136;
	public static final int STG_SLD_STG = 137;
	public static final int STG_SLD_RL = 138;
	public static final int STG_SLD_HSTR = 139;
	public static final int STG_SLD_CHR = 140;
	public static final int STG_SLD_STG_BIG = 141;
	public static final int STG_SLD_HSTR_BIG= 142;
	public static final int STG_SLD_WEAKEN= 143;

	public static final int STG_KNF_PRE = 144;
	public static final int STG_KNF_STG = 145;
	public static final int STG_KNF_RL = 146;
	public static final int STG_KNF_HSTR = 147;
	public static final int STG_KNF_CHR = 148;
	public static final int STG_KNF_STG_BIG = 149;
	public static final int STG_KNF_HSTR_BIG= 150;
	public static final int STG_KNF_WEAKEN= 151;

	public static final int STG_HG_PRE = 48;
	public static final int STG_HG_STG = 49;
	public static final int STG_HG_RL = 50;
	public static final int STG_HG_HSTR = 51;
	public static final int STG_HG_CHR = 52;
	public static final int STG_HG_STG_BIG = 53;
	public static final int STG_HG_HSTR_BIG= 54;
	public static final int STG_HG_WEAKEN= 55;

	public static final int STG_HCN_PRE = 56;
	public static final int STG_HCN_STG = 57;
	public static final int STG_HCN_RL = 58;
	public static final int STG_HCN_HSTR = 59;
	public static final int STG_HCN_CHR = 60;
	public static final int STG_HCN_STG_BIG = 61;
	public static final int STG_HCN_HSTR_BIG= 62;
	public static final int STG_HCN_WEAKEN= 63;

	public static final int STG_CN_PRE = 96;
	public static final int STG_CN_STG = 97;
	public static final int STG_CN_RL = 98;
	public static final int STG_CN_HSTR = 99;
	public static final int STG_CN_CHR = 100;
	public static final int STG_CN_STG_BIG = 101;
	public static final int STG_CN_HSTR_BIG= 102;
	public static final int STG_CN_WEAKEN= 103;

	public static final int STG_HMG_PRE = 8;
	public static final int STG_HMG_STG = 9;
	public static final int STG_HMG_RL = 10;
	public static final int STG_HMG_HSTR = 11;
	public static final int STG_HMG_CHR = 12;
	public static final int STG_HMG_STG_BIG = 13;
	public static final int STG_HMG_HSTR_BIG= 14;
	public static final int STG_HMG_WEAKEN= 15;

	public static final int STG_LMG_PRE = 72;
	public static final int STG_LMG_STG = 73;
	public static final int STG_LMG_RL = 74;
	public static final int STG_LMG_HSTR = 75;
	public static final int STG_LMG_CHR = 76;
	public static final int STG_LMG_STG_BIG = 77;
	public static final int STG_LMG_HSTR_BIG= 78;
	public static final int STG_LMG_WEAKEN= 79;

	public static final int STG_GL_PRE = 80;
	public static final int STG_GL_STG = 81;
	public static final int STG_GL_RL = 82;
	public static final int STG_GL_HSTR = 83;
	public static final int STG_GL_CHR = 84;
	public static final int STG_GL_STG_BIG = 85;
	public static final int STG_GL_HSTR_BIG= 86;
	public static final int STG_GL_WEAKEN= 87;

	public static final int STG_RBL_PRE = 104;
	public static final int STG_RBL_STG = 105;
	public static final int STG_RBL_RL = 106;
	public static final int STG_RBL_HSTR = 107;
	public static final int STG_RBL_CHR = 108;
	public static final int STG_RBL_STG_BIG = 109;
	public static final int STG_RBL_HSTR_BIG= 110;
	public static final int STG_RBL_WEAKEN= 111;

	public static final int STG_RKL_PRE = 112;
	public static final int STG_RKL_STG = 113;
	public static final int STG_RKL_RL = 114;
	public static final int STG_RKL_HSTR = 115;
	public static final int STG_RKL_CHR = 116;
	public static final int STG_RKL_STG_BIG = 117;
	public static final int STG_RKL_HSTR_BIG= 118;
	public static final int STG_RKL_WEAKEN= 119;

	public static final int STG_SL_PRE = 120;
	public static final int STG_SL_STG = 121;
	public static final int STG_SL_RL = 122;
	public static final int STG_SL_HSTR = 123;
	public static final int STG_SL_CHR = 124;
	public static final int STG_SL_STG_BIG = 125;
	public static final int STG_SL_HSTR_BIG= 126;
	public static final int STG_SL_WEAKEN= 127;

	public static final int STG_MSL_PRE = 152;
	public static final int STG_MSL_STG = 153;
	public static final int STG_MSL_RL = 154;
	public static final int STG_MSL_HSTR = 155;
	public static final int STG_MSL_CHR = 156;
	public static final int STG_MSL_STG_BIG = 157;
	public static final int STG_MSL_HSTR_BIG= 158;
	public static final int STG_MSL_WEAKEN= 159;

	public static final int STG_LS_PRE = 32;
	public static final int STG_LS_STG = 33;
	public static final int STG_LS_RL = 34;
	public static final int STG_LS_HSTR = 35;
	public static final int STG_LS_CHR = 36;
	public static final int STG_LS_STG_BIG = 37;
	public static final int STG_LS_HSTR_BIG= 38;
	public static final int STG_LS_WEAKEN= 39;

	public static final int STG_SG_PRE = 64;
	public static final int STG_SG_STG = 65;
	public static final int STG_SG_RL = 66;
	public static final int STG_SG_HSTR = 67;
	public static final int STG_SG_CHR = 68;
	public static final int STG_SG_STG_BIG = 69;
	public static final int STG_SG_HSTR_BIG= 70;
	public static final int STG_SG_WEAKEN= 71;

	public static final int STG_LC_PRE = 128;
	public static final int STG_LC_STG = 129;
	public static final int STG_LC_RL = 130;
	public static final int STG_LC_HSTR = 131;
	public static final int STG_LC_CHR = 132;
	public static final int STG_LC_STG_BIG = 133;
	public static final int STG_LC_HSTR_BIG= 134;
	public static final int STG_LC_WEAKEN= 135;


	//char anime key
	public static final int CM_STAND = 0;
	/**
	 * The values 0 to 6 follow the declaration order of CM_ANIME, so CM_ANIME.values()[CM_LEFT] is
	 * MV_LEFT at ordinal 3.
	 */
	public static final int CM_UP = 1;
	public static final int CM_DOWN = 2;
	public static final int CM_LEFT = 3;
	public static final int CM_RIGHT = 4;
	public static final int CM_END = 5;
	public static final int CM_DEAD = 6;

	/**
	 * It is negative, while every key defined in this class is zero or above, so it cannot equal
	 * any of them. It is the first constructor argument of every preset list entry below.
	 */
	public static final int INVALID_STORE_ID = -16;

    /**
     * The values 0 to 3 match the ordinals of ANIME_typ and the cases of ANIME_typ.get_ENUM.
     */
    public static final int ANIME_TYPE_SUITE = 0;
    public static final int ANIME_TYPE_STG = 1;
    public static final int ANIME_TYPE_SPECIAL = 2;
    public static final int ANIME_TYPE_CHESSMAN = 3;


    public enum ANIME_tag
    {
        CC,
        GEN,
        DEF,
        STG,
        SUITE_18
    }
    /**
     * Its order is what lets the CM_* ints above serve as ordinals.
     */
    public enum CM_ANIME {STAND, MV_UP, MV_DOWN, MV_LEFT, MV_RIGHT, END, DEAD}
    public enum SUB_DUMMY_tag {MINE_TAG, TURRET_TAG, OBST_TAG}

    public static enum ANIME_typ {SUITE, STG, SPECIAL, CHESSMAN;
        /**
         * Switches on the ANIME_TYPE_* constants, so get_ENUM(1) returns STG and get_ENUM(3)
         * returns CHESSMAN.
         */
        public static ANIME_typ get_ENUM(int type_id)
        {
            switch(type_id)
            {
                case ANIME_TYPE_SUITE: return SUITE;
                case ANIME_TYPE_STG: return STG;
                case ANIME_TYPE_SPECIAL: return SPECIAL;
                case ANIME_TYPE_CHESSMAN: return CHESSMAN;

                // Any other int, such as 4 or -1, yields null, so a caller must check for null
                // before it switches on or dereferences the result.
                default: return null;
            }
        }
    }

    //special anime vals
    public static final int SPE_NOVA_PRECISION = 4;
    /**
     * The Nova values are 1 to 4 and the Fen values 80 to 82, and they overlap other sets. For
     * example 80 is also STG_GL_PRE and 2 is SUITE_ETC_AIR_OMEGA.
     */
    public static final int SPE_NOVA_TWIT_PRE = 1;
    public static final int SPE_NOVA_TWIT = 2;
    public static final int SPE_NOVA_TWIT_END = 3;

    public static final int SPE_FEN_HAPPY_TOY = 80;
    public static final int SPE_FEN_MIRAGE = 81;
    public static final int SPE_FEN_SEARCH = 82;

    /**
     * The double-brace form makes an anonymous ArrayList subclass and fills it once, when the
     * class is initialised, in the order of the add calls. final fixes only the reference, so an
     * add or remove by any caller changes the one shared list that every other user reads. Each
     * entry passes 0, the value of ANIME_TYPE_SUITE, with a suite key.
     */
    public static final ArrayList<Id_pak> GEN_SUITE_S = new ArrayList<>(){{
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ETC_STDB_CC) );
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ETC_DGO) );
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ETC_DGO_END) );
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ETC_DBACK) );
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ETC_DBACK_END) );
    }};

	/**
	 * Holds the same two keys as OBST_SUITE_S, but the two are separate list objects, so changing
	 * one does not change the other.
	 */
	public static final ArrayList<Id_pak> MINE_SUITE_S = new ArrayList<>(){{
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ETC_STDB_CC) );
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ETC_DEAD_BITEN) );
	}};

	public static final ArrayList<Id_pak> OBST_SUITE_S = new ArrayList<>(){{
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ETC_STDB_CC) );
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ETC_DEAD_BITEN) );
	}};

    /**
     * Holds four suite keys: the standby key 52, the CC key 77 and the two dead keys 26 and 27.
     */
    public static final ArrayList<Id_pak> MC_SUITE_S = new ArrayList<>(){{
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ETC_STDB_CC) );
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_CC_MEGA_BOOM) );
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ETC_DEAD_BITEN) );
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ETC_DEAD_THROW) );
	}};

	/**
	 * Both entries are CC item keys, 70 and 75, not the DF item keys 33 and 34.
	 */
	public static final ArrayList<Id_pak> HERO_SUITE_S = new ArrayList<>(){{
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ITM_DRUG_CC) );
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ITM_MINE_CC) );
	}};

	/**
	 * Entries pass 1, the value of ANIME_TYPE_STG, with HG stage keys added in the order 50, 51,
	 * 48, 49. Position 0 is therefore RL, not PRE, for code that reads this list by index.
	 */
	public static final ArrayList<Id_pak> STG_SUITE_S = new ArrayList<>(){{
		add( new Id_pak(INVALID_STORE_ID, 1, STG_HG_RL) );
		add( new Id_pak(INVALID_STORE_ID, 1, STG_HG_HSTR) );
		add( new Id_pak(INVALID_STORE_ID, 1, STG_HG_PRE) );
		add( new Id_pak(INVALID_STORE_ID, 1, STG_HG_STG) );
	}};

	/**
	 * A separate list holding only the HG PRE 48 and STG 49 keys. These two also appear in
	 * STG_SUITE_S, but changes to one list do not reach the other.
	 */
	public static final ArrayList<Id_pak> STG_SUITE_HG = new ArrayList<>(){{
		add( new Id_pak(INVALID_STORE_ID, 1, STG_HG_PRE) );
		add( new Id_pak(INVALID_STORE_ID, 1, STG_HG_STG) );
	}};

    /**
     * A one-entry list with only the AR block's PRE key, 24.
     */
    public static final ArrayList<Id_pak> STG_SUITE_AR = new ArrayList<>(){{
    add( new Id_pak(INVALID_STORE_ID, 1, STG_AR_PRE) );
	}};

    /**
     * A one-entry list with only the SR block's PRE key, 88.
     */
    public static final ArrayList<Id_pak> STG_SUITE_SR = new ArrayList<>(){{
    add( new Id_pak(INVALID_STORE_ID, 1, STG_SR_PRE) );}};

	/**
	 * Six suite keys in this order: touched 16 and 17, restore 22 and 23, then dead 26 and 27.
	 */
	public static final ArrayList<Id_pak> DEF_SUITE_S = new ArrayList<>(){{
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ETC_TOUCHED_UP) );
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ETC_TOUCHED_DW) );
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ETC_RESTORE_UP) );
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ETC_RESTORE_DW) );
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ETC_DEAD_BITEN) );
		add( new Id_pak(INVALID_STORE_ID, 0, SUITE_ETC_DEAD_THROW) );
	}};
}
