/*
 * Passes single values between threads through four one-slot lists, each guarded by its own
 * monitor. A consumer calling a get method blocks until a producer's push or set adds a value and
 * notifies it. The consumer then takes the value out, which leaves the box empty again. For the
 * comic, mission-load and war-dummy ids the first value wins: a push while a value is still
 * waiting is dropped. The graphics box works the other way round: each push_G replaces whatever is
 * waiting, so the reader gets the newest one. get_instance hands out one shared instance.
 */
package core.sys.model;

import core.general.util.Debug_tracker;

import java.util.ArrayList;

import pc.util.Oni_Graphics;

/**
 * - {@code Catch_box} - cheap way of manage PAK 
 *
 */
public class Catch_box {


	// -- PAKs ...
	private ArrayList<Integer> _comic_LOAD_box; 
	private ArrayList<Integer> _mis_LOAD_box;
	/**
	 * Holds at most one Oni_Graphics, because push_G clears the list before adding.
	 */
	private ArrayList<Oni_Graphics> _g_box; 
	private ArrayList<Integer> _war_dummy_id_box; 
	
	private Debug_tracker _t = Debug_tracker.get_instance();
	
	// -- SINGLETON PATTERN --
	private static Catch_box _instance = null;
	public static Catch_box get_instance() {
		if (_instance == null) {
			_instance = new Catch_box();
		}
		return _instance;
	}
	
	// -- CONSTRUCTOR --
	private Catch_box(){
		init_boxes();
	}
	// -------------------------------------------------
	
	private void init_boxes(){
		_comic_LOAD_box = new ArrayList<Integer>();
		_mis_LOAD_box = new ArrayList<Integer>();
		_g_box = new ArrayList<Oni_Graphics>();
		_war_dummy_id_box = new ArrayList<Integer>();
	}
	
	// ===================================================
	
	// -- comic ID pak --
	public int get_comic_ID(){
		// Each list is its own lock, so the boxes never block one another; wait and notify are
		// only legal while that same lock is held.
		synchronized(_comic_LOAD_box){
			// Waits again after an interrupt or spurious wakeup that leaves the box empty.
			while (_comic_LOAD_box.isEmpty()){
				try {
					_comic_LOAD_box.wait();
				} catch (InterruptedException e) {
					// The interrupt is only printed and the loop waits again, so an interrupt
					// never makes this method return without a value.
					e.printStackTrace();
				}
			}
			// Removing the id empties the box, which lets the next set_comic_id be accepted.
			return _comic_LOAD_box.remove(0);
		}
	} 
	
	public void set_comic_id(int id){
		synchronized(_comic_LOAD_box){
			// A waiting id is kept and the new one discarded, not queued: set_comic_id(3) then
			// set_comic_id(5) before any read leaves 3.
			if (!(_comic_LOAD_box.isEmpty())){
				return;
			}
			_comic_LOAD_box.add(id);
			// notify wakes a single blocked reader, which matches the one value the box can hold.
			_comic_LOAD_box.notify();
		}
	} 
	
	
	// -- DRAWPAK ----------------
	public Oni_Graphics get_drawpak(){
		synchronized(_g_box){
			while (_g_box.isEmpty()){
				try {
					_g_box.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			Oni_Graphics d = _g_box.remove(0);
			_g_box.clear();
			return d;
		}
	}
	
	public void push_G(Oni_Graphics g){
		synchronized(_g_box){
			// Clearing first lets the newest graphics replace an unread one, unlike the id boxes.
			_g_box.clear();
			_g_box.add(g);
			_g_box.notify();
		}
	}
	
	// -- MISSION LOAD box 
	public int get_miss_LOAD_ID(){
		synchronized(_mis_LOAD_box){
			while (_mis_LOAD_box.isEmpty()){
				try {
					_mis_LOAD_box.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return _mis_LOAD_box.remove(0);
		}
	}
	
	public void push_mis_LOAD_ID(int id){
		synchronized(_mis_LOAD_box){
			// Same first-wins rule as set_comic_id: a pending mission id blocks new ones until
			// get_miss_LOAD_ID takes it.
			if (!(_mis_LOAD_box.isEmpty())){
				return;
			}
			_mis_LOAD_box.add(id);
			_mis_LOAD_box.notify();
		}
	} 
	
	// ------------------------------------------------------
	// -- war dummy ID box 
	// ------------------------------------------------------
	public int get_war_dummy_ID(){
		synchronized(_war_dummy_id_box){
			while (_war_dummy_id_box.isEmpty()){
				try {
					_war_dummy_id_box.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return _war_dummy_id_box.remove(0);
		}
	}
	
	public void push_war_dummy_id(int id){
		synchronized(_war_dummy_id_box){
			// A pending war dummy id likewise blocks new ones until get_war_dummy_ID removes it.
			if (!(_war_dummy_id_box.isEmpty())){
				return;
			}
			_war_dummy_id_box.add(id);
			_war_dummy_id_box.notify();
		}
	} 
	
	
	
	// ------------------------------------------------------
	
	
	
}
