/*
 * Carries one render entry: an offset, a transform code, an image id triple, and an optional size,
 * rect and part id. The constructor copies the three ids into a pak this object owns but keeps the
 * given offset by reference.
 */
package core.anime.model;

import core.general.gen_model.Dual;
import core.general.gen_model.Id_pak;

import model.anime.Rect;

public class Oni_micro {
	private Id_pak _img_info;
	private Dual _dis;
	private byte _trans;
	private int _valide_part_id;

	private Dual _size;

	private Rect _rect;

	public Oni_micro(Dual dis, Id_pak img_info, byte trans) {
		this.init_paks();

		this._dis = dis;
		this._trans = trans;

		// Copying the three ids one by one means later changes to img_info do not reach this
		// object.
		this.set_STORE_id(img_info.get_parent_id());
		this.set_FUS_id(img_info.get_proxy_id());
		this.set_RENDER_IMG_id(img_info.get_self_id());
	}

	private void init_paks() {
		this._img_info = new Id_pak();
	}

	public Id_pak get_img_info() {
		return _img_info;
	}

	public Dual get_dis() {
		return _dis;
	}

	public int get_STORE_id() {
		return this._img_info.get_parent_id();
	}

	public int get_FUS_id() {
		return this._img_info.get_proxy_id();
	}

	public int get_RENDER_IMG_id() {
		return this._img_info.get_self_id();
	}

	/**
	 * Replaces the owned pak with the caller's object, so after this the two share state.
	 */
	public void set_img_info(Id_pak img_info) {
		this._img_info = img_info;
	}

	public void set_dis(Dual dis) {
		_dis = dis;
	}

	public void set_STORE_id(int store_id) {
		this._img_info.set_parent_id(store_id);
	}

	public void set_FUS_id(int img_id) {
		this._img_info.set_proxy_id(img_id);
	}

	public void set_RENDER_IMG_id(int frag_id) {
		this._img_info.set_self_id(frag_id);
	}

	public Dual get_size() {
		return _size;
	}

	public void set_size(Dual _size) {
		this._size = _size;
	}

	public byte get_trans() {
		return this._trans;
	}

	/**
	 * Needs set_size to have been called first, because _size starts null; get_ori_W has the same
	 * need.
	 */
	public int get_ori_H() {
		return this._size.get_ORI_H();
	}

	public int get_ori_W() {
		return this._size.get_ORI_W();
	}

	public Rect get_rect() {
		return _rect;
	}

	public void set_rect(Rect rect) {
		this._rect = rect;
	}

	public int get_valide_part_id() {
		return _valide_part_id;
	}

	public void set_valide_part_id(int _valide_part_id) {
		this._valide_part_id = _valide_part_id;
	}

}
