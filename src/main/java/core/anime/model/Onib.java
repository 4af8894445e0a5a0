/*
 * Holds a Pos_pak carrying the DIS and CSOS Duals, along with a repeat count, an Oni_micro list
 * and a Rect. Both Duals live only inside the Pos_pak, so their accessors read and write through
 * it.
 */
package core.anime.model;

import core.general.gen_model.Dual;
import core.general.gen_model.Pos_pak;

import java.util.ArrayList;

import model.anime.Rect;

public class Onib
{ 
	private ArrayList<Oni_micro>	_onim_s;
	private int						_repeat;
	private Pos_pak					_ppak;
	private Rect _rect;

	public Onib(Dual dis, Dual csos)
	{
		init_paks();		
		set_DIS(new Dual(dis)); 
		set_CSOS(new Dual(csos));
	}
	
	public Onib()
	{
		init_paks();
	}
	
	private void init_paks()
	{
		_ppak = new Pos_pak();
		_onim_s = new ArrayList<Oni_micro>();
	}
	
	public ArrayList<Oni_micro> get_onim_s()
	{
		return _onim_s;
	}
	
	public Dual get_DIS()
	{
		return _ppak.get_dis();		
	}
	
	public int get_repeat()
	{
		return _repeat;
	}
	
	public Dual get_CSOS()
	{
		return _ppak.get_CSOS();
	}
	
	public void set_CSOS(Dual csos)
	{
		_ppak.set_csos( csos );
	}
	
	public void set_DIS(Dual dis)
	{
		_ppak.set_dis( dis );
	}
		
	public void set_onim_s(ArrayList<Oni_micro> _onim_s)
	{
		this._onim_s = _onim_s;
	}

	public void set_repeat(int _repeat)
	{
		this._repeat = _repeat;
	}
	
	public Rect get_rect()
	{
		return _rect;
	}

	public void set_rect(Rect _rect)
	{
		this._rect = _rect;
	}

	/**
	 * The copy gets new Dual objects built from both Duals and the same repeat. It shares this
	 * instance's Oni_micro list and leaves its Rect null.
	 */
	public Onib clone()
	{
		Onib new_b = new Onib( new Dual( get_DIS() ), 
							   new Dual( get_CSOS() ) 
							   );	
		new_b.set_repeat(_repeat);
		new_b.set_onim_s(_onim_s);	
		return new_b;
	}
	
	public String toString()
	{
		return "ppak:"	+  _ppak +
		 " repeat:"  +  _repeat;
	}
}
