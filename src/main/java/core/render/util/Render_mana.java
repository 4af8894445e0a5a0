/*
 * Turns animations into drawable form and draws them. Loaded Anime frames become Onia objects, one
 * Onib per frame, either plain or with each frame's doll parts first swapped for a Dummy's damage,
 * pure-brand and weapon ids. The Onia objects are attached to Summon objects or stored in an anime
 * pak or shared data. Positions are built by adding offsets through Pos_mana in a fixed order:
 * given offset, summon position, Onib position, then each micro part's own offset. The result is
 * either drawn at once through Display_engine or kept as Oni_RDATA lists for later drawing. The
 * helper objects are singletons, fetched once when the instance is built.
 */
package core.render.util;

import constants.general.model.Game_enums;

import core.anime.cons.Render_const;
import core.anime.model.Anime;
import core.anime.model.Doll_Pak;
import core.anime.model.Frag;
import core.anime.model.Frame;
import core.anime.model.Oni_micro;
import core.anime.model.Onia;
import core.anime.model.Onib;
import core.anime.model.Summon;
import core.anime.util.Anime_Fac;
import core.anime.util.Doll_Factory;
import core.anime.util.Doll_mana;
import core.anime.util.Img_store;
import core.anime.util.Onia_mana;
import core.anime.util.Onib_mana;
import core.general.gen_model.Dual;
import core.general.gen_model.Id_pak;
import core.general.util.Debug_tracker;
import core.general.util.Pos_mana;
import core.item.gen_model.Simp_WP_pak;
import core.item.util.Simp_WP_mana;
import core.new_item.model.Proxy_STO;
import core.persona.cons.Persona_const;
import core.persona.gen_model.Anime_pak;
import core.persona.gen_model.Soldier_pak;
import core.persona.gen_model.Stat_pak;
import core.persona.model.Dummy;
import core.render.model.Oni_RDATA;
import core.sys.util.Display_engine;
import core.sys.util.Letter_Printer;

import java.util.ArrayList;

import pc.model.Image;
import pc.util.Oni_Graphics;

public class Render_mana{
	
	//####################################################################33
	
	private static Render_mana _instance=null;
	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static Render_mana get_instance(){
		if(_instance==null){
			_instance = new Render_mana();
		}
		return _instance;
	}
	
//######################################################3	
	public int _play_index=-1;
	
	//=============================
	//	TOOL_s
	//=============================
	private Display_engine 		_eng_disp;
	private Debug_tracker 		_t;
	private Img_store 			_sto_img;
	private Pos_mana 			_mana_pos;
	private Doll_mana 			_mana_doll;
	private Onib_mana 			_mana_onib;

	private Simp_WP_mana 		_mana_simwp;
	private Onia_mana			_mana_onia;
	
	private Letter_Printer		_t_L_printer;
	
	private Doll_Factory		_fac_doll;
	private Anime_Fac			_fac_anime;
	
	/**
	 * The helpers must be cached here because every render and generate method uses them without
	 * checking for null.
	 */
	public Render_mana(){
		init_tools();
	}
	

	
	//###########################################3
	
	
	private void init_tools(){
		_eng_disp	= Display_engine.get_instance();
		_t 			= Debug_tracker			.get_instance();
		_sto_img 	= Img_store 			.get_instance();
		_mana_pos 	= Pos_mana 				.get_instance();
		_mana_doll 	= Doll_mana 			.get_instance();
		_mana_simwp	= Simp_WP_mana 			.get_instance();
		_mana_onia	= Onia_mana				.get_instance();
		_mana_onib	= Onib_mana				.get_instance();
		
		_fac_doll	= Doll_Factory			.get_instance();
		_fac_anime	= Anime_Fac				.get_instance();
		_t_L_printer= Letter_Printer		.get_instance();
	}
	
	//###########################################3
	
	
	private void render_frame_RT(Frame frame, Oni_Graphics g){//MAIN
		// Each frag is drawn at the frame's absolute position plus the frag's own offset, in list
		// order, so later frags paint over earlier ones.
		Dual frame_pos	= frame.get_ABS();
		
		Image buff=null;
		Dual render_pos=null;
		
		for(Frag frag : frame.get_frag_s()){
			buff=_sto_img.get_image(frag.get_FUS_id(), frag.get_IMG_id());
			render_pos=_mana_pos.adding(frame_pos, frag.get_dis(), Game_enums.COM_typ.NORM);
			_eng_disp.g_display_image_simple(g, buff, render_pos);
		}
		
		buff=null;
		render_pos=null;
	}
	//###########################################
	
	
	public void draw_onib_without_update(Summon summon, Oni_Graphics g, Dual given_OS){
		// A summon without an Onib draws nothing and does not fail.
		Onib onib_op=summon.get_onib_op();
		if(onib_op==null){
			return;
		}
		// The position adds up in layers, for example summon (100,50) plus offset (10,0) plus Onib
		// (-8,-20) plus micro (3,4) gives (105,34).
		Dual summ_pos	= _mana_pos.adding(summon.get_CSOS(), given_OS, Game_enums.COM_typ.NORM);
		Dual render_pos	= _mana_pos.adding(onib_op.get_CSOS(), summ_pos, Game_enums.COM_typ.NORM);
		for(Oni_micro onim : onib_op.get_onim_s()){
			Dual draw_pos=_mana_pos.adding(render_pos, onim.get_dis(), Game_enums.COM_typ.NORM);
			_eng_disp.g_display_image(g, onim.get_FUS_id(), onim.get_RENDER_IMG_id(), draw_pos, onim.get_trans());
		}
	}
	
	//======================================================================3
	
	public ArrayList<ArrayList<Oni_RDATA>> pre_RENDER_oniA_2_onir(Onia onia, Dual given_OS){
		// Returns one inner list per Onib, in Onib order, so the outer index matches the frame
		// index of the source animation.
		ArrayList<ArrayList<Oni_RDATA>> onir_all = new ArrayList<>();
		for(Onib obsolo : onia.get_onib_s()){
			Dual onib_CSOS		= obsolo.get_CSOS();
			Dual render_POS		=null;
			// A null offset means the Onib's stored position is used as it is.
			if(given_OS==null){
				render_POS		= onib_CSOS;
			}else{
				render_POS		=_mana_pos.adding(onib_CSOS, given_OS, Game_enums.COM_typ.NORM);
			}
			
			ArrayList<Oni_RDATA> onir_solo = new ArrayList<>();
			for(Oni_micro onim : obsolo.get_onim_s()){
				Dual draw_POS = _mana_pos.adding(render_POS, onim.get_dis(), Game_enums.COM_typ.NORM);
				onir_solo.add(new Oni_RDATA(
						onim.get_FUS_id(), 
						onim.get_RENDER_IMG_id(), 	
						draw_POS,
						onim.get_trans()
					));
			}
			onir_all.add(onir_solo);
		}
		return onir_all;
	}
	
	public ArrayList<Oni_RDATA> realtime_RENDER_onib_2_onir(Summon summ, Dual given_POS){
		// The summon's stored position is the base, and a null given_POS leaves it unchanged.
		Dual summ_CSOS = summ.get_CSOS();//aka game POS  of this  char
		// The Onib is used without a null check, so the summon must already carry one.
		Onib onib_op = summ.get_onib_op();	
		Dual	onib_CSOS	= onib_op.get_CSOS();
		
		if(given_POS!=null){
			summ_CSOS = _mana_pos.adding(summ_CSOS, given_POS, Game_enums.COM_typ.NORM);
		}
		
		// give the pos of onir_s
		ArrayList<Oni_RDATA> onir_s = new ArrayList<>();
		Dual render_POS = _mana_pos.adding(onib_CSOS, summ_CSOS, Game_enums.COM_typ.NORM);
		
		
		for(Oni_micro onim : onib_op.get_onim_s()){
			Dual draw_POS = _mana_pos.adding(render_POS, onim.get_dis(), Game_enums.COM_typ.NORM);
			onir_s.add(new Oni_RDATA(
					onim.get_FUS_id(), 
					onim.get_RENDER_IMG_id(), 	
					draw_POS,
					onim.get_trans()
				));
		}
		
		return onir_s;
	}
	
	//======================================
	// it just append the realtime OS to it 
	// without do any shit with POS y sort
	
	public ArrayList<Oni_RDATA> rt_RENDER_onib_for_STG(Summon summ, Dual given_OS){
		Onib onib_op = summ.get_onib_op();
		
		ArrayList<Oni_RDATA> onir_s = new ArrayList<>();
		// The summon's own position is not used here: only the given offset and the Onib position
		// set where drawing starts.
		Dual initial_render_POS = _mana_pos.adding(given_OS, onib_op.get_CSOS(), Game_enums.COM_typ.NORM);
		for(Oni_micro onim : onib_op.get_onim_s()){
			Dual draw_POS = _mana_pos.adding(initial_render_POS, onim.get_dis(), Game_enums.COM_typ.NORM);
			onir_s.add(new Oni_RDATA(
					onim.get_FUS_id(), 
					onim.get_RENDER_IMG_id(), 	
					draw_POS,
					onim.get_trans()
				));
		}
		return onir_s;
	}
	
	//=====================================
	
	public Summon gen_str_anime_from_ori(Id_pak ori_anime, Dual pos, String content, Letter_Printer.FONT font){
		// Every frame gets the same frag list, built once from the text and font, so all frames
		// show the same text.
		Anime anime = _fac_anime.load_anime(ori_anime);
		Summon summ 	= new Summon();
		summ			.set_CSOS(pos);
		summ			.set_anime_info(ori_anime);
		ArrayList<Frame> frame_s	= anime.get_frame_s();
		ArrayList<Frag> frag_s		= _t_L_printer.gen_frag_s(content, font);
		for(Frame frame : frame_s){
			frame.set_frag_s(frag_s);
		}
		
		
		// gen_ONIA gives an Onia without a real size or source anime info, so only the summon
		// holds the anime info here.
		Onia onia = gen_ONIA(anime);
		
		summ.set_onia(onia);
		summ.init_indicator();
		return summ;
	}
	
	
	//#############################################################3
	
	
	
	public void render_frame_RT(Frame frame, Oni_Graphics g, int x, int y){//MAIN
		// Unlike the private overload, this one starts from the frame's relative offset and adds
		// the caller's x and y, not the frame's absolute position.
		Dual frame_pos	= frame.get_dis();
		frame_pos=new Dual(frame_pos.get_x()+x, frame_pos.get_y()+y);
		
		Image buff=null;
		Dual render_pos=null;
		for(Frag frag : frame.get_frag_s()){
			buff=_sto_img.get_image(frag.get_FUS_id(), frag.get_IMG_id());
			render_pos=_mana_pos.adding(frame_pos, frag.get_dis(), Game_enums.COM_typ.NORM);
			_eng_disp.g_display_image_simple(g, buff, render_pos);
		}
		buff=null;
		render_pos=null;
	}
	
	public void render_frame_RT_with_DEGAL(Frame frame, Oni_Graphics g, Dual dega_data){//MAIN
		Dual size = frame.get_size();
		// The shift is dega_data scaled by the frame size, one axis at a time, so (1,0) on a 40 by
		// 30 frame moves the frame by (40,0).
		Dual amplify = new Dual(dega_data.get_x()*(size.get_x()), dega_data.get_y()*(size.get_y()));
		Dual render_ori = _mana_pos.adding(frame.get_ABS(), amplify, Game_enums.COM_typ.NORM);
		
		for(Frag frag : frame.get_frag_s()){
			Image buff=_sto_img.get_image(frag.get_FUS_id(), frag.get_IMG_id());
			
			Dual frag_render_pos=_mana_pos.adding(render_ori, frag.get_dis(), Game_enums.COM_typ.NORM);
			_eng_disp.g_display_image_simple(g, buff, frag_render_pos);
		}
		size=null;
		amplify = null;
		render_ori=null;
		
	}
	
	
	
	//###################################
	
	
	public void render_anime_RT(Anime anime, Oni_Graphics g, int play_index){//MAIN
		// An index of -1 draws nothing but still advances the animation, so the timing stays the
		// same while the frame is hidden.
		if(play_index==-1){
			anime.incre_op_index();
			return;
		}
		// The frame drawn is the one the caller names, not the animation's own current index,
		// which is only advanced afterwards.
		render_frame_RT(anime.get_frame_at(play_index), g);
		anime.incre_op_index();
	}
	
	//##########################################3
	
	public ArrayList<Doll_Pak> get_dpaks_per_weapon(Simp_WP_pak wp, ArrayList<Doll_Pak> dpak_s){
		// Keeps only doll paks of type FRAG_DOLL whose ids match the weapon's id pak, in input
		// order.
		ArrayList<Doll_Pak> res = new ArrayList<>();
		for(Doll_Pak solo : dpak_s){
			if(solo.get_type() !=Render_const.DOLL_typ.FRAG_DOLL )	{	continue;}
			if(_mana_doll.equals_dpak_ipak_DUAL(solo, wp.get_id_pak())){
				res.add(solo);
			}
		}
		return res;
	}
	
	//#########################################################
	
	public void refresh_Dummy_frame(Dummy dummy, Frame frame){
		// The three id lists are loaded first and may be cached on the dummy by load_IDP_Dummy.
		ArrayList<Id_pak> dmg_idp 		= load_IDP_Dummy(dummy, Persona_const.IDP_typ.DMG_IDP);
		ArrayList<Id_pak> purebrand_idp = load_IDP_Dummy(dummy, Persona_const.IDP_typ.PUREBRAND_IDP);
		ArrayList<Id_pak> wp_idp 		= load_IDP_Dummy(dummy, Persona_const.IDP_typ.WP_IDP);
		
		ArrayList<Doll_Pak> dpaks = _mana_doll.gather_dpak_s(frame);
		
		// The replacements run in a fixed order, damage, then pure-brand, then weapon, on the same
		// doll pak list taken from the frame.
		_mana_doll.replace_Dpaks(dpaks, dmg_idp, Persona_const.IDP_typ.DMG_IDP);
		_mana_doll.replace_Dpaks(dpaks, purebrand_idp, Persona_const.IDP_typ.PUREBRAND_IDP);
		_mana_doll.replace_Dpaks(dpaks, wp_idp, Persona_const.IDP_typ.WP_IDP);
	}

	//##################################33
	//					種類判定 s
	
	
	//=============================================================
	private ArrayList<Id_pak> load_IDP_Dummy(Dummy dummy, Persona_const.IDP_typ typ){
		// The cached list is read first: damage and pure-brand lists come from the dummy's cpak,
		// and weapon lists from its spak.
		ArrayList<Id_pak> tempo_idp_s = null;
		switch(typ){
		case DMG_IDP : 			tempo_idp_s=dummy.get_cpak().get_tempo_dmg_IDP();				break;
		case WP_IDP	:			Soldier_pak soldier_pak = dummy.get_spak();
								// A dummy without a soldier pak has no weapon ids, so an empty
								// list is returned and nothing is cached.
								if(soldier_pak==null)	{	return new ArrayList<Id_pak>();}
								tempo_idp_s = soldier_pak.get_tempo_wp_IDP();					break;
		case PUREBRAND_IDP:		tempo_idp_s=dummy.get_cpak().get_tempo_purebr_IDP();			break;
		}
		
		// A null or empty cache counts as missing, so a dummy whose real list is empty rebuilds it
		// on every call.
		if(tempo_idp_s ==null || tempo_idp_s.isEmpty()){
			ArrayList<Id_pak> idp_s =collect_IDP_from_Dummy(dummy, typ);
			
			switch(typ){
			case DMG_IDP : 			dummy.get_cpak().set_tempo_dmg_IDP(idp_s);			break;
			// Weapon ids come from the soldier's simple weapons and not from
			// collect_IDP_from_Dummy, which returns null for this type.
			case WP_IDP	:			idp_s = _mana_simwp.gen_IDP(dummy.get_spak().get_simp_wp_s());		
									dummy.get_spak().set_tempo_WP_IDP(idp_s);;			break;
			case PUREBRAND_IDP :	dummy.get_cpak().set_tempo_purebr_IDP(idp_s);		break;
			}
			

			return idp_s;
		}else{
			switch(typ){
			case DMG_IDP : 			return dummy.get_cpak().get_tempo_dmg_IDP();
			case WP_IDP	:			return dummy.get_spak().get_tempo_wp_IDP();
			case PUREBRAND_IDP :	return dummy.get_cpak().get_tempo_purebr_IDP();
			}
		}
		
		return null;
	}
	
	//=====================================================
	//	真髄：最も純粋性の高い解析法
	
	
	private ArrayList<Id_pak> collect_ALL_valide_IDP(ArrayList<Id_pak> frame_A_doll_IDP, Dummy dummy){
		// Collects the dummy's ids of each type and keeps only those whose dolls appear among the
		// frame's doll ids, damage first, then pure-brand, then weapon.
		ArrayList<Id_pak> dmg_idp 		= load_IDP_Dummy(dummy, Persona_const.IDP_typ.DMG_IDP);
		ArrayList<Id_pak> purebrand_idp = load_IDP_Dummy(dummy, Persona_const.IDP_typ.PUREBRAND_IDP);
		ArrayList<Id_pak> wp_idp 		= load_IDP_Dummy(dummy, Persona_const.IDP_typ.WP_IDP);
		
		ArrayList<Id_pak> res = new ArrayList<>();
		res.addAll(refine_frame_typ_IDP(frame_A_doll_IDP, dmg_idp));
		res.addAll(refine_frame_typ_IDP(frame_A_doll_IDP, purebrand_idp));
		res.addAll(refine_frame_WP_IDP(frame_A_doll_IDP, wp_idp));
		return res;
	}
	
	
	private ArrayList<Id_pak> refine_frame_typ_IDP(ArrayList<Id_pak> frame_A_doll_IDP, ArrayList<Id_pak> dummy_A_typ_IDP){
		// Keeps the dummy ids, in the dummy's order, that identify_DOLL matches against the
		// frame's doll ids; a duplicate dummy id is kept twice.
		ArrayList<Id_pak> refined = new ArrayList<>();
		for(Id_pak dummy_solo : dummy_A_typ_IDP){
			if(_mana_doll.identify_DOLL(dummy_solo, frame_A_doll_IDP)){
				refined.add(dummy_solo);
			}
		}
		return refined;
	}
	
	private ArrayList<Id_pak> collect_IDP_from_Dummy(Dummy dummy, Persona_const.IDP_typ idp){
		ArrayList<Id_pak> res = new ArrayList<>();
		ArrayList<Stat_pak> stat_s = null;
		int store_id = -1;
		int part_id = -1;
		int brand_id = -1;
		// Weapon ids are built elsewhere, so this type returns null at once.
		switch(idp){
		case DMG_IDP:				stat_s = dummy.get_cpak().get_dummy_DMG_s();			break;
		case WP_IDP	:				return null;
		case PUREBRAND_IDP:			stat_s = dummy.get_cpak().get_dummy_PUREBRAND_s();	    break;
		}
		
		for(Stat_pak solo : stat_s ){
			switch(idp){
			case DMG_IDP:				store_id = dummy.get_STORE_id(); 
										part_id = solo.get_part_id();
										brand_id = solo.get_dmg_brand_id();
										break;
										
			case PUREBRAND_IDP:			store_id = dummy.get_STORE_id();
										part_id = solo.get_part_id();
										brand_id = solo.get_purebrand_id();
										break;
			}
			// Each stat entry gives one id pak: store is the dummy's store id, proxy is the part
			// id, and self is the damage or pure-brand id, so three damage stats give three
			// entries.
			Id_pak idp_solo = new Id_pak(store_id);
			idp_solo.set_proxy_id(part_id);
			idp_solo.set_self_id(brand_id);
			res.add(idp_solo);
		}
		
		return res;
	}
	
	private ArrayList<Id_pak> refine_frame_WP_IDP(ArrayList<Id_pak> frame_A_doll_IDP, ArrayList<Id_pak> dummy_A_typ_IDP){
		ArrayList<Id_pak> refined = new ArrayList<>();
		for(Id_pak dummy_solo : dummy_A_typ_IDP){
			if(_mana_doll.identify_DOLL_WP(dummy_solo, frame_A_doll_IDP)){
				refined.add(dummy_solo);
			}
		}
		// The count is logged on every call, including when it is zero.
		_t.echo_err(this, "REFINED WP DOLL="+refined.size());
		return refined;
	}

	

//#################################################
	//			ＯＮＩＡ生成
	//#################################################	

	public void kickin_ONIA(Dummy dummy, Id_pak anime_info){
		// Any exception while building is logged with the dummy's name and the anime info, and
		// nothing is thrown to the caller.
		try{
			generate_ONIA_pure(dummy, anime_info);
		}catch(Exception e){
			_t.echo_lupo(this, dummy.get_name()+"; BUGGY anime = "+anime_info);
		}
	}

	private void generate_ONIA_pure(Dummy dummy, Id_pak anime_info){
		Onia onia = new Onia();
		ArrayList<Onib> onib_s = new ArrayList<>();
		
		Anime anime = _fac_anime.load_anime(anime_info);
		Anime_pak anipak = dummy.get_anipak();

		ArrayList<Frame> frame_s = anime.get_frame_s();
		
		int rsize = anime.get_real_size();
		for(Frame frame : frame_s){
			// Each frame's dolls are replaced with the dummy's ids before conversion, so every
			// Onib shows this dummy's look.
			refresh_Dummy_frame(dummy, frame);
			onib_s.add(_mana_onib.convert_frame_onib(frame));
		}
		onia.set_SUITE_real_size(rsize);
		onia.set_onib_s(onib_s);
		onia.set_ref_anime_info(anime_info);
		// The push comes after every frame has been converted, so a failure partway leaves the pak
		// without this Onia.
		_mana_onia.push_ONIA_to_ANIPAK(anipak, onia, anime_info);
	}
	
	/**
	 * Same build as generate_ONIA_pure but with no dummy swaps, and the Onia is returned, not
	 * stored.
	 */
	private Onia generate_ONIA_brand_new(Id_pak anime_info){
		
		ArrayList<Onib> onib_s = new ArrayList<>();
		Onia onia = new Onia();

		Anime anime = _fac_anime.load_anime(anime_info);
		
		for(Frame frame : anime.get_frame_s()){

			onib_s.add(_mana_onib.convert_frame_onib(frame));
		}
		
		onia.set_SUITE_real_size(anime.get_real_size());
		onia.set_onib_s(onib_s);
		onia.set_ref_anime_info(anime_info);
		return onia;
	}
	
	
	//#####################################3
	//  macro kick in Onia /DATA/ANIPAK
	
	public Summon load_ONIA_to_SUMM(Dummy dummy, Summon summ){
		// Builds and stores the Onia in the dummy's pak, then reads it back by anime info, so the
		// summon gets whatever the pak holds for that key. Exceptions are not caught here.
		generate_ONIA_pure(dummy, summ.get_anime_info());
		
		Anime_pak anipak = dummy.get_anipak();
		Onia onia = _mana_onia.get_ONIA_from_ANIPAK(anipak, summ.get_anime_info());
		
		summ.set_onia(onia);
		summ.init_indicator();
		return summ;
	}
	
	//#######################################3
	//Onia <- Anime <- Anime_pak
	public Summon gen_SUMM(Id_pak anime_info){
		// The summon gets no position and no real size here; only anime info, Onia and indicator
		// are set.
		Summon summ = new Summon();
		Onia onia = generate_ONIA_brand_new(anime_info);
		summ.set_anime_info(anime_info);
		summ.set_onia(onia);
		summ.init_indicator();
		return summ;
	}
	
	public void push_SOLO_ONIA_into_data(Id_pak anime_info){
		Onia onia = generate_ONIA_brand_new(anime_info);
		_mana_onia.push_ONIA_into_DATA(anime_info, onia);
	}

	public void push_ONIA_into_proxy(Id_pak anime_info, Proxy_STO pi){
		Onia onia = generate_ONIA_brand_new(anime_info);
		_mana_onia.push_ONIA_to_ANIPAK(pi.get_anipak(), onia, anime_info);
	}
	
	public void push_C_ONIR_into_data(Id_pak anime_info, int fus_id, int img_id, int spe_anime_index, Dual given_OS){
		ArrayList<ArrayList<Oni_RDATA>> onir_all = null;
		
		// The one-image Onia is turned into draw data at once, so the stored lists already include
		// given_OS.
		Onia onia = gen_SINGLTON_onia(anime_info, fus_id, img_id);
		onir_all = pre_RENDER_oniA_2_onir(onia, given_OS);
		
		_mana_onia.push_ONIR_into_data(spe_anime_index, onir_all);
	}
	
	
	//=================================================
	//  MACRO to generate a ready to render 
	//anime from repository, or from given ONIB_anime_pak
	
	public Summon gen_C_SUMM_from_DATA(Id_pak anime_info){
		Summon summ = new Summon();
		// Reads a stored Onia; the summon's real size is copied from it, so the Onia must already
		// exist in the data.
		Onia c_onia = _mana_onia.get_ONIA_from_DATA(anime_info);
		summ.set_anime_info(anime_info);
		summ.set_onia(c_onia);
		summ.init_indicator();
		summ.set_real_size(c_onia.get_SUITE_real_size());
		return summ;
	}
	
	public Summon gen_C_SUMMON_from_ANIPAK(Anime_pak anipak, Id_pak anime_info){
		Summon summ = new Summon();
		Onia c_onia = null;
		c_onia = _mana_onia.get_ONIA_from_ANIPAK(anipak, anime_info);
		summ.set_anime_info(anime_info);
		// A failure while attaching the Onia is logged, and the method goes on to init the
		// indicator and read the real size.
		try{
		summ.set_onia(c_onia);
		}catch(Exception e){
			_t.echo_lupo(this, "BUGGY anime info= "+anime_info);
		}
		
		summ.init_indicator();
		summ.set_real_size(c_onia.get_SUITE_real_size());
		return summ;
	}
	

	
	
	//##############################################3
	//     for CUTPAD
	
	
	public Onia gen_ONIA(Anime anime){
		// Only the Onib list is set, one per frame in frame order; real size and anime info stay
		// unset.
		Onia onia = new Onia();
		ArrayList<Onib> onib_s = new ArrayList<>();
		for(Frame frame : anime.get_frame_s()){
			onib_s.add(_mana_onib.convert_frame_onib(frame));
		}
		onia.set_onib_s(onib_s);
		return onia;
	}
	
	public Summon gen_cutpad_summon(Id_pak anime_info, int part_id, int brand_id){
		int store_id = anime_info.get_STORE();
	
		Summon summ = new Summon();
		summ.set_anime_info(anime_info);
		Anime anime = _fac_anime.load_anime(anime_info);
		ArrayList<Frame> frame_s = anime.get_frame_s();
		
		Onia onia = new Onia();
		ArrayList<Onib> onib_s = new ArrayList<>();
		for(Frame frame : frame_s){
			ArrayList<Doll_Pak> dpak_s = _mana_doll.gather_dpak_s(frame);
			for(Doll_Pak dpak : dpak_s){
				// Only doll paks from the anime's own store with the given part id are swapped for
				// the paks loaded for brand_id; null entries are skipped.
				if(dpak==null || (!(dpak.get_STORE_id() == store_id)) || (!(dpak.get_PART_id() ==part_id))){
					continue;
				}
				_mana_doll.override_DOLL(dpak, _fac_doll.load_dpak(dpak, brand_id));
			}
			
			onib_s.add(_mana_onib.convert_frame_onib(frame));
		}
		onia.set_onib_s(onib_s);
		summ.set_onia(onia);
		return summ;
	}
	
	
	
	/**
	 * The three arrays are read by the same index, so the offset and index arrays must be at least
	 * as long as img_grp_s.
	 */
	public Summon gen_summ_by_img(int[] img_grp_s, int[] img_index_s, Dual[] offset_s){
		Anime anim = new Anime();
		anim.set_real_size(1);
		
		ArrayList<Frame> frame_s =new ArrayList<>();
		
		ArrayList<Frag> frag_s = new ArrayList<>();
		// The minimums start at 1000 and the maximums at 0, so an offset above 1000 does not lower
		// the minimum, and with no image found the size becomes (-1000,-1000).
		int min_x=1000;
		int min_y=1000;
		int max_x=0;
		int max_y=0;
		for(int i=0; i<img_grp_s.length; i++){
			Image image= _sto_img.get_image(img_grp_s[i], img_index_s[i]);
			// An image that cannot be loaded is left out of both the frag list and the size.
			if(image==null){continue;}
			Frag frag = new Frag(img_grp_s[i], img_index_s[i], offset_s[i], (byte)0);
			frag_s.add(frag);
			
			int x = offset_s[i].get_x();
			min_x=Math.min(min_x, x);
			
			int y = offset_s[i].get_y();
			min_y=Math.min(min_y, y);
			
			// Example: image 30 by 40 at (10,20) and image 20 by 10 at (50,5) give a minimum of
			// (10,5), a maximum of (70,60), and a frame size of (60,55).
			max_x=Math.max(max_x, x+image.getWidth());
			max_y=Math.max(max_y, y+image.getHeight());
		}
		
		Frame frame = new Frame(new Dual(), new Dual(), new Dual(max_x-min_x, max_y-min_y), (byte)1);
		frame.set_frag_s(frag_s);
		frame_s.add(frame);
		anim.set_frame_s(frame_s);
		
		Summon summ = new Summon();
		Onia onia = gen_ONIA(anim);
		summ.set_onia(onia);
		summ.init_indicator();
		
		
		return summ;
	}
	
	//#######################################################
	public Onia gen_SINGLTON_onia(Id_pak anime_info, int fus_id, int img_id){
		Anime ori_anime = _fac_anime.load_anime(anime_info);
		for(Frame frame : ori_anime.get_frame_s()){
			// Each frame keeps only its first frag's offset and trans, with the image swapped for
			// fus_id and img_id, so every frame needs at least one frag or get(0) throws.
			ArrayList<Frag> frag_s = frame.get_frag_s();
			Frag frag = frag_s.get(0);
			
			ArrayList<Frag> new_frag_s = new ArrayList<>();
			new_frag_s.add(new Frag(fus_id, img_id, frag.get_dis(), frag.get_trans()));
			frame.set_frag_s(new_frag_s);
		}
		// The frames of the loaded anime are changed in place before they are converted.
		Onia onia = gen_ONIA(ori_anime);
		return onia;
	}

	
}
