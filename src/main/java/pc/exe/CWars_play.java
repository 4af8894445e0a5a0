package pc.exe;

import java.awt.GraphicsEnvironment;

import pc.view.Game_Frame;
import pc.view.Game_Frame_BF;
import pc.view.Game_Frame_BF_full;

public class CWars_play {
	
	/**  C-wars PC starts here: "canvas" opens Game_Frame, "full" Game_Frame_BF_full, anything else Game_Frame_BF */
	public static void main( String[] args ) {
		// The frame constructor does all start-up; no reference is kept.
		String word = args.length > 0 ? args[0] : "";
		if ( word.equals( "canvas" ) ) {
			new Game_Frame();
		} else if ( word.equals( "full" ) ) {
			new Game_Frame_BF_full( GraphicsEnvironment.getLocalGraphicsEnvironment( ).getDefaultScreenDevice( ) );
		} else {
			new Game_Frame_BF();
		}
	}
}
