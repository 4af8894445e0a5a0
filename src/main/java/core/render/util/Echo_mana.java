package core.render.util;

import core.general.gen_model.Dual;

public class Echo_mana {

	private static Echo_mana _instance = null;

	// -- gen singleton 
	public static Echo_mana get_instance() {
		if (_instance == null) {
			_instance = new Echo_mana();
		}
		return _instance;
	}
	
	// -- TCD zone -- 
	private Dual _tcd_ECHO;
	
	// -- CONSTRUCTOR --
	public Echo_mana(){
		init_data();
	}
	private void init_data() {
		_tcd_ECHO = new Dual();
	}
	
	// -- TCD echo
	public String make_TCD_echo(int time_in_ms) {
		String s = "Time: ";
		int _sec = time_in_ms / 1000; 
		// Remainder in ms; only tenths are shown, e.g. 12345 ms gives 12 s and 345 ms, printed as
		// "Time: 12.3".
		int _ms = time_in_ms - _sec * 1000;
		_tcd_ECHO.set_x(_sec);
		_tcd_ECHO.set_y(_ms/100);
		s += _tcd_ECHO.get_x()+"."+_tcd_ECHO.get_y();
		return s;
	}
	
	// -- number of bits up to the highest set one (at least 1)
	private int find_highest_BIT(int value){
		int counter = 0;
		int res = 100;
		// The body runs at least once, so 0 gives 1; e.g. 5 shifts to 2, 1, 0 and gives 3.
		while (res > 0){
			res = value >> 1;
			counter ++;
			value = res;
		}
		return counter;
	}
}
