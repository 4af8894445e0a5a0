/*
 * Borderless frame that runs the game off the Swing repaint path. A background thread repeatedly
 * updates the Gate_cwars state, draws it into an offscreen BufferedImage through a rotation and
 * copies that image onto the frame. Mouse and key listeners never touch the state; they only
 * append events to synchronized lists, which the same thread drains after each draw. Because of
 * that, every call into the state runs on the loop thread. Mouse points are mapped back into game
 * coordinates by inverting the drawing rotation.
 */
package pc.view;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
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
 *
 */
public class Game_Frame_BF
    extends JFrame {

    /**
     * Draws game (x, y) at screen (y, H - x), where H is the canvas height. It is applied once to
     * the buffer's Graphics2D.
     */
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

    /**
     * Offscreen image that matches the default screen configuration, sized to the frame's bounds
     * once setSize has run.
     */
    private BufferedImage _buffy;

    /**
     * Event queues filled by the listener thread and emptied by the loop thread; the synchronized
     * wrappers make each add, get and remove atomic.
     */
    private List<MouseEvent> _list_me;
    private List<KeyEvent> _list_ke;

    /**
     * Previous translated point of a press or drag, read and written only inside handler_event.
     */
    private Point _prev_pnt;

    /**
     * Created on the first draw and then reused, so the buffer's Graphics2D, and the width and
     * height read at that moment, serve every later frame.
     */
    private Oni_Graphics _oni_g;

    public Game_Frame_BF() {
        super(PC_const.STR_GAME_TTL);

        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setUndecorated(true);
        // Paint requests from the system are ignored; the picture changes only when draw_main
        // copies the buffer.
        setIgnoreRepaint(true);

        add_listeners();

        // The size has to be set before getBounds reads it for the buffer and before the frame is
        // centered.
        setSize(PC_const.INT_CANVAS_WIDTH, PC_const.INT_CANVAS_HEIGHT);
        GraphicsEnvironment env =
            GraphicsEnvironment.getLocalGraphicsEnvironment();

        Rectangle bounds = getBounds();
        GraphicsDevice device = 
            env.getDefaultScreenDevice();

        GraphicsConfiguration config =
            device.getDefaultConfiguration();

        _buffy =
            config.createCompatibleImage(
            bounds.width, bounds.height);

        setLocationRelativeTo(null);    //После setSize

        setVisible(true);

        start_game();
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
        // Events are handled after drawing, so input queued during this pass shows up only after
        // the next data_update and draw.
        handler_event();
    }

    private void draw_main() {
        if(_oni_g == null) {
            Graphics2D g2d = (Graphics2D)_buffy.getGraphics();
            g2d.setTransform(_src_affine);

            _oni_g =
                new Oni_Graphics(
                g2d,
                getWidth(),
                getHeight());
        }

        _context.draw(_oni_g);

        // getGraphics returns a fresh context on each call, which is disposed after the copy; the
        // buffer's own context is kept inside _oni_g.
        Graphics g = getGraphics();
        g.drawImage(_buffy, 0, 0, null);
        g.dispose();
    }

    private void handler_event() {

        // Listeners only append and only this method removes, so index 0 still holds the event
        // just read when it is removed. Events added during the drain are handled in the same
        // pass.
        while (!_list_me.isEmpty()) {
            MouseEvent me = _list_me.get(0);
            Point p = translate_point(me.getPoint());
            // The adapter queues only these three event types, so every queued mouse event matches
            // one of the cases.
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

    /**
     * Inverts the rotation: screen (sx, sy) becomes game (H - sy, sx), truncated to int. The
     * transform's determinant is 1, so the catch branch is not reached.
     */
    private Point translate_point(Point pnt) {
        double[] src =
            new double[] {pnt.x, pnt.y};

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

                synchronized (Game_Frame_BF.this) {
                    game_cycle();
                }

                time = System.currentTimeMillis() - time;
                // Sleeps for the rest of GAME_CYCLE_TIME; a pass that runs longer than that skips
                // the sleep entirely.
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
            // Only presses are queued, so key releases and typed keys never reach the state.
            _list_ke.add(e);
        }

    }

    private final class Game_Mouse_Adapter
        extends MouseAdapter {
        
        @Override
        public void mousePressed(MouseEvent e) {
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
