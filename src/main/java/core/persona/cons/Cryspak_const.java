/*
 * Holds the shared constants for crystal packs. Int combo IDs are grouped by character or weapon
 * prefix, and the IDs restart at 0 in each group. Fixed Combo_data lists are built from those IDs,
 * and icon ids and the enums for impact, cuts, endings, enemy response, attack type and combo
 * level and type complete the set. COMBO_typ ties each single-combo kind to a METACOMBO_typ. Each
 * list is filled by an instance initializer in an anonymous ArrayList subclass when the class
 * loads.
 */
package core.persona.cons;

import core.war.gen_model.Combo_data;

import java.util.ArrayList;

/**
 *      -=[ CRYSTAL PAK CONSTANT POOL ]=-
 * 
 */
public class Cryspak_const {
	
	/**
	 * The FEN group runs densely from 0 to 20, and each value is unique within the group.
	 */
	public static final int CID_FEN_ART_XYLOGRAPHY   =   0;
	public static final int CID_FEN_DENTAL_DRILL       =   1;
	public static final int CID_FEN_HERCU_BOULAN     =   2;
	public static final int CID_FEN_PARA_DIE                 =   3;
	public static final int CID_FEN_PUNCH_BETA         =   4;
	public static final int CID_FEN_PUNCH_ALPHA       =   5;
	public static final int CID_FEN_PUNCH_GAMMA      =   6;
	public static final int CID_FEN_TBF_HONOR            =   7;
	public static final int CID_FEN_MELEE_ALPHA         =   8;
	public static final int CID_FEN_MELEE_BETA           =   9;
	public static final int CID_FEN_SOUL_MAG_ULTRA  =  10;
	public static final int CID_FEN_BUTCHER                   = 11;
	public static final int CID_FEN_DRUNK_MONKEY       = 12;
	public static final int CID_FEN_GR_ATK                        = 13;
	public static final int CID_FEN_GND_CC                         = 14;
	public static final int CID_FEN_KICKOUT                      = 15;
	public static final int CID_FEN_TOYBOX_HAPPY_SHAKE    = 16;
	public static final int CID_FEN_FST_SHOT                   = 17;
	public static final int CID_FEN_SHELL_RAIN              = 18;
	public static final int CID_FEN_MINE_CC                   = 19;
	public static final int CID_FEN_DRUG_CC                   = 20;
	
	/**
	 * Numbering starts again at 0 here, as in each later group. An ID is therefore distinct only
	 * inside its own prefix group, and CID_HISHI_GR_ATK shares the value 0 with
	 * CID_FEN_ART_XYLOGRAPHY.
	 */
	public static final int CID_HISHI_GR_ATK                 =  0;
	public static final int CID_HISHI_WINDMILL              =  1;
	public static final int CID_HISHI_WILD_GEESE         =  2;
	
	public static final int CID_SPC_ARM_BLD_OMEGA = 0;
	
	/**
	 * These three groups hold a single ID each, so MAD_SURGEON at 1 has no matching 0 entry in its
	 * group.
	 */
	public static final int CID_MAD_SURGEON             = 1;
	public static final int CID_TBF_TBF_HONOR          = 0;
	public static final int CID_TCM_FIELD_DOC            = 0;
	
	public static final int CID_NOVA_PRECISION          = 0; 
	public static final int CID_NOVA_CIV_BURST        = 1; 
	public static final int CID_TUR_SAGL_SINGLE       = 0; 
	public static final int CID_TUR_SNG_BURST        = 1;

	public static final int CID_ZMB_GR_ATK               = 0;
	public static final int CID_ZMB_SLAP = 1;
	public static final int CID_ZMB_SMASH = 2;
	public static final int CID_ZMB_BITE = 3;
	
	public static final int CID_CRE_TEAR = 0;
	public static final int CID_CRE_APE_METEOR            = 1;
	public static final int CID_CRE_SLAP = 2;
	public static final int CID_CRE_KICKOUT               = 3;
	public static final int CID_CRE_GR_ATK                   = 4;
	
	public static final int CID_VAL_BIG_BEN          = 0;
	public static final int CID_VAL_DRUG_CC       = 1;
	public static final int CID_VAL_BAMBOO_CP_BONZAI = 2;
	public static final int CID_VAL_BLACK_WIDOW        = 3;
	public static final int CID_VAL_SWA_CUT         = 4;
	public static final int CID_VAL_UZI_RAINBOW        = 5;
	public static final int CID_VAL_MELEE_ALPHA      = 6;
	public static final int CID_VAL_MELEE_BETA        = 7;
	public static final int CID_VAL_PUNCH_ALPHA       = 8;
	public static final int CID_VAL_PUNCH_BETA         = 9;
	public static final int CID_VAL_PUNCH_GAMMA     = 10;
	public static final int CID_VAL_KICKOUT                 = 11;
	public static final int CID_VAL_GR_ATK                  = 12;
	public static final int CID_VAL_S_BURST               = 13;
	
	public static final int CID_LUPO_SPEAR_WHIP          = 0;
	public static final int CID_LUPO_BAMBOO_DRAGONFLY = 1;
	
	/**
	 * The values 1 to 7 are declared out of numeric order. CID_SPC_ARM_BLD (6) is a different
	 * value from CID_SPC_ARM_BLD_OMEGA (0).
	 */
	public static final int CID_SPC_ARM_BLD        = 6;
	public static final int CID_SPC_AR_BURST      = 1;
	public static final int CID_SPC_BI_BURST      = 3; 
	public static final int CID_SPC_BURST            = 5; 
	public static final int CID_SPC_LANCE             = 2;
	public static final int CID_SPC_STUNGUN        = 4;
	public static final int CID_SPC_SR_SINGLE     = 7;
	
	
	/**
	 * The numbering skips 1 in this group, as it also does for TYR and CRES below.
	 */
	public static final int CID_MNE_HNTR_EPL = 0;
	public static final int CID_MNE_CLYMR_EPL = 2;
	public static final int CID_MNE_BANAPL_EFT = 3;
	
	public static final int CID_TYR_DRUG_CC             =  0;
	public static final int CID_TYR_SPE_IAIKIRI          =  2;
	public static final int CID_TYR_KANT_TRICUT         =  3;
	public static final int CID_TYR_KANT_TRONADCUT    =  4;
	public static final int CID_TYR_MINE_CC                 =  5;
	
	public static final int CID_PAT_C_KICK                           =  0;
	
	
	public static final int CID_CRES_TYPE_WRITER   =  0;
	public static final int CID_CRES_GR_ATK            =  2;
	public static final int CID_CRES_SPINAL_SWD        =  3;
	
	
	
	
	/**
	 * final fixes only the list reference. The entries are added once, by the initializer block of
	 * this anonymous subclass, when the class is initialized.
	 */
	public static final ArrayList<Combo_data> CRE_COMBO_S = 
	new ArrayList<Combo_data>(){
		{
			// This three-argument form takes the ID, the combo type and the level.
			add( new Combo_data(CID_CRE_SLAP, COMBO_typ.MELEE_SINGLE, COMBO_lv.MID) );
		}
	};
	
	public static final ArrayList<Combo_data> ZMB_COMBO_S = 
	new ArrayList<Combo_data>(){
		{
			// The list keeps insertion order, so the HEAVY smash comes before the LIGHT slap.
			add( new Combo_data(CID_ZMB_SMASH, COMBO_typ.MELEE_SINGLE, COMBO_lv.HEAVY) );
			add( new Combo_data(CID_ZMB_SLAP, COMBO_typ.MELEE_SINGLE, COMBO_lv.LIGHT) );
		}
	};
	
	public static final ArrayList<Combo_data> HUA_COMBO_S = 
	new ArrayList<Combo_data>(){
		{
			add( new Combo_data(CID_SPC_SR_SINGLE, COMBO_typ.STG_SINGLE, COMBO_lv.HEAVY) );
		}
	};
	
	public static final ArrayList<Combo_data> MINGKI_COMBO_S = 
	new ArrayList<Combo_data>(){
		{
			add( new Combo_data(CID_TUR_SNG_BURST, COMBO_typ.STG_SINGLE, COMBO_lv.MID) );
		}
	};
	
	public static final ArrayList<Combo_data> TBF_COMBO_S = 
	new ArrayList<Combo_data>(){
		{
			// The ID is the literal 0, which is the same value as the first constant of several
			// groups.
			add( new Combo_data(0, COMBO_typ.MELEE_SINGLE, COMBO_lv.MID) );
		}
	};
	
	
	
	public static final ArrayList<Combo_data> NOVA_COMBO_S = 
	new ArrayList<Combo_data>(){
		{
			add( new Combo_data(CID_NOVA_PRECISION, COMBO_typ.STG_SINGLE, COMBO_lv.HEAVY) );
		}
	};
	
	
	public static final ArrayList<Combo_data> SDX_TYR_COMBO_S = 
	new ArrayList<Combo_data>(){
		{
			// Three entries, two of them HEAVY; the first entry is the MID tricut.
			add( new Combo_data(CID_TYR_KANT_TRICUT, COMBO_typ.MELEE_SINGLE, COMBO_lv.MID) );
			add( new Combo_data(CID_TYR_KANT_TRONADCUT, COMBO_typ.MELEE_SINGLE, COMBO_lv.HEAVY) );
			add( new Combo_data(CID_TYR_SPE_IAIKIRI, COMBO_typ.MELEE_SINGLE, COMBO_lv.HEAVY) );
		}
	};
	
	public static final ArrayList<Combo_data> OSP_HISHI_COMBO_S = 
	new ArrayList<Combo_data>(){
		{
			add( new Combo_data(CID_HISHI_WILD_GEESE, COMBO_typ.MELEE_SINGLE, COMBO_lv.MID) );
			add( new Combo_data(CID_HISHI_WINDMILL, COMBO_typ.MELEE_SINGLE, COMBO_lv.HEAVY) );
		}
	};
	
	public static final ArrayList<Combo_data> OSP_LUPO_COMBO_S = 
	new ArrayList<Combo_data>(){
		{
			add( new Combo_data(CID_LUPO_SPEAR_WHIP, COMBO_typ.MELEE_SINGLE, COMBO_lv.MID) );
			add( new Combo_data(CID_LUPO_BAMBOO_DRAGONFLY, COMBO_typ.MELEE_SINGLE, COMBO_lv.HEAVY) );
		}
	};
	
	/**
	 * The ICON constants used here are declared further down. They are compile-time constants, so
	 * their values are already set when this list is built.
	 */
	public static final ArrayList<Combo_data> CMD_FEN = 
	new ArrayList<Combo_data>(){
		{
			// This six-argument form adds a second int (57 in every entry here), an icon id and a
			// trailing int after the level.
			add( new Combo_data(CID_FEN_TBF_HONOR, 57, ICON_CQC_FEN_TBF_HONOR,
					COMBO_typ.MELEE_SINGLE, COMBO_lv.LIGHT, 30) );
			add( new Combo_data(CID_FEN_SHELL_RAIN, 57, ICON_CQC_SG_STG_HUBI, 
					COMBO_typ.MELEE_SINGLE, COMBO_lv.LIGHT, 100) );
			add( new Combo_data(CID_FEN_ART_XYLOGRAPHY, 57, ICON_CQC_ART_XYLOGRAPHY,
					COMBO_typ.MELEE_SINGLE, COMBO_lv.MID, 4) );
		}
	};
	
	
	/**
	 * This list and MINGKI_COMBO_S share CID_TUR_SNG_BURST and differ only in level, LIGHT here
	 * against MID.
	 */
	public static final ArrayList<Combo_data> SNG_COMBO_S = 
	new ArrayList<Combo_data>(){
		{
			add( new Combo_data(CID_TUR_SNG_BURST, COMBO_typ.STG_SINGLE, COMBO_lv.LIGHT) );
		}
	};
	public static final ArrayList<Combo_data> SAGL_COMBO_S = 
	new ArrayList<Combo_data>(){
		{
			add( new Combo_data(CID_TUR_SAGL_SINGLE, COMBO_typ.STG_SINGLE, COMBO_lv.MID) );
		}
	};
	
	/**
	 * The three mine lists each hold one STG_SINGLE MID entry, keyed by their own MNE ID.
	 */
	public static final ArrayList<Combo_data> BANAPL_COMBO_S = 
	new ArrayList<Combo_data>(){
		{
			add( new Combo_data(CID_MNE_BANAPL_EFT, COMBO_typ.STG_SINGLE, COMBO_lv.MID) );
		}
	};
	
	public static final ArrayList<Combo_data> CLYMR_COMBO_S = 
	new ArrayList<Combo_data>(){
		{
			add( new Combo_data(CID_MNE_CLYMR_EPL, COMBO_typ.STG_SINGLE, COMBO_lv.MID) );
		}
	};
	
	public static final ArrayList<Combo_data> HNTR_COMBO_S = 
	new ArrayList<Combo_data>(){
		{
			add( new Combo_data(CID_MNE_HNTR_EPL, COMBO_typ.STG_SINGLE, COMBO_lv.MID) );
		}
	};

	
	/**
	 * The icon ids run from 4 to 11. ICON_CQC_NULL sits apart at 108.
	 */
	public static final int ICON_CQC_SG_STG_HUBI       =  4;
	public static final int ICON_CQC_5_BLADE_HUBI    =  5;
	public static final int ICON_CQC_FEN_TBF_HONOR =  6;
	public static final int ICON_CQC_ART_XYLOGRAPHY =  7;
	public static final int ICON_CQC_HG_HUBI           =  8;
	public static final int ICON_CQC_HUA_SNIPE        =  9;
	public static final int ICON_CQC_AMY_RESTO         = 10;
	public static final int ICON_CQC_SHIELD                   = 11;
	public static final int ICON_CQC_NULL                      = 108;

	
	/** -=[ ENUM ]=- */
	public static enum IMPACT_typ {
		/**
		 * Ordinals follow declaration order, from UPPER at 0 to LAIN_GR at 3.
		 */
		UPPER, LOWER, CRAWL_GR, LAIN_GR;
	}
	public static enum CUT_LOC {
		/**
		 * NONE comes first, so it has ordinal 0.
		 */
		NONE, HEAD, HAND, LEG, HORI, VERT;
	}
	public static enum IMPACT_mod {
		NORM, AIR, GLU, THROW;
	}
	public static enum ENDING_mod {
		/**
		 * Six end modes, of which NONO is the last declared.
		 */
		HOLD, LET_S_COMPUTE, DEATH_FLY, DEATH_BITEN, DEATH_CUTOFF, NONO;
	}
	/**
	 * PARAM: shaking times
	 */
	public static enum ENEMY_RESPONSE {
		
		/**
		 * Each constant carries a fixed int that get_val returns as is. The values do not follow
		 * declaration order (SHAKE_NONE holds 2 and SHAKE_TWICE holds -1), so tell cases apart by
		 * constant rather than by comparing values.
		 */
		SHAKE_ONCE  (1), 
		SHAKE_NONE (2), 
		SHAKE_TWICE (-1), 
		SHAKE_ALL (0), 
		SLUGGISH (-2);
		
		private int _val;
		
		private ENEMY_RESPONSE(int val){
			this._val = val;
		}
		
		public int get_val(){
			return this._val;
		}
	}
	 
	
	public static enum ATK_TYP {
		/**
		 * Five attack kinds, each told apart only by its constant.
		 */
		BLUNT,
		CUT,
		BULLET,
		PROPERTY,
		EXPLO;
	}
	
	public static enum SCREW_CONDI_TYPE {
		/**
		 * IMPAK_SUCCESS and IMPAK_FAIL are declared together as a pair; every other condition
		 * stands alone.
		 */
		INPUT,
		IMPAK_SUCCESS, IMPAK_FAIL,
		WEAPON_LMT,
		OPAL_LMT,
		COOP_LMT,
		LV_LMT;
	}
	
	public static enum COMBO_lv {
		/**
		 * Ordinals rise in declaration order, from MICRO at 0 to ULTRA at 5, and compareTo on
		 * these constants follows that order.
		 */
		MICRO,
		LIGHT,
		MID,
		HEAVY,
		SUPER,
		ULTRA;
	}
	
	public static enum METACOMBO_typ {
		MELEE,
		STG, 
		RSTO,
		/**
		 * No COMBO_typ constant maps to NONO, so get_meta_type never returns it.
		 */
		NONO;
		
	}
	
	public static enum COMBO_typ {
		/**
		 * Each single-combo kind fixes its meta type in the constructor. MELEE_SINGLE maps to
		 * MELEE, STG_SINGLE to STG and RSTO_SINGLE to RSTO.
		 */
		MELEE_SINGLE (METACOMBO_typ.MELEE),
		STG_SINGLE (METACOMBO_typ.STG),
		RSTO_SINGLE (METACOMBO_typ.RSTO);
		
		private METACOMBO_typ _meta;
		
		private COMBO_typ(METACOMBO_typ meta){
			this._meta = meta;
		}
		
		public METACOMBO_typ get_meta_type(){
			return this._meta;
		}
	}
	
	
}
