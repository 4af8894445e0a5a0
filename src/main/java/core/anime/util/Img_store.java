package core.anime.util;

import core.anime.cons.Image_Const;
import core.general.util.Debug_tracker;

import java.util.Collection;
import java.util.Set;
import java.util.TreeMap;

import pc.model.Image;

/**
 * Singleton image cache that keeps busts and avatars by image id, and every other group as an
 * array by fus id.
 */
public class Img_store {

	private static Img_store _instance = null;

	private TreeMap<Integer, Image[]> _img_map;
	private Image_factory _img_factory = Image_factory.get_instance();
	private Debug_tracker _t = Debug_tracker.get_instance();
	private TreeMap<Integer, Image> _avat_map = new TreeMap<Integer, Image>();
	private TreeMap<Integer, Image> _bust_map = new TreeMap<Integer, Image>();
	
	/*******************************/
	/*
	 * getters
	 */
	public static Img_store get_instance() {
		if (_instance == null) {
			_instance = new Img_store();
		}
		return _instance;
	}

	/*
	 * constructors
	 */
	private Img_store() {
		init_paks();
	}

	private void init_paks() {
		_img_map = new TreeMap<Integer, Image[]>();
	}

	/*******************************/
	/*
	 * central point to load and cache images
	 */

	public Image get_image(int fus_id, int img_id) {
		Image image = null;
		// Negative ids return null without touching any cache.
		if (fus_id < 0||img_id < 0){
			return image;
		}
		// Bust and avatar fus ids are single images kept in their own maps; any other id is a group, and
		// img_id must index into that group's array.
		switch(fus_id){
		case Image_Const.IMGID_BUST_FEN: // bust images
			image = this._bust_map.get(img_id);
			if(image == null){
				image = this._img_factory.load_bust(img_id);
				// Only loaded busts are cached, so a bust that fails to load is tried again on
				// each call.
				if(image != null){
					this._bust_map.put(img_id, image);
				}
			}
			break;
		case Image_Const.IMGID_ICOAVT: // avatar images
			image = this._avat_map.get(img_id);
			if(image == null){
				image = this._img_factory.load_avat(img_id);
				// as with busts, only loaded avatars are cached
				if(image != null){
					this._avat_map.put(img_id, image);
				}
			}
			break;
		default:
			Image[] imgs = load_img_group(fus_id);
			image = imgs == null ? null : imgs[img_id];
			break;
		}
		return image;

	}

	public Image[] load_img_group(int fus_id) {
		Image[] img_group = null;

		img_group = this._img_map.get(fus_id);
		if (img_group == null) {
			img_group = this._img_factory.load_images_IO(fus_id);
			// if loading fails, then img_group will be null, which is not cached
			if (img_group != null) this._img_map.put(fus_id, img_group);
		}

		return img_group;
	}

	/*******************************/
	/*
	 * the following section is devoted to release img memory
	 */
	public void remove_img_group(int id) {
		Image[] img_s = null;
		switch(id){
		// For busts and avatars the whole map is released, not a single image.
		case Image_Const.IMGID_BUST_FEN: release_spec_group(this._bust_map); break;
		case Image_Const.IMGID_ICOAVT: release_spec_group(this._avat_map); break;
		default:
			img_s = this._img_map.remove(id);
			if (img_s != null) {
				for (Image image : img_s) {
					// Images recycled here are also removed from the map, so a later get_image
					// loads them again.
					image.recycle();
				}
			}
		}

	}
	
	private void release_spec_group(TreeMap<Integer, Image> map){
		Collection<Image> values = map.values();
		if(values == null)return;
		for(Image image: values){
			image.recycle();
		}
		map.clear();
	}

	public void release_all_img() {
		remove_img_group(Image_Const.IMGID_ICOAVT);
		remove_img_group(Image_Const.IMGID_BUST_FEN);
		Set<Integer> keySet = this._img_map.keySet();
		// Keys are copied first because removing from _img_map while iterating its key set would
		// throw ConcurrentModificationException.
		Integer[] key_s = keySet.toArray(new Integer[0]);
		for (Integer integer : key_s) {
			remove_img_group(integer);
		}
	}
}
