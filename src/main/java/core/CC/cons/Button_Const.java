/*
 * Central table of game buttons. Each BUTT_data constant carries a BUTT_group, a store id, a
 * standard and a selected index, and sometimes a screen position. Callers read these through the
 * getters, or collect one group with get_butt_s. TREE_CQC separately maps each CQC-group button to
 * an integer, and RECT_OF_CQC_BUTT and FUS_ID_CQC are plain values for that group.
 */
package core.CC.cons;

import core.general.gen_model.Dual;

import java.util.ArrayList;
import java.util.TreeMap;

import model.anime.Rect;

/** 游戏里的所有按钮定义，集中管理。
 */
public class Button_Const {


    public final static Rect RECT_OF_CQC_BUTT = new Rect(0, 0, 36, 309);
    public final static int FUS_ID_CQC = 41;


    /**
     * Enum keys in a TreeMap sort by declaration order, not insertion order. Iteration therefore
     * starts at CQC_ART_OF_XYLO (11) and ends at CQC_ARM_OMEGA (0), even though CQC_ARM_OMEGA is
     * put first. All twelve CQC constants have an entry, and value 17 is not used.
     */
    public final static TreeMap<BUTT_data, Integer> TREE_CQC = new TreeMap() {
        {
            put(BUTT_data.CQC_ARM_OMEGA, 0);
            put(BUTT_data.CQC_ARM_BLADE, 10);
            put(BUTT_data.CQC_ART_OF_XYLO, 11);
            put(BUTT_data.CQC_BC_BONSAI, 12);
            put(BUTT_data.CQC_RB_HONOR, 13);
            put(BUTT_data.CQC_B_BURST, 14);
            put(BUTT_data.CQC_BURST, 15);
            put(BUTT_data.CQC_CIV_BURST, 16);
            put(BUTT_data.CQC_LANCE, 18);
            put(BUTT_data.CQC_PRECISION, 19);
            put(BUTT_data.CQC_STUN_GUN, 20);
            put(BUTT_data.CQC_SWALLOW_CUT, 21);
        }
    };




    /**
     * Entries that pass only a group or omit the position use the shorter constructors. Their ids
     * are then -1, or their position is null.
     */
    public enum BUTT_data {
        //按钮   group|store_id|std_index|sele_index|pos<br>

        //--------------------------------ui public
        //map order
        MAP_MOVE(BUTT_group.MAP, 59, 0, 1),
        MAP_ATK(BUTT_group.MAP, 59, 2, 3),
        MAP_STG(BUTT_group.MAP, 59, 4, 5),
        MAP_PREV(BUTT_group.MAP, 59, 6, 7, new Dual(435, 662)),
        MAP_NEXT(BUTT_group.MAP, 59, 8, 9, new Dual(435, 738)),
        MAP_TAC_ECHO(BUTT_group.MAP, 59, 10, 11, new Dual(440, 514)),
        MAP_PHASE(BUTT_group.MAP, 59, 14, 15, new Dual(100, 580)),
        MAP_TITLE(BUTT_group.MAP, 59, 16, 17, new Dual(60, 580)),
        MAP_OPTION(BUTT_group.MAP, 59, 12, 13, new Dual(0, 738)),
        //battle order
        BAT_BACK(BUTT_group.BATTLE, 62, 0, 1, new Dual(163, 0)),
        BAT_START_KICKOUT(BUTT_group.BATTLE, 62, 2, 3, new Dual(350, 470)),
        BAT_START_CC(BUTT_group.BATTLE, 62, 4, 5, new Dual(163, 0)),
        BAT_PAUSE(BUTT_group.BATTLE, 62, 6, 7, new Dual(350, 515)),

        BAT_BLOCK(BUTT_group.BATTLE, 53, 6, 8, new Dual(270, 700)),
        BAT_DODGE(BUTT_group.BATTLE, 53, 7, 9, new Dual(270, 0)),
        BAT_REVIVE(BUTT_group.BATTLE, 53, 13, 14, new Dual(270, 700)),
        BAT_FIRE(BUTT_group.BATTLE, 53, 15, 16, new Dual(185, 34)),

        //--------------------------------ui private
        //CC cqc
        CQC_ART_OF_XYLO(BUTT_group.CQC),
        CQC_RB_HONOR(BUTT_group.CQC),
        CQC_CIV_BURST(BUTT_group.CQC),
        CQC_PRECISION(BUTT_group.CQC),
        CQC_BC_BONSAI(BUTT_group.CQC),
        CQC_SWALLOW_CUT(BUTT_group.CQC),
        CQC_BURST(BUTT_group.CQC),
        CQC_STUN_GUN(BUTT_group.CQC),
        CQC_ARM_BLADE(BUTT_group.CQC),
        CQC_B_BURST(BUTT_group.CQC),
        CQC_LANCE(BUTT_group.CQC),
        CQC_ARM_OMEGA(BUTT_group.CQC),
        //CC war cof
        WAR_COF(BUTT_group.WAR,82,1,1,new Dual(0,701)),
        WAR_AVT(BUTT_group.WAR,84,0,1),
        //CC war item fast
        WAR_FAST_ITEM_0(BUTT_group.WAR_ITEM),
        WAR_FAST_ITEM_1(BUTT_group.WAR_ITEM),
        WAR_FAST_ITEM_2(BUTT_group.WAR_ITEM),
        //CC war chest
        WAR_CHEST(BUTT_group.WAR_CHEST),
        WAR_CHEST_ITEM_0(BUTT_group.WAR_CHEST),
        WAR_CHEST_ITEM_1(BUTT_group.WAR_CHEST),
        //CC war action
        WAR_BLOCK(BUTT_group.WAR,57,0,2,new Dual(184,0)),
        WAR_DODGE(BUTT_group.WAR,57,1,2,new Dual(272,0)),
        WAR_COMBO_0(BUTT_group.WAR_COMBO,57,4,3),
        WAR_COMBO_1(BUTT_group.WAR_COMBO,57,5,3),
        WAR_COMBO_2(BUTT_group.WAR_COMBO,57,6,3),
        WAR_COMBO_3(BUTT_group.WAR_COMBO,57,7,3),
        WAR_CQC(BUTT_group.WAR_COMBO);


        private BUTT_group _grp;
        private int _store_id;
        private int _std_index;
        private int _sele_index;
        /**
         * Stays null for every constant built without the five-argument constructor, including
         * MAP_MOVE, MAP_ATK and WAR_AVT.
         */
        private Dual _pos;


        /**
         * -1 marks "no store entry". Code that reads these ids has to check for it before using
         * them as lookups.
         */
        BUTT_data(BUTT_group grp) {
            this._grp = grp;
            _store_id = -1;
            _std_index = -1;
            _sele_index = -1;
        }

        /**
         * _pos is left unset here, so it is null.
         */
        BUTT_data(BUTT_group grp, int store_id, int std_index, int sele_index) {
            this._grp = grp;
            _store_id = store_id;
            _std_index = std_index;
            _sele_index = sele_index;
        }

        BUTT_data(BUTT_group grp, int store_id, int std_index, int sele_index, Dual pos) {
            this._grp = grp;
            _store_id = store_id;
            _std_index = std_index;
            _sele_index = sele_index;
            _pos = pos;
        }

        public int get_std_index() {
            return _std_index;
        }

        public int get_sele_index() {
            return _sele_index;
        }

        public int get_store_id() {
            return _store_id;
        }

        public BUTT_group get_grp() {
            return _grp;
        }

        /**
         * Returns null for constants built without a position. Callers placing the button must
         * handle that case.
         */
        public Dual get_pos() {
            return _pos;
        }

        /**
         * Scans values() in declaration order and returns a new list each call. If no constant has
         * the group, the list is empty. For example, WAR yields WAR_COF, WAR_AVT, WAR_BLOCK and
         * WAR_DODGE, while WAR_COMBO yields the four WAR_COMBO_ entries followed by WAR_CQC.
         */
        public static ArrayList<BUTT_data> get_butt_s(BUTT_group grp) {
            BUTT_data[] values = BUTT_data.values();
            ArrayList<BUTT_data> butt_s = new ArrayList<BUTT_data>();
            for (BUTT_data butt_DATA : values) {
                if (butt_DATA._grp == grp) {
                    butt_s.add(butt_DATA);
                }
            }
            return butt_s;
        }


    }


    /**
     * Groups used by get_butt_s to split buttons between the public map and battle UI and the CQC
     * and WAR screens.
     */
    public enum BUTT_group {
        MAP, BATTLE,
        CQC, WAR,WAR_CHEST,WAR_COMBO,WAR_ITEM;


    }


}
