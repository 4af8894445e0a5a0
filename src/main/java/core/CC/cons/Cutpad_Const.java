/*
 * Constants for the cutpad, a nine-slot panel. TREE_CUTPAD_SET and CUTPAD_GR list one CUTPAD_TYP
 * or null per slot. CUTPAD_TYP tags each kind with a brand id and an is_end flag. The NINESOME
 * values are slot indexes, and the remaining ints are offsets and sizes used when drawing it.
 */
package core.CC.cons;

import java.util.ArrayList;
import java.util.TreeMap;

public class
Cutpad_Const {

    public final static int AID_STDB_SML = 2;
    public final static int AID_STDB_MID = 3;
    public final static int AID_STDB_BIG = 4;



    public final static int AID_SHAKE_SML = 1;
    public final static int AID_SHAKE_MID = 0;
    public final static int AID_SHAKE_BIG = 5;

    public final static int CUTPAD_LEFT = 300;
    public final static int CUTPAD_TOP = 30;

    public final static int CUTPAD_OFFSET_X = -80;
    public final static int CUTPAD_OFFSET_Y = 100;




    /**
     * Nine slots indexed 0 to 8. Index 5 is the only filled slot, holding JUDGE_GR; the null
     * entries keep the other slots empty.
     */
    public final static ArrayList<CUTPAD_TYP> CUTPAD_GR=new ArrayList(){
        {
            add(null);
            add(null);
            add(null);
            add(null);
            add(null);
            add(CUTPAD_TYP.JUDGE_GR);
            add(null);
            add(null);
            add(null);
        }
    };
    /**
     * Keys 1 to 3 map to nine-slot lists: key 1 fills index 8 with JUDGE_GR, key 2 fills index 4
     * with ELM_HIT, and key 3 fills indexes 3 and 5 with ELM_HIT. Key 9 is built instead from
     * CUTPAD_TYP.values() filtered on is_end, so it holds the eight ELM_ types in declaration
     * order and no nulls. The map iterates keys as 1, 2, 3, 9.
     */
    public final static TreeMap<Integer, ArrayList<CUTPAD_TYP>> TREE_CUTPAD_SET = new TreeMap() {
        {
            put(9, new ArrayList() {
                {
                        // all non-end types
                        for (CUTPAD_TYP tmp : CUTPAD_TYP.values()) {
                            if (!tmp.is_end()) {
                                add(tmp);
                            }
                        }
                }
            });
            put(1, new ArrayList() {
                {
                    add(null);
                    add(null);
                    add(null);
                    add(null);
                    add(null);
                    add(null);
                    add(null);
                    add(null);
                    add(CUTPAD_TYP.JUDGE_GR);
                }
            });
            put(2, new ArrayList() {
                {
                    add(null);
                    add(null);
                    add(null);
                    add(null);
                    add(CUTPAD_TYP.ELM_HIT);
                    add(null);
                    add(null);
                    add(null);
                    add(null);
                }
            });
            put(3, new ArrayList() {
                {
                    add(null);
                    add(null);
                    add(null);
                    add(CUTPAD_TYP.ELM_HIT);
                    add(null);
                    add(CUTPAD_TYP.ELM_HIT);
                    add(null);
                    add(null);
                    add(null);
                }
            });
        }
    };


    public enum CUTPAD_CTRL_TYPE {
        DEFAULT,GR;
    }

    /**
     * Brand ids repeat across the two families (JUDGE_HIT and ELM_HIT are both 0), so a brand id
     * only identifies a type together with is_end. JUDGE_GR takes brand id 2 even though it is
     * declared after JUDGE_SOUL (4).
     */
    public enum CUTPAD_TYP {
        JUDGE_HIT(0, true),//#叶子
        JUDGE_BLADE(1, true),
        JUDGE_SCIENCE(3, true),
        JUDGE_SOUL(4, true),
        JUDGE_GR(2,true),
        ELM_HIT(0, false),//#非根
        ELM_BLADE(1, false),
        ELM_CRYS(2, false),
        ELM_DARK(3, false),
        ELM_FLY(4, false),
        ELM_LIGHT(5, false),
        ELM_MECH(6, false),
        ELM_SPD(7, false);

        private int _brand_id;//品牌id
        private boolean _is_end;

        CUTPAD_TYP(int val, boolean is_end) {
            _brand_id = val;
            _is_end = is_end;
        }


        public int get_brand_id() {
            return _brand_id;
        }

        public boolean is_end() {
            return _is_end;
        }


    }


    public final static int CUTPAD_SMALL_IN_X = 8;
    public final static int CUTPAD_SMALL_IN_Y = 8;
    public final static int CUTPAD_BIG_IN_X = 10;
    public final static int CUTPAD_BIG_IN_Y = 10;
    public final static int CUTPAD_BIG_X_OFFSET = 18;
    public final static int CUTPAD_BIG_Y_OFFSET = 25;


    public enum V_DIR {
        NONE, UP, DOWN;
    }

    public enum H_DIR {
        NONE, LEFT, RIGHT;
    }


    /**
     * Zero-based row-major indexes of the four corners of a 3 by 3 grid. Slot 9 becomes 8, 7
     * becomes 6, 1 becomes 0 and 3 becomes 2.
     */
    public final static int NINESOME_NINE = 8;
    public final static int NINESOME_SEVEN = 6;
    public final static int NINESOME_ONE = 0;
    public final static int NINESOME_THREE = 2;

    public final static int VIB_VAL = 20;

public final static int SCHEMA_MATCH_SIZE=5;
    /**
     * Evaluates to 5 + 1 + 2 = 8.
     */
    public final static int MAX_IDENTIFY_SIZE=SCHEMA_MATCH_SIZE+1+2;


}
