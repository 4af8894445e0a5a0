/*
 * Models one animation frame. A Pos_pak carries its absolute position, offset and size, with the
 * size kept in the pak's free slot. An Id_pak keeps the anime id as parent, and the frame holds a
 * list of Frag objects and a repeat count. clone deep-copies the paks and each fragment.
 */
package core.anime.model;

import core.general.gen_model.Dual;
import core.general.gen_model.Id_pak;
import core.general.gen_model.Pos_pak;

import java.util.ArrayList;

public class Frame {

	private Pos_pak _pos_pak;
	
	// parent_id is the anime_id
	private Id_pak _id_pak;
	
	// will get multi frag's
	private ArrayList<Frag> _frag_s;
	
	private int _repeat;

	public Frame() {
		this.init_all();
	}

	public Frame(Dual abs, Dual dis, Dual size, byte repeat) {
		this.init_all();

		this.set_ABS(abs);
		this.set_dis(dis);
		this.set_size(size);

		// The byte widens with its sign, so a stored (byte)-1 becomes a repeat of -1.
		this._repeat = repeat;
	}

	private void init_all() {
		this.init_children();
		this.init_paks();
	}

	private void init_paks() {
		this._pos_pak = new Pos_pak();
		this._id_pak = new Id_pak();
	}

	private void init_children() {
		_frag_s = new ArrayList<Frag>();
	}
	
	public int get_anim_id(){
		return this._id_pak.get_parent_id();
	}

	public int get_self_id() {
		return this._id_pak.get_self_id();
	}

	/**
	 * Size is kept in the Pos_pak's free slot, which the constructor fills through set_size.
	 */
	public Dual get_size() {
		return this._pos_pak.get_free();
	}

	public Dual get_dis() {
		return this._pos_pak.get_dis();
	}

	public Dual get_ABS() {
		return this._pos_pak.get_FRAME_abs();
	}

	public Dual get_CSOS() {
		return this._pos_pak.get_CSOS();
	}

	public ArrayList<Frag> get_frag_s() {
		return _frag_s;
	}

	public int get_size_ORI_H() {
		return this._pos_pak.get_free().get_ORI_H();
	}

	public int get_size_ORI_W() {
		return this._pos_pak.get_free().get_ORI_W();
	}

	public void set_ABS(Dual abs) {
		this._pos_pak.set_FRAME_abs(abs);
	}

	public void set_dis(Dual dis) {
		this._pos_pak.set_dis(dis);
	}

	public void set_size(Dual size) {
		this._pos_pak.set_free(size);
	}

	public void set_frag_s(ArrayList<Frag> frag_s) {
		this._frag_s = frag_s;
	}

	public int get_repeat() {
		return _repeat;
	}

	public void set_repeat(int repeat) {
		this._repeat = repeat;
	}

	@Override
	protected Frame clone() {

		Frame frame = new Frame();

		frame._id_pak = this._id_pak.clone();
		frame._pos_pak = this._pos_pak.clone();
		frame._repeat = this._repeat;

		// Each fragment is cloned, so changing the copy's fragments leaves this frame's list
		// untouched.
		ArrayList<Frag> frag_s = new ArrayList<Frag>(this._frag_s.size());
		for (Frag frag : this._frag_s) {
			frag_s.add(frag.clone());
		}

		frame._frag_s = frag_s;

		return frame;
	}
}
