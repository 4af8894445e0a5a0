/*
 * Builds AI_pak objects through a shared instance that is created lazily. gen_AI_pak gives every
 * pack a null AI type, LAZY mood and field view -1, whatever proxy_id is passed.
 */
package core.AI.util;

import core.AI.cons.AI_cons.AI_mood;
import core.AI.cons.AI_cons.AI_typ;
import core.AI.gen_model.AI_pak;

public class AI_fac {

	/**
	 * Created on the first get_instance call. Because it is public, it can also be replaced from
	 * outside.
	 */
	public static AI_fac _instance = null;
	
	
	
	
	//=============================================================================
		// [ INITIALIZER ]
	//=============================================================================
	public static AI_fac get_instance() {
		if(_instance == null) {
			_instance = new AI_fac();
		}
		return _instance;
	}
	
	
	
	//=============================================================================
		// [ MAIN ]
	//=============================================================================
	
	
	public AI_pak gen_AI_pak(int proxy_id) {
		
		AI_typ aityp = null;
		
		int field_view = -1;
		
		
		AI_pak ai_pak = new AI_pak(aityp);
		ai_pak.set_basic_mood(AI_mood.LAZY);
		ai_pak.set_field_view(field_view);
		
		return ai_pak;
		
	}
	
	
	
}
