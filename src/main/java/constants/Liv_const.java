/*
 * Collects shared integer constants: a cap, numeric ids that are distinct but not contiguous,
 * evolution values and a -1 sentinel.
 */
package constants;

public class Liv_const {

	public static final int PROXY_MAX = 50 	;

	/**
	 * Declaration order is not numeric order, since 400 precedes 201 and 307 precedes 304, so
	 * nothing should rely on it.
	 */
	public static final int
	
	ID_FENRIR = 1	,			
	ID_VALKY = 2	,
	ID_TYRFING = 3	,
	
	ID_NOVA = 8		,
	
	ID_S7_C = 10	,
	ID_S7_B = 11	,
		
	ID_SML_SPADE = 13 ,
		
	ID_SIDIX = 16   ,
	
	ID_ZOMBIE = 17		,
	ID_ZBOMB = 18		,	
	ID_CARRIER = 19		,	
	
	ID_CREATURE = 21 ,
	
	ID_WEAPON_GIRL = 24  ,
	
	ID_ROQUIN = 26		,
	
	ID_SPA_COCKROACH = 30 	,
	
	SPECIAL_ID_EVENT = 400 ,
	
	ID_MECA_S7_PLANE = 201 , // engin
	
	ID_TRAP_SENTRY_GUN = 202 ,
	ID_TRAP_PULSE_CANON = 208 ,
	ID_TRAP_DUALGUN = 209 ,

	ID_S7_HQ_GIRL = 301 ,
		
  /*****tau cliche dialog lives **/
	ID_TAU_C_K 	= 303 ,
	ID_TAU_C_J 	= 307 ,
	ID_TAU_C_RED 	= 304 ,
	ID_TAU_C_IKE = 305 ,
	ID_TAU_C_OLDMAN = 306 ,
	ID_TAU_C_6 = 308 ,
	ID_TAU_C_7 = 309 ,
	
	ID_LDF_GIRL = 340 ;

	public static final int 
		EVOLU_EXP_BASE = 50,
		EVOLU_LEVEL_MAX = 9,
		STORE_KEY_AVATAR = 0 ;
	
	public static final int
		AVATAR_NULL = -1 ;
	
}
