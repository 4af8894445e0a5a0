/*
 * Tracks playback of a set of Summon entries against a frame counter held in _indica, with the
 * current play count in x and the limit in y. Callers set the limit with set_play_LIMIT, advance
 * with incre_PLAY_ct and poll check_end. At each count, get_op_simpak looks up the Simpak for that
 * frame, and get_def_summ picks the default Summon by index. The summon list must be set before
 * get_first_SUMMON, get_def_summ or clone are used.
 */
package core.anime.model;

import core.CC.gen_model.Simpak;
import core.general.gen_model.Dual;

import java.util.ArrayList;

public class Screw	
{	
	private ArrayList<Summon> 	_summon_s;
	private ArrayList<Simpak> 	_simpak_s;
	private ArrayList<Condi_pak> _condi_s;
	private Dual				_indica;
	private Dual				_SCREW_CSOS;
	private String 				_crysa_name	= null;
	private int					_def_sum_index;
	
	public Screw()
	{	 init_paks();	}
	
	private void init_paks()
	{
		_indica = new Dual();
	}
	
	public void set_summon_s(ArrayList<Summon> sum_s)
	{ _summon_s = sum_s; }
	
	public void incre_PLAY_ct()
	{	 _indica.incre_x(1); }

	public void reset_SELF()
	{ _indica.set_x(0); }
	
	/**
	 * Ends only once the count passes the limit plus one: with a limit of 10, counts 0 through 11
	 * keep playing and 12 ends.
	 */
	public boolean check_end()
	{
		if (_indica.get_x() > _indica.get_y() + 1 )
			return true;
		
		return false;	
	}

	public ArrayList<Simpak> get_simpak_s()
	{
		return _simpak_s;
	}

	public ArrayList<Summon> get_summon_s()
	{
		return _summon_s;
	}
	
	public Summon get_summon_at(int index)
	{
		return _summon_s.get(index);
	}
	
	public int get_def_sum_index()
	{
		return _def_sum_index;
	} 

	public ArrayList<Condi_pak> get_condi_s() {
		return _condi_s;
	}

	public Dual get_SCREW_CSOS()
	{
		return _SCREW_CSOS;
	}

	public Summon get_first_SUMMON()
	{
		return _summon_s.get(0);
	}

	public String get_crysa_name()
	{
		return _crysa_name;
	}

	public void set_crysa_name(String _crysa_name)
	{
		this._crysa_name = _crysa_name;
	}

	public void set_SCREW_CSOS(Dual _SCREW_CSOS)
	{
		this._SCREW_CSOS = _SCREW_CSOS;
	}

	public void set_def_sum_index(int def_sum_index)
	{
		_def_sum_index = def_sum_index;
	}

	public void set_simpak_s(ArrayList<Simpak> _simpak_s)
	{
		this._simpak_s = _simpak_s;
	}

	public void set_play_LIMIT(int frame_count)
	{
		_indica.set_y(frame_count);
	}

	public void set_condi_s(ArrayList<Condi_pak> condi_s)
	{
		this._condi_s = condi_s;
	}

	public void set_play_CT(int val)
	{
		_indica.set_x(val);
	}

	public int get_play_CT()
	{
		return _indica.get_x();
	}
	
	public Dual get_INDICATOR()
	{
		return _indica;
	}
	
	/**
	 * Returns the first Simpak whose index equals the current play count, or null when none
	 * matches.
	 */
	public Simpak get_op_simpak()
	{
		for (Simpak simpak : _simpak_s) 
			if(simpak.get_index() == this.get_play_CT()) 
				return simpak; 
			
		return null;	
	}
	
	public Summon get_def_summ()
	{
		// An index out of range, including any negative one, yields null instead of throwing.
		if( _def_sum_index > -1 && _def_sum_index < _summon_s.size() )
			return _summon_s.get(_def_sum_index);
		
		return null;	
	}
	
	@Override
	public String toString()
	{
		return "PLAY="	 + _indica;
	}
	
	/**
	 * Each Summon is cloned so its indicators advance independently of this Screw's, while the
	 * Simpak and Condi_pak lists are shared. The CSOS, crysa name and default index are not
	 * carried over.
	 */
	protected Screw clone()
	{
		Screw new_screw = new Screw();
		new_screw._indica 	= new Dual( _indica );
		ArrayList<Summon> summon_s = new ArrayList<Summon>( _summon_s.size());
		for(Summon summon : _summon_s)
			summon_s.add( summon.clone() );
			
		new_screw._summon_s = summon_s;
		new_screw._simpak_s = _simpak_s;
		new_screw._condi_s 	= _condi_s;
		
		return new_screw;
	}
}
