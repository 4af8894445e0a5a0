/*
 * Does integer point and grid arithmetic for the game, and hit-tests touches against characters.
 * Small helpers add, negate and scale Dual pairs, map points through Android Matrix objects, and
 * find the closest point by Manhattan distance. pixel_recog chains these helpers: it turns a
 * canvas touch into frame-local coordinates, then hands it to in_region_frag to pick a fragment.
 * The NINE_GRID helpers convert between enum cells and positions by linear search over
 * NINE_GRID.values(). The image store and debug tracker are fetched once at construction and
 * shared by every method.
 */
package core.general.util;

import android.graphics.Matrix;

import constants.Pos_const.NINE_GRID;
import constants.general.model.Game_enums.COM_typ;

import core.anime.model.Frag;
import core.anime.model.Oni_micro;
import core.anime.model.Onib;
import core.anime.util.Img_store;
import core.general.gen_model.Dual;
import core.general.gen_model.Zone;
import core.persona.model.Dummy;

import java.awt.geom.NoninvertibleTransformException;
import java.util.ArrayList;

import model.anime.Rect;

import pc.model.Image;

public class Pos_mana {
    /**
     * Created on the first get_instance call; the constructor is public, so other instances can
     * still be made separately.
     */
    private static Pos_mana _instance = null;
    private Img_store _sto_img;
    private Debug_tracker _tracker;

    public static Pos_mana get_instance() {
        if(_instance == null){
            _instance = new Pos_mana();
        }
        return _instance;
    }

    public Pos_mana() {
        init_tools();
    }

    private void init_tools() {
        _sto_img = Img_store.get_instance();
        _tracker = Debug_tracker.get_instance();
    }

    public Dual enlarge_point(Dual p, int power){
        return new Dual(
                p.get_x() * power,
                p.get_y() * power
        );
    }

    public Dual amplify_pos(Dual p, int power){
        return new Dual(p.get_x() * power, p.get_y() * power);
    }

    /**
     * Maps pt forward through src_matrix as given, whereas map_point maps through the inverse of a
     * copy.
     */
    public Dual get_INGAME_touch_pos(Dual pt, Matrix src_matrix){
        float[] dst;
        dst = new float[2];
        src_matrix.mapPoints(dst, new float[]{pt.get_x(), pt.get_y()});
        return new Dual(dst);
    }
    /**
     * Component-wise sum; the public three-argument overload reuses it for both signs.
     */
    private Dual adding(Dual one, Dual two){
        int adding_x = one.get_x() + two.get_x();
        int adding_y = one.get_y() + two.get_y();
        return new Dual(adding_x, adding_y);
    }

    public Dual nega(Dual pone){
        return new Dual(
                -pone.get_x(),
                -pone.get_y()
        );
    }

    /**
     * NEGA yields one minus two, e.g. (10,5) and (3,2) give (7,3); any COM_typ other than NORM or
     * NEGA returns null, so callers must handle null.
     */
    public Dual adding(Dual one, Dual two, COM_typ compute_type){
        switch (compute_type){
            case NORM:
                return adding(one, two);
            case NEGA:
                return adding(one, nega(two));
            default:
                return null;
        }
    }

    /**
     * Width and height come from the size's ORI_W and ORI_H rather than its x and y.
     */
    public Rect gen_rect(Dual head, Dual size){
        return new Rect(head.get_x(), head.get_y(), size.get_ORI_W(), size.get_ORI_H());
    }


    /**
     * The frame origin is the battle position plus the onib's CSOS offset, and subtracting it
     * makes the touch frame-local. For example, batpos (100,50) with CSOS (-20,-40) gives origin
     * (80,10), so canvas (95,30) becomes (15,20). Fragments are tested only if that point lies
     * inside the frame rect; otherwise it logs and returns null.
     */
    public Oni_micro pixel_recog(Dual canvas_pos, Dummy target) {
        Onib onib_solo = target.get_bat_SUMM().get_onib_op();
        _tracker.echo_err(this, "TAR_PIXEL="+target.debug_PIXEL());
        Dual frame_ori = adding(
                target.get_batpos(),
                onib_solo.get_CSOS(),
                COM_typ.NORM);
        _tracker.echo_err(this, "FRAME_ORI="+frame_ori);
        Dual in_frame_pos = adding(canvas_pos,
                frame_ori,
                COM_typ.NEGA
        );
        if(onib_solo.get_rect().contains(in_frame_pos.get_x(), in_frame_pos.get_y())) {
            Oni_micro onim_recog = in_region_frag(
                    in_frame_pos,
                    onib_solo.get_onim_s());
            return onim_recog;
        }else{
            _tracker.echo_lupo( this, "out of FRAME " );
        }
        return null;
    }





    /**
     * Each fragment's get_dis offset is subtracted before testing against its own rect. All hits
     * are collected and the last one in list order is returned, so later entries win where
     * fragments overlap. An empty list or no hit gives null.
     */
    public Oni_micro in_region_frag(Dual in_frame_pos,
                                    ArrayList<Oni_micro> onim_s) {
        ArrayList<Oni_micro> chosen = new ArrayList<>();
        for (Oni_micro onim : onim_s) {
            Dual in_frag_pos =
                    adding(in_frame_pos,
                            onim.get_dis(),
                            COM_typ.NEGA);
            if (onim.get_rect().contains(
                    in_frag_pos.get_x(), in_frag_pos.get_y())) {
                chosen.add(onim);
            }
        }
        if(chosen.isEmpty()){
            return null;
        }else {
            return chosen.get(chosen.size() - 1);
        }

    }

    /**
     * The image's width and height are kept for trans codes 0 to 3 and swapped for 4 to 7, so a
     * 32x16 image with code 5 gives (16,32); any other code returns null.
     */
    public Dual trans_frag_size(Frag frag) {
        Image buff = _sto_img.get_image(frag.get_FUS_id(), frag.get_IMG_id());
        Dual ori_size = new Dual(buff.getWidth(), buff.getHeight());
        switch (frag.get_trans()) {
            case 0:
            case 1:
            case 2:
            case 3:
                return ori_size;
            case 4:
            case 5:
            case 6:
            case 7:
                return new Dual(ori_size.get_y(), ori_size.get_x());
            default:
                return null;
        }
    }

    /**
     * Manhattan distance, e.g. (1,2) to (4,0) is 3+2=5.
     */
    public int get_dis(Dual from, Dual to){
        int dis = Math.abs(from.get_x()-to.get_x());
        dis += Math.abs(from.get_y()-to.get_y());
        return dis;
    }

    /**
     * area must be non-empty because get(0) is read first; the strict comparison keeps the
     * earliest point on ties.
     */
    public Dual get_nearest_dual(ArrayList<Dual> area, Dual target){
        Dual cc, result = area.get(0);
        int min_dis = get_dis(result, target);
        int length = area.size();
        for(int i = 1; i < length; i++){
            cc = area.get(i);
            int dis = get_dis(cc, target);
            if(dis < min_dis){
                min_dis = dis;
                result = cc;
            }
        }
        return result;
    }

    /**
     * Columns run leftward (x shrinks per column) and rows run downward, in column-major order.
     * Cols 2, rows 2, start (100,10), spacing (20,5) give (100,10),(100,15),(80,10),(80,15).
     */
    public ArrayList<Dual> gen_grid_pos(int col_count, int row_count, int start_x, int start_y,
                                             int space_x, int space_y){
        ArrayList<Dual> pos_s = new ArrayList<>(col_count*row_count);
        for(int col =0 ; col<col_count; col++){
            for(int row = 0; row<row_count; row++){
                pos_s.add(new Dual(start_x-col*space_x, start_y+row*space_y));
            }
        }
        return pos_s;
    }

    /**
     * Offsets that land on no NINE_GRID cell are dropped, so the result can be shorter than
     * offset_s.
     */
    public ArrayList<NINE_GRID> get_grid(NINE_GRID ori_grid, ArrayList<Dual> offset_s){
        Dual ori_pos = ori_grid.get_nine_pos();
        ArrayList<NINE_GRID> grid_s = new ArrayList<>();
        for(Dual offset: offset_s){
            Dual new_pos = adding(ori_pos, offset, COM_typ.NORM);
            NINE_GRID new_grid = convert_dual_to_grid(new_pos);
            if(new_grid!=null) {
                grid_s.add(new_grid);
            }
        }
        return grid_s;
    }

    /**
     * A coordinate of zero or below rejects the position before any search; otherwise the first
     * enum value whose position equals pos wins, else null.
     */
    public NINE_GRID convert_dual_to_grid(Dual pos){
        if(pos.get_x()<=0 || pos.get_y() <=0){
            return null;
        }else{
            for(NINE_GRID grid: NINE_GRID.values()){
                if(grid.get_nine_pos().equals(pos)){
                    return grid;
                }
            }
        }
        return null;
    }

    public ArrayList<Dual> convert_grid_to_pos(ArrayList<NINE_GRID> grid_s){
        ArrayList<Dual> pos_s = new ArrayList<>(grid_s.size());
        for(NINE_GRID grid : grid_s ){
            pos_s.add(grid.get_nine_pos());
        }
        return pos_s;
    }

    /**
     * Positions matching no cell are skipped, so input and output indices can differ.
     */
    public ArrayList<NINE_GRID> convert_pos_to_grid(ArrayList<Dual> pos_s){
        NINE_GRID[] val_s = NINE_GRID.values();
        ArrayList<NINE_GRID> grid_s = new ArrayList<>(pos_s.size());
        for(Dual dual: pos_s){
            for(NINE_GRID grid: val_s){
                if(grid.get_nine_pos().equals(dual)){
                    grid_s.add(grid);
                    break;
                }
            }
        }
        return grid_s;
    }

    /**
     * Works on a clone so the caller's matrix is not inverted, then maps (x,y) through the
     * inverse.
     */
    public Dual map_point(Matrix matrix, int x, int y) {
        float[] dst;
        dst = new float[2];
        matrix = (Matrix)matrix.clone();
        try {
            matrix.invert();
        } catch (NoninvertibleTransformException e) {
            e.printStackTrace();
        }

        matrix.mapPoints(dst, new float[]{
            x, y
        });
        return new Dual(dst);
    }

    public boolean check_CD_full(Dual cd_dual){
        if(cd_dual.check_OVER() || cd_dual.check_full()){
            return true;
        }
        return false;
    }

    public Dual gen_BATTLE_pos(Dual spe_ninepos){
        int x = 13;
        int y = 0;
        return new Dual(spe_ninepos, new Dual(x, y));
    }

    public Rect make_ADJ_rect(Dual pos, Rect ori){
        Rect toto = new Rect(
                pos.get_x(),
                pos.get_y(),
                ori.get_right(),
                ori.get_bottom()
        );
        return toto;
    }

    /**
     * Bounds are inclusive: a zone at (10,10) of size (5,5) contains (15,15) but not (16,15).
     */
    public boolean contain(Dual touch_pt, Zone zone){
        Dual ori = zone.get_pos();
        Dual size = zone.get_size();
        if(touch_pt.get_x()<ori.get_x()){
            return false;
        }
        if(touch_pt.get_x()>(size.get_x()+ori.get_x())){
            return false;
        }
        if(touch_pt.get_y()<ori.get_y()){
            return false;
        }
        if(touch_pt.get_y()>(ori.get_y()+size.get_y())){
            return false;
        }
        return true;
    }

}
