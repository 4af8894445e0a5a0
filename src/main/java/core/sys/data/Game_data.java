package core.sys.data;

import core.war.cons.GM_cons;

import java.util.ArrayList;

public class Game_data {

	private static Game_data _instance = null; 
	// -- singleton generator -- 
	public static Game_data get_instance() {
		if (_instance == null ) {
			_instance = new Game_data();
		}
		return _instance;
	}
	
	// =========================================================================
	// -- ATTRIBUTES -- 
	// =========================================================================
	
	
	// catch of mission ID 
	private ArrayList<Integer> _mission_catchy;
	
	// ATTRIBUTES 
	// -- the very one STATE of the game
	private GM_cons.GAME_sta _game_sta;
	
	
	/**
	 * CONSTRUCTOR
	 */
	public Game_data(){
		
		init_paks();
	}

	// =========================================================================
	// -- GAME state -- 
	// =========================================================================
	
	public GM_cons.GAME_sta get_game_sta() {
		// Null until set_game_sta is first called, since the constructor never sets it.
		return _game_sta;
	}

	public void set_game_sta(GM_cons.GAME_sta _game_sta) {
		this._game_sta = _game_sta;
	}
	
	
	// =========================================================================
		// CONTROL PAKs
		// =========================================================================
		
		private void init_paks(){
			_mission_catchy  = new ArrayList<Integer>();
		}
		
		// -----------------------------------------------------
		// -- mission ID 
		public void push_mis_ID(int mis_id){
			// Holds at most one ID: a new push discards any pending one, so the reader only gets
			// the latest.
			synchronized(_mission_catchy){
				if (!_mission_catchy.isEmpty()){
					_mission_catchy.clear(); // drop any pending ID
				}
				_mission_catchy.add(mis_id);
				// notify wakes a single waiter; with several readers only one of them gets the ID.
				_mission_catchy.notify();
			}
		}
		
		public int load_mis_ID_catchy(){
			synchronized(_mission_catchy){
				// Waits again after an interrupt or spurious wakeup that leaves the list empty.
				while (_mission_catchy.isEmpty()){
					try {
						_mission_catchy.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				return _mission_catchy.remove(0);
			}
		}
	
	
}
