/*
 * Rectangle-based menu item for text or an image, with anchor, colour, font and transform. Its
 * height can shrink to a fraction of a remembered maximum, which suits bars.
 */
package core.menu.model;

import core.general.gen_model.Dual;
import core.sys.util.Letter_Printer;

import model.anime.Rect;

public class MenuSimpleItem extends MenuItem
{
	private Letter_Printer.FONT _font;
	public Rect _item;	
	private String _str;
	private int _anchor, _color,_max_h;
	private Dual _img_info;
	private int _trans;
	
	public MenuSimpleItem(int id,boolean visible, byte type, int x, int y, int w, int h, int anchor, int trans)
	{
		super(id, visible,type);
		_item=new Rect(x,y,w,h);
		// Max height is remembered so update_height can scale from the full size.
		_max_h=h;
		_anchor=anchor;
		// Default font until set_font is called.
		_font=Letter_Printer.FONT.DGI_GRN;
		_trans=trans;
	}
	////////////////GETTERS/SETTERS/////////
	public int get_anchor() {
		return _anchor;
	}

	public int get_color() {
		return _color;
	}

	public Letter_Printer.FONT get_font() {
		return _font;
	}

	public int get_h() {
		return _item.get_h();
	}

	public int get_img_grp_id() {
		// Throws NullPointerException until set_img_info has been called.
		return get_img_info().get_x();
	}

	public int get_img_id() {
		return get_img_info().get_y();
	}

	public Dual get_img_info() {
		return _img_info;
	}

	public int get_max_h() {
		return _max_h;
	}

	public Dual get_pos() {
		// Builds a new Dual on each call, so changing it does not move the item.
		return new Dual(_item.get_x(), _item.get_y());
	}

	public Rect get_rect() {
		return _item;
	}

	public String get_str() {
		return _str;
	}

	public int get_trans() {
		return _trans;
	}

	public int get_w() {
		return _item.get_w();
	}

	public int get_x() {
		return _item.get_x();
	}

	public int get_y() {
		return _item.get_y();
	}

	public void set_color(int c) {
		_color=c;
	}

	public void set_font(Letter_Printer.FONT _font) {
		this._font = _font;
	}

	public void set_img_info(int grp_id, int img_id) {
		_img_info=new Dual(grp_id, img_id);
	}

	public void set_rect(Rect rect) {
		// Copies the rectangle's values and resets the max height, unlike setHeight.
		_item=new Rect(rect.get_x(), rect.get_y(), rect.get_w(), rect.get_h());
		_max_h=rect.get_h(); // SET MAX HEIGHT.
	}

	public void set_str(String _str) {
		this._str = _str;
	}

	public void setHeight(int h)
	{
		// Changes only the current height; max height stays.
		_item.set_h(h);
	}
	
	public void update_height(int cur_val, int max_val)
	{
		// Multiplies before the integer division: max 100 with 30 of 60 gives 50; max_val 0 throws
		// ArithmeticException.
		_item.set_h(_max_h*cur_val/max_val);
	}
}
