/*
 * Runs the versus character-select screen as a lazily created singleton. Building it loads the
 * menu items, labels the attribute, subtitle and hero-name slots, creates a confirm button and one
 * avatar button per selectable dummy, then selects dummy 1 and builds the sim cards from it.
 * Pressing an avatar reloads the bust image, attribute values and weapon icons for that dummy,
 * loading each dummy once and caching it by id. paint draws menu, buttons and non-empty cards, and
 * on_down reports when confirm is pressed. release drops the references so the next get_instance
 * builds a fresh screen.
 */
package core.war.ui;

import core.CC.cons.Button_Const;
import core.CC.util.Oni_Button_Mana;
import core.general.gen_model.Dual;
import core.item.gen_model.Simp_WP_pak;
import core.menu.cons.Menu_const;
import core.menu.model.MenuItem;
import core.menu.model.MenuSimpleItem;
import core.menu.util.Menu_Common;
import core.menu.util.Menu_Factory;
import core.persona.model.Dummy;
import core.persona.util.Dummy_Factory;
import core.render.util.Render_mana;
import core.sys.model.Oni_Button;
import core.sys.util.Letter_Printer;
import core.war.cons.Chara_Sele_Const;
import core.war.cons.Simcard_const;
import core.war.model.Simcard;
import core.war.util.Mis_data;
import core.war.util.Sim_mana;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import pc.util.Oni_Graphics;

public class Chara_Select {
	private static final int WP_COUNT = 2;
	private static Chara_Select _instance;

	public static Chara_Select get_instance() {
		if (_instance == null) {
			_instance = new Chara_Select();
		}
		return _instance;
	}
	private Mis_data _data_mis;
	private Sim_mana  _mana_sim;
	private Menu_Common _t_menu_com;
	private Menu_Factory _fac_men;
	private Oni_Button_Mana _mana_butt;
	private Dummy_Factory _fac_dummy;
	private Render_mana _mana_render;
	private ArrayList<MenuItem> _item_s;
	private ArrayList<Simcard> _sim_card_s;
	private TreeMap<Integer, Dummy> _tree_dummy;
	private HashMap<Oni_Button, Integer> _tree_butt;
	private Dummy _select_dummy;
	private ArrayList<Oni_Button> _butt_check_s;

	private Chara_Select() {
		// The tools must be fetched first, because init_data reads menus and creates buttons and
		// dummies through them.
		init_tools();
		init_data();
	}

	private void init_data() {
		_item_s = _fac_men.read_menu_IO(Menu_const.ID_UI_VS);
		String[] strings = Chara_Sele_Const.STR_ATTR_NAME_S;
		int length = Chara_Sele_Const.STR_ATTR_NAME_S.length;
		// attribute names and their empty value fields
		for (int i = 0; i < length; i++) {
			// Menu item ids are fixed slots: 11+i holds attribute names, 18+i their values, 33+i
			// the subtitles, 3 and 38 the hero name, and 25 to 32 the weapon slots.
			MenuSimpleItem msi = _t_menu_com.get_msi(11 + i,
					_item_s);
			msi.set_font(Letter_Printer.FONT.STD_BLU);
			msi.set_str(strings[i]);
			msi = _t_menu_com.get_msi(18 + i,
					_item_s);
			msi.set_font(Letter_Printer.FONT.STD_BLU);
			msi.set_str("");
		}
		// sub title
		strings = Chara_Sele_Const.STR_SUB_TITLE_S;
		length = Chara_Sele_Const.STR_SUB_TITLE_S.length;
		for (int i = 0; i < length; i++) {
			MenuSimpleItem msi = _t_menu_com.get_msi(33 + i,
					_item_s);
			msi.set_font(Letter_Printer.FONT.SUBT_GRN);
			msi.set_str(strings[i]);
		}

		// name of mission char
		MenuSimpleItem msi = _t_menu_com.get_msi(38, _item_s);
		msi.set_font(Letter_Printer.FONT.EXPO_WHT);
		msi.set_str("YOUR HERO");

		msi = _t_menu_com.get_msi(3, _item_s);
		msi.set_font(Letter_Printer.FONT.EXPO_WHT);
		msi.set_str("YOUR HERO");

		// hide the weapon slots

		for (int i = 0; i < 8; i++) {
			_t_menu_com.get_msi(25 + i, _item_s).set_visible(false);
		}

		_butt_check_s = new ArrayList<Oni_Button>();
		Oni_Button but = _mana_butt.gen_button(Button_Const.BUTT_data.WAR_COF);
		// The confirm button goes first in the hit-test list and is widened by 100 toward its
		// top-right anchor.
		but = _mana_butt.grow_rect(but, 100, Oni_Graphics.ANCHOR.TOP_RIGHT);
		_butt_check_s.add(but);

		_tree_butt = new HashMap<Oni_Button, Integer>();
		length = Chara_Sele_Const.SEL_DUMMY_ID_S.length;
		for (int i = 0; i < length; i++) {
			but = _mana_butt.gen_button(Button_Const.BUTT_data.WAR_AVT, 15, Chara_Sele_Const.AVT_BRAND_ID_S[i]);
			// Avatars stack in a column at x 370, 88 pixels apart, so the third button (i=2) sits
			// at y 188.
			but.set_draw_pos(new Dual(370, 12 + i * 88));
			_butt_check_s.add(but);
			// Maps each avatar button to the dummy id it selects, which on_down uses to switch
			// dummies.
			_tree_butt.put(but, Chara_Sele_Const.SEL_DUMMY_ID_S[i]);
		}

		_tree_dummy = new TreeMap<Integer, Dummy>();
		set_select_dummy(1);
		// The sim cards are built once, from the first selected dummy, and are not rebuilt when
		// the selection changes.
		_sim_card_s = _mana_sim.init_sim_card_s(_select_dummy);
	}

	private void init_tools() {
		_t_menu_com = Menu_Common.get_instance();
		_fac_men = Menu_Factory.get_instance();
		_mana_butt = Oni_Button_Mana.get_instance();
		_mana_render = Render_mana.get_instance();
		_fac_dummy = Dummy_Factory.get_instance();
		_mana_sim = Sim_mana.get_instance();
		_data_mis = Mis_data.get_instance();
	}

	private void set_select_dummy(int dummy_id) {
		Dummy dummy;
		// Each dummy is read from mission data on first selection and then reused from the cache.
		if (!_tree_dummy.containsKey(dummy_id)) {
			dummy = _fac_dummy.read_war_dummy(_data_mis.load_PD(dummy_id));
			_tree_dummy.put(dummy_id, dummy);
		} else {
			dummy = _tree_dummy.get(dummy_id);
		}
		for (Oni_Button butt : _tree_butt.keySet()) {
			// Marks only the avatar buttons mapped to this id as selected and clears the rest.
			butt.set_is_select(_tree_butt.get(butt) == dummy_id);
		}
		_t_menu_com.set_simp_img(1, 4,
				Chara_Sele_Const.TREE_BUST_ID.get(dummy_id), _item_s);
		init_dummy_attr_s(dummy);
		init_wp_s(dummy);
		_select_dummy = dummy;
	}

	private void init_wp_s(Dummy dummy) {
		ArrayList<Simp_WP_pak> wp_s = dummy.get_spak().get_simp_wp_s();
		for (int i = 0; i < WP_COUNT; i++) {
			Simp_WP_pak wp;
			// A missing weapon list, or one shorter than WP_COUNT, leaves the remaining slots
			// hidden, so at most two icons show.
			if (wp_s == null || i >= wp_s.size()) {
				wp = null;
			} else {
				wp = wp_s.get(i);
			}
			MenuSimpleItem msi = _t_menu_com.get_msi(25 + i, _item_s);
			if (wp == null) {
				msi.set_visible(false);
			} else {
				msi.set_visible(true);
				msi.set_img_info(76, wp.get_hubi_WP_icon_id());
			}
		}
	}

	private void init_dummy_attr_s(Dummy dummy) {
		 int attr_index = 0;
		// name 
		MenuSimpleItem msi = _t_menu_com.get_msi(3,
				_item_s);
		msi.set_str(dummy.get_name());

		 msi = _t_menu_com.get_msi(18
				+ (attr_index++), _item_s);
		msi.set_str(dummy.get_cpak().get_hp_maxi() + "");

		 msi = _t_menu_com.get_msi(18
				+ (attr_index++), _item_s);
		msi.set_str(dummy.get_spak().get_atk() + "");

		 msi = _t_menu_com.get_msi(18
				+ (attr_index++), _item_s);
		msi.set_str(dummy.get_cpak().get_def() + "");

		 msi = _t_menu_com.get_msi(18
				+ (attr_index++), _item_s);
		msi.set_str(dummy.get_spak().get_stg() + "");

		 msi = _t_menu_com.get_msi(18
				+ (attr_index++), _item_s);
		msi.set_str(dummy.get_spak().get_spd() + "");

		 msi = _t_menu_com.get_msi(18
				+ (attr_index++), _item_s);
		msi.set_str(dummy.get_spak().get_skl() + "");

		 msi = _t_menu_com.get_msi(18
				+ (attr_index++), _item_s);
		msi.set_str(dummy.get_level_pak().get_level() + "");

	}

	public void paint(Oni_Graphics g) {
		_t_menu_com.paint(g,_item_s);
		for(Oni_Button butt : _butt_check_s){
			_mana_render.draw_onib_without_update(butt.get_summ(), g, butt.get_draw_pos());
		}
		
		// Cards are drawn downward from POS_CARD in 40-pixel steps. Empty cards are skipped
		// without advancing, so visible cards have no gaps.
		Dual pos = new Dual(Chara_Sele_Const.POS_CARD);
		for(int i = 0 ;i<_sim_card_s.size();i++){
			Simcard card = _sim_card_s.get(i);
			if(card.get_type()==Simcard_const.SIM_type.EMPTY) continue;
			_mana_render.draw_onib_without_update(card.get_summon(),g,pos);
			pos.incre_y(40);
		}
	}

	public boolean on_down(int x, int y) {
		Oni_Button select_butt = _mana_butt.check_butt_s(_butt_check_s,
				new Dual(x, y));

		// Returns true only for the confirm button. An avatar press changes the selection but
		// still returns false, as do presses that hit nothing.
		if (select_butt != null) {
			Button_Const.BUTT_data type = select_butt.get_type();
			switch (type) {
			case WAR_COF:
				select_butt.set_is_select(true);
				return true;

			case WAR_AVT:
				set_select_dummy(_tree_butt.get(select_butt));
				break;

			default:
				break;
			}
		}

		return false;
	}

	public Dummy get_select_dummy() {
		return _select_dummy;
	}

	public void data_update() {

	}

	public void release() {
		_t_menu_com.release_image(_item_s);
		_t_menu_com = null;
		_fac_men = null;
		_mana_butt = null;
		_fac_dummy = null;
		_mana_render = null;
		_item_s = null;
		_sim_card_s = null;
		_tree_dummy = null;
		_tree_butt = null;
		_select_dummy = null;
		// Clearing the singleton makes the next get_instance build and load a new screen.
		_instance = null;
	}
}
