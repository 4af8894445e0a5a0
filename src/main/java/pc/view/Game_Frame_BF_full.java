/*
 * Full-screen form of the buffered game frame. It takes over the given screen device when that is
 * supported and, if allowed, switches to an 800x600 mode at the deepest listed bit depth the
 * device offers. It also centers the game picture vertically on the screen. A background thread
 * updates the Gate_cwars state, draws it through a rotation into an offscreen image and copies the
 * image onto the frame at the vertical offset. The same thread then handles the input that the
 * listeners queued in synchronized lists, shifting mouse points back by the offset and
 * inverse-rotating them into game coordinates.
 */
package pc.view;

import java.awt.Color;
import java.awt.DisplayMode;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;

import pc.cons.PC_const;
import pc.dev_temp.Fps_Pak;
import pc.util.Gate_cwars;
import pc.util.Oni_Graphics;

/**Здесь используется {@link BufferedImage}
 * и {@link GraphicsDevice}
 * для отображения на весь экран
 */
public class Game_Frame_BF_full
    extends JFrame {

    /**
     * Tried in order: 32, then 16, then 8 bits. The refresh rate of 0 is never compared, so the
     * device's own matching mode, with its own rate, is the one applied.
     */
    private final static DisplayMode[] BEST_DISPLAY_MODES =
    	new DisplayMode[] {
    		new DisplayMode(800, 600, 32, 0),
    		new DisplayMode(800, 600, 16, 0),
    		new DisplayMode(800, 600, 8, 0) };

    private final AffineTransform _src_affine =
        new AffineTransform(
        0.0f,
        -1.0f,
        1.0f,
        0.0f,
        0.0f,
        PC_const.INT_CANVAS_HEIGHT);

    private Thread _thread;
    private boolean _thread_run;

    private Gate_cwars _context;
    
    private Fps_Pak _t_fps;

    private BufferedImage _buffy;
    
    private List<MouseEvent> _list_me;
    private List<KeyEvent> _list_ke;
    
    /**
     * Previous translated point for drag steps, used only by handler_event on the loop thread.
     */
    private Point _prev_pnt;

    // вертикальный сдвиг картинки для центрирования на экране
    private int _draw_offset_y;
    
    public Game_Frame_BF_full(GraphicsDevice device) {
        // Built on the target device's configuration, so the frame belongs to the screen it takes
        // over.
        super(PC_const.STR_GAME_TTL, device.getDefaultConfiguration());

        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setUndecorated(true);
        setResizable(false);
        setIgnoreRepaint(true);
        setBackground(Color.BLACK);
        
        boolean can_full_screen = device.isFullScreenSupported();
        
        if(can_full_screen) {
        	// The window goes full screen before any display mode change; if get_best_dm returns
        	// null, the current mode is kept.
        	device.setFullScreenWindow(this);
        	DisplayMode best_dm = null;
        	if(device.isDisplayChangeSupported()) {
        		best_dm = get_best_dm(device);
        		if(best_dm != null) {
        			device.setDisplayMode(best_dm);
        		}
        	}
        	
        	// Half of the spare height, read from the mode in effect after any change. For
        	// example, a 768-high mode with a 600-high canvas gives (768 - 600) >> 1 = 84.
        	_draw_offset_y =
            	(device.getDisplayMode().getHeight() - PC_const.INT_CANVAS_HEIGHT)
            	>> 1;
        } else {
            // Without full screen, the frame is only canvas-sized and the picture is drawn at the
            // top.
            setSize(PC_const.INT_CANVAS_WIDTH, PC_const.INT_CANVAS_HEIGHT);
            _draw_offset_y = 0;
        }

        add_listeners();
        	
        GraphicsConfiguration config =
            device.getDefaultConfiguration();

        // The buffer is canvas-sized whatever the screen size; only the position it is copied to
        // moves.
        _buffy =
            config.createCompatibleImage(
            PC_const.INT_CANVAS_WIDTH,
            PC_const.INT_CANVAS_HEIGHT);
        
        setVisible(true);

        start_game();
    }

    /**
     * Checks the preferred modes in order and returns the first device mode that equals one of
     * them in width, height and bit depth, or null when none match.
     */
    private DisplayMode get_best_dm(GraphicsDevice device) {
		DisplayMode[] display_modes = device.getDisplayModes();
		
		for(int i = 0; i < BEST_DISPLAY_MODES.length; i++) {
			DisplayMode best = BEST_DISPLAY_MODES[i];
			
			for(int j = 0; j < display_modes.length; j++) {
				DisplayMode mode = display_modes[j];
				
				if(best.getWidth() == mode.getWidth()
						&& best.getHeight() == mode.getHeight()
						&& best.getBitDepth() == mode.getBitDepth()) {
					return mode;
				}
				
			}
		}

    	return null;
	}

	private void add_listeners() {
    	_list_me = Collections.synchronizedList(new ArrayList<MouseEvent>());
        _list_ke = Collections.synchronizedList(new ArrayList<KeyEvent>());

        Game_Mouse_Adapter game_Mouse_Adapter = new Game_Mouse_Adapter();
        addMouseListener(game_Mouse_Adapter);
        addMouseMotionListener(game_Mouse_Adapter);
        addKeyListener(new Game_Key_Adapter());
	}

	private void start_game() {
        _context = new Gate_cwars();

        _thread_run = true;
        if(_thread == null) {
            _thread = new Game_Thread();
            _thread.start();
        }

        _t_fps = new Fps_Pak();
        _t_fps.start();
    }

    /**Вызывать в цикле игры
     */
    public void game_cycle() {
        
        _context.data_update();

        draw_main();
        // Input is handled after drawing, so its effect is drawn on the next pass.
        handler_event();
    }

    private void draw_main() {
            // A new Graphics2D is taken and disposed on each pass, so the transform is set again
            // every time. Oni_Graphics receives the frame's width and height, not the buffer's.
            Graphics2D g2d = (Graphics2D)_buffy.getGraphics();
            g2d.setTransform(_src_affine);

			Oni_Graphics oni_g =
                new Oni_Graphics(
                g2d,
                getWidth(),
                getHeight());

        _context.draw(oni_g);
        
		Graphics g = getGraphics();
        // Only the vertical offset is applied; the image is always placed at x 0.
        g.drawImage(_buffy, 0, _draw_offset_y, null);
        g.dispose();
        g2d.dispose();
	}

	private void handler_event() {
    	
		// Listeners only append and only this loop removes, so index 0 is still the event just
		// read when it is removed. Events that arrive during the drain are handled in this pass.
		while (!_list_me.isEmpty()) {
			MouseEvent me = _list_me.get(0);
			Point p = translate_point(me.getPoint());
			switch(me.getID()){
			case MouseEvent.MOUSE_PRESSED:
				_context.on_down(p);
				_prev_pnt = p;
				break;
			case MouseEvent.MOUSE_RELEASED:
				_context.on_release(p.x, p.y);
				_prev_pnt = null;
				break;
			case MouseEvent.MOUSE_DRAGGED:
				_context.on_scroll(_prev_pnt, p);
				_prev_pnt = p;
				break;
			}
			_list_me.remove(0);
		}
		
		while (!_list_ke.isEmpty()) {
			KeyEvent ke = _list_ke.get(0);
			_context.key_pressed(ke.getKeyCode());
			_list_ke.remove(0);
		}
	}

	private Point translate_point(Point pnt) {
        // Removes the copy offset first, then inverts the rotation. With an offset of 84, a click
        // at (10, 84 + H - 30) becomes (10, H - 30) and then game point (30, 10).
        double[] src =
            new double[] {pnt.x, pnt.y - _draw_offset_y};

        double[] dst = new double[2];
        try {
            _src_affine.inverseTransform(src, 0, dst, 0, 1);
        } catch (NoninvertibleTransformException ex) {
            ex.printStackTrace();
        }

        return new Point((int)(dst[0]), (int)(dst[1]));
    }

    private final class Game_Thread extends Thread {

        @Override
    	public void run() {
    		while(_thread_run) {
    			long time = System.currentTimeMillis();

    			synchronized(Game_Frame_BF_full.this) {
                    game_cycle();
    			}
    			time = System.currentTimeMillis() - time;
    			// Sleeps for the rest of GAME_CYCLE_TIME. An overrun skips the sleep, and an
    			// interrupt only cuts it short.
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

    protected final class Game_Key_Adapter
        extends KeyAdapter {

        @Override
        public void keyPressed(KeyEvent e) {
        	// Only key presses are queued for the loop thread.
        	_list_ke.add(e);
        }

    }

    private final class Game_Mouse_Adapter
        extends MouseAdapter {
		
		@Override
		public void mousePressed(MouseEvent e) {
            // Mouse events are queued here rather than handled, so the state is touched only from
            // the loop thread.
            _list_me.add(e);
		}
		
		@Override
		public void mouseReleased(MouseEvent e) {
			 _list_me.add(e);
		}
		
		@Override
		public void mouseDragged(MouseEvent e) {
			 _list_me.add(e);
		}
	}
}
