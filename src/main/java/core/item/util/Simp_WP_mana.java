/*
 * Lazily created single instance that applies weapon rules to Simp_WP_pak objects: refilling and
 * classifying ammo, finding a soldier's weapon by store id, building Id_pak lists and rolling
 * damage. Damage starts from gen_basic_dmg, a roll inside the power range. gen_dmg_GUN scales it
 * by strength and subtracts def/3. gen_dmg_BHD cuts it to 30-59 percent, scales it by half the
 * relative attack gain, then removes def/3 as a percentage. One shared Random serves every roll.
 */
package core.item.util;

import core.anime.cons.Anime_const;
import core.general.gen_model.Id_pak;
import core.general.util.Debug_tracker;
import core.item.cons.Wp_const;
import core.item.gen_model.Simp_WP_pak;
import core.persona.cons.Persona_const;
import core.persona.gen_model.Soldier_pak;

import java.util.ArrayList;
import java.util.Random;

public class Simp_WP_mana
{
	private static Simp_WP_mana _instance = null;
	private Random _r=new Random();
	private Debug_tracker _t;
	
	//========================================================================
	//	FONCTION de base et associé
	public static Simp_WP_mana get_instance()
	{
		if(_instance==null)
		_instance = new Simp_WP_mana();
		
		return _instance;
	}	
	private Simp_WP_mana()
	{
		init_tools();
	}
	private void init_tools()
	{
		_t=Debug_tracker.get_instance();
	}
//========================================================================
//	CORE
	public void reload_weapon_hubi(Simp_WP_pak weapon)
	{
		weapon.set_ammo_CUR(weapon.get_ammo_maxi());
	}

	public void update_WP_functionality(Simp_WP_pak wp_pak)
	{
		// The unlimited check runs first, so the sentinel maximum wins whatever the current count
		// is.
		if(wp_pak.get_ammo_maxi()==Wp_const.WEAP_UNLIMITED_MAXI)
		{
			wp_pak.set_wp_state(Wp_const.WEAP_sta.UNLIMITED);
			return;
		}
		
		if(wp_pak.get_ammo_cur()>0)
		{
			wp_pak.set_wp_state(Wp_const.WEAP_sta.WORK);
			return;
		}
		
		// A negative current count matches no branch and leaves the state unchanged.
		if(wp_pak.get_ammo_cur()==0)
		{
			wp_pak.set_wp_state(Wp_const.WEAP_sta.RELOAD);
			return;
		}
	}
	
	public Simp_WP_pak find_FIRING_weapon(int hit_weapon_store_ID, Soldier_pak soldier)
	{
		// Returns the first weapon whose store id matches, or null when none does.
		for(Simp_WP_pak solo: soldier.get_simp_wp_s())
		    if(solo.get_STORE_id()==hit_weapon_store_ID)
		    	return solo;
		
		return null;
	}
	
	public ArrayList<Id_pak> gen_IDP(ArrayList<Simp_WP_pak> simp_sp_s)
	{
		ArrayList<Id_pak> res=new ArrayList<Id_pak>();
		Id_pak idp;
		for(Simp_WP_pak solo: simp_sp_s)
		{
		   // Null entries are skipped, so the result can be shorter than the input.
		   if(solo==null)
		     continue;
		   idp=new Id_pak(solo.get_STORE_id());
		   idp.set_WP_BRAND(solo.get_BRAND_id());
		    			    
		   res.add(idp);
		}
		return res;
	}
//========================================================================
//CORE,  calcul des DMG
	public int gen_dmg_GUN(int stg, int def, Simp_WP_pak wp)
	{
		int res=0;
		
		float middle=0;
		    
//		 dmg ori
		res=gen_basic_dmg(wp);
//		 boost stg
		float stg_boost=(float)stg/Persona_const.STG_NORM_VALUE;
		middle=res*stg_boost;
		res=(int)middle;
//		 anti dmg
		res-=gen_anti_dmg(def);
		
		// No floor at zero: when def/3 exceeds the scaled damage the result is negative.
		return res;
	}
	
	public int gen_dmg_BHD(int atk, int def, Simp_WP_pak wp)
	{
		int dmg_ori=0, anti_dmg=0;
		float middle=0;
//		 dmg ori
		dmg_ori=gen_basic_dmg(wp);
		// With rate 30 this keeps 30 to 59 percent of the rolled damage.
		dmg_ori=gen_random_dmg_malus(dmg_ori,30);
//		 boost atk
		float atk_boost=(float)atk/Persona_const.ATK_NORM_VALUE-1;
		atk_boost/=2;
		atk_boost+=1;
		middle=dmg_ori*atk_boost;
		dmg_ori=(int)middle;
//		 anti dmg
		anti_dmg=gen_anti_dmg(def);
		// anti_dmg acts as a percentage: damage 60 and def 90 give anti 30, so 18 is removed,
		// leaving 42.
		float def_rate=((float)dmg_ori*anti_dmg)/100;
		dmg_ori-=(int)def_rate;
		
		return dmg_ori;
	}
	
	public int gen_random_dmg_HUBI(int dmg_ori)
	{
		int pow=0;
		boolean random_bool=_r.nextBoolean();
		int res=0;
		// Listed values get a random shift of 1..pow up or down, e.g. 100 becomes 80..120 but
		// never 100; any other value returns only a roll in 0..499, not offset from dmg_ori.
		switch(dmg_ori)
		{
		case 3: 		pow=2;  			break;
		case 5: 		pow=2;				break;
		case 10: 		pow=5; 				break;
		case 20: 		pow=5; 				break;
		case 30: 		pow=10; 			break;
		case 50: 		pow=15; 			break;
		case 100: 		pow=20; 			break;
		case 150: 		pow=25; 			break;
		case 200: 		pow=30; 			break;
		case 300: 		pow=70; 			break;
		case 500: 		pow=150;  			break;
		default: 		pow=500;
		return _r.nextInt(pow);
		}
		// The +1 keeps the shift from ever being zero.
		int random_int=_r.nextInt(pow)+1;
		
		if(random_bool==false)
		res=-random_int;
		else
		res=random_int;
	
		dmg_ori+=res;
	    return dmg_ori;
	}

	public int gen_basic_dmg(Simp_WP_pak wp)
	{
		int res=wp.get_basic_dmg(); 
	    // Result lies from the low power value up to one below the high value.
	    res+=_r.nextInt(wp.get_dmg_range());

		return res;
	}
	
	public int gen_random_dmg_malus(int dmg, int rate)
	{
		int addon=30;
	    // nextInt(rate) gives 0..rate-1, plus 30 is a percentage: dmg 100 with rate 30 yields
	    // 30..59.
	    float tempo=(_r.nextInt(rate)+addon)/100f*dmg;
	    return (int)tempo;
	}
	
	public int gen_anti_dmg(int def)
	{
	    return def/3;	
	}
//========================================================================
//					Mana sur ANIMATION ARME
	public ArrayList<Id_pak> detect_weapon_typ(ArrayList<Simp_WP_pak> wid_s)
	{
		// Only the first weapon's store id picks the animation suite: 40 and 56 are mapped, any
		// other gives null, and an empty list throws IndexOutOfBoundsException.
		switch(wid_s.get(0).get_STORE_id())
		{
		case 40: 	  return Anime_const.STG_SUITE_AR;
		case 56: 		return Anime_const.STG_SUITE_SR;
			
				default: return null;
		}
	}
	
}
