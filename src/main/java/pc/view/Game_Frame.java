package pc.view;

import javax.swing.JFrame;

import pc.cons.PC_const;

/**Здесь используется {@link java.awt.image.BufferStrategy},
 * как я понял при использовании JComponent
 * это как бэ уже заложено в сам компонент.
 */
public class Game_Frame
    extends JFrame {

    private Game_Canvas _game_canvas;

    private Thread _thread;
    private boolean _thread_run;

    public Game_Frame() {
        super(PC_const.STR_GAME_TTL);

        // The canvas runs the game from its own loop, so this frame starts no second one.
        init_ui();
    }

    private void init_ui() {
        _game_canvas = new Game_Canvas();

        add(_game_canvas);
        addKeyListener(_game_canvas.new Game_Key_Adapter());

        // pack sizes the frame to the canvas's 800x480 and makes it displayable, which
        // createBufferStrategy requires.
        pack();         //После установки размера
        setResizable(false);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // Centring needs the final size, so this comes after pack.
        setLocationRelativeTo(null);                    //После pack

        createBufferStrategy(2);
        setVisible(true);
    }

    private void start_game() {
        _thread_run = true;
        if(_thread == null) {
            _thread = new Game_Thread();
            _thread.start();
        }
    }

    /**
     * A 70 ms loop that calls the canvas's game_cycle while holding the frame's lock; not started,
     * as the canvas runs its own.
     */
    private final class Game_Thread extends Thread {

        @Override
    	public void run() {
    		while(_thread_run) {
    			long time = System.currentTimeMillis();

    			synchronized(Game_Frame.this) {
                    _game_canvas.game_cycle();
    			}
    			time = System.currentTimeMillis() - time;
    			time = PC_const.GAME_CYCLE_TIME - time;

    			if(time > 0) {
    				try {
						Thread.sleep(time);
					} catch (InterruptedException ex) {
                        ex.printStackTrace();
					}
				}
    		}
    	}
    }
}
