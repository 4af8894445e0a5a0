/*
 * Reads crystal animation definitions from binary files under data/crys_anime and caches them in a
 * two-level tree keyed by store id and animation id. A single instance is created lazily.
 * get_CRYS_anime is the entry point: it looks in the cache, falls back to read_crys_anim_IO, and
 * returns either the cached object or a clone. Reading follows a fixed byte layout from the top
 * down. A Crysa holds screws, each screw holds summons and optional impact packs, and each summon
 * holds spaks. Every field must be read in exactly the order the file stores it, or all later
 * values are misaligned.
 */
package core.anime.util;

import core.CC.gen_model.Simpak;
import core.anime.model.Condi_pak;
import core.anime.model.Crysa;
import core.anime.model.IO_fac;
import core.anime.model.Screw;
import core.anime.model.Spak;
import core.anime.model.Summon;
import core.general.gen_model.Dual;
import core.general.util.Debug_tracker;
import core.persona.cons.Cryspak_const;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.TreeMap;

public class Crysa_Fac
{
	private static Crysa_Fac _instance;

	//artefacts
	private Debug_tracker _t;

	//paks
	private TreeMap<Integer, TreeMap<Integer, Crysa>> _crysa_t;

	//*********************************************************
	//*********************************************************
	//INIT
	//*********************************************************
	//*********************************************************

	public static Crysa_Fac get_instance()
	{
		if(_instance == null)
		{
			_instance = new Crysa_Fac();
		}
		return _instance;
	}

	private Crysa_Fac()
	{
		init_tools();
		init_paks();
	}

	private void init_tools()
	{
		_t = Debug_tracker.get_instance();
	}

	private void init_paks()
	{
		_crysa_t = new TreeMap<>();
	}

	//*********************************************************
	//*********************************************************
	//EXECUTION
	//*********************************************************
	//*********************************************************

	/**
	 * @param is_UNIQUE if it is unique (caller says) give the loaded crysa without clone
	 * */
	public Crysa get_CRYS_anime(int store_id, int crys_anime_id, boolean is_UNIQUE, String name)
	{
		Crysa crysa = null;
		// The store tier is created before the read, so it exists even when the animation file is
		// missing.
		TreeMap<Integer, Crysa> tree = _crysa_t.get(store_id);
		if(tree == null)
		{
			tree = new TreeMap<>();

			_crysa_t.put(store_id, tree);
		}
		else
		{
			crysa = tree.get(crys_anime_id);
		}

		if(crysa == null)
		{
			crysa = read_crys_anim_IO(store_id, crys_anime_id);

			// A failed read stores null under this id. TreeMap accepts null values, so the next
			// call sees null again and retries the file read.
			tree.put(crys_anime_id, crysa);
		}

		//check if need to clone crysa out for return
		if(is_UNIQUE || crysa == null)
		{
			// The cached object itself (or null for an id with no file) is returned, and any change
			// the caller makes is seen by all later callers.
			return crysa;
		}

		// Callers without the unique flag get a clone, so their changes don't reach the cached
		// copy.
		return crysa.clone();
	}

	private Crysa read_crys_anim_IO(int store_id, int crys_anime_id)
	{
		Crysa c_pak = null;
		DataInputStream dis = get_input(store_id, crys_anime_id);
		// A missing stream yields null here, and that null is also what gets cached.
		if(dis == null) return null; //got nothing

		// try-with-resources on the existing stream closes it whether parsing ends normally or
		// with an exception.
		try(dis)
		{
			c_pak = new Crysa(store_id, crys_anime_id);
			// Name length and screw count are signed bytes, so each is at most 127.
			byte count = dis.readByte();
			byte[] data = new byte[count];
			dis.readFully(data);
			c_pak.set_name(new String(data));

			count = dis.readByte();
			ArrayList<Screw> screw_s = new ArrayList<>(count);
			for(int i = 0; i < count; i++)
			{
				screw_s.add(read_screw_IO(dis));
			}
			c_pak.set_screw_s(screw_s);
		}
		catch(IOException e)
		{
			e.printStackTrace();
			// A partly read Crysa is discarded, so callers never get a half-filled object.
			c_pak = null;
		}

		return c_pak;
	}

	//core
	private Screw read_screw_IO(DataInputStream dis) throws IOException
	{
		Screw screw = new Screw();

		// The frame count is stored as the screw's play limit.
		int frame_count = dis.readShort();
		screw.set_play_LIMIT(frame_count);
		//push in summons
		int count = dis.readByte();
		ArrayList<Summon> sum_s = new ArrayList<>(count);
		for(int i = 0; i < count; i++)
		{
			sum_s.add(read_sum_IO(dis));
		}
		screw.set_summon_s(sum_s);
		// The default summon index follows all the summon records in the stream.
		int def_sum_index = dis.readByte(); //header of 1 SUM LEVEL
		screw.set_def_sum_index(def_sum_index);

		//push in impacts
		count = dis.readByte();
		// With a zero count no impact list is set, so the screw keeps whatever default it already
		// holds.
		if(count > 0)
		{
			ArrayList<Simpak> impak_s = new ArrayList<>(count);
			for(int i = 0; i < count; i++)
			{
				impak_s.add(read_impak_IO(dis));
			}
			screw.set_simpak_s(impak_s);
		}

		return screw;
	}

	private Summon read_sum_IO(DataInputStream dis) throws IOException
	{
		// The key frame index takes 4 bytes that must still be consumed to keep the stream
		// aligned.
		dis.readInt(); //key frame index, skipped
		int start_index = dis.readByte();
		int x = dis.readInt();
		int y = dis.readInt();
		int real_size = dis.readInt();

		Summon sum = new Summon(start_index, real_size, x, y); 
		boolean is_OCC_block = dis.readBoolean();
		// The two grid offset bytes are present only when this flag is true.
		if(is_OCC_block)
		{
			Dual grid_off = new Dual(dis.readByte(), dis.readByte());
			sum.set_EFF_AFFECT_block(grid_off);
		}

		// The hp consume byte is read and discarded for the same alignment reason.
		dis.readByte(); //hp consume, skipped
		int store_id = dis.readInt();
		int anime_id = dis.readInt();
		// The file stores the animation id before the animation type, unlike the order of the
		// setter calls below.
		int anime_type = dis.readInt();
		sum.set_STORE_id(store_id);
		sum.set_ANIME_typ(anime_type);
		sum.set_ANIME_id(anime_id);

		//TODO support hp consume

		int count = dis.readByte();
		ArrayList<Spak> spak_s = new ArrayList<>(count);
		for(int i = 0; i < count; i++)
		{
			spak_s.add(read_spak_IO(dis));
		}
		sum.set_spak_s(spak_s);

		return sum;
	}

	private Simpak read_impak_IO(DataInputStream dis) throws IOException
	{
		Simpak sim_pak = new Simpak(); //TODO read in id
		int ev_index = dis.readShort();
		int pow = dis.readByte();
		int stm_given = dis.readByte();
		// Each enum is read by ordinal, so the byte must be a valid index into values(). Otherwise
		// an ArrayIndexOutOfBoundsException is thrown, not an IOException.
		Cryspak_const.ENEMY_RESPONSE response = Cryspak_const.ENEMY_RESPONSE.values()[dis.readByte()];
		Cryspak_const.ENDING_mod ending_type = Cryspak_const.ENDING_mod.values()[dis.readByte()];
		int spend_en = dis.readByte();
		int spend_stm = dis.readByte();
		int spend_chrono = dis.readShort();
		int atk_pause = dis.readShort();
		int shake = dis.readShort();
		Cryspak_const.ATK_TYP atk_typ = Cryspak_const.ATK_TYP.values()[dis.readByte()];
		Cryspak_const.IMPACT_mod impact_model = Cryspak_const.IMPACT_mod.values()[dis.readByte()];
		int weapon = dis.readByte();
		int hurt_int = dis.readByte();
		boolean dis_block = dis.readBoolean();
		int range_size = dis.readByte();
		ArrayList<Dual> atk_range_s = null;
		// With a size of 0 the range list is left null instead of empty.
		if(range_size > 0)
		{
			atk_range_s = new ArrayList<>(range_size);
			for(int i = 0; i < range_size; i ++)
			{
				int x = dis.readByte(), y = dis.readByte();
				atk_range_s.add(new Dual(x, y));
			}
		}

		//set the values
		sim_pak.set_stm_consum(spend_stm);
		sim_pak.set_stm_given(stm_given);
		sim_pak.set_chrono_consum(spend_chrono);
		sim_pak.set_atk_pause(atk_pause);
		sim_pak.set_shake(shake);
		sim_pak.set_atk_type(atk_typ);
		sim_pak.set_enemy_response(response);
		sim_pak.set_index(ev_index);
		sim_pak.set_pow_given(pow);
		sim_pak.set_ending_mod(ending_type);
		sim_pak.set_en_consum(spend_en);
		sim_pak.set_impact_mod(impact_model);
		sim_pak.set_wp_store_id(weapon);
		sim_pak.set_hurt(convert_int_to_HURT_typ(hurt_int));
		sim_pak.set_dis_block(dis_block);
		sim_pak.set_atk_range_s(atk_range_s);

		return sim_pak;
	}

	private Condi_pak read_condi_IO(DataInputStream dis) throws IOException
	{
		Condi_pak condi = new Condi_pak();
		condi.set_type(Cryspak_const.SCREW_CONDI_TYPE.values()[dis.readByte()]);
		condi.set_arg(dis.readShort());
		condi.set_proxy_id(dis.readShort());

		return condi;
	}

	private Cryspak_const.IMPACT_typ convert_int_to_HURT_typ(int hurt_typ)
	{
		// Maps a stored hurt code to an impact type, for example 2 gives CRAWL_GR. Codes outside 0
		// to 3 give null.
		switch(hurt_typ)
		{
			case 0:
				return Cryspak_const.IMPACT_typ.UPPER;
			case 1:
				return Cryspak_const.IMPACT_typ.LOWER;
			case 2:
				return Cryspak_const.IMPACT_typ.CRAWL_GR;
			case 3:
				return Cryspak_const.IMPACT_typ.LAIN_GR;
			default:
				return null;
		}
	}

	private Spak read_spak_IO(DataInputStream dis) throws IOException
	{
		// Java evaluates arguments left to right, so the int, byte, int order here matches the
		// byte layout of a spak.
		return new Spak(dis.readInt(), dis.readByte(), dis.readInt());
	}

	//*********************************************************
	//IO SHELL
	//*********************************************************

	private DataInputStream get_input(int lib_id, int id)
	{
		// For example, store 2 and id 15 give data/crys_anime/2 followed by the separator and 15.
		String path = "data/crys_anime/" + lib_id + File.separator + id;
		return IO_fac.get_input_stream(path);
	}

	//TODO implement a timer activated thread that lull the dirty crysa in crysa_facs
	public void reset_CRYSA_tree()
	{
		// Only the cache is dropped. Clones and unique objects already returned to callers remain
		// valid.
		_crysa_t = new TreeMap<>();
	}
}
