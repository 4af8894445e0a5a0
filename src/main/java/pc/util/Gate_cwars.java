/*
 * Drives the PC front end as a state machine on the game state held in Game_data: title, mission
 * select, character select, loading and the war. The constructor fetches the singletons first,
 * because the mission buttons and the loading summon need them. It then starts the TD_war_load
 * thread with this object and sets the title state. data_update, draw and the input handlers each
 * switch on the current state, so one tap means something different on each screen. Taps move the
 * game from title to mission select, then to character select, then to loading, and send_msg(4)
 * then enters the war.
 */
package pc.util;

import core.anime.model.Summon;
import core.anime.util.Image_factory;
import core.anime.util.Summon_mana;
import core.general.gen_model.Dual;
import core.general.gen_model.Id_pak;
import core.general.util.Debug_tracker;
import core.render.util.Render_mana;
import core.sys.cons.Ts_const;
import core.sys.data.Game_data;
import core.sys.model.Catch_box;
import core.sys.model.Ts_butt;
import core.sys.td.TD_war_load;
import core.sys.util.Exe_mana;
import core.war.cons.GM_cons;
import core.war.ui.Chara_Select;
import core.war.util.Mis_mana;
import core.war.util.War_Portal_PC;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;

import model.anime.Rect;

import pc.cons.PC_const;
import pc.model.Image;

public class Gate_cwars {

	private War_Portal_PC _portal_war;
	private Debug_tracker _t;
	private Catch_box _catchy;
	private TD_war_load _td_war_load;
	private Summon _summ_loading;
	private Summon_mana _mana_summ;
	private Render_mana _mana_render;
	private boolean _on_loading;
	private Game_data _data_game;
	private Exe_mana _mana_exe;
	private Mis_mana _mana_mis;
	private Image _mis_IMG = null;
	private Image _title_IMG = null;
	private ArrayList<Ts_butt> _mis_butt_s = null;
	/**
	 * Opacity of the black cover drawn over the title. It starts fully opaque, and data_update
	 * lowers it to 0.
	 */
	private int _alpha = PC_const.MAX_COLOR_ALPHA;
	private Chara_Select _chara_sele = null;
	/**
	 * The mission chosen on the mission screen, held until the character screen confirms.
	 */
	private int _mis_id;
	private Image_factory _fac_img;

	public Gate_cwars( ) {
		init_tools( );
		init_butt_s( );
		init_thread( );
		// The loading animation is built once here and replayed while the state is LOADING.
		_summ_loading = _mana_render.gen_SUMM( new Id_pak( 75, 2, 0 ) );
		init_MENU_sta( );
	}

	private void init_MENU_sta( ) {
		_data_game.set_game_sta( GM_cons.GAME_sta.CWARS_TITLE );
		load_CW_title_IMG( );
		load_mission_IMG( );
	}

	private void load_mission_IMG( ) {
		String path = "img/title/" + PC_const.MISS_S_FILE_NAME;
		_mis_IMG = _fac_img.load_img_by_path( path );
	}

	private void load_CW_title_IMG( ) {
		String path = "img/title/" + PC_const.CWARS_TITLE_FILE_NAME;
		_title_IMG = _fac_img.load_img_by_path( path );
	}

	/**
	 * Builds three mission bars with ids 1 to 3, all of size MIS_BAR_SIZE. The chosen id later
	 * goes to push_mis_ID.
	 */
	private void init_butt_s( ) {
		_mis_butt_s = new ArrayList<Ts_butt>( );
		Rect trainee_zone = _mana_exe.convert_RECT_rectangle(
				Ts_const.TRAINEE_POS, Ts_const.MIS_BAR_SIZE );
		Rect boom_zone = _mana_exe.convert_RECT_rectangle(
				Ts_const.BOOM_POS, Ts_const.MIS_BAR_SIZE );
		Rect oneshot_zone = _mana_exe.convert_RECT_rectangle(
				Ts_const.ONESHOT_POS, Ts_const.MIS_BAR_SIZE );

		_mis_butt_s.add( new Ts_butt( trainee_zone, Ts_const.BUTT_typ.MISSION,
				1 ) );
		_mis_butt_s.add( new Ts_butt( boom_zone, Ts_const.BUTT_typ.MISSION,
				2 ) );
		_mis_butt_s.add( new Ts_butt( oneshot_zone,
				Ts_const.BUTT_typ.MISSION, 3 ) );
	}

	protected void shut_loading( ) {
		_on_loading = false;
	}

	protected void call_loading( ) {
		_on_loading = true;
	}

	private void init_thread( ) {
		_catchy = Catch_box.get_instance( );
		// The loader thread gets this object and starts before the constructor has finished, so it
		// can reach send_msg while the title is still being set up.
		_td_war_load = new TD_war_load( this );
		_td_war_load.start( );
	}

	private void init_tools( ) {
		_t = Debug_tracker.get_instance( );
		_mana_render = Render_mana.get_instance( );
		_mana_summ = Summon_mana.get_instance( );
		_data_game = Game_data.get_instance( );
		_fac_img = Image_factory.get_instance( );
		_mana_mis = Mis_mana.get_instance();
		_mana_exe = Exe_mana.get_instance();
	}

	/**
	 * The war portal is fetched only here. Drawing, updates and input use it only in GAMING, which
	 * this method sets.
	 */
	private void activ_war( ) {
		_portal_war = War_Portal_PC.get_instance( );
		_data_game.set_game_sta( GM_cons.GAME_sta.GAMING );
		_t.echo_lupo_err( this, "MRKR: ACTIVE WAR??" );
	}

	public void data_update( ) {
		switch (_data_game.get_game_sta( )) {
			case CWARS_TITLE : {
				// fade the black veil over the title out
				_alpha -= 20;
				if ( _alpha < 0 )
					_alpha = 0;
				break;
			}
			case CHARA_SELECT : {
				_chara_sele.data_update( );
				break;
			}
			case GAMING : {
				_portal_war.game_update( );
				break;
			}
		}
	}

	public void draw( Oni_Graphics g ) {
		switch (_data_game.get_game_sta( )) {
			case CWARS_TITLE : {
				g.drawImage( _title_IMG, 0, 0 );
				g.draw_argb( _alpha, 0, 0, 0 );
				break;
			}
			case MISSION_SELECT : {
				g.drawImage( _mis_IMG, 0, 0 );
				break;
			}
			case CHARA_SELECT : {
				g.setColor( Color.BLACK );
				g.fillRect( 0, 0, PC_const.INT_ANDROID_SRC_WIDTH, PC_const.INT_ANDROID_SRC_HEIGHT );
				_chara_sele.paint( g );
				break;
			}
			case GAMING : {
				_portal_war.paint( g );
				break;
			}
			case LOADING : {
				g.setColor( Color.BLACK );
				g.fillRect( 0, 0, PC_const.INT_ANDROID_SRC_WIDTH, PC_const.INT_ANDROID_SRC_HEIGHT );
				_mana_render.draw_onib_without_update( _summ_loading, g,
						new Dual( 0, PC_const.INT_ANDROID_SRC_HEIGHT ) );
				// When auto_play returns true, the indicator is reset so the loading animation
				// starts over.
				if ( _mana_summ.auto_play( _summ_loading ) ) {
					_summ_loading.init_indicator( );
				}
				break;
			}
		}

	}

	/**
	 * Always returns true. On the title screen, a tap anywhere moves to mission select.
	 */
	public boolean on_down( Point p ) {
		switch (_data_game.get_game_sta( )) {
			case CWARS_TITLE : {
				_data_game.set_game_sta( GM_cons.GAME_sta.MISSION_SELECT );
				break;
			}
			case MISSION_SELECT : {
				// A tap outside all three bars gives null and leaves the state unchanged.
				Ts_butt mis_butt = _mana_mis.check_TS_butt_s( _mis_butt_s,
						new Dual( p.x, p.y ) );
				if ( mis_butt != null ) {
					_t.echo_lupo( this, "clicked BUTT_id=" + mis_butt.get_id( ) );
					// the hero screen comes first; its confirm starts the loading
					_mis_id = mis_butt.get_id( );
					_chara_sele = Chara_Select.get_instance( );
					_data_game.set_game_sta( GM_cons.GAME_sta.CHARA_SELECT );
				}
				break;
			}
			case CHARA_SELECT : {
				if ( _chara_sele.on_down( p.x, p.y ) ) {
					// The character screen is released and dropped, so a later visit calls
					// get_instance again.
					_chara_sele.release( );
					_chara_sele = null;
					// LOADING first: the loader may enter the war before this thread goes on
					_data_game.set_game_sta( GM_cons.GAME_sta.LOADING );
					_data_game.push_mis_ID( _mis_id );
				}
				break;
			}
			case GAMING : {
				_portal_war.on_down_MOUSE( new Dual( p.x,
						p.y ) );
				break;
			}
			case LOADING : {
				_t.echo_lupo( this, "MASTER said 'we don't do shit'" );
				return true;
			}
		}
		return true;
	}

	public void on_release( int x, int y ) {
		switch (_data_game.get_game_sta( )) {
			case GAMING : {
				_portal_war.on_release( new Dual( x, y ) );
				break;
			}
		}
	}

	/**
	 * Only p2, the current point of the drag, is passed on to the war.
	 */
	public boolean on_scroll( Point p1, Point p2 ) {
		switch (_data_game.get_game_sta( )) {
			case GAMING : {
				_portal_war.on_MOVE( new Dual( (float) p2.getX( ), (float) p2.getY( ) ) );
				break;
			}
		}
		return true;
	}

	public void key_pressed( int key_code ) {
		switch (_data_game.get_game_sta( )) {
			case GAMING : {
				_portal_war.on_down_KEY( key_code );
				break;
			}
		}
	}

	/**
	 * -1 marks loading, and 4 enters the war and then clears the loading mark; other values do
	 * nothing. The lock on this object keeps a message from running alongside another one.
	 */
	public void send_msg( int msg_value ) {
		synchronized (this) {
			switch (msg_value) {
				case -1 :
					call_loading( );
					break;
				case 4 :
					activ_war( );
					shut_loading( );
					break;

			}
		}

	}

}
