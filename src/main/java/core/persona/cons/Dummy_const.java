/*
 * Integer ids for the dummy kinds, as compile-time constants. The values are not contiguous: 6, 7
 * and 13 to 17 have no constant, so an array indexed by these ids needs 22 slots to reach 21.
 */
package core.persona.cons;

public class Dummy_const {

    public static final int DID_SPC_DLD = 0;

    public static final int DID_TB_FEN = 1;

    public static final int DID_SPC_VAL = 2;

    public static final int DID_SPC_HUA = 3;

    public static final int DID_ZMB_F = 4;

    public static final int DID_CRE_F = 5;

    /**
     * The ids jump from 5 to 8 here, and from 12 to 18 further down.
     */
    public static final int DID_SPC_MGK = 8;

    public static final int DID_ACE_NOVA = 9;

    public static final int DID_CRES_F = 10;

    public static final int DID_TB_EDO = 11;

    public static final int DID_SDX_TYR = 12;

    public static final int DID_OSP_LUPO = 18;

    public static final int DID_OSP_HISHI = 19;

    public static final int DID_LDF_F = 20;

    public static final int DID_TCM_AMY = 21;
}
