/*
 * Converts a Frame into an Onib for rendering, with one Oni_micro for each Frag.
 * convert_frame_onib copies the frame's dis and CSOS, stores repeat minus one, and converts each
 * frag in order. It also takes the Onib rect from Frame_mana. A plain frag goes through
 * convert_frag and is tagged NO_DOLL, while a frag with a Doll_Pak goes through convert_dpak and
 * carries the doll's part id.
 */
package core.anime.util;

import constants.general.model.Game_enums;

import core.anime.cons.Render_const;
import core.anime.model.Doll_Pak;
import core.anime.model.Frag;
import core.anime.model.Frame;
import core.anime.model.Oni_micro;
import core.anime.model.Onib;
import core.general.gen_model.Dual;
import core.general.util.Debug_tracker;
import core.general.util.Pos_mana;

import java.util.ArrayList;

import model.anime.Rect;

public class Onib_mana
{
	private static Onib_mana _instance = null;

	/********************************
	 * OBJ
	 ********************************/
	private Debug_tracker _t = null;
	private Pos_mana _mana_pos;
	private Summon_mana _mana_summ;
	private Frame_mana _mana_frame;
	private Doll_Factory _fac_doll;

	/********************************
	 * GENERAL
	 ********************************/
	public static Onib_mana get_instance()
	{
		if (_instance == null)
		{
			_instance = new Onib_mana();
		}
		return _instance;
	}

	private Onib_mana()
	{
		init_tools();
	}

	private void init_tools()
	{
		this._t = Debug_tracker.get_instance();
		this._mana_pos = Pos_mana.get_instance();
		this._mana_summ = Summon_mana.get_instance();
		this._fac_doll = Doll_Factory.get_instance();
		this._mana_frame = Frame_mana.get_instance();
	}

	/********************************
	 * PUBLIC
	 ********************************/
	public Oni_micro convert_frag(Frag frag)
	{
		Oni_micro onim = new Oni_micro(frag.get_dis(), frag.get_img_info(),
				frag.get_trans());
		// The rect is anchored at a fresh Dual and sized from the frag's transformed size.
		Rect rect = this._mana_pos.gen_rect(new Dual(),
				this._mana_pos.trans_frag_size(frag));
		onim.set_rect(rect);

		onim.set_valide_part_id(Render_const.NO_DOLL);

		return onim;
	}

	/**
	 * New pos = frag pos + doll offset for the frag's transform.
	 * The rect still follows the frag size.
	 */
	public Oni_micro convert_dpak(Doll_Pak dpak, Frag frag)
	{
		// Only FRAG_DOLL packs are converted. Any other type returns null, and convert_frame_solo
		// adds that null to its list as is.
		if (dpak.get_type() == Render_const.DOLL_typ.FRAG_DOLL)
		{
			Dual new_pos = this._mana_pos.adding(frag.get_dis(),
					dpak.get_dis(frag.get_trans()), Game_enums.COM_typ.NORM);
			Oni_micro onim = new Oni_micro(new_pos, dpak.get_img_info(),
					frag.get_trans());
			
			Rect rect = this._mana_pos.gen_rect(new Dual(),
					this._mana_pos.trans_frag_size(frag));
			onim.set_rect(rect);
			
			onim.set_valide_part_id(dpak.get_PART_id());
			
			return onim;
		}
		return null;
	}

	private ArrayList<Oni_micro> convert_frame_solo(Frame frame)
	{
		// The list is presized to the frag count and keeps one entry per frag in frag order.
		ArrayList<Oni_micro> onim_s = new ArrayList<Oni_micro>(frame.get_frag_s().size());
		
		for(Frag frag : frame.get_frag_s())
		{
			if(frag.get_dpak()  == null)
			{
				onim_s.add(this.convert_frag(frag));
				continue;
			}
			onim_s.add(this.convert_dpak(frag.get_dpak(), frag));
		}
		
		return onim_s;
	}

	public Onib convert_frame_onib(Frame frame)
	{
		Onib onib = new Onib(frame.get_dis(), frame.get_CSOS());
		// The stored repeat is one less than the frame's value, so a frame repeat of 3 becomes 2
		// and a repeat of 1 becomes 0.
		onib.set_repeat(frame.get_repeat() - 1);
		onib.set_onim_s(this.convert_frame_solo(frame));
		// The Onib rect comes from the whole frame through Frame_mana, not from the rects of the
		// converted micros.
		onib.set_rect(this._mana_frame.gen_frame_rect(frame));
		return onib;
	}
}
