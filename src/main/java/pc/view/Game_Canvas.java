/*
 * Swing component that runs a game on its own background thread: each tick updates the Gate_cwars
 * state and then repaints at once, and paint draws that state through Oni_Graphics under a fixed
 * rotation. Mouse input is turned back into game coordinates by inverting the same rotation and
 * then handed to the state. Keys reach the state through an adapter that the frame registers. The
 * loop, paint and the input handlers all lock on the canvas instance, so updates, drawing and
 * input never interleave.
 */
package pc.view;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;

import javax.swing.JComponent;

import pc.cons.PC_const;
import pc.dev_temp.Fps_Pak;
import pc.util.Gate_cwars;
import pc.util.Oni_Graphics;

public class Game_Canvas
    extends JComponent {

    /**
     * Maps game point (x, y) to screen point (y, H - x), where H is INT_CANVAS_HEIGHT. Its
     * determinant is 1, so it can always be inverted.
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
    /**
     * Checked on each pass of the loop; once it is false, the thread finishes its current pass and
     * exits.
     */
    private boolean _thread_run;

    private Gate_cwars _context;    

    private Fps_Pak _t_fps;

    public Game_Canvas() {
        add_listeners();
        init_size();

        start_game();
    }

    private void add_listeners() {
        Game_Mouse_Adapter game_Mouse_Adapter = new Game_Mouse_Adapter();
        addMouseListener(game_Mouse_Adapter);
        addMouseMotionListener(game_Mouse_Adapter);
    }

    private void init_size() {
        Dimension size =
            new Dimension(
            PC_const.INT_CANVAS_WIDTH,
            PC_const.INT_CANVAS_HEIGHT);

        setPreferredSize(size);
    }

    private void start_game() {
        // _context is created before the thread starts, so the loop's first game_cycle never finds
        // it null.
        _context = new Gate_cwars();

        _thread_run = true;
        // The null check stops a second call from starting another loop thread.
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

        // paintImmediately calls paint on this thread, which takes the canvas lock again while the
        // loop already holds it, so each frame shows the state just updated.
        paintImmediately(getVisibleRect());
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2d = (Graphics2D)g;
        // The rotation goes on top of the component's own offset and scale.
        AffineTransform ori = g2d.getTransform();
        g2d.transform(_src_affine);

        // The loop's lock, as a repaint from the event thread draws the same game.
        synchronized (this) {
            _context.draw(new Oni_Graphics(g2d, getWidth(), getHeight()));
        }

        // Restores the transform so the rotation does not carry into later painting on this Graphics.
        g2d.setTransform(ori);
    }

    /**
     * Undoes _src_affine: screen (sx, sy) becomes game (H - sy, sx), truncated to int. For
     * example, a click at (10, H - 30) gives (30, 10).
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

                synchronized (Game_Canvas.this) {
                    game_cycle();
                }

                // Sleeps for whatever is left of GAME_CYCLE_TIME after the work: in a T ms cycle
                // where the work took 20 ms, it sleeps T - 20. If the work overran, the next pass
                // starts at once.
                time = System.currentTimeMillis() - time;
                time = PC_const.GAME_CYCLE_TIME - time;

                if(time > 0) {
                    try {
                        Thread.sleep(time);
                    } catch (InterruptedException ex) {
                        // An interrupt only cuts that sleep short; the loop goes on while
                        // _thread_run stays true.
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The canvas does not register this itself; Game_Frame adds it to the frame's key listeners,
     * and each key code then reaches the state under the canvas lock.
     */
    protected final class Game_Key_Adapter
        extends KeyAdapter {

        @Override
        public void keyPressed(KeyEvent e) {
            synchronized (Game_Canvas.this) {
                _context.key_pressed(e.getKeyCode());
            }
        }

    }

    private final class Game_Mouse_Adapter
        extends MouseAdapter {

        /**
         * The last translated point of a press or drag, passed to on_scroll as the start of each
         * drag step and cleared on release.
         */
        private Point _prev_pnt;

        @Override
        public void mousePressed(MouseEvent e) {
            // Translation is done outside the lock because it only reads the final transform.
            Point p = translate_point(e.getPoint());
            synchronized (Game_Canvas.this) {
                _context.on_down(p);
            }
            _prev_pnt = p;
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            Point p = translate_point(e.getPoint());
            synchronized (Game_Canvas.this) {
                _context.on_release(p.x, p.y);
            }
            _prev_pnt = null;
        }

        @Override
        public void mouseDragged(MouseEvent e) {
            Point p = translate_point(e.getPoint());
            synchronized (Game_Canvas.this) {
                _context.on_scroll(_prev_pnt, p);
            }
            _prev_pnt = p;
        }
    }
}
