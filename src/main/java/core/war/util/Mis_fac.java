/*
 * Reads a binary mission file into a Mission and a list of Tile_IO records, then turns those
 * records into side zones and dummy lists on the same Mission. read_tile_IO reads a header first
 * (background name, three item triples, victory settings, hero-skill flag, war fund) and stores it
 * on the Mission, then reads one record per tile. convert_TILEs_2_Mission relies on the victory
 * condition that read_tile_IO sets through Mis_mana.push_VIC_in_mis, because marking the target
 * dummy reads it. Both steps share the Block_mana and Mis_mana singletons.
 */
package core.war.util;

import constants.Pos_const.NINE_GRID;

import core.anime.model.IO_fac;
import core.general.gen_model.Dual;
import core.general.util.Debug_tracker;
import core.new_item.model.Ref_item;
import core.persona.cons.Persona_const.Field_role;
import core.persona.cons.Persona_const.PERSO_typ;
import core.war.gen_model.Item_IO;
import core.war.model.Mission;
import core.war.model.Mono_dummy;
import core.war.model.Tile_IO;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Mis_fac {
	
	private static Mis_fac _instance=null;
	private Block_mana _mana_block;
	private Mis_mana _mana_mis;
	private Debug_tracker _t;
	
	
	/**
	 * Lazily creates the one instance on first call; later calls return it.
	 */
	public static Mis_fac get_instance(){
		if(_instance==null){
			_instance=new Mis_fac();
		}
		return _instance;
	}
	private Mis_fac(){
		init_tools();
		
	}
	
	private void init_tools(){
		_mana_block=Block_mana.get_instance();
		_mana_mis=Mis_mana.get_instance();
		_t=Debug_tracker.get_instance();
	}
	
	/**
	 * Ids other than 1, 2 and 3 fall through to the default, giving "data/mission/ERR_PATH".
	 */
	public String gen_MIS_data_path(int mis_id){
		String mis_name="ERR_PATH";
		switch(mis_id){
		case 1:
			mis_name="510";
			break;
		case 2:
			mis_name="BOOMA";
			break;
		case 3:
			mis_name="SUDDEN_DEATH";
			break;
		}
		return "data/mission/" + mis_name;
	}
	
	/**
	 * On an IOException the stack trace is printed and the method returns null if the failure came
	 * before the tile count, or a partial list if it came during the tile loop. Fields read before
	 * the failure may already be set on mis.
	 */
	public ArrayList<Tile_IO> read_tile_IO(String mis_path,Mission mis){
		ArrayList<Tile_IO> tile_io_s=null;
		byte block_count;
		Dual ninepos;
		byte fside_value;
		byte ctyp_value;
		byte did;
		boolean dyno_obst;
		boolean hero_skill_BAN=false;
		boolean is_hero_villain;
		short ovr_hp;
		
		DataInputStream dis=IO_fac.get_input_stream(mis_path);
		// Try-with-resources closes the stream on every exit path.
		try (dis) {
			// The name length is one signed byte, followed by that many raw bytes.
			int bg_name_length=dis.readByte();
			byte[] bg_name_data=new byte[bg_name_length];
			dis.readFully(bg_name_data);			
			// Each item is three consecutive bytes, read left to right.
			Item_IO item_one=new Item_IO(dis.readByte(),dis.readByte(),dis.readByte());
			Item_IO item_two=new Item_IO(dis.readByte(),dis.readByte(),dis.readByte());
			Item_IO item_three=new Item_IO(dis.readByte(),dis.readByte(),dis.readByte());
			byte victory_typ=dis.readByte();
			
			short defe_timeup=dis.readShort();
			byte vic_line=dis.readByte();
			byte vic_cell=dis.readByte();
			// the file stores whether hero skills are allowed, so the ban is its negation
			hero_skill_BAN=!dis.readBoolean();
			short mis_warfund=dis.readShort();
			// The three items must be pushed before gen_fi_s, which builds fast items from
			// mis.get_item_io_s().
			mis.push_item(item_one);
			mis.push_item(item_two);
			mis.push_item(item_three);
			ArrayList<Ref_item> fast_item_s=_mana_mis.gen_fi_s(mis.get_item_io_s());
			mis.set_fast_item_s(fast_item_s);
			
			_mana_mis.push_VIC_in_mis(mis,victory_typ,new Dual(vic_line,vic_cell));
			
			mis.set_hero_BAN(hero_skill_BAN);
			// Decoded with the platform default charset.
			mis.set_bg_file_name(new String(bg_name_data));
			mis.set_mission_war_fund(mis_warfund);
			mis.set_tcd_mis(defe_timeup);
			_t.echo_lupo(this, "DEFEAT time = " + defe_timeup);
			// Each tile record is 9 bytes: two position bytes, side, type, dummy id, two booleans
			// and a short HP override.
			block_count=dis.readByte();
			tile_io_s=new ArrayList<Tile_IO>(block_count);
			for(int i=0;i<block_count;i++){
				ninepos=new Dual(dis.readByte(),dis.readByte());
				fside_value=dis.readByte();
				ctyp_value=dis.readByte();
				did=dis.readByte();
				dyno_obst=dis.readBoolean();
				is_hero_villain=dis.readBoolean();
				ovr_hp=dis.readShort();
				Tile_IO tile_solo=new Tile_IO(ninepos, fside_value, ctyp_value, did,dyno_obst,is_hero_villain,ovr_hp);
				tile_io_s.add(tile_solo);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return tile_io_s;
	}
	/**
	 * Maps 0 to 3 onto a side; any other byte is logged and gives null.
	 */
	private Field_role convert_FSIDE(byte value){
		Field_role fside=null;
		switch(value){
		case 0:
			fside=Field_role.OWN;
			break;
		case 1:
			fside=Field_role.FOE;
			break;
		case 2:
			fside=Field_role.NEUTRE;
			break;
		case 3:
			fside=Field_role.OBSTACLE;
			break;
		default:
			_t.echo_lupo(this, "GONNA return null. The value is " + value);
		}
		return fside;
	}

	/**
	 * Maps -1 to 2 onto a type; any other byte is logged and gives null.
	 */
	private PERSO_typ convert_PTYP(byte value){
		PERSO_typ ptyp=null;
		switch(value){
		case -1:
			ptyp=PERSO_typ.NONO;
			break;
		case 0:
			ptyp=PERSO_typ.DUMMY;
			break;
		case 1:
			ptyp=PERSO_typ.DYNO;
			break;
		case 2:
			ptyp=PERSO_typ.EMPTY;
			break;
		default:
			_t.echo_lupo(this, "HAS TO RETURN NULL with value=" + value);
		}
		return ptyp;
	}
	/**
	 * Every tile's side and type bytes must be in the mapped ranges, since a null from either
	 * converter reaches a switch and throws NullPointerException.
	 */
	public Mission convert_TILEs_2_Mission(ArrayList<Tile_IO> tile_s,Mission mis){
		NINE_GRID ninesome;
		Field_role fside;
		PERSO_typ ptyp;
		Mono_dummy md;
		ArrayList<Mono_dummy> player_MD_s=new ArrayList<Mono_dummy>();
		ArrayList<Mono_dummy> foe_MD_s=new ArrayList<Mono_dummy>();
		ArrayList<Mono_dummy> dyno_MD_s=new ArrayList<Mono_dummy>();
		ArrayList<NINE_GRID> party_zone=new ArrayList<NINE_GRID>();
		ArrayList<NINE_GRID> ops_zone=new ArrayList<NINE_GRID>();
		ArrayList<NINE_GRID> obst_zone=new ArrayList<NINE_GRID>();
		for(Tile_IO tsolo : tile_s){
			ninesome=_mana_block.convert_ninepos_2_NINE(tsolo.get_ninepos());
			fside=convert_FSIDE(tsolo.get_fside_value());
			ptyp=convert_PTYP(tsolo.get_ctyp_value());
			md=null;
			// Only DYNO and DUMMY tiles create a dummy; other types leave md null but the tile
			// still adds to a zone below.
			switch(ptyp){
			case DYNO:
				// DYNO dummies go only to the dyno list, never to the player or foe lists.
				md=new Mono_dummy(fside, tsolo.check_hero_villain(), tsolo.get_did(), ninesome,tsolo.get_override_HP());
				md.set_dyno_info(tsolo.check_dyno_obst());
				dyno_MD_s.add(md);
				break;
			case DUMMY:
				md=new Mono_dummy(fside, tsolo.check_hero_villain(), tsolo.get_did(), ninesome,tsolo.get_override_HP());
				_mana_mis.mark_TARG_the_ONE(mis, md);
				break;
			}
			
			// NEUTRE tiles add to no zone. A DUMMY on a NEUTRE or OBSTACLE tile is built, and
			// possibly marked, but stored in no list. Example: side 1, type 0 goes to ops_zone and
			// foe_MD_s.
			switch(fside){
			case OWN:
				party_zone.add(ninesome);
				if(md==null){
					break;
				}
				switch(ptyp){
				case DUMMY:
					player_MD_s.add(md);
					break;
				}
				break;
			case FOE:
				ops_zone.add(ninesome);
				if(md==null){
					break;
				}
				switch(ptyp){
				case DUMMY:
					foe_MD_s.add(md);
					break;
				}
				break;
			case OBSTACLE:
				obst_zone.add(ninesome);
				break;
			}
			
		}
		_t.echo_lupo(this, "PLAYER dummy size=" + player_MD_s.size());
		_t.echo_lupo(this, "OPS dummy size=" + foe_MD_s.size());
		_t.echo_lupo(this, "DYNO size=" + dyno_MD_s.size());
		mis.set_party_md_s(player_MD_s);
		mis.set_ops_md_s(foe_MD_s);
		mis.set_party_ZONE(party_zone);
		mis.set_ops_ZONE(ops_zone);
		mis.set_obst_ZONE(obst_zone);
		mis.set_dyno_MD_s(dyno_MD_s);
		return mis;
		
	}

}
