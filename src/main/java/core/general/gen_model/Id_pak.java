package core.general.gen_model;

/**
 * All three ids default to -1, giving a unique id of -73.
 */
public class Id_pak implements Comparable<Id_pak> {

	/**
	 * USE: distinguish the parent of a WorldPieceGroup. Most cases, STORE ID,
	 * forest tree ID....<br>
	 * <br>
	 * 
	 * Special case, to define Character type, set to 1 when the stored entity
	 * is character, set to 0 when this store is terrain.
	 */
	public int _parent_id;

	/**
	 * USE: distinguish the type of an anime. <br>
	 * <br>
	 * 
	 * Special customization, certain types are static and no animation.<br>
	 * <br>
	 * 
	 * BRANCH TREE: only 0 for trunk animation, 1 for coming off leaf....
	 * <br><br>
	 * Also used to represent Brand, such as Medicine, or a pattern, such as elemental.
	 */
	public int _proxy_id;

	/**
	 * USE: distinguish entity in same type from each other. <br>
	 * <br>
	 * 
	 * NOTE: not unique identifier, will start to count when this type of
	 * entity is created or imported.
	 */
	public int _self_id;

	private int _unid = 0;

	// =============================================== [ End of Attributes ]

	// =============================================== [ Constructors ]

	public Id_pak() {
		_parent_id = -1;
		_proxy_id = -1;
		_self_id = -1;
		gen_UNI_id();
	}

	public Id_pak(int parent) {
		_parent_id = parent;
		_proxy_id = -1;
		_self_id = -1;
		gen_UNI_id();
	}

	public Id_pak(int store_id, int anim_typ, int self_id) {
		_parent_id = store_id;
		_proxy_id = anim_typ;
		_self_id = self_id;
		gen_UNI_id();
	}

	/**
	 * Each setter recomputes the unique id, so the copy's unid matches the source.
	 */
	public Id_pak clone() {
		Id_pak npak = new Id_pak();
		npak.set_parent_id(this._parent_id);
		npak.set_self_id(this._self_id);
		npak.set_proxy_id(this._proxy_id);
		npak.gen_UNI_id();
		return npak;
	}

	public String toString() {
		String s = "";
		s = s + "Parent=" + _parent_id + ", " + "Pro=" + _proxy_id + ", "
				+ "Slf=" + _self_id;
		return s;
	}

	// =============================================== [ Getter / Setter ]

	/**
	 * This is STORE ID if it is representing animation<br>
	 * <br>
	 * DIFF: 0 if STATIC ARMOR. 1 if NON STATIC ARMOR, multiple names
	 * allowed.
	 */
	public int get_parent_id() {
		return _parent_id;
	}

	/**
	 * This is TYPE ID if it is representing animation<br>
	 * <br>
	 * DIFF: Baida is animation. Character is Armor. -1 indicate is terrain.<br>
	 * ARMOR: 0-4 for static version. head - foot.
	 */
	public int get_proxy_id() {
		return _proxy_id;
	}

	/**
	 * This is anime id if it is representing animation
	 */
	public int get_self_id() {
		return _self_id;
	}
	
	/**
	 * get_WP_BRAND, get_BRAND and get_ANIME_id all read _self_id, and the matching setters all
	 * write it.
	 */
	public int get_WP_BRAND(){
		return this._self_id;
	}
	
	public int get_BRAND(){
		return this._self_id;
	}
	
	public int get_STORE(){
		return this._parent_id;
	}
	
	public int get_TYP_id(){
		return this._proxy_id;
	}
	
	public int get_ANIME_id(){
		return this._self_id;
	}

	// =====================================================================

	public void set_parent_id(int parent_id) {
		this._parent_id = parent_id;
		gen_UNI_id();
	}

	public void set_self_id(int self_id) {
		this._self_id = self_id;
		gen_UNI_id();
	}
	
	public void set_proxy_id(int proxy_id) {
		this._proxy_id = proxy_id;
		gen_UNI_id();
	}
	
	public void set_WP_BRAND(int brand){
		set_self_id(brand);
	}
	
	public void set_STORE(int store){
		set_parent_id(store);
	}
	
	public void set_ANIME_id(int anime_id){
		set_self_id(anime_id);
	}
	
	public void set_ANIME_TYP_id(int anime_typ){
		set_proxy_id(anime_typ);
	}
	
	/**
	 * Proxy is set first, then self; _unid is correct only after both.
	 */
	public void set_ANIME_typ_and_id(int anime_typ, int anime_id){
		set_proxy_id(anime_typ);
		set_self_id(anime_id);
	}

	// =========================================== [ Compare ]
	
	public int get_unid(){
		return _unid;
	}

	/**
	 * Orders by the generated unique id: 1 if greater, -1 if less, 0 if equal.
	 */
	@Override
	public int compareTo(Id_pak p2) {
		
		if(this._unid > p2.get_unid()){
			return 1;
		}else if(this._unid < p2.get_unid()){
			return -1;
		}else{
			return 0;
		}
		
	}

	/**
	 * Parent ID * 13 + PROXY_ID * 23 + SELF_ID * 37
	 */
	private void gen_UNI_id() {
		_unid = _parent_id * 13 + (_proxy_id * 23) + _self_id * 37;
	}

	/**
	 * only compare parent id and proxy id, no self.
	 */
	public boolean is_doll_parent(Id_pak real_doll) {
		if (get_parent_id() == real_doll.get_parent_id()
				&& get_proxy_id() == real_doll.get_proxy_id()) {
			return true;
		}
		return false;
	}
	
	public String debug_anime(){
		return "STORE=" + get_STORE() + "; TYPE=" + get_proxy_id() + "; ANIME=" + get_self_id();
	}
	
	public String debug_ori(){
		return "Parent=" + get_STORE() + "; Proxy=" + get_proxy_id() + "; Self=" + get_self_id();
	}

}
