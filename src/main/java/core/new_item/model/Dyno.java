/*
 * Models a battlefield object placed on a nine-grid position, carrying a battle pack, faction,
 * action and state fields, and two counters for an MC fire weapon. Each call to charge advances
 * the charge counter by one step until the caller sees it full. Then reset_charging zeroes it and
 * sets a done flag, which activ_charge later clears. A usage counter caps how many times
 * use_MC_fire may be taken, and check_usage reports whether more are allowed.
 */
package core.new_item.model;

import constants.Pos_const;

import core.anime.model.Summon;
import core.general.gen_model.Dual;
import core.new_item.cons.Dyno_const;
import core.persona.cons.Persona_const;
import core.persona.gen_model.Battle_pak;

public class Dyno 
{
	//--ATTRIBUTE
		private Battle_pak _bpak;
		
		private int _mid = 0;
		private int _SID;
		
		private boolean _obst = false;
		
		private Persona_const.CW_fact _fact;
		private Persona_const.CW_act _act;
		private Persona_const.CW_state _state;
		
		private String _name;
		
		private Dyno_const.Dyno_compo _compo = null;
		private int _area = 1;
		
		private Dual _charging_CD;
		private boolean _charge_DONE = false;
		
		private Dual _usage;
	
	//--CONSTRUCTOR
		public Dyno(Pos_const.NINE_GRID nine, int sid, boolean obstacle){
			init_paks();
			set_ninesome(nine);
			_SID = sid;
			_obst = obstacle;
		}
		
		private void init_paks() {
			_bpak = new Battle_pak();
			// Charge counter: x counts charge steps from zero, and y is the limit of 140 that
			// callers compare against.
			_charging_CD = new Dual(0, 140);
			// Usage counter: x counts MC fires taken, and y allows two.
			_usage = new Dual(0, 2);
		}

	//---GETTER
		public Summon get_bat_SUMM(){return get_bpak().get_bat_summon();}
		
		public Pos_const.NINE_GRID get_ninesome() {return _bpak.get_ninesome();}
		public void set_ninesome(Pos_const.NINE_GRID ninesome){_bpak.set_ninesome(ninesome);}
	
		public int get_mid(){return _mid;}
		public Battle_pak get_bpak() {return _bpak;}
		public Persona_const.CW_fact get_fact() {return _fact;}
		public Persona_const.CW_act get_act() {return _act;}
		public Persona_const.CW_state get_state() {return _state;}
		public int get_SID() {return _SID;}
		public boolean check_obst() {return _obst;}
		public String get_name() {return _name;}
	
		public Dyno_const.Dyno_compo get_compo(){return _compo;}
		public int get_area(){return _area;}
		
		public Dual get_charge_CD(){return _charging_CD;}
		public boolean check_charge_DONE(){return _charge_DONE;} 
				
	//--SETTER
		public void set_area(int _area) {this._area = _area;}		
		public void set_compo(Dyno_const.Dyno_compo _compo) {this._compo = _compo;}
		public void set_name(String _name) {this._name = _name;}
		public void set_SID(int _SID) {this._SID = _SID;}
		public void set_fact(Persona_const.CW_fact _fact) {this._fact = _fact;}
		public void set_act(Persona_const.CW_act _act) {this._act = _act;}
		public void set_state(Persona_const.CW_state _state) {this._state = _state;}
		public void set_bpak(Battle_pak _bpak) {this._bpak = _bpak;}
		public void set_mid(int _mid) {this._mid = _mid;}
		
		//----------------------------------------
		public void charge(){_charging_CD.incre_x(1);}
		/**
		 * Zeroes the charge count and marks charging as done, so a caller that skips done dynos
		 * stops charging this one until activ_charge clears the flag.
		 */
		public void reset_charging(){_charging_CD.set_x(0);_charge_DONE=true;}
		/**
		 * True while the usage counter is not full, that is, while more fires are still allowed.
		 */
		public boolean check_usage(){if(_usage.check_full()){return false;}else{return true;}}
		public void use_MC_fire(){_usage.incre_x(1);}
		public void activ_charge(){_charge_DONE = false; }
		
		//----------------------------------------
		public void kickin_bat_SUMM(Summon bat_summ){_bpak.set_bat_summon(bat_summ);	_bpak.reset_EOA();}
		

		/**
		 * Short one-line summary of the name and obstacle flag, used for AI debugging.
		 */
		public String debug_AI(){
			String s = "";
			s+="Dyno name="+get_name()+", OBST="+check_obst();
			return s;
		}

		
}
