/*
 * Holds the PC build's shared constants: window title, canvas size, frame cycle time, cipher
 * settings, version label placement, resource indexes and file names, touch rectangles, alpha
 * steps and HP bar geometry. It also holds enums for text alignment, key actions, log levels and
 * loader messages. All values are static and are set when the class loads.
 */
package pc.cons;

import java.util.ArrayList;

import model.anime.Rect;

public class PC_const {

	public static final String STR_GAME_TTL = "C-Wars";

	public static final int INT_ANDROID_SRC_WIDTH = 480;
	public static final int INT_ANDROID_SRC_HEIGHT = 800;
	/**
	 * The canvas is the Android screen turned sideways: 800 wide and 480 high.
	 */
	public static final int INT_CANVAS_WIDTH = INT_ANDROID_SRC_HEIGHT;
	public static final int INT_CANVAS_HEIGHT = INT_ANDROID_SRC_WIDTH;
	
	public static final int GAME_CYCLE_TIME = 70;

	public static final String ENCRYPT_TYPE = "DES";
	public static final String KEY = "REPLACE_WITH_DES_KEY_HEX";
	public static final int KEY_LEN = 8;// DES's key length is fixed
	public static final int CRYPT_COUNT = 3;

	public static final String STR_EDITION = "1.5.3";
	public final static String EDITION_FONT_NAME = "Helvetica";
	public final static int EDITION_FONT_SIZE = 16;
	public final static int INT_EDITION_POS_Y = 467;
	public final static int INT_EDITION_POS_X = 750;

	/**
	 * The values 0 and 1 line up with the positions of the two rectangles in TOUCH_RECT_S.
	 */
	public final static int INDEX_CWAR_START = 0;
	public final static int INDEX_CREDITS = 1;

	public static final int RES_INDEX_TITLE = 1;
	public static final int RES_INDEX_MAINMENU = 2;
	public static final int RES_INDEX_CREDITS = 3;
	
	public static final String MISS_S_FILE_NAME = "alpha_final_miss_s";
	public static final String CWARS_TITLE_FILE_NAME = "CW_title"; 
	

	public static final Rect RECT_CREDITS_BACK = new Rect( 0, 657, 64, 143 );
	/** main menu start first, then credits back */
	public static final ArrayList<Rect> TOUCH_RECT_S = new ArrayList<Rect>( ) {

		{
			// The list is filled in an instance initializer of an anonymous ArrayList subclass.
			// The field is final, but the list itself can still be changed.
			add( new Rect( 306, 67, 91, 668 ) );// main menu start
			// The same Rect object as RECT_CREDITS_BACK is added, not a second one.
			add( PC_const.RECT_CREDITS_BACK );
		}
	};

	public final static int ALPHA_SKIP = 10;
	/**
	 * 255 is the top of an 8-bit alpha channel, which means fully opaque.
	 */
	public final static int MAX_COLOR_ALPHA = 255;
	
	public final static int DEBUG_TRANS_X = 380;
	public final static int DEBUG_TRANS_Y = 0;

	// ATTENTION: this paras are hardcoded here
	public final static int PLY_HP_X = 24;
	public final static int PLY_HP_Y = 105;
	public final static int FOE_HP_X = 442;
	public final static int FOE_HP_Y = 524;
	public final static int HP_W = 12;
	public final static int HP_H = 118;

	/**
	 * Taken by the drawString methods of Oni_Graphics.
	 */
	public static enum Align {
		LEFT,
		CENTER,
		RIGHT
	}
	
	public static enum PC_key{
		CARD_SELE_0,
		CARD_SELE_1,
		CARD_SELE_2,
		ITEM_USE_0,
		ITEM_USE_1,
		ITEM_USE_2,
		COMBO_0,
		COMBO_1,
		COMBO_2,
		UP,
		DOWN,
		LEFT,
		RIGHT,
		UP_EAST,
		UP_WEST,
		DOWN_EAST,
		DOWN_WEST,
	}
	
	public static enum Log{
		WARN,DEBUG,ERROR,INFO;
	}
	
	public static enum MSG_thread {
		LOAD_START,
		LOAD_DONE_COMIC,
		LOAD_DONE_MIS_PRE,
		LOAD_DONE_MIS_1,
		LOAD_DONE_EXTRA,
		LOAD_DONE_WAR,
		;
	}

}
