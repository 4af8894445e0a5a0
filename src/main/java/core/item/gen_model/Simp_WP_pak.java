/*
 * Holds one weapon's data. Its Id_pak carries the store id as parent id and the brand id as proxy
 * id. Power is a low/high damage pair and ammo a current/maximum pair, alongside a name, super
 * rate, position type and state. Simp_WP_mana reads and changes these values to reload, set the
 * state and roll damage. set_ammo keeps the caller's Dual itself, so later changes through either
 * reference are shared.
 */
package core.item.gen_model;

import core.general.gen_model.Dual;
import core.general.gen_model.Id_pak;
import core.item.cons.Wp_const;

public class Simp_WP_pak
{
	/**
	 * Stays NONO until set_pos_typ is called.
	 */
	private Wp_const.POS_typ _pos_typ=Wp_const.POS_typ.NONO;
	private Id_pak _id_pak;
	private String _name;
	private Dual _power, _super_rate,_ammo;
	/**
	 * Null until set_wp_state runs, for example from Simp_WP_mana.update_WP_functionality.
	 */
	private Wp_const.WEAP_sta _wp_state;
	/**
	 * Stays -1 until set_hubi_WP_icon_id assigns an icon.
	 */
	private int _hubi_WP_icon_id=-1;
	
//========================================================================
//	FONCTION de base et associé
	public Simp_WP_pak(int store_id, int brand_id, Dual power, Dual super_rate, String name)
	{
		// Power and super rate are wrapped in new Dual objects rather than kept as the caller's
		// references.
		_power=new Dual(power);
		_super_rate=new Dual(super_rate);
		_name=name;
		_id_pak=new Id_pak();
		_id_pak.set_parent_id(store_id);
		_id_pak.set_proxy_id(brand_id);
		// Ammo starts as a default Dual; reload_weapon_hubi refills to whatever maximum it holds,
		// so a real maximum must be set through set_ammo.
		_ammo=new Dual();
	}
	
//========================================================================
// GETTER
	public Id_pak get_id_pak()
	{
		return _id_pak;
	}
	public int get_BRAND_id()
	{
		return _id_pak.get_proxy_id();
	}
	public int get_STORE_id()
	{
		return _id_pak.get_parent_id();
	}
	public int get_WP_id()
	{
		// Returns the parent id, the same value as get_STORE_id.
		return _id_pak.get_parent_id();
	}
	public Wp_const.WEAP_sta get_wp_state()
	{
		return _wp_state;
	}
	public Dual get_ammo()
	{
		return _ammo;
	}
	public int get_ammo_cur()
	{
		return _ammo.get_x();
	}
	public int get_ammo_maxi()
	{
		return _ammo.get_y();
	}
	public Wp_const.POS_typ get_pos_typ()
	{
		return _pos_typ;
	}
	public int get_basic_dmg()
	{
		return _power.get_x();
	}
	public int get_dmg_range()
	{
		// Example: power (10,15) gives 5; gen_basic_dmg passes this to Random.nextInt, which needs
		// it above zero.
		return _power.get_y()-_power.get_x();
	}
	public String get_name() 
	{		return _name;	}
	
	public int get_hubi_WP_icon_id()
	{
		return _hubi_WP_icon_id;
	}

//========================================================================
//SETTER
	public void set_id_pak(Id_pak id_pak)
	{		_id_pak=id_pak;	}
	public void set_pos_typ(Wp_const.POS_typ pos_typ)
	{		_pos_typ=pos_typ;	}
	public void set_wp_state(Wp_const.WEAP_sta _wp_state)
	{		this._wp_state=_wp_state;	}
	public void set_ammo(Dual _ammo)
	{		this._ammo=_ammo;	}
	public void decre_ammo_cur()
	{
		// No lower bound: a current count of 0 becomes -1.
		this._ammo.set_x(this._ammo.get_x()-1);
	}
	public void set_ammo_CUR(int number)
	{
		this._ammo.set_x(number);
	}
	
	public void set_hubi_WP_icon_id(int _hubi_WP_icon_id)
	{		this._hubi_WP_icon_id=_hubi_WP_icon_id;	}

}
