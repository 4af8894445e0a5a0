/*
 * Describes one doll piece through two Id_paks and two offsets. _id_pak keeps the part id as
 * parent, the brand id as proxy and the sorting id as self. _img_info keeps the store id as
 * parent, the fus id as proxy and the image id as self. get_dis picks an offset for a transform
 * code from the original and translated offsets.
 */
package core.anime.model;

import core.anime.cons.Render_const;
import core.general.gen_model.Dual;
import core.general.gen_model.Id_pak;

public class Doll_Pak {
	// PART_id, BRAND_id, SORTING_id
	private Id_pak _id_pak;
	// the origin and the translated
	private Dual _ori_dis;
	private Dual _trans_dis;

	// STORE_id, FUS_id, DOLL_IMG_id
	private Id_pak _img_info;

	private Render_const.DOLL_typ _type;

	/**
	 * Leaves every field null; clone uses it and then fills each one.
	 */
	public Doll_Pak() {

	}

	public Doll_Pak(int sorting_id, Render_const.DOLL_typ doll_type, int ori_size_x,
			int ori_size_y, int dis_x, int dis_y) {
		init_paks();
		set_SORTING_id(sorting_id);
		this._type = doll_type;
		this._ori_dis = new Dual(ori_size_x, ori_size_y);
		this._trans_dis = new Dual(dis_x, dis_y);
	}

	private void init_paks() {
		_id_pak = new Id_pak();
		_img_info = new Id_pak();
	}

	@Override
	public String toString() {
		return this.debug_doll();
	}

	public String debug_doll() {
		// No separator is placed between the store id and "PART=", so store 1, part 2 and brand 3
		// give "STORE= 1PART=2; BRAND=3".
		String s = "STORE= " + this.get_STORE_id();

		s += "PART=";
		s += this.get_PART_id() + "; ";
		s += "BRAND=";
		s += this.get_BRAND_id();
		return s;
	}

	@Override
	public Doll_Pak clone() {
		Doll_Pak clone = new Doll_Pak();

		clone._ori_dis = this._ori_dis.clone();
		clone._trans_dis = this._trans_dis.clone();
		clone._id_pak = this._id_pak.clone();
		clone._img_info = this._img_info.clone();
		clone._type = this._type;

		return clone;
	}

	public void set_STORE_id(int val) {
		this._img_info.set_parent_id(val);
	}

	public void set_FUS_id(int val) {
		this._img_info.set_proxy_id(val);
	}

	public void set_DOLL_IMG_id(int val) {
		this._img_info.set_self_id(val);
	}

	public void set_PART_id(int val) {
		this._id_pak.set_parent_id(val);
	}

	public void set_BRAND_id(int val) {
		this._id_pak.set_proxy_id(val);
	}

	public void set_SORTING_id(int val) {
		this._id_pak.set_self_id(val);
	}

	public int get_STORE_id() {
		return this._img_info.get_parent_id();
	}

	public int get_FUS_id() {
		return this._img_info.get_proxy_id();
	}

	public int get_DOLL_IMG_ID() {
		return this._img_info.get_self_id();
	}

	public int get_PART_id() {
		return this._id_pak.get_parent_id();
	}

	public int get_BRAND_id() {
		return this._id_pak.get_proxy_id();
	}

	public int get_SORTING_id() {
		return this._id_pak.get_self_id();
	}

	public Render_const.DOLL_typ get_type() {
		return _type;
	}

	public Id_pak get_img_info() {
		return _img_info;
	}

	public Dual get_ori_dis() {
		return _ori_dis;
	}

	public void set_dis(Dual ori_dis, Dual trans_dis) {
		this._ori_dis = ori_dis;
		this._trans_dis = trans_dis;
	}

	/**
	 * Writes the same proxy and self slots as set_FUS_id and set_DOLL_IMG_id, so it overwrites
	 * both ids; set_img_pak does the same with short values.
	 */
	public void set_anime_info(int self_id, int anime_type) {
		this._img_info.set_self_id(self_id);
		this._img_info.set_proxy_id(anime_type);
	}

	public void set_img_pak(short img_grp, short img_id) {
		this._img_info.set_proxy_id(img_grp);
		this._img_info.set_self_id(img_id);
	}

	public Dual get_trans_dis() {
		return _trans_dis;
	}

	// offset of the doll for the given transform code (0..7)
	public Dual get_dis(byte trans) {
		int x = 0;
		int y = 0;
		// For codes 0 to 3 x and y each come from the original offset or the negated translated
		// one, and for codes 4 to 7 the axes swap. With ori (3,5) and trans (2,4), code 1 gives
		// (-2,5), code 4 gives (-4,-2) and code 7 gives (5,3). Any other code gives (0,0).
		switch (trans) {
		case 0:
			x = this._ori_dis.get_x();
			y = this._ori_dis.get_y();
			break;
		case 1:
			x = -(this._trans_dis.get_x());
			y = this._ori_dis.get_y();
			break;
		case 2:
			x = this._ori_dis.get_x();
			y = -(this._trans_dis.get_y());
			break;
		case 3:
			x = -(this._trans_dis.get_x());
			y = -(this._trans_dis.get_y());
			break;
		case 4:
			x = -(this._trans_dis.get_y());
			y = -(this._trans_dis.get_x());
			break;
		case 5:
			x = -(this._trans_dis.get_y());
			y = this._ori_dis.get_x();
			break;
		case 6:
			x = this._ori_dis.get_y();
			y = -(this._trans_dis.get_x());
			break;
		case 7:
			x = this._ori_dis.get_y();
			y = this._ori_dis.get_x();
			break;
		}

		return new Dual(x, y);

	}
}
