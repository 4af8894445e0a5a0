/*
 * Builds item references and proxy stores for battle items, backed by the shared ID_mana,
 * War_data, Render_mana and Debug_tracker singletons fetched once in init_tools. gen_ref_item
 * turns an Item_IO record into a Ref_item: it maps the type id, gets the SID from ID_mana, and
 * looks up the name and damage pack. The collect_FI_PSTO and collect_MIS_PSTO methods fill one
 * caller-owned TreeMap with a single Proxy_STO per SID, from team field items and from mission
 * model ids. preload_PROXY_STO then walks that map. Each store not yet known to War_data is
 * injected there, and cloned animation info is pushed to Render_mana.
 */
package core.new_item.util;

import core.anime.cons.Anime_const;
import core.general.gen_model.Dual;
import core.general.gen_model.Id_pak;
import core.general.util.Debug_tracker;
import core.new_item.cons.Dyno_const;
import core.new_item.cons.Item_const;
import core.new_item.gen_model.Dmg_pak;
import core.new_item.model.Dyno;
import core.new_item.model.Proxy_STO;
import core.new_item.model.Ref_item;
import core.persona.model.Dummy;
import core.persona.model.Team;
import core.render.util.ID_mana;
import core.render.util.Render_mana;
import core.war.gen_model.Item_IO;
import core.war.model.Mission;
import core.war.model.Mono_dummy;
import core.war.util.War_data;

import java.util.ArrayList;
import java.util.TreeMap;

public class Item_mana {
	
	
	/**
	 * Created on the first get_instance call and returned unchanged afterwards.
	 */
	private static Item_mana      _instance;
	@SuppressWarnings("unused")
	private Render_mana                   _mana_render;
    @SuppressWarnings("unused")
	private War_data                         _data_war;
    private ID_mana                                _mana_id;
	private Debug_tracker                 _tracker = null;
	
	
	public static Item_mana get_instance(){
		if(_instance == null) _instance = new Item_mana();
		return _instance;
	}
	
	public Item_mana(){
		init_tools();
	}
	
	
	/**
	 * Runs from the constructor, so every instance holds the shared singletons before any other
	 * method uses them.
	 */
	private  void init_tools(){
		this._tracker        = Debug_tracker.get_instance();
		this._data_war      = War_data.get_instance();
		this._mana_render = Render_mana.get_instance();
		this._mana_id        = ID_mana.get_instance();
	}
	
	/**
	 * Maps the wire type id: 0 gives RESTRO, 1 gives MINE, 2 gives MC, and any other value gives
	 * null.
	 */
	private Item_const.ITEM_typ convert_item_typ(int item_type_id){
		switch(item_type_id){
		case 0:  return Item_const.ITEM_typ.RESTRO;
		case 1:  return Item_const.ITEM_typ.MINE;
		case 2:  return Item_const.ITEM_typ.MC;
		default: return null;
		}
	}
	
	
	/**
	 * Only local id 0 has a name for each type; any other id, or a type outside the three cases,
	 * gives null.
	 */
	private String gen_ITEM_name(Item_const.ITEM_typ item_typ, int item_id){
		switch(item_typ){
		case RESTRO:
			switch(item_id){
			case 0:  return "MED-RAY";
			default: return null;
			}
			
		case MINE:
			switch(item_id){
			case 0:  return "HUNTER";
			default: return null;
			}
			
		case MC:
			switch(item_id){
			case 0:  return "Mega Practical Cannon";
			default: return null;
			}
	
		default: 
			return null;
		}
	}
	
	/**
	 * Each known type has one damage pack, built from a Dual pair; for example MINE with id 0
	 * gives Dual(150, 350), and unknown ids give null.
	 */
	private Dmg_pak gen_DMG_pak(Item_const.ITEM_typ item_typ, int item_id){
		switch(item_typ){
		case RESTRO:
			switch(item_id){
			case 0:  return new Dmg_pak(new Dual(0, 200));
			default: return null;
			}
			
		case MINE:
			switch(item_id){
			case 0:  return new Dmg_pak(new Dual(150, 350));
			default: return null;
			}
			
		case MC:
			switch(item_id){
			case 0:  return new Dmg_pak(new Dual(40, 90));
			default: return null;
			}
			
		default: return null;
		}
	}
	
	/**
	 * Only SID 117 has an area (4), and collect_MIS_PSTO builds that SID for model id 2. Every
	 * other SID gives -1.
	 */
	public int barter_area(Ref_item ref){
		int area = -1;
		switch(ref.get_SID()){
		case 117: area = 4; break;
		
		default: break;
		}
		return area;
	}
	
	
	/**
	 * Example: type id 1 with local id 0 becomes MINE, named "HUNTER", with Dmg_pak(Dual(150,
	 * 350)); the SID comes from ID_mana and the amount is copied from the record.
	 */
	public Ref_item gen_ref_item(Item_IO item){
		byte local_id = item.get_local_ID();
		Item_const.ITEM_typ item_typ =  this.convert_item_typ(item.get_item_TYP());
		int sid = this._mana_id.convert_SID_4_item(item_typ, local_id);
		String item_name = this.gen_ITEM_name(item_typ, local_id);
		Dmg_pak dmg_pak = this.gen_DMG_pak(item_typ, local_id);
		_tracker.echo_lupo(this, "TYP=" + item_typ + ", local_ID=" + local_id + ", SID=" + sid + ", Amount=" + item.get_item_AMOUNT() + ", NAME=" + item_name + ", DMG=" + dmg_pak);
		return new Ref_item(sid, item_typ, item_name, dmg_pak, item.get_item_AMOUNT());
	}
	
	/**
	 * Returns null once index passes the last slot; with three items, index 3 gives null. A
	 * negative index reaches get, which throws IndexOutOfBoundsException.
	 */
	public Ref_item get_FI_from_dummy(Dummy dsolo, int index){
		ArrayList<Ref_item> fi_s = dsolo.get_soldierpak().get_fi_s();
		if(index > fi_s.size() - 1) return null;
		else return fi_s.get(index);
	}
	
	
	
	

	/**
	 * Injects and starts animation only when War_data does not already report the store, so repeat
	 * calls for a known store do nothing.
	 */
	public void init_PROXY_STO_anime(Proxy_STO psto){
		if(!this._data_war.check_proxy_item(psto)){
			this._data_war.inject_PSTO(psto);
			this._tracker.echo_lupo(this, "INJECTED " + psto.get_debug_name());
			this.kickin_PSTO_anime(psto);
		}
	}
	
	/**
	 * Only MINE items get a tag; every other type gives null.
	 */
	private Anime_const.SUB_DUMMY_tag gen_tag(Ref_item ref){
		switch(ref.get_typ()){
		case MINE: return Anime_const.SUB_DUMMY_tag.MINE_TAG;
		default: return null;
		}
	}
	
	
	/**
	 * The store type picks the animation suite: ITEM_STO uses the mine suite, OBST_STO the
	 * obstacle suite and MC_STO the MC suite.
	 */
	private void kickin_PSTO_anime(Proxy_STO psto){
		ArrayList<Id_pak> anime_info_s = null;
		this._tracker.echo_lupo(this, "PRE-render for PSTO w/ SID=" + psto.get_SID());
		
		switch(psto.get_sto_typ()){
		case ITEM_STO: anime_info_s = Anime_const.MINE_SUITE_S;  break;
		case OBST_STO: anime_info_s = Anime_const.OBST_SUITE_S;  break;
		case MC_STO:   anime_info_s = Anime_const.MC_SUITE_S;      break;
		
		default: break;
		}
		
		for(Id_pak asolo : anime_info_s){
			// Each entry is cloned so that setting the store SID changes only this copy and leaves
			// the shared suite list in Anime_const as it was.
			Id_pak neo_anime_info = asolo.clone();
			neo_anime_info.set_STORE(psto.get_SID());
			this._mana_render.push_ONIA_into_proxy(neo_anime_info, psto);
		}
		
	}
	
	
	public void preload_PROXY_STO( TreeMap<Integer, Proxy_STO> tempo_proxy_t){
		this._tracker.echo_lupo(this, "COLLECTOR KEY_SET:" + tempo_proxy_t.keySet());
		// TreeMap values come in ascending SID order, so stores are injected from lowest to
		// highest SID.
		for(Proxy_STO psto : tempo_proxy_t.values()){
			this.init_PROXY_STO_anime(psto);
		}
		this._tracker.echo_lupo(this, "PSTO_s injected. in _data_war, size=" + this._data_war.get_anime_PSTO_t().size() + ", KEYSET=" + this._data_war.get_anime_PSTO_t().keySet());
	}
	
	
	/**
	 * Fills and returns the same map it was given. Only MINE and MC field items count, and a SID
	 * already present keeps its existing store.
	 */
	public TreeMap<Integer, Proxy_STO> collect_FI_PSTO(Team any, TreeMap<Integer, Proxy_STO> uni_psto_t){
		
		for(Dummy dsolo : any.get_members()){
			for(Ref_item ref : dsolo.get_soldierpak().get_fi_s()){
				switch(ref.get_typ()){
				case MINE: case MC: break;
				default: continue;
				}
				int sid = ref.get_SID();
				if(!uni_psto_t.containsKey(sid)){
					Proxy_STO psto = this._mana_id.gen_PSTO(sid, "PSTO: ITEM call, ");
					uni_psto_t.put(sid, psto);
				}
				
			}
		}
		
		
		return uni_psto_t;
		
	}
	
	/**
	 * Returns true when neo_id is not yet in the list, meaning the id is new; the Integer is
	 * unboxed for the comparison.
	 */
	private boolean scan_model_id(ArrayList<Integer> model_id_s, int neo_id){
		for(Integer mid : model_id_s){
			if(mid == neo_id) return false;
		}
		return true;
	}
	
	public TreeMap<Integer, Proxy_STO> collect_MIS_PSTO(Mission mis, TreeMap<Integer, Proxy_STO> uni_psto_t){
		
		ArrayList<Integer> uni_MODEL_id_s = new ArrayList<Integer>();
		Proxy_STO psto = null;
		
		// Gathers distinct model ids in the order they are first seen. For example, ids 1, 0, 1
		// give the list [1, 0].
		for(Mono_dummy md : mis.get_dyno_MD_s()){
			int model_id = md.get_mono_dummy_id();
			if(scan_model_id(uni_MODEL_id_s, model_id)){
				uni_MODEL_id_s.add(model_id);
			}
		}
		
		for(Integer unique_SID : uni_MODEL_id_s){
			// Model id 0 maps to SID 116, model id 1 to SID 92 and model id 2 to SID 117; any
			// other id is only logged.
			switch(unique_SID){
			case 0:
				this._tracker.echo_lupo(this, "OBST_OILBR ID=" + unique_SID);
				psto = this._mana_id.gen_PSTO(116, "PSTO: MIS gen call, ");
				break;
			case 1:
				this._tracker.echo_lupo(this, "HUNTER ID=" + unique_SID);
				psto = this._mana_id.gen_PSTO(92, "PSTO: MIS gen call, ");
				break;
			case 2:
				this._tracker.echo_lupo(this, "MC_MPC ID=" + unique_SID);
				psto = this._mana_id.gen_PSTO(117, "PSTO: MIS gen call, ");
				break;
				
			default:
				this._tracker.echo_lupo(this, "PB: THE UNIQUE ID =" + unique_SID);
				break;
			}
			
			// psto is not reset on each pass. After an unknown id it still holds the previous
			// store, whose SID is already in the map, so nothing new is added. If the first id is
			// unknown, psto is still null and the pass is skipped.
			if(psto != null && !uni_psto_t.containsKey(psto.get_SID())){
				uni_psto_t.put(psto.get_SID(), psto);
				this._tracker.echo_lupo(this, "PSTO: new SID =" + psto.get_SID() + ", added");
			}
		}
		
		return uni_psto_t;
		
		
	}
	
	/**
	 * Byte 0 sets SOLO and byte 1 sets LEAD; any other byte leaves the dyno's compo unchanged.
	 */
	public void inject_IO_COMPO_into_DYNO(Dyno dyno, byte compo_byte){
		switch(compo_byte){
		case 0:  dyno.set_compo(Dyno_const.Dyno_compo.SOLO); break;
		case 1:  dyno.set_compo(Dyno_const.Dyno_compo.LEAD); break;
		
		default: break;
		}
	}
	
	
	
	
}
