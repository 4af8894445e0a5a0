/*
 * Binds one animation, identified by its Id_pak, to its frames and tracks playback. The Onia
 * supplies the ordered Onib list, and _indicator holds the current Onib index in x and a second
 * counter in y. _pulse counts up to a limit taken from an Onib's repeat value. set_onia must
 * precede any call that reads the Onia, such as check_end, get_onib_op or set_to_last.
 */
package core.anime.model;

import core.anime.cons.Anime_const;
import core.general.gen_model.Dual;
import core.general.gen_model.Id_pak;
import core.general.gen_model.Pos_pak;

import java.util.ArrayList;

public class Summon
{
	private Id_pak			_anime_info;
	private int				_start_index;
	private Pos_pak			_ppak;
	private ArrayList<Spak> _spak_s;
	private Onia			_onia;
	private Dual 			_indicator, _pulse;
	private int 			_real_size;
	private int				_freeze_index;
	private boolean			_new_SUMM = true;
	private Dual			_eff_AFFECT_OS;
	
	/**
	 * No Onia is attached yet, so init_indicator leaves the pulse as a fresh Dual.
	 */
	public Summon()
	{
		init_pak_s();
		init_indicator();
		set_CSOS( new Dual() );
		_real_size = 1;
	}
	
	public Summon(int start_index, int real_size, int x, int y) 
	{
		init_pak_s();
		init_indicator();
		_start_index = start_index;
		set_CSOS(new Dual(x, y));
		_real_size = real_size;
	}
	
	private void init_pak_s() 
	{
		_ppak 		= new Pos_pak();
		_anime_info = new Id_pak();
	}
	
	public void set_spak_s(ArrayList<Spak> spak_s)
	{ _spak_s = spak_s; }
	
	public ArrayList<Spak> get_spak_s()
	{ return _spak_s; }
	
	public int get_size()
	{ return _spak_s.size(); }
	
	public int get_start_index()
	{ return _start_index; }
	
	public int get_REAL_size()
	{ return _real_size; }
	
	public boolean check_new_SUMM()
	{ return _new_SUMM; }
	
	public void shut_new_SUMM()
	{ _new_SUMM = false; }
	
	public void activ_new_SUMM()
	{ _new_SUMM = true; }
	
	public Dual get_CSOS()
	{ return _ppak.get_CSOS(); }
	
	public Dual get_18_suite_ABS()
	{ return _ppak.get_BAG_abs(); }

	public Dual get_anim_size()
	{ return _ppak.get_free(); }
	
	public void set_ppak(Pos_pak ppak)
	{ _ppak = ppak; }

	public void set_start_index(int start_index)
	{ _start_index = start_index; }

	public void set_real_size(int _real_size)
	{	this._real_size = _real_size; }

	/**
	 * A null distance is replaced by a new Dual, so the Pos_pak never receives null from here.
	 */
	public void set_CSOS(Dual distance)
	{
		if(distance == null) distance = new Dual();
		_ppak.set_csos(distance);
	}
	
	public void set_anim_size(int x, int y)
	{
		_ppak.set_free(new Dual(x, y));
	}
	
	public Id_pak get_anime_info()
	{ return _anime_info; }

	/**
	 * The TYP id serves as an ordinal into ANIME_typ, so an id outside the enum's range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Anime_const.ANIME_typ get_anime_type()
	{ return Anime_const.ANIME_typ.values()[_anime_info.get_TYP_id()]; }
	
	public int get_STORE_id()
	{ return _anime_info.get_parent_id(); }

	public int get_anime_id()
	{ return _anime_info.get_self_id(); }
	
	public int get_TYPE_id()
	{ return _anime_info.get_TYP_id(); }

	public void set_STORE_id(int store_id)
	{ _anime_info.set_parent_id( store_id ); }

	public void set_ANIME_typ(int anime_typ)
	{ _anime_info.set_proxy_id(anime_typ); }
	
	public void set_ANIME_id(int anime_id)
	{ _anime_info.set_self_id(anime_id); }

	public void set_anime_info(Id_pak anime_info)
	{ 
		_anime_info = anime_info;
	}

	public String toString()
	{ return "SUMMON: anime_id="+ _anime_info; }
	
	/**
	 * Matches on type id and anime id only; the store id plays no part.
	 */
	public boolean compare_LOCAL_summon(Summon two)
	{
		if( this.get_TYPE_id() == two.get_TYPE_id() &&
			this.get_anime_id() == two.get_anime_id()
				)
			return true;
		
		return false;
	}
	
	public boolean compare_LOCAL_summon(int type_id, int anime_id)
	{
		if( this.get_TYPE_id() == type_id &&
			this.get_anime_id() == anime_id
				)
			return true;
		
		return false;
	}
	
	public Onib get_onib_op()
	{
		return _onia.get_onib_INDEX(this.get_indicator_ORI());
	}
	
	/**
	 * Finished once the Onib index moves past the last Onib: with 4 Onibs, indexes 0 to 3 play and
	 * 4 ends.
	 */
	public boolean check_end()
	{
		if (_indicator.get_x() > _onia.get_onib_size() - 1)
			return true;
		
		return false;	
	}
	
	/**
	 * Resets both counters. When the attached Onia has at least one Onib, the pulse limit becomes
	 * the first Onib's repeat, so a repeat of 3 gives a pulse of 0 of 3.
	 */
	public void init_indicator()
	{
		_indicator = new Dual();
		_pulse = new Dual();
		if( _onia != null && _onia.get_onib_s() != null )
			if( _onia.get_onib_size() > 0 )
				this.set_PULSE( 
						_onia.get_onib_INDEX(0).get_repeat() ); 
	}
	
	public String debug_INDICATOR()
	{
		String s = "";
		s += "indicator MAX=" + _onia.get_onib_size();	
		return s;
	}
	
	public void incre_indicator_BOTH()
	{
		_indicator.incre_x(1);
		_indicator.incre_y(1); 
	}
	
	public void incre_indicator_NC()
	{ _indicator.incre_y(1); }
	
	public void incre_pulse_CT()
	{ _pulse.incre_x(1); }
	
	public Dual get_indicator()
	{ return _indicator; }
	
	public Dual get_pulse()
	{ return _pulse; }
	
	public Onib get_onib_AT(int index)
	{ return _onia.get_onib_INDEX(index); }
	
	public int get_onib_SIZE()
	{ return _onia.get_onib_size(); }
	
	public int get_indicator_NC()
	{ return _indicator.get_y(); }

	public int get_indicator_ORI()
	{ return _indicator.get_x(); }

	public int get_pulse_CT()
	{ return _pulse.get_x(); }

	public int get_pulse_LIMIT()
	{ return _pulse.get_y(); }

	public Onia get_onia()
	{ return _onia; }

	public int get_frozen_index()
	{ return _freeze_index; }

	public Dual get_EFF_AFFECT_block()
	{ return _eff_AFFECT_OS; }
	
	public void set_PULSE(int limit)
	{ _pulse = new Dual( 0, limit ); }  
	
	public void set_indicator_ORI(int index)
	{ _indicator.set_x(index); }
	
	public void set_indicator_NC(int indicator_NC)
	{ _indicator.set_y(indicator_NC); }

	/**
	 * Also takes the real size from the Onia but leaves the indicator and pulse alone; those pick
	 * up the new Onia only through init_indicator.
	 */
	public void set_onia(Onia onia)
	{ 
		_onia = onia;
		this.set_real_size(
				_onia.get_SUITE_real_size());
	}
	
	/**
	 * Jumps to the final frame, so with 5 Onibs and a real size of 8 the indicator becomes (4, 7).
	 */
	public void set_to_last()
	{
		_indicator.set_x( _onia.get_onib_size() -1 ); 
		_indicator.set_y( _real_size - 1);
	}
	
	public void set_freeze_index(int _freeze_index)
	{ 	this._freeze_index = _freeze_index; }
	
	public void set_EFF_AFFECT_block(Dual affect_OS)
	{ _eff_AFFECT_OS = affect_OS; }
	
	public String debug_SM()
	{
		String s = "";
		s += "ANIME=" + _anime_info.get_ANIME_id(); 
		s += ";" +
			 " R_SIZE=" 
		    + 	_real_size;	
		
		s += "; indic_ORI=" + _indicator.get_x();
		
		s += "; Freeze_index=" + _freeze_index;
		
		return s;
	}
	
	public String debug_SM_lit()
	{
		String s = "";
		s += "ANIME=" + _anime_info.get_ANIME_id(); 
		s += ";" +
			 " R_SIZE=" 
		    + 	_real_size;	
		
		return s;
	}
	
	/**
	 * Restarts playback. It keeps the ids, Onia, start index and real size, then rebuilds the
	 * indicator and pulse from the Onia. Position data, the Spak list, freeze index and affect
	 * block stay at constructor defaults.
	 */
	public Summon copy()
	{
		Summon summ = new Summon();
		summ._anime_info = new Id_pak( 
				_anime_info.get_parent_id(), 
				_anime_info.get_proxy_id(), 
				_anime_info.get_self_id() );
		summ._onia = _onia;
		summ._start_index = _start_index;
		summ._real_size = _real_size;
		summ.init_indicator();
		
		return summ;
	}
	
	/**
	 * Keeps the current playback state by copying the indicator and pulse and cloning the Pos_pak,
	 * while sharing the Spak list and the Onia. The affect block is copied only when present.
	 */
	public Summon clone()
	{
		Summon summ = new Summon();
		summ._anime_info =  
			new Id_pak( 
				_anime_info.get_parent_id(), 
				_anime_info.get_proxy_id(), 
				_anime_info.get_self_id() 
				);
		summ._start_index = _start_index;
		summ._ppak = _ppak.clone();
		summ._spak_s = _spak_s;
		summ._indicator = new Dual(_indicator);
		summ._pulse = new Dual(_pulse);
		summ._real_size = _real_size;
		summ._freeze_index = _freeze_index;
		summ._onia = _onia;
		if(_eff_AFFECT_OS != null)
			summ._eff_AFFECT_OS = new Dual(_eff_AFFECT_OS);
		
		return summ;
	}
}
