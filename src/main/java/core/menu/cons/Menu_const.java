/*
 * Menu constants: UI screen ids, ARGB colours for HP, EN and stamina bars, and the type enums.
 * MENU_ELM_TYPE order matters because MenuItem maps a number to it by ordinal.
 */
package core.menu.cons;

public class Menu_const
{

	public final static int
	ID_UI_BAT_DOWN=0, ID_UI_BAT_UP=1, ID_UI_CONV_DOWN=2, ID_UI_CONV_UP=3, ID_UI_MAP_SNIP_BUIDVAL=4, 
								ID_UI_MAP=9, ID_COMBOX_CHRONO=10, ID_UI_VS=11,  ID_UI_CW_2STA=12, ID_UI_CW_COMBO=13,
								ID_UI_CW_EQUI=14, ID_UI_CW_REWARD=15, ID_UI_CW_SM=16;
	
	public final static int 
	COLOR_HP = 0xff00ff18,
	COLOR_EN = 0xff00f0ff,
	COLOR_STM = 0xffffffcc;
	
	public static enum MENU_ELM_TYPE {DECOR, BGTEXTURE,PORTRAIT,LETTER,PAGE,JUMPER,CURSOR,RECT};
	public static enum MENU_IMPORT_TYPE {TYPE_FRAME, TYPE_ELEMENT, TYPE_SIMPLE};
}
