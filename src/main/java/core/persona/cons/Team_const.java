/*
 * Team-level constants: byte action codes, a numeric WAVE_SPEC value, and enums for team state,
 * type and side. The action codes are not in numeric order: turret attacks take 2 to 5, while
 * appear and fallback take 7 and 8.
 */
package core.persona.cons;

public class Team_const {

    public static final byte ACT_APPEAR = 7;
    public static final byte ACT_FALLBACK = 8;

    public static final byte ACT_TURRET_ATK_LEFT = 2;
    public static final byte ACT_TURRET_ATK_RIGHT = 3;
    public static final byte ACT_TURRET_ATK_UP = 4;
    public static final byte ACT_TURRET_ATK_DOWN = 5;

    public static final int WAVE_SPEC = 100;

    public enum TEAM_state {
        STANDBY, MOVING, END, PROJECT, APPEAR, ATK, DISAPPEAR, PRE_DEAD, DEAD, FALLBACK;
    }

    public enum TEAM_TYPE {DEFAULT, TURRET, LANDMINE, FORT, SPEC}

    public enum TEAM_SIDE {S7, CYRS, CYBER, S7_LDF}

}
