/*
 * Integer axis-aligned rectangle given by its top-left x, y and its width and height, used here
 * for card sizes and touch hit tests. Constructors build it from raw values, an array, a start
 * point, or a shifted copy. contains treats all four edges as inside.
 */
package model.anime;

import core.general.gen_model.Dual;

public class Rect {
    private int _x;
    private int _y;
    private int _w;
    private int _h;

    public Rect() {
    }

    public Rect(int _x, int _y, int _w, int _h) {
        this.set_x(_x);
        this.set_y(_y);
        this.set_w(_w);
        this.set_h(_h);
    }

    public Rect(int _x, int _y, int _w, int _h, int _type) {
        this.set_x(_x);
        this.set_y(_y);
        this.set_w(_w);
        this.set_h(_h);
    }

    /**
     * The array needs at least five elements, or indexing throws ArrayIndexOutOfBoundsException.
     */
    public Rect(int[] rect_data) {
        this(rect_data[0], rect_data[1], rect_data[2], rect_data[3], rect_data[4]);
    }

    public Rect(Dual start_point, int w, int h) {
        this(start_point.get_x(), start_point.get_y(), w, h);
    }

    /**
     * Copies the rect shifted by adj. For example, (10,20,5,5) with adj (3,-2) gives (13,18,5,5).
     */
    public Rect(Rect rect, Dual adj) {
        this(rect.get_x() + adj.get_x(), rect.get_y() + adj.get_y(), rect.get_w(), rect.get_h());
    }

    /**
     * Moves the rect in place and keeps its width and height.
     */
    public void add_ADJ_ADDON_pos(Dual addon) {
        set_x(get_x() + addon.get_x());
        set_y(get_y() + addon.get_y());
    }

    public Dual get_start_point() {
        return new Dual(this.get_x(), this.get_y());
    }

    public void set_w_h(int w, int h) {
        this.set_w(w);
        this.set_h(h);
    }

    @Override
    public String toString() {
        // Prints "x,y, right,bottom, wxh". For example, (10,20,30,40) prints "10,20, 40,60,
        // 30x40".
        return get_x() + "," + get_y() + ", " + (get_x() + get_w()) + "," + (get_y() + get_h()) + ", " + get_w() + "x" + get_h();
    }

    /**
     * Both edges count as inside. With x 10 and w 30, both 10 and 40 hit, so each axis covers w+1
     * integer points.
     */
    public boolean contains(int x, int y) {
        if (x < get_x()) return false;
        if (x > get_x() + get_w()) return false;
        if (y < get_y()) return false;
        if (y > get_y() + get_h()) return false;
        return true;
    }

    public int get_x() {
        return _x;
    }

    public void set_x(int _x) {
        this._x = _x;
    }

    public int get_y() {
        return _y;
    }

    public void set_y(int _y) {
        this._y = _y;
    }

    public int get_w() {
        return _w;
    }

    public void set_w(int _w) {
        this._w = _w;
    }

    public int get_h() {
        return _h;
    }

    public void set_h(int _h) {
        this._h = _h;
    }

    public void set(int x, int y, int width, int height) {
        this._x = x;
        this._y = y;
        this._w = width;
        this._h = height;
    }

    /**
     * Gives x+w, the same far edge that contains still counts as inside.
     */
    public int get_right() {
        return _x + _w;
    }

    public int get_bottom() {
        return _y + _h;
    }
}
