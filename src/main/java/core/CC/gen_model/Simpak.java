/*
 * Mutable record of one attack step's parameters: integer costs and gains (energy, stamina,
 * chrono, power), timing and shake values, enum modes from Cryspak_const, a block flag and a list
 * of Dual attack ranges. Every field is private and reached only through a paired getter and
 * setter with no checks or derived values, so callers fill an instance field by field after the
 * no-argument constructor and read it back later.
 */
package core.CC.gen_model;

import core.general.gen_model.Dual;
import core.persona.cons.Cryspak_const;

import java.util.ArrayList;

public class Simpak {

    /**
     * Getter for the block flag; unlike the others it has no get_ prefix, and it reads false until
     * set_dis_block is called.
     */
    public boolean dis_block() {
        return _dis_block;
    }

    public int get_atk_pause() {
        return _atk_pause;
    }

    public Cryspak_const.ATK_TYP get_atk_type() {
        return _atk_type;
    }

    public int get_chrono_consum() {
        return _chrono_consum;
    }

    public int get_en_consum() {
        return _en_consum;
    }

    public Cryspak_const.ENDING_mod get_ending_mod() {
        return _ending_mod;
    }

    public Cryspak_const.ENEMY_RESPONSE get_enemy_response() {
        return _enemy_response;
    }

    public Cryspak_const.IMPACT_mod get_impact_mod() {
        return _impact_mod;
    }

    public int get_index() {
        return _index;
    }

    public int get_pow_given() {
        return _pow_given;
    }

    public int get_shake() {
        return _shake;
    }

    public int get_stm_consum() {
        return _stm_consum;
    }

    public int get_stm_given() {
        return _stm_given;
    }

    public int get_wp_store_id() {
        return _wp_store_id;
    }

    /**
     * Returns the _impact_typ field; the hurt name in this getter and in set_hurt refers to that
     * same field, not a separate one.
     */
    public Cryspak_const.IMPACT_typ get_hurt() {
        return _impact_typ;
    }

    public void set_atk_pause(int _atk_pause) {
        this._atk_pause = _atk_pause;
    }

    public void set_atk_type(Cryspak_const.ATK_TYP _atk_type) {
        this._atk_type = _atk_type;
    }

    public void set_chrono_consum(int _chrono_consum) {
        this._chrono_consum = _chrono_consum;
    }

    public void set_dis_block(boolean dis_block) {
        this._dis_block = dis_block;
    }

    public void set_en_consum(int _en_consum) {
        this._en_consum = _en_consum;
    }

    public void set_ending_mod(Cryspak_const.ENDING_mod _ending_mod) {
        this._ending_mod = _ending_mod;
    }

    public void set_enemy_response(Cryspak_const.ENEMY_RESPONSE _enemy_response) {
        this._enemy_response = _enemy_response;
    }

    public void set_impact_mod(Cryspak_const.IMPACT_mod _impact_mod) {
        this._impact_mod = _impact_mod;
    }

    public void set_index(int _index) {
        this._index = _index;
    }

    public void set_pow_given(int _pow_given) {
        this._pow_given = _pow_given;
    }

    public void set_shake(int _shake) {
        this._shake = _shake;
    }

    public void set_stm_consum(int _stm_consum) {
        this._stm_consum = _stm_consum;
    }

    public void set_stm_given(int _stm_given) {
        this._stm_given = _stm_given;
    }

    public void set_wp_store_id(int _wp_store_id) {
        this._wp_store_id = _wp_store_id;
    }

    public void set_hurt(Cryspak_const.IMPACT_typ _hurt) {
        this._impact_typ = _hurt;
    }
    
    /**
     * Leaves every field at its Java default: ints 0, the flag false, and each enum and the range
     * list null until their setters run.
     */
    public Simpak() {
        // empty
    }
    
    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * are visible through get_atk_range_s.
     */
    public void set_atk_range_s(ArrayList<Dual> atk_range_s) {
        this._atk_range_s = atk_range_s;
    }
    
    public ArrayList<Dual> get_atk_range_s() {
        return _atk_range_s;
    }

    /**
     * Backing fields for the accessors above; none is final, so any holder of the instance can
     * change them at any time.
     */
    private int _index;
    private Cryspak_const.ENDING_mod _ending_mod;
    private Cryspak_const.IMPACT_mod _impact_mod;
    private int _pow_given;
    private int _en_consum;
    private int _stm_given;
    private int _wp_store_id;
    private Cryspak_const.IMPACT_typ _impact_typ;
    private Cryspak_const.ENEMY_RESPONSE _enemy_response;
    private int _stm_consum;
    private int _chrono_consum;
    private int _atk_pause;
    private int _shake;
    private Cryspak_const.ATK_TYP _atk_type;
    private boolean _dis_block;
    private ArrayList<Dual> _atk_range_s;
}
