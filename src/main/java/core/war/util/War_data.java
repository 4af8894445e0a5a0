/*
 * Holds the shared battle state that other classes read and change through getters and setters.
 * That state includes the two teams, the current mission and its ending, a countdown timer, the
 * picked dummy, the selected simcards, three enable lists of blocks, and caches of animation,
 * summon, proxy and item data keyed by store id. Construction runs init_tools before init_data, so
 * the debug tracker and crysa factory exist before any collection is built. release_data clears
 * the dyno lists and then rebuilds every collection through init_data, but leaves teams, mission,
 * timer and sim selection as they were. Helper methods turn block grids or index sets into
 * per-line or flat lists of dummies taken from the two teams.
 */
package core.war.util;

import android.graphics.Matrix;

import constants.Pos_const;

import core.anime.model.Crysa;
import core.anime.model.Onia;
import core.anime.model.Summon;
import core.anime.util.Crysa_Fac;
import core.general.gen_model.Dual;
import core.general.util.Debug_tracker;
import core.new_item.model.Dyno;
import core.new_item.model.Proxy_STO;
import core.new_item.model.Ref_item;
import core.persona.model.Dummy;
import core.persona.model.Team;
import core.render.model.Oni_RDATA;
import core.sys.model.Oni_Button;
import core.sys.model.Ts_butt;
import core.war.cons.Mis_const;
import core.war.cons.War_const;
import core.war.gen_model.D_index;
import core.war.model.Block;
import core.war.model.Mission;
import core.war.model.Simcard;
import core.war.ui.War_UI;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeMap;

public class War_data {

    // tools
    private Debug_tracker _t;
    private Crysa_Fac _fac_crysa;

    private Graphics _g;
    private boolean _game_PAUSED = false;
    /**
     * Block lists for the three enable kinds; set_EN and get_EN pick one by War_const.WAREN_typ,
     * and reset_EN swaps all three for new empty lists.
     */
    private ArrayList<Block> _en_MV, _en_ETY, _en_OCU;
    private Dummy _picked_dummy;
    private War_const.PORTAL_gen _portal_gen;
    /**
     * Outer key is a store id; add_STORE_level puts a fresh empty inner map under that id,
     * replacing any map already there.
     */
    private TreeMap<Integer, TreeMap<Integer, Onia>> _c_ONIA_t;
    /**
     * Keyed by onir index; the inner outer-list is indexed by play index in load_ONIR_common.
     */
    private TreeMap<Integer, ArrayList<ArrayList<Oni_RDATA>>> _c_ONIR_t;
    /**
     * Proxy entries keyed by their SID; inject_PSTO overwrites an entry with the same SID.
     */
    private TreeMap<Integer, Proxy_STO> _anime_PSTO_t;
    // a rich collection of item reference
    private TreeMap<Integer, Ref_item> _ref_item_s;
    private boolean _ETY_on = false;
    /**
     * Stays null until reset_EOM or set_MIS_END assigns it.
     */
    private Mis_const.MIS_ending _MIS_ENDING = null;
    /**
     * Dynos matched by ninesome in check_HIDING and remove_HIDING_dyno.
     */
    private ArrayList<Dyno> _hiding_dyno_s;

    /**
     * Keyed by a D_index built from a dummy's member id and fside, the same key scheme that
     * get_crys_pak and remove_crys_pak use.
     */
    private TreeMap<D_index, Crysa> _crys_pak_t;
    /**
     * Summons grouped by store id; within a group, _push_COMMUN_summ keeps at most one summon per
     * anime id.
     */
    private TreeMap<Integer, ArrayList<Summon>> _ref_SUMM_t;
    /**
     * Each dyno here gets its mid from push_DYNO.
     */
    private ArrayList<Dyno> _dyno_s;

    /* A RICH collection of SimCards
     * includes Attack and ... also other type.
     */
    private ArrayList<Simcard> _SIM_s;
    private Simcard _CUR_SIM = null;
    private Simcard _prev_sim = null;
    private ArrayList<Oni_Button> _hero_COB_s = null;
    private Oni_Button _clicked_COMBO = null;

    private boolean _UI_money_change_marker = false;
    private War_UI _t_ui_war;

    // WAR COMPONENTS
    private boolean _quitter = false;
    private Team _team_ply, _team_foe;

    private Mission _cur_mission;

    /**
     * Lowered by decre_TCD, which never lets it drop below zero.
     */
    private int _time_CD;

    // metrics
    private TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> _nineblocks_t = null;


    public Graphics get_g() {
        return _g;
    }

    public boolean check_game_PAUSED() {
        return _game_PAUSED;
    }
    /**
     * Built in init_data and scaled by 2 on both axes.
     */
    private Matrix _1x_matrix;

    /**
     * War data is a singleton
     */
    private static War_data _instance;

    /**
     * Creates the instance lazily on first call. The constructor is public, so objects made with
     * new hold their own separate state.
     */
    public static War_data get_instance() {
        if (_instance == null) {
            _instance = new War_data();
        }
        return _instance;
    }

    public void shut_UI_money_change_marker() {
        _UI_money_change_marker = false;
    }

    public void active_UI_money_change_marker() {
        _UI_money_change_marker = true;
    }

    public War_UI get_t_ui_war() {
        return _t_ui_war;
    }

    public Team get_team_ply() {
        return _team_ply;
    }

    public Team get_team_foe() {
        return _team_foe;
    }

    public Mis_const.MIS_ending get_mis_ending() {
        return _MIS_ENDING;
    }

    public boolean check_UI_money_change_marker() {
        return _UI_money_change_marker;
    }

    public Mission get_cur_mission() {
        return _cur_mission;
    }

    public Dummy get_picked_dummy() {
        return _picked_dummy;
    }

    public War_const.PORTAL_gen get_portal_gen() {
        return _portal_gen;
    }

    public TreeMap<Integer, TreeMap<Integer, Onia>> get_c_ONIA_t() {
        return _c_ONIA_t;
    }

    public ArrayList<Dyno> get_dyno_s() {
        return _dyno_s;
    }

    public TreeMap<Integer, Proxy_STO> get_anime_PSTO_t() {
        return _anime_PSTO_t;
    }

    public int get_time_CD() {
        return _time_CD;
    }

    public TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> get_nineblocks_t() {
        return _nineblocks_t;
    }

    public boolean check_QUITTER() {
        return _quitter;
    }

    public boolean check_ETY_on() {
        return _ETY_on;
    }

    public ArrayList<Simcard> get_SIM_s() {
        return _SIM_s;
    }

    public Simcard get_CUR_SIM() {
        return _CUR_SIM;
    }

    public Simcard get_prev_sim() {
        return _prev_sim;
    }

    public ArrayList<Oni_Button> get_hero_COB_s() {
        return _hero_COB_s;
    }

    public Oni_Button get_clicked_COMBO() {
        return _clicked_COMBO;
    }

    public void set_clicked_COMBO(Oni_Button _clicked_COMBO) {
        this._clicked_COMBO = _clicked_COMBO;
    }

    public void set_hero_COB_s(ArrayList<Oni_Button> _hero_COB_s) {
        this._hero_COB_s = _hero_COB_s;
    }

    public void set_CUR_SIM(Simcard _CUR_SIM) {
        this._CUR_SIM = _CUR_SIM;
    }

    public void set_prev_sim(Simcard _prev_sim) {
        this._prev_sim = _prev_sim;
    }

    public void set_SIM_s(ArrayList<Simcard> _SIM_s) {
        this._SIM_s = _SIM_s;
    }

    public void set_nineblocks_t(TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> _nineblocks_t) {
        this._nineblocks_t = _nineblocks_t;
    }

    public void set_time_CD(int tcd) {
        this._time_CD = tcd;
    }

    public void set_cur_mission(Mission _cur_mission) {
        this._cur_mission = _cur_mission;
    }

    public void set_t_ui_war(War_UI _t_ui_war) {
        this._t_ui_war = _t_ui_war;
    }

    public void set_team_foe(Team _team_foe) {
        this._team_foe = _team_foe;
    }

    public void set_team_ply(Team _team_ply) {
        this._team_ply = _team_ply;
    }

    private void set_en_MV(ArrayList<Block> en_MV) {
        this._en_MV = en_MV;
    }

    private void set_en_ETY(ArrayList<Block> _en_ETY) {
        this._en_ETY = _en_ETY;
    }

    private void set_en_OCU(ArrayList<Block> _en_OCU) {
        this._en_OCU = _en_OCU;
    }

    public void set_picked_dummy(Dummy _picked_dummy) {
        this._picked_dummy = _picked_dummy;
    }

    public void set_portal_gen(War_const.PORTAL_gen _portal_gen) {
        this._portal_gen = _portal_gen;
    }

    public void set_crys_pak_t(TreeMap<D_index, Crysa> _tree_crys_pak) {
        this._crys_pak_t = _tree_crys_pak;
    }

    public void activ_ETY_on() {
        _ETY_on = true;
    }

    public void shut_ETY_on() {
        _ETY_on = false;
    }

    public void active_quited() {
        _quitter = true;
    }

    public void shut_quited() {
        _quitter = false;
    }

    public void reset_picked_dummy() {
        _picked_dummy = null;
    }

    public void reset_portal_GEN() {
        _portal_gen = War_const.PORTAL_gen.NONO;
    }

    public void reset_CUR_SIM() {
        _CUR_SIM = null;
    }

    public void reset_prev_sim() {
        _prev_sim = null;
    }

    // RESET 
    public void reset_EOM() {
        _MIS_ENDING = Mis_const.MIS_ending.UNDEFINED;
    }

    public void set_MIS_END(Mis_const.MIS_ending mis_end) {
        this._MIS_ENDING = mis_end;
    }

    // CUT time by some power
    public void decre_TCD(int cycle, int power) {
        // Example: with _time_CD 100, cycle 3 and power 10 the result is 70; with cycle 5 and
        // power 30 it would be -50, so the clamp below sets 0.
        this._time_CD -= (cycle * power);
        if (_time_CD < 0) {
            _time_CD = 0;
        }
    }

    // Setup WAR EN
    public void set_EN(War_const.WAREN_typ en, ArrayList<Block> tempo) {

        // Only the three listed kinds are handled; any other value leaves every list unchanged.
        switch (en) {
            case OCU:
                set_en_OCU(tempo);
                break;
            case ETY:
                set_en_ETY(tempo);
                break;
            case MV:
                set_en_MV(tempo);
                break;

        }
    }
    // Get Enable

    public ArrayList<Block> get_EN(War_const.WAREN_typ en) {

        switch (en) {
            case OCU:
                return _en_OCU;
            case ETY:
                return _en_ETY;

            case MV:
                return _en_MV;

            // Kinds other than OCU, ETY and MV get null, which turn_off_ENA would then try to
            // iterate.
            default:
                return null;
        }
    }

    public void set_g(Graphics _g) {
        this._g = _g;
    }

    public Matrix get_1x_matrix() {
        return _1x_matrix;
    }

    public void set_1x_matrix(Matrix _1x_matrix) {
        this._1x_matrix = _1x_matrix;
    }

    public War_data() {
        // Tools come first, so _t is ready before any method that logs.
        init_tools();
        init_data();
    }

    
    private void init_data() {
        _crys_pak_t = new TreeMap<>();
        _ref_SUMM_t = new TreeMap<>();
        _c_ONIA_t = new TreeMap<>();
        _c_ONIR_t = new TreeMap<>();
        _en_ETY = new ArrayList<>();
        _en_MV = new ArrayList<>();
        _en_OCU = new ArrayList<>();
        _portal_gen = War_const.PORTAL_gen.NONO;
        _ref_item_s = new TreeMap<>();
        _dyno_s = new ArrayList<>();
        _hiding_dyno_s = new ArrayList<>();
        // Reassigned from the War_UI singleton here, so release_data replaces anything set earlier
        // through set_t_ui_war.
        _t_ui_war = War_UI.get_instance();

        _anime_PSTO_t = new TreeMap<>();
        _1x_matrix = new Matrix();
        _1x_matrix.scale(2.0, 2.0);

        // Every collection is a new object, so references handed out earlier by getters keep
        // pointing at the old data.
        _SIM_s = new ArrayList<>();
    }

    
    /**
     * On a hit inside the pause button zone, this flips the pause state, so a second hit resumes.
     * Outside the zone nothing changes.
     */
    public boolean check_OB_PAUSE(Dual touched_pt, Ts_butt _pause_butt) {
        if (!_pause_butt.get_zone().contains(touched_pt.get_x(), touched_pt.get_y())) {
            return false;
        }
        this.active_the_pause();
        return true;
    }

    
    public boolean check_BUTT_click(Dual touched_pt, Ts_butt ts_butt) {
        if (!ts_butt.get_zone().contains(touched_pt.get_x(),
                touched_pt.get_y())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Toggles _game_PAUSED and logs the new state.
     */
    public void active_the_pause() {
        if (_game_PAUSED) {
            _t.echo_lupo(this, "RESUMED");
            _game_PAUSED = false;
        } else {
            _game_PAUSED = true;
            _t.echo_lupo(this, "PAUSED");
        }
    }

    /**
     * Returns false when nothing is picked or the picked dummy is DYING or DEAD, and true for any
     * other vital state.
     */
    public boolean check_PICKED_acc() {

        if (_picked_dummy == null) {
            return false;
        }

        switch (_picked_dummy.check_VITAL()) {
            case DYING:
            case DEAD:
                return false;
            default:
                return true;
        }
    }

    public void add_STORE_level(int sid) {
        _c_ONIA_t.put(sid, new TreeMap<>());
    }

    // RECYCLE DATA and rebuild
    public void release_data() {
        // The lists are emptied in place before init_data swaps in new ones, so a caller still
        // holding the list from get_dyno_s also sees it empty.
        _dyno_s.clear();
        _hiding_dyno_s.clear();
        init_data();
    }

    // _en_ enable array should reset themselves
    public void reset_EN() {
        // New lists, not cleared ones. Lists fetched earlier through get_EN keep their blocks.
        _en_ETY = new ArrayList<>();
        _en_MV = new ArrayList<>();
        _en_OCU = new ArrayList<>();

    }

    private void init_tools() {
        this._t = Debug_tracker.get_instance();
        _fac_crysa = Crysa_Fac.get_instance();
    }

    public boolean check_proxy_item(Proxy_STO psto) {
        // Presence is tested by SID only, so a different proxy object with the same SID counts as
        // present.
        if (_anime_PSTO_t.containsKey(psto.get_SID())) {
            return true;
        }
        return false;
    }


    public Proxy_STO load_proxy_STO(int sid) {
        return _anime_PSTO_t.get(sid);
    }

    public void inject_PSTO(Proxy_STO psto) {
        // Each injection logs the whole proxy tree through debug_PSTO_tree.
        _anime_PSTO_t.put(psto.get_SID(), psto);
        debug_PSTO_tree();
    }

    private void debug_PSTO_tree() {
        _t.echo_lupo_err(this, "_anime_PSTO_t contains so far the following: ");
        for (Proxy_STO psto : _anime_PSTO_t.values()) {
            _t.echo_lupo(this, "ANIME_PSTO: " + psto.debug_ID_mana());
        }
    }

    public void reset_nine_SUB(TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t) {

        // Calls reset_SUB on every block in every line, then empties both dyno lists. The caches
        // and enable lists stay as they are.
        for (Pos_const.NINE_LINE line : nineblocks_t.keySet()) {
            for (Block bsolo : nineblocks_t.get(line)) {
                bsolo.reset_SUB();
            }
        }

        _dyno_s.clear();
        _hiding_dyno_s.clear();

    }

    // recycle the static crysa tree
    private void release_crysa_tree() {
        // Hands the reset to the shared Crysa_Fac instance; nothing in this object changes.
        _fac_crysa.reset_CRYSA_tree();
    }

    // PULL Crysadix from TREE
    public Crysa get_crys_pak(Dummy atk_dummy) {
        // A new D_index is built for each lookup. The TreeMap finds the entry by key comparison,
        // not by identity, and returns null when no crysa is stored for that member and side.
        return _crys_pak_t.get(new D_index(atk_dummy.get_MEMBER_id(),
                atk_dummy.get_fside()));
    }

    // update into PAK
    public void _push_COMMUN_summ(Summon summ) {
        Integer key = summ.get_STORE_id();
        ArrayList<Summon> summ_s_SID = _ref_SUMM_t.get(key);

        // The first summon for a store id starts its group.
        if (summ_s_SID == null) {
            summ_s_SID = new ArrayList<>();
            summ_s_SID.add(summ);
            _ref_SUMM_t.put(key, summ_s_SID);
            return;
        }

        // Later summons are added only when no summon in the group has the same anime id. Example:
        // if store 4 holds anime id 7, pushing another 7 is ignored and pushing 9 appends it.
        if (check_SUMM_in_ref_s(summ_s_SID, summ)) {
            return;
        }

        summ_s_SID.add(summ);
    }

    public Summon load_COMMUN_summ(int sid, int type_id,
            int aid) {

        // Expects sid to have been pushed before, since the list is iterated directly. Returns the
        // first summon that compare_LOCAL_summon accepts, or null if none does.
        ArrayList<Summon> summ_s = _ref_SUMM_t.get(sid);

        for (Summon ssolo : summ_s) {
            if (ssolo.compare_LOCAL_summon(type_id, aid)) {
                return ssolo;
            }

        }
        return null;
    }

    private boolean check_SUMM_in_ref_s(ArrayList<Summon> summ_ref_s, Summon summ) {
        for (Summon rsolo : summ_ref_s) {
            if (rsolo.get_anime_id() == summ.get_anime_id()) {
                return true;
            }
        }
        return false;
    }


    public TreeMap<Pos_const.NINE_LINE, ArrayList<Dummy>> add_dying_dummy_s(
            TreeMap<Pos_const.NINE_LINE, ArrayList<Dummy>> ori_proj,
            TreeMap<Block, ArrayList<Dummy>> dying_t) {

        // Appends each block's dying dummies to the line of that block's ninesome. ori_proj is
        // changed in place and returned, and every such line must already have a list in it.
        for (Block bsolo : dying_t.keySet()) {
            ArrayList<Dummy> line_dying_s = dying_t.get(bsolo);
            ArrayList<Dummy> line_proj = ori_proj.get(bsolo.get_ninesome().get_line());
            line_proj.addAll(line_dying_s);
        }
        return ori_proj;
    }


    public TreeMap<Pos_const.NINE_LINE, ArrayList<Dummy>> proj_dummy_s_from_nine_t(
            TreeMap<Pos_const.NINE_LINE, ArrayList<Block>> nineblocks_t,
            Team party, Team ops_party) {

        TreeMap<Pos_const.NINE_LINE, ArrayList<Dummy>> dummy_projection = new TreeMap<>();

        for (Pos_const.NINE_LINE line_KEY : nineblocks_t.keySet()) {
            ArrayList<Dummy> line_proj = new ArrayList<>();
            ArrayList<Dummy> party_proj = new ArrayList<>();
            ArrayList<Dummy> ops_proj = new ArrayList<>();

            // Empty blocks are skipped. OWN members come from party and FOE members from
            // ops_party, and any other fside adds nothing. Example: blocks [own A, foe B, empty,
            // foe C] give the line [B, C, A].
            for (Block bsolo : nineblocks_t.get(line_KEY)) {
                if (bsolo.check_self_empty()) {
                    continue;
                }
                switch (bsolo.get_member_fside()) {
                    case OWN:
                        party_proj.add(party.get_member_MID(bsolo.get_mid()));
                        break;
                    case FOE:
                        ops_proj.add(ops_party.get_member_MID(bsolo.get_mid()));
                        break;
                }
            }
            // opponents come first in each line
            line_proj.addAll(ops_proj);
            line_proj.addAll(party_proj);
            dummy_projection.put(line_KEY, line_proj);
        }
        return dummy_projection;
    }

    // codes for DEBUG

    public void debug_CRYS_PAK_T() {
        int ct = 0;
        String s = "DG: CRYS_PAK_T \n";

        for (D_index din : _crys_pak_t.keySet()) {

            Crysa crys_pak = _crys_pak_t.get(din);

            s += din.get_din() + ", " + crys_pak.debug_NAME_ID() + ";\n";
            ct++;
        }
        // Logs only when the tree has at least one entry.
        if (ct > 0) {
            _t.echo_lupo(this, s);
        }

    }

    public void remove_crys_pak(Dummy dummy) {
        // Same key scheme as get_crys_pak, so the entry removed is the one that lookup would
        // return.
        D_index key = new D_index(dummy.get_MEMBER_id(), dummy.get_fside());
        _crys_pak_t.remove(key);
    }

    public ArrayList<Dummy> convert_DIN_2_Dummy(Set<D_index> din_s, Team party, Team ops_party) {

        ArrayList<Dummy> dummy_s = new ArrayList<>();

        for (D_index din_solo : din_s) {

            // A positive din picks the member from party, and zero or negative picks it from
            // ops_party. Output order follows the set's iteration order.
            if (din_solo.get_din() > 0) {

                dummy_s.add(party.get_member_MID(din_solo.get_mid()));

            } else {
                dummy_s.add(ops_party.get_member_MID(din_solo.get_mid()));
            }

        }
        return dummy_s;
    }

    public void push_ONIR_common(ArrayList<ArrayList<Oni_RDATA>> onir_4_anime, int onir_index) {
        // Replaces any list already stored under this index.
        _c_ONIR_t.put(onir_index, onir_4_anime);
    }

    public ArrayList<Oni_RDATA> load_ONIR_common(int onir_index, int play_index) {
        ArrayList<ArrayList<Oni_RDATA>> onir_all = _c_ONIR_t.get(onir_index);
        // Expects onir_index to be present. A play_index past the last entry gives null instead of
        // an exception, for example index 3 on a list of size 3.
        if (play_index > (onir_all.size() - 1)) {
            return null;
        }
        return _c_ONIR_t.get(onir_index).get(play_index);
    }

    public void push_DYNO(Dyno dyno) {
        // The new mid is one more than the current highest, or 0 when the list is empty. Example:
        // mids 0 and 3 give 4; a single dyno with mid 0 gives 1.
        int maxi_MID = find_MAXI_dyno_MID();
        dyno.set_mid(maxi_MID);
        _dyno_s.add(dyno);
    }

    public Dyno load_DYNO(int mid) {

        // Returns the first dyno with a matching mid, or null.
        for (Dyno dyno : _dyno_s) {
            if (dyno.get_mid() == mid) {
                return dyno;
            }
        }

        return null;
    }

    public void push_REF_item(Ref_item ref) {
        // The first item pushed for a SID is kept, and later items with that SID are ignored.
        if (!_ref_item_s.containsKey(ref.get_SID())) {
            _ref_item_s.put(ref.get_SID(), ref);
        }
    }

    // A NEW DYNO when PUSHING return a HIDING
    public void push_HIDING_dyno(Dyno dyno) {
        _hiding_dyno_s.add(dyno);
    }

    public Ref_item load_REF_item(int sid) {
        return _ref_item_s.get(sid);
    }

    private void debug_REF_item() {
        for (Ref_item ref : _ref_item_s.values()) {
            _t.echo_lupo(this, "REF ITEM=" + ref.debug_item());
        }

    }

    // calling to REMOVE dynopool when dyno eliminated
    public void remove_DYNO_s(ArrayList<Dyno> to_remove) {
        // Removal uses Dyno equality, dropping every element equal to any element of to_remove.
        _dyno_s.removeAll(to_remove);
    }

    private int find_MAXI_dyno_MID() {
        int maxi_mid = 0;

        if (_dyno_s.isEmpty()) {
            return 0;
        }

        for (Dyno dyno : _dyno_s) {
            if (dyno.get_mid() > maxi_mid) {
                maxi_mid = dyno.get_mid();
            }
        }

        return (maxi_mid + 1);
    }

    // check if a newly generated dyno HIDING or not
    public boolean check_HIDING(Dyno dyno) {
        // True when any hiding dyno has the same ninesome; the test compares references with ==.
        if (_hiding_dyno_s.isEmpty()) {
            return false;
        }

        for (Dyno hdyno : _hiding_dyno_s) {
            if (dyno.get_ninesome() == hdyno.get_ninesome()) {
                return true;
            }
        }
        return false;
    }

    public void remove_HIDING_dyno(Pos_const.NINE_GRID ninesome) {

        boolean del = false;
        int counter = 0;

        // Finds the index of the first dyno on that ninesome. The removal happens after the loop
        // because removing while the for-each iterator is running would throw
        // ConcurrentModificationException. Only that first match is removed.
        for (Dyno dyno : _hiding_dyno_s) {
            if (dyno.get_ninesome() == ninesome) {
                del = true;
                break;
            }
            counter++;
        }

        if (del) {
            _hiding_dyno_s.remove(counter);
        }
    }

    public int get_hiding_dyno_size() {
        return _hiding_dyno_s.size();
    }

    public void reset_SIM_suite() {
        // Turns the ETY flag off, sets every ETY block back to NORM lighting, then unselects and
        // clears the previous sim. _CUR_SIM is left as it is.
        shut_ETY_on();
        turn_off_ENA(War_const.WAREN_typ.ETY);
        reset_prev_sim_complet();
    }


    public void turn_off_ENA(War_const.WAREN_typ waren) {
        // Works on whichever list set_EN last stored for this kind.
        ArrayList<Block> tempo = get_EN(waren);
        for (Block bsolo : tempo) {
            bsolo.set_lit_TYP(War_const.LIT_typ.NORM);
        }
    }


    private void reset_prev_sim_complet() {
        // With no previous sim there is nothing to unselect. Otherwise shut_selected runs before
        // the reference is cleared.
        if (get_prev_sim() == null) {
            return;
        }
        get_prev_sim().shut_selected();
        reset_prev_sim();
    }

    public void setup_LIT_s(ArrayList<Block> block_s, War_const.LIT_typ typ) {
        // Sets every given block to the same lighting type; an empty list changes nothing.
        for (Block bsolo : block_s) {
            bsolo.set_lit_TYP(typ);
        }
    }
}
