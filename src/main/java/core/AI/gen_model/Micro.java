/*
 * Holds a unit's micro behavior: a WAR_behav with three power values for move, lock and attack,
 * plus a MICRO_typ, a weight, a berserk sub mode and a predefined index. Powers change through
 * decre_power and incre_power, keyed by MICRO_act. Decreases floor at 0, while increases have no
 * cap. Each constructor fills one group of fields and leaves the rest at their defaults.
 */
package core.AI.gen_model;

import core.AI.cons.AI_cons.WAR_behav;
import core.AI.cons.Micro_cons;
import core.AI.cons.Micro_cons.BERZ_micro;
import core.AI.cons.Micro_cons.MICRO_act;
import core.AI.cons.Micro_cons.MICRO_typ;

public class Micro {

	//STATIC (behavior)
	private WAR_behav _behav;
	private int _mov;
	private int _lock;
	private int _atk;
	
	//MAIN-MICRO
	private BERZ_micro _sub_berz = BERZ_micro.OFF;
	private MICRO_typ _mtyp = MICRO_typ.NONO;
	private int _weight;

	//DYNAMIC
	private int _predef_index;

	
	
	public WAR_behav get_behav() {
		return _behav;
	}
	
	
	public int get_mov() {
		return _mov;
	}
	public int get_lock() {
		return _lock;
	}
	public int get_atk() {
		return _atk;
	}

	
	public Micro_cons.BERZ_micro get_sub_berz() {
		return _sub_berz;
	}

	public MICRO_typ get_mtyp() {
		return _mtyp;
	}


	public int get_weight() {
		return _weight;
	}


	public int get_predef_index() {
		return _predef_index;
	}


	public void set_mtyp(MICRO_typ _mtyp) {
		this._mtyp = _mtyp;
	}


	public void set_weight(int _weight) {
		this._weight = _weight;
	}


	public void set_predef_index(int _predef_index) {
		this._predef_index = _predef_index;
	}


	public void set_sub_berz(BERZ_micro _sub_berz) {
		this._sub_berz = _sub_berz;
	}


	public void set_behav(WAR_behav _behav) {
		this._behav = _behav;
	}


	public void set_mov(int _mov) {
		this._mov = _mov;
	}


	public void set_lock(int _lock) {
		this._lock = _lock;
	}


	public void set_atk(int _atk) {
		this._atk = _atk;
	}

	public void set_group_value(int mov, int lock, int atk) {
		this._mov = mov;
		this._lock = lock;
		this._atk = atk;
	}

	
	public Micro(WAR_behav behav, int mov, int lock, int atk) {
		_behav = behav;		
		_mov = mov;
		_lock = lock;
		_atk = atk;
	}
	
	
	public Micro(WAR_behav behav) {
		_behav = behav;		
	}
	
	
	/**
	 * berz_micro must be non-null, since its index becomes _predef_index. The behavior and the
	 * three powers are left unset.
	 */
	public Micro(MICRO_typ main_typ, int weight, BERZ_micro berz_micro) {
		this._mtyp = main_typ;
		this._weight = weight;
		this._sub_berz = berz_micro;
		_predef_index = berz_micro.get_index();
	}
	



	//============================================================================
		// [ POWER ]
	//============================================================================
	
	
	
	public void decre_power(MICRO_act act, int amount) {
		switch(act) {
		case MOV:
			_mov = decre_solo(_mov, amount);
			break;
		case LOCK:
			_lock = decre_solo(_lock, amount);
			break;
		case ATK:
			_atk = decre_solo(_atk, amount);
			break;
		default:break;
		}
	}
	
	
	public void incre_power(MICRO_act act, int amount) {
		switch(act) {
		case MOV:
			_mov += amount;
			break;
		case LOCK:
			_lock += amount;
			break;
		case ATK:
			_atk += amount;
			break;
		default:break;
		}
	}
	
	
	// lowered power, floored to 0 when it would drop below 1
	private int decre_solo( int power, int decre) {
		if(power-decre < 1) {
			return 0;
		}else {
			return power - decre;
		}
	}
	
	
}
