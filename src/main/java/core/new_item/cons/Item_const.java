/*
 * Groups integer ids, local ids, value ranges, display names and stock counts for items, plus the
 * ITEM_typ enum.
 */
package core.new_item.cons;

public class Item_const {

	/*restro*/
	public static final int RESTRO_MEDRAY_IID=0;
	public static final int RESTRO_BANDAGE_IID=1;
	public static final int RESTRO_BANANA_IID=2;
	public static final int RESTRO_HYPER_IID=3;
	/*mine*/
	public static final int MINE_HUNTER_IID=2;
	public static final int MINE_MPC_IID=9;
	public static final int AREA_MC=4;
	/*item types*/
	public static final int ITEM_RESTRO_TYPE_ID=0;
	public static final int ITEM_MINE_TYPE_ID=1;
	public static final int ITEM_MC_TYPE_ID=2;
	/*models*/
	public static final int INVALID_MODEL_ID=-32;
	public static final int MODEL_MINE_HUNTER=0;
	public static final int MODEL_OBST_OILBR=10;
	public static final int INVALID_ITEM_ID=-1;
	/*local ids*/
	public static final int RESTRO_LOCAL_MEDRAY=0;
	public static final int RESTRO_LOCAL_FIRSTAID=1;
	public static final int MINE_LOCAL_HUNTER=0;
	public static final int MINE_LOCAL_CLAYMORE=1;
	public static final int MC_LOCAL_PRATICAL_CANNON=0;
	public static final int COMPO_LOCAL_SOLO=0;
	public static final int COMPO_LOCAL_COMPO=1;
	/*values*/
	public static final int MEDRAY_MAX=200;
	/**
	 * Paired minimum and maximum values: the hunter range spans 200, from 150 to 350, and the MPC
	 * range spans 50, from 40 to 90.
	 */
	public static final int HUNTER_MIN=150;
	public static final int HUNTER_MAX=350;
	public static final int MPC_MIN=40;
	public static final int MPC_MAX=90;
	/*names*/
	public static final String MEDRAY_NAME="MED-RAY";
	public static final String HUNTER_NAME="HUNTER";
	public static final String MPC_NAME="Mega Practical Cannon";
	/*stock*/
	public static final int MEDRAY_STOCK=3;
	public static final int HUNTER_STOCK=15;
	
	public static enum ITEM_typ{
		RESTRO,
		MINE,
		MC,
	}
}
