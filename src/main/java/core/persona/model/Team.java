/*
 * Holds a team's roster of Dummy members together with the team's lead, id, field side, import
 * turn and war fund. Members are found and removed by their member id using a linear scan of the
 * list. get_members returns the list object held inside the team, and set_members adopts the
 * caller's list as is. Changes made through either reference are therefore visible to both sides.
 */
package core.persona.model;

import core.persona.cons.Persona_const;

import java.util.ArrayList;

public class Team
{
	/** ARR */
	private ArrayList<Dummy> _members;
	private int _import_turn;
	private Dummy _lead;
	private int _lead_MID= -1; 	// default -1
	private int _atk_count, _def_count;
	private int _id, _war_fund;
	private Persona_const.Field_role _team_fside;
	
	public Team() 
	{
		init_paks();
	}// Team()
	public void add_member(Dummy msolo)
	{
		_members.add(msolo);
	}// add_member()
	public int get_atk_count()
	{
		return _atk_count;
	}// get_atk_count()
	public int get_cc_count()
	{
		// Adds the attack and defense counts, so 3 attackers and 2 defenders give 5.
		return (_atk_count+ _def_count);
	}// get_cc_count()
	public int get_def_count()
	{
		return _def_count;
	}// get_def_count()
	public Persona_const.Field_role get_fside()
	{
		return _team_fside;
	}// get_fside()
	public int get_id()
	{
		return _id;
	}// get_id()
	public int get_import_turn()
	{
		return _import_turn;
	}// get_import_turn()
	public Dummy get_lead()
	{
		return _lead;
	}// get_lead()
	public int get_member_count()
	{
		return _members.size();
	}// get_member_count()
	public ArrayList<Dummy> get_members()
	{
		return _members;
	}// get_members()
	public int get_war_fund()
	{
		return _war_fund;
	}// get_war_fund()
	private void init_paks()
	{
		_members= new ArrayList<Dummy>();
	}// init_paks()
	public Dummy get_member_INDEX(int index)
	{
		return _members.get(index);
	}// get_member_INDEX()
	public Dummy get_member_MID(int MID)
	{
		// Returns the first member whose member id matches, or null if none does. If ids repeat,
		// only the first match can be reached.
		for(Dummy msolo: _members)
		{
			if(MID == msolo.get_MEMBER_id())
			{
				return msolo;
			}// if
		}// for
		return null;
	}// get_member_MID()
	public void remove_MEMBER(int remove_MID)
	{
		for(Dummy msolo: _members)
		{
			if(msolo.get_MEMBER_id() == remove_MID)
			{
				// Returning right after the removal ends the for-each loop before it advances.
				// Continuing to iterate would throw ConcurrentModificationException. Only the
				// first match is removed, and nothing happens if no member matches. remove(Object)
				// finds the element by identity here, because Dummy does not override
				// equals(Object).
				_members.remove(msolo);
				return;
			}// if
		}// for
	}// remove_MEMBER()
	public void set_fside(Persona_const.Field_role fside)
	{
		_team_fside= fside;
	}// set_fside()
	public void set_id(int id)
	{
		_id= id;
	}// set_id()
	public void set_import_turn(int turn)
	{
		_import_turn= turn;
	}// set_import_turn()
	public void set_members(ArrayList<Dummy> msoloARR)
	{
		// Stores the caller's list directly rather than copying it.
		_members= msoloARR;
	}// set_members()
	public void set_war_fund(int new_fund)
	{
		_war_fund= new_fund;
	}// set_war_fund()
	public void incre_war_fund(int incre)
	{
		// A negative increment lowers the fund. The int sum wraps around on overflow.
		_war_fund+= incre;
	}// incre_war_fund()
	public void set_lead(Dummy lead)
	{
		// Does not check that the lead is one of the members.
		_lead= lead;
	}// set_lead()
	
}// Team
