/*
 * Integer IDs for stores and the entries inside them: SIDs with distinct values plus two negative
 * markers, BIDs that restart at 0 in every group, and PIDs numbered 0 to 19. The values follow no
 * formula. A SID cannot be derived from its name or from the matching image ID: SID_AR is 40,
 * while IMGID_AR is 1. A BID picks out an entry only together with its store and group, since many
 * groups reuse the same small numbers.
 */
package core.anime.cons;

// Enumerations of the stores in the program.

public class Store_const
{
	/**
	 * SIDs are listed by name, not by value. The 72 values in this block are all distinct but
	 * leave gaps (nothing here uses 4, 5 or 7 to 17), so a new SID needs a value not already
	 * taken, including the 0 held by SID_BHD further down.
	 */
	public static final int	SID_AR	= 40;
	public static final int	SID_BGL	= 57;
	public static final int	SID_BGR	= 51;
	public static final int	SID_BRITM	= 96;
	public static final int	SID_BSP	= 67;
	public static final int	SID_CKR	= 101;
	public static final int	SID_CML	= 55;
	public static final int	SID_COMBOX	= 63;
	public static final int	SID_CRE	= 30;
	public static final int	SID_CREG	= 69;
	public static final int	SID_CRES	= 6;
	public static final int	SID_CYW	= 99;
	public static final int	SID_DDG	= 85;
	public static final int	SID_DUM_APC	= 61;
	public static final int	SID_DUM_CLD	= 64;
	public static final int	SID_EXD	= 104;
	public static final int	SID_FEN	= 18;
	public static final int	SID_GL	= 105;
	public static final int	SID_GPR	= 106;	
	public static final int	SID_HCN	= 77;
	public static final int	SID_HG	= 43;
	public static final int	SID_HISHI	= 71;
	public static final int	SID_HMG	= 107;
	public static final int	SID_KNF	= 42;
	public static final int	SID_LC	= 108;
	public static final int	SID_LDF	= 3;
	public static final int	SID_LMG	= 115;
	public static final int	SID_LS	= 76;
	public static final int	SID_LUPO	= 73;
	public static final int	SID_MAP_EF	= 52;
	public static final int	SID_MFA	= 103;
	public static final int	SID_MNE	= 92;
	public static final int	SID_MPC	= 117;
	public static final int	SID_NOVA	= 66;
	public static final int	SID_OBJ_EF	= 54;
	public static final int	SID_OBST	= 116;
	public static final int	SID_PAT	= 70;		
	public static final int	SID_PERSO_EF	= 37;
	public static final int	SID_RBL	= 109;
	public static final int	SID_RKL	= 110;
	public static final int	SID_ROQ	= 102;
	public static final int	SID_SAR	= 97;
	public static final int	SID_SDX	= 68;
	public static final int	SID_SG	= 89;
	public static final int	SID_SLD	= 88;
	public static final int	SID_SMG	= 60;
	public static final int	SID_SPC	= 26;
	public static final int	SID_SPR	= 87;
	public static final int	SID_SR	= 56;
	public static final int	SID_SSP	= 112;
	public static final int	SID_SYMBOL	= 53;
	public static final int	SID_TB	= 91;
	public static final int	SID_TCM	= 90;
	public static final int	SID_TIELA	= 79;
	public static final int	SID_TUR	= 93;
	public static final int	SID_TYR	= 74;
	public static final int	SID_UI_BAT	= 62;
	public static final int	SID_UI_CWARS	= 95;
	public static final int	SID_UI_LOADING	= 75;
	public static final int	SID_UI_MAP	= 59;
	public static final int	SID_UI_VS	= 82;
	public static final int	SID_VAL	= 19;
	public static final int	SID_VSLT	= 84;
	public static final int	SID_WARBOX	= 86;
	public static final int	SID_WEP	= 78;
	public static final int	SID_WIL	= 72;
	public static final int	SID_WP_EF	= 38;
	public static final int	SID_XTP	= 111;
	public static final int	SID_ZBO	= 100;
	public static final int	SID_ZMB	= 29;
	public static final int	SID_ZMBB	= 113;
	public static final int	SID_ZMBO	= 114;
	/**
	 * Both markers are negative, -16 and -32, so they lie below every real SID, all of which are 0
	 * or above.
	 */
	public static final int	INVALID_SID	= -16;
	public static final int	SID_MANUAL_MEDRAY_SID	= -32;
	
	// BID declarations:
	public static final int BID_AR_ONE_FARIAF=0, BID_AR_ONE_M4A1=1;
	/**
	 * Each BID group counts up from 0 in steps of one, here 0 to 6 for seven entries. The same
	 * numbers recur in other groups, so BID_AR_ONE_M4A1 and BID_BRITM_UFI_BANA are both 1.
	 */
	public static final int BID_BRITM_UFI_BAND=0, BID_BRITM_UFI_BANA=1, BID_BRITM_UFI_BIGBULL=2, BID_BRITM_UFI_HYSP=3, BID_BRITM_UFI_MRAY=4,
			BID_BRITM_UFI_PKIL=5, BID_BRITM_UFI_STIMULANT=6;
	public static final int BID_CML_ONE_CRESPAL=0, BID_CML_ONE_ZLOVE=1;
	/**
	 * COMBOX has two groups, ONE here and SIC below, each with thirteen entries numbered 0 to 12,
	 * so a COMBOX BID also needs its group to be read unambiguously.
	 */
	public static final int BID_COMBOX_ONE_ARMOMEGA=0, BID_COMBOX_ONE_ARM=1, BID_COMBOX_ONE_ART=2, BID_COMBOX_ONE_BAMBOO=3,
			BID_COMBOX_ONE_BANK=4, BID_COMBOX_ONE_BI=5, BID_COMBOX_ONE_BURST=6, BID_COMBOX_ONE_CIV=7, BID_COMBOX_ONE_DRUNK=8,
			BID_COMBOX_ONE_LANCE=9, BID_COMBOX_ONE_PRECISION=10, BID_COMBOX_ONE_STUN=11, BID_COMBOX_ONE_SWA=12;
	public static final int BID_COMBOX_SIC_EPT=0, BID_COMBOX_SIC_CRE=1, BID_COMBOX_SIC_DOL=2, BID_COMBOX_SIC_FEN=3,
			BID_COMBOX_SIC_FOE=4, BID_COMBOX_SIC_FOEOCU=5, BID_COMBOX_SIC_HUA=6, BID_COMBOX_SIC_MGKI=7, BID_COMBOX_SIC_NOVA=8,
			BID_COMBOX_SIC_PLY=9, BID_COMBOX_SIC_PLYOCU=10, BID_COMBOX_SIC_VAL=11, BID_COMBOX_SIC_ZMB=12;
	public static final int BID_DDG_ONE_KUNAI=0, BID_DDG_ONE_FAKE=1;
	public static final int BID_EXD_ONE_ORI=0, BID_EXD_ONE_FAKE=1;
	public static final int BID_GL_ONE_ORI=0, BID_GL_ONE_FAKE=1;
	public static final int BID_GPR_ONE_GPZERO=0, BID_GPR_ONE_FAKE=1;
	public static final int BID_HCN_ONE_SDX=0, BID_HCN_ONE_FAKE=1;
	public static final int BID_HG_ONE_M9=0, BID_HG_ONE_BEOW=1, BID_HG_ONE_DE=2, BID_HG_ONE_EBO=3;
	public static final int BID_HMG_ONE_V5=0, BID_HMG_ONE_FAKE=1;
	public static final int BID_KNF_ONE_NOIR=0, BID_KNF_ONE_RCCN=1, BID_KNF_ONE_TOFU=2, BID_KNF_ONE_VIB=3;
	public static final int BID_LC_ONE_LLC=0, BID_LC_ONE_NIRVA=1;
	public static final int BID_LDF_HEAD_ORI=0, BID_LDF_HEAD_FAKE=1;
	public static final int BID_LS_ONE_IYTTOU=0, BID_LS_ONE_WOOD=1;
	public static final int BID_MNE_ONE_HNTR=0, BID_MNE_ONE_BANAPL=1, BID_MNE_ONE_CLYMR=2;
	public static final int BID_RBL_ONE_ODACHI=0, BID_RBL_ONE_FAKE=1;
	public static final int BID_RKL_ONE_VLCA=0, BID_RKL_ONE_RPG=1;
	public static final int BID_SG_ONE_MAD=0, BID_SG_ONE_M870=1, BID_SG_ONE_WINCH=2;
	public static final int BID_SLD_ONE_ANTIRIOT=0, BID_SLD_ONE_FAKE=1;
	public static final int BID_SMG_ONE_CHU=0, BID_SMG_ONE_10MMSMG=1, BID_SMG_ONE_REDTIGER=2;
	public static final int BID_SPC_HEAD_BRN=0, BID_SPC_HEAD_DLD=1, BID_SPC_HEAD_GRN=2,
			BID_SPC_HEAD_HUA=3, BID_SPC_HEAD_MGK=4;
	public static final int BID_SPR_ONE_TACSPR=0, BID_SPR_ONE_FAKE=1;
	public static final int BID_SR_ONE_SWAN=0, BID_SR_ONE_DKSWAN=1, BID_SR_ONE_FARESR=2;
	/**
	 * SYMBOL splits into six groups, SF, MF, LF, S, M and L, each restarting at 0. S runs 0 to 7,
	 * M runs 0 to 4, and the others stop at 1.
	 */
	public static final int BID_SYMBOL_SF_NORM=0, BID_SYMBOL_SF_FAKE=1;
	public static final int BID_SYMBOL_MF_NORM=0, BID_SYMBOL_MF_FAKE=1;
	public static final int BID_SYMBOL_LF_NORM=0, BID_SYMBOL_LF_FAKE=1;
	public static final int BID_SYMBOL_S_HIT=0, BID_SYMBOL_S_BLADE=1, BID_SYMBOL_S_CRYS=2, BID_SYMBOL_S_DARK=3,
			BID_SYMBOL_S_FLY=4, BID_SYMBOL_S_LIGHT=5, BID_SYMBOL_S_MECH=6, BID_SYMBOL_S_SPD=7;
	public static final int BID_SYMBOL_M_HIT=0, BID_SYMBOL_M_BLADE=1, BID_SYMBOL_M_GR=2, BID_SYMBOL_M_SCIENCE=3, BID_SYMBOL_M_SOUL=4;
	public static final int BID_SYMBOL_L_JOKER=0, BID_SYMBOL_L_FAKE=1; // 暂时只有这两个.
	public static final int BID_TB_HEAD_BRN=0, BID_TB_HEAD_FAKE=1;
	public static final int BID_TCM_HEAD_AMY=0, BID_TCM_HEAD_FAKE=1;
	public static final int BID_TUR_ONE_SNG=0, BID_TUR_ONE_SAGL=1;
	/**
	 * VSLT keeps two groups, AVT and FME, each with the values 0 and 1.
	 */
	public static final int BID_VSLT_AVT_FEN=0, BID_VSLT_AVT_VAL=1;
	public static final int BID_VSLT_FME_NORM=0, BID_VSLT_FME_HLT=1;
	/**
	 * Six entries, 0 to 5, not in name order, since PLYOCU comes before PLY.
	 */
	public static final int BID_WARBOX_SIC_PLYOCU=0, BID_WARBOX_SIC_FOE=1, BID_WARBOX_SIC_FOEOCU=2,
			BID_WARBOX_SIC_FOERNG=3, BID_WARBOX_SIC_PLY=4, BID_WARBOX_SIC_PLYRNG=5;
	public static final int BID_XTP_ONE_SLD=0, BID_XTP_ONE_FAKE=1;
	
	// PID declarations:
	public static final int PID_ONE=0, PID_SF=1, PID_MF=2, PID_LF=3, PID_S=4, PID_M=5, PID_L=6, PID_HEAD=7,
				PID_HAND=8, PID_SHOULDER=9, PID_TACHI=10, PID_PISTOL=11, PID_BLD=12, PID_NUM=13,
				PID_SIC=14, PID_AVT=15, PID_FME=16, PID_HDR=17, PID_MIC=18, PID_UFI=19;
	
	/**
	 * The group segment in BID names matches a PID name: BLD here matches PID_BLD, which is 12,
	 * and ONE, HEAD, SIC, AVT, FME, UFI, SF, MF, LF, S, M and L each match a PID as well.
	 */
	public static final int BID_CRE_BLD_RED=0;
	/**
	 * SID_BHD takes 0, a value no SID in the main block uses.
	 */
	public static final int SID_BHD=0;
	/**
	 * These BIDs count 0 and 1 like the groups above, but their names carry no group segment.
	 */
	public static final int BID_BHD_FEN=0, BID_BHD_VAL=1;
}
