/*
 * Builds and refreshes the battle overlay. The constructor loads four menu item lists, sets their
 * fonts, bars and visibility, and collects three of them into _all_item_s, which paint draws in
 * list order. The update_ methods write names, avatars, bar heights and money into those same
 * shared lists, so the next paint shows the new values. The combo score list is in _all_item_s
 * only while the score is nonzero, and that is how it appears and disappears. get_instance creates
 * one instance on first use and shares it.
 */
package core.war.ui;

import core.general.gen_model.Dual;
import core.menu.cons.Menu_const;
import core.menu.model.MenuItem;
import core.menu.model.MenuSimpleItem;
import core.menu.util.Menu_Common;
import core.menu.util.Menu_Factory;
import core.persona.model.Dummy;
import core.sys.util.Letter_Printer;
import core.war.cons.War_const;

import java.util.ArrayList;

import model.anime.Rect;

import pc.cons.PC_const;
import pc.util.Oni_Graphics;

public class War_UI {
	/**
	 * Positions within _dummy_item_s. Each INDEX_ group below addresses its own list, so equal
	 * values such as 12 here and INDEX_AMMO_CUR do not collide.
	 */
	private static final int INDEX_PLY_NAME = 11;
	private static final int INDEX_PLY_AVT = 13;
	private static final int INDEX_PLY_HP_RECT = 1;
	private static final int INDEX_PLY_EN_RECT = 2;
	private static final int INDEX_PLY_STM_RECT = 3;

	private static final int INDEX_FOE_NAME = 12;
	private static final int INDEX_FOE_AVT = 14;
	private static final int INDEX_FOE_HP_RECT = 4;
	private static final int INDEX_FOE_EN_RECT = 5;
	private static final int INDEX_FOE_STM_RECT = 6;
	private static final int INDEX_FOE_TAG = 9;
	private static final int INDEX_PLY_TAG = 10;
	
	// combo score digits
	private static final int INDEX_COMBO_BIT_0 = 2;
	/**
	 * Positions within _combo_item_s: BIT_0 shows the ones digit and BIT_1 shows the rest of the
	 * score, as update_combo_score splits it.
	 */
	private static final int INDEX_COMBO_BIT_1 = 3;
	
	// selt ammo && equi
	private static final int INDEX_AMMO_CUR = 12;
	/**
	 * Positions within _equi_item_s.
	 */
	private static final int INDEX_AMMO_MAX = 13;
	private static final int INDEX_TAB_WP = 14;
	private static final int INDEX_TAB_ITM = 15;
	private static final int INDEX_WP_ICON = 16;
	
	// reward rect
	private static final int INDEX_TAB_REWARD = 1;
	private static final int INDEX_REWARD_LV = 2;
	private static final int INDEX_REWARD_VAL_CUR = 4;
	private static final int INDEX_REWARD_VAL_MAX = 5;
	
	// money
	private static final int INDEX_MONEY_VAL = 11;

	private static final String STR_WEAPONS = "WEAPONS";
	private static final String STR_ITEMS = "ITEMS";
	private static final String STR_REWARD = "REWARD";

	private static War_UI _instance;
	private Menu_Common _t_menu_com;
	private Menu_Factory _fac_men;

	/**
	 * Holds the name, tag, avatar and bar items for both sides, read from ID_UI_CW_2STA;
	 * update_ply and update_foe both write into it.
	 */
	private ArrayList<MenuItem> _dummy_item_s;
	private ArrayList<MenuItem> _combo_item_s;
	private ArrayList<MenuItem> _equi_item_s;
	private ArrayList<MenuItem> _sim_item_s;
	/**
	 * The lists that paint draws, in order; update_combo_score adds and removes _combo_item_s here
	 * at runtime.
	 */
	private ArrayList<ArrayList<MenuItem>> _all_item_s;

	/**
	 * The first call does all the loading and styling of the menu lists, because the constructor
	 * runs init_item_s.
	 */
	public static War_UI get_instance() {
		if (_instance == null) {
			_instance = new War_UI();
		}
		return _instance;
	}

	private War_UI() {
		// init_tools must run first, since init_item_s reads through _fac_men and _t_menu_com.
		init_tools();
		init_item_s();
	}

	private void init_item_s() {
		_dummy_item_s = _fac_men.read_menu_IO(Menu_const.ID_UI_CW_2STA);
		MenuSimpleItem msi = _t_menu_com.set_simp_font(
			INDEX_FOE_NAME,
			Letter_Printer.FONT.STD_RED,
			_dummy_item_s
		);
		// Names and tags start hidden, and the energy and stamina bars are hidden below as well;
		// only the two HP bars get fixed rectangles from PC_const.
		msi.set_visible(false);
		msi = _t_menu_com.set_simp_font(
			INDEX_PLY_NAME,
			Letter_Printer.FONT.STD_BLU,
			_dummy_item_s
		);
		msi.set_visible(false);
		_dummy_item_s.get(INDEX_FOE_TAG).set_visible(false);
		_dummy_item_s.get(INDEX_PLY_TAG).set_visible(false);
			
		msi = _t_menu_com.get_msi(INDEX_PLY_HP_RECT, _dummy_item_s);
		msi.set_type(Menu_const.MENU_ELM_TYPE.RECT);
		msi.set_color(Menu_const.COLOR_HP);
		msi.set_rect(new Rect(PC_const.PLY_HP_X, PC_const.PLY_HP_Y, PC_const.HP_W, PC_const.HP_H));
		msi = _t_menu_com.get_msi(INDEX_PLY_EN_RECT, _dummy_item_s);
		msi.set_type(Menu_const.MENU_ELM_TYPE.RECT);
		msi.set_color(Menu_const.COLOR_EN);
		msi.set_visible(false);
		msi = _t_menu_com.get_msi(INDEX_PLY_STM_RECT, _dummy_item_s);
		msi.set_type(Menu_const.MENU_ELM_TYPE.RECT);
		msi.set_color(Menu_const.COLOR_STM);
		msi.set_visible(false);
		msi = _t_menu_com.get_msi(INDEX_FOE_HP_RECT, _dummy_item_s);
		msi.set_type(Menu_const.MENU_ELM_TYPE.RECT);
		msi.set_color(Menu_const.COLOR_HP);
		msi.set_rect(new Rect(PC_const.FOE_HP_X, PC_const.FOE_HP_Y, PC_const.HP_W, PC_const.HP_H));
		msi = _t_menu_com.get_msi(INDEX_FOE_EN_RECT, _dummy_item_s);
		msi.set_type(Menu_const.MENU_ELM_TYPE.RECT);
		msi.set_color(Menu_const.COLOR_EN);
		msi.set_visible(false);
		msi = _t_menu_com.get_msi(INDEX_FOE_STM_RECT, _dummy_item_s);
		msi.set_type(Menu_const.MENU_ELM_TYPE.RECT);
		msi.set_color(Menu_const.COLOR_STM);
		msi.set_visible(false);
		// combo score
		_combo_item_s = _fac_men.read_menu_IO(Menu_const.ID_UI_CW_COMBO);
		// Both combo digits start empty. This list is not added to _all_item_s, so nothing of it
		// is drawn until update_combo_score gets a nonzero score.
		msi = _t_menu_com.get_msi(INDEX_COMBO_BIT_0, _combo_item_s);
		msi.set_font(Letter_Printer.FONT.BIG_ITA);
		msi.set_str("");
		msi = _t_menu_com.get_msi(INDEX_COMBO_BIT_1, _combo_item_s);
		msi.set_font(Letter_Printer.FONT.BIG_ITA);
		msi.set_str("");
		_equi_item_s = _fac_men.read_menu_IO(Menu_const.ID_UI_CW_EQUI);
		_t_menu_com.set_simp_font(INDEX_AMMO_CUR, Letter_Printer.FONT.DGI_BLU, _equi_item_s).set_str("0");
		_t_menu_com.set_simp_font(INDEX_AMMO_MAX, Letter_Printer.FONT.DGI_BLU, _equi_item_s).set_str("0");
		msi = _t_menu_com.set_simp_font(INDEX_TAB_WP, Letter_Printer.FONT.SUBT_GRN, _equi_item_s);
		msi.set_str(STR_WEAPONS);
		msi = _t_menu_com.set_simp_font(INDEX_TAB_ITM, Letter_Printer.FONT.SUBT_GRN, _equi_item_s);
		msi.set_str(STR_ITEMS);
		_t_menu_com.set_simp_img(INDEX_WP_ICON, 76, 32, _equi_item_s);
		_sim_item_s = _fac_men.read_menu_IO(Menu_const.ID_UI_CW_SM);
		_t_menu_com.set_simp_font(INDEX_MONEY_VAL, Letter_Printer.FONT.CYB_MID, _sim_item_s).set_str("0");
		// Paint order follows insertion: status items, then equipment, then money; a combo list
		// added later comes last.
		_all_item_s = new ArrayList<ArrayList<MenuItem>>();
		_all_item_s.add(_dummy_item_s);
		_all_item_s.add(_equi_item_s);
		_all_item_s.add(_sim_item_s);
	}

	private void init_tools() {
		_t_menu_com = Menu_Common.get_instance();
		_fac_men = Menu_Factory.get_instance();
	}

	public void paint(Oni_Graphics g) {
		for (ArrayList<MenuItem> item_s : _all_item_s) {
			_t_menu_com.paint(g, item_s);
		}
	}
	
	public void update_foe(Dummy dummy) {
		Integer avt_id = War_const.TREE_DUMMY_AVT.get(dummy.get_cpak().get_DUMMY_id());
		_t_menu_com.set_simp_string(INDEX_FOE_NAME, dummy.get_name(), _dummy_item_s);
		_t_menu_com.set_simp_img(INDEX_FOE_AVT, 56, avt_id, _dummy_item_s);
		// rect
		_t_menu_com.update_rect_height(INDEX_FOE_EN_RECT, _dummy_item_s, 1, 1);
		_t_menu_com.update_rect_height(
			INDEX_FOE_HP_RECT, 
			_dummy_item_s, 
			dummy.get_cpak().get_hp_cur(), 
			dummy.get_cpak().get_hp_maxi()
		);
		_t_menu_com.update_rect_height(
			INDEX_FOE_STM_RECT, 
			_dummy_item_s, 
			dummy.get_cpak().get_stm_cur(), 
			dummy.get_cpak().get_stm_max()
		);
	}

	/**
	 * Same steps as update_foe, but on the player-side indices of the same list.
	 */
	public void update_ply(Dummy dummy) {
		Integer avt_id = War_const.TREE_DUMMY_AVT.get(dummy.get_cpak().get_DUMMY_id());
		_t_menu_com.set_simp_string(INDEX_PLY_NAME, dummy.get_name(), _dummy_item_s);
		_t_menu_com.set_simp_img(INDEX_PLY_AVT, 56, avt_id, _dummy_item_s);
		_t_menu_com.update_rect_height(INDEX_PLY_EN_RECT, _dummy_item_s, 1, 1);
		_t_menu_com.update_rect_height(
			INDEX_PLY_HP_RECT, 
			_dummy_item_s, 
			dummy.get_cpak().get_hp_cur(), 
			dummy.get_cpak().get_hp_maxi()
		);
		_t_menu_com.update_rect_height(
			INDEX_PLY_STM_RECT, 
			_dummy_item_s, 
			dummy.get_cpak().get_stm_cur(), 
			dummy.get_cpak().get_stm_max()
		);
	}
	
	public void update_chest_lv(int new_lv) {
	}
	
	public void update_chest_val(Dual chest_val) {
	}
	
	public void update_wp() {
	
	}
	
	public void update_money(int money) {
		// Shows the amount as plain decimal text, e.g. 250 becomes "250".
		_t_menu_com.set_simp_string(INDEX_MONEY_VAL, money + "", _sim_item_s);
	}
	
	public void update_combo_score(int score) {
		// Zero removes the combo list so paint skips it; remove does nothing when the list is
		// already absent.
		if (score == 0) {
			_all_item_s.remove(_combo_item_s);
		} else {
			// The contains check keeps the list from being added twice, which would draw it twice
			// on each paint.
			if (!_all_item_s.contains(_combo_item_s)) {
				_all_item_s.add(_combo_item_s);
			}
			// Splits the score across two digit items: 37 gives bit_0 7 and bit_1 3. Above 99,
			// bit_1 holds several digits, e.g. 123 gives 3 and 12.
			int bit_0 = score % 10;
			int bit_1 = score / 10;
			_t_menu_com.set_simp_string(INDEX_COMBO_BIT_0, bit_0 + "", _combo_item_s);
			_t_menu_com.set_simp_string(INDEX_COMBO_BIT_1, bit_1 + "", _combo_item_s);
		}
	}
	
}
