/*
 * Holds screen offsets and grid geometry for a board of five lines by ten cells, both counted from
 * 1. NINE_GRID names each cell, pairing its (line, cell) Dual with the matching NINE_LINE letter,
 * and its accessors read the line and cell back out of that Dual. Pixel tables and Dual points sit
 * beside these for placement.
 */
package constants;

import core.general.gen_model.Dual;

public class Pos_const {

	public static final int
	NINE_SEQ_Y_ADJ_LINE = 18 + 11   ,
	NINE_SEQ_X_ADJ_GEN = 19 ,
	NINE_SEQ_Y_ADJ_GEN = 20  ; 
	
	/**
	 * Each table holds three values, with x stepping by 29 and y by 19.
	 */
	public static final int []
	CC_X_SIMPLE = {45,74,103}  ,
	CC_Y_SIMPLE = {128,147,166}  ;
	
	public static final Dual
	SNIPER_NINESOME_RA_1 = new Dual(73,81) ,
	CC_NINESOME_RA_1 = new Dual(112,195) ;
		
	public static final Dual
	STG_RA_1 =  new Dual(175,48) ;
	
	/**
	 * NINE_MAX_LINE 5 and NINE_MAX_CELL 10 match the five lines A to E and the ten cells per line
	 * in NINE_GRID, and NINE_FIRST_LINE and NINE_FIRST_CELL make both ranges start at 1.
	 */
	public static final int  
	
	INC_X = 5 ,  	
	INC_Y = 30 	,
	// ### battle info            
	NINESOME_ORI_COLUM = 3		,
	NINE_FRONT_PLAYER = 3 		,
	NINE_FRONT_COM = 4			,
	NINESOME_ABANDON = 9 		,
	NINESOME_COLUM_ABANDON = 3  ,
	NINE_FIRST_LINE = 1 		,
	NINE_FIRST_CELL = 1 		,
	
	NINE_MAX_LINE = 5  	    ,
	NINE_MAX_CELL = 10 ;
	
	public static enum SPENINE_typ{
		SQUARE_4,
		RECT_6
	}
	
	// position is (line, cell)
	public static enum NINE_GRID {
		A_ONE (new Dual(1,1),NINE_LINE.A)		,	
		A_TWO (new Dual(1,2),NINE_LINE.A)		,	
		A_THREE(new Dual(1,3),NINE_LINE.A)		,
		A_FOUR (new Dual(1,4),NINE_LINE.A)		,	
		A_FIVE (new Dual(1,5),NINE_LINE.A)		,
		A_SIX (new Dual(1,6),NINE_LINE.A)			,	
		A_SEVEN (new Dual(1,7), NINE_LINE.A) 	,			
		A_EIGHT (new Dual(1,8),NINE_LINE.A)		,				
		A_NINE (new Dual(1,9),NINE_LINE.A)		,	
		A_TEN (new Dual(1,10),NINE_LINE.A)		 ,	
		B_ONE (new Dual(2,1),NINE_LINE.B)		,	
		B_TWO (new Dual(2,2),NINE_LINE.B)		,	
		B_THREE(new Dual(2,3),NINE_LINE.B)		,
		B_FOUR (new Dual(2,4),NINE_LINE.B)		,	
		B_FIVE (new Dual(2,5),NINE_LINE.B)		,
		B_SIX (new Dual(2,6),NINE_LINE.B)			,	
		B_SEVEN (new Dual(2,7), NINE_LINE.B) 	,			
		B_EIGHT (new Dual(2,8),NINE_LINE.B)		,				
		B_NINE (new Dual(2,9),NINE_LINE.B)		,	
		B_TEN (new Dual(2,10),NINE_LINE.B)		 ,	
		C_ONE (new Dual(3,1),NINE_LINE.C)		,	
		C_TWO (new Dual(3,2),NINE_LINE.C)		,	
		C_THREE(new Dual(3,3),NINE_LINE.C)		,
		C_FOUR (new Dual(3,4),NINE_LINE.C)		,	
		C_FIVE (new Dual(3,5),NINE_LINE.C)		,
		C_SIX (new Dual(3,6),NINE_LINE.C)			,	
		C_SEVEN (new Dual(3,7), NINE_LINE.C) 	,			
		C_EIGHT (new Dual(3,8),NINE_LINE.C)		,				
		C_NINE (new Dual(3,9),NINE_LINE.C)		,	
		C_TEN (new Dual(3,10),NINE_LINE.C)		 ,	
		D_ONE (new Dual(4,1),NINE_LINE.D)		,	
		D_TWO (new Dual(4,2),NINE_LINE.D)		,	
		D_THREE(new Dual(4,3),NINE_LINE.D)		,
		D_FOUR (new Dual(4,4),NINE_LINE.D)		,	
		D_FIVE (new Dual(4,5),NINE_LINE.D)		,
		D_SIX (new Dual(4,6),NINE_LINE.D)			,	
		D_SEVEN (new Dual(4,7), NINE_LINE.D) 	,			
		D_EIGHT (new Dual(4,8),NINE_LINE.D)		,				
		D_NINE (new Dual(4,9),NINE_LINE.D)		,	
		D_TEN (new Dual(4,10),NINE_LINE.D)		 ,	
		E_ONE (new Dual(5,1),NINE_LINE.E)		,	
		E_TWO (new Dual(5,2),NINE_LINE.E)		,	
		E_THREE(new Dual(5,3),NINE_LINE.E)		,
		E_FOUR (new Dual(5,4),NINE_LINE.E)		,	
		E_FIVE (new Dual(5,5),NINE_LINE.E)		,
		E_SIX (new Dual(5,6),NINE_LINE.E)			,	
		E_SEVEN (new Dual(5,7), NINE_LINE.E) 	,			
		E_EIGHT (new Dual(5,8),NINE_LINE.E)		,				
		E_NINE (new Dual(5,9),NINE_LINE.E)		,	
		E_TEN (new Dual(5,10),NINE_LINE.E)		 ;
		
		
		/**
		 * Set once by the constructor and never reassigned here, so each constant keeps its
		 * position.
		 */
		private Dual  _nine_pos= null ;
		private NINE_LINE  _line = null ;
		
		NINE_GRID(Dual nine_pos ,NINE_LINE line ){
			_nine_pos = nine_pos ;
			_line = line ;
		}
		
		public Dual get_nine_pos(){
			return _nine_pos ;
		}
		
		public NINE_LINE get_line(){
			return _line ;
		}
		
		/**
		 * Cell is read from the Dual's y and line from its x, so every constant must pass the line
		 * number first; C_SEVEN, for instance, passes 3 and then 7.
		 */
		public int get_POS_CELL(){
			return _nine_pos.get_y();
		}
		
		public int get_POS_LINE(){
			return _nine_pos.get_x();
		}

	}	
	public static enum NINE_LINE
	{ A , B , C, D, E };
	
	}
