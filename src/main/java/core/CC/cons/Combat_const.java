/*
 * Combat tuning values and lookup enums. Plain constants cover zoom, speed, camera, stand grid and
 * position values. TREE_SCR_SHAKE holds per-level screen-shake offset sequences. COMBAT_state
 * pairs each combat phase with a system (multi or single) and a scale factor. EFT_BLOOD_type and
 * HIT_SPARK resolve a (store id, animation id) pair back to an effect by linear search, and
 * SHADOW_type picks a shadow image by sprite width.
 */
package core.CC.cons;

import constants.Pos_const;

import core.general.gen_model.Dual;

import java.util.ArrayList;
import java.util.TreeMap;

public class Combat_const {

    //hubei
    public final static Pos_const.NINE_GRID[] HUBI_GRID_S = {

            Pos_const.NINE_GRID.A_ONE, Pos_const.NINE_GRID.A_TWO, Pos_const.NINE_GRID.A_THREE,
            Pos_const.NINE_GRID.B_ONE, Pos_const.NINE_GRID.B_TWO, Pos_const.NINE_GRID.B_THREE,
            Pos_const.NINE_GRID.C_ONE, Pos_const.NINE_GRID.C_TWO, Pos_const.NINE_GRID.C_THREE,
    };
    //combat
    public final static float CC_ZOOM = 1.5f;
    public final static int SNIPER_SKIP_FRAME = 10;//射准跳过frame
    public final static int DEFAULT_SPD_MOVE = 47;//默认战斗移动速度
    public final static int CMR_MOVE_DIS = 575;//镜头移动距离


    public final static int CHRONO_PAUSE = 4;
    public final static int DEFAULT_CHRONO = 100;
    public final static Dual POS_ANTI_CSOS = new Dual(-111, -80);
    public final static Dual POS_CSOS = new Dual(129, 80);
    public final static int POS_CQC_START_X = 300;
    public final static int POS_CQC_Y = 470;
    public final static int POS_CQC_SP_X = 50;
    public final static Dual POS_START_DASH_TIP = new Dual(309, 605);


    /**
     * Base image id for SHADOW_type. The eight shadows use consecutive ids from 95 to 102. It is a
     * compile-time constant, so the nested enum can use it in its constant arguments.
     */
    private final static int SHADOW_START = 95;
    //单挑
    public final static int DIS_SINGLE_CC_DEF_ATK = 35;
    /**
     * Iteration follows DUMMY_SITUATION declaration order: LEFT_ATK, LEFT_DEF, RIGHT_ATK,
     * RIGHT_DEF. All four entries share x 86 and differ only in y.
     */
    public final static TreeMap<DUMMY_SITUATION, Dual> SINGLE_CC_POS = new TreeMap() {
        {
            put(DUMMY_SITUATION.LEFT_ATK, new Dual(86, 215));
            put(DUMMY_SITUATION.RIGHT_DEF, new Dual(86, 250));
            put(DUMMY_SITUATION.LEFT_DEF, new Dual(86, 128));
            put(DUMMY_SITUATION.RIGHT_ATK, new Dual(86, 163));
        }
    };
    //站位默认值  动画 --------------------------------------------------------
    public final static int STAND_OFFSET = 20;
    public final static int DEFAULT_ANIME_SCALE = 2;
    public final static int STAND_GRID_W = 29;
    public final static int STAND_GRID_H = 22;

    public final static int STAND_GRID_SP_W = 20;
    public final static int STAND_GRID_SP_H = 35;
    public final static int NINE_GRID_SPD_FAC = 5;//距离 速度映射系数
    /**
     * Equals the length of HUBI_GRID_S.
     */
    public final static int NINE = 9;//九宫格数量
    public final static int DMG_NUM_1BIT = 0;
    public final static int DMG_NUM_2BIT = 1;
    public final static int DMG_NUM_3BIT = 2;


    /**
     * Keys 1 to 4 select a list of (x, y) offsets that grows longer and larger with the key: 4, 6,
     * 8 and 11 entries, with peak x magnitudes of 2, 8, 16 and 45. Every list ends at (0, 0), so
     * stepping through a list to its end leaves the offset at rest. get with any other key returns
     * null.
     */
    public final static TreeMap<Integer, ArrayList<Dual>> TREE_SCR_SHAKE = new TreeMap() {
        {
            put(1, new ArrayList<Dual>() {
                {
                    add(new Dual(-2, 0));
                    add(new Dual(0, 0));
                    add(new Dual(-1, 0));
                    add(new Dual(0, 0));
                }
            });
            put(2, new ArrayList<Dual>() {
                {
                    add(new Dual(-8, 0));
                    add(new Dual(0, 0));
                    add(new Dual(-4, 0));
                    add(new Dual(0, 0));
                    add(new Dual(-2, 0));
                    add(new Dual(0, 0));
                }
            });
            put(3, new ArrayList<Dual>() {
                {
                    add(new Dual(-16, 12));
                    add(new Dual(0, -9));
                    add(new Dual(-4, 0));
                    add(new Dual(9, 6));
                    add(new Dual(-3, -8));
                    add(new Dual(0, -4));
                    add(new Dual(-3, 0));
                    add(new Dual(0, 0));
                }
            });
            put(4, new ArrayList<Dual>() {
                {
                    add(new Dual(-45, -21));
                    add(new Dual(26, 16));
                    add(new Dual(-33, 70));
                    add(new Dual(-8, -38));
                    add(new Dual(8, 43));
                    add(new Dual(11, -6));
                    add(new Dual(-13, 18));
                    add(new Dual(-13, -10));
                    add(new Dual(5, 5));
                    add(new Dual(2, -6));
                    add(new Dual(0, 0));
                }
            });
        }
    };


    public final static int FRAME_SKIP_DYING = 15;


    //vo -------------------------------------------------------
    public enum DUMMY_SITUATION {
        LEFT_ATK, LEFT_DEF, RIGHT_ATK, RIGHT_DEF;
    }

    //service---------------------------------------
    public enum COMBAT_System {
        MULTI, SINGLE;
    }

    public enum COMBAT_SCALE_FAC {
        X2, X3;
    }

    /**
     * The four ORGI_SELE_ states are the only ones that use X3; every other state uses X2. The
     * ORGI_ states belong to MULTI and the DUEL_ states to SINGLE.
     */
    public enum COMBAT_state {
        ORGI_DEFAULT(COMBAT_System.MULTI, COMBAT_SCALE_FAC.X2),
        ORGI_KICKOUT(COMBAT_System.MULTI, COMBAT_SCALE_FAC.X2),
        ORGI_SCR_BLACK(COMBAT_System.MULTI, COMBAT_SCALE_FAC.X2),
        ORGI_SELE_DASH_TARGET(COMBAT_System.MULTI, COMBAT_SCALE_FAC.X3),
        ORGI_SELE_ATKER(COMBAT_System.MULTI, COMBAT_SCALE_FAC.X3),
        ORGI_SELE_CQC(COMBAT_System.MULTI, COMBAT_SCALE_FAC.X3),
        ORGI_SELE_TARGET(COMBAT_System.MULTI, COMBAT_SCALE_FAC.X3),
        DUEL_DEFAULT(COMBAT_System.SINGLE, COMBAT_SCALE_FAC.X2),
        DUEL_COMBO(COMBAT_System.SINGLE, COMBAT_SCALE_FAC.X2),
        DUEL_SPANK(COMBAT_System.SINGLE, COMBAT_SCALE_FAC.X2);


        private COMBAT_System _system;
        private COMBAT_SCALE_FAC _scale_fac;

        COMBAT_state(COMBAT_System system, COMBAT_SCALE_FAC fac) {
            _system = system;
            _scale_fac = fac;
        }

        public COMBAT_System get_system() {
            return _system;
        }

        public COMBAT_SCALE_FAC get_scale_fac() {
            return _scale_fac;
        }
    }


    /**
     * Every constant uses store id 37, so only the animation id tells them apart in match.
     */
    public enum EFT_BLOOD_type {
        SML_A(37, 7), SML_B(37, 8), SML_C(37, 9), MID_A(37, 13), MID_B(37, 14), COT(37, 15), BIG_A(37, 17), BIG_B(37, 18),

        ;
        private int _store_id;
        private int _anim_id;

        EFT_BLOOD_type(int store_id, int anim_id) {
            this._store_id = store_id;
            _anim_id = anim_id;
        }

        /**
         * Returns the first constant whose store id and animation id both equal the arguments, or
         * null if none does. For example, (37, 13) gives MID_A, while (37, 10) or (38, 13) give
         * null.
         */
        public static EFT_BLOOD_type match(int store_id, int anim_id) {
            EFT_BLOOD_type[] values = EFT_BLOOD_type.values();
            for (EFT_BLOOD_type blood_type : values) {
                if (blood_type._store_id == store_id && blood_type._anim_id == anim_id) {
                    return blood_type;
                }
            }
            return null;
        }

        public int get_store_id() {
            return _store_id;
        }

        public int get_anim_id() {
            return _anim_id;
        }
    }


    /**
     * The store id 37 or 38 separates the blunt HIT entries from the CUT entries. For example,
     * SML_HIT (37, 1) and SML_CUT_HOR (38, 1) share an id of 1.
     */
    public enum HIT_SPARK {

        BIG_HIT(37, 0, 2),
        SML_HIT(37, 1, 2),
        MID_HIT(37, -128, 2),
        SML_CUT_HOR(38, 1, 2),
        SML_CUT_45U(38, 2, 2),
        SML_CUT_45D(38, 3, 2),
        SML_CUT_VET(38, 4, 2),
        MID_CUT_HOR(38, 8, 2),
        MID_CUT_VET(38, 9, 2),
        MID_CUT_45D(38, 10, 2),
        MID_CUT_45U(38, 11, 2);
        private int _store_id;
        private int _ori_id;
        private int _blk_id;


        HIT_SPARK(int store_id, int ori_id, int blk_id) {
            _store_id = store_id;
            _ori_id = ori_id;
            _blk_id = blk_id;
        }

        public int get_ori_id() {
            return _ori_id;
        }

        public int get_blk_id() {
            return _blk_id;
        }

        /**
         * Matches on store id and _ori_id only; _blk_id plays no part. Like EFT_BLOOD_type.match,
         * it returns the first hit in declaration order, or null.
         */
        public static HIT_SPARK match(int store_id, int anime_id) {
            HIT_SPARK[] values = HIT_SPARK.values();
            for (HIT_SPARK hit_SPARK : values) {
                if (hit_SPARK._store_id == store_id && hit_SPARK._ori_id == anime_id) {
                    return hit_SPARK;
                }
            }
            return null;
        }
    }


    /**
     * Widths rise strictly in declaration order (32 to 90). match_shadow depends on this ordering.
     */
    public enum SHADOW_type {
        SHADOW_0(SHADOW_START, 32, 9),
        SHADOW_1(SHADOW_START + 1, 38, 10),
        SHADOW_2(SHADOW_START + 2, 44, 10),
        SHADOW_3(SHADOW_START + 3, 52, 10),
        SHADOW_4(SHADOW_START + 4, 58, 11),
        SHADOW_5(SHADOW_START + 5, 66, 11),
        SHADOW_6(SHADOW_START + 6, 81, 12),
        SHADOW_7(SHADOW_START + 7, 90, 14),

        ;
        private int _img_id;
        private int _w;
        private int _h;

        SHADOW_type(int _img_id, int w, int h) {
            this._img_id = _img_id;
            _w = w;
            _h = h;
        }

        public int get_img_id() {
            return _img_id;
        }

        public int get_w() {
            return _w;
        }

        public int get_h() {
            return _h;
        }

        /**
         * Returns the widest shadow whose width is at most img_w. Anything narrower than 38,
         * including widths below 32, falls to SHADOW_0, and 90 or more gives SHADOW_7. Trace for
         * 50: 50 < 38 fails, 50 < 44 fails, 50 < 52 holds at i = 3, so the result is values[2],
         * SHADOW_2.
         */
        public static SHADOW_type match_shadow(int img_w) {

            SHADOW_type[] values = SHADOW_type.values();
            int length = values.length;
            for (int i = 1; i < length; i++) {
                if (img_w < values[i]._w) {
                    return values[i - 1];
                }
            }
            return values[length - 1];
        }

    }


}
