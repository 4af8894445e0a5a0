/*
 * Describes a reference item: its animation SID, item type, name, damage range and a stock
 * counter. toString prints the type, name and damage pack, while debug_item prints the name, SID
 * and type for logging.
 */
package core.new_item.model;

import core.general.gen_model.Dual;
import core.new_item.cons.Item_const;
import core.new_item.gen_model.Dmg_pak;

public class Ref_item 
{
	//--ATTRIBUTE
		private int _SID; 		//to refer to the animation used
		
		private Item_const.ITEM_typ _typ;
		private String _name;
		private Dmg_pak _dmg_pak;
		private Dual _stock;
		
	//--CONSTRUCTOR
		public Ref_item(int sid, Item_const.ITEM_typ type, String name, Dmg_pak dmg_pak, int max_stock){
			_SID = sid;
			_typ = type;
			_name = name;
			_dmg_pak = dmg_pak;
			// Stock is built with both parts equal to max_stock, so a max of 5 gives (5,5).
			_stock = new Dual(max_stock, max_stock);
		}

	//--GETTER
		public Item_const.ITEM_typ get_typ() {return _typ;}
		public String get_name() {return _name;}
		public Dmg_pak get_dmg_pak() {return _dmg_pak;}
		public Dual get_stock() {return _stock;}
		public int get_SID(){return _SID;}
		
	//--SETTER
		public void set_SID(int _SID) {this._SID = _SID;}
		
		public void set_stock(Dual _stock) {this._stock = _stock;}
		public void set_typ(Item_const.ITEM_typ _typ) {this._typ = _typ;}
		public void set_name(String _name) {this._name = _name;}
		public void set_dmg_pak(Dmg_pak _dmg_pak) {this._dmg_pak = _dmg_pak;}
	
	@Override		
	public String toString()
	{
		String s = "";
		
		s += _typ + ", ";
		s += _name +", ";
		// The damage pack prints through Dmg_pak's toString, which shows its Dual.
		s += _dmg_pak +";";
		
		return s;
	}
	
	public String debug_item(){
		String s = "";
		s += "Name="+_name+", ";
		s += "SID="+_SID+", ";
		s += "TYPE="+_typ;
		return s;
	}

}
