/*
 * Builds and hit-tests Oni_Button objects through one lazily created instance holding the render
 * and summon managers. The gen_ methods turn a Button_Const.BUTT_data entry into standard and
 * selected Summon images, size the button from the standard image and pick a draw position;
 * check_butt_s and check_butt_solo test a touch point against that rectangle shifted by the draw
 * position, and grow_rect enlarges it in place.
 */
package core.CC.util;

import core.CC.cons.Button_Const;
import core.anime.model.Summon;
import core.anime.util.Summon_mana;
import core.general.gen_model.Dual;
import core.general.gen_model.Id_pak;
import core.render.util.Render_mana;
import core.sys.model.Oni_Button;

import java.util.Collection;

import model.anime.Rect;

import pc.util.Oni_Graphics;

public class Oni_Button_Mana {

    private static Oni_Button_Mana _instance;
    private Render_mana _mana_render;
    private Summon_mana _mana_summ;

    private Oni_Button_Mana() {
        _mana_render = Render_mana.get_instance();
        _mana_summ = Summon_mana.get_instance();
    }

    public boolean check_butt_solo(Oni_Button butt,
            Dual touch_pt) {
        // The rect is relative to the draw position, so both offsets are added; e.g. draw position
        // (100,50) and rect (4,6,20,10) give a hit box at (104,56), 20 by 10.
        Dual draw_pos = butt.get_draw_pos();
        int butt_x = draw_pos.get_x() + butt.get_rect().get_x();
        int butt_y = draw_pos.get_y() + butt.get_rect().get_y();
        Rect rect = new Rect(butt_x, butt_y, butt.get_rect().get_w(),
                butt.get_rect().get_h());
        if (rect.contains(touch_pt.get_x(), touch_pt.get_y())) {
            return true;
        }
        return false;
    }

    public Oni_Button check_butt_s(
            Collection<Oni_Button> butt_s,
            Dual touched) {
        // Returns the first hit in the collection's iteration order, so overlapping buttons
        // resolve to whichever comes first; an empty collection or no hit yields null.
        for (Oni_Button butt : butt_s) {
            if (check_butt_solo(butt, touched)) {
                return butt;
            }
        }
        return null;
    }

    public Oni_Button gen_button(
            Button_Const.BUTT_data type) {
        Id_pak anime_info = new Id_pak(type.get_store_id(),
                2, type.get_std_index());
        Summon std_summ = _mana_render
                .gen_SUMM(anime_info);

        // The hit size comes from the standard image alone; the selected image built below does
        // not affect it.
        Rect rect = _mana_summ.gen_summ_size(std_summ);

        anime_info = new Id_pak(type.get_store_id(),
                2,
                type.get_sele_index());
        Summon sele_summ = _mana_render.gen_SUMM(anime_info);

        Oni_Button butt = new Oni_Button(type,
                std_summ, sele_summ, rect,
                type.get_pos());
        return butt;
    }

    public Oni_Button gen_button(
            Button_Const.BUTT_data butt_data, int part_id, int brand_id) {
        Id_pak anime_info = new Id_pak(butt_data.get_store_id(),
                2, butt_data.get_std_index());
        // Same steps as the other gen_button, but images come from gen_cutpad_summon with the part
        // and brand ids, and the draw position is a new Dual instead of the data's position.
        Summon std_summ = _mana_render.gen_cutpad_summon(anime_info, part_id,
                brand_id);
        Rect rect = _mana_summ.gen_summ_size(std_summ);
        
        anime_info = new Id_pak(butt_data.get_store_id(),
                2, butt_data.get_sele_index());
        Summon sele_summ = _mana_render.gen_cutpad_summon(anime_info, part_id,
                brand_id);
        
        Oni_Button butt = new Oni_Button(butt_data, 
                std_summ, sele_summ, rect, new Dual());
        
        return butt;
        
    }

    public Oni_Button gen_button_by_img(
            Button_Const.BUTT_data type,
            int[] img_grp_s, int[] img_index_s, Dual[] offset_s) {
        // One summon serves as both standard and selected image, so selection shows no change, and
        // the draw position is left null.
        Summon summon = _mana_render.gen_summ_by_img(img_grp_s, img_index_s, offset_s);
        Rect rect = _mana_summ.gen_summ_size(summon);
        
        return new Oni_Button(type, summon, summon, rect, null);
    }
    
    public Oni_Button gen_simp_butt_solo(Button_Const.BUTT_data data, Dual pos) {
        Summon std_summ = _mana_render.gen_summ_by_img(
                new int[] {data.get_store_id()}, 
                new int[] {data.get_std_index()},
                new Dual[] {new Dual()});
        
        Summon sel_summ = _mana_render.gen_summ_by_img(
                new int[] {data.get_store_id()}, 
                new int[] {data.get_sele_index()},
                new Dual[] {new Dual()});
        
        Rect rect = _mana_summ.gen_summ_size(std_summ);
        Dual draw_pos;
        // A null pos falls back to the data's own position object; otherwise the given pos is
        // wrapped in a new Dual.
        if (pos == null) {
            draw_pos = data.get_pos();
        } else {
            draw_pos = new Dual(pos);
        }
        
        return new Oni_Button(data, std_summ, sel_summ, rect, draw_pos);
    }
    
    /**
     * Without producing a new Oni_butt object.
     * @param button
     * @param size
     * @param anchor
     * @return 
     */
    public Oni_Button grow_rect(Oni_Button button, int size, Oni_Graphics.ANCHOR anchor) {
        // Mutates and returns the same button. Width and height each grow by size, and x or y
        // shift back by size so one pair of edges stays put; e.g. rect (10,20,30,40) with size 5
        // gives (10,15,35,45) for TOP_RIGHT, (5,15,35,45) for TOP_LEFT, (5,20,35,45) for
        // BOTTOM_LEFT and (10,20,35,45) for any other anchor.
        Rect rect = button.get_rect();
        int x = rect.get_x();
        int y = rect.get_y();
        int w = rect.get_w();
        int h = rect.get_h();
        w += size;
        h += size;
        switch (anchor) {
            case TOP_RIGHT:
                y -= size;
                break;
            case TOP_LEFT:
                x -= size;
                y -= size;
                break;
            case BOTTOM_LEFT:
                x -= size;
                break;
            default:
                break;
        }
        button.set_rect(new Rect(x, y, w, h));
        return button;
    }

    public static Oni_Button_Mana get_instance() {
        // Created on the first call with no locking; later calls return that same object.
        if (_instance == null) {
            _instance = new Oni_Button_Mana();
        }
        return _instance;
    }
}
