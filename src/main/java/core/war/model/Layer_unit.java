/*
 * Pairs a LAYER_micro layer with a D_index, tagging one battle dummy with the layer it sits on.
 * Either part can be swapped later through its setter.
 */
package core.war.model;

import core.war.cons.War_const.LAYER_micro;
import core.war.gen_model.D_index;

/**
 * 
 *	Layer - 3D concept for battle field usage;
 * */
public class Layer_unit {
	/**
	 * The NONO default never shows, because the only constructor overwrites it.
	 */
	private LAYER_micro _layer_micro=LAYER_micro.NONO;
	private D_index _din;
	
	public Layer_unit(LAYER_micro layer_micro, D_index din){
		this._layer_micro=layer_micro;
		this._din=din;
	}
	
	
	public LAYER_micro get_layer_micro(){return this._layer_micro;}
	
	public D_index get_din(){return this._din;}
	
	public void set_layer_micro(LAYER_micro _layer_micro) {
		this._layer_micro = _layer_micro;
	}

	public void set_din(D_index _din) {
		this._din = _din;
	}
}
