/*
 * Turns Wp_const values into weapon packages through one private helper, with each public gen_
 * method fixing a store, a brand number, power and super Duals, a name, an icon and an optional
 * clip. The class is a lazy singleton that holds no state, and every call builds a new
 * Simp_WP_pak, so two calls never return the same object. Weapons passed a null clip get no ammo
 * set, and several builders pass -1 as their icon.
 */
package core.item.util;

import core.general.gen_model.Dual;
import core.item.cons.Wp_const;
import core.item.gen_model.Simp_WP_pak;

/**
 * Builds each weapon's Simp_WP_pak from Wp_const. The store is the weapon's doll store, and the
 * first weapon's store picks a shooter's STG anime (Simp_WP_mana.detect_weapon_typ): 40 for the
 * assault rifle, 56 for the sniper rifles.
 */
public class PLUG_Weap_fact {

	/**
	 * One store per weapon family, shared by all its members: both knives get 33, all three SMGs
	 * 48 and both sniper rifles 56.
	 */
	private static final int STORE_KNF = 33, STORE_HG = 36, STORE_SMG = 48, STORE_CML = 64,
			STORE_SR = 56, STORE_AR = 40, STORE_SG = 44, STORE_LS = 35, STORE_DDG = 34,
			STORE_SPR = 38;

	/**
	 * Built on the first get_instance call and kept for every later call.
	 */
	private static PLUG_Weap_fact _instance = null;

	public static PLUG_Weap_fact get_instance() {
		if (_instance == null)
			_instance = new PLUG_Weap_fact();
		return _instance;
	}

	/**
	 * Private, so get_instance is the only way to obtain the factory.
	 */
	private PLUG_Weap_fact() {
	}

	// clip may be null for a weapon without ammo
	private Simp_WP_pak gen_pak(int store, int brand, Dual pow, Dual sup, String name, int icon,
			Dual clip) {
		// Store, brand, both Duals and the name go straight to the constructor; the icon and ammo
		// are set afterwards on the new object.
		Simp_WP_pak wp = new Simp_WP_pak(store, brand, pow, sup, name);
		wp.set_hubi_WP_icon_id(icon);
		// Ammo stays unset when clip is null, as in the KNF, CML, LS, DDG and SPR builders.
		if (clip != null)
			wp.set_ammo(new Dual(clip));
		return wp;
	}

	public Simp_WP_pak gen_HG_BEOW_pak() {
		return gen_pak(STORE_HG, Wp_const.WEAP_brand.BEOW.get_brand_id(), Wp_const.BEOW_POW,
				Wp_const.BEOW_SUPER, Wp_const.BEOW_NAME, Wp_const.ICON_HG_BEOW_ID, Wp_const.BEOW_CLIP);
	}

	public Simp_WP_pak gen_HG_EBO_pak() {
		// The brand here is the literal 1 rather than a WEAP_brand id, as in the SMG, CML, SG, LS,
		// DDG and SPR builders, which pass plain 0, 1 or 2.
		return gen_pak(STORE_HG, 1, Wp_const.EBO_POW, Wp_const.EBO_SUPER, Wp_const.EBO_NAME,
				Wp_const.ICON_HG_EBO_ID, Wp_const.EBO_CLIP);
	}

	public Simp_WP_pak gen_KNF_VIB_pak() {
		return gen_pak(STORE_KNF, Wp_const.WEAP_brand.VIB.get_brand_id(), Wp_const.VIB_POW,
				Wp_const.VIB_SUPER, Wp_const.VIB_NAME, Wp_const.ICON_KNF_VIBLADE_ID, null);
	}

	public Simp_WP_pak gen_KNF_RACN_pak() {
		return gen_pak(STORE_KNF, Wp_const.WEAP_brand.RACN.get_brand_id(), Wp_const.RACN_POW,
				Wp_const.RACN_SUPER, Wp_const.RACN_NAME, Wp_const.ICON_KNF_RACCOON_ID, null);
	}

	public Simp_WP_pak gen_SMG_RED_TIGER_pak() {
		// Red Tiger and 10mm take the same M9 power, super and clip and differ only in brand
		// number (0 or 1), name and icon.
		return gen_pak(STORE_SMG, 0, Wp_const.M9_POW, Wp_const.M9_SUPER, "Red Tiger",
				Wp_const.ICON_SMG_RED_TIGER_ID, Wp_const.M9_CLIP);
	}

	public Simp_WP_pak gen_SMG_10MM_pak() {
		return gen_pak(STORE_SMG, 1, Wp_const.M9_POW, Wp_const.M9_SUPER, "10mm",
				Wp_const.ICON_SMG_10MM_ID, Wp_const.M9_CLIP);
	}

	public Simp_WP_pak gen_SMG_CHU_pak() {
		return gen_pak(STORE_SMG, 2, Wp_const.CHU_POW, Wp_const.CHU_SUPER, Wp_const.CHU_NAME,
				Wp_const.ICON_SMG_CHU_ID, Wp_const.CHU_CLIP);
	}

	public Simp_WP_pak gen_CML_ZLOVE_pak() {
		// Icon -1 is passed for every builder without an icon constant: both CML weapons, LS, DDG
		// and SPR.
		return gen_pak(STORE_CML, Wp_const.WEAP_brand.ZLOVE.get_brand_id(), Wp_const.ZLOVE_POW,
				Wp_const.ZLOVE_SUPER, Wp_const.ZLOVE_NAME, -1, null);
	}

	public Simp_WP_pak gen_CML_CRESPAL_pak() {
		return gen_pak(STORE_CML, 1, Wp_const.CRESPAL_POW, Wp_const.CRESPAL_SUPER,
				Wp_const.CRESPAL_NAME, -1, null);
	}

	public Simp_WP_pak gen_SR_FARESR_pak() {
		return gen_pak(STORE_SR, Wp_const.WEAP_brand.FARESR.get_brand_id(), Wp_const.FARESR_POW,
				Wp_const.FARESR_SUPER, Wp_const.FARESR_NAME, Wp_const.ICON_SR_ESR_ID,
				Wp_const.FARESR_CLIP);
	}

	public Simp_WP_pak gen_SR_SCHWAN_pak() {
		return gen_pak(STORE_SR, Wp_const.WEAP_brand.SWAN.get_brand_id(), Wp_const.SWAN_POW,
				Wp_const.SWAN_SUPER, Wp_const.SWAN_NAME, Wp_const.ICON_SR_SCHWAN_ID,
				Wp_const.SWAN_CLIP);
	}

	public Simp_WP_pak gen_AR_FARIAF_pak() {
		return gen_pak(STORE_AR, Wp_const.WEAP_brand.FARIAF.get_brand_id(), Wp_const.FARIAF_POW,
				Wp_const.FARIAF_SUPER, Wp_const.FARIAF_NAME, Wp_const.ICON_AR_FARIAF,
				Wp_const.FARIAF_CLIP);
	}

	public Simp_WP_pak gen_SG_MAD_pak() {
		// MAD is the only SG here and uses brand number 0 with the store 44.
		return gen_pak(STORE_SG, 0, Wp_const.MAD_POW, Wp_const.MAD_SUPER, Wp_const.MAD_NAME,
				Wp_const.ICON_SG_MAD_ID, Wp_const.MAD_CLIP);
	}

	public Simp_WP_pak gen_LS_IYTTOU_pak() {
		return gen_pak(STORE_LS, 0, Wp_const.IYTTOU_POW, Wp_const.IYTTOU_SUPER,
				Wp_const.IYTTOU_NAME, -1, null);
	}

	public Simp_WP_pak gen_DDG_KOUNAI_pak() {
		return gen_pak(STORE_DDG, 0, Wp_const.KOUNAI_POW, Wp_const.KOUNAI_SUPER,
				Wp_const.KOUNAI_NAME, -1, null);
	}

	public Simp_WP_pak gen_SPR_TACSPR_pak() {
		return gen_pak(STORE_SPR, 0, Wp_const.TACSPR_POW, Wp_const.TACSPR_SUPER,
				Wp_const.TACSPR_NAME, -1, null);
	}
}
