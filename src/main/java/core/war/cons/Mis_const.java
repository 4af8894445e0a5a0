/*
 * Mission constants: grid limits, byte codes for object sides and kinds, and mission file names
 * with their numeric ids. Also holds victory codes, starting money and per-kind rewards, plus
 * enums for mission lists, tile content, and win, loss and ending states.
 */
package core.war.cons;

public class Mis_const
{
    /**
     * These names also exist in War_const with different values, so the class named where they are
     * used decides which limits apply.
     */
    public static final int NINE_LINE_MAX = 3;
    public static final int NINE_CELL_MAX = 6;	
    
    public static final byte OWN_IO = 0;
    public static final byte FOE_IO = 1;
    public static final byte NEUTRE_IO = 2;
    public static final byte OBST_IO = 3;


    /**
     * The TYP_ codes reuse 0 to 2 from the side codes above, so a byte alone does not show which
     * group it belongs to.
     */
    public static final byte TYP_DFT_IO = -1;
    public static final byte TYP_DUMMY_IO = 0;
    public static final byte TYP_DYNO_IO = 1;
    public static final byte TYP_EMPTY_IO = 2;

	public static final int IO_OBST_OILBR = 0;
	public static final int IO_MINE_HUNTER_ID = 1;
	public static final int IO_MC_MPC_ID = 2;	


	public final static String TRAINEE_MIS_FILE = "510";
	public final static String BOOMA_MIS_FILE = "BOOMA";
	public final static String SD_MIS_FILE = "SUDDEN_DEATH";
	public static final String ERR_FILE = "ERR_PATH";
			

	public final static int TRAINEE_MIS_ID = 1;
	public final static int BOOM_MIS_ID = 2;	
	public final static int SD_MIS_ID = 3;	


	/**
	 * These int codes do not follow VIC_condi's ordinals, where NONO is 0 and KILL_ALL is 2.
	 */
	public final static int VIC_KILLALL		= 0;
	public final static int VIC_KILL_VILLAIN= 1;
	public final static int VIC_KILL_THE_ONE= 2;


	public enum MIS_list
	{
		ALPHA_MIS,
		DEBUG,
		OIL_DEBUG
	}

	public enum TILEMAP_content	
	{
		DUMMY_LIKE,
		DYNO_LIKE
	}
	public enum VIC_condi
	{
		NONO,
		DEFE_BOSS,
		KILL_ALL,
		KILL_MONO
	}
	public enum MIS_ending
	{
		NORM_DEFEAT,		
		NORM_VIC,
        TIMEUP,
        UNDEFINED
	}		



	public enum DEFE_condi
	{
		NONO,
		HERO_DIE,
		LOST_BLOCKS
	}


    public final static int PLY_TEAM_INIT_MONEY = 700;

    public final static int HISHI_REWARD = 500;
    public final static int LUPO_REWARD = 400;
    public final static int TYR_REWARD = 600;
    public final static int CRE_REWARD = 200;
    public final static int ZMB_REWARD = 100;  
    


	public static final int INVALID_TCD = -8;


}
