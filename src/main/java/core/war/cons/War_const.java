/*
 * Battle constants: timing, grid geometry, image ids, HUD positions, chest levels, sample enemy
 * waves and per-id lookup tables. It also defines the enums for lighting, mission ends, layers,
 * entities, directions, portals and dummy kinds. The lookup tables are filled once by double-brace
 * initializers when the class loads.
 */
package core.war.cons;

import core.general.gen_model.Dual;
import core.persona.cons.Cryspak_const;
import core.persona.cons.Persona_const;
import core.war.gen_model.Combo_data;

import java.util.ArrayList;
import java.util.TreeMap;

public class War_const
{
    /**
     * These three are not final, so they are shared mutable state read at run time, while the
     * final int constants are inlined into the classes that use them.
     */
    public static int POS_COMBO_START_X = 299;
    public static int POS_COMBO_START_Y = 674;
    public static int POS_COMBO_SP_X = 50;

    public static final int DFT_GAME_CYCLE = 70;
    public static final int TCD_PLUG_DFT = 20000;
	/**
	 * Kept separate from DFT_GAME_CYCLE even though both are 70, so changing one leaves the other
	 * as it is.
	 */
	public static final int WAR_CYCLE_TIME = 70;
    public static final Integer DEFAULT_MONEY_DROPED = 250;
	public static final int FOE_MOVE_CD = 40;
	public static final int PLAYER_MOVE_CD = 1;
    public static final int TUTORIAL_MAX = 0;


    /**
     * Mis_const defines limits with the same names as 3 and 6.
     */
    public final static int NINE_LINE_MAX = 5;
    public static final int NINE_CELL_MAX = 10;	
	public static final int NINE_INIT_X = 43;
	public static final int NINE_INIT_Y 	= 20;			
	public static final int NINE_HEIGHT = 27;				
	public static final int NINE_WIDTH = 36;			

	public static final int POS_DUMMY_OFFSET_X							= 13;
	public final static int DFT_WP_ICON_WAR 				= 2;


	public final static int ZMB_INDEX 		= 0;
	public final static int CRE_INDEX 	= 1;
	public final static int LUPO_INDEX	= 2;
	public final static int HISHI_INDEX 	= 3;	

	public static final int OWN_NORM_BLOCK_IMG_ID = 0;
	public static final int OWN_HLIT_BLOCK_IMG_ID = 1;
	public static final int OWN_SLET_BLOCK_IMG_ID = 2;

	public static final int FOE_NORM_BLOCK_IMG_ID = 4;
	public static final int FOE_HLIT_BLOCK_IMG_ID = 5;
	public static final int FOE_SLET_BLOCK_IMG_ID = 6;

	public static final int NEUT_NORM_BLOCK_IMG_ID = 4;

    public static final int DEFAULT_WAR_SCALE = 2;

	public static final int SIM_START_X = 432;
	public static final int SIM_START_Y = 5;
	public static final int SIM_SP_Y = 92;
	public static final int SIM_COST_OFF_X = -2;
	public static final int SIM_COST_OFF_Y = 8;

	public final static int[] CHEST_SECTION_Y = new int[] {10,20,40,60,60};
	/**
	 * Derived from the array, so five section entries give a top level of 4, and levels 0 to 4
	 * index CHEST_SECTION_Y; adding an entry raises it automatically.
	 */
	public static final int CHEST_MAX_LV = CHEST_SECTION_Y.length-1;
	public static final int CHEST_SCALE = 3;
	public static final Dual CHEST_POS = new Dual(14,128);	
	public static final Dual CHEST_ITEM0_POS = new Dual(40,350);
	public static final Dual CHEST_ITEM1_POS = new Dual(40,427);
	public static final int CHEST_ITEM_COUNT = 2;	


	public final static Dual[] OFFSET_ITEM_BUTT = new Dual[]{new Dual(),new Dual(5,7)};
    public  final static int FAST_ITEM_START_X 	= 1;
	public  final static int FAST_ITEM_START_Y 	= 593;
	public final static int FAST_ITEM_SP_Y = 72;


	public  static final int CD_BAR_W = 4;
	public static final String DFT_BUTT_TOUCHED = "UNKNOWN";	
    /**
     * Each wave lists three enemy indices from the ZMB to HISHI constants above; wave four, for
     * example, is 3, 1, 0. The list is an anonymous ArrayList subclass, and its contents can still
     * be changed.
     */
    public static final java.util.ArrayList<Integer> SAMPLE_WAVE_ONE = new ArrayList<Integer>() 
    {{        
        add(ZMB_INDEX); add(ZMB_INDEX); add(ZMB_INDEX);
    }};	
    public static final java.util.ArrayList<Integer> SAMPLE_WAVE_TWO = new ArrayList<Integer>() 
    {{        
        add(CRE_INDEX); add(ZMB_INDEX); add(ZMB_INDEX);
    }};	
    public static final java.util.ArrayList<Integer> SAMPLE_WAVE_THREE = new ArrayList<Integer>() 
    {{        
        add(LUPO_INDEX); add(ZMB_INDEX); add(ZMB_INDEX);
    }};	
    public static final java.util.ArrayList<Integer> SAMPLE_WAVE_FOUR = new ArrayList<Integer>() 
    {{        
        add(HISHI_INDEX); add(CRE_INDEX); add(ZMB_INDEX);
    }};	

	/**
	 * Keys are iterated in ascending order, not in insertion order, so 0 comes first and 19 last;
	 * get returns null for ids that are not listed, such as 6.
	 */
	public final static TreeMap<Integer, Integer> TREE_DUMMY_AVT =new TreeMap<Integer,Integer>() 
	{{
        put(5,1);
		put(0,2);
		put(1,3);
        put(19,4);        
   		put(3,5);
		put(18,10);
        put(8,8);
        put(12,13);    
        put(2,14);
        put(4,15);
	}};

	/**
	 * Enum keys sort in Field_role declaration order. Each array holds three ids in NORM, HLIT,
	 * SLET order, which matches LIT_typ; OBSTACLE's new int[3] holds three zeros.
	 */
	public final static TreeMap<Persona_const.Field_role,int[]> TREE_GRID_IMG_ID = new TreeMap<Persona_const.Field_role, int[]>()
	{{
		put(Persona_const.Field_role.OWN,new int[]{OWN_NORM_BLOCK_IMG_ID,OWN_HLIT_BLOCK_IMG_ID,OWN_SLET_BLOCK_IMG_ID});
		put(Persona_const.Field_role.FOE,new int[]{FOE_NORM_BLOCK_IMG_ID,FOE_HLIT_BLOCK_IMG_ID,FOE_SLET_BLOCK_IMG_ID});
		put(Persona_const.Field_role.NEUTRE,new int[]{6,7,8});
		put(Persona_const.Field_role.OBSTACLE,new int[3]);
	}};	

	/**
	 * Stores the Cryspak_const lists themselves, not copies. Several keys match the other tables:
	 * 19 maps to OSP_HISHI_COMBO_S here, to avatar 4 in TREE_DUMMY_AVT and to 700 in
	 * TREE_DROP_MONEY.
	 */
	public final static TreeMap<Integer, ArrayList<Combo_data>> ALL_PERSONAL_COMBO_T =new TreeMap<Integer, ArrayList<Combo_data>>() 
	{{ 
        put(11,Cryspak_const.TBF_COMBO_S);
        put(1,Cryspak_const.CMD_FEN);
        put(3,Cryspak_const.HUA_COMBO_S);
        put(8,Cryspak_const.MINGKI_COMBO_S);
        put(9,Cryspak_const.NOVA_COMBO_S);
		put(5,Cryspak_const.CRE_COMBO_S);
        put(4,Cryspak_const.ZMB_COMBO_S);
        put(12,Cryspak_const.SDX_TYR_COMBO_S);
        put(19,Cryspak_const.OSP_HISHI_COMBO_S);		
        put(18,Cryspak_const.OSP_LUPO_COMBO_S);
	}};

	public enum LIT_typ
	{
		NORM,
		HLIT,
		SLT
	}
    /**
     * As with the other enums, reordering the constants changes their ordinals and compareTo
     * order.
     */
    public enum EOM_typ    
	{
        VICT,DEFE,TIMEUP,NONO,PAUSE
    }
	public enum LAYER_micro
	{
        NONO,DEAD_PEOPLE,SUB,BACK,FRONT
	}

    public enum  EN_typ   
	{
        NONO,MV,ETY,OCU
	}
 
    public static final int DEFAULT_PAUSE_REMAIN = 3;
    public static final int PAUSE_GAME = -1;


	public enum DIR_key
	{
		UP,
		UP_EAST,
		UP_WEST,

		DOWN,
		DOWN_EAST,
		DOWN_WEST,

		LEFT,
		RIGHT 
	}
	public enum PORTAL_gen
    {
        NONO,
        TACMOV,
        PRESUMM,
        TUTORIAL,
        JUMP
    }


	public enum WARSPE_state
	{    
		ON_OCU,
		ON_SIM
	}
	public enum WAREN_typ
	{    
		OCU,ETY,MV
	}

    /**
     * Only five ids have entries; for any other id, such as 0, get returns null, and the map
     * itself does not fall back to DEFAULT_MONEY_DROPED.
     */
    public final static TreeMap<Integer,Integer> TREE_DROP_MONEY = new TreeMap<Integer,Integer>()
    {{
        put(4,150);
        put(5,400);
        put(12,800);
        put(19,700);        
        put(18,600);
    }};        

    public enum WAR_DUMMY_type  
    {
		NORM,
		TURRET,
		MINE,
		BLOCK
    }
}
