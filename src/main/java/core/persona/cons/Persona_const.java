/*
 * Shared combat tuning numbers, runtime flags and the enums that describe a persona's state, role,
 * damage kind and body parts. The numbers above the insertion marker are public static but not
 * final, so any caller can reassign them at runtime and every later reader sees the new value. The
 * ones below the marker are final. Several enums carry their own id, and those ids are not their
 * ordinals.
 */
package core.persona.cons;

import core.general.gen_model.Dual;

public class Persona_const {

    /**
     * Block, stamina and crisis cooldown values are plain ints with no unit stated here. Readers
     * must take each one as it is currently set, not as the value written in this source.
     */
    public static int BLOCK_PAUSE_CONST = 2;
    public static int STAND_UP_MIN = 100;
    public static int BLOCK_DMG_RATE = 2;
    public static int STAMINA_DMG_RATE = 4;
    public static int STAMINA_MULTI_RATE = 8;
    public static int STAMINA_TAP_RES_RATE = 3;
    public static int STAMINA_STAND_RES_RATE = 1;
    public static int STAMINA_DODGING_CONSUMING = 5;

    public static int CAP_CRISIS_ATK_CD = 5;
    public static int CAP_CRISIS_MOVE_CD = 10;

    /**
     * Each shake constant is one Dual instance shared by every reader, holding an x offset of -1
     * or -2 and a y of 0.
     */
    public static Dual SHAKE_SML = new Dual(-1, 0);
    public static Dual SHAKE_BIG = new Dual(-2, 0);

    public static int CRE_RANDOM_BASE = 100;
    public static int CRE_DEATH_STAY_LIMIT = 2;
    public static int SUPER_CREATURE_HP = 4000;
    public static int GOD_ZOMBIE_HP = 800;
    public static int OVERRIDE_CRE_HP = 700;
    public static int OVERRIDE_ZOMBIE_HP = 50;
    public static int OVERRIDE_FEN_HP = 9999;

    public static int NOVA_TWITTER_LIMIT = 80;
    public static int NOVA_STAY_LIMIT = 60;
    public static int NOVA_STA_RANDOM_BASE = 20;

    public static int CRE_FREEZ_LIMIT = 2;
    public static int CRITICAL_RATE = 180;
    public static int GEN_RATE = 100;

    public static int DFT_PLAY_TEAM_ID = 0;
    public static int DFT_FOE_TEAM_ID = 1;

    public static int DFT_MEDIC_INCRE = 1;
    public static int DFT_ATKER_INCRE = 1;

    public static int SM_DFT_MAXI = 100;
    public static int WP_EQUIP_MAXI = 4;

    public static int STG_NORM_VALUE = 70;
    public static int ATK_NORM_VALUE = 70;
    public static int ERROR_DMG = -128;

    // INSERT ABOVE FOR SYSTEM DEFAULT CONSTANT

    public static final int PROXY_ID_GEN = 0xff;
    public static final int SHUT_DOWN = 0;
    public static final int ACTIVATE = 1;
    private static final int DEFAULT_SPD_MOVE = 47;

    /**
     * get_index returns 0 for ATK and 1 for MOV, which matches the ordinal. Callers can use it
     * directly as an index into a two-slot cooldown store.
     */
    public enum PERSO_cd {
        ATK(0), MOV(1);

        private int _index;

        PERSO_cd(int index) {_index = index;}

        public int get_index() {return _index;}
    }

    public enum DUMMY_buff {
        GLOW, NONO
    }

    public enum IDP_typ {
        DMG_IDP, WP_IDP, PUREBRAND_IDP, ITM_IDP
    }

    /**
     * These brand ids run from 128 to 131, so they never collide with PURE_BRAND_typ ids 1 and 2.
     * Both enums use -1 for NONO.
     */
    public enum DUMMY_dmg {
        OVERLOAD(128), HOLE(129), BROKEN(130), DECAP(131), NONO(-1);

        private final int _brand_id;

        DUMMY_dmg(int brand_manual_id) { _brand_id = brand_manual_id; }

        public int get_brand_id() {return _brand_id;}
    }

    public enum PURE_BRAND_typ {
        NONO(-1), RED(1), GRN(2);

        private final int _brand_id;

        PURE_BRAND_typ(int brand_id) { _brand_id = brand_id; }

        public int get_brand_id() { return _brand_id; }
    }

    public enum IMPACT_res {
        NORM, CRITICAL, MISS, NONO_IMPACT
    }

    public enum IMPACT_EFFECT_typ {
        NONO_EFFECT, BLOCKED_EFF, HIT_EFF, BLADE_EFF, HG_EFF, DODGE_EFF
    }

    public enum PERS_BIG_attri {
        ATK, DEF, SPD, SHOOT, SKILL
    }

    public enum CW_fact {
        CC, STG, DYNO
    }

    public enum BOOST_amp {
        HUGE, BIG, MID, SMALL
    }

    /**
     * The ids start at -1 for UNDEFINE, so ordinal and id always differ by one.
     */
    public enum BODY_part {
        UNDEFINE(-1), BODY(0), HAND(1), FOOT(2), HEAD(3), SHODR(4), JETPAK(5), WING(6);

        private int _id;

        BODY_part(int id) {_id = id;}

        public int get_id() {return _id;}

        /**
         * Linear scan over values() that returns the first part whose id matches. For example, 3
         * gives HEAD and -1 gives UNDEFINE. An id with no part, such as 7, gives null, so callers
         * must check before dereferencing.
         */
        public static BODY_part get_ENUM(int id) {
            for (BODY_part body_part : BODY_part.values()) {
                if (body_part.get_id() == id) { return body_part; }
            }
            return null;
        }
    }

    public enum WAR_zone {
        FRONT, BASE, OVER, NONO_ZONE
    }

    public enum ROLE_type {
        NORM, TURRET, LANDMINE
    }

    public enum CW_act {
        JUSTIN, NA
    }

    public enum DEATH_show {
        GO_AS_PLANNED, STAY, NONO
    }

    public enum HURT_sta {
        NONO, HURT_UP, HURT_DW, RESTORE_UP, RESTORE_DW
    }

    public enum ABG_typ {
        NONO_HIT, CAN_BETA, CAN_GAMA
    }

    public enum CTRL_mode {
        COM, PLAYER, NONO
    }

    public enum VITAL_sta {
        ALIVE, DYING, DEAD, S_OUT
    }

    public enum CW_state {
        ATKING, IMPACTING, BLKING, DODGING, HURTING, STDBING, RECOVERING, HEALING, SETUP_MINE, BROKEN,
        DYING_STA, SUMM_IN, SUMM_OUT, MOVING, OUTSIDER_END, PRE_STG, STDBING_STG, CHARGING
    }

    public enum NOVA_SPE_sta {
        STAY, TWIT, NONO_NOT_NOVA
    }

    public enum Field_role {
        OWN, FOE, NEUTRE, THIRD, OBSTACLE
    }

    public enum PERSO_typ {
        DUMMY, DYNO, EMPTY, NONO
    }


    public enum Dummy_typ {
        CIV, SOLDIER, MECHA, CLAN
    }

    public enum BLOOD_typ {
        RED, WHITE, RAINBOW
    }
}
