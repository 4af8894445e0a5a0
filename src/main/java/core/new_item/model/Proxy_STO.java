/*
 * Holds a static object's SID, its STO type and a debug name, together with its own animation pack
 * created at construction. Setters allow every field, including the animation pack, to be replaced
 * later.
 */
package core.new_item.model;

import core.persona.gen_model.Anime_pak;
import core.war.cons.GM_cons;

public class Proxy_STO 
{
	//--ATTRIBUTE
		private GM_cons.STO_typ _sto_typ;
		private int _SID;
		
		private Anime_pak _anipak;
		
		private String _debug_name;
	
	//--CONSTRUCTOR
		public Proxy_STO(int sid, GM_cons.STO_typ sto_typ, String name){
			_SID = sid;
			_sto_typ = sto_typ;
			init_pak();
			_debug_name = name;
		}
	
		/**
		 * Each proxy starts with a fresh Anime_pak of its own.
		 */
		private void init_pak() {
			_anipak = new Anime_pak();
		}

	//--GETTER
		public Anime_pak get_anipak() {return _anipak;}
		public GM_cons.STO_typ get_sto_typ() {return _sto_typ;}
		public int get_SID() {return _SID;}
		
		public String get_debug_name(){return _debug_name;}
		
	//--SETTER
		public void set_debug_name(String _debug_name) {this._debug_name = _debug_name;}
		public void set_SID(int _SID) {this._SID = _SID;}
		public void set_sto_typ(GM_cons.STO_typ _sto_typ) {this._sto_typ = _sto_typ;}
		public void set_anipak(Anime_pak _anipak) {this._anipak = _anipak;}

	
		
	//--DEBUG
		public String debug_ID_mana(){
			String s = "";
			
			// Debug line of the form SID=..,_STP_typ=.., NAME=.., joining the SID with the STO
			// type and the debug name.
			s += "SID="+_SID + "," + "_STP_typ="+_sto_typ+", " +
					"NAME="+_debug_name;
			
			return s;
		}

		
		
	
}
