/*
 * Maps game objects to SID integers, and SID integers to proxies and names. convert_SID_4_item and
 * convert_SID_4_MD_dyno turn an item type and id, or a Mono_dummy's id, into a Store_const SID,
 * and fall back to -16 when nothing matches. gen_PSTO then builds the matching Proxy_STO and logs
 * it through the Debug_tracker fetched at construction. convert_SID_to_name gives a label for
 * development. get_instance creates one shared instance lazily, though the public constructor can
 * also make separate ones.
 */
package core.render.util;

import core.anime.cons.Store_const;
import core.general.util.Debug_tracker;
import core.new_item.cons.Item_const;
import core.new_item.model.Proxy_STO;
import core.war.cons.GM_cons;
import core.war.model.Mono_dummy;

public class ID_mana {

	private static ID_mana _instance = null;
	// -- gen singleton --
	public static ID_mana get_instance() {
		// Creates the instance on the first call only; every later call returns that same object.
		if (_instance == null) {
			_instance = new ID_mana();
		}
		return _instance;
	}
	
	// TECHNICAL zone 
	private Debug_tracker _t = null;
	
	public ID_mana(){
		init_tools();
	}

	// -- initialization of technical tools
	private void init_tools(){
		// gen_PSTO logs every outcome through this tracker, so it has to be set before any proxy
		// is generated; the constructor does this.
		_t = Debug_tracker.get_instance();
	}
	
	// ---------------------------------------------------------------------
	// -- SID conversion ITEM ...
	public int convert_SID_4_item (Item_const.ITEM_typ item_typ, int item_id){
		
		// Only id 0 of each listed type has its own SID; any other id, and any other type, ends at
		// -16. Example: MINE with id 0 gives Store_const.SID_MNE, MINE with id 3 gives -16.
		switch (item_typ){
		case RESTRO : 
			switch (item_id){
			// RESTRO id 0 is the one case that returns -32 instead of a Store_const SID.
			case 0 : return -32;
			default : return -16;
			}
		case MINE : 
			switch (item_id){
			case 0 : return Store_const.SID_MNE;
			default : return -16;
			}
		case MC : 
			switch (item_id){
			case 0 : return Store_const.SID_MPC;
			default : return -16;
			}
		default : 
			break;
		}
		return -16;
	}
	
	// SID for OBSTACLE 
	public int convert_SID_4_MD_dyno(Mono_dummy md){
		// Id 0 gives SID_OBST, 1 gives SID_MNE and anything else gives -16; a null md throws
		// NullPointerException here.
		switch (md.get_mono_dummy_id()){
			case 0 : return Store_const.SID_OBST;
			case 1 : return Store_const.SID_MNE;
			}
		return -16;
	}
	
	// ---------------------------------------------------------------------
	// -- generation of PSTO (Proxy_STO)
	public Proxy_STO gen_PSTO (int sid, String s){
		Proxy_STO psto = null;
		String name;
		// Each known SID is paired with a fixed STO_typ and name; as case labels, the Store_const
		// SIDs must be compile-time constants.
		switch (sid){
		
		// MINE_HUNTER
		case Store_const.SID_MNE : 
			name = "MINE_HUNTER";
			psto = new Proxy_STO(sid, GM_cons.STO_typ.ITEM_STO, name);
			_t.echo_lupo(this, s + " gen="+psto.debug_ID_mana());
			break;
			
		// OIL_BARRELL
		case Store_const.SID_OBST : 
			name = "OBST_OILBR";
			psto = new Proxy_STO(sid, GM_cons.STO_typ.OBST_STO, name);
			_t.echo_lupo(this, s + " gen="+psto.debug_ID_mana());
			break;
		
		// MC MPC
		case Store_const.SID_MPC : 
			name = "MC_MPC";
			psto = new Proxy_STO(sid, GM_cons.STO_typ.MC_STO, name);
			_t.echo_lupo(this, s + " gen="+psto.debug_ID_mana());
			break;
		default : 
			// An unknown SID is only logged with the string s, and psto stays null, so callers get
			// null back.
			_t.echo_lupo(this, s + " DAMN IT, invalide SID = "+sid); 
			break;
		}
		return psto;
	}
	
	// ---------------------------------------------------------------------
	// -- convert SID to name for internal development
	public String convert_SID_to_name(int sid){
		// Only the mine and obstacle SIDs have labels; SID_MPC and every other value return null.
		switch (sid){
		case Store_const.SID_MNE : return "HUNTER";
		case Store_const.SID_OBST : return "OIL_BARREL";
		default : return null;
		}
	}
}
