package core.anime.util;

import core.anime.cons.Render_const;
import core.anime.model.Doll_Pak;
import core.anime.model.Doll_Part;
import core.anime.model.IO_fac;
import core.general.util.Debug_tracker;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Caches doll stores as store id, then part id, then Doll_Part. A whole store file is read on
 * first access to any of its parts.
 */
public class Doll_Factory
{
	private static Doll_Factory _instance;

	//artefact
	private Debug_tracker _t;

	//memory internal tool
	private TreeMap<Integer, TreeMap<Integer, Doll_Part>> _stores; //TODO this could also use a partitioned loaded scheme with partition ID being STORE.Part id

	//**************************************************************************
	//**************************************************************************
	//logics init
	//**************************************************************************
	//**************************************************************************

	public static Doll_Factory get_instance()
	{
		if(_instance == null)
		{
			_instance = new Doll_Factory();
		}
		return _instance;
	}

	private Doll_Factory()
	{
		init_store();
		init_tools();
	}

	private void init_store()
	{
		_stores = new TreeMap<>();
	}

	private void init_tools()
	{
		_t = Debug_tracker.get_instance();
	}

	//**************************************************************************
	//**************************************************************************
	//core
	//**************************************************************************
	//**************************************************************************

	private TreeMap<Integer, Doll_Part> read_STORE_IO(int id)
	{
		TreeMap<Integer, Doll_Part> store_tree = null;

		DataInputStream store_file_input = get_stream(id);
		if(store_file_input == null) return store_tree; //precaution for getting null stream
		try
		{
			// A store file starts with a version short, which is ignored, and then a part count
			// byte.
			store_file_input.readShort(); //class version, skipped

			//parse out the tiers / branches of the 2// gaps
			store_tree = read_ALL_part_IO(id, store_file_input);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				store_file_input.close();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}

		return store_tree;
	}

	//**************************************************************************
	//io sub
	//**************************************************************************

	public Doll_Pak read_doll_IO(DataInputStream input) throws IOException
	{
		Doll_Pak doll = null;

		//read doll type data
		int sorting_id = input.readShort();
		int x = input.readShort(), y = input.readShort();
		int trans_x = input.readShort(), trans_y = input.readShort();
		int type_index = input.readByte();
		Render_const.DOLL_typ doll_type = Render_const.DOLL_typ.values()[type_index];
		doll = new Doll_Pak(sorting_id, doll_type, x, y, trans_x, trans_y);

		//read conclude data repsonsibility to read doll, these methods are doll type specific
		switch(doll_type)
		{
			case FRAG_DOLL:
				doll.set_img_pak(input.readShort(), input.readShort());
				break;
			case ANIME_DOLL:
				doll.set_anime_info(input.readShort(), input.readByte());
				break;
			default:
				break;
		}

		return doll;
	}

	private TreeMap<Integer, Doll_Part> read_ALL_part_IO(int store_id, DataInputStream input) throws IOException
	{
		TreeMap<Integer, Doll_Part> part_TREE = new TreeMap<>();
		Doll_Part part = null;
		int part_count = input.readByte();

		for(int i = 0; i < part_count; i++)
		{
			part = read_part_IO_solo(store_id, input);
			// Keyed by the part id read from the file, so a duplicate part replaces the earlier
			// one.
			part_TREE.put(part.get_part_id(), part);
		}

		return part_TREE;
	}
	
	private Doll_Part read_part_IO_solo(int store_id, DataInputStream input) throws IOException
	{
		Doll_Part part = null;

		byte part_id = input.readByte();
		int brand_count = input.readByte();
		part = new Doll_Part(part_id);

		Doll_Pak dpak;
		int doll_count;
		TreeMap<Integer, ArrayList<Doll_Pak>> tree = new TreeMap<>();
		for(int i = 0; i < brand_count; i++)
		{
			doll_count = input.readByte();
			ArrayList<Doll_Pak> doll_s = new ArrayList<>(doll_count);
			for(int j = 0; j < doll_count; j++)
			{
				dpak = read_doll_IO(input);
				//TODO how expensive is this?
				dpak.set_STORE_id(store_id);
				dpak.set_PART_id(part_id);
				// The brand id is the brand's position in the file, not a stored value.
				dpak.set_BRAND_id(i);
				doll_s.add(dpak);
			}
			tree.put(i, doll_s);
		}
		part.set_dpak_t(tree);
		
		return part;
	}

	//**************************************************************************
	//**************************************************************************
	//execution searching
	//**************************************************************************
	//**************************************************************************

	private boolean check_store(int store_id, int part_id, int brand_id, int self_id, TreeMap<Integer, TreeMap<Integer, Doll_Part>> store)
	{
		//proxy check part and above 3 layers
		if(! store.containsKey(store_id)) return false;
		else
		{//checks against the 2 gaps of store
			if(! store.get(store_id).containsKey(part_id)) return false;
			else
			{
				Doll_Part group = store.get(store_id).get(part_id);
				if(! group.get_dpak_t().containsKey(brand_id)) return false;
				else
				{
					ArrayList<Doll_Pak> dpak_s = group.get_dpak_t().get(brand_id);
					// self_id is a list index, so valid values are 0 to size-1. Each level is
					// checked before stepping into it.
					if(self_id > dpak_s.size() - 1) return false;
					else return true;
				}
			}
		}
	}

	/**Not Thread Safe if reading an unloaded branch is needed*/
	public Doll_Pak load_dpak(Doll_Pak doll_ori, int brand_id)
	{
		// Keeps the store, part and sorting of doll_ori and swaps only the brand.
		return load_dpak_molecular(doll_ori.get_STORE_id(), doll_ori.get_PART_id(), brand_id, doll_ori.get_SORTING_id());
	}

	/**Not Thread Safe if reading an unloaded branch is needed*/
	public Doll_Pak load_dpak_molecular(int store_id, int part_id, int brand_id, int sorting_id)
	{
		Doll_Part part = load_part(store_id, part_id);
		TreeMap<Integer, ArrayList<Doll_Pak>> brand_t = part.get_dpak_t();
		// sorting_id is used as a list position. A missing brand throws NullPointerException and a
		// position past the end throws IndexOutOfBoundsException. The cached instance is returned
		// without a copy.
		return brand_t.get(brand_id).get(sorting_id);
	}

	/**Not Thread Safe if reading an unloaded branch is needed*/
	public Doll_Part load_part(int store_id, int part_id)
	{
		// A store whose read gave null is not cached, so it is read again on the next call.
		if(! _stores.containsKey(store_id))
		{//load the store from its file
			TreeMap<Integer, Doll_Part> store_tree = read_STORE_IO(store_id);
			if(store_tree == null) return null;
			_stores.put(store_id, store_tree);
		}

		return _stores.get(store_id).get(part_id);
	}

	//**************************************************************************
	//**************************************************************************
	//misc method
	//**************************************************************************
	//**************************************************************************

	private DataInputStream get_stream(int id)
	{
		String path = "data/doll/" + id;

		return IO_fac.get_input_stream(path);
	}
	public void release()
	{
		// Doll_Paks already cloned into frags stay with those frags.
		_stores = new TreeMap<>();
	}
}
