/*
 * Mutable per-persona battle state, read and written through plain getters and setters. Movement
 * is held in a Pos_pak, whose csos, free and dis slots act as the departure point, goal and
 * displacement. The expected order is set_DEPART_GOAL_batpos, or the two single setters, then
 * init_MV. init_MV computes the displacement, resets the move indicator and turns the move flag
 * on, and shut_mov_ON turns it off. Most other fields start null or at a NONO value until their
 * setter runs.
 */
package core.persona.gen_model;

import constants.Pos_const;

import core.CC.gen_model.Simpak;
import core.anime.model.Summon;
import core.general.gen_model.Dual;
import core.general.gen_model.Pos_pak;
import core.persona.cons.Cryspak_const;
import core.persona.cons.Persona_const;

import java.util.ArrayList;

public class Battle_pak {

    private Summon _bat_summon;
    private Dual _bat_pos;
    private Pos_const.NINE_GRID _ninesome;
    private Simpak _tempo_simpak = null;
    private boolean _EOA = false;
    private ArrayList<Combo_pak> _combo_s;
    private Persona_const.DEATH_show _death_show = Persona_const.DEATH_show.NONO;
    private Cryspak_const.ENDING_mod _death_plan = Cryspak_const.ENDING_mod.NONO;
    private Shadow_pak _shadow = null;
    private Pos_const.NINE_GRID _locked_target = null;
    /**
     * Starts as MISS, but reset_impact_res sets NONO_IMPACT. The initial value and the reset value
     * therefore differ.
     */
    private Persona_const.IMPACT_res _impact_res = Persona_const.IMPACT_res.MISS;
    /**
     * Null until init_MV runs, so get_mov_indica returns null before the first move starts.
     */
    private Dual _mov_indicator;
    private boolean _mov_ON = false;

    private Pos_pak _mov_pak;
    private Pos_const.NINE_GRID _hiding_dyno_NINE;

    /**
     * Only the Pos_pak is created here. Summon, battle position, combos and the other references
     * stay null until set.
     */
    public Battle_pak() {init_paks();}

    private void init_paks() {
        _mov_pak = new Pos_pak();
    }

    public Dual get_batpos() {return _bat_pos;}

    public Summon get_bat_summon() {return _bat_summon;}

    public Pos_const.NINE_GRID get_ninesome() {return _ninesome;}

    public Simpak get_tempo_simpak() {return _tempo_simpak;}

    public boolean is_EOA() {return _EOA;}

    public ArrayList<Combo_pak> get_combo_s() {return _combo_s;}

    public Persona_const.DEATH_show get_death_show() {return _death_show;}

    public Cryspak_const.ENDING_mod get_death_plan() {return _death_plan;}

    public Shadow_pak get_shadow() {return _shadow;}

    public Pos_const.NINE_GRID get_locked_NINESOME() {return _locked_target;}

    public Persona_const.IMPACT_res get_impact_res() {return _impact_res;}

    public boolean check_mov_ON() {return _mov_ON;}

    public Dual get_DEPART_batpos() {
        return _mov_pak.get_CSOS();
    }

    public Dual get_GOAL_pos() {return _mov_pak.get_free();}

    public Dual get_MV_DIS() {return _mov_pak.get_dis();}

    public Pos_const.NINE_GRID get_hiding_dyno_NINE() {return _hiding_dyno_NINE;}

    public void set_DEPART_batpos(Dual ori_bat_pos) { _mov_pak.set_csos(ori_bat_pos); }

    public void set_GOAL_pos(Dual pos) {_mov_pak.set_free(pos);}

    public void set_hiding_dyno_NINE(Pos_const.NINE_GRID _hiding_dyno_NINE) {this._hiding_dyno_NINE = _hiding_dyno_NINE;}

    public void set_bat_summon(Summon summon) {_bat_summon = summon;}

    public void set_battle_pos(Dual _bat_pos) {this._bat_pos = _bat_pos;}

    public void set_ninesome(Pos_const.NINE_GRID ninesome) {_ninesome = ninesome;}

    public void set_tempo_simpak(Simpak _tempo_simpak) {this._tempo_simpak = _tempo_simpak;}

    public void set_EOA(boolean _EOA) {this._EOA = _EOA;}

    public void set_combo_s(ArrayList<Combo_pak> combo_s) {_combo_s = combo_s;}

    public void set_death_show(Persona_const.DEATH_show death_show) {_death_show = death_show;}

    public void set_death_plan(Cryspak_const.ENDING_mod _death_plan) {this._death_plan = _death_plan;}

    public void set_shadow(Shadow_pak _shadow) {this._shadow = _shadow;}

    public void set_locked_target(Pos_const.NINE_GRID _locked_target) {this._locked_target = _locked_target;}

    public void set_impact_res(Persona_const.IMPACT_res impact_res) {_impact_res = impact_res;}

    /**
     * Resets to NONO_IMPACT, not to the MISS the field starts with.
     */
    public void reset_impact_res() {_impact_res = Persona_const.IMPACT_res.NONO_IMPACT;}

    public void reset_EOA() {_EOA = false;}

    /**
     * Clears only _ninesome. The locked target and the hiding nine-grid value keep their values.
     */
    public void reset_NINESOME() { _ninesome = null; }

    public void del_shadow() { _shadow = null; }

    public void shut_mov_ON() {_mov_ON = false;}

    /**
     * Needs both departure and goal set beforehand; if either is null, the get_x calls throw.
     * Displacement is goal minus departure on each axis: departing (3,1) toward goal (5,0) gives
     * (2,-1). Each call replaces the indicator with (0,2) and sets the move flag again, even if a
     * move is already on.
     */
    public void init_MV() {

        Dual depart_pos = get_DEPART_batpos();
        Dual goal = get_GOAL_pos();
        //移动距离与方向
        int dis_x = goal.get_x() - depart_pos.get_x();
        int dis_y = goal.get_y() - depart_pos.get_y();
        Dual mv_disp = new Dual(dis_x, dis_y);
        _mov_pak.set_dis(mv_disp);
        _mov_indicator = new Dual(0, 2);
        _mov_ON = true;
    }

    /**
     * Wraps each argument in a new Dual instance before storing it. The stored objects are
     * therefore distinct from the caller's arguments.
     */
    public void set_DEPART_GOAL_batpos(Dual ori_pos, Dual goal_bat_pos) {
        set_DEPART_batpos(new Dual(ori_pos));
        set_GOAL_pos(new Dual(goal_bat_pos));
    }

    public Dual get_mov_indica() {return _mov_indicator;}
}
