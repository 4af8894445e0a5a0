/*
 * Holds the game's weapon data as static fields with no behaviour. It has enum tags for weapon
 * kind, equip slot and firing state, and separate numbering schemes for icons, weapon ids, type
 * codes and slot positions. It also has display names, intro texts and base stat numbers, with
 * stat pairs stored as Dual objects built from two ints. WEAP_brand is the only type with code: it
 * maps each brand constant to a small id. Final int and String fields set from constant
 * expressions are compile-time constants that the compiler copies into classes that use them, so
 * changing one here means rebuilding those classes; the non-final static fields are read at
 * runtime instead.
 */
package core.item.cons;

import core.general.gen_model.Dual;

public class Wp_const {
    /**
     * Enum ordinals follow declaration order, so KNF is 0 and CLAN is 4. Inserting a constant
     * mid-list shifts the later ordinals for any code that stores or compares them.
     */
    public static enum WP_typ {
        KNF,
        HG,
        AR,
        SR,
        CLAN
    }
    /**
     * These tags are separate from the int slot codes WP_POS_MAIN to WP_POS_NOFOUND further down,
     * and nothing here converts between the two.
     */
    public static enum POS_typ {
        MAIN,
        SUB,
        SPE,
        NONO
    }
    /**
     * UNLIMITED is a fourth state beside WORK, RELOAD and EMPTY. The int WEAP_UNLIMITED_MAXI
     * further down is a separate value, and no code here links it to this constant.
     */
    public static enum WEAP_sta {
        WORK,
        RELOAD,
        EMPTY,
        UNLIMITED
    }

    //    KNIFE
    public static final int ICON_KNF_VIBLADE_ID = 4;
    /**
     * The ICON_..._ID numbers are unique within this block: 0 to 10 except 3, plus 31 and 32. They
     * use a different scheme from the ICON_ block at the end, where Schwan is 13 but here it is 2,
     * so the two sets cannot be used in place of each other.
     */
    public static final int ICON_KNF_RACCOON_ID = 5;
//    HANDGUN
    public static final int ICON_HG_BEOW_ID = 6;
    public static final int ICON_HG_STUN_ID = 10;
    public static final int ICON_HG_EBO_ID = 31;
//    SHOTGUN
    public static final int ICON_SG_MAD_ID = 32;
//    SNIPER RIFLE
    public static final int ICON_SR_ESR_ID = 7;
    public static final int ICON_SR_SCHWAN_ID = 2;
//    ASSAULT RIFLE
    public static final int ICON_AR_FARIAF = 0;
//    SUBMACHINE
    public static final int ICON_SMG_RED_TIGER_ID = 8;
    public static final int ICON_SMG_10MM_ID = 9;
    public static final int ICON_SMG_CHU_ID = 1;
//HANDGUN-------------------------------------------
    public static final int WID_HG_BEOW = 0;
    /**
     * Weapon ids go in blocks of ten per group: handguns 0 and 1, knives 10 and 11, SMGs 20 to 22,
     * clan 30 and 31, snipers 40 and 41, then one id each from 50 to 90. In every shown id the
     * tens digit names the group, so a new id should take the next free number in its block to
     * stay unique.
     */
    public static final int WID_HG_EBO = 1;

//KNIFE-------------------------------------------
public static final int WID_KNF_VIBLADE = 10;
    public static final int WID_KNF_RACCOON = 11;


//SMG------------------------------------------------------

    public static final int WID_SMG_REDTIGER = 20;

//SUBMACHINE--------------------------------------------------

    public static final int WID_SMG_10MM = 21;
    /**
     * Both ids share the 20 block with WID_SMG_REDTIGER even though they sit under a different
     * heading; the block number is what groups them.
     */
    public static final int WID_SMG_CHOKONU = 22;


    // CLAN
    public static final int WID_CLN_ZLOVE = 30;
    public static final int WID_CLN_CPAPALA = 31;


    //SNIPPER
    public static final int WID_SR_FESR = 40;
    public static final int WID_SR_SCHWAN = 41;

    //ASSAULT--------------------------------------------------------
    public static final int WID_AR_FIAF = 50;
    public static final int WID_SG_MAD = 60;
    /**
     * These two sit under the assault heading but each opens its own block, 60 and 70, apart from
     * WID_AR_FIAF at 50.
     */
    public static final int WID_LS_IYTTOU = 70;

    //KUNAI
    public static final int WID_DDG_KUNAI = 80;

    //TAC SPEAR
    public static final int WID_SPR_TACSPR = 90;


    /**
     * The three SUMM_ codes run 1 to 3, so none of them is zero.
     */
    public static final int SUMM_GUN = 1;
    public static final int SUMM_SHIELD = 2;
    public static final int SUMM_BLADE = 3;
    /**
     * Both are final text tags ending in a period; like any constant String they are interned, so
     * equal literals elsewhere refer to the same instance.
     */
    public static final String S_ENERGY = "EN.";
    public static final String DEF_FIRE = "FIRE.";
    public static final int WP_TOTAL = 40;



    /**
     * TYP_ codes run 0 to 14 with no gaps or repeats, which lets them index a 15-slot array. A new
     * type should take 15 to keep that true.
     */
    public static final int TYP_50_BW_GUN = 0;
    public static final int TYP_HAND_GUN = 1;
    public static final int TYP_ASSAULT_RIFLE = 2;
    public static final int TYP_SNIPER_RIFLE = 3;
    public static final int TYP_SMG = 4;
    public static final int TYP_MG = 5;
    public static final int TYP_BLADE = 6;
    public static final int TYP_RKT = 7;
    public static final int TYP_SHIELD_ENERGY = 8;
    public static final int TYP_FIRE_SHIELD = 9;
    public static final int TYP_ENERGY_CANNON= 10;
    public static final int TYP_SHOTGUN= 11;
    public static final int TYP_RAIL_RIFLE = 12;
    public static final int TYP_CLAN_MELEE = 13;
    public static final int TYP_CLAN_RANGED = 14;

    // weapon slot positions
    public static final int WP_POS_MAIN = 101;
    /**
     * Slot codes 101 to 103 stay clear of the TYP_ range 0 to 14 and the weapon ids 0 to 90, so a
     * slot code never equals either kind of value. WP_POS_NOFOUND at -27 is the only negative code
     * in this group.
     */
    public static final int WP_POS_SUB = 102;
    public static final int WP_POS_SOULTRAP = 103;
    public static final int WP_POS_NOFOUND = -27;

    /**
     * An INTRO_ text joined with + from literals is still one compile-time constant, which the
     * compiler folds into a single string, so the joins cost nothing at runtime.
     */
    public static final String INTRO_M92F
            = "She is more than nice..."
            + "Fast, accurate and very comfortable to hold. The only thing is the uselessness in combat, but who cares? She is beautiful! ";

    public static final String INTRO_DESERT_EAGLE
            = "Forget about it, you can't handle this heavy gun. But it IS cool as toy. Lots of Cyber Lover soldiers order this.";

    public static final String INTRO_BEOWULF = "A pure failure, no one can handle this monster. This pistol uses .50 Beowulf, a "
            + "heavy Assault Rifle ammo. The stopping power is amazing. "
            + "You can only serve it by installing a shoulder stock. "
            + "Only few prototypes were bought by S7A freaks.";

    public static final String INTRO_EBONIVY = "The remake of an elegant handgun belongs to old civ, "
            + "it's definitely a weak firearm but it does have unlimited ammo for some reason.";

    public static final String INTRO_FAR_IAF
            = "FAR's infantry assault rifle. "
            + "It's light and quite accurate. "
            + "The lacking of gun power makes it a low end standard equipment.";

    public static final String INTRO_M4A1 =
            "The remake of an ancient assault rifle, it's cheap, stable but not powerful. It's not a fancy gun but you can kill zombie with it.";

    public static final String INTRO_CHUGONU =
            "Famous figure from ACE, its RPM is fantastic but the firepower is awful. That's why TAUs call it ChuGoNu. "
                    + "A perfect self-defense weapon, a wounded creature probably won't survive a full burst. "
                    + "But if you are facing a bunch of zombies, use something else.";

    public static final String INTRO_VOLCANO = "Integrated energy pump gives projectile higher initial speed and huge recoil. "
            + "You may break your neck without caution. That's perfectly the style of Cyber: "
            + "\"We got money, BIG guns and girls, r u joining or sh**?\"";

    public static final String INTRO_RPG8 = "RPG8";

    public static final String INTRO_DARK_XIII =
            "Cyber's Field Machine Gun. Use 13 make fun of death. Power up your squad with it.";

    public static final String INTRO_LIGHT_LASER_CANNON = "Light laser cannon";

    public static final String INTRO_NIRVANA_LASER_CANNON = "Nirvana laser cannon";

    public static final String INTRO_FAR_ESR
            = "Excellent design from Federation Arm Research, powerful and light, she is almost the most stable sniper rifle you can find on lunar marker.";
    public static final String INTRO_SCHWAN = "Schwan rail gun";

    public static final String INTRO_DUNKLER_SCHWAN = "Dark Swan rail gun";

    /**
     * The inner quote marks are escaped with backslashes, so the stored text holds plain quote
     * marks.
     */
    public static final String INTRO_SIDIX = "Sidix, meaning \"commander of 6 springs & 10 spades\", a fancy portable plasma cannon baptized with Tyrfing's rank. "
            + "It's the promotion gift from Nova. But Tyrfing did know Nova was mocking him with the name. However, "
            + "Sidix is a sophisticated designed nasty little monster. Integrated SoulTrap can provide a huge amount of energy instantly. "
            + "Charging mode can give even more firepower. "
            + "The maxi shot of Sidix may destroy a building. "
            + "Play with caution, it's not a Mega Buster.";

    public static final String INTRO_NOIR =
            "Black Blade";

    public static final String INTRO_TOFUCHI =
            "Called Tofu but it indeed made in metal. After survey, people do have higher survival rate in a zombie outbreak by equipping this. No scientific explanation.";

    public static final String INTRO_VIBLADE =
            "GORE VIBLADE";

    public static final String INTRO_IYTTOU =
            "Iyttou";

    public static final String INTRO_ODACHI =
            "Odachi";

    public static final String INTRO_METEOR_SHOWER =
            "Meteor shower";

    public static final String INTRO_VULCAN_V5
            = "VULCAN_V5";
    public static final String INTRO_TITAN_SHIELD
            =
            "Titan Shield";
    public static final String INTRO_MADDOG = "MadDog shotgun";

    /**
     * The M92F stat set is plain ints. CAPA_M92F is 12, the same as both numbers of M9_CLIP below,
     * but no code here links the two.
     */
    public static final int POW_M92F = 15;
    public static final int STB_M92F = 80;
    public static final int CAPA_M92F = 12;
    public static final int SPD_M92F = 25;
    public static final int CRITICAL_M92F = 20;
    public static final int SUPERKILL_M92F = 10;
    /**
     * NAME_ texts are final constants, while the *_NAME fields further down are non-final statics.
     * Some weapons appear in both sets, such as NAME_BEOWULF_PISTOL and BEOW_NAME, both "Beowulf",
     * and changing one does not change the other.
     */
    public static final String NAME_DESERT_EAGLE
            = "Desert eagle";
    public static final String NAME_BEOWULF_PISTOL = "Beowulf";

    public static final String NAME_EBONIVY = "Ebonivy";

    public static final String NAME_FAR_IAF = "Far IAF";

    public static final String NAME_M4A1 =
            "M4A1";

    public static final String NAME_CHOKONU_PLASMA_SMG =
            "ChoKoNu";

    public static final String NAME_VOLCANO = "Volcano";

    public static final String NAME_RPG_8 = "RPG-8";

    public static final String NAME_DARK_XIII =
            "Dark-XIII";

    public static final String NAME_LIGHT_LASER_CANNON = "Light Laser Cannon";

    public static final String NAME_NIRVANA_LASER_CANNON = "Nirvana Laser Cannon";

    public static final String NAME_FAR_ESR = "FAR ESR";

    public static final String NAME_SCHWAN = "Schwan";

    public static final String NAME_DUNKLER_SCHWAN = "Dunkler Schwan";

    public static final String NAME_SIDIX =
            "Sidix";

    public static final String NAME_NOIR =
            "Noir";

    public static final String NAME_TOFUCHI =
            "Tofuchi";

    public static final String NAME_VIBLADE =
            "Viblade";

    public static final String NAME_IYTTOU =
            "Iyttou";

    public static final String NAME_ODACHI =
            "Odachi";

    public static final String NAME_METEOR_SHOWER =
            "Meteor Shower";

    public static final String NAME_VULCAN_V5
            = "Vulcan V5";
    public static final String NAME_TITAN_SHIELD
            =
            "Titan Shield";
    public static final String NAME_MADDOG
            =
            "MadDog";
    /**
     * POW, STB, CAPA and SPD are declared only for the weapons that have a value. Schwan, for
     * example, has STB, CAPA and SPD here but no POW_SCHWAN, so a reader can only use the fields
     * that exist.
     */
    public static final int POW_SIDIX = 80;
    public static final int POW_DESERT_EAGLE = 70;
    public static final int POW_BEOWULF_PISTOL = 90;

    public static final int STB_SIDIX = 70;
    public static final int STB_DESERT_EAGLE = 50;
    public static final int STB_SCHWAN = 80;
    public static final int STB_BEOWULF_PISTOL = 50;
    public static final int CAPA_DESERT_EAGLE = 7;
    public static final int CAPA_SCHWAN = 5;
    public static final int CAPA_BEOWULF_PISTOL = 7;

    public static final int SPD_SIDIX = 20;
    public static final int SPD_DESERT_EAGLE = 30;
    public static final int SPD_SCHWAN = 75;
    public static final int SPD_BEOWULF_PISTOL = 40;

    /**
     * The three add-on tiers rise from 50 to 80 to 120.
     */
    public static final int GUN_DMG_ADDON_MIN = 50;
    public static final int GUN_DMG_ADDON_MID = 80;
    public static final int GUN_DMG_ADDON_HIGH = 120;

    /**
     * The values fall as the names move from VERY_LOW to CRAZY_FAST, from 200 down to 1. The speed
     * word in each name runs opposite to its number: LOW is 100 and FAST is 10.
     */
    public static final int COOL_DOWN_VERY_LOW = 200;
    public static final int COOL_DOWN_LOW = 100;
    public static final int COOL_DOWN_MIDDLE_LOW = 80;
    public static final int COOL_DOWN_MIDDLE = 60;
    public static final int COOL_DOWN_MIDDLE_HIGH = 30;
    public static final int COOL_DOWN_MILD_FAST = 20;
    public static final int COOL_DOWN_FAST = 10;
    public static final int COOL_DOWN_VERY_FAST = 2;
    public static final int COOL_DOWN_CRAZY_FAST = 1;
    /**
     * COOL_DOWN_TIME_UNIT is 7 and is not a step in the 200-to-1 ladder above; nothing here
     * combines them.
     */
    public static final int COOL_DOWN_TIME_UNIT = 7;

    /**
     * Blade stats use SKL and DODGE where the gun stats use STB, CAPA and SPD. Viblade and Noir
     * both have SKL 60 but trade power for dodge: Viblade is 25 power and 70 dodge, Noir is 70
     * power and 15 dodge.
     */
    public static final int POW_VIBLADE = 25;
    public static final int SKL_VIBLADE = 60;
    public static final int DODGE_VIBLADE = 70;

    public static final int DODGE_NOIR = 15;
    public static final int SKL_NOIR = 60;
    public static final int POW_NOIR = 70;

    /**
     * Unlike the int constants around it, this field is not final, so it is read at runtime and
     * any class may reassign it. At -1 it sits below every clip size declared here, all of which
     * are positive.
     */
    public static int WEAP_UNLIMITED_MAXI = -1;
    /**
     * Brand ids restart at 0 along the list, and NOIR, M4, FARESR, BEOW and ZLOVE all have 0, so
     * get_brand_id alone does not tell brands apart. The enum constant, or its ordinal from 0 to
     * 9, does.
     */
    public static enum WEAP_brand {
        NOIR(0),
        RACN(1),
        TOUFU(2),
        VIB(3),
        M4(0),
        FARIAF(1),
        FARESR(0),
        SWAN(1),
        BEOW(0),
        ZLOVE(0);
        /**
         * Set once in the constructor and final, so each constant keeps its id for the whole run.
         */
        private final int _brand_id;

        WEAP_brand(int brand_id) {
            this._brand_id = brand_id;
        }

        public int get_brand_id() {
            return _brand_id;
        }
    }
    /**
     * Each weapon below gets a non-final name String and Dual fields. Every such field holds one
     * Dual created when the class initializes and shared by all readers, so reassigning a field
     * affects every later reader.
     */
    public static String RACN_NAME = "Raccoon dagger";
    public static Dual RACN_POW = new Dual(5,50);//maxi, mid
    public static Dual RACN_SUPER = new Dual(60,80);//maxi, mid

    public static String IYTTOU_NAME = "Iyttou";
    public static Dual IYTTOU_POW = new Dual(20,55);//maxi, mid
    public static Dual IYTTOU_SUPER = new Dual(10,60);//maxi, mid

    public static String KOUNAI_NAME = "Kounai";
    public static Dual KOUNAI_POW = new Dual(20,55);//maxi, mid
    public static Dual KOUNAI_SUPER = new Dual(10,60);//maxi, mid

    public static String TACSPR_NAME = "Tac Spear";
    public static Dual TACSPR_POW = new Dual(20,55);//maxi, mid
    public static Dual TACSPR_SUPER = new Dual(10,60);//maxi, mid

    public static String NOIR_NAME = "Noir";
    public static Dual NOIR_POW = new Dual(5,15);//maxi, mid
    public static Dual NOIR_SUPER = new Dual(10,10);//maxi, mid

    public static String VIB_NAME = "Viblade";
    public static Dual VIB_POW = new Dual(30,55);//maxi, mid
    public static Dual VIB_SUPER = new Dual(25,50);//maxi, mid

    public static String MAD_NAME = "Mad dog";
    public static Dual MAD_POW = new Dual(20,55);//maxi, mid
    public static Dual MAD_SUPER = new Dual(10,60);//maxi, mid
    /**
     * Every CLIP pair shown has equal numbers, 12 and 12 here. Knives, clan weapons, the stun gun
     * and the bare-hit entries have no CLIP field at all.
     */
    public static Dual MAD_CLIP = new Dual(12,12);//maxi, mid

    public static String STUN_NAME = "Stun gun";
    public static Dual STUN_POW = new Dual(30,55);//maxi, mid
    public static Dual STUN_SUPER = new Dual(25,50);//maxi, mid

    public static String BEOW_NAME = "Beowulf";
    public static Dual BEOW_POW = new Dual(70,120);//maxi, mid
    public static Dual BEOW_SUPER = new Dual(40,50);//maxi, mid
    public static Dual BEOW_CLIP = new Dual(6,6);//maxi, mid

    public static String M9_NAME = "M9";
    public static Dual M9_POW = new Dual(10,15);//maxi, mid
    public static Dual M9_SUPER = new Dual(5,5);//maxi, mid
    public static Dual M9_CLIP = new Dual(12,12);//maxi, mid

    public static String EBO_NAME = "Ebonivy";
    public static Dual EBO_POW = new Dual(10,15);//maxi, mid
    public static Dual EBO_SUPER = new Dual(5,5);//maxi, mid
    /**
     * Ebonivy's clip is a finite 3000 rather than the -1 of WEAP_UNLIMITED_MAXI, so it is stored
     * as an ordinary count.
     */
    public static Dual EBO_CLIP = new Dual(3000,3000);//maxi, mid

    public static String CHU_NAME = "ChuGoNu";
    public static Dual CHU_POW = new Dual(5,7);//maxi, mid
    public static Dual CHU_SUPER = new Dual(5,5);//maxi, mid
    public static Dual CHU_CLIP = new Dual(300,300);//maxi, mid

    public static String SWAN_NAME = "Schwan";
    public static Dual SWAN_POW = new Dual(180,200);//maxi, mid
    /**
     * The first number is not kept below the second: here 40 is above 30, so code reading these
     * pairs must not assume any order between the two.
     */
    public static Dual SWAN_SUPER = new Dual(40,30);//maxi, mid
    public static Dual SWAN_CLIP = new Dual(5,5);//maxi, mid

    public static String FARESR_NAME = "FAR-ESR";
    public static Dual FARESR_POW = new Dual(105,130);//maxi, mid
    public static Dual FARESR_SUPER = new Dual(10,15);//maxi, mid
    public static Dual FARESR_CLIP = new Dual(8,8);//maxi, mid

    public static String FARIAF_NAME = "FAR-IAF";
    public static Dual FARIAF_POW = new Dual(15,20);//maxi, mid
    public static Dual FARIAF_SUPER = new Dual(5,5);//maxi, mid
    public static Dual FARIAF_CLIP = new Dual(20,20);//maxi, mid

    public static String ZLOVE_NAME = "ZOMBIE'S LOVE";
    public static Dual ZLOVE_POW = new Dual(5,10);//maxi, mid
    /**
     * The second number may be 0, as here where 10 is paired with 0.
     */
    public static Dual ZLOVE_SUPER = new Dual(10,0);//maxi, mid

    public static String CRESPAL_NAME = "CREATURE'S PAPALA";
    public static Dual CRESPAL_POW = new Dual(120,140);//maxi, mid
    public static Dual CRESPAL_SUPER = new Dual(10,5);//maxi, mid

    public static String FENBARE_NAME = "[INT] Fenrir's barehit";
    public static Dual FENBARE_POW = new Dual(5,8);//maxi, mid
    /**
     * Both bare-hit entries, like ZLOVE_SUPER, give 0 as the second number of their SUPER pair.
     */
    public static Dual FENBARE_SUPER = new Dual(15,0);//maxi, mid

    public static String VALBARE_NAME = "[INT] Valky's barehit";
    public static Dual VALBARE_POW = new Dual(2,4);//maxi, mid
    public static Dual VALBARE_SUPER = new Dual(20,0);//maxi, mid


    /**
     * These icon numbers run 0 to 24 with no gaps, in the same order as the INTRO_ texts above, so
     * a 25-entry list in that order lines up with them. A new icon should take 25 rather than
     * reuse a number.
     */
    public static final int ICON_M92F = 0;
    public static final int ICON_DESERT_EAGLE = 1;
    public static final int ICON_AAAAAAAAAAAA_BEOWULF_PISTOL = 2;
    public static final int ICON_EBONIVY = 3;
    public static final int ICON_FAR_IAF = 4;
    public static final int ICON_M4A1 = 5;
    public static final int ICON_CHOKONU_PLASMA_SMG = 6;
    public static final int ICON_VOLCANO = 7;
    public static final int ICON_RPG_8 = 8;
    public static final int ICON_DARK_XIII = 9;
    public static final int ICON_LIGHT_LASER_CANNON_ = 10;
    public static final int ICON_NIRVANA_LASER_CANNON = 11;
    public static final int ICON_FAR_ESR = 12;
    public static final int ICON_SCHWAN = 13;
    public static final int ICON_DUNKLER_SCHWAN = 14;
    public static final int ICON_SIDIX = 15;

    public static final int ICON_NOIR
            =16;


    public static final int ICON_TOFUCHI
            =17;


    public static final int ICON_VIBLADE
            =18;

    public static final int ICON_IYTTOU
            =19;

    public static final int ICON_ODACHI
            =20;

    public static final int ICON_METEOR_SHOWER
            =21;


    public static final int ICON_VULCAN_V5
            =22;

    public static final int ICON_TITAN_SHIELD
            =23;


    /**
     * MadDog is 24 here but 32 as ICON_SG_MAD_ID at the top, another case where the two icon
     * schemes differ.
     */
    public static final int ICON_MADDOG
            =24;
}
