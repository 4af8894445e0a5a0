/*
 * Builds Dummy characters for a battle routine from two binary files plus per-battle data.
 * read_war_dummy calls read_Dummy_IO, which reads a dummy model file, and that file names a proxy
 * stat file that read_set_Dummy_IO turns into the civil, level and soldier packs. read_war_dummy
 * then overlays AI, behavior, cooldown, weapons, stamina pulse and combos, in an order where the
 * micro depends on the behavior already being set. The factory itself is a lazily created
 * singleton holding the debug tracker, weapon factory and AI factory.
 */
package core.persona.util;

import core.AI.cons.AI_cons;
import core.AI.gen_model.Micro;
import core.AI.util.AI_fac;
import core.anime.model.IO_fac;
import core.general.gen_model.Dual;
import core.general.util.Debug_tracker;
import core.item.gen_model.Simp_WP_pak;
import core.item.util.PLUG_Weap_fact;
import core.persona.gen_model.Civ_pak;
import core.persona.gen_model.Lev_pak;
import core.persona.gen_model.Soldier_pak;
import core.persona.gen_model.Stat_pak;
import core.persona.gen_model.War_pak;
import core.persona.model.Dummy;
import core.war.cons.War_const;
import core.war.gen_model.Combo_data;
import core.war.gen_model.Perso_data;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Dummy_Factory {
	
	private static Dummy_Factory _instance=null;
	
	private Debug_tracker _t;
	private PLUG_Weap_fact _fact_PW;
	private AI_fac _fac_AI;
	
	/**
	 * The first call creates the instance and its tools; every later call returns that same
	 * object.
	 */
	public static Dummy_Factory get_instance(){
		if(_instance==null) _instance=new Dummy_Factory();
		
		return _instance; 
	}
	
	private Dummy_Factory(){
		this.init_tools();
	}
	
	private void init_tools(){
		this._t=Debug_tracker.get_instance();
		this._fact_PW=PLUG_Weap_fact.get_instance();
		this._fac_AI=AI_fac.get_instance();
	}
	//-----------------------------------
	public Micro gen_micro(AI_cons.WAR_behav behav){
		Micro micro=new Micro(behav);
		
		switch(behav){
			case SOLDIER:
				micro.set_group_value(1,0,2);
			break;
			
			case SHOOTER:
			case SNIPER:
				micro.set_group_value(2,3,3);
			break;
			
			case TANK:
				micro.set_group_value(2,3,3);
			break;
			
			default:
			break;
		}
		
		return micro;
	}
	//--------------------------루틴동안만 사용하고 버릴 더미
	public Dummy read_war_dummy(Perso_data data){
		Dummy dummy=null;
		
		final int DUMMY_id=data.get_dummy_id(); 
		Dual stm_pulse_SOLIDER=null;
		
		dummy=this.read_Dummy_IO(DUMMY_id);
		dummy.get_cpak().set_DUMMY_id(DUMMY_id); //더미 id를 별도로 지정
		// This replaces any AI pack on the dummy, so the micro must be attached after this line or
		// it would be lost.
		dummy.set_apak(this._fac_AI.gen_AI_pak(255));
		
		dummy.get_wpak().set_wbehav(data.get_behav());
		// The behavior is set just above because gen_micro reads it back from the war pack.
		dummy.get_aipk().set_micro(this.gen_micro(dummy.get_wpak().get_wbehav()));//미크로를 대입
		dummy.get_wpak().set_atk_CD(data.get_atker_CD());
		
		// Main weapon first, then sub weapon; an id with no mapping yields null and that slot is
		// skipped.
		Simp_WP_pak tempo_wp=this.convert_simp_wp(data.get_wid());
		if(tempo_wp!=null)dummy.get_spak().kickin_simp_wp(tempo_wp);
		
		tempo_wp=this.convert_simp_wp(data.get_sub_wid());
		if(tempo_wp!=null)dummy.get_spak().kickin_simp_wp(tempo_wp);
		
		// Ids 1, 3, 8, 11, 12, 18 and 19 leave the pulse null, id 4 gets Dual(0,4), id 5 gets
		// Dual(0,2), and every other id gets Dual(0,3).
		switch(DUMMY_id){
			case 1:
				dummy.init_heropak();
				
			    ArrayList<Integer> sim_list=new ArrayList<Integer>();
			    
			    // These three values match the ids handled by cases 11, 8 and 3.
			    sim_list.add(11);
			    sim_list.add(8);
			    sim_list.add(3);
			    
			   new ArrayList<>();
				
			    dummy.get_heropak().set_sim_list(sim_list);
			break;
			
			case 3: //스코피온
				
			break;
			
			case 8: //멜라니
				
			break;
			
			case 11: //헤디
				
			break;
			
			case 4:
				stm_pulse_SOLIDER=new Dual(0,4);
			break;
			case 5:
				stm_pulse_SOLIDER=new Dual(0,2);
			break;
			case 12://찰리
			case 18://아사
			case 19://오스만
			break;
			
			default:
				stm_pulse_SOLIDER=new Dual(0,3);
			break;
			
		}
		// Runs even when the pulse is null, so those ids receive a null pulse.
		dummy.get_cpak().set_stm_pulse(stm_pulse_SOLIDER);
		
		this.find_and_set_combo_s(dummy);
		
		return dummy;
	}
	
	/**
	 * Whatever the combo table returns for this id, including nothing, is stored unchanged on the
	 * war pack.
	 */
	private void find_and_set_combo_s(Dummy dummy){
		final int pid=dummy.get_DUMMY_id(); 
		ArrayList<Combo_data> combo_list=War_const.ALL_PERSONAL_COMBO_T.get(pid);
		dummy.get_wpak().set_COMBO_s(combo_list);
	}
	
	/**
	 * Ids are grouped by tens (0–1, 10–11, 20–22, 30–31, 40–41, 50, 60, 70, 80, 90); any other
	 * value returns null.
	 */
	private Simp_WP_pak convert_simp_wp(int wid){
		Simp_WP_pak simp_wp=null;
		
		switch(wid){
			case 0:
				simp_wp=this._fact_PW.gen_HG_BEOW_pak();
			break;
			
			case 1:
				simp_wp=this._fact_PW.gen_HG_EBO_pak();
			break;
			
			case 10:
				simp_wp=this._fact_PW.gen_KNF_VIB_pak(); 
			break;
			case 11:
				simp_wp=this._fact_PW.gen_KNF_RACN_pak(); 
			break;
			case 20:
				simp_wp=this._fact_PW.gen_SMG_RED_TIGER_pak();
			break;
			
			case 21: //10mm
				simp_wp=this._fact_PW.gen_SMG_10MM_pak();
			break;
			
			case 22: //chu
				simp_wp=this._fact_PW.gen_SMG_CHU_pak();
			break;
			
			case 30:
				simp_wp=this._fact_PW.gen_CML_ZLOVE_pak();
			break;
			
			case 31:
				simp_wp=this._fact_PW.gen_CML_CRESPAL_pak();
			break;
			
			case 40:
				simp_wp=this._fact_PW.gen_SR_FARESR_pak();
			break;
			
			case 41:
				simp_wp=this._fact_PW.gen_SR_SCHWAN_pak();
			break;
			
			case 50:
				simp_wp=this._fact_PW.gen_AR_FARIAF_pak();
			break;
			
			case 60:
				simp_wp=this._fact_PW.gen_SG_MAD_pak();
			break;
			
			case 70: //이유 블레이드
				simp_wp=this._fact_PW.gen_LS_IYTTOU_pak();
			break;
			
			case 80:
				simp_wp=this._fact_PW.gen_DDG_KOUNAI_pak();
			break;
			
			case 90: 
				simp_wp=this._fact_PW.gen_SPR_TACSPR_pak(); 
			break;
		}
		
		return simp_wp;
	}
	
	//----------------------더미 모델 파일을 읽어 더미를 구성
	public Dummy read_Dummy_IO(final int id){
		
		Dummy dummy=new Dummy();
		
		War_pak wpak=null;
		//-------
		final DataInputStream dis=this.get_Dummy_MODEL_stream(id); 
		
		try{
				// readByte is signed, so a stored value above 127 arrives negative.
				int anime_store_id=dis.readByte();	                                               
			   final int proxy_prop_id=dis.readByte(); 
				
				Stat_pak stat_solo;
				
				// The proxy file must be read before the null check below, because it installs its
				// own Civ_pak.
				dummy=this.read_set_Dummy_IO(dummy,proxy_prop_id);
				
				Civ_pak civ_pak=dummy.get_cpak();
				
				// A Civ_pak is created here only when the proxy step did not set one.
				if(civ_pak==null){
					civ_pak=new Civ_pak();
					dummy.set_civ_pak(civ_pak);
				}
				// Each dummy gets a fresh War_pak, discarding any earlier one.
				wpak=new War_pak();
				dummy.set_wpak(wpak);
				
				civ_pak.set_STORE_id(anime_store_id);
				
				//------------------------------------------------파츠, 브랜드 아이디 직접 다루기.
				//-------------------------------------------------------
				int size=dis.readByte();
				
				// A count of zero or a negative (byte above 127) skips the parts, leaving the
				// pure-brand list untouched.
				if(size>0){
					
					int part_id;
					int brand_id;
					
					ArrayList<Integer> part_s=new ArrayList<Integer>(size);
					ArrayList<Integer> brand_s=new ArrayList<Integer>(size);
					
					for(int i=0;i<size;i++){
						part_id=dis.readByte();
						part_s.add(part_id);
						
						brand_id=dis.readByte();
						brand_s.add(brand_id);
					}
					
					ArrayList<Stat_pak> purebrand_s=new ArrayList<Stat_pak>();
					int ct=0;
					
					// Pairs are rejoined by index, e.g. bytes 2,5,1,7,2 give parts [5,7] and
					// brands [1,2], producing (brand 1, part 5) and (brand 2, part 7).
					for(Integer solo:brand_s){
						stat_solo=new Stat_pak();
						stat_solo.set_purebrand_id(solo);
						stat_solo.set_part_id(part_s.get(ct));
						
						purebrand_s.add(stat_solo);
						
						ct++;
					}
					
					dummy.get_cpak().set_dummy_PUREBRAND_s(purebrand_s);
				
				}
		
		}catch (IOException e) {
			// On a read error the partly filled dummy is still returned.
			e.printStackTrace();
		}
		finally{
			try{
				dis.close();
			}catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		
		
		return dummy;
	}
	
	/**
	 * Three length-prefixed strings (name, sex, group), then org and tag bytes, then 20 shorts in
	 * a fixed order.
	 */
	private Dummy read_set_Dummy_IO(final Dummy dummy,final int proxy_id){
		
		final DataInputStream dis=this.get_proxy_inputstream(proxy_id);
		
		// With no stream the dummy is returned with its packs unchanged.
		if(dis!=null){
		
			try {
				final byte name_length=dis.readByte();
				
				byte[] bytes=new byte[name_length];
				dis.read(bytes);
				
				// Decoded with the platform default charset.
				final String name=new String(bytes);
				
				final byte sex_length=dis.readByte();
				
				bytes=new byte[sex_length];
				dis.read(bytes);
				
				final String sex=new String(bytes);
				
				final byte group_length=dis.readByte();
				
				bytes=new byte[group_length];
				dis.read(bytes);
	
				final String group_name=new String(bytes);
				
				final byte org=dis.readByte();//--조직
				final int tag_id=dis.readByte();
				
				// Every short is read even when unused, since skipping one would shift all later
				// fields.
				final int avatar=dis.readShort();
				
				final int def=dis.readShort();
				final int ap=dis.readShort();
				final int bp=dis.readShort();//-받을 일 없다.
				
				final int hp_max=dis.readShort();
				final int hp_curr=dis.readShort();//-받을 일 없다.
				
				final int tp=dis.readShort();//받을 일 없다.
				
				final int lv=dis.readShort();
				final int exp_curr=dis.readShort();//-받을 일 없다.
				
				final int exp_max=dis.readShort();
				
				final int atk=dis.readShort();
				final int spd=dis.readShort();
				
				final int sht=dis.readShort();
				final int skl=dis.readShort();
				
				final int tech=dis.readShort();
				
				final int luk=dis.readShort();
				final int max_ct=dis.readShort();
				final int taunt=dis.readShort();
				
				final int plus_defg=dis.readShort();
				final int en_max=dis.readShort();
			
				// Only def, ap, hp_max, org, avatar and name reach the civil pack; sex, group,
				// tag, bp, hp_curr, tp, exp_curr, tech, luk, max_ct, taunt and plus_defg are not
				// stored.
				Civ_pak civ_pak=new Civ_pak(def,ap,hp_max,org,avatar,name);
				civ_pak.set_proxy_id(proxy_id);
				
				Lev_pak level_pak=new Lev_pak(lv,exp_max);
				
				// The fifth argument is fixed at 0 rather than read from the file.
				Soldier_pak soldier_pak=new Soldier_pak(atk,spd,sht,skl,0,en_max);
				
				dummy.set_civ_pak(civ_pak);//--셋팅
				dummy.set_level_pak(level_pak);//--셋팅
				dummy.set_soldier_pak(soldier_pak);//--셋팅
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			finally{
				try {
					// Closed in all cases, so the stream must not be reused afterwards.
					dis.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
			}
			
		}
	
		return dummy;
	}
	
	private DataInputStream get_proxy_inputstream(final int proxy_id){
		// The path is the directory plus the bare decimal id, e.g. proxy 7 reads
		// data/model_stat/7.
		final String path="data/model_stat/"+proxy_id;
		
		return IO_fac.get_input_stream(path);
	}
	
	private DataInputStream get_Dummy_MODEL_stream(final int id){
		final String path="data/dummy_model/"+id;
		
		return IO_fac.get_input_stream(path);
	}
}
