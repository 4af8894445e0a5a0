/*
 * Central table of relative resource locations: data directories, image asset folders and file
 * extensions. Every directory and file path here is built by prefixing ROOT, and the image folders
 * go through IMG_ROOT, which itself starts with ROOT, so changing ROOT moves them all together.
 */
package core.war.cons;

public class File_const 
{

    /**
     * ROOT is a compile-time constant, like the strings built from it, so it is inlined into the
     * classes that read it; changing it means recompiling those classes as well.
     */
    public static final String ROOT ="";

	public final static String DIR_DATA =   ROOT + "data/";
	public final static String IMG_ROOT =   ROOT + "img/";
    public final static String DIR_IMAGE =  ROOT + "data/imgInfo/";
    public final static String DIR_EVENT =  ROOT + "data/event/";
	public final static String DIR_COMIC = 	ROOT + "data/comic/";
	public final static String DIR_MAP = 	ROOT + "data/map/";
	public final static String DIR_MENU = 	ROOT + "data/menu/";
	public final static String DIR_SCENE = 	ROOT + "data/scene/";
    public final static String DIR_COMPO =  ROOT + "data/anime/";        
	public final static String DIR_ANIME =   ROOT + "data/crys_anime/";        
	public final static String DIR_SCRIPT =  ROOT + "data/script/";            
	public final static String DIR_MISSION = ROOT + "data/mission/";            
	public final static String DIR_DUMMY_MODEL = ROOT + "data/dummy_model/";
	public final static String DIR_MODEL_STAT = ROOT + "data/model_stat/";	
	public final static String DIR_DOLL   = ROOT +  "data/doll/";

	public final static String FILE_FONT_LIB = ROOT + "data/font_lib";

    public final static String DIR_ITEM = ROOT +  "data/item/";

    /**
     * Ends in a file-name prefix rather than a slash, so callers append the rest of the name
     * directly; ASSETS_IMG_COMBO below works the same way.
     */
    public final static String IMG_FILE_PREFIX = IMG_ROOT +  "fus/fus_";
	public static final String ASSETS_IMG_AVT = IMG_ROOT + "avt/";
	public static final String ASSETS_IMG_TITLE = IMG_ROOT + "title/";
	public static final String ASSETS_IMG_BUST = IMG_ROOT + "bust/";
	public static final String ASSETS_IMG_WAR_BG = IMG_ROOT + "war_bg/";
	public static final String ASSETS_IMG_WAR_TUTO = IMG_ROOT+ "tutorial/";
    public static final String ASSETS_IMG_COMBO = IMG_ROOT+ "combo/SKILL_";

    public final static String DIALOG_EXT   = ".dia";
    public final static String FRAME_LIST_EXT   = ".frame";
    public static final String EXT_PNG = "";
    /**
     * Not final, so this is shared mutable state read at run time instead of an inlined constant.
     */
    public static int lOADING_PATH =0;
    public static final String EXT_MIS = ".mis";
    public static final String  EXT_ONI =".oni";
}
