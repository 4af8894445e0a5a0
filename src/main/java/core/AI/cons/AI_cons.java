/*
 * Gathers AI tuning numbers and decision enums: mood, action-token, revive and view values as
 * plain static ints, HP and mood enums that each carry an int, and value-free enums naming
 * behaviours, sight results and decision choices.
 */
package core.AI.cons;

import core.general.gen_model.Dual;

public class AI_cons {
	
	// ######    MOOD related           #### 
	public static int 
	CLAN_MOOD_BONUS = 10 ,
	ZMB_MOOD_BONUS = 5 ,
	CRES_MOOD_BONUS = 15 ;
	
	public static int
	CRES_ORGI_DEF_BONUS = 40 ;
	
	public static int
	ZMB_ACTION_TOKEN_MALUS = 4 ,
	CRES_ACTION_TOKEN_MALUS = 28 ;
	
	public static int
	ZMB_REVIVE_BONUS = 30 ,
	CRES_REVIVE_BONUS = 20 ;
	
	public static int 
	MEGA_RATE = 3 ,
	ZMB_FIELD_VIEW = 2 ,
	CRE_FIELD_VIEW = 4 ,
	MIND_CHANGING_RATE = 80 ,
	MARKER_NINESOME_INVA = -64 ,
	MIN_MEMBER_TRIGGER = 2 ,
	MIN_BLOCK_TRIGGER = 4 ,
	MAX_NO_EMPTY_LIMIT = 3 ,
	DFT_MV_INCRE = 1 ;
	
	
	/**
	 * Levels rise from LOW at 0 to FULL at 3; NONO_INFO's 512 lies above all of them, so a numeric
	 * comparison ranks it highest unless it is checked first.
	 */
	public enum HP_estim{
		
		FULL (3)	,
		HIGH (2)	,
		MID (1)		,
		LOW (0)		,
		NONO_INFO (512) ;
		
		private int _level ;
		
		HP_estim ( int level ){
			_level = level ;
		}
		
		public int get_lv(){
			return _level ;
		}
		
	}
	
	public enum AI_typ{
		
		LOW_CLAN,
		
		CLAN(),
		
		CRYS(),
		
		SOLDIER(),
		
		ELITE()  ,
		
		HERO() ;
	
	}
	
	/**
	 * Also public static and not final, so the shared Dual reference can be replaced.
	 */
	public static Dual RG_SHOOTER = new Dual(2,4);
	public static Dual RG_SNIPER = new Dual(3,6);	
	
	public enum WAR_behav{
		
	SOLDIER(),
	MILK_MAMMY() ,
	SHOOTER()	 ,
	TANK()		 ,
	SNIPER()	 ,
	ASSASIN()	 ,
	THE_ONE() 	 ,
	WITCH() 	 ,
	NONO_ROLE()  ;
		
	}
	
	public enum AI_sight{
		BORDER () ,
		FOE () ,
		OBSTACLE () ,
		BODDIE ()    ,
		ETY_SIGHT 	,
		UFO 		,
		DEAD_BODY ,
		FOE_IN_LINE ,
		NO_FOE_IN_LINE ;	
	}
	
	public enum CD_typ{
		ATK  ,
		MEDIC ;
	}
	
	public enum AI_marker{
		AI_KICKOUT_MARKER ,
		NONO_MARKER;
	}
	
	public enum AI_GROSS_deci{
		MOVE_ANY ,
		ACT_ANY  ,
		PASS ;
	} 
		
	public enum AI_OFS_deci{ 
	LIGHT_MELEE ,
	MID_MELEE ,
	ANY_MELEE ,
	ANY_STG ,
	ANY_MEDIC ,
	CHARGE ,
	NONO ;
	} 
	
	public enum AI_MV_deci{ 
	MOVE_BACK ,
	MOVE_AWAY_FACE  ,
	MOVE_ANY ,
	MOVE_PASSIVE ,
	STAY ,
	NONO ;
	} 
	
	public enum AI_MELEE_deci{ 
	ATK_FACE ,
	NEXT_STEP ;
	} 
	
	public enum AI_STG_deci{ 
	REDEPLOY ,
	SHOOT ; 
	}
	
	public enum VIEW_zone{
	FRONT,
	UP_DOWN,
	BACKWARD;
	}
	
	/**
	 * HYPER's pass rate of 20 is four times LAZY's 5.
	 */
	public enum AI_mood{
		
		LAZY (5) ,
		HYPER (20)
		
		;
		
		private int _pass_rate ;
		
		AI_mood( int pass_rate ){
			_pass_rate = pass_rate ;
		}
		
		public int get_pass_rate(){
			return _pass_rate ;
		}
		
	}
	
}
