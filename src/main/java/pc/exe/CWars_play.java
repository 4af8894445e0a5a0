package pc.exe;

import pc.view.Game_Frame_BF;

public class CWars_play {
	
	/**  C-wars PC starts here*/
	public static void main( String[] args ) {
		// The frame constructor does all start-up; no reference is kept.
		new Game_Frame_BF();
	}
}
