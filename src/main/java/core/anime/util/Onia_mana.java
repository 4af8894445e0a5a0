/*
 * Lazily created singleton that files Onia objects into nested TreeMaps keyed first by an outer id
 * and then by the unid of an Id_pak. One pair of methods reads and writes an Anime_pak's tree,
 * keyed by type id. Another pair uses the shared War_data store map, keyed by store id. Helper
 * singletons are fetched once when the instance is built.
 */
package core.anime.util;

import core.anime.model.Onia;
import core.general.gen_model.Id_pak;
import core.general.util.Debug_tracker;
import core.persona.gen_model.Anime_pak;
import core.persona.model.Dummy;
import core.render.model.Oni_RDATA;
import core.war.util.War_data;

import java.util.ArrayList;
import java.util.TreeMap;

public class Onia_mana
{

	private static Onia_mana _instance = null;

	/********************************
	 * OBJ
	 ********************************/
	public Debug_tracker _t = null;

	private Summon_mana _mana_summ;
	private War_data _data_war;

	/********************************
	 * GENERAL
	 ********************************/
	public static Onia_mana get_instance()
	{
		// Built on the first call; every later call returns that same object.
		if (_instance == null)
		{
			_instance = new Onia_mana();
		}
		return _instance;
	}

	private Onia_mana()
	{
		init_tools();
	}

	private void init_tools()
	{
		this._t = Debug_tracker.get_instance();
		this._mana_summ = Summon_mana.get_instance();
		this._data_war = War_data.get_instance();
	}

	/********************************
	 * PUBLIC
	 ********************************/
	public Onia get_ONIA_from_ANIPAK(Anime_pak anipak, Id_pak anime_info)
	{
		int unid = anime_info.get_unid();

		// The type-level map must already be in the pak, because a type id with no entry gives
		// null and the next get throws.
		TreeMap<Integer, Onia> info_level = anipak.get_onia_TREE()
				.get(anime_info.get_TYP_id());
		return info_level.get(unid);
	}

	/**
	 * NOTE: cannot store 2 occus for 1 non OCC skill
	 */
	public void push_ONIA_to_ANIPAK(Anime_pak anipak, Onia onia,
			Id_pak anime_info)
	{
		int unid = anime_info.get_unid();

		TreeMap<Integer, Onia> info_level = anipak.get_onia_TREE()
				.get(anime_info.get_TYP_id());
		Onia tempo_onia = info_level.get(unid);
		// A filled slot whose stored Onia points at an anime with the same name as the incoming
		// one is kept unchanged, and the method returns without writing.
		if (tempo_onia != null)
		{
			String occu_anime_name = this._mana_summ.get_ANIME_name(tempo_onia
					.get_ref_anime_info());
			String input_anime_name = this._mana_summ.get_ANIME_name(anime_info);

			if (input_anime_name.equals(occu_anime_name))
			{
				return;
			}

			// A name mismatch is only logged, and control falls through, so the put below still
			// overwrites the old entry.
			_t.echo_lupo_err(this, "ERROR: trying to replace "
					+ occu_anime_name + " by "
					+ this._mana_summ.get_ANIME_name(anime_info));
			_t.echo_lupo(this, "ORI_ONIA=" + tempo_onia.get_ref_anime_info());
			_t.echo_lupo(this, "NEW_ONIA=" + anime_info);
		}

		// Reached for an empty slot or after a logged conflict, and in both cases the new Onia
		// replaces whatever held this unid.
		info_level.put(unid, onia);
	}

	public void push_ONIA_into_DATA(Id_pak anime_info, Onia generated_onia)
	{
		int sid = anime_info.get_STORE();
		TreeMap<Integer, Onia> store_level = this._data_war.get_c_ONIA_t().get(
				sid);
		// A missing store level is created through War_data and then read back from the map, since
		// add_STORE_level hands nothing back.
		if(store_level == null) {
			this._data_war.add_STORE_level(sid);
			store_level = this._data_war.get_c_ONIA_t().get(
					sid);
		}

		store_level.put(anime_info.get_unid(), generated_onia);
	}

	public void push_ONIR_into_data(int spe_anime_index,
			ArrayList<ArrayList<Oni_RDATA>> onir_all)
	{
		this._data_war.push_ONIR_common(onir_all, spe_anime_index);
	}

	public Onia get_ONIA_from_DATA(Id_pak anime_info)
	{
		int sid = anime_info.get_STORE();
		// Unlike the push, this does not create a missing store level, so an unknown store id
		// makes the next get throw.
		TreeMap<Integer, Onia> store_level = this._data_war.get_c_ONIA_t().get(
				sid);
		return store_level.get(anime_info.get_unid());
	}

	/********************************
	 * DEBUG
	 ********************************/
	public void debug_dummy_ONIA_t(int pro_auth, Dummy dsolo, int typ_id)
	{
		String s = "ALL ONIA of TYP=" + typ_id + " are : \n";
		// Output is limited to the dummy whose id equals pro_auth, and any other dummy returns
		// before the tree is touched.
		if (dsolo.get_DUMMY_id() != pro_auth)
		{
			return;
		}

		TreeMap<Integer, Onia> typ_level = dsolo.get_anipak().get_onia_TREE()
				.get(typ_id);
		_t.echo_lupo(this, "THE TYP_LEVEL has " + typ_level.size() + " ONIAs");

		// TreeMap keys come out in ascending order, so entries are listed by unid.
		for (Integer key : typ_level.keySet())
		{
			Onia osolo = typ_level.get(key);
			s += this._mana_summ.get_ANIME_name(osolo.get_ref_anime_info())
					+ ", ONIB_size=" + osolo.get_onib_size() + ", info="
					+ osolo.get_ref_anime_info() + ", UNID="
					+ osolo.get_ref_anime_info().get_unid() + "\n";
		}

		_t.echo_lupo(this, s);

	}

}
