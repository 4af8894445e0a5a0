/*
 * Loads animation records from binary files under data/anime and caches them in a three-level tree
 * keyed by store id, then type id, then animation id. A single instance is created lazily.
 * load_anime checks the cache and, on a miss, reads a whole type file through
 * read_SUITE_anim_S_IO, which builds the missing tiers and parses each record with read_anime_IO.
 * Fragments that name a doll fetch it from Doll_Factory and keep a clone of it. release drops one
 * cached animation, and release_all drops them all and also clears the doll factory's stores.
 */
package core.anime.util;

import core.anime.cons.Anime_const;
import core.anime.model.Anime;
import core.anime.model.Doll_Pak;
import core.anime.model.Frag;
import core.anime.model.Frame;
import core.anime.model.IO_fac;
import core.general.gen_model.Dual;
import core.general.gen_model.Id_pak;
import core.general.util.Debug_tracker;
import core.persona.cons.Persona_const;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.TreeMap;

public class Anime_Fac
{
	/**
	 * Created on the first get_instance call and reused by every later call.
	 */
	private static Anime_Fac _instance;

	//dependency utils
	private Doll_Factory _fac_doll;

	//internal containers tools

	//TODO consider timer activated device that clear doll factory / dirty models that are not used

	private TreeMap<Integer, TreeMap<Integer, TreeMap<Integer, Anime>>> _tree_anim;

	//artefacts
	private Debug_tracker _t = Debug_tracker.get_instance();

	//*********************************************************
	//*********************************************************
	//EXECUTION
	//*********************************************************
	//*********************************************************

	public static Anime_Fac get_instance()
	{
		if(_instance == null)
		{
			_instance = new Anime_Fac();
		}
		return _instance;
	}

	private Anime_Fac()
	{
		_tree_anim = new TreeMap<>();

		init_tools();
	}

	private void init_tools()
	{
		_fac_doll = Doll_Factory.get_instance();
	}

	//*********************************************************
	//CORE
	//*********************************************************

	public Anime load_anime(Id_pak info)
	{
		TreeMap<Integer, TreeMap<Integer, Anime>> store_level = null;
		TreeMap<Integer, Anime> type_level = null;

		// The file read and the cache insert below both use this proxy id as the type key.
		int typ_id = info.get_proxy_id();
		boolean need_IO = false;

		store_level = _tree_anim.get(info.get_STORE());
		if(store_level == null) //TODO clear the trees when load anything incompat with currents
		{
			need_IO = true;
		}
		else
		{
			type_level = store_level.get(info.get_TYP_id());
			if(type_level == null)
			{
				need_IO = true;
			}
		}
		if(need_IO)
		{
			// On a miss the whole file for the type is read, not only the requested animation.
			// read_SUITE_anim_S_IO has already created the store tier, so the lookup on the next
			// line finds it.
			type_level = read_SUITE_anim_S_IO(info.get_STORE(), typ_id);
			store_level = _tree_anim.get(info.get_STORE());
			store_level.put(typ_id, type_level);
		}

		// Returns null when the type tier holds no record with the requested animation id.
		return type_level.get(info.get_ANIME_id());
	}

	//*********************************************************
	//load SUITE
	//*********************************************************

	private TreeMap<Integer, Anime> read_SUITE_anim_S_IO(int store_id, int type_ID) //TODO support anim.str ANIM_LINK
	{
		Anime anim = null;
		int anim_count = 0;
		DataInputStream dis = null;
		TreeMap<Integer, Anime> type_level = null;

		dis = get_data_input(store_id, type_ID);
		try
		{
			// If the count can't be read it stays 0. An empty type tier is still created and
			// cached, so later loads of this type don't read the file again and return null.
			anim_count = dis.readInt();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}

		//init sub 2 tier of the anim tree
		if(! _tree_anim.containsKey(store_id))
		{
			_tree_anim.put(store_id, new TreeMap<>());
		}
		TreeMap<Integer, TreeMap<Integer, Anime>> store_level = _tree_anim.get(store_id);
		if(! store_level.containsKey(type_ID))
		{
			store_level.put(type_ID, new TreeMap<>());
		}
		type_level = store_level.get(type_ID);

		for(int i = 0; i < anim_count; i++)
		{
			try
			{
				anim = read_anime_IO(dis);
			}
			catch(IOException e)
			{
				// the rest of the file can't be read in step, so the reading stops here
				e.printStackTrace();
				break;
			}
			// Records are keyed by the id stored inside each record, so a later record with a
			// duplicate id replaces the earlier one.
			type_level.put(anim.get_self_id(), anim);
		}
		try
		{
			dis.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}

		return type_level;
	}

	private DataInputStream get_data_input(int lib_id, int type_ID)
	{
		// For example, store 3 gives data/anime/3, then the platform separator, then the name of
		// the enum constant for the type id.
		String path = "data/anime/" + lib_id + File.separator + Anime_const.ANIME_typ.get_ENUM(type_ID);
		return IO_fac.get_input_stream(path);
	}

	//*********************************************************
	//IO shell
	//*********************************************************

	private Anime read_anime_IO(DataInputStream input) throws IOException
	{
		Anime anime = null;
		int anime_id = input.readInt();
		anime = new Anime(anime_id);
		byte[] name_data = null;
		// The length is a signed byte, so names of up to 127 bytes fit. The bytes are decoded with
		// the platform's default charset.
		name_data = new byte[input.readByte()];
		input.readFully(name_data);
		anime.set_name(new String(name_data));

		int key_index = input.readShort();
		anime.set_key_index(key_index);

		int real_size = input.readShort();
		anime.set_real_size(real_size);

		// Each frame is three short pairs (abs, dis, size), a repeat byte, and a fragment count
		// byte followed by that many fragment records.
		byte frame_count = input.readByte();
		ArrayList<Frame> frame_s = new ArrayList<>();
		ArrayList<Frag> frag_s = null;
		byte frag_count;
		for(int i = 0; i < frame_count; i++)
		{
			Dual abs = new Dual(input.readShort(), input.readShort());
			Dual dis = new Dual(input.readShort(), input.readShort());
			Dual size = new Dual(input.readShort(), input.readShort());
			byte repeat = input.readByte();
			frame_s.add(new Frame(abs, dis, size, repeat));

			frag_count = input.readByte();
			frag_s = new ArrayList<>();
			for(int j = 0; j < frag_count; j++)
			{
				int fus_id = input.readShort();
				int img_id = input.readShort();
				int x = input.readShort(), y = input.readShort();
				byte trans = input.readByte();
				Persona_const.BODY_part body_part = Persona_const.BODY_part.get_ENUM(input.readByte());

				Frag frag = new Frag(fus_id, img_id, new Dual(x, y), trans);
				frag.set_part(body_part);

				//read doll pakage
				int store_id = input.readShort();
				// A store id of -1 marks a fragment with no doll, and in that case the stream
				// holds no part, brand or sorting ids.
				if(store_id != -1)
				{
					int part_id = input.readShort();
					int brand_id = input.readShort();
					int sorting_id = input.readShort();

					//load DOLL
					Doll_Pak doll = _fac_doll.load_dpak_molecular(store_id, part_id, brand_id, sorting_id);
					// Cloning gives each fragment its own copy instead of the Doll_Pak object
					// shared inside the doll factory.
					frag.set_doll(doll.clone());
				}
				frag_s.add(frag);
			}
			// The frame was added earlier in this same iteration, so index i is the frame whose
			// fragments were just read.
			frame_s.get(i).set_frag_s(frag_s);
		}
		anime.set_frame_s(frame_s);

		return anime;
	}

	public void release(Id_pak info)
	{
		// The type tier stays in place even when it is emptied. A later load_anime for the removed
		// id finds the tier, skips the file read and returns null.
		_tree_anim.get(info.get_STORE()).get(info.get_TYP_id()).remove(info.get_ANIME_id());
	}

	/**
	 * empty the trees of all anims, meanwhile clean all doll factory contents
	 * */
	public void release_all()
	{
		_tree_anim = new TreeMap<>();
		// Clears the doll stores too, so dolls are read from their files again the next time
		// animations are loaded.
		_fac_doll.release();
	}
}
