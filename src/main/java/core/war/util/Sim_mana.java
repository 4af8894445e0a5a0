/*
 * Builds the hero's summon cards and handles touches on them during war. gen_simcard_s loads
 * persona data for each sim id and turns it into a Simcard. init_sim_card_s then gives each card
 * its summon image and size rect and stacks the cards in a column. get_touched_SIM finds the card
 * under a touch point. proc_simcard_by_preact toggles the selection, storing it in War_data and
 * lighting ETY blocks through Block_mana. The collaborators are singletons fetched once at
 * construction. Cards must pass through init_sim_card_s before hit testing, because that is where
 * the rect and draw position are set.
 */
package core.war.util;

import core.anime.model.Summon;
import core.anime.util.Summon_mana;
import core.general.gen_model.Dual;
import core.general.util.Debug_tracker;
import core.persona.model.Dummy;
import core.render.util.Render_mana;
import core.war.cons.Simcard_const;
import core.war.cons.War_const;
import core.war.gen_model.Perso_data;
import core.war.model.Simcard;

import java.util.ArrayList;

import model.anime.Rect;

public class Sim_mana {
    //Singleton
    private static Sim_mana _instance;

    /**
     * Lazily creates the single instance on the first call, and later calls return that same
     * object. Its collaborators were cached once in the constructor.
     */
    public static Sim_mana get_instance() {
        if (_instance == null) {
            _instance = new Sim_mana();
        }
        return _instance;
    }

    // --------------------------------------- Mana --------------------------------
    /*
    SIM managing
     */
    // reference to other solo_mana
    private Mis_data _data_mis;
    private War_data _data_war;

    private Debug_tracker _t;
    private Render_mana _mana_render;
    private Summon_mana _mana_summ;
    private Block_mana _mana_block;

    /**
     * Runs from the private constructor, so each referenced manager's get_instance is called the
     * first time Sim_mana.get_instance is.
     */
    private void init_tools() {
        _mana_render = Render_mana.get_instance();
        _mana_summ = Summon_mana.get_instance();
        _mana_block = Block_mana.get_instance();
        //init data
        _data_mis = Mis_data.get_instance();
        _data_war = War_data.get_instance();
        _t = Debug_tracker.get_instance();
    }

    private Sim_mana() {
        init_tools();
    }

    /**
     * Cards are placed in a vertical column at x 432, and the card at index i gets y 5 + i*92. For
     * example, the third card (i=2) is drawn at y 189.
     */
    public ArrayList<Simcard> init_sim_card_s(Dummy hero) {
        ArrayList<Simcard> ori_card_s = null;
        int sim_counter = 0;
        ori_card_s = gen_simcard_s(hero.get_heropak().get_sim_list());

        for (Simcard simsolo : ori_card_s) {
            // Sets the rect whose width and height get_touched_SIM reuses when it hit-tests this
            // card.
            init_card_anim(simsolo);   //summon and rect
            Dual draw_pos = new Dual(432, 5 + sim_counter * 92);
            simsolo.set_draw_pos(draw_pos);
            sim_counter += 1;
        }
        return ori_card_s;
    }

    /**
     * basic: not EMPTY &&
     * fund ok
     */
    private boolean sim_ACC_step_one(Simcard sim) {
        //check sim
        if (sim.get_type() == Simcard_const.SIM_type.EMPTY) {
            return false;
        }
        // A card costing exactly the team's fund passes. With a fund of 30, a cost of 30 is
        // accepted and 31 is rejected.
        if (sim.get_cost() > _data_war.get_team_ply().get_war_fund()) {
            return false;
        }

        return true;
    }

    /**
     * Recomputes the ETY enable area from the nine-block grid and both teams, highlights those
     * blocks, then sets the ETY-active flag in War_data.
     */
    private void lit_ETY_blocks() {
        _mana_block.update_ENA(War_const.WAREN_typ.ETY, null, _data_war.get_nineblocks_t(), _data_war.get_team_ply(), _data_war.get_team_foe());
        highlight_enarea_SOLO(War_const.EN_typ.ETY);
        _data_war.activ_ETY_on();
    }

    /**
     * Only MV and ETY have cases, so any other EN_typ value leaves the highlighting unchanged.
     */
    private void highlight_enarea_SOLO(War_const.EN_typ ent) {
        switch (ent) {
            case MV:
                _mana_block.reset_LIT_STATE(_data_war.get_EN(War_const.WAREN_typ.MV), War_const.LIT_typ.HLIT);
                break;
            case ETY:
                _mana_block.reset_LIT_STATE(_data_war.get_EN(War_const.WAREN_typ.ETY), War_const.LIT_typ.HLIT);
                break;
        }
    }

    private void reset_SIM_complet(Simcard sim) {
        // Clears the selected flag, so find_active no longer returns this card.
        sim.shut_selected();
        sim = null;
    }

    /**
     * A null touch, or a card that is EMPTY or unaffordable, resets the selection and returns
     * NONO. Otherwise ETY blocks are lit. With nothing selected, the touched card becomes
     * selected, is stored as both prev and current, and PRESUMM is returned. Touching the selected
     * card again deselects it and returns NONO. Touching a different card moves the selection to
     * it and returns PRESUMM.
     */
    public War_const.PORTAL_gen proc_simcard_by_preact(Simcard stouch) {
        // Captured before any reset, so the toggle step compares against the selection as it stood
        // when the touch arrived.
        Simcard cur_active = find_active(_data_war.get_SIM_s());

        if (stouch == null) {
            _data_war.reset_SIM_suite();
            return War_const.PORTAL_gen.NONO;
        }

        //simc != null
        //STEP 1__ basic: C- null - C- !=need reset & re-register
        if (!sim_ACC_step_one(stouch)) {
            _data_war.reset_SIM_suite();
            return War_const.PORTAL_gen.NONO;
        }
        //combined with STEP 1 green entity for selected simcard
        _mana_block.update_ENA(War_const.WAREN_typ.ETY, null, _data_war.get_nineblocks_t(), null, null);
        lit_ETY_blocks();

        //STEP 2__ C- shift - R- proc active or reset
        if (cur_active == null) {
            stouch.active_selected();
            _data_war.set_prev_sim(stouch);
            _data_war.set_CUR_SIM(stouch);
            return War_const.PORTAL_gen.PRESUMM;
        }
        //shifting
        if (stouch.get_DID() == cur_active.get_DID()) {

            reset_SIM_complet(cur_active);
            _data_war.reset_SIM_suite();
            return War_const.PORTAL_gen.NONO;
        } else {     //shift to another one

            reset_SIM_complet(cur_active);
            stouch.active_selected();
            _data_war.set_prev_sim(stouch);
            _data_war.set_CUR_SIM(stouch);
            return War_const.PORTAL_gen.PRESUMM;
        }
    }

    /*
    ========================================== Load ============================================
     */
    // ================================ init =================================

    public ArrayList<Simcard> gen_simcard_s(ArrayList<Integer> sim_did_s) {
        //input: list of sim did
        //output: list of simcard_s
        ArrayList<Simcard> simcard_s = new ArrayList<>();
        //type & icon_brand_id is from PD
        Simcard_const.SIM_type sim_typ = null;
        //simsolo gen
        for (Integer simdid : sim_did_s) {
            // Each id loads its persona data, and the behaviour picks the card type: SOLDIER gives
            // COMBAT, SHOOTER gives SHOOT, SNIPER gives SNIPE.
            Perso_data pdsolo = _data_mis.load_PD(simdid);
            switch (pdsolo.get_behav()) {
                case SOLDIER:
                    sim_typ = Simcard_const.SIM_type.COMBAT;
                    break;
                case SHOOTER:
                    sim_typ = Simcard_const.SIM_type.SHOOT;
                    break;
                case SNIPER:
                    sim_typ = Simcard_const.SIM_type.SNIPE;
                    break;
            }
            // The icon brand and cost come from the persona data; the id itself is kept as the
            // card's DID.
            Simcard simsolo = new Simcard(simdid, sim_typ, pdsolo.get_sim_ICON_brand_id(), pdsolo.get_sim_cost());
            simcard_s.add(simsolo);
        }
        return simcard_s;
    }

    private void init_card_anim(Simcard sim_card) {

        int[] img_index_s;
        //alert: sim_card for EMPTY type is covered by card_sticky;
        if (sim_card.get_type() == Simcard_const.SIM_type.EMPTY){
            // EMPTY cards pass -1 as the second image index, so only the type image is used for
            // them.
            img_index_s = new int[]{sim_card.get_type().get_brand_id(), -1};
        } else {
            img_index_s = new int[]{sim_card.get_type().get_brand_id(), sim_card.get_brand_id()};
        }

        Summon summ = _mana_render.gen_summ_by_img(
                Simcard_const.IMG_GRP_S,
                img_index_s,
                Simcard_const.OFFSET_S);

        // The rect's width and height come from the generated summon's size.
        Rect rect = _mana_summ.gen_summ_size(summ);
        sim_card.set_summon(summ);
        sim_card.set_rect(rect);
    }

    /**
     * Rebuilds each card's rect at its draw position, using the stored rect's width and height.
     * The first non-EMPTY card containing the point wins, and EMPTY cards under the point are
     * skipped. Returns null when no card matches.
     */
    public Simcard get_touched_SIM(ArrayList<Simcard> list_card, Dual pt) {
        //input: list_card, pt
        for (Simcard csolo : list_card
        ) {
            Rect butt_rect = csolo.get_rect();
            Dual draw_pos = csolo.get_draw_pos();
            Rect rect = new Rect(draw_pos.get_x(), draw_pos.get_y(), butt_rect.get_w(), butt_rect.get_h());
            if (rect.contains(pt.get_x(), pt.get_y())) {
                if (csolo.get_type() == Simcard_const.SIM_type.EMPTY) continue;
                return csolo;
            }
        }
        return null;
    }

    public Perso_data get_perso_data(Simcard simcard) {
        int card_DID = simcard.get_DID();
        // Logs the DID before loading, so a failing lookup can be traced to its card.
        _t.echo_lupo(this, "SIM_DID= "+ card_DID);
        return _data_mis.load_PD(card_DID);
    }

    public void update_enable(ArrayList<Simcard> list_card, int money) {
        for (Simcard sim_card : list_card
        ) {
            // cost < money + 1 is the same as cost <= money. With money 50, a cost of 50 is
            // enabled and 51 is disabled.
            if (sim_card.get_cost() < money + 1) {
                sim_card.set_enable(true);
            } else {
                sim_card.set_enable(false);
            }
        }
    }

    /**
     * Returns the first selected card in list order, or null when none is selected.
     */
    public Simcard find_active(ArrayList<Simcard> sim_s) {
        for (Simcard csolo : sim_s
        ) {
            if (csolo.check_selected()) {
                return csolo;
            }
        }
        return null;
    }
}
